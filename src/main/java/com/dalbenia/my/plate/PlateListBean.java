/*
 * Nests the plates as data.records, each record pairing a plate's id with its number, both as
 * text. Getters return the stored values and list unchanged. records is null if the reply carries
 * none, so check it before iterating.
 */
package com.dalbenia.my.plate;

import java.util.List;

/**
 * Reply of API.apiUserVehicleCurrentUserReadPage: the user's plates, paged in data.records.
 */
public class PlateListBean {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * equals is not overridden here, so two records with the same values are still
             * different objects; compare them by id.
             */
            private String id;
            private String plateNumber;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }
        }
    }
}
