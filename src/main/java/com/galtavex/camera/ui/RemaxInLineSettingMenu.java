package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One camera setting shown in a settings list (title and current value).
 */
public class RemaxInLineSettingMenu extends FrameLayout {

    public RemaxInLineSettingMenu(Context context) {
        super(context);
    }

    public RemaxInLineSettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
