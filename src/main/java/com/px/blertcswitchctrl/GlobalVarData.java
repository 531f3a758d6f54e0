/*
 * Process-wide static state shared by the app: setting names, runtime settings with defaults,
 * Bluetooth LE connection and device data, and the current mission. Two helpers read and write
 * settings through the SystemConfigDB held in gConfigDB. That field starts null, so both helpers
 * return false until it is assigned. Every field is public and mutable, and this class does no
 * locking.
 */
package com.px.blertcswitchctrl;

import android.bluetooth.BluetoothGatt;
import android.database.Cursor;
import android.os.Handler;

import com.px.bean.RTCMission;
import com.px.bluetooth.le.BleDevInfo;
import com.px.config.GlobalConfigData;
import com.px.db.SystemConfigDB;

import java.util.ArrayList;
import java.util.List;

public class GlobalVarData {
	
	/***config name*****/
	public final static String BLUE_TOOTH_SCAN_SPAN_NAME = "BLUE_TOOTH_SCAN_SPAN";
	/**
	 * Each constant is a setting name; saveConfigData takes one as the configname key of a row.
	 */
	public final static String BLUE_TOOTH_SCAN_TIME_NAME = "BLUE_TOOTH_SCAN_TIME";
	public final static String AUTO_CTRL_DEV_NAME = "AUTO_CTRL_DEV";
	public final static String AUTO_CTRL_DISTANCE_NAME = "AUTO_CTRL_DISTANCE";
	public final static String ONE_MI_RSSI_NAME = "ONE_MI_RSSI"; 
	public final static String CONTROL_TIME_OUT_NAME = "CONTROL_TIME_OUT"; 
	public final static String REG_DEV_COUNT_NAME = "REG_DEV_COUNT";
	public final static String REG_OPER_HISTORY_NAME = "REG_OPER_HISTORY";
	public final static String AUTO_LOCK_CAR_NAME = "AUTO_LOCK_CAR";
	public final static String AUTO_LOCK_DELAY_NAME = "AUTO_LOCK_DELAY";
	public final static String AUTO_LOCK_DEV_ADDR_NAME = "AUTO_LOCK_DEV_ADDR";
	
	public final static String REG_DEV_NAME = "REG_DEV_NAME"; 
	public final static String REG_DEV_PASSWORD = "REG_DEV_PASSWORD"; 
	public final static String REG_DEV_ADDR = "REG_DEV_ADDR"; 
	public final static String REG_DEV_PICTURE = "DEV_PICTURE"; 
	
	public final static String REG_MAX_DISTANCE = "MAX_MILEAGE"; 
	public final static String REG_BATTERY_COUNT = "BATTERY_COUNT";
	public final static String REG_STANDARD_VOLTAGE = "STANDARD_VOLTAGE";
	public final static String REG_BATTERY_VOLTAGE = "BATTERY_VOLTAGE";
	public final static String REG_VOLTAGE_DEV_ADDR = "VOLTAGE_DEV_ADDR";
	public final static String DEVICE_PASSWORD_TOKEN_NAME = "DEVICE_PASSWORD_TOKEN";
	public final static String DEVICE_NAME_TOKEN_NAME = "DEVICE_NAME_TOKEN";
	public final static String REG_PRV_DEV_ADD = "CUR_BLE_DEV_ADDR"; 

	public static int BLUE_TOOTH_SCAN_SPAN = 20000;
	public static int BLUE_TOOTH_SCAN_TIME = 70000;
	
	/**
	 * Distinct message codes from 200 to 205, so a receiver can tell the kinds of Bluetooth event
	 * apart by number.
	 */
	public final static int MSG_BLE_DEV_CONNECT = 200;
	public final static int MSG_BLE_DEV_DISCONNECT = 201;
	public final static int MSG_BLE_DEV_LOCK = 202;
	public final static int MSG_BLE_DEV_UNLOCK = 203;
	public final static int MSG_BLE_DEV_STATE = 204;
	public final static int MSG_BLE_DEV_DATA = 205;
	
	
	public static boolean AUTO_CTRL_DEV = false;
	public static boolean REG_OPER_HISTORY = true;
	public static boolean AUTO_LOCK_CAR = false;
	public static int AUTO_CTRL_DISTANCE = 10;
	public static int ONE_MI_RSSI = 70;
	public static int CONTROL_TIME_OUT = 30000;
	//设备注册名
		
