package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera screen's root: the preview with the controls over it.
 */
public class RemaxCameraRootView extends FrameLayout {

    public RemaxCameraRootView(Context context) {
        super(context);
    }

    public RemaxCameraRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
