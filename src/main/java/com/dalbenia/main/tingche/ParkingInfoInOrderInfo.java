/*
 * Models the small JSON document an order carries about its shared space. That document is one
 * parkingSharing object with a name, address, level type, space number and coordinates, all stored
 * as text. This class parses nothing itself; the order's JSON string has to be deserialized into
 * it first.
 */
package com.dalbenia.main.tingche;

/**
 * Shape of an order's parkingSharingInfo JSON, read by TingcheFragment for the reservation card.
 */
public class ParkingInfoInOrderInfo {

    /**
     * Nothing here gives this field a default, so check it for null before reading the space.
     */
    private ParkingSharingBean parkingSharing;

    public ParkingSharingBean getParkingSharing() {
        return parkingSharing;
    }

    public void setParkingSharing(ParkingSharingBean parkingSharing) {
        this.parkingSharing = parkingSharing;
    }

    public static class ParkingSharingBean {

        private String communityName;
        private String address;
        /**
         * "0" is ground level.
         */
        private String parkingPositionType;
        private String parkingNumber;
        /**
         * Coordinates are text, so parse both to double before using them for a marker or for
         * navigation.
         */
        private String latitude;
        private String longitude;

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

        public String getParkingNumber() {
            return parkingNumber;
        }

        public void setParkingNumber(String parkingNumber) {
            this.parkingNumber = parkingNumber;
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
    }
}
