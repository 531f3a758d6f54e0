/*
 * Constants for the Bluetooth LE link and for a product-info server: the service and
 * characteristic UUID strings, the connection-state codes, and the server path, host and port.
 */
package com.px.config;

public class GlobalConfigData {
	/************ble config**************/
	public final static String SERVICE_UUID_KEY_DATA = "0000fff0-0000-1000-8000-00805f9b34fb";
	public final static String READ_UUID_KEY_DATA = "0000fff7-0000-1000-8000-00805f9b34fb";
	public final static String WRITE_CMD_UUID_KEY_DATA = "0000fff6-0000-1000-8000-00805f9b34fb";
	/**
	 * The standard Client Characteristic Configuration descriptor (0x2902), through which a client
	 * turns notifications on.
	 */
	public final static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	/**
	 * The three state codes rise from 0 to 2 in connection order.
	 */
	public final static int STATE_DISCONNECTED = 0;
	public final static int STATE_CONNECTING = 1;
	public final static int STATE_CONNECTED = 2;
	
	/************product config**************/
	public final static String PX_PROD_INFO_URL = "/FTDiscuz/product_info_post";
	public final static String PX_PROD_FD_SERVER = "203.0.113.10";
	public final static int PX_PROD_FD_SERVER_PORT = 8080;
}
