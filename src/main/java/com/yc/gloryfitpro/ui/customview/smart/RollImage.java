package com.yc.gloryfitpro.ui.customview.smart;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image (the layout's src, e.g. a ring) that turns round and round while the voice dialog
 * waits, one turn a second.
 */
public class RollImage extends AppCompatImageView {
    private static final long TURN_MS = 1000;

    private ObjectAnimator animator;

    public RollImage(Context context) {
        super(context);
    }

    public RollImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts turning; a second call while it turns changes nothing. */
    public void setUpAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            animator.setDuration(TURN_MS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Stops turning and puts the image back upright. */
    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
        }
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A closed dialog must not keep the animator running.
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
