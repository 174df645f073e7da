/*
 * Builds menstrual-cycle calendars from three values that SPDao stores as strings: the start date,
 * the period length in days and the cycle length in days. The two list builders step forward by
 * whole cycles from the start date through RemaxCalendarUtil and expand each cycle into date
 * strings. getCurPeriod and getNextMenstrual then look up dates near today in those lists, and
 * getType ranks a menstrual match above a fertile match above safe. A single instance is created
 * lazily without synchronization.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;

import java.util.ArrayList;
import java.util.List;

public class RemaxMenstrualUtil {

    private final static String TAG = "MenstrualUtil--";

    public static final int TYPE_MENSTRUAL = 1;
    public static final int TYPE_EASY_PREGNANCY = 2;
    public static final int TYPE_SAFE = 3;

    private static Context mContext;

    public static boolean firstStartMenstrual = false;

    private static RemaxMenstrualUtil instance;

    public static RemaxMenstrualUtil getInstance() {
        if (instance == null) {
            instance = new RemaxMenstrualUtil();
        }
        return instance;
    }

    private RemaxMenstrualUtil() {

    }

    /**
     * 第一次月经期
     *
     * @return
     */
    public List<String> getFirstMenstrual() {
        String stamp = SPDao.getInstance().getMenstruationStartTime();
        // parseInt throws NumberFormatException if the stored value is not a plain integer; a
        // length of zero or less gives an empty list.
        int length = Integer.parseInt(SPDao.getInstance().getMenstruationDuration());
        List<String> list = new ArrayList();
        for (int i = 0; i < length; i++) {
            // Each i moves the date one day further from the start, so a duration of 5 gives the
            // start date and the four days after it.
            String date = RemaxCalendarUtil.getDay(stamp, i);
            list.add(date);
        }
        return list;
    }

    /**
     * 经期
     */
    public List<String> getMenstrualDayList() {
        List<String> mList = new ArrayList<>();
        String stamp = SPDao.getInstance().getMenstruationStartTime();
        int period = Integer.parseInt(SPDao.getInstance().getMenstruationDuration());
        int cycle = Integer.parseInt(SPDao.getInstance().getMenstruationPeriod());

        String nowDate = RemaxCalendarUtil.getCalendar();
        int dayDiff = RemaxCalendarUtil.getDayDistance(nowDate, stamp);

        // At least 99 cycles are generated: with dayDiff 300 and cycle 28, 300/28 + 3 = 13, and
        // max(13, 100) keeps i running from 1 to 99. A cycle of 0 throws ArithmeticException here.
        int limit = Math.max((dayDiff / cycle) + 3, 100);

        for (int i = 1; i < limit; i++) {
            // j starts at 0, so the first cycle begins at the stored start date; with cycle 28 the
            // cycles begin at offsets 0, 28, 56 and so on.
            int j = i - 1;
            String day1 = RemaxCalendarUtil.getDateStr(stamp, j * cycle);
            String day2 = RemaxCalendarUtil.getDateStr(stamp, (j * cycle) + period);

            // Adds period entries per cycle, one for each offset c from day1; if period is longer
            // than cycle, neighbouring cycles can add the same date twice.
            for (int c = 0; c < period; c++) {
                String day = RemaxCalendarUtil.getCalendarBeforeNDay(day1, c);
                mList.add(day);
            }
        }

        return mList;
    }

    /** 易孕期 */
    public List<String> getEasyToPregnantDayList() {
        List<String> mList = new ArrayList<>();
        String stamp = SPDao.getInstance().getMenstruationStartTime();
        int period = Integer.parseInt(SPDao.getInstance().getMenstruationDuration());
        int cycle = Integer.parseInt(SPDao.getInstance().getMenstruationPeriod());

        String nowDate = RemaxCalendarUtil.getCalendar();
        int dayDiff = RemaxCalendarUtil.getDayDistance(nowDate, stamp);

        int limit = Math.max((dayDiff / cycle) + 3, 100);

        for (int i = 1; i < limit; i++) {
            // The window is placed relative to the next cycle boundary: with cycle 28 and i = 1,
            // day1 sits at offset 28 - 19 = 9 from the start.
            String day1 = RemaxCalendarUtil.getDateStr(stamp, (i * cycle) - 19);
            String day2 = RemaxCalendarUtil.getDateStr(stamp, (i * cycle) - 10);

            // Always adds 10 entries per cycle, whatever the period length.
            for (int c = 0; c < 10; c++) {
                String day = RemaxCalendarUtil.getCalendarBeforeNDay(day1, c);
                mList.add(day);
            }
        }

        return mList;
    }

    /**
     * 返回前两天，当天，后两天
     *
     * @return
     */
    public List<Integer> getCurPeriod() {
        // Five TYPE_* values in order: two days ago, yesterday, today, tomorrow and the day after
        // tomorrow.
        List<Integer> list = new ArrayList<>();

        String date1 = RemaxCalendarUtil.getCalendar(-2);
        String date2 = RemaxCalendarUtil.getCalendar(-1);
        String date3 = RemaxCalendarUtil.getCalendar(0);
        String date4 = RemaxCalendarUtil.getCalendar(1);
        String date5 = RemaxCalendarUtil.getCalendar(2);

        // Both lists are built once and reused for all five lookups, because each build walks
        // about a hundred cycles.
        List<String> list1 = getMenstrualDayList();
        List<String> list2 = getEasyToPregnantDayList();
        list.add(getType(date1, list1, list2));
        list.add(getType(date2, list1, list2));
        list.add(getType(date3, list1, list2));
        list.add(getType(date4, list1, list2));
        list.add(getType(date5, list1, list2));

        UteLog.d("当前周期集合 " + list);
        return list;
    }

    /**
     * 下次月经
     *
     * @return
     */
    public int getNextMenstrual() {
        List<String> list = getMenstrualDayList();

        String date = RemaxCalendarUtil.getCalendar();
        // When today is itself a menstrual day, the method returns 0.
        boolean b = list.contains(date);
        if (!b) {
            // Returns the day distance to the first entry, in list order, whose timestamp is later
            // than today's; if no entry qualifies, control falls through to 0.
            for (int i = 0; i < list.size(); i++) {
                String d = list.get(i);
                if (RemaxCalendarUtil.dateToStamp(date) < RemaxCalendarUtil.dateToStamp(d)) {
                    return RemaxCalendarUtil.getDayDistance(d, date);
                }
            }
        }
        return 0;
    }

    /**
     * @param date
     * @param menstrualList
     * @param easyToToPregnantList
     * @return 1 经期
     */
    public int getType(String date, List<String> menstrualList, List<String> easyToToPregnantList) {
        // Checking the menstrual list first means a date found in both lists counts as
        // TYPE_MENSTRUAL.
        if (menstrualList.contains(date)) {
            return TYPE_MENSTRUAL;
        } else if (easyToToPregnantList.contains(date)) {
            return TYPE_EASY_PREGNANCY;
        } else {
            return TYPE_SAFE;
        }
    }
}
