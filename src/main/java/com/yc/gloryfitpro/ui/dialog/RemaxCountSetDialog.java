package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.yc.gloryfitpro.bean.remind.CountSetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one wheel for picking a number (a goal, an interval, a threshold). Built
 * through Builder: buttons are set before create(), the wheel is filled by initWheelWiew after
 * the dialog is shown, and the picked value is read back with getCurrentInfo().
 */
public class RemaxCountSetDialog extends Dialog {

    public RemaxCountSetDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxCountSetDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private RemaxCountSetDialog dialog;
        private DialogInterface.OnClickListener confirmButtonClickListener, cancelButtonClickListener;
        private DialogInterface.OnCancelListener onCancelListener;
        private TextView tvTitle, tvLabel;
        private NumberPicker npValue;
        private Button btConfirm, btCancel;
        /**
         * The info given to initWheelWiew; null until then.
         */
        private CountSetInfo info;
        /**
         * The wheel's values in order, min first.
         */
        private final List<Integer> values = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The listener gets the dialog and must dismiss it itself.
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        /**
         * Called when Back or an outside tap closes the dialog without a button.
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            if (dialog != null) {
                dialog.setOnCancelListener(listener);
            }
            return this;
        }

        public RemaxCountSetDialog create() {
            dialog = new RemaxCountSetDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_count_set, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width at the bottom of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            tvTitle = layout.findViewById(R.id.tv_count_set_title);
            tvLabel = layout.findViewById(R.id.tv_count_set_label);
            npValue = layout.findViewById(R.id.np_count_set_value);
            btConfirm = layout.findViewById(R.id.bt_count_set_confirm);
            btCancel = layout.findViewById(R.id.bt_count_set_cancel);
            // No soft keyboard: the value is only picked by scrolling.
            npValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            npValue.setWrapSelectorWheel(false);

            final RemaxCountSetDialog shown = dialog;
            btConfirm.setOnClickListener(v -> {
                if (confirmButtonClickListener != null) {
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
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(onCancelListener);
            return dialog;
        }

        /**
         * Fills the wheel with min, min+scale, ... up to max and selects the value nearest to
         * info's count. Needs create() first.
         */
        public void initWheelWiew(String title, CountSetInfo info) {
            this.info = info;
            if (npValue == null || info == null) {
                return;
            }
            tvTitle.setText(title);
            tvLabel.setText(info.getLabel() == null ? "" : info.getLabel());

            values.clear();
            int step = info.getScale() > 0 ? info.getScale() : 1;
            for (int v = info.getMin(); v <= info.getMax(); v += step) {
                values.add(v);
            }
            if (values.isEmpty()) {
                values.add(info.getCount());
            }
            String[] displayed = new String[values.size()];
            int selected = 0;
            for (int i = 0; i < values.size(); i++) {
                displayed[i] = String.valueOf(values.get(i));
                if (Math.abs(values.get(i) - info.getCount()) < Math.abs(values.get(selected) - info.getCount())) {
                    selected = i;
                }
            }
            // Displayed values must be cleared before the range changes, or the picker rejects a
            // range larger than the old array.
            npValue.setDisplayedValues(null);
            npValue.setMinValue(0);
            npValue.setMaxValue(displayed.length - 1);
            npValue.setDisplayedValues(displayed);
            npValue.setValue(selected);
        }

        /**
         * A copy of the info given to initWheelWiew with count set to the wheel's value; before
         * initWheelWiew, an empty info.
         */
        public CountSetInfo getCurrentInfo() {
            CountSetInfo current = new CountSetInfo();
            if (info != null) {
                current.setCount(info.getCount());
                current.setMin(info.getMin());
                current.setMax(info.getMax());
                current.setScale(info.getScale());
                current.setMaxTextLength(info.getMaxTextLength());
                current.setLabel(info.getLabel());
            }
            if (npValue != null && !values.isEmpty()) {
                int index = Math.max(0, Math.min(npValue.getValue(), values.size() - 1));
                current.setCount(values.get(index));
            }
            return current;
        }

        /**
         * Colours the wheel's numbers (API 29+) and the unit.
         */
        public void setValueTextColor(int color) {
            if (npValue == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                npValue.setTextColor(color);
            }
            tvLabel.setTextColor(color);
        }

        /**
         * Replaces the confirm button's background.
         */
        public void setConfireBg(Drawable drawable) {
            if (btConfirm != null) {
                btConfirm.setBackground(drawable);
            }
        }
    }
}
