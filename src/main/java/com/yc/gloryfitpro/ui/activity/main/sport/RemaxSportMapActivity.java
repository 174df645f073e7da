/*
 * Runs a phone-tracked workout screen: a map with the drawn route, a one-second timer that builds
 * up a single SportDataDao record, spoken prompts, and two-way sync with a connected band through
 * the presenter. init binds the location service and starts the timer; each tick, while
 * workoutState is neither 2 nor 4, adds a second, recomputes calories and pace, refreshes the
 * display (which also checks whether a voice prompt is due) and sends live data to the band. The
 * service calls onLocationChanged with the distance so far; that adds a per-fix detail record and
 * extends the route line. Band reports arrive as EventBus events; state changes go through
 * mHandler to sportStart, sportPause or sportFinish on the main looper. Finishing from the phone
 * goes long press, then dialog, then saveTrackInfo, then setDeviceOperator(4), and closes the
 * screen 500 ms later.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivitySportAmapBinding;
import com.yc.gloryfitpro.entity.sport.ExerciseFinish;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportMapActivityPresenter;
import com.yc.gloryfitpro.services.sport.RemaxAdmapLocationService;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAndroid10AccessBackgroundDialog;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxLongPressToFinishButton;
import com.yc.gloryfitpro.ui.customview.sport.RemaxOpenGpsDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxPedometerUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxAudioManagerUtil;
import com.yc.gloryfitpro.utils.sport.RemaxRxCountDown;
import com.yc.gloryfitpro.utils.sport.RemaxSimpleExoPlayerListener;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.sport.RemaxVoiceUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The location service calls back through LocateUpdate (onLocationChanged), and the presenter
 * calls back through SportMapActivityView (doBroadcastHR).
 */
