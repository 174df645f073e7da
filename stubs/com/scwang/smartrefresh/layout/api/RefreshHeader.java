/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): the header view shown above the content while it is pulled or refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A child view of a SmartRefreshLayout implementing this is its header; every method has a default. */
public interface RefreshHeader {

    /** The header's view: the header itself. */
    default View getView() {
        return (View) this;
    }

    /** The header is offset px down (percent of its height) while pulled, opening or closing. */
    default void onMoving(boolean isDragging, float percent, int offset, int height) {
    }

    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    /** The refresh finished; returns how many ms to keep the header open before it closes. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
