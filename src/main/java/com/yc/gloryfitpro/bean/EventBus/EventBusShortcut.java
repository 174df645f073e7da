package com.yc.gloryfitpro.bean.EventBus;

/**
 * A shortcut switched on the watch itself: the shortcut's bit (262144 sit reminder, 524288,
 * 16384 24-hour time, ...) and its new state, 1 on, 0 off.
 */
public class EventBusShortcut {
    private final int shortcutType;
    private final int shortcutSwitch;

    public EventBusShortcut(int shortcutType, int shortcutSwitch) {
        this.shortcutType = shortcutType;
        this.shortcutSwitch = shortcutSwitch;
    }

    public int getShortcutType() {
        return shortcutType;
    }

    public int getShortcutSwitch() {
        return shortcutSwitch;
    }
}