public class RemaxSportMapActivity extends RemaxBaseActivity<ActivitySportAmapBinding, RemaxSportMapActivityPresenter>
        implements RemaxAdmapLocationService.LocateUpdate , SportMapActivityView {
    private SPDao mSPUtil;
    private int sportType;
    private MapView mMapView;
    private SportDataDao exerciseData;
    private AMap aMap;
    /**
     * Rebuilt in sportStart, so the line drawn after a resume does not join the last point from
     * before the pause. After each fix it is trimmed to its last two points.
     */
    private PolylineOptions polylineOptions;
    /**
     * True while the unlock panel is shown. Tapping a data item does nothing until a long press on
     * the unlock button clears it.
     */
    private boolean isLockState;
    /**
     * Stops the countdown animation from starting more than once. The global layout listener that
     * starts it fires on every layout pass.
     */
    private boolean isLoadFinish;
    private int targetType;
    /**
     * Whole-kilometre count at the last distance prompt. A prompt is not repeated while the
     * distance stays within the same kilometre.
     */
    private float lastVoiceDistanceValue = 0;
    private RemaxVoiceUtil mVoiceUtil;
    private SimpleExoPlayer player;
    /**
     * Uses the band's operator codes: 1 start, 2 pause, 3 continue, 4 end. It starts at 1, so the
     * timer counts from its first tick. Any value other than 2 or 4 counts as running.
     */
    private int workoutState = 1;
    /**
     * Holds the per-second timer subscription. onDestroy clears it so no tick runs after the map
     * and player are torn down.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Seconds counted by the timer while running. It is the divisor for pace, average speed and
     * the per-record calorie share.
     */
    private int duration;
    /**
     * Set at the end of onDestroy. The timer also checks it before counting.
     */
    private boolean isOnDestroy = false;
    /**
     * Set once finishing begins. After that, locking, item selection and sportStart are ignored
     * until the delayed finish closes the screen.
     */
    private boolean isFinishState;
    /**
     * Whether a goal was chosen. It decides whether a goal is sent to the band and whether the
     * goal progress bar is shown.
     */
    private boolean isfromTarget;
    private RemaxNoTitleDoubleDialog mSportStatusDialog;
    /**
     * Detail records built from location fixes. saveTrackInfo hands them to the presenter and then
     * replaces the list with a fresh one.
     */
    private List<RecordDetailDataDao> mRecordDetailDataList = new ArrayList<>();
    private boolean isDataShowing = true;
    /**
     * Message codes handled by mHandler. Each one moves work from callbacks onto the main looper.
     */
    private final int UPDATE_SPORT_SWITCH_STATUS_MSG = 3;
    private final int SHOW_LONGPRESS_TIP = 4;
    private final int SEND_FINISH_MSG = 5;
    private final int HR_BROADCAST_MSG = 6;
    /**
     * The four training-effect values are kept from the latest band report and sent back unchanged
     * in every setWorkoutRealTimeData call.
     */
    private int fatPercent;
    private int aerobicEffect;
    private int anaerobicEffect;
    private int fatCalorie;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. Every use below
     * checks for null first, so calls made before the bind completes are skipped.
     */
    RemaxAdmapLocationService admapLocationService;
    private static final String TAG = "SportMapActivity--";
    @Override
    public void init() {
        // Clicks on these ids all go to onClick. rlLock also gets its own listener in
        // initLongClickEvent.
        addClickListener(new int[]{R.id.rlSetting, R.id.llLeft, R.id.llCenter, R.id.ivArrow, R.id.itemMainView, R.id.itemMainView2, R.id.itemOne,
                R.id.itemOne2, R.id.itemTwo, R.id.itemThr, R.id.itemFou, R.id.rlLock});
        mMapView = binding.map;
        //获取地图控件引用
        mMapView.onCreate(savedInstanceState);
        initMap();

        mSPUtil = SPDao.getInstance();
        mVoiceUtil = RemaxVoiceUtil.getInstance(mContext);
        // Missing extras fall back to 0 or false. So with no extras this is sport type 0, with no
        // goal and goal type 0 (distance).
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        isfromTarget = getIntent().getBooleanExtra("key_sport_is_from_target", false);
        targetType = getIntent().getIntExtra("key_sport_target_type", 0);
        UteLog.i(TAG, "sportType=" + sportType + ",targetType=" + targetType);
        // The start date set here later serves as the parent id and id base for detail records,
        // and as the base for the end date.
        exerciseData = new SportDataDao();
        //运动开始时间：时分秒
        exerciseData.setStartDate(RemaxCalendarUtil.getCalendarAndTime());
        //日期年月日
        exerciseData.setCalendar(RemaxCalendarUtil.getCalendar());
        //运动类型展示
        exerciseData.setSportsType(sportType);
        // The permission request completes later, through its callback. The timer and service
        // binding below go ahead without waiting for it.
        requestPermissions();
        //通知手环开始运动
        setDeviceOperator(1);
        // Delay before the first timer tick. With a band connected on the JX platform, the
        // countdown overlay is skipped and counting starts after 1 s. Otherwise the 3-2-1 overlay
        // is shown and the first tick comes after 3 s, matching the countdown.
        int  timer = 1 ;
        if (isConnected()&&DevicePlatform.getInstance().isJXPlatform()){
            timer = 1;
        }else {
            binding.rlCount.setVisibility(View.VISIBLE);
            //开始允许进行动画播放
            binding.rlCount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (!isLoadFinish) {
                    animStartShow();
                    isLoadFinish = true;
                }
            });
            timer = 3;  //倒数后开始计数
        }
        //长按
        initLongClickEvent();

        // BIND_AUTO_CREATE creates the service if needed. The connection callback later stores it,
        // registers this activity as listener and starts recording. isServiceBound records whether
        // the bind was accepted, so onDestroy only unbinds then.
        if (admapLocationService==null){
            mRecordDetailDataList = new ArrayList<>();
            Intent intent = new Intent(RemaxSportMapActivity.this, RemaxAdmapLocationService.class);
            isServiceBound = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }

        //每秒刷新数据
        compositeDisposable.add(Flowable.interval(timer, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(along -> {
                    UteLog.i(" 运动界面计时器 workoutState="+workoutState+",isOnDestroy="+isOnDestroy);
                        // While paused (2) or finished (4), duration is frozen. Pace, display,
                        // voice checks and band updates stop with it.
                        if (workoutState != 2 && workoutState != 4 && !isOnDestroy) {
                            //没暂停
                            duration++;
                            exerciseData.setDuration(duration);
                            if (null!=admapLocationService){
                                // Keeps the service's copy of start date, elapsed seconds and
                                // distance current every second.
                                admapLocationService.setExerciseInfo(exerciseData.getStartDate(), duration, exerciseData.getDistance());
                            }
                            // On the RK platform, calories always come from distance. Elsewhere
                            // they come from distance only when no band is connected, because a
                            // connected JX band supplies calories in onWorkoutRealTimeDataReport.
                            if (DevicePlatform.getInstance().isRKPlatform()) {
                                if (exerciseData.getDistance() > 0) {
                                    exerciseData.setCalories(RemaxUtils.roundingToFloat(1, RemaxPedometerUtils.getInstance().calculateCaloriesForMapDistance((int) exerciseData.getDistance(), this.sportType)));
                                }
                            } else {
                                //计算热量
                                if (!isConnected()&&exerciseData.getDistance() > 0) {
                                    exerciseData.setCalories(RemaxUtils.roundingToFloat(1, RemaxPedometerUtils.getInstance().calculateCaloriesForMapDistance((int) exerciseData.getDistance(), this.sportType)));
                                }
                            }
                            if (exerciseData.getDistance() > 0)
                                //配速
                                exerciseData.setPace(exerciseData.getDuration() / (exerciseData.getDistance() / 1000.0f));

                            // Refreshes the labels and progress. It also runs the periodic
                            // voice-prompt check, so that check happens once per counted second.
                            updateShowItem();

                            UteLog.i(" 锻炼信息：" + new Gson().toJson(exerciseData));
                            setWorkoutRealTimeData();
                        }
                }));

    }

    //开始、暂停、继续、结束均要调用，通知手环  type 类比蓝牙操作类型,1开始, 2暂停, 3继续 4结束
    private void setDeviceOperator(int type) {
        // Without a band connection nothing is sent. Pause, continue and finish from the phone
        // then change only local state.
        if (!isConnected()){
            return;
        }
        DeviceOperatorConfig deviceOperatorConfig = new DeviceOperatorConfig();
        deviceOperatorConfig.setOperatorType(type);
        // Sport type is always sent as 1. The chosen sport goes in the workout type.
        deviceOperatorConfig.setSportType(1);
        deviceOperatorConfig.setWorkoutType(sportType);
        // Epoch seconds at the moment of this call, not the workout start, so each operator
        // message carries its own time.
        deviceOperatorConfig.setStartTime((int) (System.currentTimeMillis() / 1000));
        if (isfromTarget) {
            UteLog.i(TAG, "目标 targetType=" + targetType + ",dis=" + mSPUtil.getDistanceTarget() + ",cal="
                    + mSPUtil.getCaloriesTarget() + ",dur=" + mSPUtil.getDurationTarget());
            // Goals are scaled for the band. A distance goal of 5 km is sent as 5000. A calorie
            // goal of 300 is sent as 300000, the same ×1000 used for live calories. A duration
            // goal goes as stored. Any other goal type sends no goal value.
            switch (targetType) {
                case 0:  //距离
                    deviceOperatorConfig.setDistance((int) (mSPUtil.getDistanceTarget()*1000));
                    break;
                case 1:  //时长
                    deviceOperatorConfig.setDuration(mSPUtil.getDurationTarget());
                    break;
                case 2:  //卡路里
                    deviceOperatorConfig.setCalorie(mSPUtil.getCaloriesTarget()*1000);
                    break;
            }
        }
        mPresenter.setDeviceOperator(deviceOperatorConfig);
    }

    @Override
    public RemaxSportMapActivityPresenter getPresenter() {
        return new RemaxSportMapActivityPresenter(new RemaxSportModelImpl(),this);
    }

    //给手环发信息 --- 锻炼实时数据
    private  void setWorkoutRealTimeData(){
        if (!isConnected()){
            return;
        }
        WorkoutRealTimeData workoutRealTimeData = new WorkoutRealTimeData();
        workoutRealTimeData.setWorkoutDuration(duration);
        // Distance is sent ×10, so 1234.5 becomes 12345 after the int cast.
        workoutRealTimeData.setDistance((int) (exerciseData.getDistance() * 10));
        // Current and average pace both get the same seconds-per-kilometre value, with the
        // fraction dropped: 305.7 becomes 305.
        workoutRealTimeData.setPace((int) exerciseData.getPace());
        workoutRealTimeData.setAvgPace((int) exerciseData.getPace());
        // Calories are sent ×1000 and the band's reports are divided by 1000, so 12.3 goes out as
        // 12300.
        workoutRealTimeData.setCalorie((int) (exerciseData.getCalories() * 1000));
        workoutRealTimeData.setSteps(exerciseData.getStep());
        // The average speed from onLocationChanged is sent ×100, so 2.5 becomes 250.
        workoutRealTimeData.setSpeedNew((int)(exerciseData.getVerSpeed()*100));
        // Rise and descent are always sent as zero from the phone.
        workoutRealTimeData.setTotalRise(0);
        workoutRealTimeData.setTotalDescend(0);
        workoutRealTimeData.setAerobicEffect(aerobicEffect);
        workoutRealTimeData.setAnaerobicEffect(anaerobicEffect);
        workoutRealTimeData.setFatPercent(fatPercent);
        workoutRealTimeData.setFatCalorie(fatCalorie);
        mPresenter.setWorkoutRealTimeData(workoutRealTimeData);
    }

    //接收手环发送过来的消息
    @Subscribe
    public void onWorkoutRealTimeDataReport(WorkoutRealTimeDataReport workoutRealTimeDataReport) {
        UteLog.i(TAG,"运动界面接收到的实时数据 = "+new Gson().toJson(workoutRealTimeDataReport));
        //步数
        int step = workoutRealTimeDataReport.getStep();
       //心率
        int heartRate = workoutRealTimeDataReport.getHeartRate();
       //步频
        int cadence = workoutRealTimeDataReport.getCadence();
       //卡路里
        int calorie = workoutRealTimeDataReport.getCalorie()/1000;
      //有氧训练效果
        aerobicEffect = workoutRealTimeDataReport.getAerobicEffect();
      //无氧训练效果
        anaerobicEffect = workoutRealTimeDataReport.getAnaerobicEffect();
      //燃脂百分比
        fatPercent = workoutRealTimeDataReport.getFatPercent();
      //燃脂热量
        fatCalorie = workoutRealTimeDataReport.getFatCalorie();
     //总上升高度
        int totalRise = workoutRealTimeDataReport.getTotalRise();
      //总下降高度
        int totalDescend = workoutRealTimeDataReport.getTotalDescend();
      //步幅
        int stride = workoutRealTimeDataReport.getStride();

        // Steps, heart rate, height gain and loss, and cadence from the band overwrite the record
        // on every report. The next tick displays them and sends them back.
        exerciseData.setStep(step);
        exerciseData.setHeart(heartRate);
        exerciseData.setTotalRiseHeight(totalRise);
        exerciseData.setTotalDropHeight(totalDescend);
        exerciseData.setFrequency(cadence);
        if (DevicePlatform.getInstance().isJXPlatform()) {
            exerciseData.setCalories(calorie);
        }

        // A zero stride leaves the previous stride in place.
        if (stride!=0){
            exerciseData.setStride(stride);
        }


        //判断是否需要提示心率预警
        mPresenter.isBroadcastHr(heartRate);
    }

    //设备主动上报执行状态 --- 告知手机暂停继续结束
    @Subscribe
    public void onDeviceOperatorReport(DeviceOperatorReport deviceOperatorReport) {
        UteLog.i(TAG,"设备主动上报执行状态 = "+new Gson().toJson(deviceOperatorReport));
        int operatorType = deviceOperatorReport.getOperatorType(); //1开始, 2暂停, 3继续 4结束
        // Acts only on a change. workoutState is updated here straight away, so the timer stops or
        // resumes counting on its next tick. The UI change follows through mHandler. Nothing is
        // sent back to the band, because the band started this change.
        if (operatorType!=workoutState){
            //设备操作状态改变
            workoutState = operatorType;
            Message message =new Message();
            message.what = UPDATE_SPORT_SWITCH_STATUS_MSG;
            message.arg1 = workoutState;
            mHandler.sendMessage(message);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mMapView.onResume();
        // Redraws the data items when returning from the item-selection or settings screens, which
        // can change which metric each slot shows.
        updateShowItem();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is swallowed, so the only way out of a workout is the long-press finish
            // flow. Other keys go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initMap() {
        // The map object is fetched once and reused for the rest of the screen's life.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //初始化轨迹线绘制
        polylineOptions = new PolylineOptions().width(16).color(0xFF0ED06D);

        //显示定位点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_location_marker));
        // A fully transparent stroke and fill hide the accuracy circle, so only the custom marker
        // icon shows at the current position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(myLocationStyle);
        //定位的小图标，就是小点，半透明的圈
        aMap.setMyLocationEnabled(true);
        //设置一些amap的属性
        aMap.getUiSettings().setScaleControlsEnabled(false); //不显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false); //不显示缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //不显示定位按钮
        //移动地图 缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        UiSettings settings = aMap.getUiSettings();
        // Raises the map logo by half the screen height in pixels.
        settings.setLogoBottomMargin(dm.heightPixels / 2);
    }

    private void initLongClickEvent() {
        binding.include.customUnLock.setCircleColor(getResources().getColor(R.color.setting_bg_color), getResources().getColor(R.color.white));
        // Finishing the long press on the unlock button restores the operation buttons and clears
        // the lock.
        binding.include.customUnLock.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                binding.include.llOper.setVisibility(View.VISIBLE);
                binding.include.rlUnlock.setVisibility(View.GONE);
                isLockState = false;
            }

            @Override
            public void onLongPressTip(boolean bLongPress) {
                // When the button reports true, a long-press hint toast is shown through mHandler.
                if (bLongPress) {
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });

        binding.include.rlLock.setOnClickListener(v -> {
            // Once finishing has begun, locking is refused so the screen cannot end up locked
            // while it closes.
            if (isFinishState) return;
            binding.include.llOper.setVisibility(View.GONE);
            binding.include.rlUnlock.setVisibility(View.VISIBLE);
            isLockState = true;
        });


        binding.include.longPress.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                // isSaveSportData decides which dialog to show. Type 2 asks to complete and saves
                // on confirm. Type 1 warns the run is too short and, on confirm, ends without
                // saving.
                if (RemaxSportUtil.isSaveSportData(exerciseData, 0)) {
                    showNormalDialogRemax(getString(R.string.complete_this_exercise), 2);
                } else {
                    showNormalDialogRemax(getString(R.string.running_distance_is_too_short), 1);
                }

            }

            @Override
            public void onLongPressTip(boolean bLongPress) {
                if (bLongPress) {
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so work posted from EventBus handlers, the presenter or delayed
     * messages runs where the views can be changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SPORT_SWITCH_STATUS_MSG:
                    int operatorType = msg.arg1;
                    UteLog.i("handler operatorType = "+workoutState);
                    switch (operatorType) {
                        // Start (1) and continue (3) both go through sportStart, so a band-side
                        // start also plays the continue clip.
                        case 1:
                            sportStart();
                            break;
                        case 2:
                            sportPause();
                            break;
                        case 3:
                            sportStart();
                            break;
                        case 4:
                            sportFinish();
                            break;

                    }
                    break;
                case SEND_FINISH_MSG:
                    // Sent 500 ms after finishSportsVoice, giving the end clip time to start
                    // before the activity closes.
                    finish();
                    break;
                case SHOW_LONGPRESS_TIP:
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.long_press), Toast.LENGTH_SHORT).show();
                    break;
                    case HR_BROADCAST_MSG:
                        broadcastHr();
                        break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlSetting: //设置
                startActivity(new Intent(RemaxSportMapActivity.this, RemaxSportSettingActivity.class));
                break;

            // Continue: the local state is resumed first, then the band is told (this does nothing
            // if no band is connected).
            case R.id.llLeft:  //继续
                UteLog.i("点击 继续 isRunningState="+workoutState);
                sportStart();
                //通知手环状态变更为 继续
                setDeviceOperator(3);
                break;

            // Pause: local state first, then the band.
            case R.id.llCenter:  //暂停
                UteLog.i("点击 暂停 isRunningState="+workoutState);
                sportPause();
                //通知手环状态变更为 暂停
                setDeviceOperator(2);
                break;
            case R.id.ivArrow:  //隐藏展示
                hideOrShowData();
                break;
            case R.id.itemMainView:  //展示item选择
                // The large main item uses the main-view selector. Each slot passes its own
                // suffix, from _0 for the main metric to _4 for the fourth.
                doClickItemDataMain(binding.itemMainView, "_0");
                break;
            case R.id.itemMainView2:
                doClickItemData(binding.itemMainView2, "_0");
                break;
            case R.id.itemOne:
                doClickItemData(binding.itemOne, "_1");
                break;
            case R.id.itemOne2:
                doClickItemData(binding.itemOne2, "_1");
                break;
            case R.id.itemTwo:
                doClickItemData(binding.itemTwo, "_2");
                break;
            case R.id.itemThr:
                doClickItemData(binding.itemThr, "_3");
                break;
            case R.id.itemFou:
                doClickItemData(binding.itemFou, "_4");
                break;

            case R.id.rlLock:
                doLock();
                break;
        }
    }

    private void hideOrShowData() {
        // Switches between the full data panel and the collapsed one. The main item hides with it,
        // and the arrow icon flips up or down to show the current state.
        if (isDataShowing) {
            isDataShowing = false;
            binding.layoutHideContent.setVisibility(View.GONE);
            binding.layoutHideData.setVisibility(View.VISIBLE);
            binding.itemMainView.setVisibility(View.GONE);
            binding.ivArrow.setBackground(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_up));
        } else {
            isDataShowing = true;
            binding.layoutHideContent.setVisibility(View.VISIBLE);
            binding.layoutHideData.setVisibility(View.GONE);
            binding.itemMainView.setVisibility(View.VISIBLE);
            binding.ivArrow.setBackground(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_down));
        }

    }

    private void doClickItemDataMain(RemaxItemSelectorMainView view, String type) {
        // Ignored while locked, while finishing, or when tapped again too quickly.
        if (isLockState || isFinishState) return;
        if (RemaxSportUtil.isClickTooFast()) return;

        Intent intent = new Intent(this.getApplicationContext(), RemaxSportItemSelectActivity.class);

        //运动的类型
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", view.getTxtValue().getText().toString());
        //当前主数据项
        intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);

        // The value text is the shared element, named "share", for the transition into the
        // selection screen.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.getTxtValue(), "share").toBundle());
    }

    //点击item --跳到运动选项设置
    private void doClickItemData(RemaxItemSelectorView view, String type) {
        // Same guards as the main-item path: lock, finish and rapid repeat taps.
        if (isLockState || isFinishState) return;
        if (RemaxSportUtil.isClickTooFast()) return;

        Intent intent = new Intent(this.getApplicationContext(), RemaxSportItemSelectActivity.class);

        //运动的类型
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", view.getTxtValue().getText().toString());
        //当前替换item 位置
        if (type.contains("_0")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);
        } else if (type.contains("_1")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFirstShowItem(sportType) + type);
        } else if (type.contains("_2")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getSecondItem(sportType) + type);
        } else if (type.contains("_3")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getThirdItem(sportType) + type);
        } else if (type.contains("_4")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFourthItem(sportType) + type);
        }

        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.getTxtValue(), "share").toBundle());

    }


    private void doLock() {
        // Does the same as the rlLock listener: hides the operation buttons and shows the unlock
        // panel, unless finishing has begun.
        if (isFinishState) return;
        binding.include.llOper.setVisibility(View.GONE);
        binding.include.rlUnlock.setVisibility(View.VISIBLE);
        isLockState = true;
    }

    private void showNormalDialogRemax(String content, final int type) {  //点击结束
        // One dialog is created and reused. A visible one is dismissed before reshowing, so
        // repeated long presses do not stack dialogs. Buttons and text are set on each call.
        if (mSportStatusDialog == null) {
            mSportStatusDialog = new RemaxNoTitleDoubleDialog(RemaxSportMapActivity.this);
        }
        if (mSportStatusDialog.isShowing()) {
            mSportStatusDialog.dismiss();
        }
        mSportStatusDialog.show();
        mSportStatusDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_hao), (dialog, which) -> {
            // Setting 4 first stops the timer from counting during the save and the 500 ms before
            // the screen closes.
            workoutState = 4;  //设置运动状态为已结束
            //结束时保存数据
            if (type == 2) {
                saveTrackInfo();
            }
            //通知手环状态变更为 结束
            if (isConnected()){
                setDeviceOperator(4);
            }
            dialog.dismiss();
            finishSportsVoice();   //播报结束声音
        });
        // Cancel only closes the dialog, and the workout carries on in its current state.
        mSportStatusDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> dialog.dismiss());
        mSportStatusDialog.setComment1(content);
    }

    //结束时的语音操作
    private void finishSportsVoice() {
        // A Chinese-language locale, detected by the language code containing "zh", picks the
        // Chinese clip. Any other language gets the English one. The same choice is used for every
        // single clip below.
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.contains("zh")) {
                playSingleVoice(R.raw.sport_finish);
            } else {
                playSingleVoice(R.raw.sport_finish_en);
            }
        }

        //给结束一些播报点时间
        isFinishState = true;
        mHandler.sendEmptyMessageDelayed(SEND_FINISH_MSG, 500);
    }

    //点击暂停
    private void sportPause() {
        // Hides pause and shows continue and finish. The service pauses recording so it stops
        // collecting track data.
        binding.include.llCenter.setVisibility(View.GONE);
        binding.include.llLeft.setVisibility(View.VISIBLE);
        binding.include.llRight.setVisibility(View.VISIBLE);
        workoutState = 2;
        if (admapLocationService!=null){
            admapLocationService.pauseRecord();
        }

        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.contains("zh")) {
                playSingleVoice(R.raw.sport_pause);
            } else {
                playSingleVoice(R.raw.sport_pause_en);
            }
        }

    }

    //点击开始
    private void sportStart() {
        // Does nothing after finishing has begun, so a late band report cannot restart a closing
        // workout.
        if (isFinishState) return;
        // Closes the finish dialog if it is open, for example when the band resumes while the
        // phone was asking to finish.
        if (mSportStatusDialog!=null){
            mSportStatusDialog.dismiss();
        }
        binding.include.llCenter.setVisibility(View.VISIBLE);
        binding.include.llLeft.setVisibility(View.GONE);
        binding.include.llRight.setVisibility(View.GONE);
        binding.include.rlLock.setVisibility(View.VISIBLE);
        binding.include.rlSetting.setVisibility(View.VISIBLE);
        workoutState = 1;
        // A fresh line keeps the route drawn after a resume separate from the one before the
        // pause. lastLan is not reset, so the first new point must still be at least 2 m from the
        // last point drawn before the pause.
        polylineOptions = new PolylineOptions().width(16).color(0xFF0ED06D);
        if (admapLocationService!=null){
            admapLocationService.continueRecord();
        }
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.contains("zh")) {
                playSingleVoice(R.raw.sport_continue);
            } else {
                playSingleVoice(R.raw.sport_continue_en);
            }
        }

    }

    private void sportFinish() {
        // End reported by the band: the record is saved only if it is long enough. No dialog is
        // shown and nothing is sent back to the band. workoutState was already set to 4 in
        // onDeviceOperatorReport.
        if (RemaxSportUtil.isSaveSportData(exerciseData,0)) {
            saveTrackInfo();
        }
        finishSportsVoice();
    }


    private void saveTrackInfo() {
        // Nothing is saved when the service is not bound.
        if (admapLocationService!=null){
            admapLocationService.saveRecord();

            // Converts the service's fixes from GCJ-02 to WGS coordinates, keyed to the workout's
            // start date.
            List<GPSDataDao> gpsDataDaos =  RemaxSportUtil.convertGCJ2WGSList(admapLocationService.getGpsListData(), exerciseData.getStartDate());
            // End time is the start plus the counted seconds only, so paused time is not included.
            exerciseData.setEndDate(RemaxCalendarUtil.getCalendarTimeSecondAdd(exerciseData.getStartDate(), exerciseData.getDuration()));
            UteLog.i(TAG, "saveTrackInfo=" + new Gson().toJson(exerciseData));
            EventBus.getDefault().post(new ExerciseFinish());
            List<SportDataDao> list = new ArrayList<>();
            list.add(exerciseData);
            // One summary record, its detail records and the converted track are saved together.
            // The detail list is then replaced so a second save cannot resubmit the same records.
            mPresenter.saveSportData(list,mRecordDetailDataList,gpsDataDaos);
            mRecordDetailDataList = new ArrayList<>();
        }
    }

    //更新数据展示
    void updateShowItem() {
        // Each of the five slots keeps a stored metric index per sport type. That index is used
        // both to look up the label and to pick the value.
        int main = mSPUtil.getMainItem(sportType);
        int first = mSPUtil.getFirstShowItem(sportType);
        int second = mSPUtil.getSecondItem(sportType);
        int third = mSPUtil.getThirdItem(sportType);
        int fourth = mSPUtil.getFourthItem(sportType);
        String[] showItemTypes = RemaxStringUtil.getInstance().getStringArray(R.array.showItems);

        // Index 0 of the label array is relabelled as miles when the unit setting is not
        // kilometres.
        if (!mSPUtil.isKmType()) {
            showItemTypes[0] = getString(R.string.length_unit_mile);
        }
        binding.itemMainView.setTextLabel(showItemTypes[main]);
        binding.itemMainView.setValue(RemaxUtils.getItemValue(exerciseData, main));
        // itemMainView2 and itemOne2 mirror the main and first metrics for the collapsed panel, so
        // both panels stay in step.
        binding.itemMainView2.setTextLabel(showItemTypes[main]);
        binding.itemMainView2.setValue(RemaxUtils.getItemValue(exerciseData, main));

        //运动目标数据
        int percent = 100;
        if (isfromTarget) {
            binding.llHaveGoal.setVisibility(View.VISIBLE);
            if (targetType == 0) {
                if (mSPUtil.isKmType()) {
                    binding.txtGoals.setText(mSPUtil.getDistanceTarget() + getString(R.string.length_unit_kilometer));
                } else {
                    //已保存的值是千米
                    String yl = RemaxUtils.formatSimpleData(RemaxUtils.km2yl(mSPUtil.getDistanceTarget()));
                    binding.txtGoals.setText(yl + getString(R.string.length_unit_mile));
                }
                // Distance is in metres and the goal in kilometres. For example, 2500 m against a
                // 5 km goal gives 2500 / 50 = 50 percent.
                percent = (int) (exerciseData.getDistance() / (mSPUtil.getDistanceTarget() * 10f));
                binding.txtFinishProgress.setText(percent + "%");
            } else if (targetType == 2) {
                binding.txtGoals.setText(mSPUtil.getCaloriesTarget() + getString(R.string.length_unit_kcal));
                // For example, 150 burned against a 300 goal gives 15000 / 300 = 50 percent.
                percent = (int) (((exerciseData.getCalories() * 100f) / mSPUtil.getCaloriesTarget()));
                binding.txtFinishProgress.setText(percent + "%");
            } else {
                // Any goal type other than 0 or 2 is treated as duration. For example, 900 s
                // against a 1800 s goal gives 50 percent.
                percent = (int) (100f * exerciseData.getDuration() / mSPUtil.getDurationTarget());
                binding.txtFinishProgress.setText(percent + "%");
                binding.txtGoals.setText(RemaxUtils.secToDetailHMS(mSPUtil.getDurationTarget()));
            }
            // The bar is capped at 100, but the text set above keeps the uncapped value, so going
            // past the goal shows, for example, 120%.
            percent = Math.min(percent, 100);
            binding.targetProgress.setProgress(percent);

            Drawable progressDrawable = mContext.getResources().getDrawable(R.drawable.remax_sport_target_progressbar_color);
            binding.targetProgress.setProgressDrawable(progressDrawable);
        } else {
            binding.llHaveGoal.setVisibility(View.INVISIBLE);
        }

        //1 判断是否需要定时语音播报
        if (mSPUtil.getSportVoicePlayHeartRateSwitch()
                || mSPUtil.getSportVoicePlayPaceSwitch()
                || mSPUtil.getSportVoicePlayDurationSwitch()
                || mSPUtil.getSportVoicePlayDistanceSwitch()) {
            voicePlay(false);
        }

        //2 更新其他数据展示
        binding.itemOne.setTextLabel(showItemTypes[first]);
        binding.itemOne.setValue(RemaxUtils.getItemValue(exerciseData, first));
        binding.itemOne2.setTextLabel(showItemTypes[first]);
        binding.itemOne2.setValue(RemaxUtils.getItemValue(exerciseData, first));
        binding.itemTwo.setTextLabel(showItemTypes[second]);
        binding.itemTwo.setValue(RemaxUtils.getItemValue(exerciseData, second));
        binding.itemThr.setTextLabel(showItemTypes[third]);
        binding.itemThr.setValue(RemaxUtils.getItemValue(exerciseData, third));
        binding.itemFou.setTextLabel(showItemTypes[fourth]);
        binding.itemFou.setValue(RemaxUtils.getItemValue(exerciseData, fourth));

    }

    //开始时的动画，圆形幕布逐渐展开，开始有 3 2 1倒计时
    private void animStartShow() {
        // Item clicks are turned off for the length of the countdown.
        View myView = binding.rlCount;
        setViewClickEnable(false);
        // The reveal centre comes from the x and y extras, defaulting to the top-left corner. It
        // grows to the larger of the overlay's width and height over 500 ms.
        int extra = getIntent().getIntExtra("x", 0);
        int extra1 = getIntent().getIntExtra("y", 0);
        UteLog.i("animStartShow x: " + extra + " y: " + extra1);
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, extra, extra1, 0, Math.max(myView.getWidth(), myView.getHeight()));

        myView.setVisibility(View.VISIBLE);

        if (anim != null) {
            anim.setDuration(500).start();
        }

        // For 3, 2 and 1, the number is shown and, if voice is on, the matching clip plays. Values
        // of zero or below do nothing.
        RemaxRxCountDown.countdown(3)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    System.out.println(integer);
                    if (integer > 0) {
                        binding.txtCountDown.setText("" + integer);
                        if (mSPUtil.getSportVoicePlaySwitch()) {
                            String language = getResources().getConfiguration().locale.getLanguage();
                            if (integer == 3) {
                                if (language.contains("zh")) {
                                    playSingleVoice(R.raw.sport_sound_num3);
                                } else {
                                    playSingleVoice(R.raw.sport_sound_num3_en);
                                }
                            } else if (integer == 2) {
                                if (language.contains("zh")) {
                                    playSingleVoice(R.raw.sport_sound_num2);
                                } else {
                                    playSingleVoice(R.raw.sport_sound_num2_en);
                                }
                            } else if (integer == 1) {
                                if (language.contains("zh")) {
                                    playSingleVoice(R.raw.sport_sound_num1);
                                } else {
                                    playSingleVoice(R.raw.sport_sound_num1_en);
                                }
                            }
                        }
                    } else {
                        integer.intValue();
                    }
                })
                .doOnComplete(() -> {
                    isLoadFinish = true;
                    mHandler.post(() -> animDaojishiHide());
                    setViewClickEnable(true);
                })
                .subscribe();
    }

    private void playSingleVoice(int rawId) {
        // One player is shared by all voice paths and created on first use. stop(true) resets it,
        // so a new clip replaces any that is still playing.
        if (null == player) {
            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
            player.addListener(new RemaxSimpleExoPlayerListener());
        }
        player.stop(true);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));

        ExtractorMediaSource mediaSource = mVoiceUtil.extractorMediaSource(dataSourceFactory,rawId);
        // Even a single clip is wrapped in a concatenating source, the same shape the multi-clip
        // prompts use.
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSource(mediaSource);
        player.prepare(concatenatingMediaSource);
        player.setPlayWhenReady(true);
    }

    //开始倒计时之后，圆幕逐渐消失
    private void animDaojishiHide() {
        final View myView = binding.rlCount;
        // create a clipping circle that will hide the view
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, getIntent().getIntExtra("x", 0),
                getIntent().getIntExtra("y", 0), myView.getWidth(), 0);
        // make the view gone at the end of animation
        anim.addListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                myView.setVisibility(View.GONE);
            }
        });

        if (anim != null) {
            anim.start();
        }
    }
    //倒计时时禁止点击，避免bug
    private void setViewClickEnable(boolean enabled) {
        // Covers the main item, the four data items, settings, pause and lock.
        binding.itemMainView.setClickable(enabled);
        binding.itemOne.setClickable(enabled);
        binding.itemTwo.setClickable(enabled);
        binding.itemThr.setClickable(enabled);
        binding.itemFou.setClickable(enabled);
        binding.include.rlSetting.setClickable(enabled);
        binding.include.llCenter.setClickable(enabled);
        binding.include.rlLock.setClickable(enabled);

    }

    //定位权限
    private void requestPermissions() {
        // Asks for the location permissions including background access. RxPermissions delivers
        // one boolean, true only when every one was granted.
        String[] permissions = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                // On Android 10 and later, the GPS check still runs when only foreground location
                // was granted. Lacking background access adds a dialog explaining it. Before
                // Android 10, only a full grant leads to the GPS check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                    boolean isLocationForegroundPermission = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(RemaxSportMapActivity.this);
                    if (granted || isLocationForegroundPermission){
                        isGpsOpen();
                    }
                    //Android 10 未获得后台定位权限
                    if (!granted) {
                        showAndroid10AccessBackgroundDialog();
                    }

                } else {
                    if (granted){
                        isGpsOpen();
                    }

                }
            }
        });
    }

    //检测GPS是否打开
    private void isGpsOpen() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Prompts only when the GPS provider is off. Type 1 means confirming leads to initGPS.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showOpenGpsDialog(1, RemaxStringUtil.getInstance().getStringResources(R.string.gps_notstart));
        }
    }

    //跳转到GPS设置界面
    private void initGPS() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Checks again, since GPS may have been turned on while the dialog was open. If it is
        // still off, the system location settings open. If it is now on, a type 2 notice is shown,
        // and confirming it only closes it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //打开系统定位设置
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(settingsIntent, 0);
        } else {
            showOpenGpsDialog(2, RemaxStringUtil.getInstance().getStringResources(R.string.gps_open_had));
        }
    }

    //GPS开启Dialog
    private RemaxOpenGpsDialog.Builder openGpsDialogBuilder = null;
    private void showOpenGpsDialog(final int type, String errorDesc) {
        // No dialog is shown while the activity is finishing. Any visible one is dismissed first,
        // so at most one stays open. The message is set after show.
        if (isFinishing()) {
            return;
        }
        if (null != openGpsDialogBuilder && openGpsDialogBuilder.isShowing()) {
            openGpsDialogBuilder.dismissDialog();
        }
        openGpsDialogBuilder = new RemaxOpenGpsDialog.Builder(RemaxSportMapActivity.this);
        openGpsDialogBuilder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //去开启GPS
                if (type == 1) {
                    initGPS();
                }
            }
        });

        openGpsDialogBuilder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        openGpsDialogBuilder.create().show();
        openGpsDialogBuilder.updateMessage(errorDesc);
    }

    private RemaxAndroid10AccessBackgroundDialog.Builder mAndroid10AccessBackgroundDialog = null;
    private void showAndroid10AccessBackgroundDialog() {
        if (isFinishing()) {
            return;
        }
        if (null != mAndroid10AccessBackgroundDialog && mAndroid10AccessBackgroundDialog.isShowing()) {
            mAndroid10AccessBackgroundDialog.dismissDialog();
        }
        mAndroid10AccessBackgroundDialog = new RemaxAndroid10AccessBackgroundDialog.Builder(RemaxSportMapActivity.this);
        // Confirm goes to the app's system details page. Cancel opens the in-app permission
        // settings screen instead.
        mAndroid10AccessBackgroundDialog.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goToSystemPermissionRemax();
            }
        });

        mAndroid10AccessBackgroundDialog.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(RemaxSportMapActivity.this, RemaxPermissionSettingsActivity.class));

            }
        });

        mAndroid10AccessBackgroundDialog.create().show();
    }

    //跳转到应用详情设置页
    private void goToSystemPermissionRemax() {
        Intent intent = new Intent();
        // NEW_TASK is set on the intent. The package: URI points the system details screen at this
        // app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 保存地图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map needs the saved state to restore itself, passed here alongside the activity's
        // own.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cleared before anything else is released, so no later tick touches the
        // released player or destroyed map.
        if (compositeDisposable != null) compositeDisposable.clear();
        mMapView.onDestroy();

        // Unbinds only when the bind was accepted, and clears the flag so a second pass does not
        // unbind twice.
        if (isServiceBound){
            unbindService(mServiceConnection);
            isServiceBound = false;
        }

        //释放播放器
        if (player != null) {
            player.release();
        }

        // Hands back audio focus after the player is released.
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();

        isOnDestroy = true;

    }

    //随着运动时间增长，肯定距离也是增长的
    private void voicePlay(boolean bForced) {
        // bForced skips the master switch and the timing rules. Every call shown here passes
        // false.
        if (!mSPUtil.getSportVoicePlaySwitch() && !bForced) {
            return;
        }
        String language = getResources().getConfiguration().locale.getLanguage();
        // Frequency type 0 means distance-based prompts. Any other value means time-based prompts
        // with an interval in minutes.
        int mVoiceType = mSPUtil.getSportVoicePlayFrequencyType();
        if (language.contains("zh")) {
            if (mVoiceType == 0) {  //公里
                int mVoiceDistance = mSPUtil.getSportVoicePlayDistanceValue();  // 计数时的距离
                // The cast binds before the division, so this is whole kilometres: 5300 m gives 5.
                int currentDistance = (int) exerciseData.getDistance() / 1000;
                // With a 2 km interval this fires at 2, 4 and 6 km. lastVoiceDistanceValue stops
                // it repeating every second while the distance is still within that kilometre.
                if (lastVoiceDistanceValue != currentDistance && currentDistance >= mVoiceDistance && currentDistance % mVoiceDistance == 0 || bForced) {
                    if (null == player) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                        player.addListener(new RemaxSimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                            getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    // The clips are queued in speaking order: intro, distance, time, pace, then
                    // heart rate. Each section is included only if its switch is on.
                    List<MediaSource> mediaSources = new ArrayList<>();
                    lastVoiceDistanceValue = currentDistance;
                    //开场音
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() || (mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction())) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }

                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        int rawId = R.raw.sport_run_for;
                        // Sport type 2 uses the ride clip, types 35 and 9 use the walk clip, and
                        // every other type uses the run clip.
                        if (sportType == 2) {
                            rawId = R.raw.sport_ride_for;
                        } else if (sportType == 35 || sportType == 9) {
                            rawId = R.raw.sport_walk_for;
                        }
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, rawId));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory,
                                RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer));
                    }

                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time));  //共用时
                        // Hours are spoken from 3600 s. For example, 3725 s gives 1 hour, 2
                        // minutes, 5 seconds.
                        if (exerciseData.getDuration() >= 3600) {    //超过1小时了
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() / 3600));  //小时
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() % 3600 / 60));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() % 60));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    //平均配速
                    if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.averagespeed_pace));  //当前平均速度是
                        // Pace in minutes is formatted and split at the dot. The whole part is
                        // spoken as minutes and the fraction is read as hundredths of a minute. If
                        // the text were 5.50, that gives 50 / 100 × 60 = 30 seconds.
                        String formatSimpleData = RemaxUtils.formatSimpleData(exerciseData.getPace() / 60.0f);
                        String[] paceS = formatSimpleData.split("\\.");
                        int minutes = Integer.valueOf(paceS[0]);
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + minutes));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        int s = (int) ((Integer.valueOf(paceS[1]) / 100.0f) * 60 % 60);
                        // A zero clip is added before single-digit seconds, so 5 is spoken as zero
                        // five.
                        if (s < 10) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.num_0));  //0
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + s));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }

                    //心率
                    if (mSPUtil.isSupportHeartFunction() && mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate));  //心率
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getHeart()));
                    }

                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    // Preparing a new source replaces anything still playing on the shared player.
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            } else {
                int mVoiceTime = mSPUtil.getSportVoicePlayDurationValue(); //播报间隔（分钟）
                // The timer adds exactly one second per tick, so duration % 60 == 0 holds once per
                // minute. With a 5-minute interval, prompts fire at 300 s, 600 s and so on.
                if ((exerciseData.getDuration() % 60 == 0 && exerciseData.getDuration() / 60 >= mVoiceTime && (exerciseData.getDuration() / 60) % mVoiceTime == 0 || bForced)) {  //分钟为单位
                    if (null == player) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                        player.addListener(new RemaxSimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    //开场音
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()
                            || mSPUtil.getSportVoicePlayDurationSwitch()
                            || mSPUtil.getSportVoicePlayPaceSwitch()
                            || (mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction())) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }

                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        int rawId = R.raw.sport_run_for;
                        if (sportType == 2) {
                            rawId = R.raw.sport_ride_for;
                        } else if (sportType == 35 || sportType == 9) {
                            rawId = R.raw.sport_walk_for;
                        }
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, rawId));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer));
                    }

                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time));  //共用时
                        if (exerciseData.getDuration() >= 3600) {    //超过1小时了
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() / 3600));  //小时
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() % 3600 / 60));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getDuration() % 60));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }
                    //平均配速
                    if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.averagespeed_pace));  //当前平均速度是
                        String formatSimpleData = RemaxUtils.formatSimpleData(exerciseData.getPace() / 60.0f);
                        String[] paceS = formatSimpleData.split("\\.");
                        int minutes = Integer.valueOf(paceS[0]);
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + minutes));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute));
                        int s = (int) ((Integer.valueOf(paceS[1]) / 100.0f) * 60 % 60);
                        if (s < 10) {
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.num_0));  //0
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + s));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second));
                    }

                    //心率
                    if (mSPUtil.isSupportHeartFunction() && mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate));  //心率
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSource(dataSourceFactory, "" + exerciseData.getHeart()));
                    }

                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            }

        } else {  // 英文版
            if (mVoiceType == 0) {  //公里
                int mVoiceDistance = mSPUtil.getSportVoicePlayDistanceValue();  // 计数时的距离
                int currentDistance = (int) exerciseData.getDistance() / 1000;
                if (lastVoiceDistanceValue != currentDistance && (currentDistance >= mVoiceDistance && currentDistance % mVoiceDistance == 0) || bForced) {
                    if (null == player) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                        player.addListener(new RemaxSimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                            getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    // The English intro condition leaves out the pace switch, and the English
                    // prompts have no pace section.
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || (mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction())) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    lastVoiceDistanceValue = currentDistance;
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        // The English distance prompt uses the walk clip for every sport type, and
                        // numbers are spoken through the English digit clips.
                        int rawId = R.raw.sport_walk_for_en;
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, rawId));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer_en));
                    }

                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time_en));  //共用时
                        if (exerciseData.getDuration() >= 3600) {    //超过1小时了
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() / 3600));  //小时
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour_en));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() % 3600 / 60));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() % 60));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second_en));
                    }
                    //心率
                    if (mSPUtil.isSupportHeartFunction() && mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_en));  //心率
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getHeart()));
                    }
                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            } else {
                int mVoiceTime = mSPUtil.getSportVoicePlayDurationValue(); //播报间隔（分钟）
                // Same minute-boundary rule as the Chinese time-based prompts.
                if (exerciseData.getDuration() % 60 == 0 && exerciseData.getDuration() / 60 >= mVoiceTime && (exerciseData.getDuration() / 60) % mVoiceTime == 0 || bForced) {  //分钟为单位
                    if (null == player) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                        player.addListener(new RemaxSimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSources = new ArrayList<>();
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || (mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction())) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
                    }
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        int rawId = R.raw.sport_walk_for_en;
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, rawId));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f)));
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.kilometer_en));
                    }

                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.spend_time_en));  //共用时
                        if (exerciseData.getDuration() >= 3600) {    //超过1小时了
                            mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() / 3600));  //小时
                            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.hour_en));
                        }
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() % 3600 / 60));  //分钟
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.minute_en));
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getDuration() % 60));  //秒
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.second_en));
                    }

                    //心率
                    if (mSPUtil.isSupportHeartFunction() && mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_en));  //心率
                        mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(dataSourceFactory, "" + exerciseData.getHeart()));
                    }

                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    concatenatingMediaSource.addMediaSources(mediaSources);
                    player.prepare(concatenatingMediaSource);
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapGpsLocation,GPSData currentGCj02Position  ,float distanceWithSave) {
        UteLog.i(TAG, " onLocationChanged distance = "+distanceWithSave+" ,gpsData: "+new Gson().toJson(currentGCj02Position)+" ");

        // The distance from the service replaces the stored one. The next timer tick derives pace
        // and, where applicable, calories from it.
        exerciseData.setDistance(distanceWithSave);

        setSignalStrength(aMapGpsLocation.getSatellites());

        // Fixes with zero distance only update distance and signal. They produce no speed, detail
        // record or drawn line.
        if (distanceWithSave!=0){
            //平均速度
            exerciseData.setVerSpeed((distanceWithSave * 10) / duration);
            exerciseData.setRealSpeed(currentGCj02Position.getSpeed());  //瞬时速度
            // maxSpeed keeps the highest fix speed seen across all fixes, and the record's maximum
            // is set from it.
            if (maxSpeed < currentGCj02Position.getSpeed()) {
                maxSpeed = currentGCj02Position.getSpeed();
            }
            exerciseData.setMaxSpeed(maxSpeed);
            // Altitude is stored ×10 on the summary record. The detail record below keeps the raw
            // value.
            exerciseData.setAltitude(currentGCj02Position.getAltitude()*10);

            //保存分段数据

            int pace = currentGCj02Position.getSpeed();
            final RecordDetailDataDao recordDetailDataDao = new RecordDetailDataDao();
            // The id joins the start date with a running index, which gives each detail record of
            // this workout a different id.
            recordDetailDataDao.setId(exerciseData.getStartDate() + index);
            index++;
            recordDetailDataDao.setParentId(Long.valueOf(exerciseData.getStartDate()));
            recordDetailDataDao.setTime(currentGCj02Position.getStartTime());
            // Each detail record gets five seconds' share of the calories at the average rate. For
            // example, 300 over 600 s gives 2.5, stored as 2.
            recordDetailDataDao.setCalorie((int) (5 * exerciseData.getCalories() / duration));
            recordDetailDataDao.setSpeed(pace);
            recordDetailDataDao.setPace(RemaxSportUtil.speed2Pace(pace));
            recordDetailDataDao.setHeartRate(exerciseData.getHeart());

            //海拔
            recordDetailDataDao.setElevation(currentGCj02Position.getAltitude());

            recordDetailDataDao.setStepFrequency(exerciseData.getFrequency());

            UteLog.i(TAG, "保存分段数据 = " + new Gson().toJson(recordDetailDataDao));
            // The detail record is added before the distance check below, so it is kept even when
            // the line is not extended.
            mRecordDetailDataList.add(recordDetailDataDao);
            LatLng lan = new LatLng(aMapGpsLocation.getLatitude(), aMapGpsLocation.getLongitude());
            UteLog.i(" lastLan："+lastLan);
            if (null!=lastLan){
                double td = RemaxSportUtil.getMetreDistances(lastLan, lan);
                UteLog.i(" td ="+td);
                // Fixes less than 2 m from the last drawn point are not drawn, and the rest of
                // this method is skipped.
                if (td<2)return;
            }
            polylineOptions.add(lan);
            // Each fix adds a new polyline overlay to the map. Points P1 and P2 are drawn; adding
            // P3 draws P1 to P3 and trims to P2 and P3. So each overlay overlaps the one before
            // it, and together they form the full route.
            aMap.addPolyline(polylineOptions);

            if (polylineOptions.getPoints().size() > 2) {  //轨迹只保留最近两个点
                polylineOptions.getPoints().remove(0);
            }
            if (lastLan != null && lan.latitude == lastLan.latitude && lan.longitude == lastLan.longitude) {
                UteLog.i(" 不画线：");
            } else {
                UteLog.i(" 开始画线：");
                lastLan = lan;
            }
        }


    }

    /**
     * The last point added to the line, used for the 2 m spacing check.
     */
    LatLng lastLan = null;
    float maxSpeed = 0;
    private int index = 0;
    void setSignalStrength(int satellites) {
        UteLog.i(" 卫星信号强度： "+satellites);
        // Satellite count maps to four icons: under 1 gives level 0, 1 to 4 gives level 1, 5 to 7
        // gives level 2, and 8 or more gives level 3. Each uses 5 dp of padding.
        if (satellites < 1) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_0), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else if (satellites <= 4) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_1), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else if (satellites <= 7) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_2), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_3), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        }
    }

    @Override
    public void doBroadcastHR() {
        // The presenter may call this from any thread, so the warning is posted to mHandler.
        mHandler.sendEmptyMessage(HR_BROADCAST_MSG);
    }

    private void broadcastHr() {
        // Clears the player listener's end flag before this warning starts playing.
        RemaxSimpleExoPlayerListener.isPlayerEnd = false;
        mVoiceUtil = RemaxVoiceUtil.getInstance(mContext);
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        if (null == player) {
            player = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultTrackSelector());
            player.addListener(new RemaxSimpleExoPlayerListener());
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                mContext, Util.getUserAgent(mContext, "UcyPro"));
        List<MediaSource> mediaSources = new ArrayList<>();
        if (language.contains("zh")) {  //CN
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));  //开场音
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_too_fast));
        }else {
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));  //开场音
            mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.heartrate_too_fast_en));
        }
        UteLog.i("正在播报心率预警");
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSources(mediaSources);
        // Preparing a new source replaces any prompt still playing. Repeat is turned off so the
        // warning plays once.
        player.prepare(concatenatingMediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);

    }

    private boolean isServiceBound = false;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UteLog.i(" onServiceConnected....");
            admapLocationService = ((RemaxAdmapLocationService.LocaticeServiceBinder) service).getService();
            admapLocationService.setLocateUpdateListen(RemaxSportMapActivity.this);
            admapLocationService.startRecord();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the null checks elsewhere skip every service call until
            // a reconnect.
            admapLocationService = null;
            UteLog.i(TAG, " onServiceDisconnected....");
        }
    };

}
