/*
 * Declares the two heart rate queries: one day's entries, or every stored entry.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;

import java.util.List;

public interface RemaxDetailsRateModel {

    List<RemaxRateDataInfo> getRateDataInfoByCal(String calendar);
    List<RemaxRateDataInfo> getRateDataAllInfo();
}
