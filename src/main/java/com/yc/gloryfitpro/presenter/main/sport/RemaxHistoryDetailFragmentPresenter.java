/*
 * Loads one stored workout, found by sport type and start date, and pushes formatted values to the
 * detail view: a start date-time header, one headline value with its unit, and a list of detail
 * rows. Control runs getSportHistoryData → updateViewDataRemax → getItemData, all synchronously on
 * the caller's thread. getItemData also fetches the per-record detail samples for the same start
 * date, which are used only to fill in a missing average heart rate or frequency. Every method
 * reads the metric/imperial choice from SPDao again, and some rows also depend on the device
 * platform and on a device ability flag.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.sport.RemaxWorkoutAbilityUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 历史数据详情主界面
 */

public class RemaxHistoryDetailFragmentPresenter extends RemaxBasePresenter<RemaxSportModelImpl, HistoryDetailFragmentView> {

    /**
     * Hands the model and view to the base presenter, which exposes them to this class as mModel
     * and mView.
     */
    public RemaxHistoryDetailFragmentPresenter(RemaxSportModelImpl remaxSportModel, HistoryDetailFragmentView remaxHistoryDetailFragmentView) {
        super(remaxSportModel, remaxHistoryDetailFragmentView);
    }

    @Override
    public void unSubscribe() {
        // Empties the disposable container inherited from the base presenter; nothing in this
        // class adds to it, because the history lookup below runs without subscriptions.
        mCompositeDisposable.clear();
    }

    /**
     * Left empty, so nothing loads on subscribe; the screen gets its data only when
     * getSportHistoryData is called.
     */
    @Override
    public void subscribe() {

    }

    /***
     *  根据运动类型和开始时间获取历史数据
     */
    public void getSportHistoryData(int sportsType, String startDate) {
        // The record must exist for this type and start date, because updateViewDataRemax calls
        // getters on it without a null check.
        SportDataDao sportHistoryData = mModel.getSportHistoryData(sportsType, startDate);
        updateViewDataRemax(sportHistoryData);
    }

    /**
     * Sets the header time and the large headline value, then builds and shows the detail list;
     * the headline is the duration for most sports and the distance for distance sports.
     */
    private void updateViewDataRemax(SportDataDao sportHistoryData) {
        // The same formatted start time is also computed in getItemData; the header shown on
        // screen comes from this one.
        String startTime = RemaxCalendarUtil.displayDateTimeSecond(sportHistoryData.getStartDate());
        int sportsType = sportHistoryData.getSportsType();
        float distance = sportHistoryData.getDistance();
        float calories = sportHistoryData.getCalories();
        String sportDuration = RemaxUtils.secToDetailHMS(sportHistoryData.getDuration());
        int tripTimes = sportHistoryData.getCount();
        //更新时间
        mView.showDataTime(startTime);
        // The unit starts empty, so a sport that is not a distance sport shows its duration with
        // no unit label beside it.
        String allDataUnit = "";
        String allDataString = "";
        // Duration is the default headline; the distance branch below replaces the whole string
        // rather than appending to it.
        allDataString += sportDuration;
        //需要显示公里的运动
        if (RemaxSportUtil.isDistanceSport(sportsType)) {
            // The stored distance is divided by 1000 to get kilometres, e.g. 5234 becomes 5.234
            // before rounding to two places, so the raw value is treated as metres.
            float allData = distance;
            // The unit preference is read at display time, so switching units and reopening the
            // screen reformats the same stored record.
            if (SPDao.getInstance().isKmType()) {
                allDataUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
                //获得公里
                allDataString = RemaxUtils.roundingToFloat(2, allData / 1000) + "";
            } else {
                // In the imperial case the metres are first turned into kilometres and then passed
                // to km2yl, so the rounding happens only after the mile conversion.
                allDataUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
                //获得英里
                allDataString = RemaxUtils.roundingToFloat(2, RemaxUtils.km2yl(allData / 1000)) + "";
            }
        }
        // The headline must be shown before the list, because getItemData runs a second database
        // query and builds every row first.
        mView.showDataValue(allDataString, allDataUnit);//显示最上面的数据
        // getItemData is called on the same record, so the list always describes the workout shown
        // in the header.
        mView.showDataList(getItemData(sportHistoryData));
    }

