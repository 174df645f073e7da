package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Centered message dialog with a cancel and a confirm button and no title. Callers show it first
 * and then set the message and buttons, so every setter also works before the views exist (the
 * values are kept and applied in onCreate).
 */
public class RemaxNoTitleDoubleDialog extends Dialog implements View.OnClickListener {
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
    private String positiveText, negativeText, comment1;
    private TextView tvComment1;
    private Button btConfirm, btCancel;

    public RemaxNoTitleDoubleDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_title_double);
        Window window = getWindow();
        if (window != null) {
            // 85% of the screen width, height as the content needs.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvComment1 = findViewById(R.id.tv_no_title_comment1);
        btConfirm = findViewById(R.id.bt_no_title_confirm);
        btCancel = findViewById(R.id.bt_no_title_cancel);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        applyTexts();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A set listener gets the dialog and decides itself whether to dismiss it; a button with
        // no listener just closes the dialog.
        if (id == R.id.bt_no_title_confirm) {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        } else if (id == R.id.bt_no_title_cancel) {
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
        applyTexts();
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeButtonClickListener = listener;
        applyTexts();
    }

    public void setComment1(String comment) {
        this.comment1 = comment;
        applyTexts();
    }

    /**
     * Replaces the confirm text, the cancel text and the message at once (listeners stay).
     */
    public void updateMessage(String messageConfirm, String messageCancel, String message) {
        this.positiveText = messageConfirm;
        this.negativeText = messageCancel;
        this.comment1 = message;
        applyTexts();
    }

    /**
     * Texts not set keep the layout's defaults.
     */
    private void applyTexts() {
        if (tvComment1 == null) {
            return;
        }
        if (comment1 != null) {
            tvComment1.setText(comment1);
        }
        if (positiveText != null) {
            btConfirm.setText(positiveText);
        }
        if (negativeText != null) {
            btCancel.setText(negativeText);
        }
    }
}
