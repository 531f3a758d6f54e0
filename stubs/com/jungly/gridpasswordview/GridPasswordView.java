// Stand-in for jungly GridPasswordView (com.jungly:gridpasswordview), which no registry serves.
// Written from the calls in the project: a single-line field for a short code whose characters
// are shown or hidden by setPasswordVisibility.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

public class GridPasswordView extends EditText {

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setPasswordVisibility(false);
    }

    public void setPasswordVisibility(boolean visible) {
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }
}
