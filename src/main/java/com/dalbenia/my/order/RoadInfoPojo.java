/*
 * Holds the reply of the road order detail request: RoadOrderInfo.getOrderInfo passes the response
 * body to fastjson's JSON.parseObject with this class, checks errcode, and only on 0 takes data
 * and copies its fields into the screen. The nested DataBean carries one order. Besides filling
 * the views, the whole DataBean is handed to the pay route when the user continues to payment.
 * Both classes are plain getter and setter holders with no checks, so a key missing from the reply
 * leaves a number at 0 and a reference at null.
 */
package com.dalbenia.my.order;

public class RoadInfoPojo {
    /**
     * RoadOrderInfo treats 0 as success; for any other value it leaves the screen unfilled and
     * shows no message.
     */
    private int errcode;
    /**
     * RoadOrderInfo does not read this, so a failed reply's text is not shown to the user.
     */
    private String errmsg;
    /**
     * Null when the reply carries no data object; getOrderInfo reads fields from it right after
     * seeing errcode 0, so a success reply is expected to include it.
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
     * One road parking order as sent by the server. RoadOrderInfo keeps the instance in its data
     * field, sends ORDER_NUMBER when posting a comment, and passes the whole object to the pay
     * route under the key roadInfo.
     */
    public static class DataBean {
        private int CODE;
        private String CREATED_DATE;
        private int CREATED_BY;
        /**
         * Typed Object, so it holds whatever value fastjson parses for the key, which may be null,
         * a string or a number. Code reading it has to check the type first.
         */
        private Object MODIFY_DATE;
        private int MODIFY_BY;
        private int FLAG_DISPLAY;
        private int FLAG_DEL;
        private int SORT;
        private String REMARK;
        /**
         * Shown in tvNum and sent as orderNumber when a comment is posted, so it has to be present
         * before the user submits a rating.
         */
        private String ORDER_NUMBER;
        private String PAY_NUMBER;
        private int IN_USER;
        private int OUT_USER;
        private int BU_USER;
        private int SIDE_CODE;
        private String PARK_NUMBER;
        private int PARKING_CODE;
        private int IMG;
        /**
         * Shown as received in tvPlate; no formatting or validation is applied.
         */
        private String PLATE;
        private int CODE_CAR_TYPE;
        /**
         * IN_TIME, OUT_TIME and STAY_TIME are kept as strings and shown unparsed, so the server
         * decides their format.
         */
        private String IN_TIME;
        private String OUT_TIME;
        /**
         * Typed Object like MODIFY_DATE, keeping whatever JSON value arrives without conversion.
         */
        private Object SELF_TIME;
        private String STAY_TIME;
        /**
         * ADVANCE_COUNT, SELF_COUNT and NEED_COUNT are carried along but not read by
         * RoadOrderInfo.
         */
        private double ADVANCE_COUNT;
        /**
         * Shown with two decimals and the unit 元, so 10.0 shows "10.00元". PRICE_COUNT minus
         * PAY_COUNT fills tvMoneyPayed, and the difference can go negative if PAY_COUNT is larger.
         */
        private double PRICE_COUNT;
        /**
         * Fills tvMoneyTodo with two decimals. It also acts as the subtrahend for tvMoneyPayed, so
         * both views change together when this value changes.
         */
        private double PAY_COUNT;
        private double SELF_COUNT;
        private double NEED_COUNT;
        private int PAY_TIME_TYPE;
        /**
         * RoadOrderInfo switches on this value. 25 shows 自主离场 and reveals linCoutinute. 26 and 43
         * offer 评价此次服务 unless an earlier comment reply set 查看评论, and show ivDone. 27 shows 去补缴.
         * Any other value leaves the action label untouched.
         */
        private int CODE_SIDEORDER_STATUS;
        private int IS_NOPAYING;
        /**
         * Shown in tvsideName as received.
         */
        private String SIDE_NAME;
        private int COMPANY_CODE;
        private String COMPANY_NAME;
        private int AREA_CODE;
        private String AREA_NAME;
        private int YTB_USER;
        private int FLAG_JIAOBIAO;
        private int PAY_TIMES;
        private int ORDER_TYPE;
        private String ACT_ID;
        /**
         * Text forms delivered alongside the numeric codes; the screen chooses its label from the
         * numeric CODE_SIDEORDER_STATUS, not from these strings.
         */
        private String CODE_CAR_TYPE_NAME;
        private String CODE_SIDEORDER_STATUS_NAME;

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

        public String getORDER_NUMBER() {
            return ORDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.ORDER_NUMBER = ORDER_NUMBER;
        }

        public String getPAY_NUMBER() {
            return PAY_NUMBER;
        }

        public void setPAY_NUMBER(String PAY_NUMBER) {
            this.PAY_NUMBER = PAY_NUMBER;
        }

        public int getIN_USER() {
            return IN_USER;
        }

        public void setIN_USER(int IN_USER) {
            this.IN_USER = IN_USER;
        }

        public int getOUT_USER() {
            return OUT_USER;
        }

        public void setOUT_USER(int OUT_USER) {
            this.OUT_USER = OUT_USER;
        }

        public int getBU_USER() {
            return BU_USER;
        }

        public void setBU_USER(int BU_USER) {
            this.BU_USER = BU_USER;
        }

        public int getSIDE_CODE() {
            return SIDE_CODE;
        }

        public void setSIDE_CODE(int SIDE_CODE) {
            this.SIDE_CODE = SIDE_CODE;
        }

        public String getPARK_NUMBER() {
            return PARK_NUMBER;
        }

        public void setPARK_NUMBER(String PARK_NUMBER) {
            this.PARK_NUMBER = PARK_NUMBER;
        }

