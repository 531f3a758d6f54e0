// Stand-in for the parkingwang plate keyboard (com.parkingwang:keyboard), which no registry
// serves. Written from the calls in the project: a row of plate fields (7, or 8 for a
// new-energy plate). Clicking a field selects it and tells the listeners; the keyboard fills
// the selected field and moves on; getNumber/isCompleted answer from the fields' text.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {

    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private static final int COLOR_FIELD = Color.rgb(0xEE, 0xEE, 0xEE);
    private static final int COLOR_SELECTED = Color.rgb(0xBB, 0xDE, 0xFB);

    private final List<TextView> fields = new ArrayList<>();
    private final List<OnFieldViewSelectedListener> listeners = new ArrayList<>();
    private int selectedIndex = -1;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 8; i++) {
            final int index = i;
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextColor(Color.BLACK);
            field.setBackgroundColor(COLOR_FIELD);
            field.setPadding(0, pad, 0, pad);
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAt(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 0, 2, 0);
            addView(field, lp);
            fields.add(field);
        }
        setEnergyNumber(false);
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        listeners.add(listener);
    }

    public void performFirstFieldView() {
        fields.get(0).performClick();
    }

    public String getNumber() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < fieldCount(); i++) {
            number.append(fields.get(i).getText());
        }
        return number.toString();
    }

    public boolean isCompleted() {
        for (int i = 0; i < fieldCount(); i++) {
            if (fields.get(i).getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    // Used by the keyboard.

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Fills the selected field and selects the next one (the last field stays selected). */
    public void inputChar(String text) {
        if (selectedIndex < 0) {
            return;
        }
        fields.get(selectedIndex).setText(text);
        if (selectedIndex < fieldCount() - 1) {
            selectAt(selectedIndex + 1);
        }
    }

    /** Clears the selected field, or the one before it when the selected one is empty. */
    public void deleteChar() {
        if (selectedIndex < 0) {
            return;
        }
        if (fields.get(selectedIndex).getText().length() == 0 && selectedIndex > 0) {
            selectAt(selectedIndex - 1);
        }
        fields.get(selectedIndex).setText("");
    }

    public boolean isEnergyNumber() {
        return fields.get(7).getVisibility() == VISIBLE;
    }

    public void setEnergyNumber(boolean energy) {
        fields.get(7).setVisibility(energy ? VISIBLE : GONE);
        if (energy && selectedIndex == 6 && fields.get(6).getText().length() > 0) {
            selectAt(7);
        }
        if (!energy) {
            fields.get(7).setText("");
            if (selectedIndex == 7) {
                selectAt(6);
            }
        }
    }

    private int fieldCount() {
        return isEnergyNumber() ? 8 : 7;
    }

    private void selectAt(int index) {
        selectedIndex = index;
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setSelected(i == index);
            fields.get(i).setBackgroundColor(i == index ? COLOR_SELECTED : COLOR_FIELD);
        }
        for (OnFieldViewSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelectedAt(index);
        }
    }
}
