/*
 * Builds a modal blood-pressure calibration prompt with a message and two buttons. The Builder
 * keeps the message view and the cancel button after create(), so setMessage and
 * setNegativeVisibility can change a dialog that is already showing. Before create(), setMessage
 * only stores the text for create() to apply, and setNegativeVisibility does nothing. Each button
 * tap goes to the caller's listener with the dialog.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Blood-pressure calibration prompt (log in first, calibrate first, ...): a message, a confirm
 * and a cancel button. Built through Builder; the message and the cancel button's visibility may
 * be set after the dialog is shown.
 */
public class RemaxBpCalibrateStatusDialog extends Dialog {

    public RemaxBpCalibrateStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call order: the buttons, create().show(), then setMessage and setNegativeVisibility.
     */
    public static class Builder {
        private final Context context;
        /**
         * A null text keeps the layout's own button label; message stays null until setMessage.
         */
        private String positiveText, negativeText, message;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private RemaxBpCalibrateStatusDialog dialog;
        private TextView tvMessage;
        private Button btConfirm, btCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public RemaxBpCalibrateStatusDialog create() {
            dialog = new RemaxBpCalibrateStatusDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_bp_calibrate_status, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvMessage = layout.findViewById(R.id.tv_bp_calibrate_status_message);
            btConfirm = layout.findViewById(R.id.bt_bp_calibrate_status_confirm);
            btCancel = layout.findViewById(R.id.bt_bp_calibrate_status_cancel);
            if (positiveText != null) {
                btConfirm.setText(positiveText);
            }
            if (negativeText != null) {
                btCancel.setText(negativeText);
            }
            // Without a listener a button just closes the dialog.
            btConfirm.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            btCancel.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            // A message given through setMessage before create() is applied here; later calls
            // write straight to tvMessage.
            if (message != null) {
                tvMessage.setText(message);
            }
            // Outside taps do not close the prompt; only the buttons, or Back, do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            return dialog;
        }

        public void setMessage(String message) {
            this.message = message;
            // Before create() tvMessage is null, so the text is only stored for create() to apply.
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
        }

        /**
         * Shows or hides the cancel button; a prompt that can only be confirmed hides it.
         */
        public void setNegativeVisibility(boolean visible) {
            // Before create() btCancel is null and the call is ignored and not remembered, so it
            // must follow create(). GONE also frees the button's space, unlike INVISIBLE.
            if (btCancel != null) {
                btCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
