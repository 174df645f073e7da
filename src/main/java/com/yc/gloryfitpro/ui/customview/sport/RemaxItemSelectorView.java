package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One data field of the workout screens: the value over its label (e.g. "05:30" over "Pace").
 * A tap lets the user pick which field the slot shows.
 */
public class RemaxItemSelectorView extends LinearLayout {

    private final TextView txtValue;
    private final TextView txtLabel;

    public RemaxItemSelectorView(Context context) {
        this(context, null);
    }

    public RemaxItemSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 22);
    }

    /** valueSp: text size of the value. */
    RemaxItemSelectorView(Context context, AttributeSet attrs, int valueSp) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        txtValue = new TextView(context);
        txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSp);
        txtValue.setTextColor(Color.parseColor("#222222"));
        txtValue.setGravity(Gravity.CENTER);
        txtValue.setSingleLine(true);
        txtValue.setText("--");
        // the shared element of the move to the field picker
        txtValue.setTransitionName("share");
        addView(txtValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        txtLabel = new TextView(context);
        txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txtLabel.setTextColor(Color.parseColor("#999999"));
        txtLabel.setGravity(Gravity.CENTER);
        txtLabel.setSingleLine(true);
        addView(txtLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextLabel(String label) {
        txtLabel.setText(label);
    }

    public void setValue(String value) {
        txtValue.setText(value);
    }

    public TextView getTxtValue() {
        return txtValue;
    }
}
