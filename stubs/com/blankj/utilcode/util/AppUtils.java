// Stand-in for blankj utilcode's AppUtils (served only AndroidX-based; see Utils): the app's versionName, read through the
// application Utils.init keeps.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    /** "" when the package has no versionName. */
    public static String getAppVersionName() {
        try {
            String name = Utils.app.getPackageManager().getPackageInfo(Utils.app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
