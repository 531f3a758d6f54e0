/*
 * Holds a park code paired with an order code, and the constructor takes the park code first.
 */
package com.pelsatec.accountbook;

public class ParkCodeBean {
	String ordercode ;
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
	
	public ParkCodeBean(String parkCode, String orderCode) {
		parkcode=parkCode;
		ordercode=orderCode;
	}
}
