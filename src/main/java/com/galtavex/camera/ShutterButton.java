/*
 * A plain image view for the camera screen's shutter; it adds only the constructors code and XML
 * inflation need.
 */
package com.galtavex.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera screen's shutter button.
 */
public class ShutterButton extends AppCompatImageView {

    public ShutterButton(Context context) {
        super(context);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
