package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Popup of one camera setting with a list of values.
 */
public class RemaxListPrefSettingPopup extends FrameLayout {

    public RemaxListPrefSettingPopup(Context context) {
        super(context);
    }

    public RemaxListPrefSettingPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
