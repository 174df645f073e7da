package com.yc.gloryfitpro.utils.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.log.UteLog;

/**
 * GridLayoutManager for lists whose data is replaced in place while a layout pass may be pending
 * (the home tiles, the chat lists): a layout that meets an adapter count it no longer matches is
 * logged and dropped instead of crashing, and the next pass lays out the new data.
 */
public class RemaxMyGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "RemaxMyGridLayoutManager";

    public RemaxMyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            UteLog.e(TAG, "onLayoutChildren " + e);
        }
    }

    /**
     * Predictive animations need the old and new data to agree; with lists refilled in place they
     * do not always.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
