// Stand-in for blankj utilcode's TimeUtils (served only AndroidX-based; see Utils): the time helpers the code calls.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Formats as "yyyy-MM-dd HH:mm:ss" in the default time zone. */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /** millis plus timeSpan units, unit being the length of one unit in milliseconds. */
    public static long getMillis(long millis, long timeSpan, int unit) {
        return millis + timeSpan * unit;
    }
}
