/*
 * Holds the step-one choices of a parking share as eighteen plain String properties. Each has a
 * getter and a setter with no checks or conversion, so a field stays null until it is set. The
 * fields group by subject: community, parking space, garage and floor, plate, and owner. Nothing
 * here ties the groups together, so a stale value stays until a caller overwrites it.
 */
package com.dalbenia.share.add01;

/**
 * The PostCard fields step 1 of the share wizard must fill; Add01 copies PostCard into it and
 * checks every field is non-empty (the garage ones are skipped for ground level).
 */
public class Add01Bean {

    /**
     * These three have the same names as the id, name and address in an OpenCommunityBean record.
     */
    private String communityId;
    private String communityName;
    private String address;
    /**
     * Holds a code, and the next field holds its label. Updating only one of the two can leave
     * them out of step.
     */
    private String parkingPositionType;
    private String parkingPositionTypeName;
    /**
     * The space fields that follow have like-named fields in a ParkingNumberBean record: id, code,
     * parkingLotType, structureType, latitude and longitude.
     */
    private String parkingId;
    private String parkingNumber;
    private String parkingLotType;
    private String parkingStructureType;
    /**
     * Coordinates are kept as text, as in the reply beans, so no number format or range is checked
     * here.
     */
    private String latitude;
    private String longitude;
    /**
     * garageId and garageName have the like-named id and name of a GarageBean record as their
     * counterparts.
     */
    private String garageId;
    private String garageName;
    private String garageBulids;
    /**
     * plateId and plateNumber have counterparts in a YeZhuPlateBean record. A record without an id
     * would leave plateId null.
     */
    private String plateId;
    private String plateNumber;
    /**
     * Owner contact is kept as entered, and the phone gets no format check here.
     */
    private String userName;
    private String userPhone;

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
}
