// Stand-in for kongzue dialog v2 (com.kongzue.dialog:dialog), which no registry serves.
// Written from the calls in the project: show(context, title, message) as a plain AlertDialog
// with one button that closes it.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {

    public static void show(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
