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

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;

/**
 * Bottom sheet with the alarm's repeat choices: once, Monday to Friday, every day, custom. A tap
 * on a choice is handed to the item listener with the row's view id (R.id.rl_mCheckBox0..3) as
 * "which"; the listener dismisses the dialog itself. initAlarmCycleDialog marks the alarm's
 * current choice.
 */
public class RemaxAlarmCycleStatusDialog extends Dialog {

    public RemaxAlarmCycleStatusDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private static final int[] ROWS = {R.id.rl_mCheckBox0, R.id.rl_mCheckBox1, R.id.rl_mCheckBox2, R.id.rl_mCheckBox3};
        private static final int[] MARKS = {R.id.iv_mCheckBox0, R.id.iv_mCheckBox1, R.id.iv_mCheckBox2, R.id.iv_mCheckBox3};

        private final Context context;
        private RemaxAlarmCycleStatusDialog dialog;
        private View layout;
        private DialogInterface.OnClickListener cancelButtonClickListener, itemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The listener gets the dialog and must dismiss it itself. */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        /** Called with the tapped row's view id as "which". */
        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public RemaxAlarmCycleStatusDialog create() {
            dialog = new RemaxAlarmCycleStatusDialog(context, R.style.ActionSheetDialogStyle);
            layout = LayoutInflater.from(context).inflate(R.layout.alarm_cycle_status_dialog, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            final RemaxAlarmCycleStatusDialog shown = dialog;
            for (int id : ROWS) {
                layout.findViewById(id).setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(shown, v.getId());
                    } else {
                        shown.dismiss();
                    }
                });
            }
            layout.findViewById(R.id.bt_alarm_cycle_status_cancel).setOnClickListener(v -> {
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Marks the alarm's repeat choice (its alarmCycleStatus, 0 to 3). Needs create() first. */
        public void initAlarmCycleDialog(AlarmDao alarmDao) {
            if (layout == null || alarmDao == null) {
                return;
            }
            for (int i = 0; i < MARKS.length; i++) {
                layout.findViewById(MARKS[i]).setVisibility(i == alarmDao.getAlarmCycleStatus() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
