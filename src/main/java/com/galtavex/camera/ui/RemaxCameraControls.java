package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera screen's controls over the preview: back, shutter, front/back switch, the last picture.
 */
public class RemaxCameraControls extends FrameLayout {

    public RemaxCameraControls(Context context) {
        super(context);
    }

    public RemaxCameraControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
