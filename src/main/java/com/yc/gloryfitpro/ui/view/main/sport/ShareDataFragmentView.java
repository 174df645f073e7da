package com.yc.gloryfitpro.ui.view.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The long share image of one workout: header, track map, charts and detail cards. dataType is
 * one of heart rate 0, pace 1, speed 2, cadence 3, swim stroke rate 4, altitude 5.
 */
public interface ShareDataFragmentView extends BaseView {

    /** The workout's start time for the header. */
    void showDataTime(String dataTime);

    /** The main figure (distance or duration) and its unit. */
    void showDataValue(String mValue, String mUnit);

    /** The detail cards. */
    void showDataList(List<SportHistoryDetailItemData> list);

    /** One chart's points with its x range and y maximum. */
    void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int yMax);

    /** The maximum and the average (the minimum for altitude) under one chart. */
    void showMaxAndAagValue(int dataType, String maxValue, String avgValue);

    /** Share of time in the five heart-rate zones, in percent. */
    void showHeartRatePieChart(List<Integer> singleZoneDuration);

    /** A chart the workout has no data for. */
    void hideItemView(int dataType);

    /** The workout with its track; isSuccess false when it has no track points. */
    void onQueryGpsDataResult(boolean isSuccess, SportDataDao mOneSportHistoryData, List<GPSDataDao> gpsDaoList);
}
