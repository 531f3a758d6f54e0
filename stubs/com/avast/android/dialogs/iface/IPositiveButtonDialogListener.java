// Stand-in for avast android-styled-dialogs (com.avast:android-styled-dialogs), which no
// registry serves. Implemented by the activity (or target fragment) that wants the positive
// button of a SimpleDialogFragment.
package com.avast.android.dialogs.iface;

public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
