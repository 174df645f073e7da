package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The figures tab of one workout: its start, the headline value and the grid of figures.
 */
public interface HistoryDetailFragmentView extends BaseView {

    /** 开始时间, as yyyy-MM-dd HH:mm:ss */
    void showDataTime(String time);

    /** The headline value and its unit (distance in km/mi, or the duration with no unit). */
    void showDataValue(String value, String unit);

    /** The figures that fit the sport, in display order. */
    void showDataList(List<SportHistoryDetailItemData> dataItems);
}