	public static String DEVICE_NAME_TOKEN = "PX";
	
	
	//注册的电池设备
	public static int REG_DEV_COUNT = 0;
	/**
	 * Starts null, so code that reads it must handle null until a list is assigned.
	 */
	public static List<BleDevInfo> gRegDevInfoList = null;
	public static double gStandardVoltage = 0.0;
	public static double gSingleBatteryVoltage = 0.0;
	public static int gnBatteryCount = 0;
	public static String gRegVoltageParamDevAddr = "";
	
	//////////当前天线下的所有设备///////////////
	public static List<BleDevInfo> gCurDevInfoList = null;
	/**
	 * Starts disconnected, using the state codes from GlobalConfigData (0, 1, 2).
	 */
	public static int mConnectionState = GlobalConfigData.STATE_DISCONNECTED;
	public static double gDevDistance = 1.0;
	public static String gSelectedDevAddr = null;
	public static String gDevReturnData = null;
	public static byte[] gCurCmdBuf = null;
	public static String gPrvOpenDevAddr = null;
	public static boolean gbFoundRegDev = false;
	
	
	public static BleDevInfo gCurDevInfo = null;
	

	
	
	public static float gCurVoltage = 0;
	public static float gCurTemperture = 0;
	public static int gCurEnergyPercent = 0;
	
	/**
	 * Starts at -1, which is outside any valid list index.
	 */
	public static int gCurSelectDevIndex = -1;

	public static BluetoothGatt gBuletoothGatt=null;
	public static Handler gBleCtrlHandler = null;
	
	public static String gNewDevName = null;
	public static String gCurDevName = "";
	public static String gCurPassword = "12345678";
	public static String gNewPassword = null;
	public static String gDevPicture = null;
	public static String gCurDevVersion = null;
	public static String gCurFirewareVersion = null;
	public static int    gMaxDistance = 50;
	public static int    gPowerCtrlDelay = 4;
	public static boolean gbScanActivityShow = false;
	public static int    gnAutoLockDelay = 0;
	public static String gAutoLockDevAddr = "";
	
	public static boolean gbLightCtrling = false;

	/**
	 * Stays null until assigned, and both config helpers check it first.
	 */
	public static SystemConfigDB gConfigDB=null;
	public static int gCurMissionId=0;
    public static RTCMission gCurMission=null;

    /**
     * Starts as an empty list, unlike the null device lists, so it can be added to straight away.
     */
    public static List<String> gDevParamList= new ArrayList<String>();
    
    /**
     * Walks every row of the config table from first to last. It returns true once gConfigDB is
     * set and the walk ends, and false if gConfigDB is null or anything throws.
     */
    public static boolean loadGlobalConfigData(){
	  try{
		if(GlobalVarData.gConfigDB != null){
		  // 查询已有的信息
		  Cursor cursor = GlobalVarData.gConfigDB.select();
		  // moveToFirst is false for an empty table, so zero rows skip the loop and still return
		  // true.
		  if( cursor != null && cursor.moveToFirst() ) {
			  do {
				  cursor.getString(SystemConfigDB.NAME_FIELD_INDEX);
				  cursor.getString(SystemConfigDB.VALUE_FIELD_INDEX);
			  }while( cursor.moveToNext() );
		  }
		 return true;
		}
	}catch ( Exception e )
	{
		return false;
	}
	  return false;
  }
  
  public static boolean saveAllConfigData(){
  	 return false;
	}
  
  
  /**
   * Upserts one setting by name and returns true if gConfigDB was set and no exception was thrown,
   * whether or not any row changed.
   */
  public static boolean saveConfigData(String strConfigName,String strConfigValue){
	 try{
		   	  if(GlobalVarData.gConfigDB != null){
		   	   // The order matters: update first changes any existing rows, then the insert runs
		   	   // only when no row has the name. For example, the first save of AUTO_LOCK_CAR=1
		   	   // updates nothing and inserts a row. A later save of 0 updates that row and inserts
		   	   // nothing.
		   	   GlobalVarData.gConfigDB.update(strConfigName, strConfigValue);
		   	   GlobalVarData.gConfigDB.makeConfigIfNotExist(strConfigName, strConfigValue);
		   	   return true;
		   	} 
	 }catch ( Exception e )
		{
		   return false;
		}
	 return false;
  }
}
