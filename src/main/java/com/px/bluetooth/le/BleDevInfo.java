package com.px.bluetooth.le;

/**
 * One Bluetooth LE device found by the scan: its advertised name, address and last signal strength.
 */
public class BleDevInfo {
	private String mDevName;
	private String mDevAddress;
	private int mRssi;

	public String getDevName() {
		return mDevName;
	}

	public void setDevName(String devName) {
		mDevName = devName;
	}

	public String getDevAddress() {
		return mDevAddress;
	}

	public void setDevAddress(String devAddress) {
		mDevAddress = devAddress;
	}

	public void setRssi(int rssi) {
		mRssi = rssi;
	}
}
