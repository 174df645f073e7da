/*
 * Contract for the fatigue screen: starting and stopping the combined mood, pressure and fatigue
 * test, saving one result, and reading fatigue records for a day or for all days.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

public interface RemaxDetailsFatigueModel {

    /**
     * 开始\停止情绪压力疲劳测量
     */
    void startTestRemax(boolean start, String type);

    /**
     * 保存测量结果
     *
     * @param data 数据
     */
    void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo data);

    /**
     * 获取情绪疲劳压力的详细数据
     */
    List<MoodPressureFatigueInfo> getFatigueDataByDay(String day);

    /**
     * 获取情绪疲劳压力的详细数据
     */
    List<MoodPressureFatigueInfo> getFatigueDataAll();
}
