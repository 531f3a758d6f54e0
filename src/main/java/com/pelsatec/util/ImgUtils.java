package com.pelsatec.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the picture the gallery picked (the result intent's uri) as a Bitmap; null when it can't
 * be read.
 */
public class ImgUtils {

	/** Android 4.4 and later: the uri may be a document uri. */
	public static Bitmap handleImageOnKitKat(Activity activity, Intent data) {
		return decode(activity, data.getData());
	}

	public static Bitmap handleImageBeforeKitKat(Activity activity, Intent data) {
		return decode(activity, data.getData());
	}

	private static Bitmap decode(Activity activity, Uri uri) {
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
