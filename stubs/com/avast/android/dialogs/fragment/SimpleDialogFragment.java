// Stand-in for avast android-styled-dialogs (com.avast:android-styled-dialogs), which no
// registry serves. Written from the calls in the project: createBuilder(context, fm) with title,
// message and button texts, show() adds a support DialogFragment holding an AlertDialog. The
// positive button calls onPositiveButtonClicked on the target fragment, or else the activity,
// that implements IPositiveButtonDialogListener; the negative button closes the dialog.
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;

public class SimpleDialogFragment extends DialogFragment {

    private static final String TAG = "simple_dialog";

    /**
     * The context argument is ignored in this stub, unlike the library, whose builder keeps the
     * context to build and style its dialog.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The project sets no request code, so the listener gets 0.
        final int requestCode = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getCharSequence("title"))
                .setMessage(args.getCharSequence("message"));
        if (args.getCharSequence("positive") != null) {
            builder.setPositiveButton(args.getCharSequence("positive"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getTargetFragment() instanceof IPositiveButtonDialogListener) {
                        ((IPositiveButtonDialogListener) getTargetFragment()).onPositiveButtonClicked(requestCode);
                    } else if (getActivity() instanceof IPositiveButtonDialogListener) {
                        ((IPositiveButtonDialogListener) getActivity()).onPositiveButtonClicked(requestCode);
                    }
                }
            });
        }
        if (args.getCharSequence("negative") != null) {
            // In this stub the negative button only closes the dialog, unlike the library, which
            // also notifies an INegativeButtonDialogListener on the target fragment or activity.
            builder.setNegativeButton(args.getCharSequence("negative"), null);
        }
        return builder.create();
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence("positive", text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence("negative", text);
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.show(fragmentManager, TAG);
            return fragment;
        }
    }
}
