/*
 * A plain carrier of public string fields with no checks or logic; every field stays null until a
 * caller sets it.
 */
package com.pelsatec.submit;

/**
 * The first publish step's values, handed to SubmitParkStep03.
 */
public class ParkInfoBean {
	public String Address;
	public String positionX;
	public String positionY;
	public String ParkAddress;
	public String CarParkCode;
	public String Garage;
	public String ParkNumber;
	public String Plate;
	public String CodePosition;
	public String parkingLockCode;
	public String PARK_LAYER;
	public String PARK_DITU_ID;
}
