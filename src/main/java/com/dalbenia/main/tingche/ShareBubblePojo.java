/*
 * Holds the shared spaces offered for hourly rent near a location, one DataBean per space. Each
 * bean carries an id, coordinates, community and garage labels, the space number, a price, and two
 * JSON texts for the open weekdays and hours. All of these are stored as Strings. The beans do no
 * parsing or checks, so callers convert coordinates, price and JSON into typed values themselves.
 */
package com.dalbenia.main.tingche;

import java.util.List;

/**
 * Reply of API.apiselectTimeMapParkingSharing: shared spaces for hourly rent around a point (map
 * bubbles of TingcheFragment and the TimeRentList rows).
 */
public class ShareBubblePojo {

    /**
     * The status code is text, so compare it with equals.
     */
    private String httpCode;
    /**
     * getData returns this list itself, so changes made through it affect the bean.
     */
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shared space; also the "parkingSharing" JSON inside an order's parkingSharingInfo. Passed
     * to ParkInfoTimeRent with withObject.
     */
    public static class DataBean {

        private String id;
        /**
         * Parse latitude and longitude to double before building a map position. A blank value
         * throws NumberFormatException.
         */
        private String latitude;
        private String longitude;
        private String communityName;
        /**
         * "1" marks a space inside a community (VIP tag).
         */
        private String communityInside;
        /**
         * "0" is ground level.
         */
        private String parkingPositionType;
        private String garageName;
        private String garageBulids;
        private String parkingNumber;
        private String address;
        /**
         * The price is text. Parse it with BigDecimal before computing a total; "2.5", for
         * example, becomes exactly 2.5.
         */
        private String rentPriceRealTime;
        /**
         * JSON of Add03Bean.
         */
        private String parkingSharingWeekTime;
        /**
         * JSON array of {week: 1..7}.
         */
        private String parkingSharingWeek;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        /**
         * Test this flag with "1".equals(...), which treats null and any other value as not
         * inside.
         */
        public String getCommunityInside() {
            return communityInside;
        }

        public void setCommunityInside(String communityInside) {
            this.communityInside = communityInside;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRentPriceRealTime() {
            return rentPriceRealTime;
        }

        public void setRentPriceRealTime(String rentPriceRealTime) {
            this.rentPriceRealTime = rentPriceRealTime;
        }

        /**
         * The getter returns raw JSON text in the Add03Bean shape, which must be parsed before the
         * hours can be read.
         */
        public String getParkingSharingWeekTime() {
            return parkingSharingWeekTime;
        }

        public void setParkingSharingWeekTime(String parkingSharingWeekTime) {
            this.parkingSharingWeekTime = parkingSharingWeekTime;
        }

        /**
         * The getter returns a raw JSON array. [{"week":2},{"week":6}] lists two open days, so
         * parse it into week numbers before checking a given day.
         */
        public String getParkingSharingWeek() {
            return parkingSharingWeek;
        }

        public void setParkingSharingWeek(String parkingSharingWeek) {
            this.parkingSharingWeek = parkingSharingWeek;
        }
    }
}
