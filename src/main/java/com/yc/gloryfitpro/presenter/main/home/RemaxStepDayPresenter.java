/*
 * Shows one day's step data. The day is chosen by the shared counter
 * GlobalVariable.DaySelectionPageCount, counted in days back from today. subscribe resets the
 * counter to today, and showBack and showAhead move it by one. Each of these calls re-runs
 * showStepData, which loads that day's records, builds a 24-slot hourly chart, merges neighbouring
 * records for the list and sums the list for the totals line. The counter is global, so any other
 * code that changes it also changes which day is loaded here.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxStepDayModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.StepDayView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxStepDayPresenter extends RemaxBasePresenter<RemaxStepDayModel, StepDayView> {
    private final String TAG = "StepDayPresenter";
    private List<String> dateListTemp;

    public RemaxStepDayPresenter(RemaxStepDayModel model, StepDayView rootView) {
        super(model, rootView);
    }

    @Override
    public void subscribe() {
        // 0 means today, so each subscribe starts on the current day.
        GlobalVariable.DaySelectionPageCount = 0;
        showStepData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 顯示後一天的數據
     */
    public void showAhead() {
        // The counter stops at 0, which keeps it from selecting days after today.
        if (GlobalVariable.DaySelectionPageCount <= 0)//代表是當天
            return;
        GlobalVariable.DaySelectionPageCount--;
        showStepData();
    }

    /**
     * 顯示前一天數據
     */
    public void showBack() {

        // No upper limit; each call moves one more day into the past.
        GlobalVariable.DaySelectionPageCount++;
        showStepData();
    }

    public void showCalendarDialogRemax() {
        // The date list is built once and reused, so dates added later are not marked.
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
     * 獲取一天步數數據
     */
    public void showStepData() {
        // The negated counter is passed, for example 3 selects the day three days before today.
        String today = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);//獲取到的是YYYYMMdd格式
        List<StepDayListViewInfo> detailInfoList = mModel.getNormalDayStepInfoByCal(today);//展示圖表數據
        // The chart is built before the merge below because merging changes the step counts of the
        // records in place.
        mView.showStepChart(transfer(detailInfoList));
        if (today.length()>=6&&today.length()>=6){
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(today));
        }

        /**
         * 列表展示數據，相鄰記錄合併
         */
        List<StepDayListViewInfo> infoList = new ArrayList<>();
        // Merging only runs for two or more records; with 0 or 1 the list, which may be null, is
        // shown unchanged.
        if (detailInfoList!=null && detailInfoList.size()>1){
            StepDayListViewInfo firstInfo = detailInfoList.get(0);
            int firstOffset = firstInfo.getOffset();
            for (int i=1;i<detailInfoList.size();i++){
                StepDayListViewInfo infoTemp = detailInfoList.get(i);
                int offsetTemp = infoTemp.getOffset();
                // Each record joins the running group when its offset is at least the previous
                // offset minus 5. For example, offsets 100, 96, 90: 96 >= 95 merges, then 90 < 91
                // starts a new group.
                firstOffset = firstOffset - 5;
                if(offsetTemp>=firstOffset){
                    firstInfo.setStep(firstInfo.getStep() + infoTemp.getStep());
                    firstInfo.setCalories(firstInfo.getCalories() + infoTemp.getCalories());
                    firstInfo.setDistance(firstInfo.getDistance() + infoTemp.getDistance());
                    // A merged group keeps its first record's offset but takes the last record's
                    // time and type, and sums steps, calories and distance.
                    firstInfo.setOffset(firstInfo.getOffset());

                    firstInfo.setTime(infoTemp.getTime());
                    firstInfo.setType(infoTemp.getType());

                    firstOffset = infoTemp.getOffset();
                } else {
                    infoList.add(firstInfo);

                    firstInfo = infoTemp;
                    firstOffset = infoTemp.getOffset();
                }
            }
            // The last open group is added after the loop, so every record ends up in exactly one
            // entry.
            infoList.add(firstInfo);
            mView.showListView(infoList);
            showSumData(infoList);
            UteLog.e("步数 Adapter Temp =  " + new Gson().toJson(infoList));
        } else {
            UteLog.e("步数 Adapter today =  " + new Gson().toJson(detailInfoList));
            mView.showListView(detailInfoList);
            showSumData(detailInfoList);
        }
    }

    private void showSumData(List<StepDayListViewInfo> detailInfoList) {
        int sumData = 0;
        int sumStep = 0;
        float sumCal = 0f;
        int sumDis = 0;
        if (detailInfoList != null) {
            // The count shown is the number of list entries after merging, not the raw record
            // count.
            sumData = detailInfoList.size();
            for (StepDayListViewInfo info : detailInfoList) {
                int step = info.getStep();
                int distance = info.getDistance();
                float calories = info.getCalories();

                sumStep += step;
                sumDis += distance;
                sumCal += calories;
            }
        }

        // Meters are converted to kilometers, for example 2500 becomes 2.5. The value is then
        // changed to miles when the unit setting is not km, and rounded to 2 decimals.
        float dis1f = sumDis / 1000f;
        //单位转换
        if (!SPDao.getInstance().isKmType()) {
            dis1f = UnitUtils.kmToMile2(dis1f);
        }
        dis1f = RemaxUtils.roundingToFloat(2, dis1f);
        sumCal = RemaxUtils.roundingToFloat(2, sumCal);

        mView.showSumData(sumData, sumStep, dis1f, sumCal);
    }

    private int[] transfer(List<StepDayListViewInfo> detailInfo){
        // 24 hourly slots. A record with time t goes into slot t / 60, for example 75 goes into
        // slot 1.
        int[] data = new int[24];
        if (detailInfo != null && detailInfo.size() > 0) {
            for (int i=0;i<24;i++){
                int start = i * 60;
                int end = (i + 1) * 60;
                for (StepDayListViewInfo info : detailInfo){
                    if(info.getTime() >= start && info.getTime() < end){
                        data[i] += info.getStep();
                    }
                    // A time of exactly 1440 lies outside every half-open range, so it is added to
                    // the last slot. Times below 0 or above 1440 are dropped.
                    if(end == 24 * 60 && info.getTime() == 60 * 24){
                        data[i] += info.getStep();
                    }
                }
            }
        }

        return data;
    }
}
