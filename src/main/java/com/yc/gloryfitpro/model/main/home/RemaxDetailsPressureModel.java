/*
 * Declares reading stored pressure entries by day or in full, starting or stopping the combined
 * mood, pressure and fatigue test, and saving its result.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

public interface RemaxDetailsPressureModel {

    List<MoodPressureFatigueInfo> getPressureDataByDay(String calendar);
    List<MoodPressureFatigueInfo> getPressureDataAll();
    void startTestRemax(boolean isOpen, String startTestDate);
    void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info);
}
