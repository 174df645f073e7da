/*
 * Displays a week of sleep statistics: a touchable bar chart, daily averages, the earliest and
 * latest sleep and wake times, a ring chart of stage totals, and colored status labels for each
 * ratio. A presenter built with a model and this fragment is subscribed at the end of init, and it
 * then pushes data through the SleepWeekView callbacks. showSleepDetailTime and showSnoozeTime
 * store values in fields that onClick later passes to the detail activities, so those screens
 * receive whatever the last callback stored, or 0 if none has run yet. The ring chart is styled
 * once in init, and setData replaces its data each time totals arrive.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.FragmentDetailsSleepWeekBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepWeekModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxSleepWeekPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepAwakeActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDeepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDurationActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepLightActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepRemActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepSnoozeActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepWeekPanelBarView;
import com.yc.gloryfitpro.ui.view.main.home.SleepWeekView;
import com.yc.gloryfitpro.utils.RemaxUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxSleepDetailsWeekFragment extends RemaxBaseFragment<FragmentDetailsSleepWeekBinding, RemaxSleepWeekPresenter> implements SleepWeekView {


    private Context context;
    private Activity activity;
    private RemaxCalendarDialogCommon dialog;

    /**
     * These values are cached from the latest presenter callbacks for onClick. The three
     * percentages, awakeCount and totalSleepTime are set in showSleepDetailTime, and snoozeTime is
     * set in showSnoozeTime.
     */
    private int deepSleepPercent;
    private int remSleepPercent;
    private int lightSleepPercent;
    private int awakeCount;
    private int totalSleepTime;
    private int snoozeTime;
    @Override
    public RemaxSleepWeekPresenter getPresenter() {
        // Returns a new presenter on each call, wired to a fresh model and to this fragment as its
        // view.
        return new RemaxSleepWeekPresenter(new RemaxSleepWeekModelImpl(),this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();
        // Clicks on each of these ids are routed through onClick below.
        addClickListener(new int[]{R.id.calendar_back,R.id.calendar_ahead,
                R.id.cl_sleep_time_duration,R.id.cl_deep_sleep_ratio,R.id.cl_light_sleep_ratio,
                R.id.cl_rem_sleep_ratio_duration,R.id.cl_snooze_time,
                R.id.cl_awakening_frequency_duration});
        // The touch listener and the chart styling are set up before subscribe, so any data the
        // presenter pushes is drawn on a chart that is already configured.
        initChartViewClickRemax();
        showPieChart();
        mPresenter.subscribe();
    }

    private void initChartViewClickRemax() {
        // A touch on a bar shows the floating label with the time and value the bar view reports.
        // dismiss uses INVISIBLE rather than GONE, so the label keeps its layout space and the
        // surrounding views don't shift.
        binding.mWeekPanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time, String value) {
                binding.llTouchView.setVisibility(View.VISIBLE);
                binding.tvTouchTime.setText(String.valueOf(time));
                binding.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The calendar arrows move the presenter's week. Each stat card opens its detail screen
        // with the cached value. Every card except snooze also passes a flag that is true only
        // when totalSleepTime > 0, so a total of 0 minutes passes false.
        if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        }  else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if(v.getId() == R.id.cl_sleep_time_duration){
            // 睡眠时长
            RemaxDetailSleepDurationActivity.start(mContext,totalSleepTime,totalSleepTime <=0 ? false : true);
        } else if(v.getId() == R.id.cl_deep_sleep_ratio){
            // 深睡比例
            RemaxDetailSleepDeepActivity.start(mContext,deepSleepPercent,totalSleepTime <=0 ? false : true);
        } else if(v.getId() == R.id.cl_light_sleep_ratio){
            // 浅睡占比
            RemaxDetailSleepLightActivity.start(mContext,lightSleepPercent,totalSleepTime <=0 ? false : true);
        } else if(v.getId() == R.id.cl_rem_sleep_ratio_duration){
            // REM睡眠占比
            RemaxDetailSleepRemActivity.start(mContext,remSleepPercent,totalSleepTime <=0 ? false : true);
        } else if(v.getId() == R.id.cl_awakening_frequency_duration){
            // 觉醒频次
            RemaxDetailSleepAwakeActivity.start(mContext,awakeCount,totalSleepTime <=0 ? false : true);
        } else if(v.getId() == R.id.cl_snooze_time){
            // 小睡时长
            RemaxDetailSleepSnoozeActivity.start(mContext,snoozeTime);
        }
    }

    /**
     * Asks the presenter for the calendar. The dialog itself is built in
     * showCalendarDialogRemax(List), which receives the list of dates.
     */
    public void showCalendarDialogRemax() {
        mPresenter.showCalendarDialogRemax();
    }

    @Override
    public void updateWeekChart(RemaxDaySleepWeekPanelBarView.SleepItem[] items) {
        binding.mWeekPanelBarView.update(items);
    }

    @Override
    public void updateSleepDay(int totalSleepTime, int deepSleepTime, int lightSleepTime) {
        // A total of zero or less swaps in the no-data panel. Otherwise every value is split as
        // minutes: 450 becomes 7 h 30 min.
        if(totalSleepTime<=0){
            binding.clSleepDetailValue.setVisibility(View.GONE);
            binding.clSleepDetailNoData.setVisibility(View.VISIBLE);
        }else{
            binding.clSleepDetailValue.setVisibility(View.VISIBLE);
            binding.clSleepDetailNoData.setVisibility(View.GONE);
            binding.avgSleepHour.setText(String.valueOf(totalSleepTime / 60));
            binding.avgSleepMinute.setText(String.valueOf(totalSleepTime % 60));
            binding.avgDeepSleepHour.setText(String.valueOf(deepSleepTime / 60));
            binding.avgDeepSleepMinute.setText(String.valueOf(deepSleepTime % 60));
            binding.avgLightSleepHour.setText(String.valueOf(lightSleepTime / 60));
            binding.avgLightSleepMinute.setText(String.valueOf(lightSleepTime % 60));
        }
    }



    @Override
    public void showCalendar(String calendar) {
        // A null or empty label leaves the previous text on screen.
        if(!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showSleepTimeLimit(int startSleepTime, int startAwakeTime, int endSleepTime, int endAwakeTime) {
        // Each argument is split as a minute count, so 1395 gives hour 23 and minute 15, which
        // timeFormat renders as "23:15".
        int startSleepHour = startSleepTime / 60;
        int startSleepMinute = startSleepTime % 60;
        int startAwakeHour = startAwakeTime / 60;
        int startAwakeMinute = startAwakeTime % 60;
        int endSleepHour = endSleepTime / 60;
        int endSleepMinute = endSleepTime % 60;
        int endAwakeHour = endAwakeTime / 60;
        int endAwakeMinute = endAwakeTime % 60;
        String startSleepHourStr = timeFormat(startSleepHour);
        String startSleepMinuteStr = timeFormat(startSleepMinute);
        String startAwakeHourStr = timeFormat(startAwakeHour);
        String startAwakeMinuteStr = timeFormat(startAwakeMinute);
        String endSleepHourStr = timeFormat(endSleepHour);
        String endSleepMinuteStr = timeFormat(endSleepMinute);
        String endAwakeHourStr = timeFormat(endAwakeHour);
        String endAwakeMinuteStr = timeFormat(endAwakeMinute);
        binding.tvEarliestSleep.setText(startSleepHourStr + ":" + startSleepMinuteStr);
        binding.tvEarliestAwake.setText(startAwakeHourStr + ":" + startAwakeMinuteStr);
        binding.tvLatestSleep.setText(endSleepHourStr + ":" + endSleepMinuteStr);
        binding.tvLatestAwake.setText(endAwakeHourStr + ":" + endAwakeMinuteStr);
    }

    @Override
    public void showTotalSleepTime(int deepSleepTimeTotal, int awakeSleepTimeTotal, int lightSleepTimeTotal, int remSleepTimeTotal) {

        // showUnit decides which hour and minute parts are visible before the numbers are written.
        // For example, 45 hides the hour part, and 120 shows "2" hours with the minute part
        // hidden.
        showUnit(binding.deepSleepHour,binding.deepHourUnit,binding.deepSleepMinute,
                binding.deepMinuteUnit,deepSleepTimeTotal);
        showUnit(binding.lightSleepHour,binding.lightHourUnit,binding.lightSleepMinute,
                binding.lightMinuteUnit,lightSleepTimeTotal);
        showUnit(binding.remSleepHour,binding.remHourUnit,binding.remSleepMinute,
                binding.remMinuteUnit,remSleepTimeTotal);
        showUnit(binding.awakeSleepHour,binding.awakeHourUnit,binding.awakeSleepMinute,
                binding.awakeMinuteUnit,awakeSleepTimeTotal);


        binding.deepSleepHour.setText(String.valueOf(deepSleepTimeTotal / 60));
        binding.deepSleepMinute.setText(String.valueOf(deepSleepTimeTotal % 60));
        binding.lightSleepHour.setText(String.valueOf(lightSleepTimeTotal / 60));
        binding.lightSleepMinute.setText(String.valueOf(lightSleepTimeTotal % 60));
        binding.remSleepHour.setText(String.valueOf(remSleepTimeTotal / 60));
        binding.remSleepMinute.setText(String.valueOf(remSleepTimeTotal % 60));
        binding.awakeSleepHour.setText(String.valueOf(awakeSleepTimeTotal / 60));
        binding.awakeSleepMinute.setText(String.valueOf(awakeSleepTimeTotal % 60));
        // The ring chart is redrawn from the same four totals.
        setData(deepSleepTimeTotal,awakeSleepTimeTotal,lightSleepTimeTotal,remSleepTimeTotal);
    }

    @Override
    public void showSleepDetailTime(int totalSleepTime,int deepSleepTimeTotal,int awakeningFrequency,int lightSleepTimeTotal,int remSleepTimeTotal) {
        // A total of 485 minutes renders as 8 plus the hour unit, then 5 plus the minute unit.
        String daySleepDuration = (totalSleepTime/ 60) + getString(R.string.time_unit_hour) + (totalSleepTime % 60) + getString(R.string.time_unit_minute);
        binding.tvDaySleepTime.setText(daySleepDuration); // 日平均睡眠时长


        //需要转化为百分比
        List<Integer> list = new ArrayList<>();
        // The list order deep, light, REM fixes the indices 0, 1 and 2 read below. Awake time is
        // not passed in.
        list.add(deepSleepTimeTotal);
        list.add(lightSleepTimeTotal);
        list.add(remSleepTimeTotal);
        List<Double> sleepRatio = RemaxUtils.getPercentList(list,0);

        // If the returned list does not have one entry per input, all three percentages fall back
        // to 0, so every ratio status is rated against 0.
        if(sleepRatio.size() != list.size()){
            deepSleepPercent = 0;
            lightSleepPercent = 0;
            remSleepPercent = 0;
        } else {
            // intValue drops the fraction, so 33.7 becomes 33.
            deepSleepPercent = sleepRatio.get(0).intValue();
            lightSleepPercent = sleepRatio.get(1).intValue();
            remSleepPercent = sleepRatio.get(2).intValue();
        }

        binding.tvDeepSleepRatio.setText(deepSleepPercent+"%"); // 日平均深睡占比
        binding.tvLightSleepRatioTime.setText(lightSleepPercent+"%"); // 日平均浅睡占比
        binding.tvDayRemSleepRatio.setText(remSleepPercent+"%"); // 日平均REM占比
        binding.tvDayAwakeningFrequency.setText(awakeningFrequency + getString(R.string.number_unit_count)); // 日平均觉醒频次

        // These are cached for onClick, which also uses totalSleepTime to build the has-data flag
        // for the detail screens.
        this.awakeCount = awakeningFrequency;
        this.totalSleepTime = totalSleepTime;
        // 睡眠时长   6h-10h
        if (totalSleepTime < 360) {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_low, R.color.color_42ba);
        } else if (totalSleepTime > 600) {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        //深睡占比  20% - 60%  属于正常范围，否则属于异常范围
        if(deepSleepPercent<20){
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba);
        } else if(deepSleepPercent>60) {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        // 浅睡占比不低于55% 属于异常范围
        if(lightSleepPercent < 55) {
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        }else {
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        }

        // REM占比 10% ~ 30%   属于正常范围
        if(remSleepPercent < 10) {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba);
        }else if(remSleepPercent > 30){
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        // 觉醒频次 < 2 次 属于正常范围
        if(awakeningFrequency <= 1) {
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.bp_status_normal, R.color.color_35d5);
        }else {
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.Pressure_Level_4, R.color.color_f854);
        }
    }


    @Override
    public void showSnoozeTime(int snoozeTime) {
        // 显示周平均小睡时长
        this.snoozeTime = snoozeTime;
        binding.tvSnoozeSleepHour.setText(String.valueOf(snoozeTime / 60));
        binding.tvSnoozeSleepMinute.setText(String.valueOf(snoozeTime % 60));
    }


    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built only once and only when an activity is attached, then reused on
        // later calls. A date picked in it is sent to the presenter's showStepData.
        if (dialog == null && activity!=null) {
            dialog = new RemaxCalendarDialogCommon(activity, list, ContextCompat.getColor(activity, R.color.oxygen_bg_color));
            dialog.setContext(context);
            dialog.setDialogType(-1);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate(String dateStr) {
                    UteLog.i("StepDetailsWeekFragment","日期选择 selectDayCalendar = "+dateStr);
                    mPresenter.showStepData(dateStr);
                }
            });
        }
        // The isAdded check keeps the same dialog instance from being shown twice. It uses the
        // platform fragment manager from the activity.
        if (!dialog.isAdded()) {
            dialog.show(activity.getFragmentManager(), "");
        }
    }


    private void showPieChart() {

        // The chart is styled as a thin ring: the hole covers 78% of the radius, and the
        // transparent circle has alpha 0. Labels, values, legend and description are all hidden.
        // Rotation and tap highlighting are off, and the slices grow in along Y over 1400 ms.
        PieChart chart = binding.pieSleepRange;
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setDrawSlicesUnderHole(false);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);

        chart.setMinOffset(0f);
        chart.setHoleRadius(78f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(false);

        chart.setDrawEntryLabels(false);
        /*
        1.如果这个值设置为0，那么直接从0度开始绘制饼图
        2.如果设置为90度，那么从顶部绘制饼图
        3.如果设置为180，那么从左侧绘制饼图
        4.如果设置为270或-90，那么从底部开始绘制饼图
        5.以此类推
        */
        chart.setRotationAngle(0f);
        //禁止转动
        chart.setRotationEnabled(false);
        //饼图高亮，点击一下时候需要设置为false
        chart.setHighlightPerTapEnabled(false);

        //初始化动画
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.NONE);

    }

    /**
     * 设置数据
     */
    private void setData(int deepSleepTimeTotal,int awakeSleepTimeTotal,int lightSleepTimeTotal,int remSleepTimeTotal) {

        // The entries must stay in the order deep, light, REM, awake, because the colors list
        // below is matched to them by position.
        ArrayList<PieEntry> values = new ArrayList<>();
        PieChart pieSleepRange = binding.pieSleepRange;
        // 深度 — — 0
        // 浅睡 — — 1
        // REMSleep — — 2
        // 清醒 — — 3

        values.add(new PieEntry(deepSleepTimeTotal));
        values.add(new PieEntry(lightSleepTimeTotal));
        values.add(new PieEntry(remSleepTimeTotal));
        values.add(new PieEntry(awakeSleepTimeTotal));

        PieDataSet dataSet = new PieDataSet(values, " ");
        dataSet.setDrawIcons(false);
        // A 3f gap separates the slices. The " " label is not shown because the legend is disabled
        // in showPieChart.
        dataSet.setSliceSpace(3f);
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_deep));//深睡
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_shallow));//浅睡
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_rem));//Rem
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_active));//清醒

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Values are not drawn on the slices. invalidate forces a redraw with the new data.
        data.setDrawValues(false);
        pieSleepRange.setData(data);
        pieSleepRange.invalidate();

    }



    /**
     * The text is always set, but the color is applied only when the context captured in init is
     * non-null.
     */
    private void setTextStatueRemax(TextView tvDaySleepTimeStatue,int stringId,int colorId) {
        String labelTypeName = getString(stringId);
        tvDaySleepTimeStatue.setText(labelTypeName);
        if(null!=context) {
            tvDaySleepTimeStatue.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }


    /**
     * Pads single digits to two places: 5 becomes "05", and 12 stays "12".
     */
    private String timeFormat(int time ){
        if(time < 10){
           return  "0" +time;
        } else {
            return time+"";
        }
    }

    /**
     * textView32 and textView34 are the hour and minute unit labels, and each is shown or hidden
     * with its number. Under 60 only the minutes show, so 0 displays as 0 minutes. An exact
     * multiple of 60 shows only hours. Any other value shows both.
     */
    private void showUnit(TextView hourText, TextView textView32,
                          TextView minuteText, TextView textView34,
                          int totalSleepTimePerWeek) {
        if(totalSleepTimePerWeek < 60){ // 小于1小时，只显示分钟
            hourText.setVisibility(View.GONE);
            textView32.setVisibility(View.GONE);
            minuteText.setVisibility(View.VISIBLE);
            textView34.setVisibility(View.VISIBLE);
        } else {
            hourText.setVisibility(View.VISIBLE);
            textView32.setVisibility(View.VISIBLE);
            if(totalSleepTimePerWeek % 60 == 0) { // 如果刚好整小时 ，没有分钟显示
                minuteText.setVisibility(View.GONE);
                textView34.setVisibility(View.GONE);
            } else {
                minuteText.setVisibility(View.VISIBLE);
                textView34.setVisibility(View.VISIBLE);
            }
        }
    }

}
