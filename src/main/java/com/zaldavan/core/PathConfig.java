package com.zaldavan.core;

/**
 * Values of the signed-in hub user, set at sign-in and on the home screen.
 */
public class PathConfig {
	/** Session key appended to hub requests; "" until signed in. */
	public static String clientkey = "";
	/** Comma-separated codes of the user's communities. */
	public static String commuintCode;
	public static String userPhone;
}
