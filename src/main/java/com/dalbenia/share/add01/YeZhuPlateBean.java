/*
 * Maps the plate-list reply into httpCode and data.records, one id and plateNumber pair per plate.
 * Properties stay null until set, so test data and records before use.
 */
package com.dalbenia.share.add01;

import java.util.List;

/**
 * Reply of API.apiCarPlate: the user's plates in data.records (Main, Add01, ParkInfoTimeRent,
 * ParkInfoMonthRent).
 */
public class YeZhuPlateBean {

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

        /**
         * The screens add one without id for the "添加车辆" entry.
         */
        public static class RecordsBean {

            /**
             * Because the added entry row has no id, test id rather than plateNumber to tell a
             * real plate from that row.
             */
            private String id;
            /**
             * Plate text as stored, with no format check.
             */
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
