/*
 * Drives a weekly sleep page. It lists the 52 most recent weeks and keeps an index into that list.
 * For the selected week it queries the model and pushes per-day averages, a seven-bar chart, the
 * earliest and latest start and end times, an average paired duration and a date label to the
 * view. subscribe must run first, because it fills both week lists and points showPosition at the
 * newest week. showAhead, showBack and showStepData only move that index and re-run getWeekData.
 * Between passes, the only state kept is the index and the calendar date cache.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepWeekModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepWeekPanelBarView;
import com.yc.gloryfitpro.ui.view.main.home.SleepWeekView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxSleepWeekPresenter extends RemaxBasePresenter<RemaxSleepWeekModel, SleepWeekView> {
    /**
     * Index shared by weekArr and weekArrItem; 0 is the oldest week and size-1 is the current one.
     */
    private int showPosition = 0;//當前顯示的下標
    /**
     * Each entry is the first and last date of one week joined by "-", so getWeekData can split it
     * into exactly two parts.
     */
    private final List<String> weekArr = new ArrayList<>();//周集合數據
    /**
     * Each entry is the seven dates of the week at the same index as weekArr, joined by "-"; its
     * first and last parts equal that weekArr entry.
     */
    private final List<String> weekArrItem = new ArrayList<>();//一週日期
    /**
     * Built once on the first calendar request and reused after that, so records saved later are
     * not added to it.
     */
    private List<String> dateListTemp;

    public RemaxSleepWeekPresenter(RemaxSleepWeekModel model, SleepWeekView rootView) {
        super(model, rootView);
    }

    @Override
    public void subscribe() {
        // initWeekArr must come first: with empty lists, getWeekData returns at its size check and
        // nothing is shown.
        initWeekArr();
        getWeekData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 顯示下一週的數據
     */
    public void showAhead() {
        if (showPosition >= weekArr.size() - 1)
            return;
        showPosition++;
        getWeekData();
    }

    /**
     * 顯示上一週的數據
     */
    public void showBack() {
        if (showPosition <= 0)
            return;
        showPosition--;
        getWeekData();
    }

    public void showStepData(String dateTime){
        UteLog.e("SleepWeekPresenter","日期数据 weekArrItem = " + new Gson().toJson(weekArrItem));
        // If no week contains dateTime, getPosition returns the current index, so the same week is
        // simply reloaded.
        showPosition = getPosition(dateTime);
        getWeekData();
    }

    /**
     * Compares dateTime with every single date of each week and returns the first matching index.
     * It only matches if dateTime has the same format as the stored dates.
     */
    private int getPosition(String dateTime){
        int position = showPosition;
        for (int i = 0; i < weekArrItem.size(); i++){
            String[] arr = weekArrItem.get(i).split("-");
            for (String s : arr){
                if (dateTime.equals(s)){
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * 顯示日曆對話框，標出有數據的日期
     */
    public void showCalendarDialogRemax() {
        if (dateListTemp==null){
            dateListTemp = new ArrayList<>();
            List<SleepInfoDao> allSleepInfo = mModel.getAllSleepInfo();
            if (allSleepInfo!=null){
                int size = allSleepInfo.size();
                for (int i = 0; i < size; i++) {
                    String calendar = allSleepInfo.get(i).getCalendar();
                    if (calendar!=null){
                        if (!calendar.equals("calendar")){
                            // Only 8-character dates are kept; other lengths are skipped.
                            if (calendar.length()==8){
                                dateListTemp.add(calendar);
                            }
                        }
                    }
                }
            }
        }

        mView.showCalendarDialogRemax(dateListTemp);
    }


    /**
     * 獲取一週睡眠數據
     */
    private void getWeekData() {
        // Guards against an index past the end, including the case where the lists were never
        // filled.
        if (showPosition >= weekArr.size())
            return;

        String[] strings = weekArr.get(showPosition).split("-");//日期數據
        // Split into seven dates, one per chart bar, while strings gives the two range ends for
        // the queries.
        String[] strings1 = weekArrItem.get(showPosition).split("-");//日期數據
        String dateStart = strings[0];
        String dateEnd = strings[1];

        // Types 1 to 4 are the per-phase durations summed below; the later queries reuse this list
        // for types 7 and 8.
        List<Integer> sleepTypeList = new ArrayList();
        sleepTypeList.add(1);
        sleepTypeList.add(2);
        sleepTypeList.add(3);
        sleepTypeList.add(4);

        List<SleepInfoDao> daoList = mModel.getSleepInfoByWeek(dateStart, dateEnd, sleepTypeList, false);
        if (daoList != null && daoList.size() > 0) {
            RemaxDaySleepWeekPanelBarView.SleepItem[] stepItems = new RemaxDaySleepWeekPanelBarView.SleepItem[strings1.length];
            int activeDay = 0;
            int sumLight = 0;
            int sumDeep = 0;
            int sumREM = 0;
            int sumAwake = 0;
            int avgAwakeActiveDay = 0;
            int avgTotal = 0;
            for (int j = 0; j < strings1.length; j++) {
                String cal = strings1[j];
                boolean hasData = false;
                // Slot 0 collects type 3 (fed into sumDeep), slot 1 type 4 (sumREM), slot 2 type 2
                // (sumLight) and slot 3 type 1 (sumAwake).
                int[] dayInfo = new int[4];
                for (SleepInfoDao dao : daoList) {
                    if (cal.equals(dao.getCalendar())){
                        if (dao.getSleepType() == 3) {
                            dayInfo[0] += dao.getSleepTime();
                        } else if (dao.getSleepType() == 4) {
                            dayInfo[1] += dao.getSleepTime();
                        } else if (dao.getSleepType() == 2) {
                            dayInfo[2] += dao.getSleepTime();
                        } else if (dao.getSleepType() == 1) {
                            dayInfo[3] += dao.getSleepTime();
                        }
                        // A day counts as active if any record matches its date, even one with a
                        // type outside 1 to 4 or zero time.
                        hasData = true;
                    }
                }

                // Days without records still get an item, holding all zeros, so the chart always
                // has seven entries.
                stepItems[j] = new RemaxDaySleepWeekPanelBarView.SleepItem(dayInfo);
                if (hasData) {
                    activeDay++;
                    if (DevicePlatform.getInstance().isJXPlatform()) {
                        avgTotal += dayInfo[3] + dayInfo[2] + dayInfo[1];
                    } else {
                        avgTotal += dayInfo[3] + dayInfo[2] + dayInfo[1] + dayInfo[0];
                    }
                    sumAwake += dayInfo[3];
                    sumLight += dayInfo[2];
                    sumREM += dayInfo[1];
                    sumDeep += dayInfo[0];
                    if (dayInfo[0]>0){
                        avgAwakeActiveDay++;
                    }
                }
            }

            //輸出一週平均數據
            if (activeDay != 0) {
                // Integer averages over active days only. For example, light times 300 and 200 on
                // 2 active days give 250, and empty days do not lower the result.
                sumAwake = sumAwake / activeDay;
                sumLight = sumLight / activeDay;
                sumREM = sumREM / activeDay;
                sumDeep = sumDeep / activeDay;
                // Integer division makes this 1 only when every active day had slot 0 time. For
                // example, 3 of 4 days gives 3/4 = 0.
                avgAwakeActiveDay = avgAwakeActiveDay/activeDay;
                // The total is rebuilt from the averages, replacing the loop's running sum. On the
                // JX platform the slot 0 (deep) part is left out.
                if (DevicePlatform.getInstance().isJXPlatform()) {
                    avgTotal = sumAwake + sumLight + sumREM;
                } else {
                    avgTotal = sumAwake + sumLight + sumREM + sumDeep;
                }
            }
            mView.showTotalSleepTime(sumAwake, sumDeep, sumLight, sumREM);
            mView.showSleepDetailTime(avgTotal, sumAwake, avgAwakeActiveDay, sumLight, sumREM);
            mView.updateSleepDay(avgTotal, sumAwake, sumLight);
            mView.updateWeekChart(stepItems);

        } else {
            // With no records, the averages, the day summary and the chart are reset here.
            mView.showTotalSleepTime(0, 0, 0, 0);
            mView.showSleepDetailTime(0, 0, 0, 0, 0);
            mView.updateSleepDay(0, 0,0);
            mView.updateWeekChart(null);
        }

        /*********************************************開始結束********************************************/

        sleepTypeList.clear();
        // Types 7 and 8 are read from getTime to find the earliest and latest start (7) and end
        // (8) values.
        sleepTypeList.add(7);
        sleepTypeList.add(8);
        List<SleepInfoDao> daoList1 = mModel.getSleepInfoByWeek(dateStart, dateEnd, sleepTypeList,false);
        if (daoList1 != null && daoList1.size() > 0) {

            int minStartTemp = -1;
            int maxStartTemp = -1;
            int minEndTemp = -1;
            int maxEndTemp = -1;

            for (SleepInfoDao dao : daoList1) {
                if (dao.getSleepType() == 7) {//開始
                    // -1 means no value yet; the first record of each type seeds both its min and
                    // max. A type with no records passes -1 to the view.
                    if (maxStartTemp < 0) {
                        maxStartTemp = dao.getTime();
                    }
                    if (minStartTemp < 0) {
                        minStartTemp = dao.getTime();
                    }

                    maxStartTemp = Math.max(maxStartTemp, dao.getTime());
                    minStartTemp = Math.min(minStartTemp, dao.getTime());
                } else if (dao.getSleepType() == 8) {//結束
                    if (maxEndTemp < 0) {
                        maxEndTemp = dao.getTime();
                    }
                    if (minEndTemp < 0) {
                        minEndTemp = dao.getTime();
                    }

                    maxEndTemp = Math.max(maxEndTemp, dao.getTime());
                    minEndTemp = Math.min(minEndTemp, dao.getTime());
                }
            }

            // Values at or past 60*24 are moved back by one 1440 span, for example 1500 becomes
            // 60. Only one span is subtracted.
            if (minStartTemp >= 60 * 24) {
                minStartTemp = minStartTemp - 24 * 60;
            }

            if (maxStartTemp >= 60 * 24) {
                maxStartTemp = maxStartTemp - 24 * 60;
            }

            if (minEndTemp >= 60 * 24) {
                minEndTemp = minEndTemp - 24 * 60;
            }

            if (maxEndTemp >= 60 * 24) {
                maxEndTemp = maxEndTemp - 24 * 60;
            }
            mView.showSleepTimeLimit(maxStartTemp, minStartTemp, maxEndTemp, minEndTemp);
        } else{
            mView.showSleepTimeLimit(0, 0, 0, 0);
        }

        /*********************************************開始結束********************************************/

        sleepTypeList.clear();
        sleepTypeList.add(7);
        sleepTypeList.add(8);
        // Same types with the last flag true. Here start and end come from getStartTime and
        // getEndTime and are paired in list order.
        List<SleepInfoDao> daoList2 = mModel.getSleepInfoByWeek(dateStart, dateEnd, sleepTypeList,true);

        int minutesTotal = 0;
        int daySize = 0;
        if (daoList2 != null && daoList2.size() > 0){
            int secondStart = -1;
            int secondEnd = -1;

            // A type 7 record remembers its start, and a later type 7 overwrites it. A type 8
            // record closes the pair only if a start is pending, and then resets both.
            for (SleepInfoDao dao : daoList2) {
                if (dao.getSleepType() == 7) {
                    secondStart = dao.getStartTime();
                } else if (dao.getSleepType() == 8) {
                    secondEnd = dao.getEndTime();
                    if (secondStart>=0){
                        int minutes = secondEnd - secondStart;
                        CyweeSleepSectionInfo sectionInfo = new CyweeSleepSectionInfo();
                        sectionInfo.setStartTime(secondStart);
                        sectionInfo.setEndTime(secondEnd);
                        sectionInfo.setSleepTotalTime(minutes);
                        minutesTotal += minutes;
                        daySize++;
                    }

                    secondStart = -1;
                    secondEnd = -1;
                }
            }
        }

        if (daySize != 0) {
            // Average pair length divided by 60, in integer steps. For example, differences 25200
            // and 28800 give 54000/2/60 = 450.
            mView.showSnoozeTime(minutesTotal/daySize/60);
        } else{
            mView.showSnoozeTime(0);
        }

        String[] s = weekArr.get(showPosition).split("-");
        // Only an entry with exactly two parts and date strings of length 6 or more is formatted
        // into the short range label.
        if (s.length==2&&dateStart.length()>=6&&dateEnd.length()>=6){
            StringBuffer buffer = new StringBuffer();
            buffer.append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dateStart)).append("-").append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dateEnd));
            mView.showCalendar(buffer.toString());
        }
    }

    /**
     * 獲取最近52周日期
     */
    private void initWeekArr() {
        //搜尋出格式爲YYYYMMDD日期
        String currentMonth = RemaxCalendarUtil.getMonth(0);//獲得當前月份
        // Only the difference i - nowWeek is used below, so nowWeek shifts the loop bounds but not
        // the dates produced.
        int nowWeek = RemaxCalendarUtil.getWeekOfMonth(currentMonth);//當天所在的本月中第幾週
        int currentWeek = RemaxCalendarUtil.getDayOfWeek(currentMonth);//獲取當天在這個星期幾
        // 52 passes; temp runs from -357 up to 0 in steps of 7, and the last pass is the current
        // week.
        for (int i = nowWeek - 51; i < nowWeek + 1; i++) {//這52周的日期獲取
            int temp = (i - nowWeek) * 7;//一周前的天數
            int weekYearMonth = 1 - currentWeek;//周開始時間

            // The offset 1 - currentWeek + temp gives the week's first day, and 7 - currentWeek +
            // temp gives its last.
            String weekOfData = RemaxCalendarUtil.getCalendar(weekYearMonth + temp);//每周的日期
            String beforeCal = weekOfData;//以周第一天爲開始
            StringBuffer lastTime = new StringBuffer().append(weekOfData).append("-").append(RemaxCalendarUtil.getCalendar(7 - currentWeek + temp));
            weekArr.add(lastTime.toString());

            // Appends days 2 to 7 of the same week, building a string of seven "-"-joined dates.
            for (int j = 2; j <= 7; j++) {//weekOfData得到的是周第一天,後面依次加一得到完整一周
                int curDay = j - currentWeek + temp;
                String calendar = RemaxCalendarUtil.getCalendar(curDay);
                StringBuffer curTime = new StringBuffer().append(beforeCal).append("-").append(calendar);
                beforeCal = curTime.toString();
            }
            weekArrItem.add(beforeCal);
        }

        // The lists are appended to, not cleared, so each call adds another 52 weeks. The index
        // starts at the newest entry.
        showPosition = weekArr.size()-1;
    }

}
