package com.dalbenia.my.wallet;

/**
 * Reply of API.apiParkingAliqueryAli: the user's Alipay account for withdrawals, data null when
 * none is set. Passed to AliUserInfo with withObject.
 */
public class AliBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String number;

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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
