/*
 * Mutable holder that pairs a boolean status and an untyped payFlag with a list of InfoBean rows.
 * Setters store exactly what they receive and getters hand it back. The list passed to setInfo is
 * the same object later returned by getInfo, so a caller's later edits to that list show through
 * here. Every row value is a String, so nothing in this file parses numbers or times.
 */
package com.pelsatec.modelv2;

import java.util.List;

public class HomePlatgOrderBean {

    private boolean status;
    /**
     * Declared as Object, so any value can be stored; callers must check its runtime type before
     * casting it.
     */
    private Object payFlag;
    private List<InfoBean> info;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Object getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Object payFlag) {
        this.payFlag = payFlag;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One row of the info list. All ten fields are Strings, including MONEY, INTIME and OUTTIME,
     * so any arithmetic, parsing or ordering on them is left to the caller. Any field not set
     * reads as null.
     */
    public static class InfoBean {

        private String INTIME;
        private String MONEY;
        private String PLATE;
        private String OUTTIME;
        private String STATUS;
        private String CODE_STATUS;
        private String TYPE;
        private String NUMBER;
        private String CODE;
        private String NAME;

        public String getINTIME() {
            return INTIME;
        }

        public void setINTIME(String INTIME) {
            this.INTIME = INTIME;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMONEY() {
            return MONEY;
        }

        public void setMONEY(String MONEY) {
            this.MONEY = MONEY;
        }

        public String getPLATE() {
            return PLATE;
        }

        public void setPLATE(String PLATE) {
            this.PLATE = PLATE;
        }

        public String getOUTTIME() {
            return OUTTIME;
        }

        public void setOUTTIME(String OUTTIME) {
            this.OUTTIME = OUTTIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCODE_STATUS() {
            return CODE_STATUS;
        }

        public void setCODE_STATUS(String CODE_STATUS) {
            this.CODE_STATUS = CODE_STATUS;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getNUMBER() {
            return NUMBER;
        }

        public void setNUMBER(String NUMBER) {
            this.NUMBER = NUMBER;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }
    }
}
