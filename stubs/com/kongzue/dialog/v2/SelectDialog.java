// Stand-in for kongzue dialog v2 (com.kongzue.dialog:dialog), which no registry serves.
// Written from the calls in the project: an AlertDialog whose OK button calls the given
// listener; the cancel button closes it, or calls its own listener when one is given.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    public static void show(Context context, String title, String message,
                            DialogInterface.OnClickListener onOkClick) {
        show(context, title, message, "确定", onOkClick, "取消", null);
    }

    public static void show(Context context, String title, String message, String okText,
                            DialogInterface.OnClickListener onOkClick) {
        show(context, title, message, okText, onOkClick, "取消", null);
    }

    public static void show(Context context, String title, String message,
                            String okText, DialogInterface.OnClickListener onOkClick,
                            String cancelText, DialogInterface.OnClickListener onCancelClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, onOkClick)
                .setNegativeButton(cancelText, onCancelClick)
                .show();
    }
}
