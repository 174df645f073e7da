package com.yc.gloryfitpro.ui.customview.sport;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * How often the workout voice prompts speak: every N km (miles with imperial units) or every N
 * minutes. OK stores the type (0 distance, 1 time) and the value of that type and tells the
 * listener; cancel changes nothing.
 */
public class RemaxBobaoPinlvSetDialog extends Dialog {

    /** The distances and minutes offered. */
    public static final int[] DISTANCE_VALUES = {1, 2, 3, 5, 10};
    public static final int[] DURATION_VALUES = {1, 5, 10, 15, 20, 30};

    /** Told how the dialog was closed. */
    public interface OnSelectItemValue {
        /** type 0: value is km (or miles); type 1: value is minutes. */
        void onOk(int type, int value);

        void onCancel();
    }

    private final NumberPicker picker;
    private final RadioButton rbDistance;
    private final String unitDistance;
    private final String unitMinute;

    public RemaxBobaoPinlvSetDialog(Context context, OnSelectItemValue listener) {
        super(context, R.style.shareDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sport_bobao_pinlv_set, null);
        picker = layout.findViewById(R.id.npBobaoValue);
        rbDistance = layout.findViewById(R.id.rbBobaoDistance);
        RadioButton rbDuration = layout.findViewById(R.id.rbBobaoDuration);
        SPDao sp = SPDao.getInstance();
        unitDistance = context.getString(sp.isKmType() ? R.string.length_unit_kilometer : R.string.length_unit_mile);
        unitMinute = context.getString(R.string.time_unit_minute_f);

        boolean byDistance = sp.getSportVoicePlayFrequencyType() == 0;
        rbDistance.setChecked(byDistance);
        rbDuration.setChecked(!byDistance);
        showValues(byDistance, byDistance ? sp.getSportVoicePlayDistanceValue() : sp.getSportVoicePlayDurationValue());
        rbDistance.setOnClickListener(v -> {
            rbDuration.setChecked(false);
            rbDistance.setChecked(true);
            showValues(true, SPDao.getInstance().getSportVoicePlayDistanceValue());
        });
        rbDuration.setOnClickListener(v -> {
            rbDistance.setChecked(false);
            rbDuration.setChecked(true);
            showValues(false, SPDao.getInstance().getSportVoicePlayDurationValue());
        });

        layout.findViewById(R.id.tvBobaoOk).setOnClickListener(v -> {
            boolean distance = rbDistance.isChecked();
            int value = (distance ? DISTANCE_VALUES : DURATION_VALUES)[picker.getValue()];
            if (distance) {
                SPDao.getInstance().setSportVoicePlayFrequencyType(0);
                SPDao.getInstance().setSportVoicePlayDistanceValue(value);
            } else {
                SPDao.getInstance().setSportVoicePlayFrequencyType(1);
                SPDao.getInstance().setSportVoicePlayDurationValue(value);
            }
            dismiss();
            if (listener != null) {
                listener.onOk(distance ? 0 : 1, value);
            }
        });
        layout.findViewById(R.id.tvBobaoCancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /** Offers the values of one type with the stored one (or the first) chosen. */
    private void showValues(boolean distance, int current) {
        int[] values = distance ? DISTANCE_VALUES : DURATION_VALUES;
        String unit = distance ? unitDistance : unitMinute;
        String[] texts = new String[values.length];
        int index = 0;
        for (int i = 0; i < values.length; i++) {
            texts[i] = values[i] + unit;
            if (values[i] == current) {
                index = i;
            }
        }
        // the displayed values must fit the range before they are swapped
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
        picker.setValue(index);
    }
}
