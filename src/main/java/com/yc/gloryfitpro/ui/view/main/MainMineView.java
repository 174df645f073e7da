package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The Mine tab: the workout totals under the profile header.
 */
public interface MainMineView extends BaseView {

    /**
     * @param times    number of workouts that burnt calories
     * @param calorie  their calories in total
     * @param duration their time in total, as h:mm:ss text
     */
    void updateSportSummaryData(String times, String calorie, String duration);
}
