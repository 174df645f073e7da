package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One on/off camera setting shown in a settings list (title and check box).
 */
public class RemaxInLineSettingCheckBox extends FrameLayout {

    public RemaxInLineSettingCheckBox(Context context) {
        super(context);
    }

    public RemaxInLineSettingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
