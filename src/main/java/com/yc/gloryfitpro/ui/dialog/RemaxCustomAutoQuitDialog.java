package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Centered tip (a line of text and/or an icon) that fades out by itself and then dismisses. Built
 * only through Builder; callers show it first and set its message and icon afterwards.
 */
public class RemaxCustomAutoQuitDialog extends Dialog {

    public RemaxCustomAutoQuitDialog(Context context, int theme) {
        super(context, theme);
    }

    public RemaxCustomAutoQuitDialog(Context context) {
        super(context);
    }

    /**
     * The Builder keeps the views it finds in create(), so setMessage, setMessageVisible and
     * setImageRes change the dialog already on screen; before create() they do nothing.
     */
    public static class Builder {
        /**
         * Default fade-out length in ms; setAnimDuration replaces it for the next create().
         */
        private static final int DEFAULT_ANIM_DURATION = 2000;

        private Context context;
        private RemaxCustomAutoQuitDialog dialog;
        private int animDuration = DEFAULT_ANIM_DURATION;
        private View layout;
        private TextView tvMessage;
        private ImageView ivIcon;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * How long the fade-out lasts (ms); read by create(), so it must be set before.
         */
        public Builder setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public RemaxCustomAutoQuitDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            dialog = new RemaxCustomAutoQuitDialog(context, R.style.shareDialog);
            layout = inflater.inflate(R.layout.dialog_auto_quit, null);
            tvMessage = layout.findViewById(R.id.tv_auto_quit_message);
            ivIcon = layout.findViewById(R.id.iv_auto_quit_icon);
            dialog.setContentView(layout);
            // A tap anywhere or Back may close it early; otherwise the fade below closes it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            final RemaxCustomAutoQuitDialog shown = dialog;
            final View content = layout;
            dialog.setOnShowListener(d -> {
                AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
                fade.setDuration(animDuration);
                // Accelerating, so the tip stays readable for most of the duration.
                fade.setInterpolator(new AccelerateInterpolator(2.0f));
                fade.setFillAfter(true);
                fade.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dismissSafely(shown);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                content.startAnimation(fade);
            });
            dialog.setOnDismissListener(d -> content.clearAnimation());
            return dialog;
        }

        /**
         * False before create().
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (layout != null) {
                layout.clearAnimation();
            }
            dismissSafely(dialog);
        }

        /**
         * Shows the text line (it may have been hidden by setMessageVisible(false)).
         */
        public void setMessage(String message) {
            if (tvMessage != null) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }
        }

        public void setMessageVisible(boolean visible) {
            if (tvMessage != null) {
                tvMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * The icon is hidden until an image is set.
         */
        public void setImageRes(int resId) {
            if (ivIcon != null) {
                ivIcon.setImageResource(resId);
                ivIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The window may already be gone when the fade ends (activity finished), so a failed
         * dismiss is ignored.
         */
        private static void dismissSafely(Dialog d) {
            if (d == null || !d.isShowing()) {
                return;
            }
            try {
                d.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
