package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;

import java.util.List;

/**
 * Sleep records for the month page: the records of the nights from startDay to endDay (yyyyMMdd,
 * both included) of the given types, of the main sleep or of the naps, and every stored record
 * (for the days the calendar marks).
 */
public interface RemaxSleepMonthModel {

    List<SleepInfoDao> getSleepInfoByWeek(String startDay, String endDay, List<Integer> sleepTypes, boolean isSnooze);

    List<SleepInfoDao> getAllSleepInfo();
}
