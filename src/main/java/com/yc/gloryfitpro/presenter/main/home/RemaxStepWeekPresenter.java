/*
 * Builds a rolling list of 52 seven-day weeks ending with the current one, then shows one selected
 * week's step data. initWeekArr fills the two parallel week lists and selects the newest week.
 * getWeekData reads the selected index, asks the model for that date range, and sends per-day
 * steps, the average, goal percent, distance, calories and a date label to the view. showAhead,
 * showBack and showStepData only change showPosition and reload. The calendar dialog gets a cached
 * list of 8-character dates that have records.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxStepWeekModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.StepWeekView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxStepWeekPresenter extends RemaxBasePresenter<RemaxStepWeekModel, StepWeekView> {
    /**
     * Index shared by weekArr and weekArrItem: 0 is the oldest week and size() - 1 the newest.
     */
    private int showPosition = 0;


    /**
     * Both lists have one entry per week at the same index and are split on "-", so the date
     * strings from RemaxCalendarUtil must not contain "-".
     */
    private final List<String> weekArr = new ArrayList<>();
    private final List<String> weekArrItem = new ArrayList<>();
    private List<String> dateListTemp;

    public RemaxStepWeekPresenter(RemaxStepWeekModel mModel, StepWeekView mView) {
        super(mModel, mView);
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
        // initWeekArr must run first, because getWeekData returns at once while weekArr is empty.
        initWeekArr();
        getWeekData();
    }


    public void showAhead() {
        // The newest week is the last entry; there is nothing after it.
        if (showPosition >= weekArr.size() - 1) {
            return;
        }
        showPosition = showPosition + 1;
        getWeekData();

    }

    /**
     * Moves one week older and stops at index 0.
     */
    public void showBack() {
        if (showPosition <= 0) {
            return;
        }
        showPosition = showPosition - 1;
        getWeekData();
    }

    public void showStepData(String day) {
        UteLog.e("StepWeekPresenter", "日期数据 weekArrItem = " + new Gson().toJson(weekArrItem));
        // If no week contains the day, getPosition returns the current position, so the same week
        // is reloaded.
        showPosition = getPosition(day);
        getWeekData();
    }

    /**
     * Returns the first week whose seven day strings include an exact match for day.
     */
    private int getPosition(String day) {
        int position = showPosition;
        for (int i = 0; i < weekArrItem.size(); i++) {
            String[] item = weekArrItem.get(i).split("-");
            for (String s : item) {
                if (day.equals(s)) {
                    return i;
                }
            }
        }
        return position;
    }


    public void showCalendarDialogRemax() {
        // Built only on the first call; later calls reuse the same list without asking the model
        // again.
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<StepDayListViewInfo> allNormalDayStepInfo = mModel.getAllNormalDayStepInfo();
            if (allNormalDayStepInfo != null) {
                int size = allNormalDayStepInfo.size();
                for (int i = 0; i < size; i++) {
                    String day = allNormalDayStepInfo.get(i).getCalendar();
                    // Skips null entries, the literal "calendar", and any value that is not 8
                    // characters long.
                    if (day == null || day.equals("calendar") || day.length() != 8) {
                        continue;
                    }
                    dateListTemp.add(day);
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    private void getWeekData() {
        // Guards against an index past the end, including the empty lists before initWeekArr has
        // run.
        if (showPosition >= weekArr.size()) {
            return;
        }
        String week = weekArr.get(showPosition);
        String[] data = week.split("-");
        String startDay = data[0];
        String endDay = data[1];
        String weekStr = weekArrItem.get(showPosition);
        String[] weekArray = weekStr.split("-");
        // One slot per day of the week, in the order of weekStr.
        int[] stepVerArray = new int[weekArray.length];

        int dataStep = 0;
        int percentage = 0;
        float distanceSum = 0;
        float kcalSum = 0f;
        if (data.length >= 2) {
            List<StepDayListViewInfo> normalDayStepInfoByWeek = mModel.getNormalDayStepInfoByWeek(startDay, endDay);
            if (normalDayStepInfoByWeek != null) {
                for (int i = 0; i < normalDayStepInfoByWeek.size(); i++) {
                    StepDayListViewInfo stepDayListViewInfo = normalDayStepInfoByWeek.get(i);
                    // Totals include every record the model returns for the range, even one whose
                    // calendar matches no slot.
                    dataStep += stepDayListViewInfo.getStep();
                    distanceSum += stepDayListViewInfo.getDistance();
                    kcalSum += stepDayListViewInfo.getCalories();
                    // Adds the record's steps to the first day slot with the same date string; the
                    // break stops a second match.
                    for (int j = 0; j < weekArray.length; j++) {
                        if (weekArray[j].equals(stepDayListViewInfo.getCalendar())) {
                            stepVerArray[j] += stepDayListViewInfo.getStep();
                            break;
                        }
                    }
                }
            }
        }
        mView.showStepChart(stepVerArray);
        int day = 0;
        // Counts days with nonzero steps, so days without steps do not lower the average.
        for (int i = 0; i < stepVerArray.length; i++) {
            if (stepVerArray[i] != 0) {
                day++;
            }
        }

        int stepVer = 0;
        if (day != 0) {
            // Integer division. For example, slots 3000, 0 and 5000 give dataStep 8000 and day 2,
            // so stepVer is 4000.
            stepVer = dataStep / day;
        }

        UteLog.d("周步数数据 stepVer = " + stepVer + " percent = " + percentage + " distanceSum = " + distanceSum + " kcalSum = " + kcalSum);
        // Rounds half up and is capped at 100. With a target of 8000 and stepVer 4000 this gives
        // 50.0 + 0.5, which truncates to 50.
        int percent = (int) ((stepVer * 100f / SPDao.getInstance().getTodayStepsTarget()) + 0.5f);
        if (percent > 100) {
            percent = 100;
        }
        // Both branches divide the distance by 1000. The non-km branch then also passes the value
        // through UnitUtils.kmToMale.
        if (!SPDao.getInstance().isKmType()) {
            distanceSum = distanceSum / 1000f;
            distanceSum = UnitUtils.kmToMale(distanceSum);
        } else {
            distanceSum = distanceSum / 1000f;
        }
        distanceSum = RemaxUtils.roundingToFloat(2, distanceSum);
        kcalSum = RemaxUtils.roundingToFloat(1, kcalSum);
        mView.showDetailView(stepVer, percent, distanceSum, kcalSum);

        week = weekArr.get(showPosition);
        String[] showData = week.split("-");
        // The label is sent only when both ends are at least 6 characters; otherwise the view
        // keeps its previous label.
        if (startDay.length() >= 6 && endDay.length() >= 6) {
            StringBuffer sb = new StringBuffer();
            sb.append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(startDay)).append("-").append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(endDay));
            mView.showCalendar(sb.toString());
        }
    }

    /**
     * Day offsets come from today's day-of-week dow: a week's days are 1 - dow + num through 7 -
     * dow + num.
     */
    private void initWeekArr() {
        String realTimeDate = RemaxCalendarUtil.getMonth(0);
        int weekCount = RemaxCalendarUtil.getWeekOfMonth(realTimeDate);
        int dow = RemaxCalendarUtil.getDayOfWeek(realTimeDate);
        // Runs exactly 52 times whatever weekCount is, because only i - weekCount is used. For
        // example, i = weekCount gives num 0 (this week) and i = weekCount - 1 gives num -7 (last
        // week).
        for (int i = weekCount - 51; i < weekCount + 1; i++) {
            int num = (i - weekCount) * 7;
            String sd = RemaxCalendarUtil.getCalendar(1 - dow + num);
            String ed = RemaxCalendarUtil.getCalendar(7 - dow + num);
            String day = sd + "-" + ed;
            weekArr.add(day);

            String item = sd;
            for (int j = 1; j < 7; j++) {
                item += "-" + RemaxCalendarUtil.getCalendar(j + 1 - dow + num);
            }
            weekArrItem.add(item);
        }
        // Starts on the newest week, the last entry.
        showPosition = weekArr.size() - 1;
    }
}
