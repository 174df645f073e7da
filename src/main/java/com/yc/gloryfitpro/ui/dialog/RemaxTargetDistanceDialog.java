/*
 * The Builder keeps the two listeners, builds the dialog in create(), and holds the title view and
 * the wheel so that initWheelWiew and getValue can reach them later. Wheel item i stands for the
 * distance MIN_DISTANCE + i in both directions: initWheelWiew subtracts MIN_DISTANCE and getValue
 * adds it back. The goal comes in metres from SPDao, but getValue returns the shown unit without
 * converting back.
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
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

/**
 * Bottom sheet for the daily distance goal: whole kilometres or miles (by the unit setting) from
 * 1 to 100. Call order: the button listeners, create(), show, initWheelWiew(); getValue() gives
 * the picked distance in the shown unit.
 */
public class RemaxTargetDistanceDialog extends Dialog {

    public RemaxTargetDistanceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Wheel item 0 stands for this value, so every wheel index is a distance minus 1.
         */
        private static final int MIN_DISTANCE = 1;
        private static final int MAX_DISTANCE = 100;

        private final Context context;
        private DialogInterface.OnClickListener confirmClickListener, cancelClickListener;
        /**
         * Replaced on each create(); the click lambdas hold their own copy.
         */
        private RemaxTargetDistanceDialog dialog;
        private WheelView wheel;
        private TextView tvTitle;

        public Builder(Context context) {
            this.context = context;
        }

        /** The listener gets the dialog and must dismiss it itself. */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public RemaxTargetDistanceDialog create() {
            dialog = new RemaxTargetDistanceDialog(context, R.style.BottomAnimDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_target_distance, null);
            // Explicit params are given because a view inflated with a null parent drops its root
            // layout_ attributes.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            tvTitle = layout.findViewById(R.id.tv_target_distance_title);
            wheel = layout.findViewById(R.id.wv_target_distance);
            Button confirm = layout.findViewById(R.id.bt_target_distance_confirm);
            Button cancel = layout.findViewById(R.id.bt_target_distance_cancel);
            // The lambdas capture this local, so each button still acts on the dialog from this
            // create() even if a later create() replaces the dialog field.
            final RemaxTargetDistanceDialog shown = dialog;
            confirm.setOnClickListener(v -> {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                } else {
                    shown.dismiss();
                }
            });
            cancel.setOnClickListener(v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            // With both the outside tap and the back key turned off, only the two buttons end the
            // dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Fills the wheel and selects the stored goal (metres) in the shown unit: whole km
         * (truncated), or miles rounded; never below 1.
         */
        public void initWheelWiew() {
            // tvTitle and wheel are set in create(), so create() must run before this method.
            boolean km = SPDao.getInstance().isKmType();
            tvTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.target_distance_title));
            wheel.setAdapter(new NumericWheelAdapter(MIN_DISTANCE, MAX_DISTANCE, 1));
            wheel.setLabel(RemaxStringUtil.getInstance().getStringResources(km ? R.string.length_unit_kilometer : R.string.length_unit_mile));
            wheel.setMaxTextLength(3);
            wheel.setValueTextColor(context.getResources().getColor(R.color.setting_bg_color));
            wheel.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
            int metres = SPDao.getInstance().getTodayDistanceTarget();
            // For km, the integer division truncates: 5500 m gives 5. For miles, the metres become
            // fractional km before conversion and rounding.
            int value = km ? metres / 1000 : RemaxUtils.roundingToInt(UnitUtils.kmToMile2(metres / 1000f));
            // Clamps the value into 1..100: a goal of 0 m shows 1, and 150000 m in km shows 100.
            value = Math.max(MIN_DISTANCE, Math.min(MAX_DISTANCE, value));
            // Converts the value to a wheel index: 5 selects item 4.
            wheel.setCurrentItem(value - MIN_DISTANCE);
            // Cyclic, so scrolling past 100 wraps round to 1.
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        /** The picked distance in the shown unit (km or miles). */
        public float getValue() {
            // Before create() there is no wheel, so the minimum, 1, is returned.
            if (wheel == null) {
                return MIN_DISTANCE;
            }
            // Item 4 gives 5.0 in the unit the label shows.
            return MIN_DISTANCE + wheel.getCurrentItem();
        }
    }
}
