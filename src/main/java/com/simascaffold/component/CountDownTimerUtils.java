package com.simascaffold.component;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "send code" button: shows the seconds left and stays disabled until the end,
 * then shows its old text again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView textView;
    private CharSequence text;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
