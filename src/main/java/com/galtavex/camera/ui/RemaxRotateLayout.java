package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of labels over the preview (the recording time) that turn with the phone.
 */
public class RemaxRotateLayout extends FrameLayout {

    public RemaxRotateLayout(Context context) {
        super(context);
    }

    public RemaxRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
