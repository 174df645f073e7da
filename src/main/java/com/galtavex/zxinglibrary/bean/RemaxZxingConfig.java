package com.galtavex.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Options of the scan screen, handed to it as the "zxingConfig" intent extra. Without the extra
 * the screen beeps and vibrates on a found code.
 */
public class RemaxZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Beep when a code is found. */
    private boolean playBeep = true;
    /** Vibrate when a code is found. */
    private boolean shake = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }
}
