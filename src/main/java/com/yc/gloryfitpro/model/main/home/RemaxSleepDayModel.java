package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;

import java.util.List;

/**
 * Sleep records for the day page: a night's records of the given types (1 deep, 2 light, 3 awake,
 * 4 REM, 7 fell asleep, 8 woke up), of the main sleep or of the naps, and every stored record (for
 * the days the calendar marks).
 */
public interface RemaxSleepDayModel {

    List<SleepInfoDao> getSleepInfoByCal(String calendar, List<Integer> sleepTypes, boolean isSnooze);

    List<SleepInfoDao> getAllSleepInfo();
}
