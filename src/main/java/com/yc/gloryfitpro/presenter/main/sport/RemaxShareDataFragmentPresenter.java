/*
 * Builds the share screen for one past workout. It loads the session summary, its detail records
 * and its GPS points from the model, turns them into display strings, unit-converted values and
 * chart entries, and pushes them to the view. getSportHistoryData drives the flow: it fills the
 * header and metric list, then, only when detail records exist, the trend charts, the altitude
 * chart and the heart-rate zone pie, and last reports whether GPS data is usable. The metric or
 * imperial choice is read from SPDao during each pass, so values follow the setting at render
 * time. screenShotImage stands apart and stacks laid-out views into one bitmap.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.sport.RemaxWorkoutAbilityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that reads from RemaxSportModelImpl and writes to ShareDataFragmentView; it keeps no
 * state of its own between calls, apart from the disposables held by the base class.
 */
public class RemaxShareDataFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, ShareDataFragmentView> {

    /**
     * Log tag used for the JSON dumps of records and for the screenshot size log below.
     */
    private static final String TAG = "ShareDataFragmentPresenter--";
    /**
     * Chart identifiers passed to showChartView, showMaxAndAagValue and hideItemView so the view
     * knows which chart card a call is for; each value must stay distinct, or two charts would
     * share one card.
     */
    public static final int DATA_TYPE_FREQUENCY = 3;
    public static final int DATA_TYPE_SWIM_FREQUENCY = 4;
    public static final int DATA_TYPE_PACE = 1;
    public static final int DATA_TYPE_SPEED = 2;
    public static final int DATA_TYPE_HEART_RATE = 0;
    public static final int DATA_TYPE_ALTITUDE = 5;


    public RemaxShareDataFragmentPresenter(RemaxSportModelImpl model, ShareDataFragmentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Drops every subscription the base class tracks; subscribe registers nothing here, so
        // this only clears what other code may have added.
        mCompositeDisposable.clear();
    }

