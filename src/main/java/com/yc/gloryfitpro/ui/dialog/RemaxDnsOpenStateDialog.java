/*
 * Builds a full-width bottom sheet with three rows whose check marks show one mode at a time, plus
 * confirm and cancel. The Builder's selected field is the shared state: row taps,
 * initDnsOpenStateDialog and create() all go through select, which stores the mode and shows only
 * the matching mark, and confirm passes that value on. A mode set before create() is only recorded
 * and is shown when create() runs.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;

/**
 * Bottom sheet to pick the do-not-disturb mode: off (0), timed (1) or all day (2). Built through
 * Builder: buttons are set before create(), the current mode is marked with
 * initDnsOpenStateDialog after it, and the confirm listener gets the picked mode as its second
 * argument (the listener dismisses the dialog).
 */
public class RemaxDnsOpenStateDialog extends Dialog {

    /**
     * They double as indexes into marks and rows, so they must stay 0, 1, 2 in row order.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_TIMED = 1;
    public static final int STATE_ALL_DAY = 2;

    public RemaxDnsOpenStateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private RemaxDnsOpenStateDialog dialog;
        private DialogInterface.OnClickListener confirmButtonClickListener, cancelButtonClickListener;
        private ImageView[] marks;
        /**
         * Starts as off, so confirm reports STATE_CLOSE if nothing else was chosen.
         */
        private int selected = STATE_CLOSE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public RemaxDnsOpenStateDialog create() {
            dialog = new RemaxDnsOpenStateDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_dns_open_state, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Index = mode: off, timed, all day.
            marks = new ImageView[]{layout.findViewById(R.id.iv_dns_close), layout.findViewById(R.id.iv_dns_timed),
                    layout.findViewById(R.id.iv_dns_all_day)};
            int[] rows = {R.id.rl_dns_close, R.id.rl_dns_timed, R.id.rl_dns_all_day};
            for (int i = 0; i < rows.length; i++) {
                // Copying i into a final local lets each lambda capture its own index: the second
                // row calls select(1), timed.
                final int state = i;
                layout.findViewById(rows[i]).setOnClickListener(v -> select(state));
            }
            final RemaxDnsOpenStateDialog shown = dialog;
            layout.findViewById(R.id.bt_dns_confirm).setOnClickListener(v -> {
                if (confirmButtonClickListener != null) {
                    // The which slot carries the mode, not a button constant; DialogInterface's
                    // BUTTON_POSITIVE is -1 and never arrives here.
                    confirmButtonClickListener.onClick(shown, selected);
                } else {
                    shown.dismiss();
                }
            });
            layout.findViewById(R.id.bt_dns_cancel).setOnClickListener(v -> {
                if (cancelButtonClickListener != null) {
                    // BUTTON_NEGATIVE is -2, so it cannot be mistaken for a mode code.
                    cancelButtonClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            // Shows the mark for what selected already holds, such as a mode recorded before
            // create() or left by an earlier dialog from this Builder.
            select(selected);
            return dialog;
        }

        /**
         * Marks the mode of the record: all day wins over timed (as the screens show it), neither
         * is off. Needs create() first.
         */
        public void initDnsOpenStateDialog(DoNotDisturbInfoDao doNotDisturbInfoDao) {
            // A missing record counts as off; with both flags true the all-day branch, checked
            // first, wins.
            if (doNotDisturbInfoDao == null) {
                select(STATE_CLOSE);
            } else if (doNotDisturbInfoDao.getAllDayEnable()) {
                select(STATE_ALL_DAY);
            } else if (doNotDisturbInfoDao.getTimingEnable()) {
                select(STATE_TIMED);
            } else {
                select(STATE_CLOSE);
            }
        }

        private void select(int state) {
            selected = state;
            // Before create() only the field changes; create() applies it later.
            if (marks == null) {
                return;
            }
            for (int i = 0; i < marks.length; i++) {
                // INVISIBLE keeps each mark's space in the layout, unlike GONE.
                marks[i].setVisibility(i == state ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
