package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a RemaxScrollSelectView (the goal values of the goal screen): one cell per
 * value, as wide as the strip is high. A screen may subclass it to draw the cells its own way.
 */
public abstract class RemaxScrollViewAdapter {

    private final Context context;
    private final int itemSize;
    private final List<String> data;

    /**
     * @param height the strip's height in px; each cell is that wide (at least 48dp)
     * @param data   the values as shown
     */
    public RemaxScrollViewAdapter(Context context, int height, List<String> data) {
        this.context = context;
        int min = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        this.itemSize = Math.max(height, min);
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public int getCount() {
        return data.size();
    }

    public String getItem(int position) {
        return data.get(position);
    }

    /** Width of one cell in px. */
    public int getItemWidth() {
        return itemSize;
    }

    /** The cell of a value. */
    public View getView(int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setText(getItem(position));
        return view;
    }

    /** Marks a cell as the chosen value (or not). */
    public void setSelected(View view, boolean selected) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(selected ? Color.parseColor("#0FD59B") : Color.parseColor("#999999"));
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 24 : 18);
        }
    }
}
