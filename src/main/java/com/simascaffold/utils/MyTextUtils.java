package com.simascaffold.utils;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Text and bean helpers.
 */
public class MyTextUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The map's values (e.g. the names of a code-to-name dictionary), in the map's order.
     */
    public static String[] map2KeyArray(Map<String, String> map) {
        return map.values().toArray(new String[0]);
    }

    /**
     * The first key whose value is value, or null.
     */
    public static String getKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Removes all whitespace.
     */
    public static String noSpace(String str) {
        return str.replaceAll("\\s", "");
    }

    /**
     * Whole minutes from start to end, as text.
     */
    public static String getSpanTime(DateTime start, DateTime end) {
        return String.valueOf(Minutes.minutesBetween(start, end).getMinutes());
    }

    /**
     * True when every field of obj, but those named in ignore, holds a value (a String must not
     * be empty).
     */
    public static boolean checkObjFieldIsFull(Object obj, ArrayList<String> ignore) {
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (field.isSynthetic() || ignore.contains(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                return false;
            }
            if (value == null || (value instanceof String && isEmpty((String) value))) {
                return false;
            }
        }
        return true;
    }
}
