// Stand-in for baoyz ActionSheet (com.baoyz.actionsheet:library), which no registry serves.
// Written from the calls in the project: createBuilder(context, fm) with a cancel title, the
// other titles and a listener; show() adds a support DialogFragment whose dialog, at the bottom
// of the screen, has one button per title and a cancel button. A title button calls
// onOtherButtonClick with its index; every close calls onDismiss (isCancel unless a title was
// picked).
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheetListener listener;
    private boolean isCancel = true;

    /**
     * The context argument is ignored in this stub, unlike the library, whose builder keeps the
     * context to build the sheet.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // This stub shows a plain dialog of buttons at the bottom of the window, unlike the
        // library, which draws its own styled, animated panel over the activity's views.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        String[] titles = args.getStringArray("others");
        for (int i = 0; titles != null && i < titles.length; i++) {
            final int index = i;
            panel.addView(button(titles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCancel = false;
                    if (listener != null) {
                        listener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss();
                }
            }));
        }
        panel.addView(button(args.getString("cancel"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(args.getBoolean("cancelableOnTouchOutside"));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private ActionSheetListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            args.putString("cancel", title);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            args.putStringArray("others", titles);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            args.putBoolean("cancelableOnTouchOutside", cancelable);
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
