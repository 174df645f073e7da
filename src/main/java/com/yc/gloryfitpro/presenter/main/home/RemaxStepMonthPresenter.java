/*
 * Shows monthly step data for the last twelve months. subscribe builds the month list oldest first
 * and selects the newest month. showAhead, showBack and showStepData move that index and reload
 * through getWeekData. getWeekData loads a whole month: a per-day chart, the average over days
 * with steps, that average's share of the daily target, and total distance and calories.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxStepMonthModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.StepMonthView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxStepMonthPresenter extends RemaxBasePresenter<RemaxStepMonthModel, StepMonthView> {
    private int showPosition = 0;//當前顯示的下標
    /**
     * Twelve month strings from RemaxCalendarUtil.getMonth, oldest first, so the last index is the
     * current month.
     */
    private final List<String> monthArr = new ArrayList<>();//月份集合數據
    /**
     * Built once on the first calendar request and reused after that.
     */
    private List<String> dateListTemp;

    public RemaxStepMonthPresenter(RemaxStepMonthModel model, StepMonthView rootView) {
        super(model, rootView);
    }

    @Override
    public void subscribe() {
        initMonthArr();
        getWeekData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 顯示下一個月的數據
     */
    public void showAhead() {
        if (showPosition >= monthArr.size() - 1)
            return;
        showPosition++;
        getWeekData();
    }

    /**
     * 顯示上一個月的數據
     */
    public void showBack() {
        if (showPosition <= 0)
            return;
        showPosition--;
        getWeekData();
    }

    public void showStepData(String dateTime){
        UteLog.e("StepWeekPresenter","日期数据 monthArr = " + new Gson().toJson(monthArr));
        showPosition = getPosition(dateTime);
        getWeekData();
    }

    private int getPosition(String dateTime){
        // Only the first six characters are compared, so any full date finds its month.
        if (dateTime.length()>6){
            dateTime = dateTime.substring(0,6);
        }
        int position = showPosition;
        for (int i = 0; i < monthArr.size(); i++){
            String[] arr = monthArr.get(i).split("-");
            for (String s : arr){
                // Prefix match on each "-"-separated part. With no match, the current index is
                // kept.
                if (s.startsWith(dateTime)){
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
            List<StepDayListViewInfo> allStepInfo = mModel.getAllNormalDayStepInfo();
            if (allStepInfo!=null){
                int size = allStepInfo.size();
                for (int i = 0; i < size; i++) {
                    String calendar = allStepInfo.get(i).getCalendar();
                    if (calendar!=null){
                        if (!calendar.equals("calendar")){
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
     * 獲取一個月步數數據
     */
    private void getWeekData() {
        if (showPosition >= monthArr.size())
            return;

        String cal = monthArr.get(showPosition);
        // The first six characters are used as the year and month prefix for both range ends.
        String year = cal.substring(0, 6);

        int maxDay = RemaxCalendarUtil.dayCntOfMonth(cal);//該月天數 28,29,30,31

        int dataStartInt = Integer.parseInt(year + "01");//當月第一天
        // maxDay is always two digits (28 to 31), so appending it gives the last date, and days
        // equals maxDay.
        int dataEndInt = Integer.parseInt(year + maxDay);//當月最後一天

        int days = dataEndInt - dataStartInt + 1;//當中天數
        int[] showDate = new int[days];

        String dataStart = String.valueOf(dataStartInt);
        String dataEnd = String.valueOf(dataEndInt);

        // Records from the first to the last date of the month; the name says week but the range
        // is the month.
        List<StepDayListViewInfo> detailInfoList = mModel.getNormalDayStepInfoByWeek(dataStart,dataEnd);

        int sumStep = 0;
        int sumStepVer = 0;
        float sumDistance = 0;
        float sumCal = 0;
        if (detailInfoList != null) {
            for (int j=0;j<detailInfoList.size();j++){
                StepDayListViewInfo info = detailInfoList.get(j);
                int step = info.getStep();

                // Totals include every returned record, even one whose date matches no slot below.
                sumStep += step;
                sumDistance += info.getDistance();
                sumCal += info.getCalories();

                for (int k=0;k<days;k++){
                    int date = dataStartInt + k;
                    // Slot k is the date start+k written as a string, so a record lands on its day
                    // only if its calendar text matches exactly.
                    if (String.valueOf(date).equals(info.getCalendar())){
                        showDate[k] += step;
                        break;
                    }
                }
            }
        }

        mView.showStepChart(showDate);//圖

        //數字
        int activeDays = 0;
        for (int i = 0; i < days; i++) {
            int daySteps = showDate[i];
            if (daySteps != 0) {
                activeDays++;
            }
        }
        if (activeDays != 0) {
            // The step total is divided only by days with nonzero steps. For example, 30000 steps
            // over 3 active days gives 10000.
            sumStepVer = sumStep / activeDays;
        }
        UteLog.d("月份-数据 stepVer = " + sumStepVer + " percent = " + 0 + " distanceSum = " + sumDistance + " kcalSum = " + sumCal);

        int target = SPDao.getInstance().getTodayStepsTarget();
        // Rounded to the nearest percent of the target and capped at 100. For example, 7500 of
        // 10000 gives 75. A target of 0 gives 100 for a nonzero average and 0 for a zero one.
        int percent = (int) (sumStepVer * 100f / target + .5f);
        if (percent > 100)
            percent = 100;

        // Meters are converted to kilometers, and then to miles when the unit setting is not km.
        float dis = sumDistance / 1000f;
        if (!SPDao.getInstance().isKmType()) {
            dis = UnitUtils.kmToMale(dis);
        }

        // Calories are rounded to 1 decimal and distance to 2 before display.
        sumCal = RemaxUtils.roundingToFloat(1,sumCal);
        dis = RemaxUtils.roundingToFloat(2,dis);
        mView.showDetailView(sumStepVer, percent, dis, sumCal);//數據顯示

        if (dataStart.length()>=6&&dataEnd.length()>=6){
            StringBuffer buffer = new StringBuffer();
            buffer.append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dataStart)).append("-").append(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(dataEnd));
            mView.showCalendar(buffer.toString());
        }
    }

    private void initMonthArr() {
        // Offsets -11 to 0 give twelve months, ending with the current month.
        for (int i = -11; i < 1; i++) {
            String month = RemaxCalendarUtil.getMonth(i);
            monthArr.add(month);
        }
        showPosition = monthArr.size() - 1;
    }

}
