/*
 * Maps the garage-list reply into httpCode and a nested data.records list of id and name pairs. It
 * has the same layout as FloorBean and ParkingNumberBean, and any property that is never set stays
 * null, so test data and records before iterating.
 */
package com.dalbenia.share.add01;

import java.util.ArrayList;

/**
 * Reply of API.apiGarage: the garages of a community in data.records.
 */
public class GarageBean {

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
         * An ArrayList, as in FloorBean, not a plain List.
         */
        private ArrayList<RecordsBean> records;

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Both are text, and the id is never parsed as a number here.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
