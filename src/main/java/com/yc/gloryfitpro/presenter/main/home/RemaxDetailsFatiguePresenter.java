/*
 * Drives the fatigue detail screen for the day selected by the shared
 * GlobalVariable.DaySelectionPageCount offset. showData loads that day's readings from the model,
 * then sends the chart, the minimum, average and maximum, the percentage of readings in each of
 * four fatigue bands and the date label to the view. The calendar dialog gets the cached set of
 * recorded dates. Test start and saving are passed on to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsFatigueModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsFatigueView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsFatiguePresenter extends RemaxBasePresenter<RemaxDetailsFatigueModel, DetailsFatigueView> {
    private List<String> dateListTemp;


    public RemaxDetailsFatiguePresenter(RemaxDetailsFatigueModel mModel, DetailsFatigueView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // The offset is shared with the other detail presenters; resetting it here opens this
        // screen on today.
        GlobalVariable.DaySelectionPageCount = 0;
        showData();
    }

    public void showAhead(){
        if(GlobalVariable.DaySelectionPageCount <= 0){
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }

    public void showBack(){
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }


    /**
     * 刷新数据
     */
    public void showData(){
        String calendar = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<MoodPressureFatigueInfo> todayList = mModel.getFatigueDataByDay(calendar);

        mView.showFatigueChart(todayList);

        //显示最值 平均值
        showOxygenMaxMin(todayList);
        //显示占比
        mView.showFatigueList(calculationStatusPercentRate24(todayList));

        if (calendar.length() < 6) {
            return;
        }
        String date = RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(calendar);
        mView.showCalendar(date);

    }
    /**
     * 显示最大值 最小值 平均值
     * @param list 列表
     */
    private void showOxygenMaxMin(List<MoodPressureFatigueInfo> list){
        // The average uses integer division, e.g. 25, 40 and 70 give a sum of 135, an average of
        // 45, a minimum of 25 and a maximum of 70. An empty or null list shows zeros.
        if(list != null && list.size() > 0){
            int max = 0;
            int min = 0;

            int sum = 0 ;

            for(MoodPressureFatigueInfo infoTemp : list){
                if(min == 0){
                    min = infoTemp.getFatigueValue();
                }
                min = Math.min(min, infoTemp.getFatigueValue());
                max = Math.max(max, infoTemp.getFatigueValue());
                sum += infoTemp.getFatigueValue();
            }

            int avg = sum / list.size();
            mView.showFatigueMaxMin(min,avg,max);
        }else {
            mView.showFatigueMaxMin(0,0,0);
        }
    }
    /**
     * 计算各疲劳区间的占比
     *
     * @return 集合
     */
    private int[] calculationStatusPercentRate24(List<MoodPressureFatigueInfo> list) {
        // The bands are below 30, 30–59, 60–79, and 80 or more; values above 100 also count in the
        // last band, and start[4] is not compared.
        int[] start = {0, 30, 60, 80, 100};
        int[] stopAndState = {0, 0, 0, 0};
        // An empty list returns four zeros without calling getPercentList.
        if (list.size() > 0) {
            int n1 = 0;
            int n2 = 0;
            int n3 = 0;
            int n4 = 0;
            for (int i = 0; i < list.size(); i++) {
                MoodPressureFatigueInfo info = list.get(i);
                int fatigueValue = info.getFatigueValue();
                if (fatigueValue < start[1]) {
                    n1 += 1;
                } else if (fatigueValue < start[2]) {
                    n2 += 1;
                } else if (fatigueValue < start[3]) {
                    n3 += 1;
                } else {
                    n4 += 1;
                }
            }


            List<Integer> timesList = new ArrayList<>();
            timesList.add(n1);
            timesList.add(n2);
            timesList.add(n3);
            timesList.add(n4);

            // Counts become percentages through RemaxUtils.getPercentList and are truncated to
            // int; the index order matches the band order above.
            List<Double> percentList1 = RemaxUtils.getPercentList(timesList, 0);
            UteLog.e("最大余额法 得到结果 = " + new Gson().toJson(percentList1));
            for (int i = 0; i < percentList1.size(); i++) {
                double percent = percentList1.get(i);
                stopAndState[i] = (int) percent;
            }
        }
        return stopAndState;
    }


    /**
     * 重新计算百分比
     *
     * @param total        总值
     * @param stopAndState 集合
     */
    private void calculatePercent(int total, int[] stopAndState) {
        // Makes the entries add up to 100 by taking the difference off the first largest entry,
        // e.g. {40,35,30,0} with total 105 turns 40 into 35. A total below 100 makes overCount
        // negative, which adds to that entry.
        if (total == 100) {
            return;
        }
        int a = stopAndState[0];
        for (int i : stopAndState) {
            a = Math.max(a, i);
        }
        int overCount = total - 100;
        for (int i = 0; i < stopAndState.length; i++) {
            int temp = stopAndState[i];
            if (a == temp) {
                stopAndState[i] = temp - overCount;
                break;
            }
        }

    }

    public void showCalendarDialogRemax(){
        // Built once from all stored readings; only eight-character calendars other than the
        // literal "calendar" are kept, equal dates are not merged, and later readings are not
        // picked up.
        if(dateListTemp == null){
            dateListTemp = new ArrayList<>();
            List<MoodPressureFatigueInfo> allList = mModel.getFatigueDataAll();
            if(allList != null) {
                int size = allList.size();
                for (int i = 0; i < size; i++) {
                    MoodPressureFatigueInfo data = allList.get(i);
                    String calendar = data.getCalendar();
                    if(calendar != null){
                        if (!calendar.equals("calendar")) {
                            if (calendar.length() == 8) {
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
     * The PPG data string is passed through to the model unchanged.
     */
    public void startTestRemax(boolean start,String ppgData) {
        mModel.startTestRemax(start,ppgData);
    }

    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo data) {
        mModel.saveTestData(data);

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
