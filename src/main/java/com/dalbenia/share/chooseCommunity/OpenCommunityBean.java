/*
 * Maps the community-page reply into httpCode and data.records, one id, name and address per
 * community. Only records is mapped from the data object, so a caller cannot learn from this bean
 * whether more pages exist.
 */
package com.dalbenia.share.chooseCommunity;

import java.util.List;

/**
 * Reply of API.apiCommunityPage: communities open for sharing, paged in data.records.
 */
public class OpenCommunityBean {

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
         * Stays null until set. An empty page and a missing list are separate cases for a caller.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One community; passed to Add01 with withObject.
         */
        public static class RecordsBean {

            /**
             * Add01Bean holds the same three values as communityId, communityName and address.
             */
            private String id;
            private String name;
            private String address;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
