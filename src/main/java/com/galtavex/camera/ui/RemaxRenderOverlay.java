package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer drawn over the preview (focus and zoom marks).
 */
public class RemaxRenderOverlay extends FrameLayout {

    public RemaxRenderOverlay(Context context) {
        super(context);
    }

    public RemaxRenderOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
