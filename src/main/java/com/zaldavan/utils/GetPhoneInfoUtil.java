/*
 * Collects device and network details: whether any network is active, the Wi-Fi IPv4 address as
 * dotted text, a public IP fetched by a Volley request on the app's shared queue, and the device
 * model with OS release. The helpers are independent; only GetNetIp keeps state, in the static IP
 * field its response listener writes.
 */
package com.zaldavan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zaldavan.core.ApplicationController;

import java.util.HashMap;
import java.util.Map;

public class GetPhoneInfoUtil {
	// 判断是否连接
	public static boolean checkEnable(Context context) {
		boolean enabled = false;
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		// True only when an active network exists and reports itself available; no active network
		// gives false.
		if (networkInfo != null && networkInfo.isAvailable()) {
			enabled = true;
		}
		return enabled;
	}

	/*
	 * 获取IP
	 */
	public static String int2ip(int ipInt) {
		// The int holds the first octet in its lowest byte, so bytes are read low to high:
		// 0x0100A8C0 gives C0, A8, 00, 01, that is 192.168.0.1.
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	public static String getLocalIpAddress(Context mContext) {
		String a_str = "";
		try {
			WifiManager wifiManager = (WifiManager) mContext
					.getSystemService(mContext.WIFI_SERVICE);
			WifiInfo wifiinfo = wifiManager.getConnectionInfo();
			int i_ip = wifiinfo.getIpAddress();

			a_str = int2ip(i_ip);

		} catch (Exception ex) {
			a_str = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
		}
		return a_str;
	}
	/**
	 * Set only by GetNetIp's listener after a response parses; a failed request, or a body without
	 * an ip key, leaves it as it was, initially null.
	 */
	public static String IP;
	public static String GetNetIp() {
		
		String url = "http://ip.chinaz.com/getip.aspx";

		StringRequest strRequest = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String strRes) {
						/**
						 * 判断请求数据是否为空
						 */
						if (!strRes.isEmpty()) {
							try {

								HashMap<String,Object> params=null;
								params=(HashMap<String, Object>) JSON.parseObject(strRes, new TypeReference<Map<String, Object>>() {
								});
								IP= params.get("ip").toString();

							} catch (Exception e) {

							}
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		ApplicationController.getInstance()
				.addToRequestQueue(strRequest);
		// The request runs asynchronously, so this returns whatever IP held at the time of the
		// call; this request's value reaches IP only once onResponse runs.
		return IP;
	}
	/**
	 * 获取设备信息
	 */
	public static String getDeviceName() {
		String temp = Build.MODEL + ","+ Build.VERSION.RELEASE;
		return MyTextUtils.noSpace(temp);
	}
}
