/*
 * Each setter stores its value in a field and calls applyContent, which touches the views only
 * once onCreate has looked them up and then runs it again itself. applyContent works out the
 * notes' visibility afresh on every call, so setting comment2 to null or empty hides them again,
 * while the other texts stay as they were last set. Button taps reach the matching listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE; without a listener, the tap just dismisses.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * New-version prompt: a headline (comment1), the release notes (comment2, scrollable, hidden until
 * set), an update and a cancel button. Callers show it first and then set its contents; one
 * instance may be shown again, keeping the values last set.
 */
public class RemaxUpdateTipDialog extends Dialog implements View.OnClickListener {
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
    private String comment1, comment2, positiveText, negativeText;
    private TextView tvComment1, tvComment2;
    private Button btConfirm, btCancel;

    public RemaxUpdateTipDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_tip);
        Window window = getWindow();
        if (window != null) {
            // The dialog is 85% of the screen width, truncated: a 1000 px display gives 850 px.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvComment1 = findViewById(R.id.tv_update_tip_comment1);
        tvComment2 = findViewById(R.id.tv_update_tip_comment2);
        // Long release notes scroll inside their maxLines.
        tvComment2.setMovementMethod(new ScrollingMovementMethod());
        btConfirm = findViewById(R.id.bt_update_tip_confirm);
        btCancel = findViewById(R.id.bt_update_tip_cancel);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        // A tap outside does not close the dialog; the back key is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        // Writes the values that were stored before the views existed.
        applyContent();
    }

    @Override
    public void onClick(View v) {
        // A listener that is set decides for itself whether to dismiss, for example it can keep
        // the prompt open while the update starts.
        int id = v.getId();
        if (id == R.id.bt_update_tip_confirm) {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        } else if (id == R.id.bt_update_tip_cancel) {
            if (negativeButtonClickListener != null) {
                negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        }
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveButtonClickListener = listener;
        applyContent();
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeButtonClickListener = listener;
        applyContent();
    }

    public void setComment1(String comment) {
        this.comment1 = comment;
        applyContent();
    }

    public void setComment2(String comment) {
        this.comment2 = comment;
        applyContent();
    }

    private void applyContent() {
        // The views are null until onCreate; the stored values are applied by the call there.
        if (tvComment1 == null) {
            return;
        }
        // A null comment1 or button text leaves the text already shown, so these can be changed
        // but never cleared.
        if (comment1 != null) {
            tvComment1.setText(comment1);
        }
        // Notes appear only when set and not empty.
        if (comment2 != null && !comment2.isEmpty()) {
            tvComment2.setText(comment2);
            tvComment2.setVisibility(View.VISIBLE);
        } else {
            tvComment2.setVisibility(View.GONE);
        }
        if (positiveText != null) {
            btConfirm.setText(positiveText);
        }
        if (negativeText != null) {
            btCancel.setText(negativeText);
        }
    }
}
