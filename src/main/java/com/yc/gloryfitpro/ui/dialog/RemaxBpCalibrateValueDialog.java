package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.yc.gloryfitpro.R;

/**
 * Asks for the reference blood pressure (systolic and diastolic, measured with a cuff) of an EL
 * calibration. Callers show it first and then set its contents, so the values are kept and applied
 * again in onCreate. The positive listener decides whether the dialog closes (bad input keeps it
 * open).
 */
public class RemaxBpCalibrateValueDialog extends Dialog implements View.OnClickListener {
    /** What the calibration page stores before any value was entered. */
    private static final String NO_VALUE = "--";

    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
    private String positiveText, negativeText;
    private String highBp, lowBp;
    private EditText etHighBp, etLowBp;
    private Button btConfirm, btCancel;

    public RemaxBpCalibrateValueDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bp_calibrate_value);
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        etHighBp = findViewById(R.id.et_calibrate_high_bp);
        etLowBp = findViewById(R.id.et_calibrate_low_bp);
        etHighBp.setInputType(InputType.TYPE_CLASS_NUMBER);
        etLowBp.setInputType(InputType.TYPE_CLASS_NUMBER);
        btConfirm = findViewById(R.id.bt_calibrate_value_confirm);
        btCancel = findViewById(R.id.bt_calibrate_value_cancel);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        applyContent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_calibrate_value_confirm) {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        } else if (id == R.id.bt_calibrate_value_cancel) {
            if (negativeButtonClickListener != null) {
                negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        }
    }

    /**
     * @param text null keeps the layout's text
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveButtonClickListener = listener;
        applyContent();
    }

    /**
     * @param text null keeps the layout's text
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeButtonClickListener = listener;
        applyContent();
    }

    /**
     * Prefills the two fields; "--" (nothing entered yet) leaves a field empty.
     */
    public void setValue(String highBp, String lowBp) {
        this.highBp = highBp;
        this.lowBp = lowBp;
        applyContent();
    }

    /** The entered systolic value as typed (may be empty or not a number). */
    public String getHighBp() {
        return etHighBp == null ? highBp : etHighBp.getText().toString().trim();
    }

    /** The entered diastolic value as typed (may be empty or not a number). */
    public String getLowBp() {
        return etLowBp == null ? lowBp : etLowBp.getText().toString().trim();
    }

    private void applyContent() {
        if (etHighBp == null) {
            return;
        }
        if (positiveText != null) {
            btConfirm.setText(positiveText);
        }
        if (negativeText != null) {
            btCancel.setText(negativeText);
        }
        if (highBp != null) {
            etHighBp.setText(NO_VALUE.equals(highBp) ? "" : highBp);
            highBp = null;
        }
        if (lowBp != null) {
            etLowBp.setText(NO_VALUE.equals(lowBp) ? "" : lowBp);
            lowBp = null;
        }
    }
}
