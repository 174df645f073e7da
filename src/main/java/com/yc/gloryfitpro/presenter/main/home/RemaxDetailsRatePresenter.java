/*
 * Presents heart-rate readings one day per page, driven by the shared static
 * GlobalVariable.DaySelectionPageCount. showRateData fetches the day's readings and works out the
 * min, max, average and last rate, plus any resting rate. It picks the headline value and label,
 * builds a six-zone distribution against 220 minus the stored age, sets the date label, and draws
 * a filtered chart. showRealTimeRate updates the figures only while today's data, or whichever day
 * matches, is on screen. getRateStatus names a zone using the same edges as the distribution.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsRateModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.heartrate.RemaxHeartRateUtils;
import com.yc.utesdk.bean.HeartRateBestValueInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsRatePresenter extends RemaxBasePresenter<RemaxDetailsRateModel, DetailsRateView> {
    /**
     * Tag used for this presenter's log lines.
     */
    private final String TAG = "DetailsRatePresenter";
    /**
     * Dates for the calendar dialog, built on the first request and reused afterwards.
     */
    private List<String> dateListTemp;

    public RemaxDetailsRatePresenter(RemaxDetailsRateModel model, DetailsRateView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        GlobalVariable.DaySelectionPageCount = 0;
        showRateData();
    }


    /**
     * 显示日历
     */
    public void showCalendarDialogRemax() {
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<RemaxRateDataInfo> list = mModel.getRateDataAllInfo();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String cal = list.get(i).getCalendar();
                    // Keeps non-null, eight-character date strings other than "calendar",
                    // duplicates included.
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    /**
     * 上一页
     */
    public void showAhead() {
        // The page count stops at 0, where subscribe starts.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showRateData();

    }

    /**
     * 下一页
     */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showRateData();
    }

    /**
     * 显示日历上图表
     */
    public void showRateData() {
        // The day string comes from RemaxCalendarUtil, using the negated page count as the offset.
        String cal = RemaxCalendarUtil.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<RemaxRateDataInfo> rateInfoList = mModel.getRateDataInfoByCal(cal);
        UteLog.i(TAG, "showRateData data=" + new Gson().toJson(rateInfoList));

        // Integer.MAX_VALUE marks that no resting rate was found in the day's readings.
        int restingHeartRateV3 = Integer.MAX_VALUE;
        int min1 = 0;
        int max1 = 0;
        int verage = 0;
        int lastRate = 0;
        // On the RK platform, min and max come from each sample's rate. Otherwise they come from
        // the rateMax and rateMin fields. The average always uses rate.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            if (rateInfoList != null && rateInfoList.size() > 0) {
                // Seeding min from the first entry lets Math.min work without a zero start.
                min1 = rateInfoList.get(0).getRate();
                int sum = 0;
                for (RemaxRateDataInfo business : rateInfoList) {

                    int heartRate = business.getRate();
                    int heartRateMax = business.getRateMax();
                    int heartRateMin = business.getRateMin();
                    int restingHeartRate = business.getRestingHeartRateV3();
                    sum += heartRate;
                    max1 = Math.max(max1, heartRate);
                    min1 = Math.min(min1, heartRate);

                    // A later non-zero resting value overwrites an earlier one, so the last one in
                    // the list wins.
                    if (restingHeartRate != 0) {
                        restingHeartRateV3 = restingHeartRate;
                    }

                }
                // Integer division truncates, so rates 70 and 71 average to 70.
                verage = sum / rateInfoList.size();
                // The last entry's rate is the current value shown.
                lastRate = rateInfoList.get(rateInfoList.size() - 1).getRate();

            }

        } else {

            if (rateInfoList != null && rateInfoList.size() > 0) {
                min1 = rateInfoList.get(0).getRate();
                int sum = 0;
                for (RemaxRateDataInfo business : rateInfoList) {

                    int heartRate = business.getRate();
                    int heartRateMax = business.getRateMax();
                    int heartRateMin = business.getRateMin();
                    int restingHeartRate = business.getRestingHeartRateV3();
                    sum += heartRate;
                    max1 = Math.max(max1, heartRateMax);
                    min1 = Math.min(min1, heartRateMin);

                    if (restingHeartRate != 0) {
                        restingHeartRateV3 = restingHeartRate;
                    }
                }
                verage = sum / rateInfoList.size();
                lastRate = rateInfoList.get(rateInfoList.size() - 1).getRate();
            }
        }
        UteLog.i(TAG, "restingHeartRateV3=" + restingHeartRateV3);
        // When a resting rate exists, it is shown with the resting label. Otherwise the last rate
        // fills both slots, labelled with its zone. An empty day gives 0 and the first zone name.
        if (restingHeartRateV3 != Integer.MAX_VALUE) {
            mView.setCurrentRateValue(restingHeartRateV3, lastRate, RemaxStringUtil.getInstance().getStringResources(R.string.resting_heart_rate));
        } else {

            mView.setCurrentRateValue(lastRate, lastRate, getRateStatus(lastRate));
        }
        mView.showRateMaxMinVer(max1, min1, verage);

        // The distribution uses the unfiltered list.
        List<Integer> bodyRateList = calculationStatusPercentRate24(rateInfoList);

        mView.showAdapterView(bodyRateList);

        if (cal.length() >= 6) {
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(cal));
        }

        // Only the chart gets the filtered list. The figures above come from the raw readings.
        List<RemaxRateDataInfo> rateDataInfoList = RemaxHeartRateUtils.filterHeartRate(rateInfoList);
        mView.showRateChartView(rateDataInfoList);

    }


    /**
     * 心率分布图
     */
    private List<Integer> calculationStatusPercentRate24(List<RemaxRateDataInfo> list) {
        UteLog.e("心率Adapter --------= list " + new Gson().toJson(list));

        List<Integer> integerList = new ArrayList<>();
        // Six zone slots, left at zero for a null or empty list.
        int[] num_number = new int[]{0, 0, 0, 0, 0, 0};
        if (list != null && list.size() > 0) {

            int bph = 0;
            int bpm = 0;
            int bpl = 0;
            int bpp = 0;
            int bpo = 0;
            int bps = 0;

            // For age 30 the base is 190, so the zone edges are 95, 114, 133, 152 and 171. A rate
            // of 120 falls in the third zone.
            int age = 220 - SPDao.getInstance().getPersonageAge();
            for (int j = 0; j < list.size(); j++) {

                int number = list.get(j).getRate();

                // A reading above that value is counted in the red-line zone.
                if ((float) number <= age * 0.5f) {//静息区     [0-0.5]
                    bpl++;
                } else if (age * 0.5f < (float) number && (float) number <= age * 0.6f) {//热身区   (0.5-0.6]
                    bpm++;
                } else if (age * 0.6f < (float) number && (float) number <= age * 0.7f) {//燃脂区   (0.6-0.7]
                    bph++;
                } else if (age * 0.7f < (float) number && (float) number <= age * 0.8f) {//有氧区   (0.7-0.8]
                    bpo++;
                } else if (age * 0.8f < (float) number && (float) number <= age * 0.9f) {//无氧区   (0.8-0.9]
                    bps++;
                } else if (age * 0.9f < (float) number) {//红线区   (0.9-1]
                    bpp++;
                }
            }

            List<Integer> listRate = new ArrayList<>();
            listRate.add(bpl);
            listRate.add(bpm);
            listRate.add(bph);
            listRate.add(bpo);
            listRate.add(bps);
            listRate.add(bpp);
            // The six counts go to getPercentList in zone order.
            List<Double> doubles = RemaxUtils.getPercentList(listRate, 0);
            UteLog.e("最大余额法 得到结果 = " + new Gson().toJson(doubles));

            for (int i = 0; i < doubles.size(); i++) {
                double v = doubles.get(i);
                // The cast truncates each percentage toward zero.
                num_number[i] = (int) (v);
            }
        }

        // Copying the array means the view always receives exactly six entries.
        for (int i = 0; i < num_number.length; i++) {
            int number = num_number[i];
            integerList.add(number);
        }
        return integerList;
    }


    public void showRealTimeRate(HeartRateBestValueInfo info) {
        String cal = RemaxCalendarUtil.getCalendar(-GlobalVariable.DaySelectionPageCount);
        // The figures update only when the reading's calendar string equals the day currently
        // shown.
        if (cal.equals(info.getCalendar())) {
            mView.showRateMaxMinVer(info.getHighestRate(), info.getLowestRate(), info.getVerageRate());
        }

    }

    /**
     * Subtracts (total - 100) from the first entry equal to the maximum. For example, total 98
     * with {50, 30, 18} turns the 50 into 52.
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

    /**
     * @param rate 现实心率状态value
     * @return 心率的状态
     */
    private String getRateStatus(int rate) {
        // The array is indexed 0 to 5 in zone order, so it must hold at least six names.
        String[] strArray = MyApplication.getContext().getResources().getStringArray(R.array.rate_status_name_array);
        // The status defaults to the first name, and a rate above 220 minus age gets the
        // red-line name.
        String status = strArray[0];
        // For age 40 the base is 180, so a rate of 170 is above 162 and gets index 5.
        int age = 220 - SPDao.getInstance().getPersonageAge();
        if ((float) rate <= age * 0.5f) {//静息区     [0-0.5]
            status = strArray[0];
        } else if (age * 0.5f < (float) rate && (float) rate <= age * 0.6f) {//热身区   (0.5-0.6]
            status = strArray[1];
        } else if (age * 0.6f < (float) rate && (float) rate <= age * 0.7f) {//燃脂区   (0.6-0.7]
            status = strArray[2];
        } else if (age * 0.7f < (float) rate && (float) rate <= age * 0.8f) {//有氧区   (0.7-0.8]
            status = strArray[3];
        } else if (age * 0.8f < (float) rate && (float) rate <= age * 0.9f) {//无氧区   (0.8-0.9]
            status = strArray[4];
        } else if (age * 0.9f < (float) rate) {//红线区   (0.9-1]
            status = strArray[5];
        }
        return status;
    }


    @Override
    public void unSubscribe() {
        // Clears the subscriptions held in the base presenter's composite.
        mCompositeDisposable.clear();
    }
}
