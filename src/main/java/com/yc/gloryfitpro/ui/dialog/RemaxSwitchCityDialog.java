/*
 * Shows a centered, full-width two-button dialog with up to two comment lines, using views from
 * the base class's bound layout. init() prepares the window and registers the buttons. onClick
 * forwards each tap to the listener stored by setNegativeButton or setPositiveButton. setComment1
 * and setComment2 reveal their lines only when called.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.SwitchCityDialogBinding;
import com.yc.gloryfitpro.ui.dialog.device.RemaxBaseDialogBinding;

public class RemaxSwitchCityDialog extends RemaxBaseDialogBinding<SwitchCityDialogBinding> {
    private Activity mActivity;
    private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

    public RemaxSwitchCityDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
    }

    @Override
    public void init() {
        Window dialogWindow = getWindow();
        // Centers the window and widens it to full screen width; an outside tap cancels the
        // dialog.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        addClickListener(R.id.bt_cancel, R.id.bt_confirm);
    }

    @Override
    public void onClick(View v) {
        // Both listeners must be set before the buttons are tapped, because they are invoked
        // without a null check. Dismissal is left to them.
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (id == R.id.bt_confirm) {
            positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Replaces any earlier listener and label for the confirm button.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
        binding.btConfirm.setText(text);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeButtonClickListener = listener;
        binding.btCancel.setText(text);
    }

    public void setComment1(String comment) {
        binding.tvComment1.setVisibility(View.VISIBLE);
        binding.tvComment1.setText(comment);
    }

    /**
     * The second line becomes visible only through this call, independently of setComment1.
     */
    public void setComment2(String comment) {
        binding.tvComment2.setVisibility(View.VISIBLE);
        binding.tvComment2.setText(comment);
    }
}
