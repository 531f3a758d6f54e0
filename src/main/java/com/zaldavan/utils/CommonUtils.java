package com.zaldavan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information.
 */
public class CommonUtils {

	/**
	 * The app's versionName, "" if it cannot be read.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
