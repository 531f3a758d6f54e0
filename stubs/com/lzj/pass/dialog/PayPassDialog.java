// Stand-in for the lzj pay-password dialog (JitPack only, not served). Written from the calls
// in the project: new PayPassDialog(context) opens a dialog at the bottom of the screen holding
// a PayPassView; callers set its listener through getPayViewPass() and dismiss() it.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class PayPassDialog extends Dialog {

    private final PayPassView payPassView;

    public PayPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
