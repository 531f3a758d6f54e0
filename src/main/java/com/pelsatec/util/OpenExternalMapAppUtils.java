/*
 * Shows a chooser of the map apps the caller reports as installed. On a pick, it starts that app's
 * driving route to the given point through a deep-link intent limited to the app's package. The
 * boolean flags only decide which labels appear; the label text then picks the URI scheme.
 */
package com.pelsatec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Opens route planning to a point (AMap coordinates) in an installed map app: a dialog offers the
 * apps the caller found installed.
 */
public class OpenExternalMapAppUtils {

	public static void showDialog(final Activity activity, boolean baidu, boolean amap, final String lon,
			final String lat, final String name) {
		// Baidu is added first when present, so the dialog index which refers to this list, not to
		// a fixed app.
		final ArrayList<String> apps = new ArrayList<String>();
		if (baidu) apps.add("百度地图");
		if (amap) apps.add("高德地图");
		new AlertDialog.Builder(activity).setTitle("选择导航软件")
				.setItems(apps.toArray(new String[apps.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						if (apps.get(which).equals("百度地图")) {
							// Baidu takes latitude before longitude and is told the point is
							// gcj02, the system AMap coordinates use, so no conversion happens
							// here.
							intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon
									+ "|name:" + name + "&coord_type=gcj02&mode=driving"));
							intent.setPackage("com.baidu.BaiduMap");
						} else {
							intent.setData(Uri.parse("androidamap://route?sourceApplication=" + activity.getPackageName()
									+ "&dlat=" + lat + "&dlon=" + lon + "&dname=" + name + "&dev=0&t=0"));
							intent.setPackage("com.autonavi.minimap");
						}
						// With a package set, startActivity throws ActivityNotFoundException when
						// that app is absent, so the caller's flags must match what is installed.
						activity.startActivity(intent);
					}
				}).setNegativeButton("取消", null).show();
	}
}
