/*
 * The grid asks getView for each swatch, which resolves the colour resource at that position and
 * rings it when the position equals mSelection; setSeclection changes that index and redraws all
 * swatches.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * The font colours of the custom face as a grid of round swatches (colour resources, in order);
 * the selected one has a ring around it.
 */
public class RemaxFontColorGirdAdapter extends BaseAdapter {
    private final Context mContext;
    private final int[] mColorIds;
    /**
     * Starts at 0, so the first colour shows as chosen until setSeclection is called.
     */
    private int mSelection = 0;

    public RemaxFontColorGirdAdapter(Context context, int[] colorIds) {
        mContext = context;
        mColorIds = colorIds;
    }

    /** Marks the swatch at position as chosen. */
    public void setSeclection(int position) {
        mSelection = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mColorIds.length;
    }

    @Override
    public Integer getItem(int position) {
        return mColorIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        // 36 dp in pixels, e.g. density 3 gives 108 px and a ring of 108 / 10 = 10 px.
        int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
        if (swatch == null) {
            swatch = new View(mContext);
            swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // Built anew on each bind so a reused view loses a former ring.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Entries are colour resource ids, looked up on each bind, not colour values.
        circle.setColor(mContext.getResources().getColor(mColorIds[position]));
        if (position == mSelection) {
            circle.setStroke(size / 10, Color.parseColor("#00A2FF"));
        }
        swatch.setBackground(circle);
        return swatch;
    }
}
