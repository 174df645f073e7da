/*
 * Builds a shareable summary image of one recorded workout: init reads the sport type and date
 * from the arguments, hides the chart sections that sport does not use, and asks the presenter to
 * load the record. The presenter then calls back the view methods here to fill the header, the
 * detail grid, the line charts, the heart-rate pie and, when GPS points exist, a route map. The
 * route map is AMap when the stored preference says the user is in China; otherwise it is a Google
 * SupportMapFragment that is drawn later in onMapReady. onQueryGpsDataResult sets hasGspData,
 * mapHeight and inChina, and the share path reads them later to decide whether to screenshot a map
 * and how tall the map band of the final image is.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportShareDataBinding;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxShareDataFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxHistoryDetailItemAdapter;
import com.yc.gloryfitpro.ui.customview.sport.RemaxChartPaceYValueFormatter;
import com.yc.gloryfitpro.ui.customview.sport.RemaxChartXValueFormatter;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxGradientHelper;
import com.yc.gloryfitpro.utils.sport.RemaxMapScreenShotUtil;
import com.yc.gloryfitpro.utils.sport.RemaxPathSmoothTool;
import com.yc.gloryfitpro.utils.sport.RemaxShareHelper;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxShareDataFragment extends RemaxBaseFragment<FragmentSportShareDataBinding, RemaxShareDataFragmentPresenter> implements OnMapReadyCallback, ShareDataFragmentView,
        View.OnClickListener {

    private static final String TAG = "ShareDataFragment--";
    /**
     * Sport type code read from "key_sport_type"; it selects the chart sections in
     * setChartHideRemax and the sport name shown in the header.
     */
    private int mPage = 0;
    private String sportDate;
    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Set to true only by a successful GPS query; onClick reads it to decide whether a map
     * screenshot must be taken before sharing.
     */
    private boolean hasGspData = false;
    /**
     * Stays 0 when there is no route, so the presenter composes the share image with no map band;
     * once a route exists it holds 400dp in pixels and is also the top margin of the detail
     * layout.
     */
    private int mapHeight = 0;
    public RemaxMapScreenShotUtil mMapScreenShotUtil;
    private CameraUpdate cameraUpdate;
    private SportDataDao mSportDataDao;
    private List<GPSDataDao> gpsDatas;
    private com.google.android.gms.maps.CameraUpdate googleCameraUpdate;
    /**
     * Defaults to true but is overwritten from SPDao when GPS data arrives; it picks AMap or
     * Google Maps both for drawing and for shotMap.
     */
    private boolean inChina = true;
    private GoogleMap mGoogleMap;

    /**
     * Last chart type passed to showChartView; initCharView reads this field rather than a
     * parameter to decide whether the pace Y formatter applies.
     */
    private int dataType;

    /**
     * Stores the sport type and date in the arguments bundle under the same keys init reads back,
     * so the values survive fragment re-creation.
     */
    public static RemaxShareDataFragment newInstance(int mPage, String sportDate) {

        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", mPage);
        bundle.putString("key_sport_date", sportDate);
        RemaxShareDataFragment fragment = new RemaxShareDataFragment();
        fragment.setArguments(bundle);
        return fragment;


    }


    @Override
    public RemaxShareDataFragmentPresenter getPresenter() {
        // The presenter gets the sport model and this fragment as its view, and it reports back
        // through the ShareDataFragmentView callbacks below.
        return new RemaxShareDataFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.bt_share);
        // Expects the fragment to be built through newInstance; without arguments getArguments()
        // returns null and this call throws.
        mPage = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mPage=" + mPage + ",sportDate=" + sportDate);
        // Chart sections are set per sport before the query starts; hideItemView from the
        // presenter can hide more sections later, but nothing here shows them again.
        setChartHideRemax();
        mPresenter.getSportHistoryData(mPage, sportDate);

        setAvatarAndName();

        // The screenshot helper is created here and used only by shotMap when the share button is
        // tapped with a route present.
        mMapScreenShotUtil = new RemaxMapScreenShotUtil();
    }

    /**
     * 设置头像和暱称
     */
    private void setAvatarAndName() {
        // The header shows the sport name for mPage and the nickname and avatar URL stored in
        // SPDao.
        binding.includeTopData.tvSportType.setText(RemaxSportUtil.getInstance().getSportTypeName(mPage));
        String nickName = SPDao.getInstance().getPersonageNicks();
        binding.includeTopData.tvName.setText(nickName);
        String url = SPDao.getInstance().getPersonageHeadPortrait();
        RemaxBitmapUtil.loadUserHeadPortrait(mContext, binding.includeTopData.personageHeadPortrait, url);
    }

    /**
     * 设置隐藏图表菜单不需要
     */
    private void setChartHideRemax() {

        // Every optional section starts hidden and the branches below reveal only what the sport
        // needs; the heart-rate section is not touched, so a sport matching no branch shows heart
        // rate alone. For example, mPage 21 ends with only the step-frequency section visible
        // beside heart rate.
        binding.includePace.layoutPace.setVisibility(View.GONE);
        binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
        binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
        binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
        binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);

        // Codes 1, 35, 8 and 36 get pace, step frequency and altitude; the pace unit label follows
        // the km/mile preference.
        if (mPage == 1 || mPage == 35 || mPage == 8 || mPage == 36) {
            //显示配速、步频、海拔图表
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            //显示公里或英里配速
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit_mile));

        } else if (mPage == 21 || mPage == 27 || mPage == 26 || mPage == 104) {
            //显示步频图表
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);

            // This branch sets the pace unit label even though the pace section stays hidden for
            // these codes.
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else
                binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
        } else if (RemaxSportUtil.isRidingSport(mPage) || RemaxSportUtil.isSnowBoardingSport(mPage)
                || RemaxSportUtil.isCrossCountrySkiingSport(mPage)) {
            //骑行、滑雪 显示速度和海拔图表
            binding.includeSpeed.layoutSpeed.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);

            if (SPDao.getInstance().isKmType()) {
                binding.includeSpeed.tvSpeedUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit));
            } else {
                binding.includeSpeed.tvSpeedUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.speed_unit_mile));
            }
        } else if (RemaxSportUtil.isEllipticalTrainerSport(mPage)) {
            //椭圆机 显示步频
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
        } else if (RemaxSportUtil.isPoolSwimSport(mPage)) {
            //泳池游泳 显示配速、游泳频率
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
            // Pool swimming uses its own pace unit whatever the km/mile preference is.
            binding.includePace.tvPaceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.swim_pace_unit));
        } else if (RemaxSportUtil.isOpenWaterSwimSport(mPage)) {
            //开放式游泳 显示游泳频率
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The loading and error callbacks have empty bodies, so presenter calls to them change nothing
     * on screen.
     */
    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        // With a route, the map is captured first and share runs from the screenshot callback;
        // without one, share(null) runs at once and the image has no map part.
        if (v.getId() == R.id.bt_share) {
            if (hasGspData) {
                shotMap();
            } else {
                share(null);
            }
        }

    }

    /**
     * 顶部显示开始时间
     *
     * @param dataTime 开始时间
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDataTime(String dataTime) {
        binding.includeTopData.tvStartTime.setText(dataTime);
    }

    /**
     * 显示距离/卡路里
     *
     * @param mValue 距离/卡路里
     * @param mUnit  km/kcal...
     *               详情查看RemaxShareDataFragmentPresenter
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDataValue(String mValue, String mUnit) {
        // Value and unit arrive already formatted by the presenter, for example distance with km
        // or calories with kcal.
        binding.includeTopData.txtMainValue.setText(mValue);
        binding.includeTopData.txtMainUnit.setText(mUnit);


    }

    /**
     * 底部CardView列表数
     *
     * @param list
     */
    @Override
    public void showDataList(List<SportHistoryDetailItemData> list) {
        // Each call builds a new adapter in a two-column grid, which replaces any list shown
        // before.
        RemaxHistoryDetailItemAdapter adapter = new RemaxHistoryDetailItemAdapter(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

    }


    /**
     * 显示图表折线割区域
     *
     * @param dataType 心率0 配速1 速度2 步频3 游泳频率4 海拔5
     * @param yVals    y 轴值
     * @param minX     x 轴最小值
     * @param maxX     x 轴最大值
     * @param yMax     y轴最大值
     */
    @Override
    public void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int yMax) {
        UteLog.i(TAG, "showChartView dataType=" + dataType + ",minX=" + minX + ",maxX=" + maxX + ",maxY=" + yMax
                + ",yVals=" + new Gson().toJson(yVals));
        // Must be stored before initCharView runs, because that method checks this field to choose
        // the pace Y-axis formatter.
        this.dataType = dataType;

        // The heart-rate red fade and colour are the defaults; cases 1 to 5 replace them. Pace and
        // speed share one fade, and swim frequency and altitude share another.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_red);
        int color = ContextCompat.getColor(mContext, R.color.rate_bg_color);
        LineChart chart;
        switch (dataType) {
            case 0:
                chart = binding.includeHr.mRateLineChar;//心率
                break;
            case 1:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_pace);
                color = ContextCompat.getColor(mContext, R.color.sport_pace_bg);//配速
                chart = binding.includePace.mPaceLineChar;
                break;
            case 2:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_pace);
                color = ContextCompat.getColor(mContext, R.color.sport_pace_bg);//速度
                chart = binding.includeSpeed.mSpeedLineChar;

                break;
            case 3:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_frequency_bg);//步频
                chart = binding.includeFrequency.mFrequencyLineChar;

                break;
            case 4:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_swim_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);//游泳频率
                chart = binding.includeSwimFrequency.mSwimFrequencyLineChar;

                break;
            case 5:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.remax_fade_swim_frequency);
                color = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);//海拔
                chart = binding.includeAltitude.mAltitudeLineChar;
                break;
            default:
                // An unknown data type returns without drawing any chart.
                return;
        }

        initCharView(chart, yVals, minX, maxX, yMax, drawable, color);
    }

    /**
     * 显示最大平均值
     *
     * @param dataType 心率0 配速1 速度2 步频3 游泳频率4 海拔5
     * @param maxValue 最大值
     * @param avgValue 平均值
     */
    @SuppressLint("SetTextI18n")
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

                // For altitude, the avgValue argument fills the minimum-altitude label and
                // maxValue fills the maximum.
                binding.includeAltitude.tvMinAltitude.setText(avgValue);
                binding.includeAltitude.tvMaxAltitude.setText(maxValue);

                break;
        }
    }

    /**
     * 显示心率区域
     *
     * @param singleZoneDuration 心率区间时长 百分比 5个区间 单位%  0:解压  1:燃脂  2:有氧  3:无氧 4:极限
     */
    @Override
    public void showHeartRatePieChart(List<Integer> singleZoneDuration) {
        // The heart-rate zone pie lives in the heart-rate section beside its line chart.
        PieChart chart = binding.includeHr.mPieChart;
        showPieChart(chart, singleZoneDuration);

    }

    /**
     * 运动没有的图表，最大最小平均数据不可见
     *
     * @param dataType 心率0 配速1 速度2 步频3 游泳频率4 海拔5
     */
    @Override
    public void hideItemView(int dataType) {
        switch (dataType) {
            case 0:
                // Hiding the section layout also hides its max and average labels, since they sit
                // inside it.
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
     * 返回查询gps 结果
     *
     * @param isSuccess            true 成功 false 没有数据
     * @param mOneSportHistoryData 单次运动数据
     * @param gpsDaoList           gps数据
     */
    @Override
    public void onQueryGpsDataResult(boolean isSuccess, SportDataDao mOneSportHistoryData, List<GPSDataDao> gpsDaoList) {
        // On failure nothing changes: no map is inflated, hasGspData stays false and mapHeight
        // stays 0.
        if (isSuccess) {
            mSportDataDao = mOneSportHistoryData;
            gpsDatas = gpsDaoList;
            // 400dp is converted to pixels; the same value becomes the detail layout's top margin
            // and the map band height passed to the presenter when sharing.
            mapHeight = RemaxDensityUtil.dip2px(400);
            hasGspData = true;
            // Pushing the detail layout down by mapHeight leaves the map visible above it; the
            // cast expects the parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutDetailData.getLayoutParams();
            layoutParams.topMargin = mapHeight;
            binding.layoutDetailData.setLayoutParams(layoutParams);
            inChina = SPDao.getInstance().getUserInChina();
            if (inChina) {
                // A ViewStub can be inflated only once, so this path expects a single successful
                // result per view.
                binding.vsAmap.inflate();
                mMapView = binding.getRoot().findViewById(R.id.mAmap);
                // The AMap view has to receive onCreate before its map is used; onDestroyView
                // calls the matching onDestroy.
                mMapView.onCreate(savedInstanceState);
                UteLog.i(TAG, "mMapView=" + mMapView);
                initMap(mOneSportHistoryData, gpsDaoList);
            } else {
                binding.vsGoogleMap.inflate();
                // An existing child map fragment is reused, for example after re-creation;
                // otherwise a new one is committed. getMapAsync later calls onMapReady, which
                // reads mSportDataDao and gpsDatas set just above.
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_google_map);
                if (null == mapFragment) {
                    mapFragment = SupportMapFragment.newInstance();
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_google_map, mapFragment).commit();
                }
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only the AMap view needs a manual onDestroy; the Google map fragment follows the child
        // fragment lifecycle.
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * 高德计算
     *
     * @param mOneSportHistoryData
     * @param gpsDaoList
     */
    private void initMap(SportDataDao mOneSportHistoryData, List<GPSDataDao> gpsDaoList) {

        // The map object is fetched once and kept for drawing and for the screenshot in shotMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle locationStyle = new MyLocationStyle();
        // A fully transparent stroke and fill hide the location accuracy circle.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圈的边框颜色的方法。
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圈的填充颜色的方法。
        aMap.setMyLocationStyle(locationStyle);

        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setScaleControlsEnabled(false);//控制比例尺控件是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//控制缩放按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        RemaxGradientHelper helper = new RemaxGradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();
        PolylineOptions polylineOptions = new PolylineOptions();
        //创建 LatLngBounds 的 builder 对象，包含一系列经纬度坐标点
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        UteLog.i(TAG, "gpsData size=" + gpsDaoList.size());
        List<LatLng> latLngs = new ArrayList<>();

        PolylineOptions options = new PolylineOptions();
        // Points with a zero latitude or zero longitude are skipped, and the rest are converted to
        // AMap coordinates. latLngs, the bounds and colorList each get exactly one entry per kept
        // point, so colours stay in step with points.
        for (GPSDataDao gpsDao : gpsDaoList) {
            double gpsLaTDao = gpsDao.getGpsLatitude();
            double gpsLongTDao = gpsDao.getGpsLongitude();
            if (gpsLaTDao != 0 && gpsLongTDao != 0) {
                LatLng amapCoord = RemaxSportUtil.otherCoordToAmapCoord(new LatLng(gpsLaTDao, gpsLongTDao));
                // Only the last kept point is compared, so a return to an earlier position is
                // still drawn.
                LatLng prev = latLngs.isEmpty() ? null : latLngs.get(latLngs.size() - 1);
                if (prev != null && prev.latitude == amapCoord.latitude && prev.longitude == amapCoord.longitude) {
                    continue; // pathOptimize drops a repeated point, so its colour goes too
                }
                latLngs.add(amapCoord);
                boundsBuilder.include(latLngs.get(latLngs.size() - 1));

                // Speed is mapped to a hue and converted at full saturation and brightness; e.g. a
                // hue of 0 gives pure red (255, 0, 0).
                float hbySpeed = RemaxGradientHelper.getHbySpeed(gpsDao.getSpeed());
                int[] color = RemaxGradientHelper.hsb2rgb(hbySpeed, 1f, 1f);
                colorList.add(Color.rgb(color[0], color[1], color[2]));
            }
        }
        RemaxPathSmoothTool pathSmoothTool = new RemaxPathSmoothTool();
        // The drawn line is the smoothed list, while the camera bounds come from the unsmoothed
        // converted points.
        pathSmoothTool.setIntensity(3);
        List<LatLng> pathOptimizeList = pathSmoothTool.pathOptimize(latLngs);
        UteLog.i(TAG, "平滑数据size=" + pathOptimizeList.size());
        options.addAll(pathOptimizeList);
        options.zIndex(11f);
        options.useGradient(true);
        // Gradient colours are applied in order along the polyline, one per kept point.
        options.colorValues(colorList);
        // The start marker goes on the first smoothed point, and only when that list is not empty.
        if (pathOptimizeList.size() > 0)
            aMap.addMarker(new MarkerOptions().position(pathOptimizeList.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point)));

        aMap.addPolyline(options);

        if (pathOptimizeList.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(pathOptimizeList.get(pathOptimizeList.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point)));
            //构建 CameraUpdate 对象
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 200, 200, 200, 800);
            //改变地图状态
            aMap.animateCamera(cameraUpdate);
        }

    }

    /**
     * 谷歌地图计算
     *
     * @param dao  单次运动数据
     * @param list gps数据
     */
    private void initGoogleMapRemax(SportDataDao dao, List<GPSDataDao> list) {
        // Google Maps draws the raw coordinates with no conversion, duplicate filter or smoothing,
        // as one solid green 16px line.
        UteLog.i(TAG, "initGoogleMapRemax =" + new Gson().toJson(dao));

        // Turns off the location layer, zoom buttons and my-location button, so the map shows only
        // the route and markers.
        mGoogleMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);//控制缩放按钮是否显示
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        RemaxGradientHelper helper = new RemaxGradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();
        com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions();

        //创建 LatLngBounds 的 builder 对象，包含一系列经纬度坐标点
        com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
        List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
        int polylineWeight = 16;
        com.google.android.gms.maps.model.PolylineOptions options = new com.google.android.gms.maps.model.PolylineOptions()
                .width(polylineWeight)
                .color(0xFF0ED06D);
        for (GPSDataDao gpsDao : list) {
            double gpsLaTDao = gpsDao.getGpsLatitude();
            double gpsLongTDao = gpsDao.getGpsLongitude();
            if (gpsLaTDao != 0 && gpsLongTDao != 0) {
                latLngs.add(new com.google.android.gms.maps.model.LatLng(gpsLaTDao, gpsLongTDao));
                boundsBuilder.include(latLngs.get(latLngs.size() - 1));
                float hbySpeed = RemaxGradientHelper.getHbySpeed(gpsDao.getSpeed());
                int[] color = RemaxGradientHelper.hsb2rgb(hbySpeed, 1f, 1f);
                colorList.add(Color.rgb(color[0], color[1], color[2]));
                options.add(new com.google.android.gms.maps.model.LatLng(gpsLaTDao, gpsLongTDao));
            }
        }
        options.zIndex(11f);
        // The start marker uses the first kept point and is added only when at least one point
        // passed the zero filter.
        if (latLngs.size() > 0)
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLngs.get(0)).
                    icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_start_marker)));
        mGoogleMap.addPolyline(options);
        if (latLngs.size() > 0) {
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLngs.get(latLngs.size() - 1)).
                    icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_marker)));
            //构建 CameraUpdate 对象
            googleCameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), 19f);
            mGoogleMap.animateCamera(googleCameraUpdate);
        }

    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        UteLog.i(TAG, "onMapReady mGoogleMap=" + mGoogleMap + ",googleMap=" + googleMap);
        // Only the first map delivered is used, so the route is drawn once even if the callback
        // repeats.
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            initGoogleMapRemax(mSportDataDao, gpsDatas);
        }
    }

    private void initCharView(LineChart chart, ArrayList<Entry> yVals, int minX, int maxX, int maxY, Drawable drawable, int color) {
        // Touch, drag, scaling and the right axis are all disabled, leaving a fixed chart that is
        // captured into the share image.
        chart.setDrawGridBackground(false);

        // no description text
        chart.getDescription().setEnabled(false);

        // disable touch gestures
        chart.setTouchEnabled(false);

        // disable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // hide the right axis
        chart.getAxisRight().setEnabled(false);

        LineDataSet set1;

        set1 = new LineDataSet(yVals, "");

        // A dash length of 5 with a space of 0 draws a solid line.
        set1.enableDashedLine(5.0f, 0.0f, 0.0f);
        set1.enableDashedHighlightLine(5.0f, 0.0f, 0.0f);
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(3.0f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFillColor(ContextCompat.getColor(mContext, R.color.black));
        set1.setDrawValues(false);
        // Gradient fill drawables need API 18 or higher; older devices fall back to a black fill
        // colour.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }

        set1.setDrawCircles(false);
        // Circles and values are off, and horizontal Bezier mode smooths the line between samples.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        LineData data = new LineData(dataSets);

        // legend
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(6f);
        l.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setSpaceMin(100f);
        // The X range comes from the presenter; with 5 forced labels the ticks are spaced evenly,
        // e.g. 0 to 400 gives 0, 100, 200, 300 and 400.
        xl.setAxisMinimum(minX);
        xl.setAxisMaximum(maxX);
        xl.setLabelCount(5, true);
        xl.setEnabled(true);
        xl.setDrawGridLines(false);
        xl.setTextSize(12f);
        xl.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xl.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xl.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xl.setValueFormatter(new RemaxChartXValueFormatter(true));


        YAxis yl = chart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yl.setSpaceMin(150f);
        // The Y axis always starts at 0 and ends at the presenter's yMax; e.g. yMax 200 with 5
        // forced labels gives 0, 50, 100, 150 and 200.
        yl.setAxisMinimum(0f);
        yl.setAxisMaximum(maxY);
        yl.setLabelCount(5, true);
        yl.setEnabled(true);
        yl.setDrawGridLines(true);
        yl.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setDrawAxisLine(false);
        yl.removeAllLimitLines();
        yl.enableGridDashedLine(10f, 10f, 0f);
        yl.setDrawLimitLinesBehindData(true);
        // Only the pace chart gets the pace formatter; the other charts keep the default numeric
        // labels.
        if (dataType == 1)
            yl.setValueFormatter(new RemaxChartPaceYValueFormatter(true));
        // set data
        chart.setData(data);
        chart.animateX(1000);
        // The legend form is set to EMPTY after the data, so no legend symbol is drawn.
        chart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    private void showPieChart(PieChart mChart, List<Integer> singleZoneDuration) {

        UteLog.d(TAG, "percentData=" + new Gson().toJson(singleZoneDuration));
        // The list must have at least five items; indices 0 to 4 fill the five zone percentage
        // labels.
        binding.includeHr.tvValueExtremity.setText(singleZoneDuration.get(4) + " %");
        binding.includeHr.tvValueAnaerobic.setText(singleZoneDuration.get(3) + " %");
        binding.includeHr.tvValueCardiopulmonary.setText(singleZoneDuration.get(2) + " %");
        binding.includeHr.tvValueFat.setText(singleZoneDuration.get(1) + " %");
        binding.includeHr.tvValueDecompression.setText(singleZoneDuration.get(0) + " %");
        List<PieEntry> entries = new ArrayList<PieEntry>();


        // Entries are added from index 4 down to 0, so heart_rate_status_1 pairs with zone 4 and
        // status_5 with zone 0.
        entries.add(new PieEntry(singleZoneDuration.get(4), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_1)));
        entries.add(new PieEntry(singleZoneDuration.get(3), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_2)));
        entries.add(new PieEntry(singleZoneDuration.get(2), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_3)));
        entries.add(new PieEntry(singleZoneDuration.get(1), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_4)));
        entries.add(new PieEntry(singleZoneDuration.get(0), RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_5)));

        PieDataSet dataSet = new PieDataSet(entries, "Label");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours match entries by position, so this order must follow the reversed entry order
        // above.
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_jixian_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_wuyang_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_xinfei_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_ranzhi_text_color));
        colors.add(RemaxStringUtil.getInstance().getColorRes(R.color.rate_jianya_text_color));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        //设置透明圆
        mChart.setTransparentCircleRadius(0f);

        //设置旋转的角度
        mChart.setRotationAngle(-15f);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //设置区域之间间距宽度
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);
        mChart.getLegend().setEnabled(false);
        mChart.setExtraOffsets(5, 5, 5, 5);
        mChart.setRotationEnabled(false);

        //设置高亮
        mChart.setHighlightPerTapEnabled(true);
        //设置 pieChart 图表动画效果
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //不绘制标签和正中间的文字
        mChart.setDrawEntryLabels(false);
        mChart.setDrawCenterText(false);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);
        // A 75% hole with no centre text and no entry labels turns the pie into a thin ring.
        mChart.setHoleRadius(75f); // 设置中间空心的半径占饼图的百分比

        mChart.setData(data);
        mChart.postInvalidate();

    }

    private void shotMap() {

        // The listener is set before the capture starts; the bitmap it gets is passed to share
        // whatever the isSuccess flag is.
        mMapScreenShotUtil.setOnMapScreenShotFinishListener(new RemaxMapScreenShotUtil.OnMapScreenShotFinishListener() {
            @Override
            public void onMapScreenShotFinish(boolean isSuccess, Bitmap mediaStoragePath) {
                share(mediaStoragePath);
            }
        });
        // The captured map matches the one inflated in onQueryGpsDataResult, chosen by the same
        // inChina value.
        if (inChina)
            mMapScreenShotUtil.screenshot(aMap);
        else
            mMapScreenShotUtil.screenshot(mGoogleMap);
    }

    private void share(Bitmap b) {
        // The logo block is shown only while the image is captured and is hidden again right
        // after.
        binding.includeLogo.layoutLogoInfo.setVisibility(View.VISIBLE);
        RemaxShowAlphaDialog.startProgressDialog("", mContext);
        // The 500 ms delay gives the now-visible logo time to lay out before capture, and the
        // progress dialog covers the wait.
        binding.layoutDataDetail.postDelayed(() -> {
            RemaxShowAlphaDialog.dismissProgressDialog();
            // Skips the capture when the detail layout is gone by the time the delayed task runs.
            if (binding.layoutDataDetail == null) return;
            // The presenter combines the map bitmap (or null), the map band height and the detail,
            // chart and logo layouts into one bitmap for sharing.
            Bitmap bitmap = mPresenter.screenShotImage(b, mapHeight, binding.layoutDataDetail, binding.layoutChart, binding.includeLogo.layoutLogoInfo);
            binding.includeLogo.layoutLogoInfo.setVisibility(View.GONE);
            RemaxShareHelper.shareImg(mContext, null, bitmap);
        }, 500);
    }
}
