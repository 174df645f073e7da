/*
 * Drives the mood detail screen for the day selected by the shared
 * GlobalVariable.DaySelectionPageCount offset. showData loads that day's readings, then sends the
 * chart, the percentage of readings for each of the three mood values and the date label to the
 * view. The calendar dialog gets the cached set of recorded dates. Test start and saving are
 * passed on to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsMoodModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsMoodView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsMoodPresenter extends RemaxBasePresenter<RemaxDetailsMoodModel, DetailsMoodView> {
    private final String TAG = "DetailsMoodPresenter";
    private List<String> dateListTemp;


    public RemaxDetailsMoodPresenter(RemaxDetailsMoodModel mModel, DetailsMoodView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // Shared offset reset to today; showAhead stops at 0 and showBack moves one day back.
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
        List<MoodPressureFatigueInfo> todayList = mModel.getMoodDataByDay(calendar);
        // Logs the selected calendar and the day's readings as JSON for each refresh.
        UteLog.e(TAG," 情绪 calendar = "+calendar);
        UteLog.e(TAG," 情绪 today = "+new Gson().toJson(todayList));

        mView.showMoodChart(todayList);

        //显示占比
        mView.showMoodList(calculationStatusPercentRate24(todayList));

        // The chart and shares are already shown; only the date label needs a calendar of at least
        // six characters.
        if (calendar.length() < 6) {
            return;
        }
        String date = RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(calendar);
        mView.showCalendar(date);
    }


    /**
     * 计算各情绪状态的占比
     *
     * @return 集合
     */
    private int[] calculationStatusPercentRate24(List<MoodPressureFatigueInfo> list) {
        // Only mood values 2, 1 and 0 are counted, and the result is in that order: index 0 is
        // value 2, index 2 is value 0. For example [2,2,0] gives the counts [2,0,1]. Other values
        // are ignored, so if none match the result stays all zeros.
        int[] stopAndState = {0, 0, 0};
        if (list.size() > 0) {
            int n0 = 0;
            int n1 = 0;
            int n2 = 0;
            for (int i = 0; i < list.size(); i++) {
                MoodPressureFatigueInfo info = list.get(i);
                int moodValue = info.getMoodValue();
                if (moodValue == 2) {
                    n2 += 1;
                } else if (moodValue == 1) {
                    n1 += 1;
                } else if (moodValue == 0) {
                    n0 += 1;
                }
            }

            int sum = (n0 + n1 + n2);

            if (sum > 0) {
                List<Integer> timesList = new ArrayList<>();
                timesList.add(n2);
                timesList.add(n1);
                timesList.add(n0);

                List<Double> percentList1 = RemaxUtils.getPercentList(timesList, 0);
                UteLog.e("最大余额法 得到结果 = " + new Gson().toJson(percentList1));
                for (int i = 0; i < percentList1.size(); i++) {
                    double percent = percentList1.get(i);
                    // Each percentage from RemaxUtils.getPercentList is truncated to int.
                    stopAndState[i] = (int) percent;

                }
            }
        }
        return stopAndState;
    }


    public void showCalendarDialogRemax(){
        // Built once from all mood readings, keeping eight-character calendars other than the
        // literal "calendar"; equal dates are not merged, and it is not refreshed while this
        // presenter lives.
        if(dateListTemp == null){
            dateListTemp = new ArrayList<>();
            List<MoodPressureFatigueInfo> allList = mModel.getMoodDataAll();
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


    public void startTestRemax(boolean start, String ppgData) {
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
