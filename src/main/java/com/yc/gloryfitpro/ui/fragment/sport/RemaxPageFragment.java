/*
 * Shows one sport type's home page: a background image, the latest heart rate, an accumulated
 * value for that sport, the device connection state, and entry points to history, target, settings
 * and the start of a workout. init reads the sport index from the arguments, and every later step
 * keys off it. The presenter is asked for data on resume and after each workout-sync event, and it
 * answers through onLatestSportData. Live heart rate arrives through a listener registered in init
 * and removed in onDestroy, while the connection LiveData switches between the heart row and the
 * no-device panel. Starting a workout runs through the location-permission checks, then
 * startSport; when a device is connected, the launch waits for the presenter's
 * getDeviceOperatorState to answer in onDeviceOperatorState before realStartSport opens the
 * workout activity.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.databinding.FragmentSportPageViewBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxPageFragmentPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHeartAlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHistoryActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportGoogleMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportNoMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportTargetSetActivity;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAndroid10AccessBackgroundDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.PageFragmentView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxPageFragment extends RemaxBaseFragment<FragmentSportPageViewBinding, RemaxPageFragmentPresenter>
        implements PageFragmentView, View.OnClickListener {
    /**
     * Bundle key written by newInstance and read back in init.
     */
    public static final String ARGS_PAGE = "args_page";
    private static final String TAG = "PageFragment--";
    /**
     * Sport type index for this page; it stays 0 until init reads the arguments. It goes to the
     * presenter, picks the background and label, and is passed on as the "key_sport_type" extra.
     */
    private int mPage = 0;
    /**
     * Background images indexed by mPage; the 26 entries cover indexes 0 through 25, and init
     * redirects GPS sports, page 35 and indexes above 25 before indexing.
     */
    final int[] drawables = {
            R.drawable.home_other,//other
            R.drawable.home_gps,//running
            R.drawable.home_gps,//hike
            R.drawable.home_tiaosheng,//rope
            R.drawable.home_youyong,//pool
            R.drawable.home_yumaoqiu,//badminton
            R.drawable.home_pingpang,//pingpang
            R.drawable.home_wangqiu,//tennis
            R.drawable.home_dengshan,//climb
            R.drawable.home_gps,//cycling
            R.drawable.home_lanqiu,//basketball
            R.drawable.home_zuqiu,//football
            R.drawable.home_bangqiu,//baseball
            R.drawable.home_paiqiu,//volleyball
            R.drawable.home_banqiu,//hb
            R.drawable.home_ganlanqiu,//rugby
            R.drawable.home_qugunqiu,//golf
            R.drawable.home_tiaowu,//dance
            R.drawable.home_donggandanche,//bike
            R.drawable.home_yujia,//yoga
            R.drawable.home_yangwo,//sitUps
            R.drawable.home_shinei,//indoorRun
            R.drawable.home_ticao,//gym
            R.drawable.home_huachuan,//boating
            R.drawable.home_kaihetiao,//HIIT
            R.drawable.home_free_training};//Free training

    /**
     * Build pages through this factory, because init calls getArguments().getInt, which throws a
     * NullPointerException when no arguments were set.
     */
    public static RemaxPageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        RemaxPageFragment fragment = new RemaxPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Each call builds a new presenter around the sport model, with this fragment as the view that
     * receives its callbacks.
     */
    @Override
    public RemaxPageFragmentPresenter getPresenter() {
        return new RemaxPageFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    /**
     * Public way for other code to reload this page; it makes the same presenter request as the
     * private getSportData.
     */
    public void getSortData(){
        mPresenter.getSportData(mPage);
    }

    /**
     * Requests the latest data on every resume, so the value shown is refreshed after returning
     * from another screen; the answer comes back through onLatestSportData.
     */
    @Override
    public void onResume() {
        super.onResume();
        UteLog.d(TAG, "onResume mPage=" + mPage);
        mPresenter.getSportData(mPage);
    }

    @Override
    public void init() {
        // Must run first: the click routing, title, background and presenter requests all read
        // mPage.
        mPage = getArguments().getInt(ARGS_PAGE);
        UteLog.d(TAG, "mPage=" + mPage);
        binding.llCenterValue.setOnClickListener(this);
        // Observes the connection state before the first data is shown, so the heart row and the
        // no-device panel start out consistent.
        initObserveBleConnectState();
        updateLatestDataTitle();

        //实时心率数据回调
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        // llCenterValue also received a direct listener above; both point at this fragment's
        // onClick.
        addClickListener(new int[]{R.id.txtGo, R.id.ivTarget, R.id.ivSettings, R.id.llNoDev, R.id.llCenterValue});

        int resId;
        // Example: a GPS sport or page 35 gets drawables[1]; page 30 is above 25 and falls back to
        // drawables[0]; page 5 uses drawables[5].
        if (mPage == 35 || RemaxSportUtil.isGpsSport2(mPage)) {
            resId = drawables[1];
        } else {
            if (mPage > 25) {
                resId = drawables[0];
            } else {
                resId = drawables[mPage];
            }
        }
        binding.ivBg.setBackgroundResource(resId);

        // Passing null makes showHeartRate fall back to the newest stored reading instead of
        // waiting for a live value.
        showHeartRate(null);
    }

    /**
     * 显示心跳
     */
    private void showHeartRate(HeartRateInfo heartRateInfo) {
        if (heartRateInfo != null) {
            if (heartRateInfo.getHeartRate() > 0) {
                binding.txtHeart.setText(String.valueOf(heartRateInfo.getHeartRate()));
            } else {
                binding.txtHeart.setText("--");
            }
        } else {
            // Builds the date key with getCalendar(0); queryRateInfoByCal returns rows for that
            // key, and the last element of the list is the one displayed.
            String formartCal = RemaxCalendarUtil.getCalendar(0);
            //查询心跳
            List<HeartRateInfoDao> list = GreenDaoHelper.getInstance().queryRateInfoByCal(formartCal, 1);
            // With an empty result txtHeart keeps whatever text it already had, so the layout's
            // default stays visible.
            if (list.size() > 0) {
                HeartRateInfoDao heartRateInfoDao = list.get(list.size() - 1);
                if (heartRateInfoDao.getRate() > 0) {
                    binding.txtHeart.setText(String.valueOf(heartRateInfoDao.getRate()));
                } else {
                    binding.txtHeart.setText("--");
                }
            }
        }
    }


    /**
     * Kept across calls so showAndroid10AccessBackgroundDialog can dismiss an open dialog before
     * building a new one, which avoids stacked dialogs.
     */
    private RemaxAndroid10AccessBackgroundDialog.Builder mAndroid10AccessBackgroundDialog = null;

    private void initObserveBleConnectState() {
        // Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed;
        // LiveData also delivers the current value when observation becomes active.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e(TAG, "PageFragment 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId());
                updateConnectState(state);
            }
        });
    }

    /**
     * Errors reported by the presenter are ignored on this page.
     */
    @Override
    public void showError(String error) {

    }


    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    public void showLoading() {
        RemaxShowAlphaDialog.startProgressDialog("", mContext);
    }

    @Override
    public void onLatestSportData(String totalDataShow) {
        UteLog.i(TAG, "回调的数据 =" + totalDataShow);
        updateLatestData(totalDataShow);
    }

    @Override
    public void onLatestSportData(String time, String calory, String heartRate, String step, String distanceKM) {

    }

    @Override
    public void onDeviceOperatorState(boolean isWorkoutStart) {
        UteLog.i("查询结果 isWorkoutStart=" + isWorkoutStart);
        dismissLoadingRemax();
        if (isWorkoutStart) {
            RemaxToastUtils.show(mContext, R.string.workout_ing, Toast.LENGTH_SHORT);
        } else {
            realStartSport();
        }
    }

    /**
     * 开始运动
     */
    private void startSport() {
        if (isConnected()) {
            showLoading();
            mPresenter.getDeviceOperatorState();
        } else {
           realStartSport();
        }
    }

    private void realStartSport() {
        // Exceptions from building or starting the intent, such as startActivity on a fragment
        // that is no longer attached, are logged and the tap does nothing.
        try {
            Intent intent;
            if (RemaxSportUtil.isGpsSport2(mPage)) {//是地图运动
                //判断使用哪个地图（国内或国外）
                if (SPDao.getInstance().getUserInChina()) {//使用国内地图
                    intent = new Intent(MyApplication.getContext(), RemaxSportMapActivity.class);
                } else {//使用国外谷歌地图
                    intent = new Intent(MyApplication.getContext(), RemaxSportGoogleMapActivity.class);
                }
            } else {//不是地图运动
                intent = new Intent(MyApplication.getContext(), RemaxSportNoMapActivity.class);
            }
            intent.putExtra("key_sport_type", mPage);
            startActivity(intent);
        } catch (Exception e) {
            UteLog.e(TAG, "e=" + e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The no-device panel is clickable only in the unbound state set by
            // updateConnectState, so this tab switch runs from there.
            case R.id.llNoDev:
                showDeviceFragment();
                break;
            case R.id.llCenterValue: {
                Intent intent = new Intent(getContext(), RemaxHistoryActivity.class);
                intent.putExtra("key_sport_type", mPage);
                startActivity(intent);
            }
            break;
            case R.id.txtGo:
                // GPS sports need foreground location; on API 30 and above background location is
                // checked as well, and its absence shows the explanation dialog instead of
                // starting. GPS sports do not require a connected device here.
                if (RemaxSportUtil.isGpsSport2(mPage)) {//是地图运动
                    //首先校验定位权限
                    if (RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) { //有前台定位权限
                        if (Build.VERSION.SDK_INT >= 30){//api30以上。安卓11或以上
                            //在进行后台权限检查
                            boolean grantedBackground = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationBackground(getActivity());
                            UteLog.i(TAG, "grantedBackground = " + grantedBackground);
                            if (!grantedBackground) {//无后台定位权限
                                showAndroid10AccessBackgroundDialog();
                            } else {//有后台定位权限，可以启动地图运动
                                startSport();
                            }
                        }else {
                            startSport();
                        }
                    } else {//无定位权限
                        // Type 56 makes showNormalDialog request location permission on confirm
                        // and open the permission settings screen on cancel.
                        showNormalDialog(RemaxStringUtil.getInstance().getStringResources(R.string.permission_location_for_map), 56);
                    }
                } else {//不是地图运动
                    // Sports without a map cannot start unless a device is connected; otherwise
                    // only a toast is shown.
                    if (isConnected()) {
                        startSport();
                    } else {
                        RemaxToastUtils.show(getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.please_connect_device), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.ivTarget: {
                Intent intent = new Intent(getContext(), RemaxSportTargetSetActivity.class);
                intent.putExtra("key_sport_type", mPage);
                startActivity(intent);
            }
            break;
            case R.id.ivSettings:
                // GPS sports open the sport settings screen and all others open the heart alarm
                // screen.
                if (RemaxSportUtil.isGpsSport2(mPage)) {
                    startActivity(new Intent(getContext(), RemaxSportSettingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), RemaxHeartAlarmActivity.class));
                }
                break;
        }
    }

    private void updateLatestData(String totalDataShow) {
        binding.txtLatestValue.setText(totalDataShow);
    }

    /**
     * Picks the label for the accumulated value: GPS sports show distance in kilometres or miles
     * following isKmType, jump rope shows a count, swimming shows the cumulative_plan_arm text,
     * and all others show consumption in kcal. Only the GPS branch passes false to
     * updateTextColor, which shows the target layout.
     */
    private void updateLatestDataTitle() {
        RemaxStringUtil.getInstance().getStringResources(R.string.accumulated_distance);
        String lastString;
        if (RemaxSportUtil.isGpsSport2(mPage)) {//地图运动
            if (SPDao.getInstance().isKmType()) {
                lastString = RemaxStringUtil.getInstance().getStringResources(R.string.accumulated_distance) + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer) + ")";
            } else {
                lastString = RemaxStringUtil.getInstance().getStringResources(R.string.accumulated_distance) + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile) + ")";
            }
            updateTextColor(false);
        } else {//非地图运动
            if (RemaxSportUtil.isJumpRopeSport(mPage)) {
                lastString = RemaxStringUtil.getInstance().getStringResources(R.string.cumulative_number_of_times);
                updateTextColor(true);
            } else {
                if (RemaxSportUtil.isSwimSport(mPage)) {
                    lastString = RemaxStringUtil.getInstance().getStringResources(R.string.cumulative_plan_arm);
                    updateTextColor(true);
                } else {
                    lastString = RemaxStringUtil.getInstance().getStringResources(R.string.cumulative_consumption) + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal) + ")";
                    updateTextColor(true);
                }
            }
        }
        binding.txtLatestLabel.setText(lastString);
    }

    /**
     * Two-button dialog whose confirm action depends on type: 53 starts the workout, and 56
     * requests location permission and then starts when granted. Cancel with type 56 opens the
     * permission settings screen, and any other type only closes the dialog.
     */
    private void showNormalDialog(String disclaimerString, final int type) {
        RemaxNoTitleDoubleDialog noTitleDoubleDialog = new RemaxNoTitleDoubleDialog(getActivity());
        noTitleDoubleDialog.show();
        noTitleDoubleDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 53:
                        startSport();
                        break;
                    case 56:
                        if (getActivity() != null) {

                            // On API 30 and above foreground location is requested alone, and
                            // background access is then checked separately; below 30 the
                            // background permission set is requested in one request.
                            if (Build.VERSION.SDK_INT >= 30){//api30以上。安卓11或以上
                                //申请权限的时候，先申请前台定位
                                String[] permissionForegroundLocations = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
                                RemaxPermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), permissionForegroundLocations, new RemaxPermissoinUploadUtil.PermissionCallback() {
                                    @Override
                                    public void OnPermissionCallback(boolean isSuccess) {
                                        // A refused foreground request does nothing further; the
                                        // user must tap Go again.
                                        if (isSuccess) {
                                            UteLog.d(TAG, "先申请前台定位 =" + isSuccess);
                                            //再开始检测是否有后台定位权限了
                                            if (Build.VERSION.SDK_INT >= 30){//api30以上。安卓11或以上
                                                boolean grantedBackground = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationBackground(getActivity());
                                                UteLog.i(TAG, "grantedBackground = " + grantedBackground);
                                                if (!grantedBackground) {//无后台定位权限
                                                    showAndroid10AccessBackgroundDialog();
                                                } else {//有后台定位权限，可以启动地图运动
                                                    startSport();
                                                }
                                            }else {
                                                startSport();
                                            }
                                        }
                                    }
                                });
                            }else {
                                String[] permissionBackgroundLocations = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
                                RemaxPermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), permissionBackgroundLocations, new RemaxPermissoinUploadUtil.PermissionCallback() {
                                    @Override
                                    public void OnPermissionCallback(boolean isSuccess) {
                                        //如果不成功，还是需要申请前台定位权限的处理
                                        boolean isGranteLocationForeground = false;
                                        // The foreground check only runs when the request failed,
                                        // so a foreground-only grant still lets the map workout
                                        // start.
                                        if (!isSuccess) {//不成功
                                            isGranteLocationForeground = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity());
                                        }
                                        if (isSuccess || isGranteLocationForeground) {//成功或者有前台定位权限，就开始进行地图运动
                                            startSport();
                                        }

                                    }
                                });
                            }
                        }
                        break;
                }
                // Runs as soon as a request has been sent, without waiting for the permission
                // callback.
                dialog.dismiss();
            }
        });

        noTitleDoubleDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 56) {
                    startActivity(new Intent(getActivity(), RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        noTitleDoubleDialog.setComment1(disclaimerString);
        // For the permission case the buttons and message are replaced with the
        // permission-specific texts.
        if (type == 56) {
            noTitleDoubleDialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), disclaimerString);
        }

    }

    /**
     * 改变颜色
     */
    public void updateTextColor(boolean isNoMapSport) {
        binding.layoutTargetSet.setVisibility(View.INVISIBLE);
        binding.txtLatestLabel.setTextColor(getResources().getColor(R.color.fontColor));
        binding.txtLatestValue.setTextColor(getResources().getColor(R.color.fontColor));
        if (!isNoMapSport) {
            binding.layoutTargetSet.setVisibility(View.VISIBLE);
            binding.txtLatestLabel.setTextColor(getResources().getColor(R.color.fontColor));
            binding.txtLatestValue.setTextColor(getResources().getColor(R.color.fontColor));
        }
    }

    /**
     * 监听蓝牙状态改变
     *
     * @param state
     */
    private void updateConnectState(int state) {
        // Connection state only matters while the stored bind status is 1. States 1 and 2 show the
        // heart row, while 0 and 3 show the panel with different messages and make it unclickable.
        // Any other state leaves the views unchanged.
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {//绑定设备状态
            switch (state) {
                case 1:
                case 2:
                    binding.llHeart.setVisibility(View.VISIBLE);
                    binding.llNoDev.setVisibility(View.GONE);
                    break;
                case 0:
                    binding.llHeart.setVisibility(View.GONE);
                    binding.llNoDev.setVisibility(View.VISIBLE);
                    binding.tvUnlinkDevStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                    binding.ivAddDevice.setVisibility(View.GONE);
                    binding.llNoDev.setClickable(false);
                    break;
                case 3:
                    binding.llHeart.setVisibility(View.GONE);
                    binding.llNoDev.setVisibility(View.VISIBLE);
                    binding.tvUnlinkDevStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bluetooth_not_open));
                    binding.ivAddDevice.setVisibility(View.GONE);
                    binding.llNoDev.setClickable(false);
                    break;
            }
        } else {//非绑定设备状态
            // With no bound device the panel offers to add one and becomes clickable, which
            // onClick routes to showDeviceFragment.
            binding.llHeart.setVisibility(View.GONE);
            binding.llNoDev.setVisibility(View.VISIBLE);
            binding.tvUnlinkDevStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.add_device));
            binding.ivAddDevice.setVisibility(View.VISIBLE);
            binding.llNoDev.setClickable(true);
        }
    }


    private void showDeviceFragment() {
        // Only works when hosted by RemaxMainActivity, where it selects tab 2; in any other
        // activity the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof RemaxMainActivity) {
            RemaxMainActivity mainActivity = (RemaxMainActivity) activity;
            mainActivity.setTabSelectionFragment(2);
        }
    }

    /**
     * Delivered on the main thread; only event type 1 triggers a reload, and other types are just
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout eventBusWorkout) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + eventBusWorkout.getEventType());
        if (eventBusWorkout.getEventType() == 1) {
            UteLog.e(TAG, "同步完成，通过P层查询数据库 mPage=" + mPage);
            getSportData();
        }
    }

    private void getSportData() {
        mPresenter.getSportData(mPage);
    }


    /**
     * Only event type 1 rebuilds the label, and non-GPS pages keep their label untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDistanceUnit(EventBusDistanceUnit eventBusDistanceUnit) {
        if (eventBusDistanceUnit.getEventType() == 1) {
            updateDistanceUnit();
        }
    }

    /**
     * Rebuilds the same distance label as the GPS branch of updateLatestDataTitle but leaves the
     * target layout and colours as they are.
     */
    private void updateDistanceUnit(){
        String str;
        if (SPDao.getInstance().isKmType()) {
            str = RemaxStringUtil.getInstance().getStringResources(R.string.accumulated_distance) + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer) + ")";

        } else {
            str = RemaxStringUtil.getInstance().getStringResources(R.string.accumulated_distance) + "(" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile) + ")";

        }
        if (RemaxSportUtil.isGpsSport2(mPage)) {
            binding.txtLatestLabel.setText(str);
        }
    }

    /**
     * 安卓10以上需要弹出的对话框
     */
    private void showAndroid10AccessBackgroundDialog() {
        if (getActivity() != null){
            if (mAndroid10AccessBackgroundDialog != null && mAndroid10AccessBackgroundDialog.isShowing()){
                mAndroid10AccessBackgroundDialog.dismissDialog();
            }
            mAndroid10AccessBackgroundDialog = new RemaxAndroid10AccessBackgroundDialog.Builder(getActivity());
            mAndroid10AccessBackgroundDialog.setConfirmButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //申请后台定位权限
                    String[] permissionBackgroundLocations = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), permissionBackgroundLocations, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isSuccess) {
                            UteLog.d(TAG, "再申请后台定位 =" + isSuccess);
                            // startSport runs whether or not background access was granted, so a
                            // refusal still lets the workout begin with foreground access.
                            startSport();
                        }
                    });
                }
            });

            mAndroid10AccessBackgroundDialog.setCancelButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, RemaxPermissionSettingsActivity.class));
                }
            });

            mAndroid10AccessBackgroundDialog.create().show();
        }
    }

    /**
     * Held in a final field so the same instance can be unregistered in onDestroy.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
            UteLog.i(TAG, "运动页面实时心率 = " +(new Gson().toJson(heartRateInfo)));
            // Views are updated through runOnUiThread, and nothing happens while the fragment is
            // detached and getActivity returns null.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showHeartRate(heartRateInfo));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so the manager stops calling a listener that
        // touches this fragment's views.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
