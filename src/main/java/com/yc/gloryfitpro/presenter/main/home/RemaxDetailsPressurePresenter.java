/*
 * Presents pressure readings one day per page, keyed by the shared static
 * GlobalVariable.DaySelectionPageCount, which subscribe resets to 0. Each page change runs
 * showData, which fetches that day's readings from the model and feeds the chart. It also shows
 * the min, average and max, and a four-band distribution of the readings, then the date label. The
 * calendar dialog uses a date list built once from all stored readings. Test start and save calls
 * go straight to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsPressureModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsPressureView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsPressurePresenter extends RemaxBasePresenter<RemaxDetailsPressureModel, DetailsPressureView> {

    /**
     * Dates for the calendar dialog, filled on the first dialog request and then reused unchanged.
     */
    private List<String> dateListTemp;

    public RemaxDetailsPressurePresenter(RemaxDetailsPressureModel model, DetailsPressureView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        GlobalVariable.DaySelectionPageCount = 0;
        showData();
    }


    /**
     * 上一页
     */
    public void showAhead() {
        // Paging stops at 0, the page subscribe opens on.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }


    /**
     * 下一页
     */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }

    public void showData() {
        // The negated page count is the day offset passed to getCalendar.
        String cal = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<MoodPressureFatigueInfo> moodPressureInfoList = mModel.getPressureDataByDay(cal);
        mView.showPressureChart(moodPressureInfoList);
        showOxygenMaxMin(moodPressureInfoList);
        // The view gets four whole-number percentages in band order, low to high.
        mView.showPressureList(calculationStatusPercentRate24(moodPressureInfoList));

        // The date label is only set for day strings of at least six characters.
        if (cal.length() >= 6) {
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(cal));
        }
    }


    /**
     * Works on pressure values. min1 is seeded by the first reading, and again whenever it holds
     * 0. For 20, 45, 70 this gives min 20, max 70 and a truncated average of 135 / 3 = 45.
     */
    private void showOxygenMaxMin(List<MoodPressureFatigueInfo> list) {
        if (list != null && list.size() > 0) {
            int verage;
            int sum = 0;
            int max1 = 0;
            int min1 = 0;
            for (MoodPressureFatigueInfo business : list) {
                if (min1 == 0)
                    min1 = business.getPressureValue();
                min1 = Math.min(min1, business.getPressureValue());
                max1 = Math.max(max1, business.getPressureValue());
                sum += business.getPressureValue();
            }
            verage = sum / list.size();
            mView.showPressureMaxMin(min1, verage, max1);
        } else {
            mView.showPressureMaxMin(0, 0, 0);
        }
    }

    public void showCalendarDialogRemax() {
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<MoodPressureFatigueInfo> list = mModel.getPressureDataAll();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String cal = list.get(i).getCalendar();
                    // Accepts only non-null, eight-character strings other than "calendar".
                    // Duplicates are not removed.
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }


    /**
     * 压力分布图
     */
    private int[] calculationStatusPercentRate24(List<MoodPressureFatigueInfo> list) {
        // Only indexes 1 to 3 are read as band edges, giving bands of below 30, 30 to 59, 60 to
        // 79, and 80 and above.
        int[] strArray = new int[]{0, 30, 60, 80, 100};
        int size = list.size();
        // Four result slots, which stay all zero when the list is empty.
        int[] num_number = new int[]{0, 0, 0, 0};
        if (size > 0) {

            int bph = 0;
            int bpm = 0;
            int bpl = 0;
            int bpp = 0;

            // For readings 20, 45, 70 and 90, each band counts one.
            for (int i = 0; i < list.size(); i++) {
                int number = list.get(i).getPressureValue();
                if (number < strArray[1]) {
                    bpl++;
                } else if (number < strArray[2]) {
                    bpm++;
                } else if (number < strArray[3]) {
                    bph++;
                } else {
                    bpp++;
                }
            }

            List<Integer> listRate = new ArrayList<>();
            listRate.add(bpl);
            listRate.add(bpm);
            listRate.add(bph);
            listRate.add(bpp);
            // The four counts go to RemaxUtils.getPercentList in band order, and the returned
            // values are read back in that same order.
            List<Double> doubles = RemaxUtils.getPercentList(listRate, 0);
            UteLog.e("最大余额法 得到结果 = " + new Gson().toJson(doubles));

            for (int i = 0; i < doubles.size(); i++) {
                double v = doubles.get(i);
                // The cast drops any fraction, so 33.7 becomes 33.
                num_number[i] = (int) (v);
            }
        }
        return num_number;
    }


    /**
     * Moves the difference between total and 100 onto the first entry holding the largest value.
     * With total 102 and {40, 30, 20, 12}, the 40 becomes 38. Nothing changes when total is 100.
     */
    private void calculatePercent(int total, int[] lans_percent) {
        if (total != 100) {
            int time = total - 100;
            int max = lans_percent[0];
            for (int j : lans_percent) {
                if (j > max)
                    max = j;
            }
            for (int i = 0; i < lans_percent.length; i++) {
                int a = lans_percent[i];
                if (max == a) {
                    a = a - time;
                    lans_percent[i] = a;
                    break;
                }
            }
        }
    }


    public void startTestRemax(boolean start, String chooseTime) {
        // Passes the start flag and the chosen time to the model.
        mModel.startTestRemax(start, chooseTime);
    }

    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info) {
        // Hands the device's pressure record to the model to store.
        mModel.saveTestData(info);
    }

    @Override
    public void unSubscribe() {
        // Clears the subscriptions held by the base presenter.
        mCompositeDisposable.clear();
    }
}
