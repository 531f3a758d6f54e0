/*
 * Nests a page of withdrawal requests as data.records, each a RecordsBean of text fields. Getters
 * return the stored list and strings unchanged, with no parsing or checks. A field the reply omits
 * stays null, and records is null when the reply carries none, so callers check before iterating
 * or parsing.
 */
package com.dalbenia.my.wallet;

import java.util.List;

/**
 * Reply of API.apiParkingwithDrawlPage: withdrawal requests, paged in data.records.
 */
public class WithDrawlPage {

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
         * One withdrawal; passed to WithDrawlDetail with withObject.
         */
        public static class RecordsBean {

            /**
             * Withdrawal id kept as text.
             */
            private String id;
            /**
             * "1" under review, "2" paid, "3" failed.
             */
            private String withdrawStatus;
            /**
             * Name and account of the receiving account as stored on this request, both text.
             */
            private String withdrawAccountName;
            private String withdrawAccount;
            /**
             * Decimal text; parse it, for example with new BigDecimal("50.00"), before comparing
             * or summing, since new BigDecimal throws on null.
             */
            private String amount;
            /**
             * Epoch milliseconds as text.
             */
            private String createdTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * "1".equals(getWithdrawStatus()) also handles a null status without throwing; values
             * outside the three codes need a default branch.
             */
            public String getWithdrawStatus() {
                return withdrawStatus;
            }

            public void setWithdrawStatus(String withdrawStatus) {
                this.withdrawStatus = withdrawStatus;
            }

            public String getWithdrawAccountName() {
                return withdrawAccountName;
            }

            public void setWithdrawAccountName(String withdrawAccountName) {
                this.withdrawAccountName = withdrawAccountName;
            }

            public String getWithdrawAccount() {
                return withdrawAccount;
            }

            public void setWithdrawAccount(String withdrawAccount) {
                this.withdrawAccount = withdrawAccount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * Long.parseLong(createdTime) gives milliseconds for new Date; it throws
             * NumberFormatException on null.
             */
            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
