/*
 * Heart-rate detail screen: the presenter pushes a day's samples, max/min/average, the current
 * reading with its status name and a list of zone percentages into this activity through the
 * DetailsRateView callbacks. init wires clicks, registers a device listener and then subscribes
 * the presenter. Live best-value readings from the device are posted to the UI thread and handed
 * back to the presenter, which turns them into further view calls. Date arrows and the date dialog
 * ask the presenter to change day and reload, and the stored type code is forwarded to the
 * rate-range screen.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsRateBinding;
import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsRateModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsRatePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxRateListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.customview.home.RateMarkerView;
import com.yc.gloryfitpro.ui.customview.home.RemaxCustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.HeartRateBestValueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率详情页面
 */
public class RemaxDetailsRateActivity extends RemaxBaseActivity<ActivityDetailsRateBinding, RemaxDetailsRatePresenter> implements DetailsRateView {
    private final String TAG = "DetailsRateActivity";
    private RemaxCalendarDialogCommon dialog;//底部日历弹窗
    private List<Integer> statusPercent;//心率Adapter所需数据
    private RemaxRateListViewAdapter adapter;//底部心率详情所需Adapter
    /**
     * Holds the typeCode from the last setCurrentRateValue call, not the displayed beats value,
     * and is sent as "rate_value_key" to the range screen; it stays 0 until the presenter reports
     * a value.
     */
    private int currentRateValue = 0;//心率值，往心率区间中传值


    @Override
    public void init() {
        addClickListener(R.id.back,R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more,R.id.showDateDialog,R.id.rl_rate_range);
        // Must stay paired with the unregister in onDestroy; the listener field is initialised at
        // declaration, so it is already set here.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        statusPercent = new ArrayList<>();
        // The adapter keeps this same list instance, so showAdapterView refills it in place
        // instead of assigning a new list.
        adapter = new RemaxRateListViewAdapter(this, statusPercent);
        binding.include.mListView.setAdapter(adapter);
        // Called last so the list and adapter already exist when the presenter starts delivering
        // data through the view callbacks.
        mPresenter.subscribe();
    }

