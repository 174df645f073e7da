/*
 * Adds the same margin in pixels on all four sides of every RecyclerView item, so adjacent items
 * end up two margins apart.
 */
package com.yc.gloryfitpro.utils.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可以给RecycleView每个条目四周添加相同的边距
 */
public class RemaxMarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public RemaxMarginDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
