/*
 * Carries one page of shared-parking orders together with the server time of the reply. Each order
 * keeps its codes, prices and times as Strings. One field holds the space details as embedded JSON
 * text, which must be parsed separately. The reservation countdown combines timestamp from the top
 * level with createdTime and reserveTime from each record.
 */
package com.dalbenia.main.tingche;

import java.util.List;

/**
 * Reply of API.apiParkingSharingOrderPage: shared-parking orders, paged in data.records.
 */
public class ParkingShareOrderListBean {

    /**
     * The status code is text, so compare it with equals.
     */
    private String httpCode;
    /**
     * Server time in epoch milliseconds; the reservation countdown runs against it.
     */
    private String timestamp;
    /**
     * Both data and its records can be null, so getData().getRecords() needs each level checked.
     */
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order. Codes are text: orderRentType "1" hourly / "2" monthly, orderStatus "3"
         * cancelled / "10" open / "11" done, parkingCarWhere "0" not in / "1" parked / "2" left,
         * defrayalStatus "0" unpaid / "1" paid. Times are epoch milliseconds as text.
         */
        public static class RecordsBean {

            private String id;
            private String communityName;
            private String plateNumber;
            /**
             * rentPrice and rentAllPriceReal are amounts stored as text. Parse them with
             * BigDecimal so fractions stay exact.
             */
            private String rentPrice;
            private String rentAllPriceReal;
            /**
             * The codes are text, so compare them with a literal first, as in
             * "10".equals(orderStatus). Comparing them as integers would need parsing first.
             */
            private String orderRentType;
            private String orderStatus;
            private String parkingCarWhere;
            private String defrayalStatus;
            /**
             * Parse each time field with Long.parseLong before comparing. As strings, "999" sorts
             * after "1000", so string order matches numeric order only when the lengths are equal.
             */
            private String intTime;
            private String outTime;
            private String beginTime;
            private String overDate;
            /**
             * Worked example: createdTime "1000000" and reserveTime "15" give a hold end of
             * 1000000 + 15 × 60000 = 1900000 ms. Against a timestamp of "1300000", the remaining
             * time is 600000 ms, which is 10 minutes.
             */
            private String createdTime;
            /**
             * Minutes the space is held after createdTime.
             */
            private String reserveTime;
            /**
             * The count is text, so parse it with Integer.parseInt before any arithmetic.
             */
            private String rentCount;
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

            public String getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(String rentPrice) {
                this.rentPrice = rentPrice;
            }

            public String getRentAllPriceReal() {
                return rentAllPriceReal;
            }

            public void setRentAllPriceReal(String rentAllPriceReal) {
                this.rentAllPriceReal = rentAllPriceReal;
            }

            public String getOrderRentType() {
                return orderRentType;
            }

            public void setOrderRentType(String orderRentType) {
                this.orderRentType = orderRentType;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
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

            public String getOverDate() {
                return overDate;
            }

            public void setOverDate(String overDate) {
                this.overDate = overDate;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getReserveTime() {
                return reserveTime;
            }

            public void setReserveTime(String reserveTime) {
                this.reserveTime = reserveTime;
            }

            public String getRentCount() {
                return rentCount;
            }

            public void setRentCount(String rentCount) {
                this.rentCount = rentCount;
            }

            /**
             * The getter returns the raw JSON string. Check it for null, then deserialize it into
             * ParkingInfoInOrderInfo to read the space.
             */
            public String getParkingSharingInfo() {
                return parkingSharingInfo;
            }

            public void setParkingSharingInfo(String parkingSharingInfo) {
                this.parkingSharingInfo = parkingSharingInfo;
            }
        }
    }
}
