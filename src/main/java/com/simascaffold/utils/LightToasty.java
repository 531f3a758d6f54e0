/*
 * Static one-liners that build a Toasty message of the named style for the context and show it at
 * once; sucess uses Toasty's success style.
 */
package com.simascaffold.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * One-line Toasty messages.
 */
public class LightToasty {

    public static void info(Context context, String msg) {
        Toasty.info(context, msg).show();
    }

    public static void normal(Context context, String msg) {
        Toasty.normal(context, msg).show();
    }

    public static void sucess(Context context, String msg) {
        Toasty.success(context, msg).show();
    }

    public static void warning(Context context, String msg) {
        Toasty.warning(context, msg).show();
    }
}