    /**
     * Entry point for a session keyed by type and start date. The summary must exist, because its
     * start date is used for the record query, and updateViewDataRemax runs before any chart so
     * the header and list show even when the session has no detail records.
     */
    public void getSportHistoryData(int sportsType, String startDate){
        SportDataDao sportData = mModel.getSportHistoryData(sportsType, startDate);
        // GPS points are fetched with the caller's startDate, while detail records and altitude
        // use the start date stored in the summary; both keys are expected to match.
        List<GPSDataDao> gpsDataList = mModel.getSportHistoryGpsData(startDate);
        updateViewDataRemax(sportData);
        List<RecordDetailDataDao> recordDetailDataDaosList = mModel.getSportHistoryRecordDetailData(sportData.getStartDate());
        // Charts and the heart-rate pie need per-record samples; with a null or empty list their
        // calls are skipped and the view keeps its default state for those cards.
        if (recordDetailDataDaosList != null && recordDetailDataDaosList.size() >0){
            UteLog.i(TAG, "gpsDataList="+new Gson().toJson(recordDetailDataDaosList));
            updateItemData(sportData, recordDetailDataDaosList);
            // Altitude comes from GPS points rather than detail records, but it is drawn only
            // inside this block, so a session with GPS but no detail records gets no altitude
            // chart.
            updateAltitudeData(sportData);
            List<Integer> rateListData = calculationStatusPercentRate24(recordDetailDataDaosList);
            mView.showHeartRatePieChart(rateListData);
        }

        // The view always receives the GPS result, even when the list is empty, so it can decide
        // between showing a map and hiding it.
        boolean hasData = RemaxSportUtil.getInstance().isHasGpsdData(gpsDataList);
        mView.onQueryGpsDataResult(hasData, sportData, gpsDataList);

    }
    /**
     * Fills the header: start time, plus one headline value with its unit. For distance sports the
     * value is the distance, otherwise it falls back to the formatted duration with an empty unit.
     */
    private void updateViewDataRemax(SportDataDao sportData){
        String timeStr = RemaxCalendarUtil.displayDateTimeSecond(sportData.getStartDate());
        int sportsType = sportData.getSportsType();
        float distance = sportData.getDistance();
        float calories = sportData.getCalories();
        String durationStr = RemaxUtils.secToDetailHMS(sportData.getDuration());
        int count = sportData.getCount();
        mView.showDataTime(timeStr);
        String km = "";
        String dataValue = ""+durationStr;
        if (RemaxSportUtil.isDistanceSport(sportsType)){
            if (SPDao.getInstance().isKmType()) {
                km = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
                // Stored distance is divided by 1000 and labelled in kilometres, so it is kept in
                // metres; for example 5234 gives 5.234, which is then passed to roundingToFloat
                // with 2 decimals.
                dataValue = ""+RemaxUtils.roundingToFloat(2, distance/1000);
            } else {
                km = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
                // Imperial users get the same kilometre figure converted by km2yl, then rounded
                // the same way.
                dataValue = ""+RemaxUtils.roundingToFloat(2,RemaxUtils.km2yl(distance/1000));
            }
        }
        mView.showDataValue(dataValue, km);
        // The metric list is built from the same summary, so header and list always describe one
        // session.
        List<SportHistoryDetailItemData> itemDataList = getItemData(sportData);
        mView.showDataList(itemDataList);
    }
    /**
     * Builds the rows of the metric list for one session. All values are read and unit-converted
     * first, then one branch chosen by sport type decides which rows appear and in what order; the
     * first branch that matches wins.
     */
    private List<SportHistoryDetailItemData> getItemData(SportDataDao sportData){
        int sportType = sportData.getSportsType();
        // Queried again here, separately from getSportHistoryData, because the averages below fall
        // back to values computed from the records.
        List<RecordDetailDataDao> recordDetailDataDaosList = mModel.getSportHistoryRecordDetailData(sportData.getStartDate());
        String startTime = RemaxCalendarUtil.displayDateTimeSecond(sportData.getStartDate());
        float distance = sportData.getDistance();
        int duration = sportData.getDuration();
        String durationStr = RemaxUtils.secToDetailHMS(duration);
        int stepsFrequency = sportData.getStep();
        float calories = sportData.getCalories();
        int avgHr = sportData.getHeart();
        // A zero average heart rate in the summary is treated as missing, and the average is
        // derived from the detail records instead.
        if (avgHr == 0){
            avgHr = RemaxSportUtil.getInstance().getAvgHeartRate(recordDetailDataDaosList);
        }
        int maxHr = sportData.getMaxHeart();
        int minHr = sportData.getMinHeart();
        int count = sportData.getCount();
        int tripped = sportData.getTripped();
        int longestStreak = sportData.getLongestStreak();
        int stepFrequency = sportData.getFrequency(); //步频
        int avgStepFrequency = stepFrequency; //平均步频
        // Same fallback for cadence: a stored 0 makes the list show the value computed from the
        // records, so a real cadence of 0 can't be shown from the summary.
        if (stepFrequency == 0){
            avgStepFrequency = RemaxSportUtil.getInstance().getAvgStepFrequency(recordDetailDataDaosList);
        }
        // This one string is reused as stroke rate for swims and as frequency for rowing and
        // elliptical rows.
        String avgFrequencyStr = "" + avgStepFrequency;
        int tripTimes = sportData.getTripTimes();
        int averageSwolf = sportData.getSwimAverageSwolf();
        String swimStyle = "" + RemaxSportUtil.getSwimType(sportData.getSwimType());
        // Rise, drop and highest altitude are stored at ten times their metre value; integer
        // division truncates, so 1234 becomes 123 before any feet conversion.
        int totalRiseHeight = sportData.getTotalRiseHeight()/10;
        int totalDropHeight = sportData.getTotalDropHeight()/10;
        int highestAltitude = sportData.getHighestAltitude()/10;
        int swimPullTime = sportData.getPullTime()/60;
        int swimFreeTime = sportData.getFreeTime()/60;
        int floorsUp = sportData.getFloorsUp();
        int floorsDown = sportData.getFloorsDown();
        int stride = sportData.getStride(); //步幅 单位cm

        float pace = sportData.getPace(); //配速

        // Average speed is converted to a kilometre speed by getKmSpeed before any imperial
        // conversion is applied.
        float speed = RemaxSportUtil.getKmSpeed(sportData.getVerSpeed()); // 平均速度，公里
        if (RemaxSportUtil.isSwimSport(sportType)){
            pace = pace / 10.0F; //游泳配速数据放大了10倍
        }
        // Pace is cast to int before formatting, so any fraction left after the swim division is
        // dropped; a stored swim pace of 1235 becomes 123.5 and is formatted from 123.
        String paceValue = RemaxSportUtil.getMinutePace((int) pace);
        String speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit);
        String paceUnit = "/"+RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
        String altitudeUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String risUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String fallUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String strideUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_cm);
        // Imperial conversion is skipped for swim sports, so their pace, speed and heights stay in
        // metric units even when the user chose miles.
        if (!SPDao.getInstance().isKmType() && !RemaxSportUtil.isSwimSport(sportType)){
            //非公制修改数据
            speed = RemaxUtils.kmSpeed2ylSpeed(speed);
            speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit_mile);
            // Pace is converted and truncated to an int, then re-formatted; the pace unit switches
            // to per mile to match.
            pace = (int) RemaxUtils.kmPace2ylPace(pace);
            paceValue = RemaxSportUtil.getMinutePace((int) pace);
            paceUnit = "/" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            highestAltitude = (int) RemaxUtils.meter2Feet(highestAltitude);
            altitudeUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalRiseHeight = (int) RemaxUtils.meter2Feet(totalRiseHeight);
            risUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalDropHeight = (int) RemaxUtils.meter2Feet(totalDropHeight);
            fallUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            // Stride is stored in centimetres and shown in inches only in the imperial branch.
            stride = UnitUtils.cmToInch(stride);
            strideUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_inches);
        }
        List<SportHistoryDetailItemData> list = new ArrayList<>();
        // This explicit set of sport codes is tested before every helper predicate, so a code
        // listed here always gets this layout even if a later predicate would also accept it.
        if (sportType == 1 || sportType== 35 ||  sportType == 21 || sportType == 27 || sportType == 26 || sportType == 9 || sportType == 104) {
            //跑步或户外跑步 包含配速、步数和步频
            list.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, ""+durationStr, ""));
            // The first constructor argument is not unique across rows (3 is used for both
            // calories and steps here), so code that reads rows back must not rely on it as a key.
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(7, RemaxStringUtil.getInstance().getStringResources(R.string.average_pace),
                    R.drawable.icon_sport_detail_avg_pace, paceValue, paceUnit));
            // Cadence and stride rows are added only on devices where isJXPlatform returns true;
            // other platforms skip both rows.
            if (DevicePlatform.getInstance().isJXPlatform()){
                list.add(new SportHistoryDetailItemData(10, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency),
                        R.drawable.icon_sport_detail_step_frequency, ""+avgStepFrequency, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                list.add(new SportHistoryDetailItemData(11, RemaxStringUtil.getInstance().getStringResources(R.string.step_stride),
                        R.drawable.icon_sport_detail_stride, ""+stride, strideUnit));
            }
            // The steps row shows the session step total taken from getStep, despite the variable
            // name.
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, ""+stepsFrequency, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

        }else if (RemaxSportUtil.isRidingSport(sportType) || RemaxSportUtil.isCrossCountrySkiingGpsSport(sportType)) {
            //骑行 一般骑行包含速度
            list.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, ""+durationStr, ""));
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.average_speed),
                    R.drawable.icon_sport_detail_avg_speed, ""+ speed, speedUnit));
            // Altitude, rise and decline rows depend on isSupFunction_1(4); without it these rides
            // show only time, calories, heart rate and speed.
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)){
                list.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, ""+highestAltitude, altitudeUnit));
                list.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, ""+totalRiseHeight, risUnit));
                list.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, ""+totalDropHeight, fallUnit));
            }
        }else if (RemaxSportUtil.isSnowBoardingGpsSport(sportType) || RemaxSportUtil.isSkiingGpsSport(sportType)) {
            //雪 一般雪板包含速度
            list.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, ""+durationStr, ""));
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.average_speed),
                    R.drawable.icon_sport_detail_avg_speed, ""+ speed, speedUnit));
            // Only the snow branch adds the trip-times row among the speed-based sports.
            list.add(new SportHistoryDetailItemData(15, RemaxStringUtil.getInstance().getStringResources(R.string.trip_times),
                    R.drawable.icon_sport_detail_swim_trip_times, ""+tripTimes, RemaxStringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)){
                list.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, ""+highestAltitude, altitudeUnit));
                list.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, ""+totalRiseHeight, risUnit));
                list.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, ""+totalDropHeight, fallUnit));
            }
        }else if (RemaxSportUtil.isClimbingSport(sportType) || RemaxSportUtil.isTrailRunningSport(sportType)) {
            //登山或越野跑  登山包含高度
            list.add(new SportHistoryDetailItemData(1, RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, ""+durationStr, ""));
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            list.add(new SportHistoryDetailItemData(7, RemaxStringUtil.getInstance().getStringResources(R.string.average_pace),
                    R.drawable.icon_sport_detail_avg_pace, paceValue, paceUnit));
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, ""+stepsFrequency, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            // Same platform gate as the first branch, placed after steps here, so row order
            // differs between the two layouts.
            if (DevicePlatform.getInstance().isJXPlatform()){
                list.add(new SportHistoryDetailItemData(10, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency),
                        R.drawable.icon_sport_detail_step_frequency, ""+avgStepFrequency, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                list.add(new SportHistoryDetailItemData(11, RemaxStringUtil.getInstance().getStringResources(R.string.step_stride),
                        R.drawable.icon_sport_detail_stride, ""+stride, strideUnit));
            }
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)){
                list.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, ""+highestAltitude, altitudeUnit));
                list.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, ""+totalRiseHeight, risUnit));
                list.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, ""+totalDropHeight, fallUnit));
            }
        }else if (RemaxSportUtil.isJumpRopeSport(sportType)) {
            //跳绳包含计数
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // Rope-skipping sessions show the stored count; tripped and longest-streak rows appear
            // only on the same platform gate.
            list.add(new SportHistoryDetailItemData(9, RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_count),
                    R.drawable.icon_sport_main_jump_rope_count, ""+count, RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));

            if (DevicePlatform.getInstance().isJXPlatform()){
                list.add(new SportHistoryDetailItemData(9, RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_tripped),
                        R.drawable.icon_sport_detail_jump_rope_tripped_count, ""+tripped, RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                list.add(new SportHistoryDetailItemData(9, RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_longest_streak),
                        R.drawable.icon_sport_detail_jump_rope_longest_streak, ""+longestStreak, RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            }
        }else if (RemaxSportUtil.isPoolSwimSport(sportType)) {
            //泳池游泳
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // Pool swim pace is shown with an empty unit string, and because imperial conversion
            // was skipped for swims it is the metric value divided by ten.
            list.add(new SportHistoryDetailItemData(7, RemaxStringUtil.getInstance().getStringResources(R.string.average_pace),
                    R.drawable.icon_sport_detail_avg_pace, paceValue, ""));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_times),
                    R.drawable.icon_sport_detail_swim_count, ""+count, ""));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_type),
                    R.drawable.icon_sport_detail_swim_type, ""+swimStyle, ""));

            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.trip_times),
                    R.drawable.icon_sport_detail_swim_trip_times, ""+tripTimes, RemaxStringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
            // Stroke rate uses the fallback cadence value computed above, labelled as a per-minute
            // rate.
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate),
                    R.drawable.icon_sport_detail_swim_rate, ""+avgFrequencyStr, RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_average_swolf),
                    R.drawable.icon_sport_detail_swim_swolf, ""+averageSwolf, ""));
        }else if (RemaxSportUtil.isOpenWaterSwimSport(sportType)) {
            //开放水域游泳
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_times),
                    R.drawable.icon_sport_detail_swim_count, ""+count, ""));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_type),
                    R.drawable.icon_sport_detail_swim_type, ""+swimStyle, ""));
            list.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate),
                    R.drawable.icon_sport_detail_swim_rate, ""+avgFrequencyStr, RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
        }else if (RemaxSportUtil.isRowingMachineSport(sportType)) {
            //划船机
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // Rowing shows the stored count as strokes and the shared frequency string as rate.
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.boat_count),
                    R.drawable.icon_sport_dectail_boat_count, ""+count, RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.frequency),
                    R.drawable.icon_sport_boat_rate, ""+avgFrequencyStr, RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
        }else if (RemaxSportUtil.isEllipticalTrainerSport(sportType)) {
            //椭圆机
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            list.add(new SportHistoryDetailItemData(10, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency),
                    R.drawable.icon_sport_detail_step_frequency, ""+avgFrequencyStr, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, ""+stepsFrequency, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
        }else if (RemaxSportUtil.isStairsSport(sportType)) {
            //爬楼机
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // Floor counts are raw values with no unit, shown only when isSupFunction_1(4) holds.
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)){
                list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.upper_floor),
                        R.drawable.icon_sport_detail_up_floor, ""+floorsUp, ""));
                list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.lower_floor),
                        R.drawable.icon_sport_detail_down_floor, ""+floorsDown, ""));
            }
        }else  {
            // Any sport type not matched above gets just calories and heart rate.
            list.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, ""+calories, RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            list.add(new SportHistoryDetailItemData(4, RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, ""+avgHr, RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
        }
        return list;
    }

    /**
     * Builds the heart-rate, pace, cadence, stroke-rate and speed charts from the detail records
     * in one pass. Each sample value counts only when it is positive, so zeros act as gaps; a
     * chart whose count stays 0 is hidden. The caller guarantees a non-empty list, so the end
     * offset is always set from the last record.
     */
    private void updateItemData(SportDataDao sportHistoryBean, List<RecordDetailDataDao> recordDetailDataDaoList){
        int startSecondTime = 0;//运动开始时间
        // Placeholder end time; it is overwritten by the last record's offset, because the loop
        // always reaches the final index.
        int endSecondTime = 1440;
        ArrayList<Entry> heartRateEntryList = new ArrayList<>();
        ArrayList<Entry> paceEntryList = new ArrayList<>();
        ArrayList<Entry> stepFrequencyEntryList = new ArrayList<>();
        ArrayList<Entry> swimFrequencyEntryList = new ArrayList<>();
        ArrayList<Entry> speedEntryList = new ArrayList<>();
        // The summary's max and average heart rate take precedence over the sampled values when
        // shown.
        int maxHeartRateHistory = sportHistoryBean.getMaxHeart();
        int minHeartRateHistory = sportHistoryBean.getMinHeart();
        int heartRateAvg = sportHistoryBean.getHeart();
        int minHeartRate = Integer.MAX_VALUE;
        int minStepFrequency = Integer.MAX_VALUE;
        int minSwimStrokeCadence = Integer.MAX_VALUE;
        // Float minimum and maximum start at plus and minus Integer.MAX_VALUE, so the first
        // positive sample replaces both.
        float minPace = Integer.MAX_VALUE;
        float minSpeed = Integer.MAX_VALUE;
        int maxHeartRate = Integer.MIN_VALUE;
        int maxStepFrequency = Integer.MIN_VALUE;
        int maxSwimStrokeCadence = Integer.MIN_VALUE;
        float maxPace = -Integer.MAX_VALUE;
        float maxSpeed = -Integer.MAX_VALUE;
        // Holds the session's pace from the summary, not an average of samples, and stays 0 when
        // no sample has a positive pace.
        float avgPace = 0;
        int sumStepFrequency = 0;
        int sumSwimStrokeCadence = 0;
        float sumSpeed = 0;
        int countHeartRate = 0;
        int countStepFrequency = 0;
        int countSwimStrokeCadence = 0;
        int countPace = 0;
        int countSpeed = 0;
        for (int i = 0; i < recordDetailDataDaoList.size(); i++) {
            RecordDetailDataDao recordDetailDataDao = recordDetailDataDaoList.get(i);
            UteLog.i(TAG, "data="+new Gson().toJson(recordDetailDataDao)+",i="+i);
            String time = recordDetailDataDao.getTime();
            int heartRate = recordDetailDataDao.getHeartRate();
            float pace = recordDetailDataDao.getPace();
            int stepFrequency = recordDetailDataDao.getStepFrequency();
            int swimStrokeCadence = recordDetailDataDao.getTrashFrequency();
            float speed = RemaxSportUtil.getKmSpeed(recordDetailDataDao.getSpeed());
            // Timestamps are parsed with the yyyyMMddHHmmss pattern and shifted by the first
            // record's value, so x values start at 0; records parsed to 36000 and 36060 give x = 0
            // and x = 60.
            int second = RemaxCalendarUtil.getSecond(time, "yyyyMMddHHmmss");
            // Only the first record sets the origin, even if its own values are all zero, so every
            // chart shares the same time axis.
            if (i == 0) {
                startSecondTime = second;
            }
            second = second - startSecondTime;
            // The last record's offset becomes the chart width for every series, whether or not
            // that record had values.
            if (i == recordDetailDataDaoList.size() - 1) {
                endSecondTime = second;
            }
            if (heartRate > 0) {
                minHeartRate = Math.min(minHeartRate, heartRate);
                maxHeartRate = Math.max(maxHeartRate, heartRate);
                countHeartRate += 1;
                Entry entry = new Entry(second, heartRate);
                heartRateEntryList.add(entry);
            }
            if (pace > 0) {
                avgPace = sportHistoryBean.getPace();
                // Per-sample pace and the session pace are both converted to per-mile and
                // truncated to int for imperial non-swim sessions, keeping the line and the shown
                // average in one unit.
                if (!SPDao.getInstance().isKmType() && !RemaxSportUtil.isSwimSport(sportHistoryBean.getSportsType())) {
                    pace = (int) RemaxUtils.kmPace2ylPace(pace);
                    avgPace = (int) RemaxUtils.kmPace2ylPace(sportHistoryBean.getPace());
                }
                minPace = Math.min(minPace, pace);
                maxPace = Math.max(maxPace, pace);
                countPace += 1;
                Entry entry = new Entry(second, pace);
                paceEntryList.add(entry);
            }
            if (stepFrequency > 0) {
                minStepFrequency = Math.min(minStepFrequency, stepFrequency);
                maxStepFrequency = Math.max(maxStepFrequency, stepFrequency);
                sumStepFrequency += stepFrequency;
                countStepFrequency += 1;
                Entry entry = new Entry(second, stepFrequency);
                stepFrequencyEntryList.add(entry);
            }
            // Stroke rate is read from getTrashFrequency and kept in its own series, separate from
            // step cadence.
            if (swimStrokeCadence > 0) {
                minSwimStrokeCadence = Math.min(minSwimStrokeCadence, swimStrokeCadence);
                maxSwimStrokeCadence = Math.max(maxSwimStrokeCadence, swimStrokeCadence);
                sumSwimStrokeCadence += swimStrokeCadence;
                countSwimStrokeCadence += 1;
                Entry entry = new Entry(second, swimStrokeCadence);
                swimFrequencyEntryList.add(entry);
            }

            if (speed > 0) {
                // Speed is converted per sample for imperial users, with no swim exception, unlike
                // pace.
                if (!SPDao.getInstance().isKmType()) {
                    speed = RemaxUtils.kmSpeed2ylSpeed(speed);
                }
                minSpeed = Math.min(minSpeed, speed);
                maxSpeed = Math.max(maxSpeed, speed);
                sumSpeed += speed;
                Entry entry = new Entry(second, speed);
                speedEntryList.add(entry);
                countSpeed += 1;
            }
        }
        if (countHeartRate > 0) {
            //心率最大值以运动历史为准
            int maxHeart = maxHeartRateHistory>0?maxHeartRateHistory:maxHeartRate;
            mView.showChartView(DATA_TYPE_HEART_RATE, heartRateEntryList, 0, endSecondTime, maxHeart);
            //心率平均值以运动历史为准
            mView.showMaxAndAagValue(DATA_TYPE_HEART_RATE, maxHeart+"", heartRateAvg+"");
        }else {
            mView.hideItemView(DATA_TYPE_HEART_RATE);
        }


        if (countPace > 0) {
            String minPaceValue = RemaxSportUtil.getMinutePace((int) minPace);
            // The pace card gets the smallest sampled pace in the first value slot and the session
            // pace in the second; both are truncated to int before formatting.
            String avpPaceValue = RemaxSportUtil.getMinutePace((int) avgPace);

            // The chart bound is the largest pace, truncated to int, so the slowest sample sets
            // the top of the axis.
            mView.showChartView(DATA_TYPE_PACE, paceEntryList, 0, endSecondTime, (int) maxPace);
            mView.showMaxAndAagValue(DATA_TYPE_PACE, minPaceValue, avpPaceValue);
        }else {
            mView.hideItemView(DATA_TYPE_PACE);
        }

        if (countStepFrequency > 0) {
            // Integer division floors the average cadence; samples of 150, 151 and 151 give 452 /
            // 3 = 150.
            int avgStepFrequency = sumStepFrequency / countStepFrequency;
            mView.showChartView(DATA_TYPE_FREQUENCY, stepFrequencyEntryList, 0, endSecondTime, maxStepFrequency);
            mView.showMaxAndAagValue(DATA_TYPE_FREQUENCY, maxStepFrequency+"", avgStepFrequency+"");
        }else {
            mView.hideItemView(DATA_TYPE_FREQUENCY);
        }


        if (countSwimStrokeCadence > 0) {
            int avgSwimStrokeCadence = sumSwimStrokeCadence / countSwimStrokeCadence;
            mView.showChartView(DATA_TYPE_SWIM_FREQUENCY, swimFrequencyEntryList, 0, endSecondTime, maxSwimStrokeCadence);
            mView.showMaxAndAagValue(DATA_TYPE_SWIM_FREQUENCY, maxSwimStrokeCadence+"", avgSwimStrokeCadence+"");
        }else {
            mView.hideItemView(DATA_TYPE_SWIM_FREQUENCY);
        }

        if (countSpeed > 0) {
            // Average speed is a plain mean of positive samples, passed to roundingToFloat with 2
            // decimals; the maximum is shown unrounded, while the chart bound truncates it to int.
            float avgSpeed = RemaxUtils.roundingToFloat(2, sumSpeed / countSpeed);

            mView.showChartView(DATA_TYPE_SPEED, speedEntryList, 0, endSecondTime, (int) maxSpeed);
            mView.showMaxAndAagValue(DATA_TYPE_SPEED, maxSpeed+"", avgSpeed+"");
        }else {
            mView.hideItemView(DATA_TYPE_SPEED);
        }

    }
    /**
     * Draws the altitude chart from GPS points, skipping points whose altitude is exactly 0. Time
     * offsets start at the first nonzero point and the chart ends at the last one; with no such
     * point the card is hidden and the 1440 placeholder is never used.
     */
    private void updateAltitudeData(SportDataDao sportHistoryBean){
        int startSecondTime = 0;//运动开始时间
        int endSecondTime = 1440;
        ArrayList<Entry> altitudeEntryList = new ArrayList<>();
        int minAltitude = Integer.MAX_VALUE;
        int maxAltitude = Integer.MIN_VALUE;
        int count=0;
        // Queried again with the summary's start date instead of reusing the caller's list, so a
        // stored altitude of 0 is treated as no reading.
        List<GPSDataDao> gpsDataList = mModel.getSportHistoryGpsData(sportHistoryBean.getStartDate());
        for (int i = 0; i < gpsDataList.size(); i++) {
            GPSDataDao gpsData = gpsDataList.get(i);
            int gpsAltitude = gpsData.getAltitude();
            if (gpsAltitude != 0){
                count++;
                int altitude = gpsData.getAltitude();
                int second = RemaxCalendarUtil.getSecond(gpsData.getStartTime(), "yyyyMMddHHmmss");
                // The start and end offsets come from the first and last GPS points with a
                // nonzero altitude.
                if (count == 1) {
                    startSecondTime = second;
                }
                second = second - startSecondTime;
                // Updated on every counted point so, after the loop, it holds the offset of the
                // last nonzero point.
                endSecondTime = second;
                Entry entry = new Entry(second, altitude);
                altitudeEntryList.add(entry);
                minAltitude = Math.min(minAltitude, altitude);
                maxAltitude = Math.max(maxAltitude, altitude);
            }

        }
        if (count > 0) {
            mView.showChartView(DATA_TYPE_ALTITUDE, altitudeEntryList, 0, endSecondTime, maxAltitude);
            // The second value slot receives the lowest altitude, not an average, and the highest
            // altitude sets the chart bound; values are the raw stored altitudes with no unit
            // conversion.
            mView.showMaxAndAagValue(DATA_TYPE_ALTITUDE, maxAltitude+"", minAltitude+"");
        }else {
            mView.hideItemView(DATA_TYPE_ALTITUDE);
        }

    }

    /**
     * 按心率区间统计各区间所占百分比
     *
     * @param recordDetailDataDaosList
     */
    private List<Integer> calculationStatusPercentRate24(List<RecordDetailDataDao> recordDetailDataDaosList) {
        UteLog.e(TAG, "心率 list =" + new Gson().toJson(recordDetailDataDaosList));
        List<Integer> stringList = new ArrayList<>();
        List<Double> resultConversionList = new ArrayList<>();
        int age_l60 = 0, age_b60_70 = 0, age_b70_80 = 0, age_b80_90 = 0, age_s90 = 0;
        List<Integer> getIntValueList = new ArrayList<>();
        if (null != recordDetailDataDaosList && recordDetailDataDaosList.size() > 0) {
            int rateValue = 220 - SPDao.getInstance().getPersonageAge();//心率校验值
            for (int i = 0; i < recordDetailDataDaosList.size(); i++) {
                RecordDetailDataDao o = recordDetailDataDaosList.get(i);
                int value = o.getHeartRate();
                float valueF = value;
                // The float comparison against fractions of rateValue makes bounds fractional; a
                // rate exactly equal to a bound lands in the lower zone.
                if (valueF <= rateValue * 0.5f) {
                    continue;
                } else if (valueF <= rateValue * 0.6f) {
                    age_l60++;
                } else if (valueF > rateValue * 0.6f && valueF <= rateValue * 0.7f) {
                    age_b60_70++;
                } else if (valueF > rateValue * 0.7f && valueF <= rateValue * 0.79f) {
                    age_b70_80++;
                } else if (valueF > rateValue * 0.79f && valueF <= rateValue * 0.89f) {
                    age_b80_90++;
                } else if (valueF > rateValue * 0.89f && value <= rateValue) {
                    age_s90++;
                }
            }
            getIntValueList.add(age_l60);
            getIntValueList.add(age_b60_70);
            getIntValueList.add(age_b70_80);
            getIntValueList.add(age_b80_90);
            getIntValueList.add(age_s90);
            // The five counts are converted by getPercentList with 0 as the second argument; the
            // order of the list is zone order and the view reads it in that order.
            resultConversionList = RemaxUtils.getPercentList( getIntValueList,0);
            UteLog.e(TAG, "最大余额法 得到结果 = " + resultConversionList+"");
        }
        // If fewer percentages come back than counts, five zeros are returned so the pie always
        // gets one value per zone; with no input both lists are empty and an empty list is
        // returned.
        if (resultConversionList.size()<getIntValueList.size()){
            for (int i = 0; i < getIntValueList.size(); i++) {
                stringList.add(0);
            }
        }else {
            for (double value : resultConversionList) {
                // Each percentage is cast to int, so any fractional part is truncated.
                stringList.add((int) value);
            }
        }
        return stringList;
    }


    /**
     * Stacks an optional background image, then the title, sport and data-list views, top to
     * bottom, into one ARGB_8888 bitmap. Returns null only when titleView is null. The views must
     * already be laid out; a zero total width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap screenShotImage(Bitmap bgBitmap,int bgHeight,View titleView, View sportView, View dataListView) {
        if (titleView == null) {
            return null;
        }
        int wT = titleView.getWidth();
        int hT = titleView.getHeight();
        int wS = sportView.getWidth();
        int hS = sportView.getHeight();
        int hD = dataListView.getHeight();
        // Width is the wider of title and sport views; the data-list width is not included, so a
        // wider list is clipped at the right edge.
        int maxW = Math.max(wT,wS);
        int maxH =  hT+hS+hD;
        if (bgBitmap!=null){
            // bgHeight is added only when a background bitmap is given; with heights 100, 800, 600
            // and a 300 background the bitmap is 1800 pixels high.
            maxH+=bgHeight;
        }
        UteLog.i(TAG, "截图 width=" + maxW + ",height=" + maxH + ","+hT+","+hS+","+hD);
        // 获取整个界面的截图
        Bitmap bitmap = Bitmap.createBitmap(maxW, maxH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (bgBitmap!=null){
            // The background is drawn unscaled at the origin, so an image taller than bgHeight is
            // overdrawn by the views below it.
            canvas.drawBitmap(bgBitmap, 0, 0, null);
            canvas.translate(0,bgHeight);
        }
        titleView.draw(canvas);
        // Canvas translations accumulate, so each view is drawn directly below the previous one;
        // changing the draw order without moving these offsets would overlap the views.
        canvas.translate(0,hT);
        sportView.draw(canvas);
        canvas.translate(0,hS);
        dataListView.draw(canvas);
        return bitmap;
    }
}
