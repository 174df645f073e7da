/*
 * Each setter stores its value in a field and then calls applyContent, which writes to the views
 * only after onCreate has looked them up. onCreate ends by calling applyContent itself, so values
 * given before or after the dialog is created both reach the screen. Taps go through onClick,
 * which passes the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the matching listener.
 */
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
 * Centered dialog with a title, a message, a cancel and a confirm button. Callers show it first
 * and then set its contents, so the values are kept and applied again in onCreate.
 */
public class RemaxNormalTitleDialog extends Dialog implements View.OnClickListener {
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
    private String title, comment1, positiveText, negativeText;
    /**
     * Defaults to VISIBLE, so the cancel button shows unless setCancelButton hides it.
     */
    private int cancelVisibility = View.VISIBLE;
    private TextView tvTitle, tvComment1;
    private Button btConfirm, btCancel;

    public RemaxNormalTitleDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal_title);
        Window window = getWindow();
        if (window != null) {
            // The dialog takes 85% of the screen width, truncated by the cast: on a 1000 px wide
            // display it is 850 px wide.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_normal_title_title);
        tvComment1 = findViewById(R.id.tv_normal_title_comment1);
        btConfirm = findViewById(R.id.bt_normal_title_confirm);
        btCancel = findViewById(R.id.bt_normal_title_cancel);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        // A tap outside does not close the dialog, but setCancelable is not called here, so the
        // back key still can.
        setCanceledOnTouchOutside(false);
        // Pushes any values that the setters stored before the views existed.
        applyContent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener decides whether to dismiss (a caller may keep the dialog open on bad
        // input); without a listener the button just closes the dialog.
        if (id == R.id.bt_normal_title_confirm) {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        } else if (id == R.id.bt_normal_title_cancel) {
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

    /**
     * The cancel button's text is shared with setCancelButton, since both write negativeText, so
     * the later call wins.
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeButtonClickListener = listener;
        applyContent();
    }

    /**
     * The text is applied only for VISIBLE; GONE or INVISIBLE only hide the cancel button.
     */
    public void setCancelButton(int visibility, String text) {
        // The visibility is kept even before onCreate and applied on every applyContent.
        this.cancelVisibility = visibility;
        if (visibility == View.VISIBLE) {
            this.negativeText = text;
        }
        applyContent();
    }

    public void setTitle(String title) {
        this.title = title;
        applyContent();
    }

    public void setComment1(String comment) {
        this.comment1 = comment;
        applyContent();
    }

    private void applyContent() {
        // tvTitle is null until onCreate runs; the values wait in their fields and are written by
        // the call at the end of onCreate.
        if (tvTitle == null) {
            return;
        }
        // Null values are skipped, so the layout's own text stays, and a setter can never clear
        // text that was set before.
        if (title != null) {
            tvTitle.setText(title);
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
        // Applied on every call, unlike the texts, so the last visibility set always holds.
        btCancel.setVisibility(cancelVisibility);
    }
}
