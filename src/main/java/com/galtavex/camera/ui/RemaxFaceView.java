package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over the preview where found faces are marked.
 */
public class RemaxFaceView extends FrameLayout {

    public RemaxFaceView(Context context) {
        super(context);
    }

    public RemaxFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
