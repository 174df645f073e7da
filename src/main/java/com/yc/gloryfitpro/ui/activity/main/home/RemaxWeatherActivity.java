/*
 * Weather screen that first shows the forecast cached in SPDao, then asks for foreground location
 * permission and, if GPS is on, has the presenter locate the user. Presenter callbacks feed back
 * into this view: a located city either fetches weather directly or prompts a city-switch dialog,
 * and a fetched forecast is cached, drawn and handed to a background HandlerThread that forwards
 * it to the presenter. The title-bar settings button toggles the stored temperature unit, redraws
 * from the cache and forwards the new unit on the same background thread. A city picked in the
 * switch-city screen comes back through onActivityResult with result code 10.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityWeatherBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxWeatherModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxWeatherPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.weather.WeatherRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxSwitchCityDialog;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;

import java.util.List;

public class RemaxWeatherActivity extends RemaxBaseActivity<ActivityWeatherBinding, RemaxWeatherPresenter> implements
        WeatherView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound to a dedicated HandlerThread created in initHandler, so presenter calls for unit and
     * forecast forwarding run off the main thread; it is null until init runs and its looper is
     * stopped in onDestroy.
     */
    private Handler childHandler;
    /**
     * Message codes read by childHandler; each maps to one presenter call, and any other value is
     * ignored.
     */
    private final int SET_TEMPERATURE_UNIT_MSG = 1;
    private final int SET_FUTURE_WEATHERTO_BLE_MSG = 2;
    private WeatherRecyclerAdapter myRecyclerAdapter;

    /**
     * Must run before any sendMessage on childHandler; init calls it before the cached forecast is
     * shown and before location is requested.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        childHandler = new android.os.Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == SET_TEMPERATURE_UNIT_MSG) {
                    mPresenter.setTemperatureUnit(msg.arg1);
                } else if (msg.what == SET_FUTURE_WEATHERTO_BLE_MSG) {
                    mPresenter.setFutureWeathertoBle((FutureWeatherInfo) msg.obj);
                }
            }
        };
    }

    @Override
    public void onRefresh() {
        // Same permission and GPS check as in init, but here a denied permission also stops the
        // refresh spinner, which the user started by pulling down.
        String[] locationPermissions = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
        new RxPermissions(this).request(locationPermissions).subscribe(isGranted -> {
            if (isGranted) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mPresenter.startLocation();
                } else {
                    RemaxToastUtils.showShort(this,
                            RemaxStringUtil.getInstance().getStringResources(R.string.location_services_are_not_turned_on));
                    binding.swipeContainer.setRefreshing(false);
                }
            } else {
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.settings);
        // The address row only becomes clickable for the China or US method, so the
        // ll_weather_address branch in onClick is only reached in those cases.
        if (mPresenter.isChinaIsoMethod() || mPresenter.isUSIsoMethod()) {
            addClickListener(R.id.ll_weather_address);
        }
        mPresenter.subscribe();

        binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        binding.swipeContainer.setOnRefreshListener(this);
        // Enables pull-to-refresh only while the scroll view is at its very top (scrollY 0), so
        // pulling down mid-page scrolls content instead of starting a refresh.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (binding.swipeContainer != null)
                    if (binding.scrollView.getScrollY() == 0) {
                        if (!binding.swipeContainer.isEnabled())
                            binding.swipeContainer.setEnabled(true);
                    } else if (binding.swipeContainer.isEnabled())
                        binding.swipeContainer.setEnabled(false);
            }
        });
        initHandler();
        initRecyclerView();
        // The cached forecast is drawn before any network work; updateWeatherUI leaves the views
        // untouched if its publish time is not above zero.
        FutureWeatherInfo futureWeatherInfo = SPDao.getInstance().getFutureWeatherInfo();
        updateWeatherUI(futureWeatherInfo);

        // On denial nothing else happens here; the screen keeps showing the cached data.
        String[] locationPermissions = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
        new RxPermissions(this).request(locationPermissions).subscribe(isGranted -> {
            if (isGranted) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mPresenter.startLocation();
                } else {
                    RemaxToastUtils.showShort(this,
                            RemaxStringUtil.getInstance().getStringResources(R.string.location_services_are_not_turned_on));
                    binding.swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public RemaxWeatherPresenter getPresenter() {
        // The presenter is built with the model and this activity as its view, so every presenter
        // result arrives through the WeatherView callbacks below.
        return new RemaxWeatherPresenter(new RemaxWeatherModelImpl(), this);
    }

    @Override
    protected void onDestroy() {
        if (childHandler != null) {
            // quitSafely lets messages already due finish, then stops the background thread; later
            // messages are not delivered.
            childHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weather_address:
                // Request code 2 is not checked on return; onActivityResult acts only on result
                // code 10.
                startActivityForResult(new Intent(this, RemaxActivitySwitchCity.class), 2);
                break;
            case R.id.settings:
                binding.swipeContainer.setEnabled(true);
                int temperatureUnitStatus = SPDao.getInstance().getTemperatureUnitStatus();
                // Flips the stored unit: 0 becomes 1, and any other value becomes 0.
                int newTemperatureUnitStatus = temperatureUnitStatus == 0 ? 1 : 0;
                SPDao.getInstance().setTemperatureUnitStatus(newTemperatureUnitStatus);
                // Only the new unit goes to the background thread; the visible temperature and day
                // list are redrawn immediately from the cached forecast.
                Message message = new Message();
                message.what = SET_TEMPERATURE_UNIT_MSG;
                message.arg1 = newTemperatureUnitStatus;
                childHandler.sendMessage(message);
                FutureWeatherInfo futureWeatherInfo = SPDao.getInstance().getFutureWeatherInfo();
                updateUnitUi(futureWeatherInfo.getNowWeather().getCurrentTemperature());
                updateRecyclerView(futureWeatherInfo.getDayWeatherList());
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Last city saved in SPDao, re-read on each location success; the switch dialog's cancel
     * button fetches weather for this city instead of the located one.
     */
    private CityInfo mLastCityInfo = new CityInfo();

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        UteLog.i("onLocationSuccess CityInfo =" + new Gson().toJson(cityInfo));
        RemaxGpsUtils.saveCurrentGpsInfo(cityInfo, true);
        mLastCityInfo = SPDao.getInstance().getLastCityInfo();
        String cityName = mLastCityInfo.getDistrictZh();
        String currentCityName = cityInfo.getDistrictZh();
        // Despite its name, this is true whenever both district names are non-empty. The dialog
        // opens only then and when the names differ ignoring case, e.g. located "B" vs saved "A";
        // if either name is empty the ternary yields false and weather is requested straight away.
        boolean isSameCity = !TextUtils.isEmpty(currentCityName) && !TextUtils.isEmpty(cityName);
        if (isSameCity ? !currentCityName.equalsIgnoreCase(cityName) : isSameCity) {
            showSwitchCityDialog(cityInfo);
        } else {
            mPresenter.requestWeatherFromServer(cityInfo);
        }
    }

    @Override
    public void onLocationFail(int errorCode) {
        UteLog.i("onLocationFail errorCode =" + errorCode);
        binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {
        UteLog.i("FutureWeatherInfo FutureWeatherInfo =" + new Gson().toJson(futureWeatherInfo));
        // The forecast is cached before drawing, so later unit toggles in onClick redraw from this
        // newest data.
        SPDao.getInstance().setFutureWeatherInfo(futureWeatherInfo);
        updateWeatherUI(futureWeatherInfo);
        Message message = new Message();
        message.what = SET_FUTURE_WEATHERTO_BLE_MSG;
        message.obj = futureWeatherInfo;
        // The same forecast instance is handed to the background thread for setFutureWeathertoBle.
        childHandler.sendMessage(message);

    }

    @Override
    public void requestWeatherFail(int errorCode, Throwable throwable) {
        // A failed request only logs and stops the spinner; the previously drawn forecast stays on
        // screen.
        UteLog.i("requestWeatherFail errorCode =" + errorCode + ",Throwable =" + throwable.getMessage());
        binding.swipeContainer.setRefreshing(false);
    }


    private void updateWeatherUI(FutureWeatherInfo futureWeatherInfo) {
        // A publish time of 0 or below counts as no data: nothing is drawn and the refresh spinner
        // is not stopped here.
        if (futureWeatherInfo.getNowWeather().getPublishTime() > 0) {
            NowWeather nowWeather = futureWeatherInfo.getNowWeather();
            binding.weatherAddress.setText(nowWeather.getCityName());
            UteLog.i("getPublishTime =" + nowWeather.getPublishTime());
            binding.weatherUpdateTime.setText(RemaxTimestampUtil.getInstance().timeStampToDisplayDate(nowWeather.getPublishTime()));
            updateUnitUi(nowWeather.getCurrentTemperature());
            binding.climate.setText(nowWeather.getPhenomenonDes());
            binding.tvAqi.setText(RemaxWeatherUtil.getInstance().gradeOfAqi(nowWeather.getAqi()));
            binding.uv.setText(RemaxWeatherUtil.getInstance().gradeOfUV(nowWeather.getUv()));
            binding.humidity.setText(nowWeather.getHum() + "%");
            int weatherIcon = RemaxWeatherUtil.getInstance().getWeatherBigIconId(nowWeather.getPhenomenon());
            // Bounds are set to the drawable's minimum size before display.
            Drawable drawable = getResources().getDrawable(weatherIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.ivClimate.setImageDrawable(drawable);
            binding.swipeContainer.setRefreshing(false);
            updateRecyclerView(futureWeatherInfo.getDayWeatherList());
            binding.tvSunriseTime.setText(RemaxWeatherUtil.getInstance().getSunriseTime(futureWeatherInfo.getDayWeatherList()));
            binding.tvSunsetTime.setText(RemaxWeatherUtil.getInstance().getSunsetTime(futureWeatherInfo.getDayWeatherList()));
        }
    }

    private void updateUnitUi(int temperature) {
        // Temperatures are handled as Celsius; status 0 shows them unchanged with the Celsius
        // icon, any other status converts them and shows the Fahrenheit icon.
        int temperatureUnitStatus = SPDao.getInstance().getTemperatureUnitStatus();
        if (temperatureUnitStatus == 0) {
            binding.rlTitle.settings.setImageResource(R.drawable.icon_celsius);
            String unitStr0 = temperature + RemaxStringUtil.getInstance().getStringResources(R.string.celsius_unit);
            binding.temperature.setText(unitStr0);
        } else {
            binding.rlTitle.settings.setImageResource(R.drawable.icon_fahrenheit);
            int fahrenheitTemperature = RemaxTempratureUtils.getInstance().celsiusToFahrenheit(temperature);
            String unitStr = fahrenheitTemperature + RemaxStringUtil.getInstance().getStringResources(R.string.fahrenheit_unit);
            binding.temperature.setText(unitStr);
        }
    }


    private void initRecyclerView() {
        // Starts with null data; updateRecyclerView fills it through updateData.
        myRecyclerAdapter = new WeatherRecyclerAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Daily forecasts scroll sideways.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(myRecyclerAdapter);
    }

    private void updateRecyclerView(List<DayWeather> dayWeatherList) {
        myRecyclerAdapter.updateData(dayWeatherList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i("requestCode =" + requestCode + ",resultCode =" + resultCode);
        // Result code 10 carries the chosen city as JSON under select_city_info_key; it is ignored
        // when no network is available, and no message is shown then.
        if (resultCode == 10) {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                String json = data.getStringExtra("select_city_info_key");
                CityInfo cityInfo = new Gson().fromJson(json, CityInfo.class);
                UteLog.i("onActivityResult cityInfo =" + new Gson().toJson(cityInfo));
                mPresenter.requestWeatherFromServer(cityInfo);
            }
        }
    }

    /**
     * Stops a second switch dialog from stacking on an open one; set after show and cleared by
     * either button.
     */
    private boolean isShowSwitchCityDialog = false;

    /**
     * Both buttons first check the network: without it they show the no-network notice (code 2),
     * close the dialog and clear the flag without requesting. Otherwise positive requests weather
     * for the located city and negative for mLastCityInfo.
     */
    private void showSwitchCityDialog(CityInfo cityInfo) {
        if (isShowSwitchCityDialog) return;
        RemaxSwitchCityDialog remaxSwitchCityDialog = new RemaxSwitchCityDialog(this);
        remaxSwitchCityDialog.show();
        remaxSwitchCityDialog.setComment1((String.format(RemaxStringUtil.getInstance().getStringResources(R.string.you_are_in), cityInfo.getDistrictZh())));
        remaxSwitchCityDialog.setComment2((RemaxStringUtil.getInstance().getStringResources(R.string.whether_to_switch)));
        remaxSwitchCityDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_hao), (dialog, which) -> {
            if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialogRemax(2);
                UteLog.i(" showSwitchCityDialog " + "没有网络");
                dialog.dismiss();
                isShowSwitchCityDialog = false;
                return;
            }
            mPresenter.requestWeatherFromServer(cityInfo);
            dialog.dismiss();
            isShowSwitchCityDialog = false;
        });
        remaxSwitchCityDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialogRemax(2);
                UteLog.i(" showSwitchCityDialog " + "没有网络");
                dialog.dismiss();
                isShowSwitchCityDialog = false;
                return;
            }
            mPresenter.requestWeatherFromServer(mLastCityInfo);
            dialog.dismiss();
            isShowSwitchCityDialog = false;
        });
        isShowSwitchCityDialog = true;
    }


    /**
     * Maps a status code to the notice text: 2 no network, 4 background sync, 21 rate detecting, 5
     * success with a check image, 28 check image only with a 500 ms animation, and 1 connecting or
     * unconnected depending on whether CONNECTION_STATUS is 1. Other codes set no message; this
     * screen only passes 2.
     */
    private void showAlphaDismissDialogRemax(int errorCode) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (errorCode == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (errorCode) {
            case 21: {
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
            }
            break;
            case 2: {
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
            }
            break;
            case 4: {
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
            }
            break;
            case 1: {
                // Only a CONNECTION_STATUS of exactly 1 shows the connecting text; every other
                // value shows the unconnected text.
                if (GlobalVariable.CONNECTION_STATUS == 1)
                    builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
                else
                    builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
            }
            break;
            case 5: {
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
            }
            break;
            case 28: {
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
            }
            break;
            default:
                break;
        }
    }
}
