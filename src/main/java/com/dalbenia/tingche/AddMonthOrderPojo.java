/*
 * Maps the reply to placing a monthly order: httpCode, a msg text, and a data object that holds
 * only the new order's id.
 */
package com.dalbenia.tingche;

/**
 * Reply of API.apiParkingOrderaddMonth: the new monthly order, whose id goes to the pay screen.
 */
public class AddMonthOrderPojo {

    private String httpCode;
    /**
     * Unlike the other reply beans here, this one maps a msg text beside httpCode.
     */
    private String msg;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unreachable when data is null, so check data before reading the id.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
