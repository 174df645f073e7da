package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The button that switches between the phone's back and front cameras.
 */
public class RemaxModuleSwitcher extends AppCompatImageView {

    public RemaxModuleSwitcher(Context context) {
        super(context);
    }

    public RemaxModuleSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
