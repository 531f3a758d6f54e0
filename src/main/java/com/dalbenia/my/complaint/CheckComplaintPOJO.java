/*
 * Holds the parsed reply of the complaint detail request. ComplaintInfo passes the response body
 * and this class to JSON.parseObject, checks errcode, and when it is 0 takes the first DataBean of
 * data to fill its views. DataBean carries one complaint record: who created it, where it
 * happened, the plate, the type, the content, the reply and whether it is solved. It nests one
 * PICTURELISTBean for each attached picture. Every member is a plain field with a getter and
 * setter, so the parser fills them and the activity only reads them; nothing here checks a value
 * or sets a default.
 */
package com.dalbenia.my.complaint;

import java.util.List;

public class CheckComplaintPOJO {

    /**
     * Zero means the request succeeded; for any other value ComplaintInfo returns early and leaves
     * its views unchanged.
     */
    private int errcode;
    /**
     * ComplaintInfo does not read this; errcode alone decides whether data is used.
     */
    private String errmsg;
    /**
     * The matching records. ComplaintInfo uses only the element at index 0 and returns early when
     * the list is empty.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One complaint record. The int fields stay 0 when the reply gives them no value, and the
     * String and Object fields stay null. ComplaintInfo joins several of these strings onto fixed
     * labels, so a null value is shown as the text null.
     */
    public static class DataBean {

        /**
         * The detail request sends code set to the complaintCode extra, which ComplaintList builds
         * from a list row's CODE.
         */
        private int CODE;
        private String CREATED_DATE;
        private int CREATED_BY;
        /**
         * Typed as Object, so the parsed JSON value is kept without conversion to a fixed type;
         * none of the shown code reads it.
         */
        private Object MODIFY_DATE;
        private int MODIFY_BY;
        private int FLAG_DISPLAY;
        private int FLAG_DEL;
        private int SORT;
        private String REMARK;
        private String TEL;
        private String PLATE;
        private String ORDER_NUMBER;
        private int SYS_USER_CODE;
        private String SYS_USER_NAME;
        private int CODE_WORKORDER_TYPE;
        private int CODE_WORKORDER_FROM;
        private String CONTENT;
        private int COMPANY_CODE;
        private String COMPANY_NAME;
        private int DEPART_CODE;
        private String DEPART_NAME;
        /**
         * Unlike the other code fields, this one is a String, so a non-numeric value parses
         * without a type error.
         */
        private String SECTION_CODE;
        private String SECTION_NAME;
        private int SITE_CODE;
        private String SITE_NAME;
        /**
         * ComplaintInfo shows SIDE_NAME, not SITE_NAME or AREA_NAME, on its parking place line.
         */
        private int SIDE_CODE;
        private String SIDE_NAME;
        private int AREA_CODE;
        private String AREA_NAME;
        /**
         * ComplaintInfo ignores this count and decides on the picture from PICTURE_LIST alone.
         */
        private int PICTURE;
        /**
         * ComplaintInfo treats 0 as still open and hides linhf. It treats every other value as
         * finished and shows linhf with REPLY.
         */
        private int IS_SOLVE;
        private String REPLY;
        private String CODE_WORKORDER_TYPE_NAME;
        /**
         * ComplaintInfo reads only the first entry's PATH. A path containing no-pic hides the
         * image; any other path is appended to a fixed upload base address and loaded with Glide.
         */
        private List<PICTURELISTBean> PICTURE_LIST;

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

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getPLATE() {
            return PLATE;
        }

        public void setPLATE(String PLATE) {
            this.PLATE = PLATE;
        }

        public String getORDER_NUMBER() {
            return ORDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.ORDER_NUMBER = ORDER_NUMBER;
        }

        public int getSYS_USER_CODE() {
            return SYS_USER_CODE;
        }

        public void setSYS_USER_CODE(int SYS_USER_CODE) {
            this.SYS_USER_CODE = SYS_USER_CODE;
        }

        public String getSYS_USER_NAME() {
            return SYS_USER_NAME;
        }

