package com.galtavex.camera.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The button that opens the camera screen's settings menu.
 */
public class RemaxPieMenuButton extends AppCompatImageView {

    public RemaxPieMenuButton(Context context) {
        super(context);
    }

    public RemaxPieMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
