/*
 * Collects one share's data as the wizard moves on. Every field is a String that starts as null
 * and changes only through its setter, so the steps pass values forward by setting them. Nothing
 * here checks or converts a field. The formats of the date, week and time strings rest with the
 * steps that fill them, and a field never set is still null when the form is posted.
 */
package com.dalbenia.share;

/**
 * Form of the share wizard (Add01 -> Add02 -> Add03), passed between the steps with withObject.
 * Add03 posts every field to apiParkingSharingAdd or apiParkingSharingModify, so all are text.
 */
public class PostCard {

    /**
     * Null for a new share.
     */
    private String id;
    /**
     * Community id and name travel together; set both when a community is picked so the posted id
     * matches the shown name.
     */
    private String communityId;
    private String communityName;
    private String address;
    /**
     * Position type code and its display name are kept as a pair, like communityId and
     * communityName.
     */
    private String parkingPositionType;
    private String parkingPositionTypeName;
    private String parkingNumber;
    private String parkingId;
    private String parkingLotType;
    private String parkingStructureType;
    /**
     * Coordinates are text; Double.parseDouble on each, latitude first, gives the two arguments of
     * a LatLng and throws on null.
     */
    private String latitude;
    private String longitude;
    /**
     * The garage fields are plain text; this class gives them no meaning and ties them to no other
     * field.
     */
    private String garageId;
    private String garageName;
    private String garageBulids;
    /**
     * Plate number and plate id travel as a pair, like the community fields.
     */
    private String plateNumber;
    private String plateId;
    /**
     * Contact fields are kept as entered; nothing here checks the phone's format.
     */
    private String userName;
    private String userPhone;
    /**
     * Text codes; this class gives them no meaning.
     */
    private String releases;
    private String status;
    /**
     * Epoch milliseconds as text when loaded from a share, yyyy-MM-dd once picked.
     */
    private String beginDate;
    /**
     * Set only through its setter; nothing ties it to beginDate or checks that it comes later.
     */
    private String endDate;
    /**
     * JSON array of {week: 1..7}.
     */
    private String parkingSharingWeek;
    /**
     * JSON of Add03Bean.
     */
    private String parkingSharingWeekTime;
    /**
     * "1" all day, "0" not.
     */
    private String allDay;
    /**
     * HH:mm
     */
    private String beginTime;
    /**
     * HH:mm
     */
    private String endTime;
    /**
     * "1" or "0".
     */
    private String timeRent;
    /**
     * Price and cap for time rent are text, and nothing here clears them when timeRent is "0".
     */
    private String timeMoney;
    private String timeTop;
    /**
     * "1" or "0".
     */
    private String monthlyRent;
    /**
     * Like timeMoney, left as set even when monthlyRent is "0".
     */
    private String monthlyMoney;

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

    public String getParkingPositionType() {
        return parkingPositionType;
    }

    public void setParkingPositionType(String parkingPositionType) {
        this.parkingPositionType = parkingPositionType;
    }

    public String getParkingPositionTypeName() {
        return parkingPositionTypeName;
    }

    public void setParkingPositionTypeName(String parkingPositionTypeName) {
        this.parkingPositionTypeName = parkingPositionTypeName;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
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

    public String getReleases() {
        return releases;
    }

    public void setReleases(String releases) {
        this.releases = releases;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Callers must handle both formats: a value with only digits is the millisecond form, and a
     * value containing '-' is the picked yyyy-MM-dd form.
     */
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
     * Raw JSON text; changing the chosen days means building the whole string again and setting
     * it.
     */
    public String getParkingSharingWeek() {
        return parkingSharingWeek;
    }

    public void setParkingSharingWeek(String parkingSharingWeek) {
        this.parkingSharingWeek = parkingSharingWeek;
    }

    /**
     * Raw JSON text like parkingSharingWeek; editing one day's times means rewriting and setting
     * the whole string.
     */
    public String getParkingSharingWeekTime() {
        return parkingSharingWeekTime;
    }

    public void setParkingSharingWeekTime(String parkingSharingWeekTime) {
        this.parkingSharingWeekTime = parkingSharingWeekTime;
    }

    /**
     * Compare with "1".equals(getAllDay()) so that null reads as not all day instead of throwing.
     */
    public String getAllDay() {
        return allDay;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }

    /**
     * Nothing here checks that beginTime comes before endTime; "22:00" to "06:00" passes through
     * unchanged.
     */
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

    /**
     * Use "1".equals(getTimeRent()) as with allDay, so a field never set reads as off.
     */
    public String getTimeRent() {
        return timeRent;
    }

    public void setTimeRent(String timeRent) {
        this.timeRent = timeRent;
    }

    public String getTimeMoney() {
        return timeMoney;
    }

    public void setTimeMoney(String timeMoney) {
        this.timeMoney = timeMoney;
    }

    public String getTimeTop() {
        return timeTop;
    }

    public void setTimeTop(String timeTop) {
        this.timeTop = timeTop;
    }

    /**
     * Use the same null-safe "1".equals check as timeRent.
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
}
