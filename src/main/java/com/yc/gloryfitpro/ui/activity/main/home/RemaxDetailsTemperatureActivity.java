/*
 * Temperature detail screen: the presenter, built in getPresenter from the model implementation,
 * pushes chart points, min and max, the current value and the calendar label back through the
 * DetailsTemperatureView callbacks, and the activity renders them. init registers deviceRkListener
 * with RemaxDeviceRkListenerManager, and onDestroy unregisters it, so device events reach only a
 * live screen; mPresenter.subscribe runs last, after the listeners are in place. On RK-platform
 * devices a start-test row is shown, and a manual test can run only while a device is connected,
 * syncing has finished and no test is in progress. Device callbacks then toggle isTesting and swap
 * the button between its normal and testing states. A real-time reading is saved, announced on
 * appCommonViewModel.syncDataUpdate and then redrawn.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityDetailsTemperatureBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsTemperatureModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsTemperaturePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsTemperatureView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.List;

/**
 * 温度详情
 */
public class RemaxDetailsTemperatureActivity extends RemaxBaseActivity<ActivityDetailsTemperatureBinding, RemaxDetailsTemperaturePresenter> implements DetailsTemperatureView {

    private RemaxCalendarDialogCommon dialog;
    private final String TAG = "DetailsTemperatureActivity";
    /**
     * Set to true both by startTestRemax, before the device answers, and by status 1; cleared by a
     * timeout (status 2) or by any real-time reading. While true, further taps only show a toast.
     */
    private boolean isTesting = false;//是否正在测试

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.showDateDialog, R.id.start_test);
        //初始化监听
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        //初始化图表点击事件监听
        initChartViewClickRemax();
        isSupportTestRemax();
        mPresenter.subscribe();
    }

    /**
     * On other platforms the row is GONE, so startTestRemax cannot be reached from the button.
     */
    private void isSupportTestRemax() {
        //支持主动测温
        if (DevicePlatform.getInstance().isRKPlatform()){
            binding.rlStartTest.setVisibility(View.VISIBLE);
        }else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }


    /**
     * This pair must be called together with the matching isTesting change; they change only the
     * button text and the visibility of the in-progress indicator.
     */
    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.include.llTopReal.llTestingP.setVisibility(View.INVISIBLE);
    }

    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.body_temperature_testting));
        binding.include.llTopReal.llTestingP.setVisibility(View.VISIBLE);
    }

    /**
     * 观察者
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onTemperatureStatus(boolean result, int status) {
            UteLog.e(TAG, "温度返回的状态 = result = " + result + " status = " + status);
            // Only status 1 (testing) and 2 (timeout) are handled; any other status leaves both
            // the flag and the views unchanged.
            if (status == 1){//测试中
                isTesting = true;
                // View changes are posted with runOnUiThread because this listener method can be
                // invoked off the main thread.
                runOnUiThread(() -> setViewToTestingRemax());

            }else if (status == 2){//测试超时
                isTesting = false;
                runOnUiThread(() -> {
                    RemaxToastUtils.showShort(mContext,getString(R.string.test_timeout));
                    setViewToNormalRemax();

                });
            }
        }

        @Override
        public void onTemperatureRealTime(TemperatureInfo temperatureInfo) {
            UteLog.e(TAG, "温度返回的状态 = info = " + new Gson().toJson(temperatureInfo));

            // The reading is saved before showData is queued, so the redraw that follows runs
            // after the save call has returned.
            mPresenter.saveTemperature(temperatureInfo);
            // postValue on LiveData may be called from any thread; observers receive the value 6
            // later, on the main thread.
            appCommonViewModel.syncDataUpdate.postValue(6);

            runOnUiThread(() -> {
                mPresenter.showData();

                isTesting = false;
                // This already runs on the UI thread, where Activity.runOnUiThread executes the
                // action at once, so the reset happens straight after showData.
                runOnUiThread(() -> {
                    setViewToNormalRemax();

                });
            });

        }
    };


    @Override
    public RemaxDetailsTemperaturePresenter getPresenter() {
        return new RemaxDetailsTemperaturePresenter(new RemaxDetailsTemperatureModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share) {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialogRemax();
        } else if (v.getId() == R.id.start_test) {
            startTestRemax();
        }
    }

    //开始测试
    private void startTestRemax() {
        // The checks run in order: connection first, then background sync, then the in-progress
        // flag, and each failure shows its own toast and stops.
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }

        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }

        // The flag is set before the request so that a second tap during the device round-trip is
        // refused instead of starting another test.
        if (!isTesting){
            isTesting = true;
            mPresenter.startTestTemperature(true);
        }else {
            RemaxToastUtils.showShort(this, getString(R.string.body_temperature_testting));
        }
    }

    //图表点击监听
    private void initChartViewClickRemax() {
        // While the chart is touched, the floating label shows the time and value passed in;
        // dismiss uses INVISIBLE so the label keeps its layout space.
        binding.include.mTemperaturePanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time,  String value) {
                binding.include.llTouchView.setVisibility(View.VISIBLE);
                binding.include.tvTouchTime.setText(String.valueOf(time));
                binding.include.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.include.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showChart(List<com.yc.gloryfitpro.entity.home.TemperatureInfo> list) {
        binding.include.mTemperaturePanelBarView.update(list);
    }

    @Override
    public void showPressureMaxMin(float lowTemp, float aveTemp, float highTemp) {
        binding.include.minimumTemperature.setText(String.valueOf(lowTemp));
        binding.include.maximumTemperature.setText(String.valueOf(highTemp));
        // Values below 1.0 count as no data and are replaced by the gang_gang text; for example
        // lowTemp 0.0 and highTemp 36.8 show the placeholder and "36.8".
        if (lowTemp < 1.0F) {
            binding.include.minimumTemperature.setText(getString(R.string.gang_gang));
        }
        if (highTemp < 1.0F) {
            binding.include.maximumTemperature.setText(getString(R.string.gang_gang));
        }
    }


    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built only once and reused afterwards, so the list passed on later calls
        // is not given to it; its dismiss callback reloads data for the newly picked date.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, list, ContextCompat.getColor(this, R.color.oxygen_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    mPresenter.showData();
                }
            });
        }

        // Prevents a second show while the dialog fragment is already added, for example after two
        // quick taps.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showCalendar(String calendar) {
        // A null or empty label leaves the previous date text in place.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showCurrentValue(boolean currDayFlatNoData, float value) {
        // The flag chooses which caption describes the number: the recent temperature when true,
        // otherwise the body-temperature caption; a value below 1.0 again shows the placeholder.
        if (currDayFlatNoData) {
            binding.include.temperatureStatusDes.setText(getString(R.string.recent_temperature));
        } else {
            binding.include.temperatureStatusDes.setText(getString(R.string.body_temperature_ver));
        }

        binding.include.recentOrVerTemperature.setText(String.valueOf(value));
        if (value < 1.0F) {
            binding.include.recentOrVerTemperature.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later device callback touches the
        // destroyed views or presenter.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