        public int getPARKING_CODE() {
            return PARKING_CODE;
        }

        public void setPARKING_CODE(int PARKING_CODE) {
            this.PARKING_CODE = PARKING_CODE;
        }

        public int getIMG() {
            return IMG;
        }

        public void setIMG(int IMG) {
            this.IMG = IMG;
        }

        public String getPLATE() {
            return PLATE;
        }

        public void setPLATE(String PLATE) {
            this.PLATE = PLATE;
        }

        public int getCODE_CAR_TYPE() {
            return CODE_CAR_TYPE;
        }

        public void setCODE_CAR_TYPE(int CODE_CAR_TYPE) {
            this.CODE_CAR_TYPE = CODE_CAR_TYPE;
        }

        public String getIN_TIME() {
            return IN_TIME;
        }

        public void setIN_TIME(String IN_TIME) {
            this.IN_TIME = IN_TIME;
        }

        public String getOUT_TIME() {
            return OUT_TIME;
        }

        public void setOUT_TIME(String OUT_TIME) {
            this.OUT_TIME = OUT_TIME;
        }

        public Object getSELF_TIME() {
            return SELF_TIME;
        }

        public void setSELF_TIME(Object SELF_TIME) {
            this.SELF_TIME = SELF_TIME;
        }

        public String getSTAY_TIME() {
            return STAY_TIME;
        }

        public void setSTAY_TIME(String STAY_TIME) {
            this.STAY_TIME = STAY_TIME;
        }

        public double getADVANCE_COUNT() {
            return ADVANCE_COUNT;
        }

        public void setADVANCE_COUNT(double ADVANCE_COUNT) {
            this.ADVANCE_COUNT = ADVANCE_COUNT;
        }

        public double getPRICE_COUNT() {
            return PRICE_COUNT;
        }

        public void setPRICE_COUNT(double PRICE_COUNT) {
            this.PRICE_COUNT = PRICE_COUNT;
        }

        /**
         * The screen reads this twice, once for tvMoneyTodo and once to work out tvMoneyPayed.
         */
        public double getPAY_COUNT() {
            return PAY_COUNT;
        }

        public void setPAY_COUNT(double PAY_COUNT) {
            this.PAY_COUNT = PAY_COUNT;
        }

        public double getSELF_COUNT() {
            return SELF_COUNT;
        }

        public void setSELF_COUNT(double SELF_COUNT) {
            this.SELF_COUNT = SELF_COUNT;
        }

        public double getNEED_COUNT() {
            return NEED_COUNT;
        }

        public void setNEED_COUNT(double NEED_COUNT) {
            this.NEED_COUNT = NEED_COUNT;
        }

        public int getPAY_TIME_TYPE() {
            return PAY_TIME_TYPE;
        }

        public void setPAY_TIME_TYPE(int PAY_TIME_TYPE) {
            this.PAY_TIME_TYPE = PAY_TIME_TYPE;
        }

        /**
         * Read once per order reply to choose the action label, the ivDone tick and whether
         * linCoutinute is shown.
         */
        public int getCODE_SIDEORDER_STATUS() {
            return CODE_SIDEORDER_STATUS;
        }

        public void setCODE_SIDEORDER_STATUS(int CODE_SIDEORDER_STATUS) {
            this.CODE_SIDEORDER_STATUS = CODE_SIDEORDER_STATUS;
        }

        public int getIS_NOPAYING() {
            return IS_NOPAYING;
        }

        public void setIS_NOPAYING(int IS_NOPAYING) {
            this.IS_NOPAYING = IS_NOPAYING;
        }

        public String getSIDE_NAME() {
            return SIDE_NAME;
        }

        public void setSIDE_NAME(String SIDE_NAME) {
            this.SIDE_NAME = SIDE_NAME;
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

        public int getYTB_USER() {
            return YTB_USER;
        }

        public void setYTB_USER(int YTB_USER) {
            this.YTB_USER = YTB_USER;
        }

        public int getFLAG_JIAOBIAO() {
            return FLAG_JIAOBIAO;
        }

        public void setFLAG_JIAOBIAO(int FLAG_JIAOBIAO) {
            this.FLAG_JIAOBIAO = FLAG_JIAOBIAO;
        }

        public int getPAY_TIMES() {
            return PAY_TIMES;
        }

        public void setPAY_TIMES(int PAY_TIMES) {
            this.PAY_TIMES = PAY_TIMES;
        }

        public int getORDER_TYPE() {
            return ORDER_TYPE;
        }

        public void setORDER_TYPE(int ORDER_TYPE) {
            this.ORDER_TYPE = ORDER_TYPE;
        }

        public String getACT_ID() {
            return ACT_ID;
        }

        public void setACT_ID(String ACT_ID) {
            this.ACT_ID = ACT_ID;
        }

        public String getCODE_CAR_TYPE_NAME() {
            return CODE_CAR_TYPE_NAME;
        }

        public void setCODE_CAR_TYPE_NAME(String CODE_CAR_TYPE_NAME) {
            this.CODE_CAR_TYPE_NAME = CODE_CAR_TYPE_NAME;
        }

        /**
         * Not read by RoadOrderInfo; changing the text here does not change the action label.
         */
        public String getCODE_SIDEORDER_STATUS_NAME() {
            return CODE_SIDEORDER_STATUS_NAME;
        }

        public void setCODE_SIDEORDER_STATUS_NAME(String CODE_SIDEORDER_STATUS_NAME) {
            this.CODE_SIDEORDER_STATUS_NAME = CODE_SIDEORDER_STATUS_NAME;
        }
    }
}
