package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Callback contract for the sport page. It is told the latest sport record, either as one content
 * string or as separate distance, calorie, duration, step and date strings, and whether the device
 * is ready.
 */
public interface PageFragmentView extends BaseView {

    /**
     * Redeclared from BaseView so this contract states it directly.
     */
    @Override
    void dismissLoadingRemax();

    /**
     * 显示主动获取的最新一次运动记录
     */
    void onLatestSportData(String content);

    /**
     * 显示最新一次运动记录
     */
    void onLatestSportData(String distance, String calory, String duration, String step, String date);

    /**
     * 检测设备运行状态
     */
    void onDeviceOperatorState(boolean isReady);

}
