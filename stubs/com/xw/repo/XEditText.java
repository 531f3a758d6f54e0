// Stand-in for XEditText (com.xw.repo:xedittext), which no registry serves. Written from the
// calls in the project: an EditText that reports text changes to an OnXTextChangeListener.
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Only passes text changes to the listener; the library's clear icon, password toggle and
 * separator formatting are absent in this stub.
 */
public class XEditText extends EditText {

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private TextWatcher watcher;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnXTextChangeListener(final OnXTextChangeListener listener) {
        if (watcher != null) {
            removeTextChangedListener(watcher);
        }
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        };
        addTextChangedListener(watcher);
    }
}
