package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The track tab of one workout: the map and the figures under it.
 */
public interface HistoryTrackAmapFragmentView extends BaseView {

    /** The workout and its track points, in time order. */
    void OnHistoryData(SportDataDao sportDataDao, List<GPSDataDao> gpsDataDaos);

    /**
     * The figures under the map: start time, distance, its unit, duration, the average pace or
     * speed, the fastest and the slowest one, and the calories.
     */
    void showBottomData(String startTimes, String distance, String unit, String duration,
                        String avgValue, String fastValue, String slowValue, String calories);
}
