package com.yc.gloryfitpro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.bean.EventBus.EventBusConnectStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusFitnessUpdate;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentHomeBinding;
import com.yc.gloryfitpro.entity.eventbus.NormalEvent;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.listener.RecycleItemListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainHomeModelImpl;
import com.yc.gloryfitpro.presenter.main.RemaxMainHomePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxChatGPTActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsCsBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsElBpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsFatigueActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsMoodActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsOxygenActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsPressureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsRateActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsSleepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsStepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxDetailsTemperatureActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxHomeItemManageActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxMenstrualActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxMenstrualSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxWeatherActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.RemaxFragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.customview.smart.RemaxClassicsHeaderClickListener;
import com.yc.gloryfitpro.ui.customview.smart.RemaxFyOnMultiPurposeListener;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxSwitchCityDialog;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxHomeItemManageUtil;
import com.yc.gloryfitpro.utils.RemaxMenstrualUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.RemaxMyGridLayoutManager;
import com.yc.gloryfitpro.utils.strava.RemaxStravaUploadUtils;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainHomeView so the presenter built in getPresenter can report today's totals,
 * location results and weather results back through the callbacks near the end of this class.
 */
public class RemaxHomeFragment extends RemaxBaseFragment<FragmentHomeBinding, RemaxMainHomePresenter> implements MainHomeView {
    private final String TAG = "HomeFragment";


    /**
     * Created once in initView and bound to the list field below; several observers and listeners
     * call it without a null check, so they rely on initView having run during init.
     */
    private RemaxFragmentHomeItemAdapter myAdapter;
    /**
     * The adapter holds this same list instance, which is why every rebuild clears and refills it
     * rather than assigning a new list.
     */
    private List<HomeItemInfo> list;
    /**
     * Shared launcher for the item-manage screen and the menstrual screens; its callback decides
     * how to rebuild the grid from the result code.
     */
    ActivityResultLauncher<Intent> resultLauncher = null;


    /**
     * Previous city read back from SPDao on each location fix; the cancel button of the
     * switch-city dialog requests weather for it instead of the new city.
     */
    private CityInfo mLastCityInfo = new CityInfo();

    /**
     * Set only when the weather row is tapped without location permission, so a later permission
     * grant opens the weather screen just for that request; cleared when it opens the screen or
     * when the user cancels.
     */
    private boolean RequestLocationPermissionsForWeather = false;

    /**
     * Builds a new presenter and model on every call, passing this fragment as the view that
     * receives its results.
     */
    @Override
    public RemaxMainHomePresenter getPresenter() {
        return new RemaxMainHomePresenter(new RemaxMainHomeModelImpl(), this);
    }


    @Override
    public void init() {
        // All five ids are routed to onClick below; clHomeRoot has no branch there, so tapping it
        // does nothing.
        addClickListener(new int[]{R.id.top_ui, R.id.ll_weather, R.id.but_home_icon_switch, R.id.clHomeRoot, R.id.ivChatGpt});

        // Registered here and unregistered in onDestroy, so real-time device callbacks reach the
        // fragment for its whole lifetime, not only while it is visible.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        // Observers are attached before the first status update so later LiveData changes drive
        // the header and item list.
        initObserveBleConnectState();
        // initView must run before switchItemVisibleAndNotify and updateHomeConnectStatus, because
        // both touch the adapter and the refresh header it sets up.
        initView();
        initSmartRefreshLayout();
        switchItemVisibleAndNotify();
        updateHomeConnectStatus();
        // The launcher is created during init and reused by both onClick and the item click
        // listener, which skip launching if it is still null.
        registerForResult();
        // Starts a location fix for weather at startup; it silently does nothing without an
        // activity, foreground location permission or an enabled GPS provider.
        myStartLocationRemax();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws weather from the copy stored in SPDao, so the panel shows the last result even
        // before a new request finishes.
        updateWeatherUi(SPDao.getInstance().getFutureWeatherInfo());
        // RemaxMenstrualUtil.firstStartMenstrual is a static flag; it is reset here so the full
        // redraw happens only once after it is raised.
        if (RemaxMenstrualUtil.firstStartMenstrual && myAdapter != null) {
            RemaxMenstrualUtil.firstStartMenstrual = false;
            myAdapter.notifyDataSetChanged();
        }
        // The camera permission result is handed to the presenter on every resume, so a permission
        // changed in system settings is picked up on return.
        boolean checkPermission = RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(getActivity());
        mPresenter.checkCameraPermission(checkPermission);

        // Presenter resume work gets the sync LiveData only while a device is connected.
        if (isConnected()) {
            mPresenter.onResume(appCommonViewModel.syncDataState);
        }
    }

