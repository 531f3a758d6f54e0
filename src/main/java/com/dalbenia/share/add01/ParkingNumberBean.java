/*
 * Maps the parking-space reply into httpCode and a data object whose records give each space's id,
 * display code, lot and structure types, and coordinates. All values stay Strings, latitude and
 * longitude included, so nothing is parsed or range-checked when the reply is loaded. Unlike in
 * FloorBean and GarageBean, records is typed as List, so any List implementation may be set.
 */
package com.dalbenia.share.add01;

import java.util.List;

/**
 * Reply of API.apiParkigNumber: the parking spaces of a lot in data.records.
 */
public class ParkingNumberBean {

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
         * Stays null until set. An empty list is a separate case that callers also have to handle.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One space; the pick goes back to Add01 as EventBus code 0.
         */
        public static class RecordsBean {

            /**
             * The record id, distinct from code.
             */
            private String id;
            /**
             * The space number shown.
             */
            private String code;
            /**
             * Type codes are kept as text, with no mapping to labels here.
             */
            private String parkingLotType;
            private String structureType;
            /**
             * Decimal text. Double.parseDouble turns it into a number for map use, but throws
             * NullPointerException on null and NumberFormatException on malformed text.
             */
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getParkingLotType() {
                return parkingLotType;
            }

            public void setParkingLotType(String parkingLotType) {
                this.parkingLotType = parkingLotType;
            }

            public String getStructureType() {
                return structureType;
            }

            public void setStructureType(String structureType) {
                this.structureType = structureType;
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
