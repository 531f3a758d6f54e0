/*
 * Nests each message three levels deep, as data.records[i].message, so reaching one message means
 * checking data, records and message in turn. Each level is a plain holder whose getters return
 * the stored objects and lists as they are. Any part the reply leaves out stays null.
 */
package com.dalbenia.my.message;

import java.util.List;

/**
 * Reply of API.apiMessage: the user's messages, paged in data.records.
 */
public class Messagepojo {

    /**
     * Status kept as text, so compare it with equals against a string, not as a number.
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
         * One entry per message on this page; null when the reply carries no records, so check it
         * before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * The record wraps its message in a separate object instead of holding the message
             * fields itself, which adds one more null check.
             */
            private MessageBean message;

            public MessageBean getMessage() {
                return message;
            }

            public void setMessage(MessageBean message) {
                this.message = message;
            }

            public static class MessageBean {

                private String typeName;
                /**
                 * Epoch milliseconds as text.
                 */
                private String createdTime;
                private String content;
                /**
                 * "11".."17"; "15" opens nothing.
                 */
                private String type;
                /**
                 * The shared order id.
                 */
                private String extras;

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                /**
                 * Convert with Long.parseLong and new Date(ms); parseLong throws
                 * NumberFormatException on null or non-digit text.
                 */
                public String getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(String createdTime) {
                    this.createdTime = createdTime;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Returns the code as a string, so test it with "15".equals(getType()), which also
                 * treats null as no match without throwing.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getExtras() {
                    return extras;
                }

                public void setExtras(String extras) {
                    this.extras = extras;
                }
            }
        }
    }
}
