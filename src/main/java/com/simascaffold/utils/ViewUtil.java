/*
 * Converts dp to pixels by screen density; adding 0.5 makes the cast round, so 3 dp at density 1.5
 * gives 5.
 */
package com.simascaffold.utils;

import android.content.Context;

/**
 * Size conversions.
 */
public class ViewUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
