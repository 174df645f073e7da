/*
 * Builds a bottom-anchored, full-width dialog from dialog_time_set with two NumberPickers and two
 * buttons. Builder.create() inflates the layout, keeps the title and wheel views in builder
 * fields, and wires the buttons to the stored listeners. initWheelWiew and saveData then work on
 * those same fields, so they act on whichever dialog create() built last. Each button falls back
 * to dismissing the dialog when no listener was set.
 */
package com.yc.gloryfitpro.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;

import java.util.Locale;

/**
 * Bottom sheet with an hour wheel (0–23) and a minute wheel (0–59). Built through Builder: buttons
 * are set before create(), the wheels are filled by initWheelWiew after the dialog is shown, and
 * the picked time is read back with saveData().
 */
public class RemaxTimeSetDialog extends Dialog {

    /**
     * theme is a style resource applied to the dialog; create() passes ActionSheetDialogStyle.
     */
    public RemaxTimeSetDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxTimeSetDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private RemaxTimeSetDialog dialog;
        private DialogInterface.OnClickListener confirmButtonClickListener, cancelButtonClickListener;
        private TextView tvTitle;
        private NumberPicker npHour, npMinute;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The listener gets the dialog and must dismiss it itself (callers keep it open for an
         * invalid time).
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public RemaxTimeSetDialog create() {
            dialog = new RemaxTimeSetDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_time_set, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Gravity and size are set on the window after setContentView, so the sheet spans the
            // width and sits at the bottom; getWindow() can return null, hence the check.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            tvTitle = layout.findViewById(R.id.tv_time_set_title);
            npHour = layout.findViewById(R.id.np_time_set_hour);
            npMinute = layout.findViewById(R.id.np_time_set_minute);
            // Hour wheel runs 0–23 and minute wheel 0–59; both start at 0 until initWheelWiew
            // moves them.
            initPicker(npHour, 23);
            initPicker(npMinute, 59);

            // The lambdas capture this local rather than the dialog field, so a later create()
            // does not redirect an earlier dialog's buttons.
            final RemaxTimeSetDialog shown = dialog;
            Button btConfirm = layout.findViewById(R.id.bt_time_set_confirm);
            Button btCancel = layout.findViewById(R.id.bt_time_set_cancel);
            btConfirm.setOnClickListener(v -> {
                if (confirmButtonClickListener != null) {
                    // The listener receives BUTTON_POSITIVE and decides for itself whether to
                    // dismiss.
                    confirmButtonClickListener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                } else {
                    shown.dismiss();
                }
            });
            btCancel.setOnClickListener(v -> {
                if (cancelButtonClickListener != null) {
                    cancelButtonClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            // Tapping outside dismisses the dialog without calling the cancel listener, which is
            // tied only to the cancel button.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Sets the title and puts the wheels on info's time (clamped to 0–23 and 0–59). Needs
         * create() first.
         */
        public void initWheelWiew(String title, TimeSetInfo info) {
            // Does nothing before create(), while the views are still null.
            if (npHour == null) {
                return;
            }
            tvTitle.setText(title);
            if (info != null) {
                // Out-of-range values are clamped, so hour 25 becomes 23 and minute -5 becomes 0.
                npHour.setValue(Math.max(0, Math.min(23, info.getHour())));
                npMinute.setValue(Math.max(0, Math.min(59, info.getMinute())));
            }
        }

        /**
         * The time on the wheels now; 00:00 before create().
         */
        public TimeSetInfo saveData() {
            if (npHour == null) {
                return new TimeSetInfo(0, 0);
            }
            return new TimeSetInfo(npHour.getValue(), npMinute.getValue());
        }

        private static void initPicker(NumberPicker picker, int max) {
            picker.setMinValue(0);
            picker.setMaxValue(max);
            // Two digits, as on a clock: 08:05.
            picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
            // Blocks focus on the picker's inner text field, so a tap scrolls the wheel instead of
            // starting text entry.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Lets the wheel roll from its maximum back to 0, e.g. minute 59 to 00. It is set
            // after the range.
            picker.setWrapSelectorWheel(true);
        }
    }
}
