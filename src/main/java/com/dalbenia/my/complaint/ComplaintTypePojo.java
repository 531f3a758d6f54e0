/*
 * Bean for one complaint type entry, filled through setters. ComplaintSubmit parses a JSON array
 * into these beans, shows NAME_C as the choice label, and sends CODE as CODE_WORKORDER_TYPE.
 */
package com.dalbenia.my.complaint;

public class ComplaintTypePojo {

    /**
     * ComplaintSubmit sends this as a string after a choice, so 3 becomes "3". It defaults to 0 if
     * never set.
     */
    private int CODE;
    /**
     * CREATED_DATE is an Object while MODIFY_DATE is a String; each is held as given, without
     * conversion.
     */
    private Object CREATED_DATE;
    private int CREATED_BY;
    private String MODIFY_DATE;
    private int MODIFY_BY;
    private int FLAG_DEL;
    private int SORT;
    private String REMARK;
    private String NAME;
    /**
     * Label shown in the sheet and in tvType. ComplaintSubmit copies it into typeNames in list
     * order, so label order matches list order.
     */
    private String NAME_C;
    private int SYS_DIC_CODE;
    /**
     * PARENT_CODE and SYS_DIC_CODE are plain ints defaulting to 0, and ComplaintSubmit does not
     * read them.
     */
    private int PARENT_CODE;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public Object getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(Object CREATED_DATE) {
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

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNAME_C() {
        return NAME_C;
    }

    public void setNAME_C(String NAME_C) {
        this.NAME_C = NAME_C;
    }

    public int getSYS_DIC_CODE() {
        return SYS_DIC_CODE;
    }

    public void setSYS_DIC_CODE(int SYS_DIC_CODE) {
        this.SYS_DIC_CODE = SYS_DIC_CODE;
    }

    public int getPARENT_CODE() {
        return PARENT_CODE;
    }

    public void setPARENT_CODE(int PARENT_CODE) {
        this.PARENT_CODE = PARENT_CODE;
    }
}
