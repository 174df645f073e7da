/*
 * Builds the monthly sleep screen from a list of month entries filled by initMonthArr, with
 * showPosition as the index into it. showAhead, showBack and showStepData move that index and then
 * call getWeekData. getWeekData turns the chosen entry into a first and last date number, reads
 * stage records of types 1 to 4 for that range, and sends per-day chart items and per-recorded-day
 * averages to the view. It then reads type 7 and 8 records twice: once for earliest and latest
 * times, once to pair them into sections for an average length. Last, it shows the range as a
 * label.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepMonthModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepMonthPanelBarView;
import com.yc.gloryfitpro.ui.view.main.home.SleepMonthView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxSleepMonthPresenter extends RemaxBasePresenter<RemaxSleepMonthModel, SleepMonthView> {
    public RemaxSleepMonthPresenter(RemaxSleepMonthModel mModel, SleepMonthView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // Each initMonthArr call appends twelve entries and moves the position to the last one,
        // and getWeekData needs that entry to exist.
        initMonthArr();
        getWeekData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Filled only by initMonthArr; getWeekData reads the entry at showPosition.
     */
    private final List<String> monthArr = new ArrayList<>();
    private int showPosition = 0;

    private List<String> dateListTemp;
    public void showAhead() {
        // Stops at the last index, as showBack stops at 0, keeping the index valid for the get in
        // getWeekData.
        if (showPosition >= monthArr.size() - 1) return;
        showPosition++;
        getWeekData();
    }

    public void showBack() {
        if (showPosition <= 0) return;
        showPosition--;
        getWeekData();
    }

    public void showStepData(String time) {
        UteLog.e(TAG, "日期数据 monthArr = "+new Gson().toJson(monthArr));
        // Jumps to the entry matching the picked date, or keeps the current one when none matches.
        showPosition = getPosition(time);
        getWeekData();
    }

    private int getPosition(String time){
        // Only the first six characters are compared, e.g. "20240315" becomes "202403".
        if(time.length()>6){
            time = time.substring(0,6);
        }
        // Current position, returned unchanged when no entry matches.
        final int p = showPosition;
        for(int i=0;i<monthArr.size();i++){
            String plus = monthArr.get(i);
            // Each entry is split on "-" and the first entry with any part starting with the
            // prefix wins; an entry without "-" is compared whole.
            String[] dateArr = plus.split("-");
            for(String date:dateArr){
                if(date.startsWith(time)){
                    return i;
                }
            }
        }
        return p;
    }
    private final String TAG = "SleepMonthPresenter";
    public void showCalendarDialogRemax() {
        // Built on the first call and reused for the life of this presenter, holding every
        // 8-character calendar value except the literal "calendar", duplicates included.
        if(dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<SleepInfoDao> sleepInfoAll = mModel.getAllSleepInfo();

            if(sleepInfoAll!=null) {
                int size =  sleepInfoAll.size();
                for (int i = 0; i < size; i++) {
                    SleepInfoDao items = sleepInfoAll.get(i);
                    String cal = items.getCalendar();
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    private void getWeekData() {
        // Returns without touching the view while the list has no entry at showPosition, e.g.
        // before initMonthArr runs.
        if (showPosition >= monthArr.size()) return;
        String monthStr1 = monthArr.get(showPosition);
        String sixDate = monthStr1.substring(0,6);
        int dayCount = RemaxCalendarUtil.dayCntOfMonth(monthStr1);
        // Bounds are built by string concatenation, e.g. prefix "202402" and 29 days give 20240201
        // and 20240229, so dis is 29 and day index i is startDate+i.
        int startDate = Integer.parseInt(sixDate+"01");
        int endDate = Integer.parseInt(sixDate+""+dayCount);

        int dis = endDate - startDate +1;
        int[] states = new int[dis];

        String dateStart = startDate+"";
        String dateEnd = endDate+"";
        // sleep stage types 1..4
        List<Integer> sleepType = new ArrayList<>();
        sleepType.add(1);
        sleepType.add(2);
        sleepType.add(3);
        sleepType.add(4);
        // One query covers the whole range; the loop below rescans every record for each day,
        // matching on calendar string equality.
        List<SleepInfoDao> sleepInfo = mModel.getSleepInfoByWeek(dateStart,dateEnd,sleepType,false);
        if (sleepInfo != null && sleepInfo.size()>0) {
            RemaxDaySleepMonthPanelBarView.SleepItem[] dataSources = new RemaxDaySleepMonthPanelBarView.SleepItem[dis];
            int mDay = dis;
            int totalTime = 0, brainTime = 0, sober =0, deep =0, mentalCount=0,shallowTime=0;
            int realDay = 0;
            for (int index=0; index<mDay; index++) {
                String mDate = (startDate+index)+"";
                boolean show = false;

                int [] times = new int[4];//0: type 3, 1: type 4, 2: type 2, 3: type 1

                for (SleepInfoDao dao : sleepInfo) {
                    if (mDate.equals(dao.getCalendar())) {
                        int st = dao.getSleepType();
                        if (st == 3) {
                            times[0] += dao.getSleepTime();
                        }
                        else if (st == 4) {
                            times[1] += dao.getSleepTime();
                        }
                        else if (st == 2) {
                            times[2] += dao.getSleepTime();
                        }
                        else if (st == 1) {
                            times[3] += dao.getSleepTime();
                        }

                        show = true;
                    }
                }
                // Every day gets an item, so a day without records still fills a chart slot with
                // all-zero times.
                RemaxDaySleepMonthPanelBarView.SleepItem dayItem = new RemaxDaySleepMonthPanelBarView.SleepItem(times);
                dataSources[index] = dayItem;

                // Only days with at least one matching record count toward the averages.
                if (show){
                    realDay++;
                    // On the JX platform times[0] (type 3) is left out of the total; here
                    // brainTime receives type 4 time and sober receives type 3 time.
                    if(DevicePlatform.getInstance().isJXPlatform())
                        totalTime += (times[3]+times[2]+times[1]);
                    else
                        totalTime += (times[3]+times[2]+times[1]+times[0]);
                    deep += times[3];
                    shallowTime += times[2];
                    brainTime += times[1];
                    sober += times[0];
                    // Counts days that had any type 3 time.
                    if (times[0]>0){
                        mentalCount++;
                    }
                }
            }

            // Sums become integer averages per recorded day, e.g. 600 deep over 4 days gives 150;
            // mentalCount, divided the same way, is 1 only if every recorded day had type 3 time.
            // totalTime is then rebuilt from the truncated averages with the same platform rule,
            // and stays 0 if no day matched.
            if (realDay!= 0) {
                deep/=realDay;
                shallowTime/=realDay;
                brainTime/=realDay;
                sober/=realDay;
                mentalCount/=realDay;

                if(DevicePlatform.getInstance().isJXPlatform())
                    totalTime = deep+shallowTime+brainTime;
                else
                    totalTime = deep+shallowTime+brainTime+sober;
            }

            mView.showTotalSleepTime(deep,sober,shallowTime,brainTime);
            mView.showSleepDetailTime(totalTime, deep, mentalCount, shallowTime, brainTime);
            mView.updateSleepDay(totalTime, deep, shallowTime);
            mView.updateWeekChart(dataSources);
        } else {
            // With no records, the averages, the day summary and the chart are reset here.
            mView.showTotalSleepTime(0, 0, 0, 0);
            mView.showSleepDetailTime(0, 0, 0, 0, 0);
            mView.updateSleepDay(0, 0, 0);
            mView.updateWeekChart(null);
        }

        // sleep section start (7) and end (8) records
        sleepType.clear();
        sleepType.add(7);
        sleepType.add(8);
        // For each of types 7 and 8, the first getTime seeds both trackers; after that the Modify
        // variable keeps the largest value and the other keeps the smallest.
        sleepInfo = mModel.getSleepInfoByWeek(dateStart,dateEnd,sleepType,false);
        if(sleepInfo != null && sleepInfo.size()>0){
            int sleepEndStartTimeModify = -1;
            int sleepEndEndTimeModify = -1;
            int sleepEndStartTime = -1;
            int sleepEndEndTime = -1;
            for (SleepInfoDao infoDao : sleepInfo){
                if(infoDao.getSleepType() == 7){
                    if(sleepEndStartTimeModify < 0){
                        sleepEndStartTimeModify = infoDao.getTime();
                    }
                    if(sleepEndStartTime < 0){
                        sleepEndStartTime = infoDao.getTime();
                    }else{
                        sleepEndStartTimeModify = Math.max(sleepEndStartTimeModify,infoDao.getTime());
                        sleepEndStartTime = Math.min(sleepEndStartTime,infoDao.getTime());
                    }
                }else if(infoDao.getSleepType() == 8){
                    if(sleepEndEndTimeModify < 0){
                        sleepEndEndTimeModify = infoDao.getTime();
                    }
                    if(sleepEndEndTime < 0){
                        sleepEndEndTime = infoDao.getTime();
                    }else{
                        sleepEndEndTimeModify = Math.max(sleepEndEndTimeModify,infoDao.getTime());
                        sleepEndEndTime = Math.min(sleepEndEndTime,infoDao.getTime());
                    }
                }
            }
            // A value of 1440 or more is reduced by 1440 once, e.g. 1500 becomes 60; a type that
            // never appeared stays -1 and is sent as -1.
            if(sleepEndStartTimeModify >= 1440){
                sleepEndStartTimeModify = sleepEndStartTimeModify - 1440;
            }
            if(sleepEndStartTime >= 1440){
                sleepEndStartTime = sleepEndStartTime - 1440;
            }

            if(sleepEndEndTimeModify >= 1440){
                sleepEndEndTimeModify = sleepEndEndTimeModify - 1440;
            }
            if(sleepEndEndTime >= 1440){
                sleepEndEndTime = sleepEndEndTime - 1440;
            }
            mView.showSleepTimeLimit(sleepEndStartTimeModify,sleepEndStartTime,sleepEndEndTimeModify,sleepEndEndTime);
        }else{
            mView.showSleepTimeLimit(0,0,0,0);
        }

        sleepType.clear();
        sleepType.add(7);
        sleepType.add(8);
        // The same two types, queried again with true as the last argument, are paired as on the
        // day screen: a 7 opens at getStartTime, an 8 closes at getEndTime, an unmatched 8 is
        // skipped and -1 means nothing is open.
        sleepInfo = mModel.getSleepInfoByWeek(dateStart,dateEnd,sleepType,true);
        int totalStrnozeTime = 0 ;
        int snoozeCount = 0;
        if(sleepInfo != null && sleepInfo.size()>0){
            int temTime = -1;
            for (SleepInfoDao infoDao : sleepInfo){
                if(infoDao.getSleepType() == 7){
                    temTime = infoDao.getStartTime();
                }else if(infoDao.getSleepType() == 8){
                    int temTime2 = infoDao.getEndTime();
                    if(temTime>=0) {
                        CyweeSleepSectionInfo info = new CyweeSleepSectionInfo();
                        info.setStartTime(temTime);
                        info.setEndTime(temTime2);
                        // Each closed pair adds its end-minus-start length to the total and one to
                        // the count.
                        int sn = temTime2 - temTime;
                        info.setSleepTotalTime(sn);
                        totalStrnozeTime+=sn;
                        snoozeCount++;
                    }
                    temTime = -1;
                }
            }
        }
        if(snoozeCount!=0) {
            // Integer steps, e.g. lengths 3600 and 5400 give 9000/2/60 = 75; with no pairs the
            // view gets 0.
            int time = totalStrnozeTime/snoozeCount/60;
            mView.showSnoozeTime(time);
        }else{
            mView.showSnoozeTime(0);
        }
        // The label joins both bounds in short display form with a dash between them.
        if (dateStart.length() >= 6 && dateEnd.length() >= 6) {
            StringBuffer bd = new StringBuffer();
            bd.append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dateStart))
                    .append("-")
                    .append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dateEnd));

            mView.showCalendar(bd.toString());
        }
    }

    private void initMonthArr() {
        // Offsets -11 through 0 append twelve entries in that order, and the position is set to
        // the last one, offset 0.
        for (int i = -11; i < 1; i++) {
            String monthStr = RemaxCalendarUtil.getMonth(i);
            monthArr.add(monthStr);
        }
        showPosition = monthArr.size() - 1;
    }
}
