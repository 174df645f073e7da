package com.yc.gloryfitpro.ui.customview.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Asks for location "all the time" (Android 10 and later) before a map workout, so the track
 * goes on while the screen is off. Built only through Builder; confirm and cancel each get the
 * dialog and close it themselves.
 */
public class RemaxAndroid10AccessBackgroundDialog extends Dialog {

    public RemaxAndroid10AccessBackgroundDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private RemaxAndroid10AccessBackgroundDialog dialog;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Confirm (grant background location); set before create(). */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /** Cancel (not now); set before create(). */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public RemaxAndroid10AccessBackgroundDialog create() {
            dialog = new RemaxAndroid10AccessBackgroundDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sport_background_location, null);
            TextView tvConfirm = layout.findViewById(R.id.tvBackgroundLocationConfirm);
            TextView tvCancel = layout.findViewById(R.id.tvBackgroundLocationCancel);
            final RemaxAndroid10AccessBackgroundDialog shown = dialog;
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                } else {
                    shown.dismiss();
                }
            });
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            dialog.setContentView(layout);
            // Only the two buttons close it, so the user answers the question.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /** False before create(). */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
