package com.yc.gloryfitpro.ui.customview.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Tells the user before a map workout that the phone's GPS is off (or already on) and offers
 * the location settings. Built only through Builder; confirm and cancel each get the dialog and
 * close it themselves.
 */
public class RemaxOpenGpsDialog extends Dialog {

    public RemaxOpenGpsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private RemaxOpenGpsDialog dialog;
        private TextView tvMessage;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Confirm (open the settings); set before create(). */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /** Cancel; set before create(). */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public RemaxOpenGpsDialog create() {
            dialog = new RemaxOpenGpsDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sport_open_gps, null);
            tvMessage = layout.findViewById(R.id.tvOpenGpsMessage);
            TextView tvConfirm = layout.findViewById(R.id.tvOpenGpsConfirm);
            TextView tvCancel = layout.findViewById(R.id.tvOpenGpsCancel);
            final RemaxOpenGpsDialog shown = dialog;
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
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /** The text of the dialog (after create()). */
        public void updateMessage(String message) {
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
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
