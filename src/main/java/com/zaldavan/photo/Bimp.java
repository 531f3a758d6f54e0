package com.zaldavan.photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen so far.
 */
public class Bimp {
	public static List<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
