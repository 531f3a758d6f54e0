package com.zaldavan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Camera picture helpers.
 */
public class CameraUtil {

	/**
	 * Decodes the picture at path scaled down to at most about 800x480, null if it is no picture.
	 */
	public static Bitmap compressImageFromFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int size = 1;
		while (options.outWidth / (size * 2) >= 480 && options.outHeight / (size * 2) >= 480) {
			size *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = size;
		return BitmapFactory.decodeFile(path, options);
	}
}
