/*
 * Writes bitmaps as JPEG files into a yunt folder on external storage, creating the folder when
 * needed.
 */
package com.zaldavan.photo;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures under yunt/ on external storage.
 */
public class FileUtils {

	public static String SDPATH = Environment.getExternalStorageDirectory() + "/yunt/";

	/**
	 * Writes the bitmap as SDPATH + name + ".JPEG".
	 */
	public static void saveBitmap(Bitmap bm, String picName) {
		try {
			File dir = new File(SDPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			FileOutputStream out = new FileOutputStream(new File(dir, picName + ".JPEG"));
			// Quality is 90 of 100; an IOException is only printed, so callers are not told that a
			// save failed.
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
