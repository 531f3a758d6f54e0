/*
 * Holds the current user's shared parking spaces, one bean per space. Every value is kept as a
 * String, including coordinates, dates, flags and money, so readers parse and compare the text
 * themselves. The getters hand back the stored references, so changing the returned list or an
 * entry changes this bean. The nested DataBean keeps identifying, location, schedule and pricing
 * fields together as one unit.
 */
package com.dalbenia.main.share;

import java.util.List;

/**
 * Reply of API.apiReleaseParkMy: the user's shared parking spaces, listed by ShareFragment.
 */
public class ShareListBean {

    /**
     * The code is text, not a number. Compare it with equals, since == on Strings compares
     * references.
     */
    private String httpCode;
    /**
     * getData returns this same list instance, not a copy.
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
     * One shared space. ShareFragment re-posts all of its fields to apiParkingSharingUpdate,
     * ParkingInfo shows it, and Add01 copies it into the PostCard of the edit wizard (BeanUtils),
     * so it carries every form field the wizard does not always fill itself. Passed between screens
     * with withObject.
     */
    public static class DataBean {

        private String id;
        /**
         * communityId and communityName form a pair. Update both when moving a space to another
         * community, so the two never disagree.
         */
        private String communityId;
        private String communityName;
        private String address;
        /**
         * "0" under review, "1" approved, "2" rejected.
         */
        private String status;
        /**
         * "1" shared, "0" closed.
         */
        private String releases;
        /**
         * Epoch milliseconds as text.
         */
        private String beginDate;
        /**
         * Epoch milliseconds as text.
         */
        private String endDate;
        /**
         * Null while nobody rents the space.
         */
        private String carPark;
        /**
         * "0" is ground level.
         */
        private String parkingPositionType;
        private String parkingId;
        private String parkingNumber;
        private String parkingLotType;
        private String parkingStructureType;
        /**
         * Coordinates are text. Double.parseDouble turns "31.2" into 31.2, but it throws
         * NullPointerException on null and NumberFormatException on a blank value, so guard before
         * plotting.
         */
        private String latitude;
        private String longitude;
        /**
         * garageId, garageName and garageBulids describe one garage entry, so change them
         * together.
         */
        private String garageId;
        private String garageName;
        private String garageBulids;
        /**
         * plateId and plateNumber form one pair, as do userName and userPhone below. Setting one
         * without the other leaves the pair mismatched.
         */
        private String plateId;
        private String plateNumber;
        private String userName;
        private String userPhone;
        /**
         * JSON array of {week: 1..7}.
         */
        private String parkingSharingWeek;
        /**
         * JSON of Add03Bean.
         */
        private String parkingSharingWeekTime;
        private String beginTime;
        private String endTime;
        /**
         * "1" when rented by the hour.
         */
        private String timeRent;
        /**
         * "1" when rented by the month.
         */
        private String monthlyRent;
        /**
         * The amount is text. Parse it with new BigDecimal(monthlyMoney) before any arithmetic:
         * "300.50" stays exact there, where double arithmetic can round.
         */
        private String monthlyMoney;
        /**
         * The reviewer's remark.
         */
        private String audit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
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

        /**
         * "2".equals(getStatus()) selects rejected spaces. Putting the literal first keeps a null
         * status from throwing.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Compare the flag as text, as in "1".equals(getReleases()). That call returns false for
         * null instead of throwing.
         */
        public String getReleases() {
            return releases;
        }

        public void setReleases(String releases) {
            this.releases = releases;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * This getter can return null, so check the result before calling methods on it.
         */
        public String getCarPark() {
            return carPark;
        }

        public void setCarPark(String carPark) {
            this.carPark = carPark;
        }

        public String getParkingPositionType() {
            return parkingPositionType;
        }

        public void setParkingPositionType(String parkingPositionType) {
            this.parkingPositionType = parkingPositionType;
        }

        public String getParkingId() {
            return parkingId;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public String getParkingNumber() {
            return parkingNumber;
        }

        public void setParkingNumber(String parkingNumber) {
            this.parkingNumber = parkingNumber;
        }

        public String getParkingLotType() {
            return parkingLotType;
        }

        public void setParkingLotType(String parkingLotType) {
            this.parkingLotType = parkingLotType;
        }

        public String getParkingStructureType() {
            return parkingStructureType;
        }

        public void setParkingStructureType(String parkingStructureType) {
            this.parkingStructureType = parkingStructureType;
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

        public String getGarageId() {
            return garageId;
        }

        public void setGarageId(String garageId) {
            this.garageId = garageId;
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

        public String getPlateId() {
            return plateId;
        }

        public void setPlateId(String plateId) {
            this.plateId = plateId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * The getter returns raw JSON text. A value such as [{"week":1},{"week":3}] names two days
         * and must be parsed before use.
         */
        public String getParkingSharingWeek() {
            return parkingSharingWeek;
        }

        public void setParkingSharingWeek(String parkingSharingWeek) {
            this.parkingSharingWeek = parkingSharingWeek;
        }

        /**
         * This is also raw JSON text. Parse it into Add03Bean rather than reading it as a plain
         * string.
         */
        public String getParkingSharingWeekTime() {
            return parkingSharingWeekTime;
        }

        public void setParkingSharingWeekTime(String parkingSharingWeekTime) {
            this.parkingSharingWeekTime = parkingSharingWeekTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTimeRent() {
            return timeRent;
        }

        public void setTimeRent(String timeRent) {
            this.timeRent = timeRent;
        }

        /**
         * Like timeRent, this is an independent text flag, so this class allows both to hold "1"
         * at once.
         */
        public String getMonthlyRent() {
            return monthlyRent;
        }

        public void setMonthlyRent(String monthlyRent) {
            this.monthlyRent = monthlyRent;
        }

        public String getMonthlyMoney() {
            return monthlyMoney;
        }

        public void setMonthlyMoney(String monthlyMoney) {
            this.monthlyMoney = monthlyMoney;
        }

        public String getAudit() {
            return audit;
        }

        /**
         * The setter stores the remark as given, with no trimming or length check.
         */
        public void setAudit(String audit) {
            this.audit = audit;
        }
    }
}
