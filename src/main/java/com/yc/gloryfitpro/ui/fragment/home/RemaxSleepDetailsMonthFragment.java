/*
 * Renders a month of sleep statistics through the SleepMonthView callbacks and keeps the last
 * figures so the metric cards can open detail screens with them. init wires click and chart-touch
 * handling, styles the pie chart once and then subscribes the presenter. The callbacks fill the
 * bar chart, averages, earliest and latest times, per-stage totals, ratios and status labels, and
 * the pie slices. The calendar arrows and date dialog hand range changes to the presenter. State
 * shared between callbacks and onClick lives in the int fields, which stay 0 until their callbacks
 * have run.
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
import com.yc.gloryfitpro.databinding.FragmentDetailsSleepMonthBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepMonthModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxSleepMonthPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepAwakeActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDeepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDurationActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepLightActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepRemActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepSnoozeActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepMonthPanelBarView;
import com.yc.gloryfitpro.ui.view.main.home.SleepMonthView;
import com.yc.gloryfitpro.utils.RemaxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：睡眠月详情
 */
public class RemaxSleepDetailsMonthFragment extends RemaxBaseFragment<FragmentDetailsSleepMonthBinding, RemaxSleepMonthPresenter>
        implements SleepMonthView {

    /**
     * Captured in init, so it is null before then; setTextStatueRemax skips text colouring while
     * it is null.
     */
    private Context context;
    private Activity activity;
    /**
     * Created on the first showCalendarDialogRemax call where the activity is known, then reused
     * for later calls.
     */
    private RemaxCalendarDialogCommon dialog;
    /**
     * Set by showSleepDetailTime and read by onClick, which passes them to the detail activities.
     */
    private int deepSleepPercent, lightSleepPercent, remSleepPercent;
    /**
     * totalSleepTime and awakeCount come from showSleepDetailTime and snoozeTime from
     * showSnoozeTime; while totalSleepTime is 0 every card except snooze opens its detail screen
     * with a false has-data flag.
     */
    private int totalSleepTime, awakeCount, snoozeTime;


    @Override
    public RemaxSleepMonthPresenter getPresenter() {
        // Builds a fresh presenter that pairs a new model with this fragment as its view.
        return new RemaxSleepMonthPresenter(new RemaxSleepMonthModelImpl(), this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();

        // Every id registered here is dispatched in onClick; an id left out of this list never
        // reaches it.
        addClickListener(R.id.calendar_back, R.id.calendar_ahead,
                R.id.cl_sleep_time_duration, R.id.cl_deep_sleep_ratio, R.id.cl_light_sleep_ratio, R.id.cl_rem_sleep_ratio_duration,
                R.id.cl_snooze_time, R.id.cl_awakening_frequency_duration);
        // The pie chart is styled before subscribe, so any data delivered during subscription is
        // drawn on an already configured chart.
        initChartViewClickRemax();
        showPieChart();
        mPresenter.subscribe();
    }

    private void initChartViewClickRemax() {

        // A touch on the bar view shows the overlay with the touched label and value; dismiss uses
        // INVISIBLE, not GONE, so the layout does not shift.
        binding.mMonthPanelBarView.setTouchListener(new ViewTouchListener() {
            public void onResult(String end, String value) {
                binding.llTouchView.setVisibility(View.VISIBLE);
                binding.tvTouchTime.setText(String.valueOf(end));
                binding.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (view.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (view.getId() == R.id.cl_sleep_time_duration) {
            // Each card passes its stored figure plus a flag that is true only when the last total
            // sleep was above 0.
            RemaxDetailSleepDurationActivity.start(mContext, totalSleepTime, totalSleepTime > 0);
        }else if (view.getId() == R.id.cl_deep_sleep_ratio) {
            RemaxDetailSleepDeepActivity.start(mContext, deepSleepPercent, totalSleepTime > 0);
        }else if (view.getId() == R.id.cl_light_sleep_ratio) {
            RemaxDetailSleepLightActivity.start(mContext, lightSleepPercent, totalSleepTime > 0);
        }else if (view.getId() == R.id.cl_rem_sleep_ratio_duration) {
            RemaxDetailSleepRemActivity.start(mContext, remSleepPercent, totalSleepTime > 0);
        } else if (view.getId() == R.id.cl_awakening_frequency_duration) {
            RemaxDetailSleepAwakeActivity.start(mContext,awakeCount, totalSleepTime > 0);
        } else if (view.getId() == R.id.cl_snooze_time) {
            // Unlike the other cards, the snooze screen receives only the minute count and no
            // has-data flag.
            RemaxDetailSleepSnoozeActivity.start(mContext,snoozeTime);
        }


    }


    /**
     * Only asks the presenter; the dialog itself is built and shown in
     * showCalendarDialogRemax(List) when that callback arrives.
     */
    public void showCalendarDialogRemax() {// 日历弹框
        mPresenter.showCalendarDialogRemax();
    }


    @Override
    public void updateWeekChart(RemaxDaySleepMonthPanelBarView.SleepItem[] list) {
        // The items go to the bar view unchanged; any scaling is done inside the view.
        binding.mMonthPanelBarView.update(list);
    }

    @Override
    public void updateSleepDay(int totalTime, int deep, int light) {
        // Without a positive total the no-data panel replaces the values and the method returns,
        // so the hidden average fields keep whatever they showed before.
        if (totalTime > 0) {
            binding.clSleepDetailValue.setVisibility(View.VISIBLE);
            binding.clSleepDetailNoData.setVisibility(View.GONE);
        } else {
            binding.clSleepDetailValue.setVisibility(View.GONE);
            binding.clSleepDetailNoData.setVisibility(View.VISIBLE);
            return;
        }

        // Minutes are split into hour and minute fields, e.g. 455 becomes 7 and 35.
        binding.avgSleepHour.setText(String.valueOf(totalTime / 60));
        binding.avgSleepMinute.setText(String.valueOf(totalTime % 60));
        binding.avgDeepSleepHour.setText(String.valueOf(deep / 60));
        binding.avgDeepSleepMinute.setText(String.valueOf(deep % 60));
        binding.avgLightSleepHour.setText(String.valueOf(light / 60));
        binding.avgLightSleepMinute.setText(String.valueOf(light % 60));
    }

    @Override
    public void showCalendar(String value) {
        // A null or empty label leaves the previous range text in place.
        if (!TextUtils.isEmpty(value))
            binding.tvCalendar.setText(value);
    }

    @Override
    public void showSleepTimeLimit(int minMinSleep, int minMinAwake, int maxMinSleep, int maxMinAwake) {
        // All four arguments are minutes; for example 1350 gives 22 and 30, shown as "22:30", and
        // 425 gives "07:05" after padding.
        int minSleepHour = minMinSleep / 60;
        int minSleepMinute = minMinSleep % 60;
        int minAwakeHour = minMinAwake / 60;
        int minAwakeMinute = minMinAwake % 60;
        int maxSleepHour = maxMinSleep / 60;
        int maxSleepMinute = maxMinSleep % 60;
        int maxAwakeHour = maxMinAwake / 60;
        int maxAwakeMinute = maxMinAwake % 60;

        String minSleepHourValue = timeFormat(minSleepHour);
        String minSleepMinuteValue = timeFormat(minSleepMinute);
        String minAwakeHourValue = timeFormat(minAwakeHour);
        String minAwakeMinuteValue = timeFormat(minAwakeMinute);
        String maxSleepHourValue = timeFormat(maxSleepHour);
        String maxSleepMinuteValue = timeFormat(maxSleepMinute);
        String maxAwakeHourValue = timeFormat(maxAwakeHour);
        String maxAwakeMinuteValue = timeFormat(maxAwakeMinute);


        binding.tvEarliestSleep.setText(minSleepHourValue + ":" + minSleepMinuteValue);
        binding.tvEarliestAwake.setText(minAwakeHourValue + ":" + minAwakeMinuteValue);
        binding.tvLatestSleep.setText(maxSleepHourValue + ":" + maxSleepMinuteValue);
        binding.tvLatestAwake.setText(maxAwakeHourValue + ":" + maxAwakeMinuteValue);
    }

    @Override
    public void showTotalSleepTime(int deep, int awake, int light, int rem) {
        // showUnit decides only which hour and minute fields are visible; the numbers are written
        // below.
        showUnit(binding.deepSleepHour, binding.deepHourUnit, binding.deepSleepMinute, binding.deepMinuteUnit, deep);
        showUnit(binding.lightSleepHour, binding.lightHourUnit, binding.lightSleepMinute, binding.lightMinuteUnit, light);
        showUnit(binding.remSleepHour, binding.remHourUnit, binding.remSleepMinute, binding.remMinuteUnit, rem);
        showUnit(binding.awakeSleepHour, binding.awakeHourUnit, binding.awakeSleepMinute, binding.awakeMinuteUnit, awake);

        // Example: deep 90 gives 1 and 30, while deep 45 shows only "45" because showUnit hid the
        // hour pair.
        int deepHour = deep / 60;
        int deepMinute = deep % 60;
        int lightHour = light / 60;
        int lightMinute = light % 60;
        int remHour = rem / 60;
        int remMinute = rem % 60;
        int awakeHour = awake / 60;
        int awakeMinute = awake % 60;

        binding.deepSleepHour.setText(String.valueOf(deepHour));
        binding.deepSleepMinute.setText(String.valueOf(deepMinute));
        binding.lightSleepHour.setText(String.valueOf(lightHour));
        binding.lightSleepMinute.setText(String.valueOf(lightMinute));
        binding.remSleepHour.setText(String.valueOf(remHour));
        binding.remSleepMinute.setText(String.valueOf(remMinute));
        binding.awakeSleepHour.setText(String.valueOf(awakeHour));
        binding.awakeSleepMinute.setText(String.valueOf(awakeMinute));
        // The pie gets the raw minutes; its slices are sized from those values because percent
        // mode is off.
        setData(deep, awake, light, rem);
    }

    @Override
    public void showSleepDetailTime(int daySleepTime, int daySleepTimeDeep, int awakeCount, int daySleepTimeLight, int daySleepTimeRem) {
        // No zero padding here, e.g. 455 minutes reads as 7 plus the hour unit, then 35 plus the
        // minute unit.
        String daySleepHour = daySleepTime / 60 + getString(R.string.time_unit_hour);
        String daySleepMinute = (daySleepTime % 60) + getString(R.string.time_unit_minute);
        String daySleepTimeValue = daySleepHour + daySleepMinute;
        binding.tvDaySleepTime.setText(daySleepTimeValue);

        int deep = daySleepTimeDeep;
        int light = daySleepTimeLight;
        int rem = daySleepTimeRem;

        // The ratios are computed over deep, light and REM only; awake time takes no part in these
        // percentages.
        List<Integer> sleepList = new ArrayList<>();
        sleepList.add(deep);
        sleepList.add(light);
        sleepList.add(rem);

        List<Double> percentList = RemaxUtils.getPercentList(sleepList, 0);

        // If the helper does not return one value per input, all three ratios fall back to 0;
        // otherwise intValue drops any fractional part, e.g. 23.7 becomes 23.
        if (percentList.size() != sleepList.size()) {
            deepSleepPercent = 0;
            lightSleepPercent = 0;
            remSleepPercent = 0;
        } else {
            deepSleepPercent = percentList.get(0).intValue();
            lightSleepPercent = percentList.get(1).intValue();
            remSleepPercent = percentList.get(2).intValue();
        }

        binding.tvDeepSleepRatio.setText(deepSleepPercent + "%");
        binding.tvLightSleepRatioTime.setText(lightSleepPercent + "%");
        binding.tvDayRemSleepRatio.setText(remSleepPercent + "%");
        binding.tvDayAwakeningFrequency.setText(awakeCount + getString(R.string.number_unit_count));

        // Kept for onClick, where totalSleepTime also serves as the has-data flag.
        this.awakeCount = awakeCount;
        this.totalSleepTime = daySleepTime;


        // Bounds are minutes: under 360 is low, over 600 gets the high label, and 360 to 600
        // inclusive is normal, e.g. 480 gives normal.
        if (daySleepTime < 360) {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_low, R.color.color_42ba);
        } else if (daySleepTime > 600) {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        // Deep ratio is normal from 20 to 60 percent inclusive; 19 is low and 61 is high.
        if (deepSleepPercent < 20) {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba);
        } else if (deepSleepPercent > 60) {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        // Light ratio has no low band: 54 is normal and 55 or more gets the high label.
        if (lightSleepPercent < 55) {
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        } else {
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        }


        // REM ratio is normal from 10 to 30 percent inclusive.
        if (remSleepPercent < 10) {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba);
        } else if (remSleepPercent > 30) {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

        // Zero or one awakening counts as normal; two or more get the high label.
        if (awakeCount > 1) {
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.Pressure_Level_4, R.color.color_f854);
        } else {
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.bp_status_normal, R.color.color_35d5);
        }

    }

    @Override
    public void showSnoozeTime(int snooze) {
        // Stored before display so the snooze card can pass it on, e.g. 75 shows as 1 and 15.
        this.snoozeTime = snooze;
        binding.tvSnoozeSleepHour.setText(String.valueOf(snooze / 60));
        binding.tvSnoozeSleepMinute.setText(String.valueOf(snooze % 60));
    }

    @Override
    public void showCalendarDialogRemax(List<String> calendarList) {
        // The list is used only when the dialog is first built; later calls reuse the existing
        // dialog and ignore the new list.
        if (dialog == null && activity != null) {
            dialog = new RemaxCalendarDialogCommon(activity, calendarList, ContextCompat.getColor(activity, R.color.oxygen_bg_color));
            dialog.setContext(context);
            dialog.setDialogType(-1);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate(String selectDayCalendar) {
                    UteLog.i("StepDetailsWeekFragment", "日期选择 selectDayCalendar = " + selectDayCalendar);
                    // A picked date is forwarded to the presenter, which reloads the data for that
                    // date.
                    mPresenter.showStepData(selectDayCalendar);

                }
            });
        }
        // The isAdded check keeps a second show from running while the dialog is already attached.
        if (!dialog.isAdded())
            dialog.show(activity.getFragmentManager(), "");
    }


    /**
     * Called once from init; setData later replaces only the data, so these settings persist.
     */
    private void showPieChart() {
        PieChart pieChart = binding.pieSleepRange;//饼状图控件
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setDrawSlicesUnderHole(false);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);

        pieChart.setMinOffset(0f);

        // A 78 percent hole leaves a thin ring; the transparent circle sits inside the hole and
        // has alpha 0, so it is not seen.
        pieChart.setHoleRadius(78f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);

        pieChart.setRotationAngle(0);

        pieChart.setRotationEnabled(false);//是否可以随意旋转，false就代表不可以旋转。true就代表能旋转
        pieChart.setHighlightPerTapEnabled(false);//触摸以后是否放大

        // The slices grow in over 1400 ms with an ease-in-out curve.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);// 设置绘制动画

        // 设置图例样式
        Legend l = pieChart.getLegend();
        // With the legend off, the data set label and slice order are never shown to the user.
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.NONE);
    }


    /**
     * Slices are added as deep, light, REM, awake, not in the parameter order; the colour list
     * must keep this same order because colour i paints slice i.
     */
    private void setData(int deep, int awake, int light, int rem) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        PieChart pieChart = binding.pieSleepRange;//饼状图控件

        entries.add(new PieEntry(deep));//深睡时长
        entries.add(new PieEntry(light));//浅睡时长
        entries.add(new PieEntry(rem));//眼动时长
        entries.add(new PieEntry(awake));//清醒时长

        // The label is a single space because the legend is disabled and the label is never
        // displayed.
        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setDrawIcons(false);//在条目上绘制图标

        dataSet.setSliceSpace(3f);// 切片之间的间距

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(ContextCompat.getColor(mContext, R.color.sleep_deep));//深睡时长
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_shallow));//浅睡时长
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_rem));//眼动时长
        colors.add(ContextCompat.getColor(mContext, R.color.sleep_active));//清醒时长

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        // 不显示饼状图数值
        data.setDrawValues(false);

        // invalidate forces a redraw so the new slices appear without waiting for another layout
        // pass.
        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * The text is always set, but the colour is applied only when a context was captured in init.
     */
    private void setTextStatueRemax(TextView textStatus, int resId, int colorId) {
        textStatus.setText(getString(resId));
        if (context != null){
            textStatus.setTextColor(ContextCompat.getColor(context, colorId));
        }
        
    }

    /**
     * 返回标准时间 10 10  01 01
     */
    private String timeFormat(int time) {
        return time < 10 ? "0" + time : time + "";
    }

    /**
     * Example: 45 shows only the minutes, 120 only the hours, and 135 shows both pairs.
     */
    private void showUnit(TextView hour, TextView hourUnit, TextView minute, TextView minuteUnit, int time) {
        if (time < 60) {// 小于1小时 不显示小时
            hour.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
            minute.setVisibility(View.VISIBLE);
            minuteUnit.setVisibility(View.VISIBLE);
        } else {
            hour.setVisibility(View.VISIBLE);
            hourUnit.setVisibility(View.VISIBLE);
            if (time % 60 == 0) {// 能整除60 不显示分钟
                minute.setVisibility(View.GONE);
                minuteUnit.setVisibility(View.GONE);
            } else {
                minute.setVisibility(View.VISIBLE);
                minuteUnit.setVisibility(View.VISIBLE);
            }
        }
    }
}
