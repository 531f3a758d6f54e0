package com.dalbenia.my.wallet;

/**
 * Reply of API.apiAccountCurrentUser: the user's account. Wallet passes it to WithDrawal with
 * withObject.
 */
public class AccountCurrentBean {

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
        /**
         * Decimal text; only this part can be withdrawn.
         */
        private String balance;
        /**
         * Decimal text.
         */
        private String grants;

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

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }
    }
}
