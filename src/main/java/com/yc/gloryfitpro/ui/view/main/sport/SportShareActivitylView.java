package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Callback contract for the sport share screen. It closes the loading dialog and hears whether a
 * GPS track was found.
 */
public interface SportShareActivitylView extends BaseView {

    /**
     * 关闭对话框
     */
    @Override
    void dismissLoadingRemax();

    /**
     * 查询运动轨迹结果
     */
    void onQueryGpsDataResult(boolean isFind);
}
