/*
 * Builds a full-screen, transparent voice-input dialog holding an editable text field, send and
 * cancel icons, a voice wave and a rotating circle. The Builder takes a TextWatcher up front and
 * attaches it to the text field in create. The cancel and send icons forward to the negative and
 * positive listeners set before create. After create, the caller drives the dialog through the
 * Builder's visibility and content setters, which all use views found in create and so need create
 * to have run first.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.WXVoiceButton;
import com.yc.gloryfitpro.ui.customview.smart.RollImage;

public class RemaxChatVoiceDialog extends Dialog {
    public RemaxChatVoiceDialog(Context context) {
        super(context);
    }

    public RemaxChatVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context ctx;
        RemaxChatVoiceDialog dialog;
        private ImageView ivSend;
        private ImageView ivCancel;
        private TextWatcher mTextWatcher;
        private EditText etSendContent;
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        private RollImage riCircle;
        private WXVoiceButton mVoiceWave;
        private RelativeLayout rlBottom;
        private TextView tvClickEdit;

        public Builder(Context context,TextWatcher mTextWatcher) {
            this.ctx = context;
            this.mTextWatcher = mTextWatcher;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public RemaxChatVoiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new RemaxChatVoiceDialog(ctx, R.style.shareDialog);
            View layout = inflater.inflate(R.layout.chat_voice_dialog, null);
            dialog.addContentView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window is stretched to fill the screen and given a transparent background, so
            // only the inflated layout shows.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(R.color.transparent);
            }

            ivCancel = layout.findViewById(R.id.ivCancel);
            ivSend = layout.findViewById(R.id.ivSend);
            rlBottom = layout.findViewById(R.id.rlBottom);
            riCircle = layout.findViewById(R.id.riCircle);
            mVoiceWave = layout.findViewById(R.id.mVoiceWave);
            tvClickEdit = layout.findViewById(R.id.tvClickEdit);
            etSendContent = layout.findViewById(R.id.etSendContent);
            // Puts the cursor after any text the field already holds from the layout.
            etSendContent.setSelection(etSendContent.length());
            etSendContent.addTextChangedListener(mTextWatcher);

            // An icon gets a handler only if its listener was set before create; the listener
            // receives this dialog and decides whether to dismiss it.
            if (negativeButtonClickListener != null) {
                ivCancel.setOnClickListener(v -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }


            if (positiveButtonClickListener != null) {
                ivSend.setOnClickListener(v -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            }

            // The back key and outside touches do not cancel the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Needs create to have run, since dialog is assigned only there.
         */
        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void dismiss(){
            dialog.dismiss();
        }

        /**
         * visibility
         *
         * @param visibility
         */
        public void  setPositiveButtonVisibility(int visibility){
            ivSend.setVisibility(visibility);
        }

        /**
         * setButtonClickable
         *
         * @param b
         */

        public void setButtonClickable(boolean b){
            // Enables or disables both icons together, so send and cancel are always switched as a
            // pair.
            ivSend.setClickable(b);
            ivCancel.setClickable(b);
        }

        /**
         * visibility
         *
         * @param visibility
         */
        public void setTvClickEditVisibility(int visibility){
            tvClickEdit.setVisibility(visibility);
        }
        /**
         * visibility
         *
         * @param visibility
         */
        public void setBottomLayoutVisibility(int visibility){
            rlBottom.setVisibility(visibility);
        }

        /**
         * content
         *
         * @param content
         */
        public void setEditTextContent(String content){
            // Replaces the field's text, which fires the TextWatcher passed to the Builder.
            etSendContent.setText(content);
        }

        /**
         * isShow
         *
         * @param isShow
         */
        public void setEditTextVisibility(int isShow){
             etSendContent.setVisibility(isShow);
        }

        /**
         * A VISIBLE call passes the current voice level to the wave view. Any other value hides
         * the view, stops it with quit and clears the field.
         */
        public void setVoiceWaveVisibility(int visibility,int voiceSize) {
            mVoiceWave.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                    mVoiceWave.addVoiceSize(voiceSize);
            } else {
                if (mVoiceWave != null) {
                    mVoiceWave.quit();//handler.mWave这几个对象有关引用，防止内存泄露，退出的时候一定要调用quit()方法去销毁
                    mVoiceWave = null;
                }
            }
        }
        
        /**
         * Starts the circle's animation when it is shown and stops it for any other visibility, so
         * the animation runs only while the circle is visible.
         */
        public void setRollCircleVisibility(int visibility) {
            riCircle.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                riCircle.setUpAnimation();
            } else {
                riCircle.stopAnimator();
            }
        }


    }

}
