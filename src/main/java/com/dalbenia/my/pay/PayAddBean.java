/*
 * Carries one reply: a status code, a message and a single record whose only field is its id. All
 * three values are text, and any the reply omits stays null.
 */
package com.dalbenia.my.pay;

/**
 * Reply of API.apiParkingOrderPayAdd: the payment record, whose id goes to the H5 pay page.
 */
public class PayAddBean {

    private String httpCode;
    /**
     * Server message text, kept beside httpCode.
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

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
