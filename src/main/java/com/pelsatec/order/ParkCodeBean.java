/*
 * Holds an order code and a park code; note that the constructor takes the park code first, then
 * the order code.
 */
package com.pelsatec.order;

public class ParkCodeBean {
    String ordercode;
    String parkcode;

    public String getParkcode() {
        return parkcode;
    }

    public void setParkcode(String parkcode) {
        this.parkcode = parkcode;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public ParkCodeBean(String parkcode, String ordercode) {
        this.parkcode = parkcode;
        this.ordercode = ordercode;
    }

}
