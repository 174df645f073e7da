package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The controls below the film strip (edit, panorama, tiny planet).
 */
public class RemaxFilmstripBottomControls extends FrameLayout {

    public RemaxFilmstripBottomControls(Context context) {
        super(context);
    }

    public RemaxFilmstripBottomControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
