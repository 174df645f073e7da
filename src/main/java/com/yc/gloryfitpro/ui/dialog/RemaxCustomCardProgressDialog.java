package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Centered loading card: a spinning ProgressBar, an optional message, an optional percentage and
 * an optional tip line. Built only through Builder; callers show it and then set the texts.
 */
public class RemaxCustomCardProgressDialog extends Dialog {

    public RemaxCustomCardProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxCustomCardProgressDialog(Context context) {
        super(context);
    }

    /**
     * Callers keep one Builder and may call create() again for every show; each create() replaces
     * the views, and the setters act on the last dialog created (before create() they do nothing).
     */
    public static class Builder {
        private Context context;
        private RemaxCustomCardProgressDialog dialog;
        private TextView tvMessage, tvSchedule, tvTip;

        public Builder(Context context) {
            this.context = context;
        }

        public RemaxCustomCardProgressDialog create() {
            // A builder reused while its last dialog is still up would otherwise leave that one
            // on screen with no way to close it.
            dismissDialog();
            dialog = new RemaxCustomCardProgressDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_card_progress, null);
            tvMessage = layout.findViewById(R.id.tv_card_progress_message);
            tvSchedule = layout.findViewById(R.id.tv_card_progress_schedule);
            tvTip = layout.findViewById(R.id.tv_card_progress_tip);
            dialog.setContentView(layout);
            // Outside taps are ignored; Back still closes it so a lost reply cannot lock the screen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            return dialog;
        }

        /**
         * False before create().
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                    e.printStackTrace();
                }
            }
        }

        /**
         * An empty message hides the text line, leaving just the spinner.
         */
        public void setMessage(String message) {
            if (tvMessage != null) {
                tvMessage.setText(message);
                tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Shows the progress as a percentage (0–100) under the spinner.
         */
        public void setSchedule(int scheduleValue) {
            if (tvSchedule != null) {
                tvSchedule.setText(scheduleValue + "%");
                tvSchedule.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows or hides the tip line; its text is the connect tip unless setTipContent set
         * another.
         */
        public void setTipVisible(boolean visible) {
            if (tvTip != null) {
                tvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        public void setTipContent(String content) {
            if (tvTip != null) {
                tvTip.setText(content);
                tvTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
