/*
 * Shows a non-cancelable message dialog with up to two buttons, built through the nested Builder.
 * Callers first store button texts and listeners on the Builder. create() then inflates the
 * layout, applies those settings and returns a new dialog. The Builder keeps the inflated message
 * view, buttons and separator line so the caller can still change the message, button labels and
 * cancel visibility after create(). setMessage, setNegativeVisibility, updateMessage and isShowing
 * rely on create() having run first; before that, the view fields and dialog are unset. A button
 * click only forwards to its listener and never dismisses the dialog itself.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

public class RemaxScanQRCodeInvalidDialog extends Dialog {

    public RemaxScanQRCodeInvalidDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxScanQRCodeInvalidDialog(Context context) {
        super(context);
    }


    public static class Builder {
        /**
         * Assigned by create() and passed to both listeners as their DialogInterface; isShowing
         * reads it, so it refers to the most recent create().
         */
        RemaxScanQRCodeInvalidDialog dialog;
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;
        private TextView tv_comment;
        private Button confirm, cancel;
        private View line;


        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Context.getText returns a CharSequence, which is cast here to String for storage.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String str,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = str;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Keeps any text set earlier; if no text was ever set, create() hides this button even
         * though a listener exists.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String str,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = str;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Like the positive variant, this leaves the label untouched, and a null label still hides
         * the cancel button in create().
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public RemaxScanQRCodeInvalidDialog create() {
            // Each call builds a fresh dialog and overwrites the stored dialog and view
            // references. Later setter calls therefore act only on the latest dialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new RemaxScanQRCodeInvalidDialog(context,
                    R.style.shareDialog);
            View layout = inflater.inflate(R.layout.scan_qrcode_invalid_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_comment = (TextView) layout.findViewById(R.id.tv_comment);
            confirm = ((Button) layout.findViewById(R.id.confirm));
            cancel = ((Button) layout.findViewById(R.id.cancel));
            line = layout.findViewById(R.id.line);

            // A null label hides only the cancel button here. The separator line stays visible
            // unless setNegativeVisibility(false) is called.
            if (negativeButtonText != null) {
                cancel.setText(negativeButtonText);
            } else {
                // if no cancel text just set the visibility to GONE
                cancel.setVisibility(View.GONE);
            }
            //取消
            if (negativeButtonClickListener != null) {
                // Registered only when a listener was given. Without one, tapping the button does
                // nothing, and because the dialog is not cancelable it stays open.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener gets the dialog and BUTTON_NEGATIVE and is responsible for
                        // dismissing it.
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            //确定
            if (positiveButtonText != null) {
                confirm.setText(positiveButtonText);
            } else {
                confirm.setVisibility(View.GONE);
            }
            if (positiveButtonClickListener != null) {
                confirm
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener
                                        .onClick(
                                                dialog,
                                                DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            // Turns off both outside touches and the back key as ways to close the dialog, so one
            // of the listeners or the caller must dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        /**
         * @param message
         */
        public void setMessage(String message) {
            // Before create() this silently does nothing, and the text is not kept for later.
            if (tv_comment != null) {
                tv_comment.setText(message);
            }
        }

        /**
         *
         * @param flag
         */
        public void setNegativeVisibility(boolean flag){
            // Toggles the separator line together with the cancel button so the layout does not
            // show a stray divider when only the confirm button remains.
            if(cancel != null){
                if(flag){
                    cancel.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }else {
                    cancel.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        }

        /**
         *
         * @param message
         */
        public void updateMessage(String messageConfirm,String messageCancel,String message) {
            // Only tv_comment is checked, but create() sets it together with both buttons, so all
            // three are set or none is.
            if (tv_comment != null) {
                confirm.setText(messageConfirm);
                cancel.setText(messageCancel);
                tv_comment.setText(message);
            }
        }
    }
}
