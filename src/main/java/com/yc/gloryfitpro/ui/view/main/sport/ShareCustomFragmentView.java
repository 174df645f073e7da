package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The custom share card of one workout.
 */
public interface ShareCustomFragmentView extends BaseView {

    /** The sport's name and the workout's start time shown on the card. */
    void updateSportTypeAndCalendar(String sportType, String calendar);
}
