/*
 * Builds the offline map cache directory amapsdk/offlineMap under the external storage root,
 * creating each missing level, and returns its path with a trailing slash, or an empty string when
 * external storage is not mounted.
 */
package com.zaldavan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 离线
 */
public class OffLineMapUtils {

    public static String getSdCacheDir(Context context) {
        String fileDir = "";
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            File amapsdk = new File(sdDir, "amapsdk");

            if (!amapsdk.exists()) {
                amapsdk.mkdir();
            }

            File offlineMap = new File(amapsdk, "offlineMap");
            if (!offlineMap.exists()) {
                offlineMap.mkdir();
            }

            fileDir = offlineMap.toString()+ "/";
        }
        return fileDir;
    }
}
