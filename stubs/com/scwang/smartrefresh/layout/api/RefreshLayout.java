/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): what a refresh listener can do with the layout. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    /** Ends the refresh: the header closes. */
    RefreshLayout finishRefresh();

    RefreshState getState();
}
