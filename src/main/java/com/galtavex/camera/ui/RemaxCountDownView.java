package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the count-down before a timed shot (its title and the seconds left).
 */
public class RemaxCountDownView extends FrameLayout {

    public RemaxCountDownView(Context context) {
        super(context);
    }

    public RemaxCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