    /**
     * Two result codes matter: RESULT_OK from the item-manage screen reloads the whole grid, and
     * the custom menstrual code rebuilds the list but redraws only item id 10.
     */
    private void registerForResult() {
        resultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    UteLog.e(TAG, "registerForResult  = " + result.getResultCode());
                    //此处的RESULT_OK是系统自定义得一个常量
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        UteLog.e(TAG, "获取返回的结果 = " + SPDao.getInstance().getHomeItemManageJson());
                        // Rebuilds only when layout JSON exists, so an empty stored layout never
                        // wipes the grid; the list is refilled from the visible entries of that
                        // JSON.
                        if (SPDao.getInstance().containsHomeItemManageJson()) {
                            if (list != null && myAdapter != null) {
                                list.clear();
                                list.addAll(getSupAndVisibleItem());
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (result.getResultCode() == 20230822) { //月经信息发送变化 返回的结果
                        // The list still reloads from the stored layout JSON, but
                        // notifyItemView(10) refreshes just the menstrual item.
                        if (SPDao.getInstance().containsMenstruationStartTime()) {
                            if (list != null && myAdapter != null) {
                                list.clear();
                                list.addAll(getSupAndVisibleItem());
                                myAdapter.notifyItemView(10);
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the header state from binding and connection: unbound gives -1 with zero totals and
     * the placeholder grid; bound but disconnected gives 0; a sync state of -1 or less gives 4 and
     * starts a sync; connected and finished gives 5. Otherwise, while a sync is still running, the
     * header is left untouched.
     */
    private void updateHomeConnectStatus() {
        if (SPDao.getInstance().getBindDeviceStatus() != 1) {
            setSmartHeaderView(-1); //未绑定设备
            // Passing zeros makes updateStepsCalorieDistance show the placeholder text in all
            // three fields and draw empty progress rings.
            updateStepsCalorieDistance(0, 0, 0);
            switchItemVisibleAndNotify();
        } else {
            if (!isConnected()) {
                setSmartHeaderView(0);
                return;
            }
            UteLog.i(TAG, "getSyncState() = " + getSyncState());
            // Any state at or below -1 restarts the sync task through the presenter; header 4 is
            // shown first so the refresh animation is already running.
            if (getSyncState() <= -1) {
                //超时或者其他情景
                setSmartHeaderView(4); //构建一个下拉视图, 同步指令
                mPresenter.doAsyncTask(appCommonViewModel.syncDataState);
                return;
            }
            if (isConnectedAndSyneFinished()) {
                setSmartHeaderView(5);
            }

        }
    }

    private void initObserveBleConnectState() {
        // The connection value drives the header: 0 resets sync and recomputes status, 1 sets
        // header 1, 2 reconciles items and may show header 4, 3 sets header 0.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                UteLog.i(TAG, " 得到的数据 连接状态 bleConnectState " + integer);
                if (integer == 0) {
                    // An unfinished sync is overwritten with 1000 so syncDataState no longer holds
                    // an in-progress value; the sync observer ignores it because it returns early
                    // while disconnected.
                    if (!isSyneFinished()) {
                        appCommonViewModel.syncDataState.postValue(1000);
                    }
                    updateHomeConnectStatus();
                } else if (integer == 1) {
                    setSmartHeaderView(1);
                } else if (integer == 2) {
                    // On connect the stored layout is first reconciled with the device's features,
                    // then the grid is rebuilt from it before the header state is recomputed.
                    checkIsMoreItem();
                    switchItemVisibleAndNotify();
                    updateHomeConnectStatus();
                    // Header 4 is forced unless the sync state is already 1000, 1001 or -1. For
                    // example state 0 shows header 4, while state 1000 keeps the header chosen by
                    // updateHomeConnectStatus.
                    if (getSyncState() != 1000 && getSyncState() != 1001 && getSyncState() != -1) {
                        setSmartHeaderView(4); //构建一个下拉视图, 同步指令
                    }
                } else if (integer == 3) {
                    setSmartHeaderView(0);
                }
            }
        });


        // The sync observer is where a finished sync lands: states 1000 and 1001 upload sport
        // data, reload today's totals, close the header and redraw the grid; any other value
        // except -1 and 16 shows header 4.
        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                UteLog.i(TAG, "首页 接收同步状态 " + integer);
                // Stops here if the link dropped mid-sync, so no upload or header change follows a
                // stale value.
                if (!isConnected()) return; // 同步过程中 蓝牙连接断开 就中断下面的

                if (integer == 1000 || integer == 1001) {
                    RemaxStravaUploadUtils.getInstance().uploadSportData();
                    mPresenter.getTodayStep();
                    setSmartHeaderView(5);
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    // Only 1000, not 1001, starts a new location fix for weather after the sync.
                    if (integer == 1000)
                        myStartLocationRemax();
                } else if (integer != -1 && integer != 16) { //其他状态码 也构建一个
                    setSmartHeaderView(4); //构建一个下拉视图, 同步指令
                }
            }
        });

        // Values posted here are home item ids, such as 3, 7 or 4 from the real-time listener
        // below, and redraw just that item.
        appCommonViewModel.syncDataUpdate.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                myAdapter.notifyItemView(integer);
            }
        });
    }


    /**
     * The pull-down gesture and header buttons are wired together: a pull starts a refresh sync
     * only when connected and synced, and the header's own buttons navigate or close the refresh.
     */
    private void initSmartRefreshLayout() {
        binding.srlMainLayout.setOnRefreshListener(new RemaxFyOnMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                UteLog.d(TAG, "srl_main_layout onHeaderFinish");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UteLog.d(TAG, "srl_main_layout onRefresh");
                // Connected and finished starts a refresh sync, whose final state comes back
                // through syncDataState and closes the header with state 5.
                if (isConnectedAndSyneFinished()) {
                    mPresenter.doRefreshAsyncTask(appCommonViewModel.syncDataState);
                } else {
                    // When unbound the refresh is closed at once; when bound but disconnected or
                    // still syncing it stays open until setSmartHeaderView(5) finishes it.
                    if (SPDao.getInstance().getBindDeviceStatus() != 1) {
                        binding.srlMainLayout.finishRefresh(); // 未绑定设备状态下 不用下拉刷新
                    }
                }
            }
        });
        binding.cclhMainCircle.setHeaderClickListener(new RemaxClassicsHeaderClickListener() {
            @Override
            public void onSyncing() {
                UteLog.d("srl_main_layout onSyncing");
            }

            @Override
            public void onToDeviceConnect() {
                UteLog.d(TAG, "srl_main_layout onToDeviceConnect");
                // Switches the main activity to tab index 2; nothing happens if the host is not
                // RemaxMainActivity.
                showDeviceFragment();
            }

            @Override
            public void onBluetoothDisconnect() {
                UteLog.d(TAG, "srl_main_layout onBluetoothDisconnect");
                // Connection help is offered only for a bound device; unbound users get no screen
                // from this button.
                if (SPDao.getInstance().getBindDeviceStatus() != 1) {
                    return;//未绑定设备状态下 不用弹出
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, RemaxConnectHelpActivity.class));
                }
            }

            @Override
            public void onUnbindCloseTip() {
                // The only way the unbound header closes the open refresh, since onRefresh does
                // not start a sync in that case.
                binding.srlMainLayout.finishRefresh(); // 手动关闭刷新
            }
        });
    }

    /**
     * 尽量在主线程 去更新 下拉标题
     */
    private void setSmartHeaderView(final int state) {
        UteLog.i(TAG, "setSmartHeaderView state = " + state + ",srlMainLayout.getState() =" + binding.srlMainLayout.getState());
        binding.cclhMainCircle.setHeaderView(state);

        // States -1, 0, 1 and 4 scroll to the top and play only the refresh animation, without
        // firing onRefresh; the check skips this when a refresh is already running so it is not
        // restarted.
        if (state == -1 || state == 0 || state == 1 || state == 4) {
            if (binding.srlMainLayout.getState() != RefreshState.Refreshing) {
                binding.mNestedScrollView.scrollTo(0, 0);
                binding.srlMainLayout.autoRefreshAnimationOnly();
            }
        } else if (state == 5) {
            // State 5 closes the header only from Refreshing, PullDownToRefresh or
            // RefreshReleased; in any other state, or for other values, only the header view is
            // swapped.
            if (binding.srlMainLayout.getState() == RefreshState.Refreshing
                    || binding.srlMainLayout.getState() == RefreshState.PullDownToRefresh || binding.srlMainLayout.getState() == RefreshState.RefreshReleased) {
                binding.srlMainLayout.finishRefresh();
            }
        }
    }


    private void initView() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The adapter shares the list field, so later in-place rebuilds only need a notify call.
        myAdapter = new RemaxFragmentHomeItemAdapter(mContext, list);
        // Adds a 6 dp margin, converted to pixels for the current density, around each grid cell.
        binding.mRecyclerView.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext, 6)));
        // Two columns, so items fill the grid in pairs in list order.
        RemaxMyGridLayoutManager gridLayoutManager = new RemaxMyGridLayoutManager(mContext, 2);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setAdapter(myAdapter);
        // Clicks map by item id, not position, so the same id opens the same screen whatever the
        // user's order; id 5 and unknown ids have no case and do nothing.
        myAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside the list and null entries, which can occur if
                // the list was just cleared during a rebuild.
                if (list != null && list.size() > position && list.get(position) != null) {
                    switch (list.get(position).getId()) {
                        case 0://步数
                            // The step item opens no screen here; it only reloads today's totals
                            // through the presenter.
                            mPresenter.getTodayStep();

                            break;
                        case 1://心率
                            Intent heartRateIntent = new Intent(mContext, RemaxDetailsRateActivity.class);
                            startActivity(heartRateIntent);
                            break;
                        case 2://睡眠
                            Intent sleepIntent = new Intent(mContext, RemaxDetailsSleepActivity.class);
                            startActivity(sleepIntent);

                            break;
                        case 3://血压
                            // Chooses the blood pressure screen by device support: the CS variant
                            // first, then the EL variant, else the plain screen.
                            if (RkSupportUtils.isSupCsBp()) {
                                Intent csBpEntry = new Intent(mContext, RemaxDetailsCsBpActivity.class);
                                startActivity(csBpEntry);
                            } else if (RkSupportUtils.isSupElBp()) {
                                Intent elBpEntry = new Intent(mContext, RemaxDetailsElBpActivity.class);
                                startActivity(elBpEntry);
                            } else {
                                Intent csBpEntry = new Intent(mContext, RemaxDetailsBpActivity.class);
                                startActivity(csBpEntry);
                            }

                            break;
                        case 4://血氧
                            Intent oxygenIntent = new Intent(mContext, RemaxDetailsOxygenActivity.class);
                            startActivity(oxygenIntent);
                            break;
                        case 6:
                            Intent intentTemp = new Intent(mContext, RemaxDetailsTemperatureActivity.class);
                            startActivity(intentTemp);
                            break;
                        case 7:
                            Intent intent = new Intent(mContext, RemaxDetailsPressureActivity.class);
                            startActivity(intent);
                            break;
                        case 8:
                            Intent fatigueIntent = new Intent(mContext, RemaxDetailsFatigueActivity.class);
                            startActivity(fatigueIntent);
                            break;
                        case 9:
                            Intent moodIntent = new Intent(mContext, RemaxDetailsMoodActivity.class);
                            startActivity(moodIntent);
                            break;
                        case 10://经期
                            // The first open goes to the setting screen and later opens to the
                            // cycle screen; both go through resultLauncher so a changed cycle
                            // returns the custom result code handled in registerForResult.
                            boolean firstOpenMenstrual = SPDao.getInstance().getFirstOpenMenstrual();
                            Intent menstruationIntent = new Intent();
                            if (firstOpenMenstrual) {
                                //设置状态
                                menstruationIntent = new Intent(mContext, RemaxMenstrualSettingActivity.class);
                            } else {
                                //经期的状态
                                menstruationIntent = new Intent(mContext, RemaxMenstrualActivity.class);
                            }
                            if (mContext != null && resultLauncher != null)
                                resultLauncher.launch(menstruationIntent);
                            break;
                    }
                }
            }
        });
        // Zero totals show placeholders until the presenter reports real values.
        updateStepsCalorieDistance(0, 0, 0);
    }


    /**
     * Last distance passed to updateStepsCalorieDistance, kept in the raw unit the presenter
     * supplies.
     */
    private float mTodayDistance = 0.0f;

    /**
     * Writes the three targets, the formatted values and the ring percentages. Distance arrives in
     * the unit that is divided by 1000 for kilometres; zero or negative values end up replaced by
     * the placeholder string.
     */
    private void updateStepsCalorieDistance(int steps, float calories, float distance) {
        mTodayDistance = distance;
        int stepTarget = SPDao.getInstance().getTodayStepsTarget();
        int caloriesTarget = SPDao.getInstance().getTodayCaloriesTarget();
        int distanceTarget = SPDao.getInstance().getTodayDistanceTarget();
        binding.topUi.tvStepsNew.setText(stepTarget + "");
        binding.topUi.tvSteps.setText(String.valueOf(steps));
        // Calories go through roundingToFloat with 1, distance below with 2, before being shown.
        float caloriesFloat = RemaxUtils.roundingToFloat(1, calories);
        binding.topUi.tvCalories.setText(String.valueOf(caloriesFloat));
        String unit;
        String distanceValue;
        // The unit setting picks the label and value: kilometres divide by 1000, miles take that
        // kilometre value through km2yl before rounding.
        if (SPDao.getInstance().isKmType()) {
            unit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
            float distanceKMFloat = RemaxUtils.roundingToFloat(2, distance / 1000f);
            distanceValue = String.valueOf(distanceKMFloat);

        } else {
            unit = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            float distanceMileFloat = RemaxUtils.roundingToFloat(2, RemaxUtils.km2yl(distance / 1000f));
            distanceValue = String.valueOf(distanceMileFloat);
        }


        binding.topUi.tvDistance.setText(distanceValue);
        binding.topUi.tvDistanceUnit.setText(unit);

        // steps and stepTarget are both int, so the division truncates before 0.5 is added: 4500
        // steps of 10000 gives 45, plus 0.5 is 45.5, cast to 45.
        int percentA = (int) (steps * 100 / stepTarget + 0.5f);
        binding.topUi.circleMainSports.updateProgressMainNoData(percentA);
        // calories is float, so this one rounds: 123.4 of a 500 target gives 24.68, plus 0.5 is
        // 25.18, cast to 25.
        int percentB = (int) (calories * 100 / caloriesTarget + 0.5f);
        binding.topUi.circleMainCal.updateProgressMainNoData(percentB);
        // Same float rounding for distance: 2600 against a target of 5000 gives 52.0, plus 0.5,
        // cast to 52.
        int percentC = (int) (distance * 100 / distanceTarget + 0.5f);
        binding.topUi.circleMainDistance.updateProgressMainNoData(percentC);

        binding.topUi.tvStepsGoal.setText("/" + stepTarget);

        // Placeholders replace the numbers after they were set, so a zero total shows gang_gang
        // instead of 0; the small epsilon treats near-zero floats as empty.
        if (steps <= 0) {
            binding.topUi.tvSteps.setText(RemaxStringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
        if (calories <= 0.00001) {
            binding.topUi.tvCalories.setText(RemaxStringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
        if (distance <= 0.00001) {
            binding.topUi.tvDistance.setText(RemaxStringUtil.getInstance().getStringResources(R.string.gang_gang));
        }
    }

    private void showDeviceFragment() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RemaxMainActivity) {
            ((RemaxMainActivity) activity).setTabSelectionFragment(2);
        }
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NormalEvent messageEvent) {
        UteLog.e(TAG, " messageEvent " + new Gson().toJson(messageEvent));
        // Any NormalEvent reloads today's totals, but only once connected and synced, so
        // half-synced data is not shown.
        if (isConnectedAndSyneFinished()) {
            mPresenter.getTodayStep();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusConnectStatus(EventBusConnectStatus eventBusConnectStatus) {

        // Event type 2 starts a sync through the presenter; the GptApiUtils call only obtains its
        // instance, and the result is not used here.
        if (eventBusConnectStatus.getEventType() == 2) {
            mPresenter.doAsyncTask(appCommonViewModel.syncDataState);
            GptApiUtils.getInstance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDistanceUnit(EventBusDistanceUnit eventBusDistanceUnit) {
        // A unit change reloads today's totals so the distance is redrawn in the new unit.
        if (eventBusDistanceUnit.getEventType() == 1) {
            updateDistanceUnit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeather(EventBusWeather eventBusWeather) {
        // Weather event type 1 starts a new location fix, which leads to a fresh weather request.
        if (eventBusWeather.getEventType() == 1) {
            myStartLocationRemax();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFitnessUpdate(EventBusFitnessUpdate eventBusFitnessUpdate) {
        // Passes the event's own type to the presenter along with the sync LiveData, so it can
        // report progress there.
        if (eventBusFitnessUpdate.getEventType() == 1) {
            mPresenter.doFitnessUpdateNotifyAsyncTask(appCommonViewModel.syncDataState, eventBusFitnessUpdate.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGpt(EventBusChatGpt eventBusChatGpt) {
        // Opens the chat screen only while this fragment is resumed, so events arriving in the
        // background start no activity; this path does not add the is_app_enter extra.
        if (eventBusChatGpt.getEventType() == 1 && isFragmentResume) {
            startActivity(new Intent(mContext, RemaxChatGPTActivity.class));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_ui) {
            startActivity(new Intent(mContext, RemaxDetailsStepActivity.class));
        } else if (v.getId() == R.id.ll_weather) {
            // Without foreground location permission the flag is set and the explanation dialog of
            // type 56 asks for it instead of opening weather.
            boolean checkPermissionLocation = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity());
            if (checkPermissionLocation) {
                startActivity(new Intent(mContext, RemaxWeatherActivity.class));
            } else {
                RequestLocationPermissionsForWeather = true;
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_location_for_weather), 56);
            }
        } else if (v.getId() == R.id.but_home_icon_switch) {
            // The item-manage screen is launched for a result so its RESULT_OK reloads the grid
            // from the saved layout.
            if (mContext == null || resultLauncher == null) return;
            Intent intent = new Intent(mContext, RemaxHomeItemManageActivity.class);
            resultLauncher.launch(intent);
        } else if (v.getId() == R.id.ivChatGpt) {
            Intent intent = new Intent(mContext, RemaxChatGPTActivity.class);
            // Marks that chat was opened from the in-app icon, unlike the EventBus path, which
            // sends no extra.
            intent.putExtra("is_app_enter", true);
            startActivity(intent);
        }
    }

    @Override
    public void todayStepsCalorieDistance(int step, float calorie, float distance) {
        // Presenter callback with today's totals; all formatting and percentages happen in
        // updateStepsCalorieDistance.
        updateStepsCalorieDistance(step, calorie, distance);
    }

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        UteLog.i(TAG, TAG + " onLocationSuccess CityInfo =" + new Gson().toJson(cityInfo));
        //保存当前定位信息
        RemaxGpsUtils.saveCurrentGpsInfo(cityInfo, true);
        // Reads the stored last city after saving the new fix, then compares district names to
        // decide between the switch dialog and a direct weather request.
        mLastCityInfo = SPDao.getInstance().getLastCityInfo();
        String lastdistrictZhName = mLastCityInfo.getDistrictZh();
        String currentdistrictZhName = cityInfo.getDistrictZh();

        // The dialog shows only when both district names are non-empty and differ, ignoring case;
        // if either is empty or they match, weather is requested for the new fix at once.
        if (!TextUtils.isEmpty(currentdistrictZhName) && !TextUtils.isEmpty(lastdistrictZhName) && !currentdistrictZhName.equalsIgnoreCase(lastdistrictZhName)) {
            showSwitchCityDialog(cityInfo);
        } else {
            mPresenter.requestWeatherFromServer(cityInfo);
        }
    }

    /**
     * A failed fix is only logged; the weather panel keeps the last stored result.
     */
    @Override
    public void onLocationFail(int errorCode) {
        UteLog.i(TAG, TAG + " onLocationFail errorCode =" + errorCode);
    }

    @Override
    public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {
        //网络获取的
        UteLog.i(TAG, TAG + " requestWeatherSuccess FutureWeatherInfo =" + new Gson().toJson(futureWeatherInfo));
        //主页面更新天气界面
        SPDao.getInstance().setFutureWeatherInfo(futureWeatherInfo);
        // Stored before drawing, so onResume shows the same data later.
        updateWeatherUi(futureWeatherInfo);
        // Sent to the device only when connected; on the JL platform it is skipped when
        // getOnlyJLoTAUuid is true.
        if (isConnected()) {
            if (DevicePlatform.getInstance().isJLPlatform()) {
                if (SPDao.getInstance().getOnlyJLoTAUuid()) return;
            }
            mPresenter.setFutureWeathertoBle(futureWeatherInfo);
        }
    }

    /**
     * 开关显示荣耀的Item
     */
    private void switchItemVisibleAndNotify() {
        // Shows or hides the chat icon, rebuilds the shared list in place, then redraws the whole
        // grid.
        isSupChatGpt();
        switchItemVisible();
        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();
    }

    /**
     * 开关显示荣耀的Item
     */
    private void switchItemVisible() {
        // Rebuilds the list in place: unbound and disconnected shows only item id 2; otherwise the
        // stored layout is used, or platform defaults when none is stored, which also saves that
        // JSON so later rebuilds take the stored path.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // Both must hold, so a bound device that is not connected still gets its full stored
        // layout.
        if (SPDao.getInstance().getBindDeviceStatus() != 1 && !isConnected()) {
            list.add(new HomeItemInfo(2, 1)); //未绑定设备状态下
            return;
        }

        if (SPDao.getInstance().containsHomeItemManageJson()) {
            list.addAll(getSupAndVisibleItem());
        } else {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                initSupItem(list);
            } else {
                initSupJxItem(list, false);
            }
        }
    }

    /**
     * 请求接口失败
     */
    @Override
    public void requestWeatherFail(int i, Throwable errorMsg) {
        // A failed request is only logged; the panel keeps the stored weather.
        UteLog.i(TAG, TAG + " requestWeatherFail errorCode =" + i + ",e =" + errorMsg);
    }

    /**
     * Default build that also saves the resulting layout JSON.
     */
    private void initSupItem(List<HomeItemInfo> list) {
        initSupItem(list, false);
    }

    /**
     * Adds each item whose feature the device reports, in fixed id order; isCheckMore true only
     * builds the list for comparison and does not overwrite the saved layout.
     */
    private void initSupItem(List<HomeItemInfo> list, boolean isCheckMore) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        // The step item, id 0, is gated by isSupBodyFatFun.
        if (RkSupportUtils.isSupBodyFatFun()) {
            list.add(new HomeItemInfo(0, 1)); // 步数
        }
        if (RkSupportUtils.isSupHeartRateFun()) {//心率
            list.add(new HomeItemInfo(1, 1));// 心率
        }
        if (RkSupportUtils.isSupSleepFun()) {//睡眠
            list.add(new HomeItemInfo(2, 1));// 睡眠
        }
        if (RkSupportUtils.isSupBpFun()) {//血压
            list.add(new HomeItemInfo(3, 1)); // 血压
        }
        if (RkSupportUtils.isSupOxygenFun()) {//血氧
            list.add(new HomeItemInfo(4, 1));// 血氧
        }
        if (RkSupportUtils.isSupEcgFun()) {//心电
            list.add(new HomeItemInfo(5, 1));// 心电
        }
        if (RkSupportUtils.isSupTemperatureFun()) {//体温
            list.add(new HomeItemInfo(6, 1));// 体温
        }
        if (RkSupportUtils.isSupPressureFun()) {//压力
            list.add(new HomeItemInfo(7, 1));// 压力
        }
        if (RkSupportUtils.isSupFatigueFun()) {//疲劳
            list.add(new HomeItemInfo(8, 1));// 疲劳
        }
        if (RkSupportUtils.isSupMoodFun()) {//支持情绪压力
            list.add(new HomeItemInfo(9, 1));//情绪压力
        }
        if (RkSupportUtils.isSupPhysiologicalFun())//经期
            list.add(new HomeItemInfo(10, 1));//经期

        // Saving here makes this the stored layout that getSupAndVisibleItem and checkIsMoreItem
        // read later.
        if (!isCheckMore)
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(list));

    }

    /**
     * 捷锐的首页功能
     */
    private void initSupJxItem(List<HomeItemInfo> list, boolean isCheckMore) {
        // Non-RK default layout: four items are always present, then blood pressure and mood are
        // appended when supported, giving four to six items.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        list.add(new HomeItemInfo(1, 1));// 心率
        list.add(new HomeItemInfo(2, 1));// 睡眠
        list.add(new HomeItemInfo(4, 1));// 血氧
        list.add(new HomeItemInfo(7, 1));// 压力

        if (RkSupportUtils.isSupJxBp()) {// 血压
            list.add(new HomeItemInfo(3, 1));
        }
        if (RkSupportUtils.isSupMoodFun()) {//情绪压力
            list.add(new HomeItemInfo(9, 1));
        }
        // Saves the layout only on the default path, not when checkIsMoreItem is just comparing.
        if (!isCheckMore)
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(list));
    }

    /**
     * 初始化itemList
     */
    private List<HomeItemInfo> getSupAndVisibleItem() {
        // Reads the saved layout and keeps only entries with status 1, in stored order; a missing,
        // unparsable or empty layout gives an empty list.
        String manageJson = SPDao.getInstance().getHomeItemManageJson();
        List<HomeItemInfo> homeItemList = RemaxHomeItemManageUtil.getInstance().stringToJson(manageJson);
        List<HomeItemInfo> resultList = new ArrayList<>();
        if (homeItemList != null && homeItemList.size() > 0) {
            for (HomeItemInfo homeItemInfo : homeItemList) {
                if (homeItemInfo.getStatus() == 1) {
                    resultList.add(homeItemInfo);
                }
            }
        }
        return resultList;
    }

    /**
     * 检查是否需要更多的item：目前处理的方向是：多了item
     */
    private void checkIsMoreItem() {
        // Compares the saved layout's length with the list the device supports now; with no saved
        // layout there is nothing to compare.
        if (!SPDao.getInstance().containsHomeItemManageJson()) return;
        List<HomeItemInfo> smartList = new ArrayList<>();
        // 初始当前设备支持的item列表 是否有更新 （缺少、多余）
        if (DevicePlatform.getInstance().isRKPlatform()) {
            // Builds the comparison list without saving it, so the saved layout changes only if
            // the sizes differ.
            initSupItem(smartList, true);
        } else {
            initSupJxItem(smartList, true);
        }
        // 获取之前存的item 设备是否一致
        String manageJson = SPDao.getInstance().getHomeItemManageJson();
        List<HomeItemInfo> homeItemList = RemaxHomeItemManageUtil.getInstance().stringToJson(manageJson);
        // Only the count is compared: for example a saved layout of 6 against 7 supported items
        // triggers a reset, while the same count with different ids does not.
        if (homeItemList != null && homeItemList.size() != smartList.size()) { //数量不一样说明有更新
            UteLog.e(TAG, "首页功能出现size不一致 old = " + homeItemList.size() + " new = " + smartList.size());
            // The saved layout is replaced by the fresh default list, so earlier hide or reorder
            // choices are lost and the grid shows every supported item.
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(smartList));
            if (list != null && myAdapter != null) {
                list.clear();
                list.addAll(smartList);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The chat icon follows device support each time the grid is rebuilt.
     */
    private void isSupChatGpt() {
        if (RkSupportUtils.isSupChatGpt()) {
            binding.ivChatGpt.setVisibility(View.VISIBLE);
        } else {
            binding.ivChatGpt.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null weather object; an empty day list leaves the panel as it was.
     */
    private void updateWeatherUi(FutureWeatherInfo futureWeatherInfo) {
        if (futureWeatherInfo.getDayWeatherList().size() == 0) return;
        int nowInt = futureWeatherInfo.getNowWeather().getCurrentTemperature();
        // Unit status 0 shows Celsius as stored; any other value converts to Fahrenheit before
        // adding the unit label.
        if (SPDao.getInstance().getTemperatureUnitStatus() == 0) {
            binding.tvWeatherTemperature.setText("" + nowInt + RemaxStringUtil.getInstance().getStringResources(R.string.celsius_unit));
        } else {
            nowInt = RemaxTempratureUtils.getInstance().celsiusToFahrenheit(nowInt);
            binding.tvWeatherTemperature.setText("" + nowInt + RemaxStringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
        }
        // The icon comes from the current phenomenon through RemaxWeatherUtil's small-icon table.
        int iconResId = RemaxWeatherUtil.getInstance().getWeatherSmallIconId(
                futureWeatherInfo.getNowWeather().getPhenomenon());
        Drawable drawable = RemaxStringUtil.getInstance().getDrawableResources(iconResId);
        // Bounds are set from the drawable's minimum size before it is shown.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.iconWeather.setImageDrawable(drawable);
    }

    /**
     * Blocks a second switch-city dialog while one is open; both buttons clear it.
     */
    private boolean isShowSwitchCityDialog = false;

    private void showSwitchCityDialog(CityInfo cityInfo) {
        // A new fix arriving while the dialog is up is ignored instead of stacking dialogs.
        if (isShowSwitchCityDialog) return;
        if (getActivity() == null) return;
        RemaxSwitchCityDialog dialog = new RemaxSwitchCityDialog(getActivity());
        dialog.show();
        dialog.setComment1(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.you_are_in), cityInfo.getDistrictZh()));
        dialog.setComment2(RemaxStringUtil.getInstance().getStringResources(R.string.whether_to_switch));
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_hao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //返回结果
                if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    // With no network each button shows dialog type 2 and closes without
                    // requesting anything.
                    showAlphaDismissDialogRemax(2);
                    dialog.dismiss();
                    isShowSwitchCityDialog = false;
                    return;
                }
                // Confirm requests weather for the newly located city.
                mPresenter.requestWeatherFromServer(cityInfo);
                dialog.dismiss();
                isShowSwitchCityDialog = false;
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //返回结果
                if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    showAlphaDismissDialogRemax(2);
                    UteLog.i(" showSwitchCityDialog 没有网络");
                    dialog.dismiss();
                    isShowSwitchCityDialog = false;
                    return;
                }
                // Cancel keeps the previous city and requests weather for it.
                mPresenter.requestWeatherFromServer(mLastCityInfo);
                dialog.dismiss();
                isShowSwitchCityDialog = false;
            }
        });

        // Set after the dialog is configured; if the dialog closes without a button press the flag
        // stays true and later fixes show no dialog.
        isShowSwitchCityDialog = true;
    }

    /**
     * Shows a self-dismissing toast-like dialog whose message and icon depend on the index; only
     * index 2, no network, is used in this class.
     */
    private void showAlphaDismissDialogRemax(int rolatationIndex) {
        RemaxCustomAutoQuitDialog.Builder dialog = new RemaxCustomAutoQuitDialog.Builder(mContext);

        // Only index 28 gets the shorter 500 ms animation, set before create so it takes effect.
        if (rolatationIndex == 28) {
            dialog.setAnimDuration(500);
        }
        // The dialog is shown before its message is chosen, so the content is filled in after it
        // appears.
        dialog.create().show();
        switch (rolatationIndex) {
            case 1:
                if (GlobalVariable.CONNECTION_STATUS == 1) {
                    dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
                } else {
                    dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                }
                break;
            case 2: //没有网络
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4: //后台正在同步
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5: //操作成功
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            case 28: //保存成功
                dialog.setMessageVisible(false);
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            default:
                break;
        }

    }


    /**
     * Two-button dialog; only type 56, location for weather, adds behaviour to the buttons.
     */
    private void showNormalDialogRemax(String comment, int dialogType) {
        final RemaxNoTitleDoubleDialog normalDialog = new RemaxNoTitleDoubleDialog(getActivity());
        normalDialog.show();
        normalDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm requests foreground location permission and opens weather only if it is
                // granted and the weather request is still pending.
                if (dialogType == 56 && getActivity() != null) {
                    String[] locationPermissionsSpecial = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), locationPermissionsSpecial, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isGranted) {
                            if (isGranted && RequestLocationPermissionsForWeather) {
                                RequestLocationPermissionsForWeather = false;
                                startActivity(new Intent(mContext, RemaxWeatherActivity.class));
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });

        normalDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel drops the pending weather request and opens the app's permission settings
                // screen.
                if (dialogType == 56) {
                    RequestLocationPermissionsForWeather = false;
                    startActivity(new Intent(getActivity(), RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });


        normalDialog.setComment1(comment);

        // Type 56 relabels both buttons with the permission wording and reapplies the message.
        if (dialogType == 56) {
            normalDialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm)
                    , RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel)
                    , comment);
        }

    }

    /**
     * Reloading today's totals redraws the distance, because updateStepsCalorieDistance reads the
     * unit setting each time.
     */
    private void updateDistanceUnit() {
        mPresenter.getTodayStep();
    }

    /**
     * Device callbacks may come off the main thread: view work is posted with runOnUiThread and
     * item refreshes with LiveData postValue, which delivers on the main thread.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        /**
         * 得到当前的实时心率
         */
        @Override
        public void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
            UteLog.i(TAG, "首页实时心率 = " + new Gson().toJson(heartRateInfo));
            // Skipped when detached from an activity, since there is no UI thread to post to.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> myAdapter.notifyHeartRateRealTimeItem(heartRateInfo));
        }

        /**
         * 得到当前的步数
         */
        @Override
        public void onStepChange(StepOneDayAllInfo mStepOneDayAllInfo) {
            // Live step changes are applied only after a sync finished, so they do not mix with
            // totals still being synced.
            if (isSyneFinished()) {
                UteLog.i(TAG, "首页步数 = " + new Gson().toJson(mStepOneDayAllInfo));
                mPresenter.updateStepOneDayAllInfo(mStepOneDayAllInfo);
                mPresenter.getTodayStep();
            }
        }

        /**
         * 得到当前的支持情绪压力
         */
        @Override
        public void onMoodPressureSensor(MoodSensorInterfaceInfo mMoodSensorInterfaceInfo) {
            UteLog.e(TAG, "首页支持情绪压力 = " + new Gson().toJson(mMoodSensorInterfaceInfo));
            // The sensor info is saved first so the rebuild below sees the new mood support.
            if (mMoodSensorInterfaceInfo != null) {
                SPDao.getInstance().setMoodSensor(mMoodSensorInterfaceInfo);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The stored item JSON is reconciled with the device's features, then the
                        // visible list is rebuilt from it, so stored visibility choices are kept.
                        checkIsMoreItem();
                        switchItemVisible();
                        myAdapter.notifyDataSetChanged();
                    });
                } else {
                    // Without an activity the list is rebuilt in place but the adapter is not
                    // notified.
                    switchItemVisible();
                }
            }
        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
            UteLog.e(TAG, "血压返回的数据 = BloodPressureInfo = " + new Gson().toJson(bloodPressureInfo));
            // Saves the reading, then posts item id 3 so the syncDataUpdate observer redraws the
            // blood pressure item; pressure and oxygen below post 7 and 4.
            mPresenter.saveTestData(bloodPressureInfo);
            appCommonViewModel.syncDataUpdate.postValue(3);
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo mMoodPressureFatigueInfo) {
            UteLog.e(TAG, "压力返回的数据 = MoodPressureFatigueInfo = " + new Gson().toJson(mMoodPressureFatigueInfo));
            mPresenter.saveTestData(mMoodPressureFatigueInfo);
            appCommonViewModel.syncDataUpdate.postValue(7);
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            UteLog.e(TAG, "血氧返回的数据 = oxygenInfo = " + new Gson().toJson(oxygenInfo));
            mPresenter.saveTestData(oxygenInfo);
            appCommonViewModel.syncDataUpdate.postValue(4);
        }
    };


    /**
     * Starts a location fix only with an activity, foreground location permission and an enabled
     * GPS provider; each failure just logs or returns, with no prompt.
     */
    private void myStartLocationRemax() {
        Activity activity = getActivity();
        if (activity == null) return;
        boolean checkPermission = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(activity);
        if (checkPermission) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // GPS_PROVIDER disabled means no fix is requested, even with permission granted.
            boolean gps_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            UteLog.d("gps_status=" + gps_status);
            if (gps_status)
                mPresenter.startLocation();
        } else {
            UteLog.d("未允许定位权限");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no device callback reaches a fragment that is
        // being destroyed.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
