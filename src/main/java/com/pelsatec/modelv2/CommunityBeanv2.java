/*
 * Mutable holder for one record of six values. Each value is stored and returned unchanged through
 * its getter and setter pair, with no validation or conversion. String fields read null until they
 * are set.
 */
package com.pelsatec.modelv2;

public class CommunityBeanv2 {

    private String POIID;
    /**
     * CODE is a primitive int, so a record that never had it set reads 0, not null, and callers
     * cannot tell the two apart.
     */
    private int CODE;
    private String CAR_PARK_NAME;
    private String ADDRESS;
    private String POSITION_X;
    private String POSITION_Y;

    public String getPOIID() {
        return POIID;
    }

    public void setPOIID(String POIID) {
        this.POIID = POIID;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getCAR_PARK_NAME() {
        return CAR_PARK_NAME;
    }

    public void setCAR_PARK_NAME(String CAR_PARK_NAME) {
        this.CAR_PARK_NAME = CAR_PARK_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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

}
