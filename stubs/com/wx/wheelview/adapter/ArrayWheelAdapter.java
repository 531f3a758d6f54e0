// Stand-in for wx WheelView (com.wx.wheelview:wheelview), which no registry serves. The adapter
// that turns each wheel item into the text the wheel shows.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter {

    public ArrayWheelAdapter(Context context) {
    }

    public String getItemText(Object item) {
        return String.valueOf(item);
    }
}
