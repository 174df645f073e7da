package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.yc.gloryfitpro.R;

/**
 * Editor for one quick-reply text. Built through Builder: the text watcher given to the Builder
 * sees every change of the text (the caller keeps the text from it), buttons are set before
 * create(), and setNewName fills the editor after the dialog is shown.
 */
public class RemaxCustomizeSMSDialog extends Dialog {

    public RemaxCustomizeSMSDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxCustomizeSMSDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final TextWatcher textWatcher;
        private RemaxCustomizeSMSDialog dialog;
        private String positiveButtonText, negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        private EditText etContent;

        public Builder(Context context, TextWatcher textWatcher) {
            this.context = context;
            this.textWatcher = textWatcher;
        }

        /**
         * The listener gets the dialog and must dismiss it itself (it may keep it open, e.g. for
         * an empty text).
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public RemaxCustomizeSMSDialog create() {
            dialog = new RemaxCustomizeSMSDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_customize_sms, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            etContent = layout.findViewById(R.id.et_customize_sms_content);
            if (textWatcher != null) {
                etContent.addTextChangedListener(textWatcher);
            }
            Button btConfirm = layout.findViewById(R.id.bt_customize_sms_confirm);
            Button btCancel = layout.findViewById(R.id.bt_customize_sms_cancel);
            if (positiveButtonText != null) {
                btConfirm.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                btCancel.setText(negativeButtonText);
            }
            final RemaxCustomizeSMSDialog shown = dialog;
            btConfirm.setOnClickListener(v -> {
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                } else {
                    shown.dismiss();
                }
            });
            btCancel.setOnClickListener(v -> {
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(shown, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    shown.dismiss();
                }
            });
            // Only the buttons close it: the caller clears its "editor open" state in their
            // listeners, which Back or an outside tap would skip.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Editing (isAdd false): the editor holds name, cursor at its end. Adding: name is only
         * the hint and the editor is emptied, so the watcher reports an empty text until the user
         * types. Needs create() first.
         */
        public void setNewName(String name, boolean isAdd) {
            if (etContent == null) {
                return;
            }
            if (isAdd) {
                etContent.setHint(name);
                etContent.setText("");
            } else {
                etContent.setText(name);
                if (name != null) {
                    etContent.setSelection(name.length());
                }
            }
            etContent.requestFocus();
        }
    }
}
