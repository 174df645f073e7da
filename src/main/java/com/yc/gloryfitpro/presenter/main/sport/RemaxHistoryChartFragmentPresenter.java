/*
 * Builds the per-metric charts and summary figures for one finished workout. getSportHistoryData
 * loads the workout record and then its detail samples. Only when samples exist does it chart
 * heart rate, pace, step frequency, trash frequency and speed from those samples, altitude from
 * the separate GPS points, and a five-zone heart-rate breakdown for a pie chart. Each metric gets
 * either showChartView plus showMaxAndAagValue or hideItemView, keyed by the DATA_TYPE constants,
 * which the view must map to its items. Chart x values are offsets from the first point's time,
 * and the km or imperial choice is read from SPDao.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxHistoryChartFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HistoryChartFragmentView> {

    private static final String TAG = "HistoryChartFragmentPresenter--";

    /**
     * Keys shared with the view that say which item a chart call, value-pair call or hide call
     * targets.
     */
    public static final int DATA_TYPE_HEART_RATE = 0;        // 心率
    public static final int DATA_TYPE_PACE = 1;              // 配速
    public static final int DATA_TYPE_SPEED = 2;             // 速度
    public static final int DATA_TYPE_FREQUENCY = 3;         // 频率
    public static final int DATA_TYPE_SWIM_FREQUENCY = 4;    // 游泳频率
    public static final int DATA_TYPE_ALTITUDE = 5;          // 高度

    public RemaxHistoryChartFragmentPresenter(RemaxSportModelImpl mModel, HistoryChartFragmentView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取运动历史记录详细数据
     */
    public void getSportHistoryData(int sportsType, String dateTime) {
        // Samples are looked up by the record's start date rather than by dateTime. With no
        // samples nothing is shown or hidden at all, so the view keeps whatever it already
        // displays.
        SportDataDao sportDataDao = mModel.getSportHistoryData(sportsType, dateTime);
        List<RecordDetailDataDao> gpsDataList = mModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());
        if (null != gpsDataList && gpsDataList.size() > 0) {
            UteLog.i(TAG, "gpsDataList=" + new Gson().toJson(gpsDataList));
            updateItemData(sportDataDao, gpsDataList);
            updateAltitudeData(sportDataDao);
            // The zones use the same samples, so a sample with heart rate 0 or below lands in the
            // uncounted first branch.
            List<Integer> list = calculationStatusPercentRate24(gpsDataList);
            mView.showHeartRatePieChart(list);
        }
    }

    /**
     * 更新各项数据
     */
    private void updateItemData(SportDataDao sportDataDao, List<RecordDetailDataDao> gpsDataList) {
        // There is one Entry list per metric. A sample adds a point only to the lists whose value
        // in it is positive, so the lists can differ in length.
        ArrayList<Entry> heartRateList = new ArrayList<Entry>();
        ArrayList<Entry> paceList = new ArrayList<Entry>();
        ArrayList<Entry> stepList = new ArrayList<Entry>();
        ArrayList<Entry> trashList = new ArrayList<Entry>();
        ArrayList<Entry> speedList = new ArrayList<Entry>();

        // Max and average heart rate come from the stored record. The loop's own maximum is used
        // only when the stored max is not positive.
        int gpsMaxHeartRate = sportDataDao.getMaxHeart();
        // MAX_VALUE and MIN_VALUE seed each running min and max, and those are read only when the
        // matching count is above zero.
        int minHeartRate = Integer.MAX_VALUE;
        int maxHeartRate = Integer.MIN_VALUE;
        int gpsAvgHeartRate = sportDataDao.getHeart();
        float minPace = Integer.MAX_VALUE;
        float maxPace = Integer.MIN_VALUE;
        float gpsAvgPace = 0f;
        int minStep = Integer.MAX_VALUE;
        int maxStep = Integer.MIN_VALUE;
        int avgStep = 0;
        int stepNum = 0;
        int minTrash = Integer.MAX_VALUE;
        int maxTrash = Integer.MIN_VALUE;
        int avgTrash = 0;
        int trashNum = 0;
        float minSpeed = Integer.MAX_VALUE;
        float maxSpeed = Integer.MIN_VALUE;
        float gpsAvgSpeed = 0;
        float gpsNowSpeed = 0f;
        int heartRateNum = 0;
        int paceNum = 0;
        int speedNum = 0;

        // 1440 is always replaced by the last sample's offset, because this method only runs with
        // a non-empty list.
        int gpsStartRecordDataTime = 0;
        int gpsLastRecordDataTime = 1440;

        // 获取数据
        for (int i = 0; i < gpsDataList.size(); i++) {
            RecordDetailDataDao recordDetailDataDao = gpsDataList.get(i);

            String gpsRecordDataTime = recordDetailDataDao.getTime();
            int gpsHeartRate = recordDetailDataDao.getHeartRate();
            float gpsPace = recordDetailDataDao.getPace();
            int gpsFrequency = recordDetailDataDao.getStepFrequency();
            int gpsTrashFrequency = recordDetailDataDao.getTrashFrequency();

            gpsNowSpeed = RemaxSportUtil.getKmSpeed(recordDetailDataDao.getSpeed());
            // Times are parsed with the yyyyMMddHHmmss pattern and shifted so that the first
            // sample sits at x = 0. For example, getSecond values 100 and 160 plot at 0 and 60.
            int nowRecordDataTime = RemaxCalendarUtil.getSecond(gpsRecordDataTime, "yyyyMMddHHmmss");
            if (i == 0) {
                gpsStartRecordDataTime = nowRecordDataTime;
            }
            //动态设置开始时间
            nowRecordDataTime = nowRecordDataTime - gpsStartRecordDataTime;
            if (i == (gpsDataList.size() - 1)) {
                gpsLastRecordDataTime = nowRecordDataTime;//动态设置结束时间
            }

            if (gpsHeartRate > 0) {
                minHeartRate = Math.min(minHeartRate, gpsHeartRate);
                maxHeartRate = Math.max(maxHeartRate, gpsHeartRate);
                heartRateNum++;
                heartRateList.add(new Entry(nowRecordDataTime, gpsHeartRate));
            }

            if (gpsPace > 0) {
                // The average pace is reset from the stored record on every positive sample. It
                // therefore ends as the record's pace, converted by the same unit rule as the
                // samples.
                gpsAvgPace = sportDataDao.getPace();
                // Swim sports keep the raw pace even in imperial mode. Otherwise, non-km users get
                // the converted pace truncated to an int.
                if (!(SPDao.getInstance().isKmType() || RemaxSportUtil.isSwimSport(sportDataDao.getSportsType()))) {
                    gpsPace = (int) RemaxUtils.kmPace2ylPace(gpsPace);
                    gpsAvgPace = (int) RemaxUtils.kmPace2ylPace(sportDataDao.getPace());
                }

                minPace = Math.min(minPace, gpsPace);
                maxPace = Math.max(maxPace, gpsPace);
                paceNum++;
                paceList.add(new Entry(nowRecordDataTime, gpsPace));
            }
            if (gpsFrequency > 0) {
                minStep = Math.min(minStep, gpsFrequency);
                maxStep = Math.max(maxStep, gpsFrequency);
                avgStep += gpsFrequency;
                stepNum++;
                stepList.add(new Entry(nowRecordDataTime, gpsFrequency));
            }

            if (gpsTrashFrequency > 0) {
                minTrash = Math.min(minTrash, gpsTrashFrequency);
                maxTrash = Math.max(maxTrash, gpsTrashFrequency);
                avgTrash += gpsTrashFrequency;
                trashNum++;
                trashList.add(new Entry(nowRecordDataTime, gpsTrashFrequency));
            }
            // Positive speeds are switched to imperial when km is off, and the sum is built from
            // these converted values so the chart and the average share one unit.
            if (gpsNowSpeed > 0) {  // 公里
                if (!SPDao.getInstance().isKmType()) {  // 英里
                    gpsNowSpeed = RemaxUtils.kmSpeed2ylSpeed(gpsNowSpeed);
                }
                minSpeed = Math.min(minSpeed, gpsNowSpeed);
                maxSpeed = Math.max(maxSpeed, gpsNowSpeed);
                gpsAvgSpeed += gpsNowSpeed;
                speedList.add(new Entry(nowRecordDataTime, gpsNowSpeed));
                speedNum++;
            }
        }

        if (heartRateNum > 0) {
            // A stored max of 0 or less is replaced by the sample max. For example, stored 0 with
            // samples 120 and 150 shows 150, which also becomes the chart's top value.
            if (gpsMaxHeartRate <= 0) {
                gpsMaxHeartRate = maxHeartRate;
            }
            // 设置显示图表
            mView.showChartView(DATA_TYPE_HEART_RATE, heartRateList, 0, gpsLastRecordDataTime, gpsMaxHeartRate);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_HEART_RATE, gpsMaxHeartRate + "", gpsAvgHeartRate + "");
        } else {
            mView.hideItemView(DATA_TYPE_HEART_RATE);
        }

        //处理配速数据
        if (paceNum > 0) {
            // The smallest pace value fills the max slot and the record's average pace fills the
            // average slot, while the chart top uses the largest pace.
            String maxPaceStr = RemaxSportUtil.getMinutePace((int) minPace);
            String avgPaceStr = RemaxSportUtil.getMinutePace((int) gpsAvgPace);
            // 设置显示图表
            mView.showChartView(DATA_TYPE_PACE, paceList, 0, gpsLastRecordDataTime, (int) maxPace);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_PACE, maxPaceStr, avgPaceStr);
        } else {
            mView.hideItemView(DATA_TYPE_PACE);
        }

        //处理频率数据
        if (stepNum > 0) {
            // This is integer division. For example, frequencies 150 and 161 sum to 311 and show
            // an average of 155.
            avgStep = avgStep / stepNum;
            // 设置显示图表
            mView.showChartView(DATA_TYPE_FREQUENCY, stepList, 0, gpsLastRecordDataTime, maxStep);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_FREQUENCY, maxStep + "", avgStep + "");
        } else {
            mView.hideItemView(DATA_TYPE_FREQUENCY);
        }

        //处理游泳趟数数据
        if (trashNum > 0) {
            avgTrash = avgTrash / trashNum;
            // 设置显示图表
            mView.showChartView(DATA_TYPE_SWIM_FREQUENCY, trashList, 0, gpsLastRecordDataTime, maxTrash);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_SWIM_FREQUENCY, maxTrash + "", avgTrash + "");
        } else {
            mView.hideItemView(DATA_TYPE_SWIM_FREQUENCY);
        }

        //处理速度数据
        if (speedNum > 0) {
            // Average speed is the mean of the positive, unit-converted samples, passed to
            // roundingToFloat with 2. maxSpeed is shown as a raw float but truncated to int for
            // the chart top.
            gpsAvgSpeed = RemaxUtils.roundingToFloat(2, gpsAvgSpeed / speedNum);
            // 设置显示图表
            mView.showChartView(DATA_TYPE_SPEED, speedList, 0, gpsLastRecordDataTime, (int) maxSpeed);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_SPEED, maxSpeed + "", gpsAvgSpeed + "");
        } else {
            mView.hideItemView(DATA_TYPE_SPEED);
        }
    }

    /**
     * 更新海拔数据
     */
    private void updateAltitudeData(SportDataDao sportDataDao) {
        ArrayList<Entry> altitudeList = new ArrayList<>();
        // Altitude comes from the GPS points for the same start date, not from the detail samples
        // used for the other metrics.
        List<GPSDataDao> sportHistoryGpsData = mModel.getSportHistoryGpsData(sportDataDao.getStartDate());

        int altitudeNum = 0;
        int gpsStartRecordDataTime = 0;
        int gpsLastRecordDataTime = 1440;
        int maxAltitude = Integer.MIN_VALUE;
        int minAltitude = Integer.MAX_VALUE;

        for (int i = 0; i < sportHistoryGpsData.size(); i++) {
            GPSDataDao gpsDataDao = sportHistoryGpsData.get(i);
            int altitude = gpsDataDao.getAltitude();
            // Points with altitude 0 are skipped before the counter rises, so the time origin is
            // the first point with non-zero altitude. For example, altitudes 0, 12 and 15 put x =
            // 0 at the second point.
            if (altitude == 0) {
                continue;
            }
            altitudeNum++;
            String gpsRecordDataTime = gpsDataDao.getStartTime();
            int nowRecordDataTime = RemaxCalendarUtil.getSecond(gpsRecordDataTime, "yyyyMMddHHmmss");
            if (altitudeNum == 1) {
                gpsStartRecordDataTime = nowRecordDataTime;
            }
            nowRecordDataTime = nowRecordDataTime - gpsStartRecordDataTime;//动态设置开始时间
            // Each kept point moves the end time. 1440 survives only when no point is kept, and in
            // that case the item is hidden.
            gpsLastRecordDataTime = nowRecordDataTime;//动态设置结束时间

            altitudeList.add(new Entry(nowRecordDataTime, altitude));
            minAltitude = Math.min(minAltitude, altitude);
            maxAltitude = Math.max(maxAltitude, altitude);
        }

        if (altitudeNum > 0) {
            // 设置显示图表
            mView.showChartView(DATA_TYPE_ALTITUDE, altitudeList, 0, gpsLastRecordDataTime, maxAltitude);
            // 设置最大值/平均值
            mView.showMaxAndAagValue(DATA_TYPE_ALTITUDE, maxAltitude + "", minAltitude + "");
        } else {
            mView.hideItemView(DATA_TYPE_ALTITUDE);
        }
    }

    /**
     * 计算各心率区间 占比
     */
    private List<Integer> calculationStatusPercentRate24(List<RecordDetailDataDao> rate24List) {
        UteLog.e(TAG, "心率 list =" + new Gson().toJson(rate24List));

        List<Double> calibrationList = new ArrayList<>();
        ArrayList<Integer> tempList = new ArrayList<>();
        List<Integer> doubleList = new ArrayList<>();

        if (null != rate24List && rate24List.size() > 0) {
            // 心率占最大心率百分比 -> 列表下标
            // 51 - 60  :  0
            // 61 - 70  :  1
            // 71 - 79  :  2
            // 80 - 89  :  3
            // 90 - 100 :  4
            int warnNum1 = 0;
            int warnNum2 = 0;
            int warnNum3 = 0;
            int warnNum4 = 0;
            int warnNum5 = 0;
            // For age 30 the maximum is 190, so the bounds are 95, 114, 133, 150.1 and 169.1. A
            // rate of 120 counts in warnNum2, while rates at or below 95, or above 190, are not
            // counted.
            int realMaxHeart = 220 - SPDao.getInstance().getPersonageAge();
            for (int i = 0; i < rate24List.size(); i++) {
                int rate = rate24List.get(i).getHeartRate();
                if (rate <= 0.5f * realMaxHeart) {
                    //第1区，不计入
                } else if (rate <= 0.6f * realMaxHeart) {
                    //第2区
                    warnNum1++;
                } else if (rate <= 0.7f * realMaxHeart) {
                    //第3区
                    warnNum2++;
                } else if (rate <= 0.79f * realMaxHeart) {
                    //第4区
                    warnNum3++;
                } else if (rate <= 0.89f * realMaxHeart) {
                    //第5区
                    warnNum4++;
                } else if (rate <= realMaxHeart) {
                    //第6区
                    warnNum5++;
                }
            }
            tempList.add(warnNum1);
            tempList.add(warnNum2);
            tempList.add(warnNum3);
            tempList.add(warnNum4);
            tempList.add(warnNum5);
            // getPercentList receives the five counts and 0, and the doubles it returns are
            // truncated to ints below.
            calibrationList = RemaxUtils.getPercentList(tempList, 0);
            UteLog.e(TAG, "最大余额法 得到结果 = " + calibrationList);
        }

        // If fewer percentages come back than there are counts, five zeros are returned instead.
        // With an empty input both lists are empty, so an empty list is returned.
        if (calibrationList.size() < tempList.size()) {
            for (int i = 0; i < tempList.size(); i++) {
                doubleList.add(0);
            }
        } else {
            for (Double aDouble : calibrationList) {
                doubleList.add(aDouble.intValue());
            }
        }

        return doubleList;
    }

    /***
     * 百分比之和不为100时，从最大值处减去多出的部分，使总和为100%
     * @param restPercent 当前百分比之和
     * @param datas 百分比数组
     *
    */
    private void calculatePercent(int restPercent, int[] datas) {
        if (restPercent == 100) {
            return;// 满值不需要处理
        }
        int dvalue = restPercent - 100;
        int max = datas[0];
        for (int data : datas) {
            if (data > max) {
                max = data;// 获取最大值数据
            }
        }
        for (int i = 0; i < datas.length; i++) {
            if (max == datas[i]) {
                datas[i] = datas[i] - dvalue;// 最大值处的数据减掉差值
                break;
            }
        }
    }

}
