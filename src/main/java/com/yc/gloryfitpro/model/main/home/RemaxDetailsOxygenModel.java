/*
 * Declares reading stored oxygen entries by day or in full, switching the oxygen test, and saving
 * one SDK reading.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.utesdk.bean.OxygenInfo;

import java.util.List;

public interface RemaxDetailsOxygenModel {

    List<RemaxOxygenInfo> getOxygenDataByDay(String calendar);
    List<RemaxOxygenInfo> getOxygenDataAll();
    void startTestOxygen(boolean isOpen);
    void saveOxygen(OxygenInfo oxygenInfo);
}
