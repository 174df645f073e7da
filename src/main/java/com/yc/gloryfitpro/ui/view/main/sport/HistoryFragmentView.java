package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The workout list of one sport.
 */
public interface HistoryFragmentView extends BaseView {

    /**
     * 运动历史记录：the stored workouts of the sport, newest first (empty when there are none)
     */
    void OnHistoryData(List<SportDataDao> list);
}
