package com.zaldavan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekday codes picked in WeekAdapter (Mon..Sat = 1..6, Sun = 0).
 */
public class WeekBean {
	public static List<String> week = new ArrayList<String>();
}
