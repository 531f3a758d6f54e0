package com.dalbenia.my.pay;

/**
 * Parameters PayMain hands to the H5 pay page as URL-encoded JSON (wxPayParams); fastjson writes it
 * through the getters.
 */
public class PayUrlParm {

    private DataBean data;
    /**
     * The WeChat pay endpoint the page calls.
     */
    private String apiUrl;
    /**
     * "3" shared parking, "4" roadside.
     */
    private String orderType;
    private String orderNumber;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public static class DataBean {

        /**
         * The payment record id.
         */
        private String id;
        /**
         * Description, e.g. 共享停车-<plate>.
         */
        private String dec;

        public DataBean(String id, String dec) {
            this.id = id;
            this.dec = dec;
        }

        public String getId() {
            return id;
        }

        public String getDec() {
            return dec;
        }
    }
}
