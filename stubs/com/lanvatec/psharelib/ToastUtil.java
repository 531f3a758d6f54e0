/*
 * Stand-in for com.lanvatec.psharelib.ToastUtil of the parking-lock vendor's SDK (not published
 * anywhere), which its demo screen uses: a short toast.
 */
package com.lanvatec.psharelib;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
