package com.zaldavan.utils;

import android.content.pm.PackageManager;

import com.zaldavan.core.ApplicationController;

/**
 * Map app helpers.
 */
public class AMapUtil {

	/**
	 * Whether the app with this package name (e.g. com.autonavi.minimap) is installed.
	 */
	public static boolean isInstallByread(String packageName) {
		try {
			ApplicationController.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
