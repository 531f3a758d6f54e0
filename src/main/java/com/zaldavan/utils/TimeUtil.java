package com.zaldavan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as text.
 */
public class TimeUtil {

	/** Today as yyyy-MM-dd. */
	public static String getToday() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	/** The hour, two digits (00-23). */
	public static String getNowHour() {
		return new SimpleDateFormat("HH", Locale.CHINA).format(new Date());
	}

	/** The minute without padding (0-59); callers pad it. */
	public static String getNowMinute() {
		return String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
	}
}
