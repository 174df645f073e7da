package com.yc.gloryfitpro.ui.widget.wheel;

/**
 * Told when the wheel's current item changes (by scrolling or setCurrentItem).
 */
public interface OnWheelChangedListener {
    /**
     * @param oldValue the index of the item that was current
     * @param newValue the index of the item that is current now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
