// Stand-in for kongzue dialog v2 (com.kongzue.dialog:dialog), which no registry serves.
// Written from the calls in the project: show(context, text) opens one progress dialog,
// dismiss() closes it.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, String text) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
