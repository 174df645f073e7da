/*
 * Shows the charts for one recorded workout, picked by a sport type and a date that newInstance
 * stores in the fragment arguments. init reads both, hides the chart sections that do not fit the
 * type, and asks the presenter to load the data. The presenter then calls back through the
 * HistoryChartFragmentView methods with a dataType code from 0 to 5, which picks one section
 * (heart rate, pace, speed, frequency, swim frequency or altitude). For that section it draws a
 * line chart, fills in the max and average texts, or hides it. Heart-rate zone percentages go to a
 * separate pie chart.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryChartBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHistoryChartFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.customview.sport.RemaxChartPaceYValueFormatter;
import com.yc.gloryfitpro.ui.customview.sport.RemaxChartXValueFormatter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * @desc：主页运动模块-运动数据图表
 * </pre>
 */
public class RemaxHistoryChartFragment
        extends RemaxBaseFragment<FragmentSportHistoryChartBinding, RemaxHistoryChartFragmentPresenter>
        implements HistoryChartFragmentView, View.OnClickListener {

    /**
     * Prefix for every UteLog message from this fragment.
     */
    private static final String TAG = "HistoryChartFragment--";
    /**
     * Sport type read from the arguments in init; it decides which chart sections
     * setChartHideRemax leaves visible.
     */
    private int mPage = 0;
    private String sportDate;
    /**
     * Last dataType passed to showChartView; initCharView reads it to decide whether the Y axis
     * gets the pace formatter.
     */
    private int dataType;

    /**
     * Stores the type and date under the keys that init reads back, so the fragment must be
     * created here for init to find them.
     */
    public static RemaxHistoryChartFragment newInstance(int type, String sportDate) {
        Bundle args = new Bundle();
        args.putInt("key_sport_type", type);
        args.putString("key_sport_date", sportDate);
        RemaxHistoryChartFragment fragment = new RemaxHistoryChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取当前类对应的presenter
     */
    @Override
    public RemaxHistoryChartFragmentPresenter getPresenter() {
        // Pairs a new sport model with this fragment as the view, so presenter results come back
        // through the show and hide callbacks below.
        return new RemaxHistoryChartFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void init() {
        // Bundle.getInt returns 0 if the key is absent; getArguments is null if the fragment was
        // not built through newInstance, which would make this line throw.
        mPage = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mPage=" + mPage + ",sportDate=" + sportDate);
        // Section visibility is set before the data request, so callbacks for hidden sections land
        // in views the user cannot see.
        setChartHideRemax();
        // Results arrive later through showChartView, showMaxAndAagValue, showHeartRatePieChart
        // and hideItemView.
        mPresenter.getSportHistoryData(mPage, sportDate);
    }

    /**
     * Every optional section is hidden first, and the first branch whose condition matches mPage
     * shows its group again. A type that matches no branch keeps all five hidden. The heart-rate
     * section is never touched here, so it stays as the layout defines it.
     */
    private void setChartHideRemax() {
        binding.includePace.layoutPace.setVisibility(View.GONE);
        binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
        binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
        binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
        binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
        // sport types showing pace, frequency and altitude
        if (mPage == 1 || mPage == 35 || mPage == 8 || mPage == 36) {
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            // The unit label follows the stored km or mile preference; the values drawn in the
            // chart are not converted here.
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        } else if (mPage == 21 || mPage == 27 || mPage == 26 || mPage == 104) {
            // sport types showing pace and frequency only
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            // Same km or mile choice for the pace unit as in the first branch, but this branch
            // leaves altitude hidden.
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        } else if (RemaxSportUtil.isRidingSport(mPage)
                || RemaxSportUtil.isSnowBoardingSport(mPage)
                || RemaxSportUtil.isCrossCountrySkiingSport(mPage)) {
            binding.includeSpeed.layoutSpeed.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            // Riding, snowboarding and cross-country skiing show speed rather than pace, so only
            // the speed unit label is set.
            if (SPDao.getInstance().isKmType()) {
                binding.includeSpeed.tvSpeedUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit));
            } else {
                binding.includeSpeed.tvSpeedUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit_mile));
            }

        } else if (RemaxSportUtil.isEllipticalTrainerSport(mPage)) {
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
        } else if (RemaxSportUtil.isPoolSwimSport(mPage)) {
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
            // Pool swimming always uses the swim pace unit, whatever the km or mile setting.
            binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.swim_pace_unit));
        } else if (RemaxSportUtil.isOpenWaterSwimSport(mPage)) {
            // Open-water swimming shows only the swim-frequency section; pace stays hidden.
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int maxY) {
        // The entries are serialized with Gson for the log, which costs extra work in proportion
        // to the number of points on every call.
        UteLog.i(TAG, "showChartView dataType=" + dataType + ",minX=" + minX + ",maxX=" + maxX + ",maxY=" + maxY
                + ",yVals=" + new Gson().toJson(yVals));
        // This must be stored before initCharView runs, because initCharView checks the field and
        // not a parameter to choose the Y formatter.
        this.dataType = dataType;
        // These defaults are only used when dataType matches a case; any other code falls through
        // the switch and nothing is drawn.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_red);
        int color = ContextCompat.getColor(mContext, R.color.rate_bg_color);
        switch (dataType) {
            case 0:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_red);
                color = ContextCompat.getColor(mContext, R.color.rate_bg_color);
                initCharView(binding.includeHr.mRateLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_pace);
                color = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                initCharView(binding.includePace.mPaceLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_pace);
                color = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                initCharView(binding.includeSpeed.mSpeedLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_frequency_bg);
                initCharView(binding.includeFrequency.mFrequencyLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_swim_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                initCharView(binding.includeSwimFrequency.mSwimFrequencyLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
            // Code 5 draws into the altitude chart.
            case 5:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_swim_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                initCharView(binding.includeAltitude.mAltitudeLineChar, yVals, minX, maxX, maxY, drawable, color);
                break;
        }
    }

    @Override
    public void showMaxAndAagValue(int dataType, String maxValue, String avgValue) {
        UteLog.i(TAG, "showMaxAndAagValue dataType=" + dataType + ",maxValue=" + maxValue + ",avgValue=" + avgValue);
        switch (dataType) {
            case 0:
                binding.includeHr.tvMaxHeartRateValue.setText(maxValue);
                binding.includeHr.tvAvgHeartRateValue.setText(avgValue);
                break;
            case 1:
                binding.includePace.tvMaxPaceValue.setText(maxValue);
                binding.includePace.tvAvgPaceValue.setText(avgValue);
                break;
            case 2:
                binding.includeSpeed.tvMaxSpeedValue.setText(maxValue);
                binding.includeSpeed.tvAvgSpeedValue.setText(avgValue);

                break;
            case 3:
                binding.includeFrequency.tvMaxFrequencyValue.setText(maxValue);
                binding.includeFrequency.tvAvgFrequencyValue.setText(avgValue);

                break;
            case 4:
                binding.includeSwimFrequency.tvMaxSwimFrequencyValue.setText(maxValue);
                binding.includeSwimFrequency.tvAvgSwimFrequencyValue.setText(avgValue);
                break;
            case 5:
                // For the altitude section the avgValue argument is shown in the minimum-altitude
                // view, so the caller supplies the minimum in that slot.
                binding.includeAltitude.tvMinAltitude.setText(avgValue);
                binding.includeAltitude.tvMaxAltitude.setText(maxValue);
                break;
        }
    }

    @Override
    public void showHeartRatePieChart(List<Integer> percentData) {
        // All five zone texts and pie slices live in the heart-rate include, so only its pie chart
        // is passed on.
        showPieChart(binding.includeHr.mPieChart, percentData);
    }

    @Override
    public void hideItemView(int dataType) {
        switch (dataType) {
            case 0:
                binding.includeHr.layoutHr.setVisibility(View.GONE);
                break;
            case 1:
                binding.includePace.layoutPace.setVisibility(View.GONE);
                break;
            case 2:
                binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);

                break;
            case 3:
                binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);

                break;
            case 4:
                binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
                break;
            case 5:
                binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sets up a non-interactive line chart with one filled dataset and axes fixed to the given
     * ranges. With minX 0 and maxX 3600, the five forced X labels sit at 0, 900, 1800, 2700 and
     * 3600. With maxY 200, the Y labels sit at 0, 50, 100, 150 and 200.
     */
    private void initCharView(LineChart mLineChart, ArrayList<Entry> yVals, int minX, int maxX, int maxY, Drawable drawable, int color) {
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        //关闭触摸事件
        mLineChart.setTouchEnabled(false);
        //关闭拖动
        mLineChart.setDragEnabled(false);
        //关闭缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.getAxisRight().setEnabled(false);
        // add data
        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(yVals, "");
        // A dash length of 5 with a gap of 0 draws what looks like a solid line.
        set1.enableDashedLine(5f, 0, 0);
        set1.enableDashedHighlightLine(5f, 0, 0);
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        //填充底部区域
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        // On API 18 and above the fill drawable set below is used instead of this colour, giving a
        // gradient fill.
        set1.setFillColor(ContextCompat.getColor(mContext, R.color.black));
        set1.setDrawValues(false);
        if (Utils.getSDKInt() >= 18) {
            //填充渐变
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }
        set1.setDrawCircles(false);
        // Horizontal bezier smooths the curve between points; with circles off, single samples get
        // no markers.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(6f);
        l.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // setAxisMinimum and setAxisMaximum then fix the range exactly, so the library does not
        // add auto padding past minX or maxX.
        xAxis.setSpaceMin(100f);
        xAxis.setAxisMinimum(minX);
        xAxis.setAxisMaximum(maxX);
        // Passing true forces exactly five evenly spaced labels across the range, even when that
        // gives non-round values.
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        // The custom formatter turns the raw X values into label text.
        xAxis.setValueFormatter(new RemaxChartXValueFormatter(true));
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceMin(150);
        // The Y axis always starts at zero, so values below zero would be clipped.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxY);
        yAxis.setLabelCount(5, true);
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yAxis.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yAxis.setDrawAxisLine(false);
        yAxis.removeAllLimitLines();
        yAxis.enableGridDashedLine(10, 10, 0);
        yAxis.setDrawLimitLinesBehindData(true);
        // Only pace (code 1) gets a custom Y label formatter; the other charts show the raw
        // numbers.
        if (dataType == 1) {
            yAxis.setValueFormatter(new RemaxChartPaceYValueFormatter(true));
        }
        // set data
        mLineChart.setData(data);
        // setData comes before the animation so that the one-second sweep plays over the new data.
        mLineChart.animateX(1000);
        // An EMPTY legend form draws no marker next to the legend entry.
        mLineChart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Expects percentData to hold at least five values, indexes 0 to 4; a shorter list throws
     * IndexOutOfBoundsException. The texts, slices and colours all run from index 4 down to 0.
     * Positions in the colour list line up with the entry order, so the first colour goes with
     * index 4.
     */
    private void showPieChart(PieChart mPieChart, List<Integer> percentData) {
        UteLog.d(TAG, "percentData=" + new Gson().toJson(percentData));
        binding.includeHr.tvValueExtremity.setText(percentData.get(4) + " %");
        binding.includeHr.tvValueAnaerobic.setText(percentData.get(3) + " %");
        binding.includeHr.tvValueCardiopulmonary.setText(percentData.get(2) + " %");
        binding.includeHr.tvValueFat.setText(percentData.get(1) + " %");
        binding.includeHr.tvValueDecompression.setText(percentData.get(0) + " %");

        // The slices are added in the same reverse order as the texts above, so each slice matches
        // its label text and its colour by position.
        List<PieEntry> yVals = new ArrayList<PieEntry>();
        yVals.add(new PieEntry(percentData.get(4), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_1)));
        yVals.add(new PieEntry(percentData.get(3), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_2)));
        yVals.add(new PieEntry(percentData.get(2), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_3)));
        yVals.add(new PieEntry(percentData.get(1), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_4)));
        yVals.add(new PieEntry(percentData.get(0), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_5)));
        PieDataSet dataSet = new PieDataSet(yVals, "Label"); // add entries to dataset
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_jixian_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_wuyang_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_xinfei_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_ranzhi_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_jianya_text_color));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        mPieChart.setDescription(description);
        // A radius of 0 removes the translucent ring that is drawn by default around the hole.
        mPieChart.setTransparentCircleRadius(0);

        // Rotating by -15 degrees moves where the first slice starts; rotation by touch is turned
        // off below, so this angle stays fixed.
        mPieChart.setRotationAngle(-15);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setExtraOffsets(5f, 5f, 5f, 5f);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //不设置会有一个默认的文本
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setDrawCenterText(false);
        // Slice values are not drawn, so the value line, outside-slice position, formatter and
        // text settings have no visible effect while this stays false.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);
        // A hole of 75% of the radius turns the pie into a thin ring.
        mPieChart.setHoleRadius(75f);
        mPieChart.setData(data);
        // postInvalidate queues a redraw on the UI thread, so this also works if the callback runs
        // on another thread.
        mPieChart.postInvalidate();
    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoadingRemax() {

    }
}
