/*
 * Holds a result envelope made of an int code, a text message and a list of entries, where each
 * entry carries codes, creator and modifier ids, flags, a sort value, a star count, tag and
 * content text. Every member is a private field with a plain getter and setter, so values pass in
 * and out unchanged and the object does no checking of its own.
 */
package com.dalbenia.my.order;

import java.util.List;

public class RoadTip {

    private int errcode;
    private String errmsg;
    /**
     * Stays null until setData is called, since no empty list is created here, so callers reading
     * getData on a fresh object must handle null.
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
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries can be built and filled without an enclosing RoadTip
     * instance.
     */
    public static class DataBean {

        /**
         * Int fields read as 0 and String fields as null when never set, so a zero here can mean
         * either an explicit zero or a value that was never assigned.
         */
        private int CODE;
        private String CREATED_DATE;
        private int CREATED_BY;
        /**
         * Typed as Object, unlike the String creation date, so it accepts a value of any type,
         * including null.
         */
        private Object MODIFY_DATE;
        private int MODIFY_BY;
        private int FLAG_DISPLAY;
        private int FLAG_DEL;
        private int SORT;
        private String REMARK;
        private int STAR;
        private int TAG_CODE;
        private String TAG;
        private String CONTENT;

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

        public int getSTAR() {
            return STAR;
        }

        public void setSTAR(int STAR) {
            this.STAR = STAR;
        }

        public int getTAG_CODE() {
            return TAG_CODE;
        }

        public void setTAG_CODE(int TAG_CODE) {
            this.TAG_CODE = TAG_CODE;
        }

        public String getTAG() {
            return TAG;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }
    }
}
