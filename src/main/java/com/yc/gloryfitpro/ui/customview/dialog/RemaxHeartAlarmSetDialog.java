package com.yc.gloryfitpro.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * Picks the workout heart-rate warning limit (MIN_LIMIT to MAX_LIMIT bpm, the stored limit or
 * DEFAULT_LIMIT first). OK stores the limit and tells the listener; cancel changes nothing.
 */
public class RemaxHeartAlarmSetDialog extends Dialog {

    public static final int MIN_LIMIT = 100;
    public static final int MAX_LIMIT = 220;
    public static final int DEFAULT_LIMIT = 160;

    /** Told how the dialog was closed. */
    public interface OnSelectItemValue {
        /** value: the limit stored, bpm. */
        void onOk(int value);

        void onCancel();
    }

    public RemaxHeartAlarmSetDialog(Context context, OnSelectItemValue listener) {
        super(context, R.style.shareDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sport_heart_alarm_set, null);
        NumberPicker picker = layout.findViewById(R.id.npHeartAlarmValue);
        picker.setMinValue(MIN_LIMIT);
        picker.setMaxValue(MAX_LIMIT);
        picker.setWrapSelectorWheel(false);
        int stored = SPDao.getInstance().getHeartRateWarnValue();
        picker.setValue(stored >= MIN_LIMIT && stored <= MAX_LIMIT ? stored : DEFAULT_LIMIT);

        layout.findViewById(R.id.tvHeartAlarmOk).setOnClickListener(v -> {
            int value = picker.getValue();
            SPDao.getInstance().setHeartRateWarnValue(value);
            dismiss();
            if (listener != null) {
                listener.onOk(value);
            }
        });
        layout.findViewById(R.id.tvHeartAlarmCancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
