/*
 * Integer codes for kinds of parking space, numbered 0 to 3.
 */
package com.pelsatec.util;

public class Constants {
	
	
	/**0 私家车 ，1 商务车，2 路边停车 ，3 本校车位**/
	public static final int ParkingType_Private=0;
	public static final int ParkingType_Business=1;
	public static final int ParkingType_Road=2;
	public static final int ParkingType_Benxiao=3;    //本校的车位

}
