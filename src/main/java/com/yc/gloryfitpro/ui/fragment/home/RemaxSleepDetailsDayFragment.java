/*
 * Shows one day of sleep data: a touchable stage bar, totals, a four-slice pie, ratio ratings, a
 * list of short-sleep sections and up to two status messages. init styles the chart, list and
 * listeners, then calls mPresenter.subscribe(), after which the presenter pushes results into the
 * SleepDayView methods. showSleepDetailTime caches the total, three percentages and the awake
 * value, and onClick reads them to open the matching detail screen. Whether the no-data panel
 * shows depends on the section visibilities that showSleepDetailTime and showCyweeSleep set, and
 * it is only re-evaluated from showCyweeSleep.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.FragmentDetailsSleepDayBinding;
import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxSleepDayModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxSleepDayPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepAwakeActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDeepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepDurationActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepLightActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepRemActivity;
import com.yc.gloryfitpro.ui.activity.main.home.sleep.RemaxDetailSleepSnoozeActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxFragmentSleepCyweeAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepPanelBarCywee;
import com.yc.gloryfitpro.ui.view.main.home.SleepDayView;
import com.yc.gloryfitpro.utils.RemaxUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxSleepDetailsDayFragment extends RemaxBaseFragment<FragmentDetailsSleepDayBinding, RemaxSleepDayPresenter> implements SleepDayView {
    private final String TAG = "SleepDetailsDayFragment";
    /**
     * Set in init from the fragment's context and activity. setTextStatueRemax and
     * showCalendarDialogRemax check them for null before using them.
     */
    private Context context;
    private Activity activity;

    @Override
    public RemaxSleepDayPresenter getPresenter() {
        // Pairs a fresh model with this fragment as the view that the presenter reports back to.
        return new RemaxSleepDayPresenter(new RemaxSleepDayModelImpl(), this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();
        // Taps on these ids reach onClick below, which branches on the same ids.
        addClickListener(new int[]{R.id.calendar_back, R.id.calendar_ahead, R.id.cl_sleep_time_duration,
                R.id.cl_deep_sleep_ratio, R.id.cl_light_sleep_ratio,R.id.cl_rem_sleep_ratio_duration,
                R.id.cl_awakening_frequency_duration});
        // The list and chart listener are built before subscribe. showCyweeSleep writes into data
        // and myAdapter, so both must exist before the presenter starts delivering results.
        initChartViewClickRemax();
        initRecycleViewRemax();
        showPieChart();
        mPresenter.subscribe();
    }

    /**
     * data is the adapter's backing list. showCyweeSleep clears and refills it in place and then
     * notifies, so the reference must never be swapped for a new list.
     */
    private RemaxFragmentSleepCyweeAdapter myAdapter;
    private List<CyweeSleepSectionInfo> data;

    /**
     * Overwritten both by showCyweeSleep and by a tap on a list item.
     */
    private int snoozeTime;//小睡的时间
    private void initRecycleViewRemax(){
        data = new ArrayList<CyweeSleepSectionInfo>();
        myAdapter = new RemaxFragmentSleepCyweeAdapter(data);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Takes the tapped section's total and passes it divided by 60 with integer
                // division. For example, 5400 becomes 90 and 5430 also becomes 90, because the
                // remainder is dropped.
                snoozeTime = data.get(position).getSleepTotalTime();
                RemaxDetailSleepSnoozeActivity.start(mContext,snoozeTime/60);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.mRecyclerView.setLayoutManager(mLayoutManager);

        binding.mRecyclerView.setAdapter(myAdapter);
    }

    private void initChartViewClickRemax() {
        // The panel bar reports the touched bar through result and the end of a touch through
        // clear.
        binding.ycSleepPanelBar.setListener(new RemaxDaySleepPanelBarCywee.ItemListener() {
            @Override
            public void result(int index, int position, String formatTime) {
                binding.tvTouchTime.setText("" + formatTime);
                // position is split into hours and minutes. For example, 135 gives 2 and 15, shown
                // as "2", the hour unit, "15" and the minute unit.
                int hour = position / 60;
                int minute = position % 60;
                String timeStr = String.format("%d%s%d%s", hour, getString(R.string.time_unit_hour), minute, getString(R.string.time_unit_minute));
                binding.tvTouchValue.setText(timeStr);

                UteLog.e("状态 colorIndex = " + index);
                // index is zero-based, so adding 1 maps 0 to 3 onto deep, light, awake and rem.
                // Any other value blanks the state text.
                switch (index + 1) {
                    case 1:
                        binding.tvSleepState.setText(getString(R.string.sleep_deep));
                        break;
                    case  2:
                        binding.tvSleepState.setText(getString(R.string.sleep_light));
                        break;
                    case 3:
                        binding.tvSleepState.setText(getString(R.string.sleep_awake));
                        break;
                    case  4:
                        binding.tvSleepState.setText(getString(R.string.sleep_rem));
                        break;
                    default:
                        binding.tvSleepState.setText("");
                        break;
                }
            }

            @Override
            public void clear() {
                // Restores the placeholders shown before any touch.
                binding.tvSleepState.setText("");
                binding.tvTouchTime.setText("--");
                binding.tvTouchValue.setText("--");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.cl_sleep_time_duration) {
            // Each detail screen gets the value cached by the last showSleepDetailTime, plus a
            // flag that is true only when the cached total is positive. Before that method first
            // runs, the fields are 0 and the flag is false.
            RemaxDetailSleepDurationActivity.start(mContext, totalSleepTime, totalSleepTime > 0);
        }else if (v.getId() == R.id.cl_deep_sleep_ratio) {
            RemaxDetailSleepDeepActivity.start(mContext, deepSleepPercent, totalSleepTime > 0);
        }else if (v.getId() == R.id.cl_light_sleep_ratio) {
            RemaxDetailSleepLightActivity.start(mContext, lightSleepPercent, totalSleepTime > 0);
        }else if (v.getId() == R.id.cl_rem_sleep_ratio_duration) {
            RemaxDetailSleepRemActivity.start(mContext, remSleepPercent, totalSleepTime > 0);
        }else if (v.getId() == R.id.cl_awakening_frequency_duration) {
            // awakeCount holds the awakeTime argument of showSleepDetailTime, passed on unchanged.
            RemaxDetailSleepAwakeActivity.start(mContext, awakeCount, totalSleepTime > 0);
        }
    }

    /**
     * Public entry that leaves to the presenter what happens next.
     */
    public void showCalendarDialogRemax() {
        mPresenter.showCalendarDialogRemax();
    }

    @Override
    public void updateSleepChart(int duration, int[] sleepStatusChart, int[] sleepValueChart, int[] lbs) {
        // A non-positive duration clears the bar by passing nulls instead of the arrays.
        if (duration > 0) {
            binding.ycSleepPanelBar.update(sleepStatusChart, sleepValueChart, lbs);
        } else {
            binding.ycSleepPanelBar.update(null, null, null);
        }
    }

    @Override
    public void showTotalSleepTime(int sleepTime) {
        // Minutes are split for display. For example, 125 shows 2 and 5.
        int hour = sleepTime / 60;
        int minute = sleepTime % 60;
        binding.totalSleepHour.setText(String.valueOf(hour));
        binding.totalSleepMinute.setText(String.valueOf(minute));
    }

    @Override
    public void showEachSleepTime(int deepSleepTime, int awakeTime, int lightSleepTime, int remSleepTime) {
        // showUnit only sets visibility. The texts below are always written, so 45 minutes still
        // writes "0" into the hidden hour view.
        showUnit(binding.deepSleepHour, binding.deepHourUnit, binding.deepSleepMinute, binding.deepMinuteUnit, deepSleepTime);
        showUnit(binding.lightSleepHour, binding.lightHourUnit, binding.lightSleepMinute, binding.lightMinuteUnit, lightSleepTime);
        showUnit(binding.remSleepHour, binding.remHourUnit, binding.remSleepMinute, binding.remMinuteUnit, remSleepTime);
        showUnit(binding.awakeSleepHour, binding.awakeHourUnit, binding.awakeSleepMinute, binding.awakeMinuteUnit, awakeTime);

        binding.deepSleepHour.setText(String.valueOf(deepSleepTime/60));
        binding.deepSleepMinute.setText(String.valueOf(deepSleepTime%60));

        binding.lightSleepHour.setText(String.valueOf(lightSleepTime/60));
        binding.lightSleepMinute.setText(String.valueOf(lightSleepTime%60));

        binding.remSleepHour.setText(String.valueOf(remSleepTime/60));
        binding.remSleepMinute.setText(String.valueOf(remSleepTime%60));

        binding.awakeSleepHour.setText(String.valueOf(awakeTime/60));
        binding.awakeSleepMinute.setText(String.valueOf(awakeTime%60));

        // The parameters arrive as deep, awake, light, rem, and setData keeps that order. It
        // builds the slices as deep, light, rem, awake.
        setData(deepSleepTime, awakeTime, lightSleepTime, remSleepTime);
    }

    /**
     * Cached for onClick. Each is written only when showSleepDetailTime gets a positive total.
     */
    private int totalSleepTime;//当前的全部睡眠时长
    private int deepSleepPercent;//深睡的占比
    private int lightSleepPercent;//浅睡占比
    private int remSleepPercent;//快速眼动占比
    private int awakeCount;
    @Override
    public void showSleepDetailTime(int totalSleepTime, int deepSleepTime, int awakeTime, int lightSleepTime, int remSleepTime) {
        // With no sleep, the detail section and chart are hidden and the method returns before any
        // cached field or rating is updated.
        if (totalSleepTime <= 0) {
            binding.clSleepDetailValue.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.GONE);
            return;
        } else {
            binding.clSleepDetailValue.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.VISIBLE);
        }
        int hour = totalSleepTime / 60;
        int minute = totalSleepTime % 60;
        // For example, 450 minutes gives "7", the hour unit, "30" and the minute unit.
        String sleepTimeStr = hour + getString(R.string.time_unit_hour_x) + minute + getString(R.string.time_unit_minute_f);

        binding.tvDaySleepTime.setText(sleepTimeStr);
        this.totalSleepTime = totalSleepTime;

        // Only deep, light and rem go into the shares, so the percentages are of staged sleep time
        // and not of totalSleepTime, and awake time is excluded.
        List<Integer> list = new ArrayList<>();
        list.add(deepSleepTime);
        list.add(lightSleepTime);
        list.add(remSleepTime);
        List<Double> perList = RemaxUtils.getPercentList(list, 0);

        // Any result whose size differs from the three inputs is treated as unusable, and all
        // three percentages become 0.
        if (perList.size() != list.size()) {
            this.deepSleepPercent = 0;
            this.lightSleepPercent = 0;
            this.remSleepPercent = 0;
        } else {
            // intValue truncates, so 33.7 becomes 33. The three shown percentages can therefore
            // sum to less than 100.
            this.deepSleepPercent = perList.get(0).intValue();
            this.lightSleepPercent = perList.get(1).intValue();
            this.remSleepPercent = perList.get(2).intValue();
        }

        binding.tvDeepSleepRatio.setText(this.deepSleepPercent + "%");
        binding.tvLightSleepRatioTime.setText(this.lightSleepPercent + "%");
        binding.tvDayRemSleepRatio.setText(this.remSleepPercent + "%");
        // The awake argument is stored and shown with the count unit, so here it is treated as a
        // number of awakenings.
        this.awakeCount = awakeTime;
        binding.tvDayAwakeningFrequency.setText(awakeTime+getString(R.string.number_unit_count));

        // Total minutes below 360 are rated low, above 600 get the Pressure_Level_4 text, and
        // anything between is normal. For example, 420 is normal.
        if(totalSleepTime < 360){
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_low, R.color.color_42ba );
        }else if(totalSleepTime > 600){
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.Pressure_Level_4, R.color.color_f854 );
        }else {
            setTextStatueRemax(binding.tvDaySleepTimeStatue, R.string.bp_status_normal, R.color.color_35d5 );
        }

        // Deep share below 20 is low, above 60 gets the level-4 text, and 20 to 60 is normal.
        if(this.deepSleepPercent<20){
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba );
        }else if(this.deepSleepPercent > 60){
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854 );
        }else {
            setTextStatueRemax(binding.tvDeepSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5 );
        }

        // Light share has only two bands: below 55 is normal, and 55 or more gets the level-4
        // text.
        if(this.lightSleepPercent<55){
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5 );
        }else {
            setTextStatueRemax(binding.tvLightSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854 );
        }

        // REM share below 10 is low, above 30 gets the level-4 text, and 10 to 30 is normal.
        if(this.remSleepPercent < 10){
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_low, R.color.color_42ba );
        }else if(this.remSleepPercent > 30){
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.Pressure_Level_4, R.color.color_f854 );
        }else {
            setTextStatueRemax(binding.tvDayRemSleepRatioStatue, R.string.bp_status_normal, R.color.color_35d5 );
        }

        // A value of 0 or 1 is normal, and 2 or more gets the level-4 text.
        if(awakeTime <= 1){
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.bp_status_normal, R.color.color_35d5 );
        }else {
            setTextStatueRemax(binding.tvDayAwakeningFrequencyStatue, R.string.Pressure_Level_4, R.color.color_f854 );
        }
    }

    @Override
    public void updateTotalSleepBar(float[] floats) {
        // A null or empty array resets the bar instead of drawing it.
        if(floats!=null && floats.length>0){
            binding.mSleepStatusHorizontalBar.updateSleepStatusProgress(floats);
        }else {
            binding.mSleepStatusHorizontalBar.reset();
        }

    }

    @Override
    public void showCalendar(String calendarStr) {
        // An empty or null string leaves the previous date text in place.
        if (!TextUtils.isEmpty(calendarStr)) {
            binding.tvCalendar.setText(calendarStr);
        }
    }

    private RemaxCalendarDialogCommon dialog;
    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built once, on the first call with a non-null activity, and then reused.
        // Its date list and settings stay those of that first call.
        if (dialog == null && activity != null) {
            dialog = new RemaxCalendarDialogCommon(activity, list, ContextCompat.getColor(activity, R.color.oxygen_bg_color));
            dialog.setContext(context);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Picking a new date makes the presenter reload the sleep data for it.
                    mPresenter.showSleepData();
                }
            });
        }
        // Skips show when the dialog fragment is already added, so a second tap cannot show it
        // twice.
        if (!dialog.isAdded()) {
            dialog.show(activity.getFragmentManager(), "");
        }
    }

    @Override
    public void showCyweeSleep(int snoozeTime, List<CyweeSleepSectionInfo> sleepSectionInfo) {
        this.snoozeTime = snoozeTime;
        // Cleared first so a previous day's sections never remain when the new day has none.
        // Visibility follows whether any sections arrived.
        data.clear();
        if(sleepSectionInfo!=null && sleepSectionInfo.size() > 0){
            binding.layoutSnoozeSleep.setVisibility(View.VISIBLE);
            data.addAll(sleepSectionInfo);
        }else {
            binding.layoutSnoozeSleep.setVisibility(View.GONE);
        }

        // Must run after the visibility above is set, because showNoData reads it.
        showNoData();
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void sleepStatusDetail(int endHour, int wakeCount, int huXiCount, int xinLvCount) {
        // Fills up to two status slots in a fixed priority: bedtime, wake count, huXiCount,
        // xinLvCount, then a fallback. Each rule that applies takes the first empty slot, and once
        // both slots are filled, later rules are ignored.
        String status1         = "";
        String statusMsg1      = "";
        String status2         = "";
        String statusMsg2      = "";

        // Both status strings are still empty here, so only endHour decides. An hour from 18 to 21
        // adds nothing, and any other hour sets status 1. For example, endHour 23 fills slot 1
        // with sleep_status_1.
        if((endHour >= 18  && endHour < 22) || (!TextUtils.isEmpty(status1) && !TextUtils.isEmpty(status2))){

        }else {
            status1         = getString(R.string.sleep_status_1);
            statusMsg1      = getString(R.string.sleep_status_description_1);
            binding.ivSleepStatus1.setBackgroundResource(R.drawable.icon_sleep_status_1);
        }

        // For example, endHour 20, wakeCount 3 and huXiCount 1 put status 2 in slot 1 and status 3
        // in slot 2, and xinLvCount is then ignored.
        if(wakeCount < 7){
            if(TextUtils.isEmpty(status1)){
                status1         = getString(R.string.sleep_status_2);
                statusMsg1      = getString(R.string.sleep_status_description_2);
                binding.ivSleepStatus1.setBackgroundResource(R.drawable.icon_sleep_status_2);
            }else if(TextUtils.isEmpty(status2)){
                status2         = getString(R.string.sleep_status_2);
                statusMsg2      = getString(R.string.sleep_status_description_2);
                binding.ivSleepStatus2.setBackgroundResource(R.drawable.icon_sleep_status_2);
            }
        }

        if(huXiCount < 2){
            if(TextUtils.isEmpty(status1)){
                status1         = getString(R.string.sleep_status_3);
                statusMsg1      = getString(R.string.sleep_status_description_3);
                binding.ivSleepStatus1.setBackgroundResource(R.drawable.icon_sleep_status_3);
            }else if(TextUtils.isEmpty(status2)){
                status2         = getString(R.string.sleep_status_3);
                statusMsg2      = getString(R.string.sleep_status_description_3);
                binding.ivSleepStatus2.setBackgroundResource(R.drawable.icon_sleep_status_3);
            }
        }

        if(xinLvCount >= 4){
            if(TextUtils.isEmpty(status1)){
                status1         = getString(R.string.sleep_status_4);
                statusMsg1      = getString(R.string.sleep_status_description_4);
                binding.ivSleepStatus1.setBackgroundResource(R.drawable.icon_sleep_status_4);
            }else if(TextUtils.isEmpty(status2)){
                status2         = getString(R.string.sleep_status_4);
                statusMsg2      = getString(R.string.sleep_status_description_4);
                binding.ivSleepStatus2.setBackgroundResource(R.drawable.icon_sleep_status_4);
            }
        }
        // The fallback message fills slot 1 when no earlier rule claimed it.
        if(TextUtils.isEmpty(status1)){
            status1         = getString(R.string.sleep_status_5);
            statusMsg1      = getString(R.string.sleep_status_description_5);
            binding.ivSleepStatus1.setBackgroundResource(R.drawable.icon_sleep_status_5);
        }

        if(!TextUtils.isEmpty(status1)){
            binding.tvSleepStatus1.setText(status1);
            binding.tvSleepDescription1.setText(statusMsg1);
        }

        // The second block is shown only when some rule filled slot 2 and is hidden otherwise.
        if(!TextUtils.isEmpty(status2)){
            binding.layoutSleepDescription2.setVisibility(View.VISIBLE);
            binding.tvSleepStatus2.setText(status2);
            binding.tvSleepDescription2.setText(statusMsg2);
        }else {
            binding.layoutSleepDescription2.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the pie once from init. Its entries come later from setData each time
     * showEachSleepTime runs.
     */
    private void showPieChart() {
        PieChart chart = binding.pieSleepRange;

        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);//设置阻力系数,值为0-1，越小阻力越大

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);//设置中心空心背景色

        chart.setDrawSlicesUnderHole(false);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(0);

        chart.setMinOffset(0f);// 扇形图填充
        // The hole takes 78 percent of the radius, which leaves the slices as a thin ring.
        chart.setHoleRadius(78f);//中心空心的半径值
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(false);//设置是否绘制中心内容中文字

        chart.setDrawEntryLabels(false);//设置饼图是否显示文字

        chart.setRotationAngle(0);//设置饼状图的起始角度
        chart.setRotationEnabled(false);//设置饼状图是否可以旋转(默认为true)
        // With rotation and tap highlighting off, the pie is display-only.
        chart.setHighlightPerTapEnabled(false);//设置点击时是否高亮

        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Builds four slices from raw minutes. The colors list is matched to the entries by index, so
     * reordering one list without the other mislabels the slices.
     */
    private void setData(int deepSleepTime, int awakeTime, int lightSleepTime, int remSleepTime) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        PieChart chart = binding.pieSleepRange;
        entries.add(new PieEntry(deepSleepTime));
        entries.add(new PieEntry(lightSleepTime));
        entries.add(new PieEntry(remSleepTime));
        entries.add(new PieEntry(awakeTime));

        // The label is never shown, because the legend is disabled in showPieChart.
        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);//设置各个扇形之间的间距

        ArrayList<Integer> colors = new ArrayList<Integer>();

         colors.add(ContextCompat.getColor(mContext, R.color.sleep_deep));
         colors.add(ContextCompat.getColor(mContext, R.color.sleep_shallow));
         colors.add(ContextCompat.getColor(mContext, R.color.sleep_rem));
         colors.add(ContextCompat.getColor(mContext, R.color.sleep_active));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);//不在扇形图上显示值
        chart.setData(data);

        // Redraws the chart with the new data.
        chart.invalidate();
    }

    /**
     * Below 60 minutes only the minute parts show. Whole hours hide the minute parts. For example,
     * 45 shows minutes only, 120 shows hours only, and 125 shows both.
     */
    private void showUnit(TextView hour, TextView hourUnit, TextView minute, TextView minuteUnit, int time) {
        if (time < 60) {
            hour.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
            minute.setVisibility(View.VISIBLE);
            minuteUnit.setVisibility(View.VISIBLE);
        } else {
            hour.setVisibility(View.VISIBLE);
            hourUnit.setVisibility(View.VISIBLE);
            if (time % 60 == 0) {
                minute.setVisibility(View.GONE);
                minuteUnit.setVisibility(View.GONE);
            } else {
                minute.setVisibility(View.VISIBLE);
                minuteUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTextStatueRemax(TextView textView, int statueID, int colorID){
        textView.setText(getString(statueID));
        // Without a context the text is still set but keeps its previous color.
        if(context != null){
            textView.setTextColor(ContextCompat.getColor(context, colorID));
        }
    }

    /**
     * The no-data panel appears only when both the short-sleep list and the detail section are
     * hidden.
     */
    private void showNoData() {
        if (binding.layoutSnoozeSleep.getVisibility() == View.VISIBLE || binding.clSleepDetailValue.getVisibility() == View.VISIBLE) {
            binding.clSleepDetailNoData.setVisibility(View.GONE);
        } else {
            binding.clSleepDetailNoData.setVisibility(View.VISIBLE);
        }
    }
}
