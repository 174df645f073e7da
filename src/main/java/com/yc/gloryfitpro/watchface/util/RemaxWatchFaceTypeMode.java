package com.yc.gloryfitpro.watchface.util;

/**
 * The type of a face on the watch is a set of flag bits, as the watch reports it: 1 the face shown
 * now, 2 built into the firmware, 4 sent from the phone (it takes one of the watch's places for
 * online faces), 16 the photo face, 64 a screen-off clock.
 */
public class RemaxWatchFaceTypeMode {

    private RemaxWatchFaceTypeMode() {
    }

    /** Whether the type has every bit of mode set, e.g. mode 4 on type 5 (4 + 1) is true. */
    public static boolean watchFaceMode(int mode, int type) {
        return (type & mode) == mode;
    }
}
