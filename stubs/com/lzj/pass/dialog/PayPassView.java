// Stand-in for the lzj pay-password dialog (JitPack only, not served). Written from the calls
// in the project: six password boxes above a number pad, with 关闭 and 忘记密码. The sixth
// digit calls onPassFinish with the six digits; 关闭 calls onPayClose, 忘记密码 onPayForget.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[6];
    private OnPayClickListener payClickListener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(context);
        top.addView(key("关闭"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(key("忘记密码"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top);
        LinearLayout boxRow = new LinearLayout(context);
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            boxes[i].setPadding(0, 24, 0, 24);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(4, 8, 4, 8);
            boxRow.addView(boxes[i], lp);
        }
        addView(boxRow);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 2, 2, 2);
            row.addView(key(KEYS[i]), lp);
        }
    }

    public void setPayClickListener(OnPayClickListener listener) {
        payClickListener = listener;
    }

    private TextView key(final String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        key.setPadding(0, 28, 0, 28);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(text);
            }
        });
        return key;
    }

    private void onKey(String text) {
        if (text.equals("关闭")) {
            if (payClickListener != null) {
                payClickListener.onPayClose();
            }
        } else if (text.equals("忘记密码")) {
            if (payClickListener != null) {
                payClickListener.onPayForget();
            }
        } else if (text.equals("删除")) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!text.isEmpty() && password.length() < boxes.length) {
            password.append(text);
            if (password.length() == boxes.length && payClickListener != null) {
                payClickListener.onPassFinish(password.toString());
            }
        }
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
