/*
 * Maps the nearby monthly-rent reply into a top-level data list, without an httpCode. Each entry
 * describes one shared space: place, garage and floor, space number, monthly price, end date and
 * weekly sharing schedule. Every value is a String, so prices, dates and JSON schedules are parsed
 * by whoever reads them, not here.
 */
package com.dalbenia.tingche;

import java.util.List;

/**
 * Reply of API.apiselectMapParkingSharing: shared spaces for monthly rent around a point; data is
 * null when there are none.
 */
public class MonthRentListBean {

    /**
     * Test for both null and empty before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shared space; passed to ParkInfoMonthRent with withObject.
     */
    public static class DataBean {

        /**
         * The space id, as text.
         */
        private String id;
        private String communityName;
        private String address;
        /**
         * "0" is ground level.
         */
        private String parkingPositionType;
        /**
         * These garage fields may be empty when parkingPositionType is "0", because step one skips
         * them for ground level.
         */
        private String garageName;
        private String garageBulids;
        /**
         * The space number and the monthly price are both text. The price needs a decimal parse
         * before multiplying by months; for example, "300.5" for 3 months gives 901.5.
         */
        private String parkingNumber;
        /**
         * Decimal text.
         */
        private String rentPriceRealMonthly;
        /**
         * Coordinates as text. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on text that is not a number.
         */
        private String latitude;
        private String longitude;
        /**
         * Epoch milliseconds as text.
         */
        private String endDate;
        /**
         * JSON of Add03Bean.
         */
        private String parkingSharingWeekTime;
        /**
         * JSON array of {week: 1..7}.
         */
        private String parkingSharingWeek;
        /**
         * Total ParkInfoMonthRent works out for the months chosen.
         */
        private String rentAllPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getParkingPositionType() {
            return parkingPositionType;
        }

        public void setParkingPositionType(String parkingPositionType) {
            this.parkingPositionType = parkingPositionType;
        }

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }

        public String getGarageBulids() {
            return garageBulids;
        }

        public void setGarageBulids(String garageBulids) {
            this.garageBulids = garageBulids;
        }

        public String getParkingNumber() {
            return parkingNumber;
        }

        public void setParkingNumber(String parkingNumber) {
            this.parkingNumber = parkingNumber;
        }

        public String getRentPriceRealMonthly() {
            return rentPriceRealMonthly;
        }

        public void setRentPriceRealMonthly(String rentPriceRealMonthly) {
            this.rentPriceRealMonthly = rentPriceRealMonthly;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Returns the raw millisecond text. Long.parseLong then new Date turns "86400000" into one
         * day after the epoch start.
         */
        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returned unparsed, so each reader decodes the JSON itself.
         */
        public String getParkingSharingWeekTime() {
            return parkingSharingWeekTime;
        }

        public void setParkingSharingWeekTime(String parkingSharingWeekTime) {
            this.parkingSharingWeekTime = parkingSharingWeekTime;
        }

        /**
         * Returned as JSON text. For example, [{"week":1},{"week":3}] lists two weekdays.
         */
        public String getParkingSharingWeek() {
            return parkingSharingWeek;
        }

        public void setParkingSharingWeek(String parkingSharingWeek) {
            this.parkingSharingWeek = parkingSharingWeek;
        }

        public void setRentAllPrice(String rentAllPrice) {
            this.rentAllPrice = rentAllPrice;
        }
    }
}
