/*
 * Lets the user pick an installed map app and sends it a navigation intent to a given point. goNav
 * builds parallel lists of package names and button labels from isInstalled checks. It shows the
 * labels in an ActionSheet and maps the tapped index back to a package, which decides that app's
 * URI scheme.
 */
package com.simascaffold.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.baoyz.actionsheet.ActionSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation to a point with one of the installed map apps.
 */
public class MapNavigationUtil {

    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    /**
     * Offers the installed map apps (高德地图, 百度地图) and starts navigation to lat/lon (GCJ-02) in
     * the one picked; without any it says so.
     */
    public static void goNav(final Activity activity, FragmentManager fragmentManager, final String lat, final String lon) {
        // packages and names are filled in step, so an ActionSheet button index points at the same
        // position in packages.
        final List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (isInstalled(activity, AMAP)) {
            packages.add(AMAP);
            names.add("高德地图");
        }
        if (isInstalled(activity, BAIDU)) {
            packages.add(BAIDU);
            names.add("百度地图");
        }
        // With neither app installed, a warning toast is shown instead of the sheet.
        if (packages.isEmpty()) {
            LightToasty.warning(activity, "未安装地图软件");
            return;
        }
        ActionSheet.createBuilder(activity, fragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(names.toArray(new String[0]))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        String uri;
                        // Any package other than AMAP can only be BAIDU here; Baidu's URI takes
                        // lat,lon as one location value plus coord_type=gcj02.
                        if (packages.get(index).equals(AMAP)) {
                            uri = "androidamap://navi?sourceApplication=" + activity.getPackageName()
                                    + "&lat=" + lat + "&lon=" + lon + "&dev=0&style=2";
                        } else {
                            uri = "baidumap://map/navi?location=" + lat + "," + lon + "&coord_type=gcj02";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // setPackage makes the chosen app handle the VIEW intent, rather than any
                        // other app registered for the same scheme.
                        intent.setPackage(packages.get(index));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which gives
     * false.
     */
    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
