/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): called when a pull starts a refresh. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
