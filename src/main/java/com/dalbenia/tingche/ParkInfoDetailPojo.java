package com.dalbenia.tingche;

/**
 * Reply of API.apiParkInfo: details of a shared space; ParkInfoTimeRent shows the price cap.
 */
public class ParkInfoDetailPojo {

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
         * Hourly price cap per stay.
         */
        private String time_top_real;

        public String getTime_top_real() {
            return time_top_real;
        }

        public void setTime_top_real(String time_top_real) {
            this.time_top_real = time_top_real;
        }
    }
}
