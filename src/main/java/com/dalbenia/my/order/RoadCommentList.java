/*
 * Holds a tree of data: an error code and message plus a list of records, each record carrying its
 * own list of tag entries. The classes contain only fields with getters and setters, with no
 * checks or conversion, and the upper-case field names are exposed unchanged through accessors
 * such as getCODE.
 */
package com.dalbenia.my.order;

import java.util.List;

/**
 * Nesting is three levels deep: this object, then DataBean entries in data, then TAGBean entries
 * in each DataBean's TAG list.
 */
public class RoadCommentList {

    /**
     * A primitive int defaults to 0, so an object that never had setErrcode called reports 0 here.
     */
    private int errcode;
    private String errmsg;
    /**
     * Stays null until setData is called; readers must check getData() before iterating.
     */
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of data; its int fields read 0 and its reference fields null until set.
     */
    public static class DataBean {

        private int CODE;
        /**
         * Kept as a String; nothing here parses it into a date.
         */
        private String CREATED_DATE;
        private int CREATED_BY;
        /**
         * Typed Object, so any value can be stored without conversion; callers must check its
         * runtime type before use.
         */
        private Object MODIFY_DATE;
        private int MODIFY_BY;
        /**
         * FLAG_DISPLAY and FLAG_DEL are plain ints; nothing here limits them to 0 or 1.
         */
        private int FLAG_DISPLAY;
        private int FLAG_DEL;
        private int SORT;
        private String REMARK;
        /**
         * USER_CODE is a String while SYS_USER_CODE is an int, so the two cannot be compared
         * without conversion.
         */
        private String USER_CODE;
        private int SYS_USER_CODE;
        private String ORDER_NUMBER;
        /**
         * No range is enforced; setSTAR accepts any int.
         */
        private int STAR;
        private String CONTENT;
        private String TIXING;
        /**
         * A list named TAG, unlike TAGBean's TAG, which is a single String; null until setTAG is
         * called.
         */
        private List<TAGBean> TAG;

        public int getCODE() {
            return CODE;
        }

        public void setCODE(int CODE) {
            this.CODE = CODE;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public int getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(int CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public Object getMODIFY_DATE() {
            return MODIFY_DATE;
        }

        public void setMODIFY_DATE(Object MODIFY_DATE) {
            this.MODIFY_DATE = MODIFY_DATE;
        }

        public int getMODIFY_BY() {
            return MODIFY_BY;
        }

        public void setMODIFY_BY(int MODIFY_BY) {
            this.MODIFY_BY = MODIFY_BY;
        }

        public int getFLAG_DISPLAY() {
            return FLAG_DISPLAY;
        }

        public void setFLAG_DISPLAY(int FLAG_DISPLAY) {
            this.FLAG_DISPLAY = FLAG_DISPLAY;
        }

        public int getFLAG_DEL() {
            return FLAG_DEL;
        }

        public void setFLAG_DEL(int FLAG_DEL) {
            this.FLAG_DEL = FLAG_DEL;
        }

        public int getSORT() {
            return SORT;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public int getSYS_USER_CODE() {
            return SYS_USER_CODE;
        }

        public void setSYS_USER_CODE(int SYS_USER_CODE) {
            this.SYS_USER_CODE = SYS_USER_CODE;
        }

        public String getORDER_NUMBER() {
            return ORDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.ORDER_NUMBER = ORDER_NUMBER;
        }

        public int getSTAR() {
            return STAR;
        }

        public void setSTAR(int STAR) {
            this.STAR = STAR;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getTIXING() {
            return TIXING;
        }

        public void setTIXING(String TIXING) {
            this.TIXING = TIXING;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<TAGBean> getTAG() {
            return TAG;
        }

        public void setTAG(List<TAGBean> TAG) {
            this.TAG = TAG;
        }

        /**
         * One entry of a DataBean's TAG list; it repeats twelve of the record's fields, leaves out
         * STAR, CONTENT and TIXING, and adds COMMENT_CODE, TAG_CODE and a String TAG.
         */
        public static class TAGBean {

            private int CODE;
            private String CREATED_DATE;
            private int CREATED_BY;
            /**
             * Also typed Object, as in DataBean, so its runtime type must be checked before use.
             */
            private Object MODIFY_DATE;
            private int MODIFY_BY;
            private int FLAG_DISPLAY;
            private int FLAG_DEL;
            private int SORT;
            private String REMARK;
            private int COMMENT_CODE;
            private String USER_CODE;
            private int SYS_USER_CODE;
            private String ORDER_NUMBER;
            /**
             * Same name as DataBean's list field but a String, so the two getTAG methods return
             * different types.
             */
            private String TAG;
            /**
             * Defaults to 0 when never set, like every int field here.
             */
            private int TAG_CODE;

            public int getCODE() {
                return CODE;
            }

            public void setCODE(int CODE) {
                this.CODE = CODE;
            }

            public String getCREATED_DATE() {
                return CREATED_DATE;
            }

            public void setCREATED_DATE(String CREATED_DATE) {
                this.CREATED_DATE = CREATED_DATE;
            }

            public int getCREATED_BY() {
                return CREATED_BY;
            }

            public void setCREATED_BY(int CREATED_BY) {
                this.CREATED_BY = CREATED_BY;
            }

            public Object getMODIFY_DATE() {
                return MODIFY_DATE;
            }

            public void setMODIFY_DATE(Object MODIFY_DATE) {
                this.MODIFY_DATE = MODIFY_DATE;
            }

            public int getMODIFY_BY() {
                return MODIFY_BY;
            }

            public void setMODIFY_BY(int MODIFY_BY) {
                this.MODIFY_BY = MODIFY_BY;
            }

            public int getFLAG_DISPLAY() {
                return FLAG_DISPLAY;
            }

            public void setFLAG_DISPLAY(int FLAG_DISPLAY) {
                this.FLAG_DISPLAY = FLAG_DISPLAY;
            }

            public int getFLAG_DEL() {
                return FLAG_DEL;
            }

            public void setFLAG_DEL(int FLAG_DEL) {
                this.FLAG_DEL = FLAG_DEL;
            }

            public int getSORT() {
                return SORT;
            }

            public void setSORT(int SORT) {
                this.SORT = SORT;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public int getCOMMENT_CODE() {
                return COMMENT_CODE;
            }

            public void setCOMMENT_CODE(int COMMENT_CODE) {
                this.COMMENT_CODE = COMMENT_CODE;
            }

            public String getUSER_CODE() {
                return USER_CODE;
            }

            public void setUSER_CODE(String USER_CODE) {
                this.USER_CODE = USER_CODE;
            }

            public int getSYS_USER_CODE() {
                return SYS_USER_CODE;
            }

            public void setSYS_USER_CODE(int SYS_USER_CODE) {
                this.SYS_USER_CODE = SYS_USER_CODE;
            }

            public String getORDER_NUMBER() {
                return ORDER_NUMBER;
            }

            public void setORDER_NUMBER(String ORDER_NUMBER) {
                this.ORDER_NUMBER = ORDER_NUMBER;
            }

            public String getTAG() {
                return TAG;
            }

            /**
             * Accepts null or empty text without any check.
             */
            public void setTAG(String TAG) {
                this.TAG = TAG;
            }

            public int getTAG_CODE() {
                return TAG_CODE;
            }

            public void setTAG_CODE(int TAG_CODE) {
                this.TAG_CODE = TAG_CODE;
            }
        }
    }
}
