/*
 * Clips the image to a circle centred in the view, with the radius set by the shorter side, on
 * each draw. The constructor forces CENTER_CROP so the picture fills the view before its corners
 * are cut away.
 */
package com.yc.gloryfitpro.ui.customview.mime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside the largest circle that fits it (avatars).
 */
public class RemaxCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public RemaxCircleImageView(Context context) {
        this(context, null);
    }

    public RemaxCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor has read the layout attributes, so it overrides any
        // android:scaleType given there.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        clip.reset();
        // A 200 x 120 view gets a circle of radius 60 centred at (100, 60).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // The clip is saved and restored around the image's own drawing, so nothing drawn after it
        // is clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
