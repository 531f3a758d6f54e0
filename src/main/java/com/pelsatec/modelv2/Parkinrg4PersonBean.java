/*
 * Mutable holder for one record. It has position, address, community and park-number Strings,
 * begin and end date Strings, ALLOW_HOUR and ALLOW_MONTH ints, and PRICE_HOUR and PRICE_MONTH
 * doubles. It also has a TIMESET list of TIMESETBean entries, each with a WEEK, START_TIME and
 * END_TIME String. No method computes or checks anything: setters store, getters return, and the
 * TIMESET list is shared by reference. Dates and times stay unparsed Strings.
 */
package com.pelsatec.modelv2;

import java.util.List;

public class Parkinrg4PersonBean {

    /**
     * CODE is an int that reads 0 when unset. It matches CommunityBeanv2.CODE in type, so values
     * pass between the two without conversion.
     */
    private int CODE;
    private String POSITION_X;
    private String POSITION_Y;
    private String PARK_ADDRESS;
    private String ADDRESS;
    private String COMMUNITY_ID;
    private String PARK_NUMBER;
    private String BEGIN_DATE;
    private String END_DATE;
    /**
     * ALLOW_HOUR and ALLOW_MONTH are ints, not booleans, so callers compare them as numbers; both
     * read 0 when unset.
     */
    private int ALLOW_HOUR;
    private int ALLOW_MONTH;
    /**
     * Prices are binary doubles, so sums can pick up rounding error; for example 0.1 + 0.2 gives
     * 0.30000000000000004. Exact decimal arithmetic needs a conversion such as new
     * BigDecimal(String.valueOf(price)).
     */
    private double PRICE_HOUR;
    private double PRICE_MONTH;
    /**
     * DISTANCE is a String here but an int in MiaobianBean's BaseBean, so moving a value from one
     * to the other needs parsing or formatting.
     */
    private String DISTANCE;
    private String STAR;
    /**
     * The outer END_TIME and each TIMESETBean's END_TIME are separate fields with the same name;
     * setting one does not change the other.
     */
    private String END_TIME;
    private List<TIMESETBean> TIMESET;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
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

    public String getPARK_ADDRESS() {
        return PARK_ADDRESS;
    }

    public void setPARK_ADDRESS(String PARK_ADDRESS) {
        this.PARK_ADDRESS = PARK_ADDRESS;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCOMMUNITY_ID() {
        return COMMUNITY_ID;
    }

    public void setCOMMUNITY_ID(String COMMUNITY_ID) {
        this.COMMUNITY_ID = COMMUNITY_ID;
    }

    public String getPARK_NUMBER() {
        return PARK_NUMBER;
    }

    public void setPARK_NUMBER(String PARK_NUMBER) {
        this.PARK_NUMBER = PARK_NUMBER;
    }

    public String getBEGIN_DATE() {
        return BEGIN_DATE;
    }

    public void setBEGIN_DATE(String BEGIN_DATE) {
        this.BEGIN_DATE = BEGIN_DATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public int getALLOW_HOUR() {
        return ALLOW_HOUR;
    }

    public void setALLOW_HOUR(int ALLOW_HOUR) {
        this.ALLOW_HOUR = ALLOW_HOUR;
    }

    public int getALLOW_MONTH() {
        return ALLOW_MONTH;
    }

    public void setALLOW_MONTH(int ALLOW_MONTH) {
        this.ALLOW_MONTH = ALLOW_MONTH;
    }

    public double getPRICE_HOUR() {
        return PRICE_HOUR;
    }

    public void setPRICE_HOUR(double PRICE_HOUR) {
        this.PRICE_HOUR = PRICE_HOUR;
    }

    public double getPRICE_MONTH() {
        return PRICE_MONTH;
    }

    public void setPRICE_MONTH(double PRICE_MONTH) {
        this.PRICE_MONTH = PRICE_MONTH;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getSTAR() {
        return STAR;
    }

    public void setSTAR(String STAR) {
        this.STAR = STAR;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public List<TIMESETBean> getTIMESET() {
        return TIMESET;
    }

    public void setTIMESET(List<TIMESETBean> TIMESET) {
        this.TIMESET = TIMESET;
    }

    /**
     * One entry of TIMESET. WEEK, START_TIME and END_TIME are all unchecked Strings, so nothing
     * here requires START_TIME to come before END_TIME.
     */
    public static class TIMESETBean {

        private String END_TIME;
        private String START_TIME;
        private String WEEK;

        public String getWEEK() {
            return WEEK;
        }

        public void setWEEK(String WEEK) {
            this.WEEK = WEEK;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }
    }
}
