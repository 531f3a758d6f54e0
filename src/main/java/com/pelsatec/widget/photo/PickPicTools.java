/*
 * Keeps one shared static list of picked picture paths and a count of picks left out of three,
 * recalculated on each add and reset by clear.
 */
package com.pelsatec.widget.photo;

import java.util.ArrayList;
import java.util.List;

public class PickPicTools {
	public static List<String> path = new ArrayList<String>();
	public static int pickPiceNumber = 3;

	public static List<String> AddPic(String string) {
		path.add(string);
		pickPiceNumber = 3 - path.size();
		return path;
	}

	public static void clear() {
		pickPiceNumber = 3;
		path.clear();
	}
}
