package com.yc.gloryfitpro.ui.customview.smart;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * OnMultiPurposeListener with nothing done by default, so a screen overrides only what it needs.
 */
public abstract class RemaxFyOnMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
