// Stand-in for kongzue stacklabelview (com.kongzue.stacklabel:stacklabelview), which no
// registry serves. The listener StackLabel calls when a label is clicked.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
