package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Popup of the timer setting (duration and beep) of the camera screen.
 */
public class RemaxCountdownTimerPopup extends FrameLayout {

    public RemaxCountdownTimerPopup(Context context) {
        super(context);
    }

    public RemaxCountdownTimerPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
