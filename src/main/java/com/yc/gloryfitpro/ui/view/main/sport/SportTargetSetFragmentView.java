package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Callback contract for the sport target settings screen; it only closes the loading dialog.
 */
public interface SportTargetSetFragmentView extends BaseView {

    /**
     * 关闭对话框
     */
    @Override
    void dismissLoadingRemax();
}
