/*
 * Grid layout manager that takes each item's span size from a fixed per-row table, counting rows
 * as position divided by the span count. Only the two-argument constructor installs this lookup;
 * the other constructors keep the default of one span per item.
 */
package com.yc.gloryfitpro.utils.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yc.gloryfitpro.log.UteLog;

/**
 * 自定义的GridLayoutManager 按行号从数组中取条目占用的列数
 */
public class RemaxMyGridLayoutManager2 extends GridLayoutManager {
    private int[] spanCountArray = {2, 1, 2};
    public RemaxMyGridLayoutManager2(Context context, int spanCount) {
        super(context, spanCount);
        this.setSpanSizeLookup(new CustomSpanSizeLookup());
    }

    public RemaxMyGridLayoutManager2(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RemaxMyGridLayoutManager2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private class  CustomSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int i) {
            // Example with span count 2: positions 0–1 form row 0 with size 2, positions 2–3 row 1
            // with size 1, and positions 4–5 row 2 with size 2. Every later row reuses the last
            // entry, 2, and logs each time.
            int row = i / getSpanCount();
            if (row < spanCountArray.length) {
                return spanCountArray[row];
            } else {
                UteLog.e("CustomGridLayoutManager","默认使用最后一个元素的列数 Row index out of spanCountArray range, using last element's span count");
                return spanCountArray[spanCountArray.length - 1];
            }
        }
    }
}
