/*
 * Declares reading stored temperature entries by day or in full, starting the temperature test,
 * and saving one SDK reading.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.TemperatureInfo;

import java.util.List;

public interface RemaxDetailsTemperatureModel {

    List<TemperatureInfo> geTemperatureDataByDay(String calendar);
    List<TemperatureInfo> geTemperatureDataAll();
    void startTestTemperature(boolean isOpen);
    void saveTemperature(com.yc.utesdk.bean.TemperatureInfo info);
}
