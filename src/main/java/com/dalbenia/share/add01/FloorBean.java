/*
 * Maps the floor-list reply into httpCode plus a nested data object whose records list holds one
 * name and level pair per floor. Nothing is checked and any property that is never set stays null,
 * so test data and records before iterating.
 */
package com.dalbenia.share.add01;

import java.util.ArrayList;

/**
 * Reply of API.apiFloor: the floors of a garage in data.records.
 */
public class FloorBean {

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
         * Declared as ArrayList rather than List, so whatever sets it must supply that concrete
         * type.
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
             * Label text, kept apart from level.
             */
            private String name;
            /**
             * Stored as the share's garageBulids.
             */
            private String level;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