    /***
     * 根据sporttype获取数据
     */
    private List<SportHistoryDetailItemData> getItemData(SportDataDao sportHistoryData) {
        // Builds the list of detail rows for one workout. It first derives every value and unit,
        // then picks one branch by sport type that adds rows in display order. The rows appear in
        // the order they are added.
        int sportsType = sportHistoryData.getSportsType();
        //查询数据库获取记录
        List<RecordDetailDataDao> sportHistoryRecordDetailData = mModel.getSportHistoryRecordDetailData(sportHistoryData.getStartDate());
        //运动开始日期
        String startDate = RemaxCalendarUtil.displayDateTimeSecond(sportHistoryData.getStartDate());
        //距离
        float distance = sportHistoryData.getDistance();
        // Duration is formatted once here and reused unchanged by every branch that shows a time
        // row.
        String duration = RemaxUtils.secToDetailHMS(sportHistoryData.getDuration());
        //步数
        int stepCounter = sportHistoryData.getStep();
        //卡路里
        float calories = sportHistoryData.getCalories();
        //心率
        int heartRate = sportHistoryData.getHeart();
        // A stored average of 0 means the record has no heart value, so the average is computed
        // from the detail samples instead; a nonzero stored value is always used as is.
        if (heartRate == 0) {//说明没有数据
            heartRate = RemaxSportUtil.getInstance().getAvgHeartRate(sportHistoryRecordDetailData);
        }
        int maxHeartRate = sportHistoryData.getMaxHeart();
        int minHeartRate = sportHistoryData.getMinHeart();

        //总次数
        int countData = sportHistoryData.getCount();
        //跳绳跳中次数
        int trippedData = sportHistoryData.getTripped();
        //最长连续跳
        int longestStreakData = sportHistoryData.getLongestStreak();
        //计算步频
        int frequencyData = sportHistoryData.getFrequency();
        // Same fallback as heart rate: a stored frequency of 0 is replaced by an average over the
        // detail samples, and the result feeds the step, swim stroke and rowing rate rows alike.
        if (frequencyData == 0) {//说明数据库没有存
            frequencyData = RemaxSportUtil.getInstance().getAvgStepFrequency(sportHistoryRecordDetailData);
        }

        // The lap or run count shown by the snowboard/ski and pool swim branches; the headline
        // method reads getCount instead, which here is countData.
        int tripTimes = sportHistoryData.getTripTimes();
        // Shown only in the pool swim branch.
        int swolfAverage = sportHistoryData.getSwimAverageSwolf();//划水
        // Turns the stored swim type code into a display string through RemaxSportUtil; it is
        // shown only for pool and open water swims.
        String type = RemaxSportUtil.getSwimType(sportHistoryData.getSwimType());
        // Heights and altitude are stored ten times larger than the metres they are labelled with;
        // integer division drops the last digit, e.g. 1237 becomes 123.
        int totalRiseHeight = sportHistoryData.getTotalRiseHeight() / 10;//总上升；
        int totalDropHeight = sportHistoryData.getTotalDropHeight() / 10;//总下降
        int maxAltitude = sportHistoryData.getHighestAltitude() / 10;//最高海拔
        int powerSwimStrokes = sportHistoryData.getPullTime() / 60;//大力划水
        int leisureSwimStrokes = sportHistoryData.getFreeTime() / 60;//悠闲划水

        //上楼，下楼的总层数
        int upFloor = sportHistoryData.getFloorsUp();
        // Floor counts are shown only by the stairs branch and get no unit label.
        int downFloor = sportHistoryData.getFloorsDown();
        // Stride is held in centimetres, matching the default cm unit below, and is changed to
        // inches only in the imperial, non-swim case.
        int stride = sportHistoryData.getStride();//步幅
        // Pace is a float here, but every use truncates it to an int before it is formatted as
        // minutes.
        float pace = sportHistoryData.getPace();//配速
        //平均速度
        float verSpeed = RemaxSportUtil.getKmSpeed(sportHistoryData.getVerSpeed());


        //游泳配速
        if (RemaxSportUtil.isSwimSport(sportsType)) {
            // For swim sports the stored pace is ten times larger than the value shown, e.g. 1250
            // becomes 125 before formatting.
            pace /= 10;
            // Swim pace goes from metres to yards here, and the imperial block below skips swim
            // sports so the conversion is not applied twice.
            if (!SPDao.getInstance().isKmType()) {
                pace = RemaxUtils.paceMeter2Yard(pace);
            }
        }
        //配速
        String averagePace = RemaxSportUtil.getMinutePace((int) pace);
        // All units default to metric; the block below swaps them together with their values, so
        // each unit and value must be changed as a pair.
        String speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit);//km/h
        String paceUnit = "/" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
        String maxAltitudesUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String totalRiseHeightUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String totalDropHeightUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String strideUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_cm);


        // Only non-swim sports in imperial mode are converted, since swim pace was already handled
        // above and swim rows show no speed, altitude or stride.
        if (!SPDao.getInstance().isKmType() && !RemaxSportUtil.isSwimSport(sportsType)) {//为英制且不是游泳
            // Speed is converted after getKmSpeed, so the mile speed is derived from the km/h
            // value rather than from the raw stored speed.
            verSpeed = RemaxUtils.kmSpeed2ylSpeed(verSpeed);
            speedUnit = RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit_mile);
            // The pace string is rebuilt from the metric pace; the metric string made earlier is
            // discarded in this case.
            averagePace = RemaxSportUtil.getMinutePace((int) RemaxUtils.kmPace2ylPace(pace));
            paceUnit = "/" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            maxAltitudesUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            // Altitude was already cut to whole metres before this conversion, and the cast cuts
            // it again to whole feet, so up to about four feet can be lost.
            maxAltitude = (int) RemaxUtils.meter2Feet(maxAltitude);//最高海拔
            totalRiseHeightUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalRiseHeight = (int) RemaxUtils.meter2Feet(totalRiseHeight);
            totalDropHeightUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalDropHeight = (int) RemaxUtils.meter2Feet(totalDropHeight);
            // The unit label changes here, and the stride value is changed to inches on the
            // following line.
            strideUnit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_inches);
            //转英寸
            stride = UnitUtils.cmToInch(stride);
        }


        //显示集体数据List
        List<SportHistoryDetailItemData> innerDataList = new ArrayList<>();
        // Fixed sport type IDs are tested before any of the helper predicates, so an ID listed
        // here takes this branch even if a later predicate would also match it. The first argument
        // of SportHistoryDetailItemData repeats across different rows (3 is used for both calories
        // and steps), so it does not identify a single row.
        if (sportsType == 1 || sportsType == 35
                || sportsType == 21 || sportsType == 27
                || sportsType == 26 || sportsType == 9
                || sportsType == 104
        ) {
            //时间 卡路里 平均配速 步频 步幅 步数 心率
            innerDataList.add(new SportHistoryDetailItemData(1,
                    RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            // Calories are shown as the raw float with a kcal label and no rounding here.
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Shows the pace string and the unit chosen by the metric/imperial block above.
            innerDataList.add(new SportHistoryDetailItemData(7,
                    RemaxStringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, averagePace, paceUnit));
            // Step frequency and stride rows appear only on the JX platform; on other platforms
            // this list goes straight from pace to steps.
            if (DevicePlatform.getInstance().isJXPlatform()) {

                innerDataList.add(new SportHistoryDetailItemData(10, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency), R.drawable.icon_sport_detail_step_frequency,
                        frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                innerDataList.add(new SportHistoryDetailItemData(11, RemaxStringUtil.getInstance().getStringResources(R.string.step_stride), R.drawable.icon_sport_detail_stride,
                        stride + "", strideUnit));
            }
            // The steps row is added on every platform, after the platform-gated rows.
            innerDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, stepCounter + "", RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            // The heart value may be the computed fallback average when the stored value was 0.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, (heartRate) + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

        } else if (RemaxSportUtil.isRidingSport(sportsType) || RemaxSportUtil.isCrossCountrySkiingGpsSport(sportsType)) {//骑行 越野滑雪
            // Riding and cross-country skiing show speed instead of pace and have no step rows.
            innerDataList.add(new SportHistoryDetailItemData(1,
                    RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // verSpeed and speedUnit are already in the unit the user chose, because the imperial
            // block converted them.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.average_speed), R.drawable.icon_sport_detail_avg_speed, verSpeed + "", speedUnit));
            // The same ability check with the same three rows appears in three branches, so a
            // change to the altitude rows has to be made in each of them.
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)) {
                //App检查能力集，海拔有才显示 下面这三个
                //最高海拔
                innerDataList.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, maxAltitude + "", maxAltitudesUnit));
                //总上升
                innerDataList.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, totalRiseHeight + "", totalRiseHeightUnit));
                //总下降
                innerDataList.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, totalDropHeight + "", totalDropHeightUnit));
            }
        } else if (RemaxSportUtil.isSnowBoardingGpsSport(sportsType) || RemaxSportUtil.isSkiingGpsSport(sportsType)) {
            // Snowboarding and skiing match the riding rows but add a trip count row before the
            // altitude rows.
            innerDataList.add(new SportHistoryDetailItemData(1,
                    RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.average_speed), R.drawable.icon_sport_detail_avg_speed, verSpeed + "", speedUnit));
            // tripTimes comes from getTripTimes, not from the count field used by the swim and
            // jump rope rows.
            innerDataList.add(new SportHistoryDetailItemData(15,
                    RemaxStringUtil.getInstance().getStringResources(R.string.trip_times), R.drawable.icon_sport_detail_swim_trip_times, tripTimes + "", RemaxStringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)) {
                //App检查能力集，海拔有才显示 下面这三个
                //最高海拔
                innerDataList.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, maxAltitude + "", maxAltitudesUnit));
                //总上升
                innerDataList.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, totalRiseHeight + "", totalRiseHeightUnit));
                //总下降
                innerDataList.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, totalDropHeight + "", totalDropHeightUnit));
            }
        } else if (RemaxSportUtil.isClimbingSport(sportsType) || RemaxSportUtil.isTrailRunningSport(sportsType)) {//登山 越野跑
            // Climbing and trail running order their rows differently from the first branch: heart
            // rate comes before pace, and steps come before the platform-gated rows.
            innerDataList.add(new SportHistoryDetailItemData(1,
                    RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, duration, ""));
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            innerDataList.add(new SportHistoryDetailItemData(7,
                    RemaxStringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, averagePace, paceUnit));
            innerDataList.add(new SportHistoryDetailItemData(3, RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, stepCounter + "", RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            // The same JX platform gate as the first branch, placed after the steps row here.
            if (DevicePlatform.getInstance().isJXPlatform()) {
                innerDataList.add(new SportHistoryDetailItemData(10, RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency), R.drawable.icon_sport_detail_step_frequency,
                        frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                innerDataList.add(new SportHistoryDetailItemData(11, RemaxStringUtil.getInstance().getStringResources(R.string.step_stride), R.drawable.icon_sport_detail_stride,
                        stride + "", strideUnit));
            }
            // Altitude rows use the same ability check as the riding and skiing branches.
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)) {
                //App检查能力集，海拔有才显示 下面这三个
                //最高海拔
                innerDataList.add(new SportHistoryDetailItemData(12, RemaxStringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, maxAltitude + "", maxAltitudesUnit));
                //总上升
                innerDataList.add(new SportHistoryDetailItemData(13, RemaxStringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, totalRiseHeight + "", totalRiseHeightUnit));
                //总下降
                innerDataList.add(new SportHistoryDetailItemData(14, RemaxStringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, totalDropHeight + "", totalDropHeightUnit));
            }
        } else if (RemaxSportUtil.isJumpRopeSport(sportsType)) {//跳绳
            //卡路里 平均心率 跳绳次数 跳中次数 最长连续跳
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Jump rope has no duration row, so the list starts with calories.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // The total jump count is read from the generic count field.
            innerDataList.add(new SportHistoryDetailItemData(9,
                    RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_count), R.drawable.icon_sport_main_jump_rope_count, countData + "", RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            // Tripped count and longest streak are shown only on the JX platform.
            if (DevicePlatform.getInstance().isJXPlatform()) {
                innerDataList.add(new SportHistoryDetailItemData(9,
                        RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_tripped), R.drawable.icon_sport_detail_jump_rope_tripped_count, trippedData + "", RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                innerDataList.add(new SportHistoryDetailItemData(9,
                        RemaxStringUtil.getInstance().getStringResources(R.string.jump_rope_longest_streak), R.drawable.icon_sport_detail_jump_rope_longest_streak, longestStreakData + "", RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            }
        } else if (RemaxSportUtil.isPoolSwimSport(sportsType)) {//泳池游泳
            //卡路里 平均心率 配速 划水次数 划水类型 趟数 平均频率 SWOLF
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Pool swimming shows no duration, distance or speed rows.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            //平均配速
            innerDataList.add(new SportHistoryDetailItemData(7,
                    RemaxStringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, averagePace, ""));


            // The generic count field is shown as the stroke count here, with no unit.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_times), R.drawable.icon_sport_detail_swim_count, countData + "", ""));
            // Shows the display string from getSwimType and no unit.
            innerDataList.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_type),
                    R.drawable.icon_sport_detail_swim_type, type + "", ""));
            // The lap count uses the same trip_times string and unit as the snowboard/ski branch.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.trip_times), R.drawable.icon_sport_detail_swim_trip_times, tripTimes + "", RemaxStringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
            // frequencyData, possibly the computed fallback average, is shown as the stroke rate.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate), R.drawable.icon_sport_detail_swim_rate, frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
            // Shows the stored average SWOLF as an integer with no unit.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.swim_average_swolf), R.drawable.icon_sport_detail_swim_swolf, swolfAverage + "", ""));


        } else if (RemaxSportUtil.isOpenWaterSwimSport(sportsType)) {//开放水域
            //卡路里 平均心率 划水次数 划水类型 频率

            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Open water shows a subset of the pool rows, with no pace, lap or SWOLF rows.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

            // The generic count field is shown as the stroke count, as in the pool branch.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_times), R.drawable.icon_sport_detail_swim_count, countData + "", ""));
            innerDataList.add(new SportHistoryDetailItemData(8, RemaxStringUtil.getInstance().getStringResources(R.string.swim_type),
                    R.drawable.icon_sport_detail_swim_type, type + "", ""));
            // Uses the same rate row as the pool branch.
            innerDataList.add(new SportHistoryDetailItemData(8,
                    RemaxStringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate), R.drawable.icon_sport_detail_swim_rate, frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
        } else if (RemaxSportUtil.isRowingMachineSport(sportsType)) {//划船机
            //卡路里 平均心率 划船次数 频率
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Rowing machine rows are calories, heart rate, stroke count and rate, with no
            // duration or distance.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // The generic count field is shown as the rowing stroke count.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.boat_count), R.drawable.icon_sport_dectail_boat_count, countData + "", RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            // The frequency value, possibly the fallback average, is shown as the rowing rate.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.frequency), R.drawable.icon_sport_boat_rate, frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
        } else if (RemaxSportUtil.isEllipticalTrainerSport(sportsType)) {//椭圆机
            //卡路里 平均心率 步频 步数
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Elliptical shows step frequency on every platform, unlike the first and climbing
            // branches, which gate it by platform.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // This row uses the step frequency label while reading the same frequency field as the
            // rowing and swim rate rows.
            innerDataList.add(new SportHistoryDetailItemData(10,
                    RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency), R.drawable.icon_sport_detail_step_frequency, frequencyData + "", RemaxStringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s), R.drawable.icon_sport_detail_steps, stepCounter + "", RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
        } else if (RemaxSportUtil.isStairsSport(sportsType)) {//爬梯
            //卡路里 平均心率 上升层数 下降层
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Stairs shows calories and heart rate on every device, and floor counts only behind
            // the ability check.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            // The floor rows share the ability flag used for the altitude rows in the GPS
            // branches.
            if (RemaxWorkoutAbilityUtil.isSupFunction_1(4)) {
                innerDataList.add(new SportHistoryDetailItemData(3,
                        RemaxStringUtil.getInstance().getStringResources(R.string.upper_floor), R.drawable.icon_sport_detail_up_floor, upFloor + "", ""));
                innerDataList.add(new SportHistoryDetailItemData(3,
                        RemaxStringUtil.getInstance().getStringResources(R.string.lower_floor), R.drawable.icon_sport_detail_down_floor, downFloor + "", ""));
            }

        } else {
            //默认显示 卡路里 心率
            innerDataList.add(new SportHistoryDetailItemData(3,
                    RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, calories + "", RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            // Any sport type not matched above gets only calories and heart rate.
            innerDataList.add(new SportHistoryDetailItemData(4,
                    RemaxStringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, heartRate + "", RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
        }


        // The returned list is never null or empty: the smallest branches, stairs without the
        // ability flag and the default, still add two rows.
        return innerDataList;
    }


}
