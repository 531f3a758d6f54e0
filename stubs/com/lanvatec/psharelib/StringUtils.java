/*
 * Stand-in for com.lanvatec.psharelib.StringUtils of the parking-lock vendor's SDK (not published
 * anywhere), which its demo screen uses.
 */
package com.lanvatec.psharelib;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
