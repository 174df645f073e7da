/*
 * Draws one recorded workout's route on a map and fills in its summary figures. The map is AMap or
 * Google Maps, chosen once in init from the stored in-China flag. init inflates the matching map
 * stub and asks the presenter for the record. The presenter returns it through OnHistoryData, and
 * the route through showBottomData. The AMap path draws at once. The Google path waits until both
 * the GPS list and the ready map exist, then draws exactly once through a main-thread post.
 * EventBus track events redraw a given point list on the AMap view only. The saved camera updates
 * let the location button return to the route.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusTrack;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryTrackAmapBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHistoryTrackAmapFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryTrackAmapFragmentView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxGradientHelper;
import com.yc.gloryfitpro.utils.sport.RemaxPathSmoothTool;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.strava.RemaxStravaUploadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxHistoryTrackAMapFragment extends RemaxBaseFragment<FragmentSportHistoryTrackAmapBinding, RemaxHistoryTrackAmapFragmentPresenter> implements OnMapReadyCallback, HistoryTrackAmapFragmentView, View.OnClickListener {
    private static final String TAG = "HistoryTrackAMapFragment--";
    private int mPage = 0;
    private TextureMapView mMapView;
    private CameraUpdate cameraUpdate;
    private AMap aMap;

    private String sportDate;
    private com.google.android.gms.maps.CameraUpdate googleCameraUpdate;
    private GoogleMap mGoogleMap;
    /**
     * Read once in init, this flag picks the stub that is inflated, the draw routine that runs and
     * the camera the location button animates; only one of mMapView/aMap or mGoogleMap is ever
     * set.
     */
    private boolean inChina = true;//默认是国内

    private List<GPSDataDao> gpsDataDaos;
    private SportDataDao mSportDataDao;
    /**
     * Counts avatar taps; after eight counted taps every further tap starts the GPS share of the
     * loaded record.
     */
    private int shareGpxIndex = 0;

    public static RemaxHistoryTrackAMapFragment newInstance(int mPage, String sportDate) {
        Bundle args = new Bundle();
        args.putInt("key_sport_type", mPage);
        args.putString("key_sport_date", sportDate);
        RemaxHistoryTrackAMapFragment fragment = new RemaxHistoryTrackAMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RemaxHistoryTrackAmapFragmentPresenter getPresenter() {
        return new RemaxHistoryTrackAmapFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        // Must be read before the stubs below are inflated, since it alone decides which map
        // exists.
        inChina = SPDao.getInstance().getUserInChina();

        //地图初始化
        mPage = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mPage=" + mPage + ",sportDate=" + sportDate +",in="+inChina);
        addClickListener(R.id.ivShowLocation,R.id.ivHead);
        if (inChina) {
            binding.vsAmap.inflate();
            //高德地图初始化
            mMapView = binding.getRoot().findViewById(R.id.mAmap);
            // The AMap view needs its lifecycle forwarded by hand; onCreate here is paired with
            // onDestroy in onDestroyView.
            mMapView.onCreate(savedInstanceState);
            UteLog.i(TAG, "mMapView=" + mMapView);
        } else {
            binding.vsGoogleMap.inflate();

            //其它国家用谷歌地图
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_google_map);
            // A map fragment restored by the child fragment manager is reused; otherwise a new
            // SupportMapFragment is placed into the container.
            if (mapFragment == null) {
                final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                mapFragment = SupportMapFragment.newInstance();
                ft.replace(R.id.fragment_google_map, mapFragment).commit();
            }
            // onMapReady is called later, and may come before or after the presenter's data
            // callback.
            mapFragment.getMapAsync(this);
        }
        // The presenter replies through OnHistoryData and showBottomData with the record for this
        // sport type and start date.
        mPresenter.getSportHistoryData(mPage, sportDate);

        upDateHeadPortrait();

        //用户昵称
        String userName = SPDao.getInstance().getPersonageNicks();
        binding.tvName.setText(userName);
    }

    private void upDateHeadPortrait() {
        String path = SPDao.getInstance().getPersonageHeadPortrait();
        RemaxBitmapUtil.loadUserHeadPortrait(mContext, binding.ivHead, path);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShowLocation:
                //显示当前位置
                if (inChina) {
                    if (cameraUpdate != null) {
                        aMap.animateCamera(cameraUpdate);
                    }
                } else {
                    if (googleCameraUpdate != null) {
                        mGoogleMap.animateCamera(googleCameraUpdate);
                    }
                }
                break;
            case R.id.ivHead:
                // Trace: taps one to eight raise shareGpxIndex from 0 to 8, and from the ninth tap
                // on the else branch shares, as long as a record has loaded.
                if (shareGpxIndex < 8) {
                    shareGpxIndex++;
                } else {
                    if (mSportDataDao != null) {
                        RemaxStravaUploadUtils.getInstance().selectGpsAndShare(mSportDataDao, mContext);
                    }
                }
                break;
        }
    }

    /**
     * Both values are stored first, because the Google path may draw later from onMapReady using
     * these fields.
     */
    @Override
    public void OnHistoryData(SportDataDao mSportDataDao, List<GPSDataDao> gpsDataDaos) {
        UteLog.i(TAG, "OnHistoryData=" + new Gson().toJson(mSportDataDao));
        this.mSportDataDao = mSportDataDao;
        this.gpsDataDaos = gpsDataDaos;
        if (inChina) {
            initAMap(mSportDataDao, gpsDataDaos);
        } else {
            // On the Google path this does nothing until the map is ready; onMapReady then makes
            // the same call.
            runinitGoogleMapRemax();
        }
    }

    @Override
    public void showBottomData(String startTimes, String mCommudistance, String mPaceSuffix, String duration,
                               String mAvgPace, String mMaxPaceTxt, String mMinPaceTxt, String mCalories) {

        //显示底部数据
        binding.txtTime.setText(startTimes);
        binding.itemDuration.setValue(duration);
        binding.itemCalories.setValue(mCalories);

        binding.txtDistance.setText(mCommudistance);//距离
        binding.txtUnit.setText(mPaceSuffix);//km/mi

        binding.itemAvgPace.setValue(mAvgPace);

        String quick = RemaxStringUtil.getInstance().getStringResources(R.string.txt_quick);
        String slow = RemaxStringUtil.getInstance().getStringResources(R.string.txt_slow);
        // With an mMaxPaceTxt of 5'30 and a suffix of km, the label becomes the quick string
        // followed by " 5'30 /km"; the slow label is built the same way.
        String mMaxPaceTxtNew = quick + " " + mMaxPaceTxt + " /" + mPaceSuffix;
        String mMinPaceTxtNew = slow + " " + mMinPaceTxt + " /" + mPaceSuffix;
        binding.tvPaceFast.setText(mMaxPaceTxtNew);//最大配速
        binding.tvPaceSlow.setText(mMinPaceTxtNew);//最小配速
    }

    /**
     * Posts to the main looper so the Google drawing always runs on the UI thread, whichever
     * callback triggered it.
     */
    private final Handler handlerInitMap = new Handler(Looper.getMainLooper());
    /**
     * Set inside the posted task so that, of the two triggers (data arrival and map ready), only
     * the first one that finds both ready draws the route.
     */
    private boolean isInitMap = false;

    /**
     * 高德地图画轨迹
     *
     * @param gpsData
     */
    private void initAMap(SportDataDao mSportDataDao, List<GPSDataDao> gpsData) {


        // The AMap instance is fetched lazily from the view and kept for the location button and
        // for huaGuiJi.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        int myLocationColor = 0;
        // An alpha of 0 makes both the border and the fill of the location circle fully
        // transparent.
        myLocationStyle.strokeColor(Color.argb(myLocationColor, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(myLocationColor, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(false); // 设置连续不断追踪当前位置的可见性
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认聚焦当前位置按钮的显示

        // For page value 2 the step row is hidden from the summary.
        if (mPage == 2) {
            binding.itemStep.setVisibility(View.GONE);
        }

        RemaxGradientHelper gradientHelper = new RemaxGradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();
        PolylineOptions ooPolyline = new PolylineOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        UteLog.i(TAG, "gpsData size=" + gpsData.size());
        List<LatLng> list = new ArrayList<>();
        PolylineOptions mOption = new PolylineOptions();
        for (GPSDataDao gpsData127 : gpsData) {
            double gpsLatitude = gpsData127.getGpsLatitude();
            double gpsLongitude = gpsData127.getGpsLongitude();
            // A point with either coordinate exactly 0.0 is skipped, so a fix such as (0.0, 113.9)
            // never reaches the line, the bounds or the colour list.
            if (gpsLatitude != 0.0 && gpsLongitude != 0.0) {

                LatLng otherCoord = new LatLng(gpsLatitude, gpsLongitude);
                // Raw GPS coordinates are converted into AMap's coordinate system before they are
                // drawn or used in the camera bounds.
                LatLng amapCoord = RemaxSportUtil.otherCoordToAmapCoord(otherCoord);
                LatLng prev = list.isEmpty() ? null : list.get(list.size() - 1);
                if (prev != null && prev.latitude == amapCoord.latitude && prev.longitude == amapCoord.longitude) {
                    continue; // pathOptimize drops a repeated point, so its colour goes too
                }
                list.add(amapCoord);
                builder.include(list.get(list.size() - 1));
                // Each kept point gets a colour from its speed: the helper maps speed to a hue and
                // converts it to full-saturation, full-brightness RGB, giving colorList one entry
                // per point.
                int speed = gpsData127.getSpeed();
                float hby = RemaxGradientHelper.getHbySpeed(speed);
                int[] rgb = RemaxGradientHelper.hsb2rgb(hby, 1f, 1f);
                int finalcolor = Color.rgb(rgb[0], rgb[1], rgb[2]);
                colorList.add(finalcolor);
            }
        }
        RemaxPathSmoothTool mpathSmoothTool = new RemaxPathSmoothTool();
        // The path is smoothed at intensity 3 before drawing; the bounds and colours still come
        // from the unsmoothed points.
        mpathSmoothTool.setIntensity(3);

        //-----------------------轨迹平滑
        List<LatLng> lineList = mpathSmoothTool.pathOptimize(list);
        UteLog.i(TAG, "平滑数据size=" + lineList.size());
        mOption.addAll(lineList);
        mOption.zIndex(11f);
        mOption.useGradient(true);
        // The gradient line pairs colorValues with the smoothed points, which is why colorList has
        // to follow the same point filtering as list.
        mOption.colorValues(colorList);

        // The start and end markers sit on the smoothed line's first and last points, and both are
        // skipped when no valid point survives.
        if (lineList.size() > 0) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(lineList.get(0));
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point));
            aMap.addMarker(markerOption);
        }

        aMap.addPolyline(mOption);

        if (lineList.size() > 0) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(lineList.get(lineList.size() - 1));
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point));
            aMap.addMarker(markerOption);

            LatLngBounds latLngBounds = builder.build();
            // The bounds of all kept points are turned into a camera move with padding of 200 on
            // three sides and 800 on the fourth; it is kept in cameraUpdate so the location button
            // can return here.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, 200, 200, 200, 800);

            aMap.animateCamera(cameraUpdate);
        }

    }

    /**
     * 谷歌地图画轨迹
     */
    private void initGoogleMapRemax(SportDataDao mSportDataDao) {
        // Runs only from the posted task in runinitGoogleMapRemax, so mGoogleMap and gpsDataDaos
        // are both set by now.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认聚焦当前位置按钮的显示


        RemaxGradientHelper gradientHelper = new RemaxGradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();
        com.google.android.gms.maps.model.PolylineOptions ooPolyline = new com.google.android.gms.maps.model.PolylineOptions();
        Random random = new Random();

        com.google.android.gms.maps.model.LatLngBounds.Builder builder = new com.google.android.gms.maps.model.LatLngBounds.Builder();

        List<com.google.android.gms.maps.model.LatLng> list = new ArrayList<>();
        // The Google line is drawn as one fixed colour at width 16, and points are added to it
        // straight from the loop.
        com.google.android.gms.maps.model.PolylineOptions mOption = new com.google.android.gms.maps.model.PolylineOptions().width(16).color(0xFF0ED06D);
        // Unlike the AMap path, coordinates are used as recorded, with no conversion,
        // deduplication or smoothing, and only 0.0 latitude or longitude points are dropped.
        for (GPSDataDao gpsData127 : gpsDataDaos) {
            double gpsLatitude = gpsData127.getGpsLatitude();
            double gpsLongitude = gpsData127.getGpsLongitude();
            if (gpsLatitude != 0.0 && gpsLongitude != 0.0) {
                com.google.android.gms.maps.model.LatLng mLatLng = new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude);
                list.add(mLatLng);
                builder.include(list.get(list.size() - 1));
                int speed = gpsData127.getSpeed();
                float hby = RemaxGradientHelper.getHbySpeed(speed);
                int[] rgb = RemaxGradientHelper.hsb2rgb(hby, 1f, 1f);
                int finalcolor = Color.rgb(rgb[0], rgb[1], rgb[2]);

                colorList.add(finalcolor);
                mOption.add(mLatLng);
            }
        }
        mOption.zIndex(11f);

        if (list.size() > 0) {
            com.google.android.gms.maps.model.LatLng latLng = list.get(0);
            com.google.android.gms.maps.model.MarkerOptions markerOption = new com.google.android.gms.maps.model.MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_start_marker));
            mGoogleMap.addMarker(markerOption);
        }


        mGoogleMap.addPolyline(mOption);

        if (list.size() > 0) {
            com.google.android.gms.maps.model.LatLng latLng = list.get(list.size() - 1);
            com.google.android.gms.maps.model.MarkerOptions markerOption = new com.google.android.gms.maps.model.MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_marker));
            mGoogleMap.addMarker(markerOption);

            int zoomLevel = 19;
            // The camera is centred on the last point at zoom level 19 instead of fitting the
            // whole route; the same update is reused by the location button.
            googleCameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);

            mGoogleMap.animateCamera(googleCameraUpdate);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        UteLog.i(TAG, "onMapReady mGoogleMap=" + this.mGoogleMap + ",googleMap=" + googleMap);

        // Only the first map instance is kept, so a repeated callback cannot start a second
        // drawing.
        if (this.mGoogleMap == null) {
            this.mGoogleMap = googleMap;
            runinitGoogleMapRemax();
        }

    }

    private void runinitGoogleMapRemax() {
        // Returns quietly until both the GPS list and the map exist; whichever of the two arrives
        // last makes the call that goes on to draw.
        if (gpsDataDaos == null || mGoogleMap == null) {
            return;
        }
        handlerInitMap.post(() -> {
            if (isInitMap) {
                return;
            }
            isInitMap = true;
            initGoogleMapRemax(mSportDataDao);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusTrack(EventBusTrack eventBusTrack) {
        UteLog.i(TAG, " onWatchEventBusTrack eventType = " + eventBusTrack.getEventType());
        List<LatLng> data = eventBusTrack.getData();
        huaGuiJi(data);
    }

    /**
     * Draws a list of points from an EventBus track event using the same AMap setup as initAMap.
     * The points are converted to AMap coordinates but not deduplicated or smoothed, and no speed
     * colours are computed. The route is added on top of whatever the map already shows.
     */
    private void huaGuiJi(List<LatLng> list) {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        int myLocationColor = 0;
        int strokeColor = Color.argb(myLocationColor, 0, 0, 0);
        myLocationStyle.strokeColor(strokeColor);// 设置圆形的边框颜色
        int fillColor = Color.argb(myLocationColor, 0, 0, 0);
        myLocationStyle.radiusFillColor(fillColor);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(false); // 设置连续不断追踪当前位置的可见性
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认聚焦当前位置按钮的显示

        if (mPage == 2) {
            binding.itemStep.setVisibility(View.GONE);
        }


        RemaxGradientHelper gradientHelper = new RemaxGradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();
        PolylineOptions ooPolyline = new PolylineOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        UteLog.i(TAG, "gpsData size=" + gpsDataDaos.size());
        List<LatLng> listLatLng = new ArrayList<>();
        PolylineOptions mOption = new PolylineOptions();
        int i = 0;
        // Each point is logged with its index before the 0.0 filter, so the log also lists the
        // points that are dropped.
        for (LatLng gpsData127 : list) {
            UteLog.i(TAG, "每个GPS数据 " + i + " =" + new Gson().toJson(gpsData127));
            i++;
            double gpsLatitude = gpsData127.latitude;
            double gpsLongitude = gpsData127.longitude;
            if (gpsLatitude != 0.0 && gpsLongitude != 0.0) {

                LatLng otherCoord = new LatLng(gpsLatitude, gpsLongitude);
                LatLng amapCoord = RemaxSportUtil.otherCoordToAmapCoord(otherCoord);
                listLatLng.add(amapCoord);
                builder.include(listLatLng.get(listLatLng.size() - 1));
                mOption.add(amapCoord);
            }
        }
        mOption.zIndex(11f);
        mOption.useGradient(true);
        mOption.colorValues(colorList);

        // The start and end markers and the camera move only happen when at least one converted
        // point was kept.
        if (listLatLng.size() > 0) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(listLatLng.get(0));
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point));
            aMap.addMarker(markerOption);
        }

        aMap.addPolyline(mOption);

        if (listLatLng.size() > 0) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(listLatLng.get(listLatLng.size() - 1));
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point));
            aMap.addMarker(markerOption);

            LatLngBounds latLngBounds = builder.build();
            // This overwrites cameraUpdate, so from now on the location button frames this event's
            // track instead of the stored one.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, 200, 200, 200, 800);

            aMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String msg) {

    }


}
