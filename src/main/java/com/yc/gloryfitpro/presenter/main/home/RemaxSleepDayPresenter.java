/*
 * Builds the one-day sleep screen for the day chosen by the static
 * GlobalVariable.DaySelectionPageCount, which subscribe resets to 0 and showAhead or showBack
 * change before each reload. showSleepData reads stage records of types 1 to 4 for that day and
 * sums them per type. It hands the chart arrays, totals, shares and hour figures to the view, then
 * pairs type 7 and type 8 records into sections. showCalendarDialogRemax gives the calendar dialog
 * a cached list of record dates.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepDayModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.SleepDayView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxSleepDayPresenter extends RemaxBasePresenter<RemaxSleepDayModel, SleepDayView> {
    private final String TAG = "SleepDayPresenter";

    public RemaxSleepDayPresenter(RemaxSleepDayModel mModel, SleepDayView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // The count is a static in GlobalVariable rather than presenter state, so resetting it
        // makes every subscribe start from offset 0.
        GlobalVariable.DaySelectionPageCount = 0;
        showSleepData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void showAhead() {
        // Stops at 0, so the count never goes negative.
        if (GlobalVariable.DaySelectionPageCount <= 0) return;
        GlobalVariable.DaySelectionPageCount--;
        showSleepData();
    }

    public void showBack() {
        // Has no upper limit; each call adds one and reloads.
        GlobalVariable.DaySelectionPageCount++;
        showSleepData();
    }

    /**
     * Filled on the first dialog request and reused afterwards, so records stored later are not
     * listed while this presenter lives.
     */
    private List<String> dateListTemp;

    public void showCalendarDialogRemax() {
        if(dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<SleepInfoDao> sleepInfoAll = mModel.getAllSleepInfo();

            if(sleepInfoAll!=null) {
                int sleepSize=  sleepInfoAll.size();
                for (int i = 0; i < sleepSize; i++) {
                    SleepInfoDao items = sleepInfoAll.get(i);
                    String cal = items.getCalendar();
                    // Keeps only 8-character values and drops null and the literal text
                    // "calendar"; duplicates stay, one per record.
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    public void showSleepData() {
        // The negated page count goes to getCalendar, e.g. count 2 passes -2; the same string keys
        // both queries below.
        String calendar = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);

        // sleep stage types 1..4
        List<Integer> sleepType = new ArrayList<>();
        sleepType.add(1);
        sleepType.add(2);
        sleepType.add(3);
        sleepType.add(4);
        List<SleepInfoDao> sleepInfo = mModel.getSleepInfoByCal(calendar, sleepType,false);

        int deepTime = 0, shallowTime = 0, brainTime = 0, totalTime = 0, sober=0,mentalCount=0;
        int awakenTime=0;
        // The three arrays are sized to the record count, or 0 when the query returns null, and
        // entry i of each describes record i.
        int [] minutes = new int[sleepInfo == null ? 0 : sleepInfo.size()];
        int[] sleepShortTypeDataArray = new int[sleepInfo == null ? 0 : sleepInfo.size()];
        int[] startTimes = new int[sleepInfo == null ? 0 : sleepInfo.size()];
        if (sleepInfo != null) {
            for (int i = 0; i < sleepInfo.size();i++) {
                SleepInfoDao dao = sleepInfo.get(i);
                if (dao.getSleepType() == 1) {
                    deepTime+=dao.getSleepTime();
                } else if (dao.getSleepType() == 2) {
                    shallowTime+=dao.getSleepTime();
                } else if (dao.getSleepType() == 3) {
                    brainTime+=dao.getSleepTime();
                    mentalCount++;
                } else if (dao.getSleepType() == 4) {
                    sober+=dao.getSleepTime();
                }
                minutes[i] = dao.getSleepTime();
                // Types 1..4 are shifted to 0..3 for the chart, e.g. type 3 becomes 2.
                sleepShortTypeDataArray[i] = dao.getSleepType() - 1;
                startTimes[i] = dao.getTime();
                // Type 3 time counts toward the total only on the RK platform; elsewhere it is
                // still summed into brainTime but left out of totalTime.
                if (DevicePlatform.getInstance().isRKPlatform() || dao.getSleepType()!=3)
                    totalTime += dao.getSleepTime();
                // Takes the time of the second record (index 1); with fewer than two records it
                // stays 0.
                if(i == 1){
                    awakenTime = dao.getTime();
                }
            }
        }
        UteLog.e("拿到睡眠睡觉 "+new Gson().toJson(sleepInfo));

        mView.updateSleepChart(totalTime,minutes,sleepShortTypeDataArray,startTimes);
        mView.showTotalSleepTime(totalTime);
        mView.showEachSleepTime(deepTime, brainTime, shallowTime, sober);
        mView.showSleepDetailTime(totalTime, deepTime, mentalCount, shallowTime, sober);
        // Each share is its type's time over totalTime, e.g. deep 120 and total 400 give 0.3; with
        // no total the view gets null instead of a division by zero.
        if (totalTime>0) {
            float deepPercent = (float) deepTime * 1.0f / totalTime;
            float brainPercent = (float) brainTime * 1.0f / totalTime;
            float shallowPercent = (float) shallowTime * 1.0f / totalTime;
            float soberPercent = (float) sober * 1.0f / totalTime;
            float[] scope = new float[]{deepPercent,brainPercent,shallowPercent,soberPercent};
            mView.updateTotalSleepBar(scope);
        }else{
            mView.updateTotalSleepBar(null);
        }

        if(calendar.length()>=6)
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(calendar));

        // Integer division by 60 drops the remainder, e.g. 450 gives 7.
        int total =totalTime/60;
        int deep = deepTime/60;
        int awakenTimeResult = awakenTime/60;
        // True only for a negative awakenTime, since Java's % keeps the sign: e.g. -30 gives
        // result 0 and remainder -30, so the result becomes 23.
        if (awakenTime % 60 < 0 && awakenTimeResult <= 0) {
            awakenTimeResult = awakenTimeResult + 23;
        }
        mView.sleepStatusDetail(awakenTimeResult,total,deep,mentalCount);


        // sleep section start (7) and end (8) records
        sleepType.clear();
        sleepType.add(7);
        sleepType.add(8);
        sleepInfo = mModel.getSleepInfoByCal(calendar, sleepType,true);
        List<CyweeSleepSectionInfo> sections = new ArrayList<>();
        int sleepEndTime = -1;
        int totalAllsectionTime = 0;
        if(sleepInfo != null && sleepInfo.size()>0){
            // A type 7 record opens a section at its start time and a type 8 record closes it at
            // its end time; an 8 with no open 7 is dropped, and a second 7 before an 8 replaces
            // the first, with -1 meaning nothing is open.
            for (SleepInfoDao infoDao : sleepInfo){
                if(infoDao.getSleepType() == 7){
                    sleepEndTime = infoDao.getStartTime();
                }else if(infoDao.getSleepType() == 8){
                    int sleepEndTimeTemp = infoDao.getEndTime();
                    if(sleepEndTime>=0) {
                        CyweeSleepSectionInfo info = new CyweeSleepSectionInfo();
                        info.setCalendar(calendar);
                        info.setStartTime(sleepEndTime);
                        info.setEndTime(sleepEndTimeTemp);
                        // Length is end minus start, e.g. 1300 and 1500 give 200, and is added to
                        // the total passed to showCyweeSleep.
                        int secondsection = sleepEndTimeTemp - sleepEndTime;
                        info.setSleepTotalTime(secondsection);
                        totalAllsectionTime += secondsection;
                        sections.add(info);
                    }
                    sleepEndTime = -1;
                }
            }
        }
        mView.showCyweeSleep(totalAllsectionTime,sections);
    }
}
