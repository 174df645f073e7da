package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.HealthConnectNoTitleDialogBinding;
import com.yc.gloryfitpro.ui.dialog.device.RemaxBaseDialogBinding;

/**
 * A message about Health Connect's availability with cancel and confirm; the cancel button can
 * be hidden when there is nothing to choose. The button listeners decide themselves whether to
 * dismiss; a button without one just closes.
 */
public class RemaxHealthConnectNoTitleDialog extends RemaxBaseDialogBinding<HealthConnectNoTitleDialogBinding> {
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

    public RemaxHealthConnectNoTitleDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
    }

    @Override
    public void init() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        addClickListener(R.id.bt_cancel, R.id.bt_confirm);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            if (negativeButtonClickListener != null) {
                negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        } else if (id == R.id.bt_confirm) {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        }
    }

    /** Call after show(), when the views exist. */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
        binding.btConfirm.setText(text);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeButtonClickListener = listener;
        binding.btCancel.setText(text);
    }

    /**
     * @param visibility View.VISIBLE / GONE for the cancel button
     * @param text       its text; empty keeps the current one
     */
    public void setCancelButton(int visibility, String text) {
        binding.btCancel.setVisibility(visibility);
        if (text != null && !text.isEmpty()) {
            binding.btCancel.setText(text);
        }
    }

    public void setComment1(String comment) {
        binding.tvComment1.setText(comment);
    }
}
