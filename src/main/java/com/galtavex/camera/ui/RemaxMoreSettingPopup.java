/*
 * A FrameLayout with only the constructors code and XML inflation need; it adds no drawing or
 * behaviour.
 */
package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Popup listing the camera screen's further settings.
 */
public class RemaxMoreSettingPopup extends FrameLayout {

    public RemaxMoreSettingPopup(Context context) {
        super(context);
    }

    public RemaxMoreSettingPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
