/*
 * Wraps the merchant car-park reply in two levels: data holds a records list, and each record
 * describes one car park. A record gives the name, address, pricing text, free and total counts,
 * and coordinates. Every value is a String, and the beans only store and return what they are
 * given.
 */
package com.dalbenia.main.tingche;

import java.util.List;

/**
 * Reply of API.apiBuinessBubble: merchant car parks around the map centre, paged in data.records.
 */
public class BusinessBubblePojo {

    /**
     * The status code is text, so compare it with equals.
     */
    private String httpCode;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list is returned as stored, and its entries keep the order in which they were set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String name;
            private String address;
            /**
             * This is free-form text kept exactly as received.
             */
            private String chargingStandardDescription;
            /**
             * Both counts are text. With parkingFree "3" and parkingTotal "20", Integer.parseInt
             * gives 3 free out of 20. A blank value throws NumberFormatException.
             */
            private String parkingFree;
            private String parkingTotal;
            /**
             * Latitude and longitude are text, so parse both to double before placing a map
             * marker.
             */
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getChargingStandardDescription() {
                return chargingStandardDescription;
            }

            public void setChargingStandardDescription(String chargingStandardDescription) {
                this.chargingStandardDescription = chargingStandardDescription;
            }

            public String getParkingFree() {
                return parkingFree;
            }

            public void setParkingFree(String parkingFree) {
                this.parkingFree = parkingFree;
            }

            public String getParkingTotal() {
                return parkingTotal;
            }

            public void setParkingTotal(String parkingTotal) {
                this.parkingTotal = parkingTotal;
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
}
