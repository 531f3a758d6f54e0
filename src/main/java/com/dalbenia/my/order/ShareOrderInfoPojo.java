/*
 * Holds one order exactly as the reply delivers it, every value as text, so callers parse numbers,
 * times and the nested JSON themselves. The outer httpCode and data wrap a single DataBean, not a
 * page of records. Getters return the stored strings unchanged, and any field the reply omits
 * stays null.
 */
package com.dalbenia.my.order;

/**
 * Reply of API.apiParkingOrderDetail: one shared-parking order (ShareOrderInfo, PayMain).
 */
public class ShareOrderInfoPojo {

    /**
     * Call status as text; compare it with equals.
     */
    private String httpCode;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Codes as in ParkingShareOrderListBean; times are epoch milliseconds as text, intTime/outTime
     * null until the car came in/left.
     */
    public static class DataBean {

        /**
         * Order id kept as text, not as a number.
         */
        private String id;
        private String communityName;
        private String plateNumber;
        /**
         * Status, rent type, car position and payment status are codes kept as text, so branch on
         * them with string equality rather than by parsing.
         */
        private String orderStatus;
        private String orderRentType;
        private String parkingCarWhere;
        private String defrayalStatus;
        /**
         * Guard against null before turning it into a date: Long.parseLong throws
         * NumberFormatException on null.
         */
        private String intTime;
        /**
         * Needs the same null guard as intTime before parsing.
         */
        private String outTime;
        /**
         * Parsed the same way as intTime, with Long.parseLong and then new Date(ms).
         */
        private String beginTime;
        /**
         * Count kept as text; Integer.parseInt turns it into a number and throws on null or
         * non-digits.
         */
        private String rentCount;
        /**
         * The price fields are text. To add or compare them, parse them first, for example with
         * new BigDecimal, which avoids floating-point rounding; it throws on null.
         */
        private String rentOrderPriceReal;
        private String rentAfterPriceReal;
        /**
         * The amount to pay.
         */
        private String rentAllPriceReal;
        /**
         * JSON {parkingSharing: the shared space}.
         */
        private String parkingSharingInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderRentType() {
            return orderRentType;
        }

        public void setOrderRentType(String orderRentType) {
            this.orderRentType = orderRentType;
        }

        public String getParkingCarWhere() {
            return parkingCarWhere;
        }

        public void setParkingCarWhere(String parkingCarWhere) {
            this.parkingCarWhere = parkingCarWhere;
        }

        public String getDefrayalStatus() {
            return defrayalStatus;
        }

        public void setDefrayalStatus(String defrayalStatus) {
            this.defrayalStatus = defrayalStatus;
        }

        public String getIntTime() {
            return intTime;
        }

        public void setIntTime(String intTime) {
            this.intTime = intTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getRentCount() {
            return rentCount;
        }

        public void setRentCount(String rentCount) {
            this.rentCount = rentCount;
        }

        public String getRentOrderPriceReal() {
            return rentOrderPriceReal;
        }

        public void setRentOrderPriceReal(String rentOrderPriceReal) {
            this.rentOrderPriceReal = rentOrderPriceReal;
        }

        public String getRentAfterPriceReal() {
            return rentAfterPriceReal;
        }

        public void setRentAfterPriceReal(String rentAfterPriceReal) {
            this.rentAfterPriceReal = rentAfterPriceReal;
        }

        public String getRentAllPriceReal() {
            return rentAllPriceReal;
        }

        public void setRentAllPriceReal(String rentAllPriceReal) {
            this.rentAllPriceReal = rentAllPriceReal;
        }

        /**
         * Returns the raw JSON string; a second parse is needed to reach the space inside it.
         */
        public String getParkingSharingInfo() {
            return parkingSharingInfo;
        }

        public void setParkingSharingInfo(String parkingSharingInfo) {
            this.parkingSharingInfo = parkingSharingInfo;
        }
    }
}
