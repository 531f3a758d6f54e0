package com.zaldavan.utils;

import com.zaldavan.core.PathConfig;

/**
 * Text helpers of the hub.
 */
public class MyTextUtils {

	/**
	 * True for null and ""; spaces count as text.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Adds the session key to a URL without a query.
	 */
	public static String urlPlusFoot(String url) {
		return url + "?clientkey=" + PathConfig.clientkey;
	}

	/**
	 * Adds the session key to a URL that already has a query.
	 */
	public static String urlPlusAndFoot(String url) {
		return url + "&clientkey=" + PathConfig.clientkey;
	}

	/**
	 * Removes all whitespace.
	 */
	public static String noSpace(String str) {
		return str.replaceAll("\\s", "");
	}
}
