package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of values to pick one from (the goal values of the goal screen): the cells
 * come from a RemaxScrollViewAdapter; a tap chooses a cell and tells the listener, setPosition
 * shows a value as chosen without telling it.
 */
public class RemaxScrollSelectView extends HorizontalScrollView {

    /** Told the cell the user tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout container;
    private RemaxScrollViewAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int selected = -1;

    public RemaxScrollSelectView(Context context) {
        this(context, null);
    }

    public RemaxScrollSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the adapter's values (replacing the ones shown), none chosen. */
    public void setAdatper(RemaxScrollViewAdapter adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        selected = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i);
            adapter.setSelected(cell, false);
            final int position = i;
            cell.setOnClickListener(v -> {
                setPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            container.addView(cell, new LinearLayout.LayoutParams(adapter.getItemWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the value at position as chosen and scrolls it to the middle. */
    public void setPosition(int position) {
        if (adapter == null || position < 0 || position >= container.getChildCount()) {
            return;
        }
        if (selected >= 0 && selected < container.getChildCount()) {
            adapter.setSelected(container.getChildAt(selected), false);
        }
        selected = position;
        adapter.setSelected(container.getChildAt(position), true);
        int x = position * adapter.getItemWidth() - (getWidth() - adapter.getItemWidth()) / 2;
        smoothScrollTo(Math.max(0, x), 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
