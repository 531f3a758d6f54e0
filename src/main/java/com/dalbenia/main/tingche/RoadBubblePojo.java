/*
 * Holds a response made of a numeric error code, a message and a list of DataBean records, each
 * record a flat set of int, String and double fields with a matching getter and setter. No method
 * does more than read or write its own field, so nothing here validates, converts or fills in
 * defaults. Unset ints read as 0, while unset strings and the list read as null. Callers reading
 * the list must check getData() for null before iterating.
 */
package com.dalbenia.main.tingche;

import java.util.List;

public class RoadBubblePojo {

    /**
     * Reads 0 both when never set and when set to 0, so this object alone cannot tell a missing
     * code from a zero code.
     */
    private int errcode;
    private String errmsg;

    /**
     * Stays null until setData is called, so an empty list and a missing list are different states
     * here.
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
     * Returns the stored reference itself, not a copy, so changes made through the returned list
     * show up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being a static nested type, a record holds no reference to an enclosing response and can be
     * created on its own.
     */
    public static class DataBean {
        /**
         * Each accessor repeats its field name verbatim after get or set, keeping the upper case
         * and underscores; for example, CODE pairs with getCODE and setCODE.
         */
        private int CODE;
        private String CREATED_DATE;
        private int CREATED_BY;
        private String MODIFY_DATE;
        private int MODIFY_BY;
        private int FLAG_DISPLAY;
        private int FLAG_DEL;
        private int SORT;
        private String NAME;
        /**
         * These are held as strings rather than numbers, and nothing here parses them. A caller
         * that needs arithmetic must convert them and handle text that is not numeric.
         */
        private String POSITION_X;
        private String POSITION_Y;
        private int ACTIVE_RANGE;
        private int ISENABLE_RANGE;
        private String ADDRESS;
        private String LINKMAN;
        private String PHONE;
        /**
         * TOTLE, USED and LASTED are three independent ints, and no code here keeps any relation
         * among them; for example, setting USED leaves LASTED unchanged.
         */
        private int TOTLE;
        private int USED;
        private int LASTED;
        /**
         * This is the only floating-point field, so it carries binary rounding; for example, 0.1
         * is stored only approximately.
         */
        private double REWARD;
        private String POSITION_LINE;
        private int STANDARD_CODE;
        private int COMPANY_CODE;
        private String COMPANY_NAME;
        /**
         * COMPANY_CODE and AREA_CODE are ints, but DEPART_CODE, SECTION_CODE and SITE_CODE are
         * strings, so comparing the latter takes equals rather than ==.
         */
        private String DEPART_CODE;
        private String DEPART_NAME;
        private String SECTION_CODE;
        private String SECTION_NAME;
        private String SITE_CODE;
        private String SITE_NAME;
        private int AREA_CODE;
        private String AREA_NAME;
        private int IS_SUBIMITWZ;
        private int CODE_SIDE_TYPE;
        private int NEAD_UPDATE;
        /**
         * Also a string, and nothing here computes or updates it from the position fields.
         */
        private String DISTANCE;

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

        public String getMODIFY_DATE() {
            return MODIFY_DATE;
        }

        public void setMODIFY_DATE(String MODIFY_DATE) {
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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPOSITION_X() {
            return POSITION_X;
        }

        public void setPOSITION_X(String POSITION_X) {
            this.POSITION_X = POSITION_X;
        }

        public String getPOSITION_Y() {
            return POSITION_Y;
        }

        public void setPOSITION_Y(String POSITION_Y) {
            this.POSITION_Y = POSITION_Y;
        }

        public int getACTIVE_RANGE() {
            return ACTIVE_RANGE;
        }

        public void setACTIVE_RANGE(int ACTIVE_RANGE) {
            this.ACTIVE_RANGE = ACTIVE_RANGE;
        }

        public int getISENABLE_RANGE() {
            return ISENABLE_RANGE;
        }

        public void setISENABLE_RANGE(int ISENABLE_RANGE) {
            this.ISENABLE_RANGE = ISENABLE_RANGE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public int getTOTLE() {
            return TOTLE;
        }

        public void setTOTLE(int TOTLE) {
            this.TOTLE = TOTLE;
        }

        public int getUSED() {
            return USED;
        }

        public void setUSED(int USED) {
            this.USED = USED;
        }

        public int getLASTED() {
            return LASTED;
        }

        public void setLASTED(int LASTED) {
            this.LASTED = LASTED;
        }

        public double  getREWARD() {
            return REWARD;
        }

        public void setREWARD(double REWARD) {
            this.REWARD = REWARD;
        }

        public String getPOSITION_LINE() {
            return POSITION_LINE;
        }

        public void setPOSITION_LINE(String POSITION_LINE) {
            this.POSITION_LINE = POSITION_LINE;
        }

        public int getSTANDARD_CODE() {
            return STANDARD_CODE;
        }

        public void setSTANDARD_CODE(int STANDARD_CODE) {
            this.STANDARD_CODE = STANDARD_CODE;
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

        public String getDEPART_CODE() {
            return DEPART_CODE;
        }

        public void setDEPART_CODE(String DEPART_CODE) {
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

        public String getSITE_CODE() {
            return SITE_CODE;
        }

        public void setSITE_CODE(String SITE_CODE) {
            this.SITE_CODE = SITE_CODE;
        }

        public String getSITE_NAME() {
            return SITE_NAME;
        }

        public void setSITE_NAME(String SITE_NAME) {
            this.SITE_NAME = SITE_NAME;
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

        public int getIS_SUBIMITWZ() {
            return IS_SUBIMITWZ;
        }

        public void setIS_SUBIMITWZ(int IS_SUBIMITWZ) {
            this.IS_SUBIMITWZ = IS_SUBIMITWZ;
        }

        public int getCODE_SIDE_TYPE() {
            return CODE_SIDE_TYPE;
        }

        public void setCODE_SIDE_TYPE(int CODE_SIDE_TYPE) {
            this.CODE_SIDE_TYPE = CODE_SIDE_TYPE;
        }

        public int getNEAD_UPDATE() {
            return NEAD_UPDATE;
        }

        public void setNEAD_UPDATE(int NEAD_UPDATE) {
            this.NEAD_UPDATE = NEAD_UPDATE;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

    }
}
