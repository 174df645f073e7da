/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): a refresh listener also told when the header finishes. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshListener {

    /** finishRefresh() was called; header is null when the layout has none. */
    void onHeaderFinish(RefreshHeader header, boolean success);
}
