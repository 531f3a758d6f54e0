/*
 * Plain mutable beans for a nested reply. At the top is a status pair (errcode, errmsg) and a
 * DataBean, which holds a total count and a list of RowsBean records; each record can hold a list
 * of PICTURELISTBean entries, each with a code and a path. Every class has only the implicit
 * no-argument constructor, private fields, and one getter and setter per field, so an instance is
 * filled by calling setters after construction. Nothing here checks or derives a value: int fields
 * read 0 and object fields read null until their setter runs. Setters store the reference they are
 * given, so a list is shared with whoever passed it in.
 */
package com.dalbenia.my.complaint;

import java.util.List;

public class ComplaintPojo {

    /**
     * Defaults to 0 when never set, so a fresh instance cannot be told apart from one whose setter
     * received 0.
     */
    private int errcode;
    /**
     * Message text paired with errcode; it is null until setErrmsg is called.
     */
    private String errmsg;
    /**
     * Nested payload that stays null when never set, so a caller of getData must check for null
     * before reading total or rows.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without any ComplaintPojo instance and used on its
     * own.
     */
    public static class DataBean {

        /**
         * Count held separately from rows. Nothing here keeps it equal to rows.size(), so the two
         * can differ, for example a total of 25 with a rows list of 10.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list itself, so adding to that list afterwards changes what getRows
         * returns. Passing null makes getRows return null.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record of the reply. Field names keep their upper-case spelling, and each getter and
         * setter repeats it after get or set, as in getCODE and setCODE.
         */
        public static class RowsBean {

            /**
             * int codes default to 0, so a record whose code was never set reads the same as one
             * set to 0.
             */
            private int CODE;
            /**
             * CREATED_DATE is kept as a String while MODIFY_DATE below is an Object; neither is
             * parsed into a date type in this class.
             */
            private String CREATED_DATE;
            private int CREATED_BY;
            /**
             * Declared as Object, so any value, including null, is held and returned as given. A
             * caller must check the runtime type before casting.
             */
            private Object MODIFY_DATE;
            private int MODIFY_BY;
            private int FLAG_DISPLAY;
            private int FLAG_DEL;
            private int SORT;
            private String REMARK;
            private int USER_CODE;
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
             * SECTION_CODE is a String, unlike the other code fields of this class, which are int,
             * so a section code compares as text.
             */
            private String SECTION_CODE;
            private String SECTION_NAME;
            private int SITE_CODE;
            private String SITE_NAME;
            private int SIDE_CODE;
            private String SIDE_NAME;
            private int AREA_CODE;
            private String AREA_NAME;
            /**
             * PICTURE is an int separate from PICTURE_LIST; nothing here ties its value to the
             * size or contents of that list.
             */
            private int PICTURE;
            /**
             * IS_SOLVE is an int, not a boolean, so any value can be stored; this class gives no
             * meaning to particular values.
             */
            private int IS_SOLVE;
            private String REPLY;
            /**
             * The name strings are held apart from their matching codes: setting
             * CODE_WORKORDER_TYPE does not update CODE_WORKORDER_TYPE_NAME, and the reverse holds
             * too.
             */
            private String CODE_WORKORDER_TYPE_NAME;
            private String CODE_WORKORDER_FROM_NAME;
            /**
             * Null until setPICTURE_LIST runs. An empty list and null are distinct states, and a
             * reader of getPICTURE_LIST must handle both.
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

            public int getUSER_CODE() {
                return USER_CODE;
            }

            public void setUSER_CODE(int USER_CODE) {
                this.USER_CODE = USER_CODE;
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

            public String getCODE_WORKORDER_FROM_NAME() {
                return CODE_WORKORDER_FROM_NAME;
            }

            public void setCODE_WORKORDER_FROM_NAME(String CODE_WORKORDER_FROM_NAME) {
                this.CODE_WORKORDER_FROM_NAME = CODE_WORKORDER_FROM_NAME;
            }

            public List<PICTURELISTBean> getPICTURE_LIST() {
                return PICTURE_LIST;
            }

            /**
             * Keeps the given list by reference, so later changes the caller makes to it show
             * through getPICTURE_LIST.
             */
            public void setPICTURE_LIST(List<PICTURELISTBean> PICTURE_LIST) {
                this.PICTURE_LIST = PICTURE_LIST;
            }

            /**
             * Static nested class for one picture entry; CODE is an int defaulting to 0 and PATH a
             * String defaulting to null.
             */
            public static class PICTURELISTBean {

                private int CODE;
                private String PATH;

                public int getCODE() {
                    return CODE;
                }

                public void setCODE(int CODE) {
                    this.CODE = CODE;
                }

                public String getPATH() {
                    return PATH;
                }

                /**
                 * PATH is stored as given, with no trimming and no check of its form.
                 */
                public void setPATH(String PATH) {
                    this.PATH = PATH;
                }
            }
        }
    }
}
