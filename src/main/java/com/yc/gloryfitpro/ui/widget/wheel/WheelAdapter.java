package com.yc.gloryfitpro.ui.widget.wheel;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {
    /** Number of items. */
    int getItemsCount();

    /** Text of the item at index, or null when index is out of range. */
    String getItem(int index);

    /** Length of the longest item text, used to size the wheel; -1 when unknown. */
    int getMaximumLength();
}
