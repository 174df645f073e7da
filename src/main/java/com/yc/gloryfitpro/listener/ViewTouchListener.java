package com.yc.gloryfitpro.listener;

/**
 * Touch read-out of the detail bar charts: onResult while a finger is on a bar (its time or day
 * label and its value as text), dismiss when the finger lifts.
 */
public interface ViewTouchListener {

    void onResult(String timeText, String valueText);

    void dismiss();
}
