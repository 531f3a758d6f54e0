// Stand-in for the parkingwang plate keyboard (com.parkingwang:keyboard), which no registry
// serves. Written from the calls in the project: attach(inputView, activity) adds a key panel
// at the bottom of the activity's content view; it shows when a plate field is selected and
// offers the keys for that field (province names, letters, digits, 删除, and 确定 unless
// hidden). A key fills the selected field.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

public class PopupKeyboard {

    private static final int KEYS_PER_ROW = 9;

    private final Context context;
    private final KeyboardEngine engine = new KeyboardEngine();
    private KeyboardInputController controller;
    private InputView inputView;
    private LinearLayout panel;

    public PopupKeyboard(Context context) {
        this.context = context;
    }

    public void attach(InputView inputView, final Activity activity) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        panel.setVisibility(View.GONE);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                show(activity);
            }
        });
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void show(Activity activity) {
        panel.removeAllViews();
        List<String> keys = engine.keysFor(Math.max(inputView.getSelectedIndex(), 0));
        keys.add("删除");
        if (engine.showsOKKey()) {
            keys.add("确定");
        }
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(context);
                panel.addView(row);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 2, 2, 2);
            row.addView(key(keys.get(i)), lp);
        }
        // Pads the last row so its keys keep the same width as the others.
        for (int i = keys.size() % KEYS_PER_ROW; i > 0 && i < KEYS_PER_ROW; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        }
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
    }

    private TextView key(final String text) {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setPadding(0, pad, 0, pad);
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.equals("删除")) {
                    controller.onDeleteKey();
                } else if (text.equals("确定")) {
                    panel.setVisibility(View.GONE);
                } else {
                    controller.onKey(text);
                }
            }
        });
        return key;
    }
}
