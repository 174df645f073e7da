/*
 * Builds a bottom-anchored dialog of seven weekday check boxes that edits an alarm's repeat as a
 * seven-bit mask. create() inflates the layout, labels each box with the device locale's weekday
 * name and wires the two buttons. initAlarmCycleDialog then loads a mask into the boxes, and
 * saveData reads it back. Both go through the same boxes array, so both depend on create() having
 * run. Button taps go to the caller's listeners, which receive the dialog itself.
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
import android.widget.CheckBox;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;

import java.text.DateFormatSymbols;

/**
 * Bottom sheet for a custom alarm repeat: one box per weekday, Sunday first (bit 0 Sunday ... bit
 * 6 Saturday of the alarm's cycle). initAlarmCycleDialog ticks the alarm's days; saveData gives
 * the ticked days as a cycle.
 */
public class RemaxAlarmCycleDialog extends Dialog {

    public RemaxAlarmCycleDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * The order of these ids fixes the bit each box stands for: index i is bit 1 << i, so
         * reordering them would shift every stored day.
         */
        private static final int[] DAYS = {R.id.cb_alarm_cycle_day0, R.id.cb_alarm_cycle_day1, R.id.cb_alarm_cycle_day2,
                R.id.cb_alarm_cycle_day3, R.id.cb_alarm_cycle_day4, R.id.cb_alarm_cycle_day5, R.id.cb_alarm_cycle_day6};

        private final Context context;
        private RemaxAlarmCycleDialog dialog;
        /**
         * Filled only by create(); until then every entry is null, which initAlarmCycleDialog and
         * saveData both check for.
         */
        private final CheckBox[] boxes = new CheckBox[DAYS.length];
        private DialogInterface.OnClickListener confirmButtonClickListener, cancelButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The listener gets the dialog and must dismiss it itself. */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public RemaxAlarmCycleDialog create() {
            dialog = new RemaxAlarmCycleDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.alarm_cycle_dialog, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // The phone's own weekday names; index 1 is Sunday there.
            String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
            for (int day = 0; day < DAYS.length; day++) {
                boxes[day] = layout.findViewById(DAYS[day]);
                // The offset of one maps box 0 to Sunday and box 6 to index 7, Saturday, matching
                // the bit order of the cycle.
                boxes[day].setText(weekdays[day + 1]);
            }
            // The lambdas capture this final local, so a later create() on the same Builder, which
            // replaces the dialog field, does not redirect this dialog's buttons.
            final RemaxAlarmCycleDialog shown = dialog;
            layout.findViewById(R.id.bt_alarm_cycle_confirm).setOnClickListener(v -> {
                if (confirmButtonClickListener != null) {
                    confirmButtonClickListener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                } else {
                    shown.dismiss();
                }
            });
            layout.findViewById(R.id.bt_alarm_cycle_cancel).setOnClickListener(v -> {
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            // An outside tap cancels the dialog without calling either button listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Ticks the days of the alarm's cycle. Needs create() first. */
        public void initAlarmCycleDialog(AlarmDao alarmDao) {
            // Checking boxes[0] is enough to tell whether create() has run, because create fills
            // all seven together; a null alarm leaves the boxes as they are.
            if (boxes[0] == null || alarmDao == null) {
                return;
            }
            for (int day = 0; day < boxes.length; day++) {
                // Example: a cycle of 62 (binary 0111110) ticks boxes 1 to 5, Monday to Friday;
                // bits above 6 are ignored.
                boxes[day].setChecked((alarmDao.getCycle() & (1 << day)) != 0);
            }
        }

        /** The ticked days as a cycle (bit 0 Sunday ... bit 6 Saturday); 0 when none is ticked. */
        public int saveData() {
            // Example: Sunday and Saturday ticked give 1 | 64 = 65; before create() every box is
            // null and skipped, so the result is 0.
            int cycle = 0;
            for (int day = 0; day < boxes.length; day++) {
                if (boxes[day] != null && boxes[day].isChecked()) {
                    cycle |= 1 << day;
                }
            }
            return cycle;
        }
    }
}
