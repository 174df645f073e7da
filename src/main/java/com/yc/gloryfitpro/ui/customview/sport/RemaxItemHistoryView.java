/*
 * Stacks two TextViews vertically: a 17sp dark value that setValue replaces, and a 12sp grey label
 * filled once from the view's contentDescription.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One figure under the workout map: its value over its label (the label is the view's
 * contentDescription in the layout).
 */
public class RemaxItemHistoryView extends LinearLayout {

    private final TextView tvValue;

    public RemaxItemHistoryView(Context context) {
        this(context, null);
    }

    public RemaxItemHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvValue = new TextView(context);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvValue.setTextColor(0xFF222222);
        addView(tvValue);
        TextView tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setTextColor(0xFF999999);
        // This runs after super(context, attrs) has applied the layout's attributes,
        // contentDescription among them. The label is set only here, so a later change to the
        // contentDescription does not reach it.
        tvLabel.setText(getContentDescription());
        addView(tvLabel);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