    @Override
    public RemaxDetailsRatePresenter getPresenter() {
        return new RemaxDetailsRatePresenter(new RemaxDetailsRateModelImpl(),this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share) {
            //检测是否有网络
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                // Without a network the share is skipped and dialog type 2 is shown instead.
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialogRemax();
        } else if(v.getId() == R.id.rl_rate_range) {//查看心率区间
            Intent intent = new Intent();
            intent.setClass(this, RemaxDetailRateRangeActivity.class);
            intent.putExtra("rate_value_key", currentRateValue);
            startActivity(intent);
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built once and reused, so the list passed on later calls does not replace
        // the one given at creation.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, list,ContextCompat.getColor(this,R.color.oxygen_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Picking a date only signals the presenter, which reloads the chart, summary
                    // values and list for the newly selected day.
                    mPresenter.showRateData();
                }
            });
        }
        // Guards against showing a fragment dialog that is already added, which the fragment
        // manager would reject.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showRateChartView(List<RemaxRateDataInfo> list) {
        initRate24CharView(binding.include.mRateLineChar,list);
    }

    @Override
    public void showCalendar(String time) {
        if(!TextUtils.isEmpty(time)) {
            binding.tvCalendar.setText(time);
        }
    }

    @Override
    public void showRateMaxMinVer(int max,int min,int ver) {
        showRateMaxMinVer(max,min);
        // Zero is treated as "no data" and shown as the placeholder string rather than 0.
        if (ver == 0) {//没有值显示--
            binding.include.verRate.setText(getString(R.string.gang_gang));
        } else {
            binding.include.verRate.setText(String.valueOf(ver));
        }
    }

    @Override
    public void showRateMaxMinVer(int max, int min) {
        if (max == 0) {//没有值显示--
            binding.include.maxRate.setText(getString(R.string.gang_gang));
        } else {
            binding.include.maxRate.setText(String.valueOf(max));
        }

        if (min == 0) {//没有值显示--
            binding.include.minRate.setText(getString(R.string.gang_gang));
        } else {
            binding.include.minRate.setText(String.valueOf(min));
        }
    }

    @Override
    public void showAdapterView(List<Integer> datas) {
        UteLog.e("心率Adapter --------= "+new Gson().toJson(datas));
        // A null list is ignored, leaving the previous percentages on screen.
        if (datas != null) {
            if (adapter != null && statusPercent != null) {
                statusPercent.clear();
                statusPercent.addAll(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setCurrentRateValue(int value,int typeCode,String typeName) {
        // Note that typeCode, not value, is kept for the rate-range screen.
        this.currentRateValue = typeCode;
        if(!TextUtils.isEmpty(typeName)) {
            binding.include.currentRateStatus.setText(typeName);
        }
        if (value == 0) {//没有值显示--
            binding.include.currentRate.setText(getString(R.string.gang_gang));
        } else {
            binding.include.currentRate.setText(String.valueOf(value));
        }
    }

    //初始化24小时心率折线图
    private void initRate24CharView(LineChart mRateLineChar,List<RemaxRateDataInfo> mDatas) {
        mRateLineChar.setDrawGridBackground(false);
        mRateLineChar.getDescription().setEnabled(false);//不设置描述文本
        mRateLineChar.setTouchEnabled(true);//能点击
        mRateLineChar.setDragEnabled(false);
        mRateLineChar.setScaleEnabled(false);//不能缩放
        mRateLineChar.setPinchZoom(false);
        mRateLineChar.getAxisRight().setEnabled(false);// 右侧Y轴禁用,无右侧轴

        ArrayList<Entry> yValues = new ArrayList<>();
        // Null or empty input becomes a single placeholder point (time 0, rate 0); an empty list
        // passed in by the caller gets this point appended.
        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mDatas.size() == 0) {
            mDatas.add(new RemaxRateDataInfo("", "", 0, 0));
        }

        // The x range 0..1440 covers the 24 × 60 minutes of a day.
        int axisMax = 1440;//X轴最大值
        int startTime = 0;
        int endTime = 0;
        // The y ceiling starts at 200 and only rises, to the highest rate found.
        int YMax = 200;//Y轴最大值
        for (int i = 0; i < mDatas.size(); i++) {
            int time = mDatas.get(i).getTime();
            int rate = mDatas.get(i).getRate();
            yValues.add(new Entry(time, rate));
            if(rate>YMax) {
                YMax = rate;
            }
            // Start and end are taken from the first and last entries, so the list is expected in
            // ascending time order.
            if (i == 0) {//时间最小位置
                startTime = time;
            }

            if (i == mDatas.size() - 1) {//时间最大位置
                endTime = time;
                // Only the placeholder point gets here, giving an empty chart spanning the whole
                // day, 0..1440.
                if (time == 0 && rate == 0 && mDatas.size() == 1) {
                    endTime = axisMax;
                }
            }
        }
        int intervalTime = endTime - startTime;
        // Narrow windows are padded to about two hours: a single point at 600 gives interval 0,
        // pad 121/2 = 60, so the axis runs 540..660.
        if (intervalTime < 120) {//时间小于120分钟
            int startValueFloat = (120 + 1 - intervalTime);
            int avgStart = startValueFloat / 2;
            startTime = startTime - avgStart;
            endTime = endTime + avgStart;
            // Padding that crosses a day edge is shifted back inside: start 30, end 60 gives pad
            // 45, so -15..105, which becomes 0..120.
            if (startTime < 0) {
                endTime = endTime - startTime;
                startTime = 0;
            } else if (endTime > axisMax) {
                startTime = startTime - (endTime - axisMax);
                endTime = axisMax;
            }
        }

        LineDataSet set1;
        set1 = new LineDataSet(yValues, "");
        //设置虚线显示
        set1.enableDashedLine(5f, 0, 0);
        set1.enableDashedHighlightLine(5, 0, 0);
        set1.setColor(ContextCompat.getColor(this, R.color.rate_bg_color));//设置折线颜色
        set1.setCircleColor(ContextCompat.getColor(this, R.color.rate_bg_color));//设置圆心颜色
        set1.setLineWidth(2.5f);//设置折线宽度
        set1.setCircleRadius(3f);//设置圆心大小
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        // On API 18 and above this fill is replaced by the gradient drawable below.
        set1.setFillColor(ContextCompat.getColor(this, R.color.black));
        //不显示数值
        set1.setDrawValues(false);

        // Drawable fills are only used from API 18; older devices fall back to plain black.
        if (Utils.getSDKInt() >= 18) {//判断版本的 API 等级 大于等于18
            // 渐变色
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.remax_fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }

        // Circles are drawn only for a lone real reading, which would otherwise be invisible as a
        // line; the rate-0 placeholder gets none.
        if (mDatas.size() == 1 && mDatas.get(0).getRate() > 0) {//只有一个点
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);
        }
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set1); // add the datasets
        LineData data = new LineData(dataSets);
        // 控制图例的样式
        Legend legend = mRateLineChar.getLegend();
        //图例的大小
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6);
        legend.setTextColor(ContextCompat.getColor(this, R.color.red));
        // 设置横坐标轴
        XAxis xAxis = mRateLineChar.getXAxis();
        xAxis.setSpaceMin(100f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴显示范围
        xAxis.setAxisMinimum(startTime);
        xAxis.setAxisMaximum(endTime);
        //5个标签
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(true);//是否启用坐标轴
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_b1));
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_b1));
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.color_b1));
        //设置X轴显示值
        RemaxCustomRateXValueFormatter xValue = new RemaxCustomRateXValueFormatter(true);
        xAxis.setValueFormatter(xValue);
        //设置Y轴的数据
        YAxis yAxis = mRateLineChar.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceMin(150f);
        yAxis.setAxisMinimum(0);//设置Y轴最小值，也是Y轴的原点坐标值
        // Fixed at 0 at the bottom and the largest rate (at least 200) at the top, so the y scale
        // stays stable between days.
        yAxis.setAxisMaximum(YMax);//设置Y轴最大坐标位置
        yAxis.setLabelCount(5, true);
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.color_b1));
        yAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_b1));
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.color_b1));
        //不绘制Y轴线
        yAxis.setDrawAxisLine(false);
        //移除限制线
        yAxis.removeAllLimitLines();
        yAxis.enableGridDashedLine(10f, 10f, 0f);//启用网格虚线
        yAxis.setDrawLimitLinesBehindData(true);

        // Data is attached only after all axis and set settings are in place, then animated along
        // x.
        mRateLineChar.setData(data);
        //设置动画效果
        mRateLineChar.animateX(1000);
        //将图例全部修改为没有
        mRateLineChar.getLegend().setForm(Legend.LegendForm.EMPTY);
        // Each redraw installs a fresh listener, replacing the previous one on the chart.
        mRateLineChar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A new marker is built and attached on every selection, but only while markers
                // are enabled on the chart.
                if (mRateLineChar.isDrawMarkersEnabled()) {
                    createRateMarkerView();
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 创建心率MarkerView
     */
    private void createRateMarkerView() {
        RateMarkerView mv = new RateMarkerView(this, R.layout.line_chart_marker_view);
        // Giving the marker its chart lets it keep itself inside the chart bounds.
        mv.setChartView(binding.include.mRateLineChar); // For bounds control
        binding.include.mRateLineChar.setMarker(mv); // Set the marker to the chart
    }


    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onHeartRateBestValue(HeartRateBestValueInfo bestValueInfo) {
            // Device callbacks may arrive off the main thread, so the presenter call below is
            // posted to the UI thread; null readings are dropped.
            UteLog.i(TAG, "心率详情页 实时心率数据 = " + new Gson().toJson(bestValueInfo));
            if (bestValueInfo != null) {
                runOnUiThread(() -> {
                    mPresenter.showRealTimeRate(bestValueInfo);
                });
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistered before super so no device reading reaches the presenter after teardown
        // starts.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }


}
