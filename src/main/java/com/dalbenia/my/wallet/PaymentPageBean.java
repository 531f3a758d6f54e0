/*
 * Nests a page of account movements as data.records, each a RecordsBean of plain text fields.
 * Getters return the stored list and strings unchanged, and nothing is parsed here. A field the
 * reply omits stays null; records itself is null when the reply carries none.
 */
package com.dalbenia.my.wallet;

import java.util.List;

/**
 * Reply of API.apiParkingAccountDetailPage: account movements, paged in data.records.
 */
public class PaymentPageBean {

    /**
     * Call status as text; compare it with equals.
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
         * The list object itself is returned, so changes a caller makes to it show up in this bean
         * too.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One movement; passed to PaymentDetail with withObject.
         */
        public static class RecordsBean {

            /**
             * "1".."6".
             */
            private String serviceType;
            /**
             * Epoch milliseconds as text.
             */
            private String createdTime;
            /**
             * Signed decimal text.
             */
            private String changeAmount;
            /**
             * accountId, nowAmount and remark are text too; parse nowAmount, for example with new
             * BigDecimal, before any arithmetic.
             */
            private String accountId;
            private String nowAmount;
            private String remark;

            /**
             * Returns the code as a string, so "1" and the number 1 differ; switch on the string
             * or use equals.
             */
            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            /**
             * Convert with Long.parseLong and new Date(ms); parseLong throws NumberFormatException
             * on null or non-digits.
             */
            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            /**
             * For example "-12.50" becomes BigDecimal -12.50, whose signum() is -1, so the sign
             * can be read without taking the text apart by hand.
             */
            public String getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(String changeAmount) {
                this.changeAmount = changeAmount;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getNowAmount() {
                return nowAmount;
            }

            public void setNowAmount(String nowAmount) {
                this.nowAmount = nowAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
