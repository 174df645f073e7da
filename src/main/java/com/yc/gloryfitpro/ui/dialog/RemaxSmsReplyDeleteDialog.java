/*
 * Shows a centered, full-width confirmation dialog whose views come from a bound layout supplied
 * through the base class's binding field. init() sizes the window and registers the cancel and
 * confirm buttons. onClick routes each button to the listener stored by setNegativeButton or
 * setPositiveButton. The remaining setters write label text or visibility straight into the bound
 * views.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.SmsReplyDeleteDialogBinding;
import com.yc.gloryfitpro.ui.dialog.device.RemaxBaseDialogBinding;

public class RemaxSmsReplyDeleteDialog extends RemaxBaseDialogBinding<SmsReplyDeleteDialogBinding> {
    private Activity mActivity;
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

    public RemaxSmsReplyDeleteDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
    }

    @Override
    public void init() {
        // Centers the window and stretches it to full screen width; tapping outside the dialog
        // cancels it.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // These two ids are the ones onClick tells apart.
        addClickListener(R.id.bt_cancel, R.id.bt_confirm);
    }

    @Override
    public void onClick(View v) {
        // Each button's listener must be set before that button is tapped, because onClick calls
        // it without a null check. Closing the dialog is left to the listener.
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (id == R.id.bt_confirm) {
            positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }


    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
        binding.btConfirm.setText(text);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeButtonClickListener = listener;
        binding.btCancel.setText(text);
    }

    /**
     * The label is applied only when the visibility is VISIBLE. With GONE or INVISIBLE, the
     * previous text stays on the hidden button.
     */
    public void setConfirmButton(int visibility, String text) {
        binding.btConfirm.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            binding.btConfirm.setText(text);
        }
    }

    public void setCancelButton(int visibility, String text) {
        binding.btCancel.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            binding.btCancel.setText(text);
        }
    }

    /**
     * Makes the title visible as well as setting its text, so any string, even an empty one, shows
     * the title view.
     */
    public void setTitle(String title) {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
    }

    /**
     * Like setTitle, this always makes the first comment view visible.
     */
    public void setComment1(String comment) {
        binding.tvComment1.setVisibility(View.VISIBLE);
        binding.tvComment1.setText(comment);
    }
}