        public void setSYS_USER_NAME(String SYS_USER_NAME) {
            this.SYS_USER_NAME = SYS_USER_NAME;
        }

        public int getCODE_WORKORDER_TYPE() {
            return CODE_WORKORDER_TYPE;
        }

        public void setCODE_WORKORDER_TYPE(int CODE_WORKORDER_TYPE) {
            this.CODE_WORKORDER_TYPE = CODE_WORKORDER_TYPE;
        }

        public int getCODE_WORKORDER_FROM() {
            return CODE_WORKORDER_FROM;
        }

        public void setCODE_WORKORDER_FROM(int CODE_WORKORDER_FROM) {
            this.CODE_WORKORDER_FROM = CODE_WORKORDER_FROM;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public int getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(int COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
        }

        public int getDEPART_CODE() {
            return DEPART_CODE;
        }

        public void setDEPART_CODE(int DEPART_CODE) {
            this.DEPART_CODE = DEPART_CODE;
        }

        public String getDEPART_NAME() {
            return DEPART_NAME;
        }

        public void setDEPART_NAME(String DEPART_NAME) {
            this.DEPART_NAME = DEPART_NAME;
        }

        public String getSECTION_CODE() {
            return SECTION_CODE;
        }

        public void setSECTION_CODE(String SECTION_CODE) {
            this.SECTION_CODE = SECTION_CODE;
        }

        public String getSECTION_NAME() {
            return SECTION_NAME;
        }

        public void setSECTION_NAME(String SECTION_NAME) {
            this.SECTION_NAME = SECTION_NAME;
        }

        public int getSITE_CODE() {
            return SITE_CODE;
        }

        public void setSITE_CODE(int SITE_CODE) {
            this.SITE_CODE = SITE_CODE;
        }

        public String getSITE_NAME() {
            return SITE_NAME;
        }

        public void setSITE_NAME(String SITE_NAME) {
            this.SITE_NAME = SITE_NAME;
        }

        public int getSIDE_CODE() {
            return SIDE_CODE;
        }

        public void setSIDE_CODE(int SIDE_CODE) {
            this.SIDE_CODE = SIDE_CODE;
        }

        public String getSIDE_NAME() {
            return SIDE_NAME;
        }

        public void setSIDE_NAME(String SIDE_NAME) {
            this.SIDE_NAME = SIDE_NAME;
        }

        public int getAREA_CODE() {
            return AREA_CODE;
        }

        public void setAREA_CODE(int AREA_CODE) {
            this.AREA_CODE = AREA_CODE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public int getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(int PICTURE) {
            this.PICTURE = PICTURE;
        }

        public int getIS_SOLVE() {
            return IS_SOLVE;
        }

        public void setIS_SOLVE(int IS_SOLVE) {
            this.IS_SOLVE = IS_SOLVE;
        }

        public String getREPLY() {
            return REPLY;
        }

        public void setREPLY(String REPLY) {
            this.REPLY = REPLY;
        }

        public String getCODE_WORKORDER_TYPE_NAME() {
            return CODE_WORKORDER_TYPE_NAME;
        }

        public void setCODE_WORKORDER_TYPE_NAME(String CODE_WORKORDER_TYPE_NAME) {
            this.CODE_WORKORDER_TYPE_NAME = CODE_WORKORDER_TYPE_NAME;
        }

        public List<PICTURELISTBean> getPICTURE_LIST() {
            return PICTURE_LIST;
        }

        public void setPICTURE_LIST(List<PICTURELISTBean> PICTURE_LIST) {
            this.PICTURE_LIST = PICTURE_LIST;
        }

        /**
         * One attached picture. CODE is a String here, while DataBean.CODE is an int.
         */
        public static class PICTURELISTBean {

            private String CODE;
            /**
             * A path relative to the upload folder rather than a full address, because
             * ComplaintInfo puts its base address in front before loading it.
             */
            private String PATH;

            public String getPATH() {
                return PATH;
            }

            public void setPATH(String PATH) {
                this.PATH = PATH;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }
        }
    }
}
