// Stand-in for wx WheelView (com.wx.wheelview:wheelview), which no registry serves. Written
// from the calls in the project: a scrolling wheel (the platform NumberPicker) over the given
// data, shown through the adapter, optionally looping. A scroll to an item, or setSelection,
// calls the listener with the item's position and the item.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    public enum Skin {
        Holo
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    private ArrayWheelAdapter adapter;
    private List<?> data = new ArrayList<>();
    private boolean loop;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifySelected(newVal);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** The wheel keeps the platform picker's own (holo) look. */
    public void setSkin(Skin skin) {
    }

    public void setWheelData(List<?> data) {
        this.data = data;
        refresh();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        setWrapSelectorWheel(loop);
    }

    public void setSelection(int position) {
        setValue(position);
        notifySelected(position);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = adapter == null ? String.valueOf(data.get(i)) : adapter.getItemText(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(texts.length - 1, 0));
        setDisplayedValues(texts.length == 0 ? null : texts);
        setWrapSelectorWheel(loop);
    }

    private void notifySelected(int position) {
        if (listener != null && position < data.size()) {
            listener.onItemSelected(position, data.get(position));
        }
    }
}
