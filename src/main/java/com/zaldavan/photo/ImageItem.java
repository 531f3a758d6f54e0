package com.zaldavan.photo;

import android.graphics.Bitmap;

/**
 * A picture taken or picked for upload.
 */
public class ImageItem {
	private Bitmap bitmap;

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
