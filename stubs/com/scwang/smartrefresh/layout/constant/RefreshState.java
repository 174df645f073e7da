/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): the states of a pull-to-refresh layout. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Closed, nothing going on. */
    None,
    /** The user is pulling the content down. */
    PullDownToRefresh,
    /** Let go far enough: the header opens to its full height. */
    RefreshReleased,
    /** Open and refreshing until finishRefresh(). */
    Refreshing,
    /** finishRefresh() was called: the header closes. */
    RefreshFinish
}
