/*
 * Builder.create() inflates the tip layout into a new dialog with the shareDialog style and wires
 * its confirm button. If a confirm listener is set, it receives the dialog and BUTTON_POSITIVE and
 * must dismiss the dialog itself. With no listener, the button just dismisses.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yc.gloryfitpro.R;

/**
 * How the AI watch face works (describe a picture by typing or speaking, pick a style, set the
 * picture as a face), with one confirm button. Each create() makes a new dialog.
 */
public class RemaxAIWatchTipDialog extends Dialog {

    public RemaxAIWatchTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener confirmClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public RemaxAIWatchTipDialog create() {
            RemaxAIWatchTipDialog dialog = new RemaxAIWatchTipDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ai_watch_tip, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Button confirm = layout.findViewById(R.id.bt_ai_watch_tip_confirm);
            // The listener field is read when the button is clicked, not when create() runs. A
            // later setConfirmButton on the same Builder therefore also applies to dialogs it has
            // already made.
            confirm.setOnClickListener(v -> {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
