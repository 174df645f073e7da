package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the pictures taken, on the camera screen's film strip.
 */
public class RemaxFilmStripView extends FrameLayout {

    public RemaxFilmStripView(Context context) {
        super(context);
    }

    public RemaxFilmStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
