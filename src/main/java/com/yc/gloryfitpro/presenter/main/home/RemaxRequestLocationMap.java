/*
 * A singleton that finds the device's location once and reports it as a CityInfo to one registered
 * listener. It first tries the AMap client with a single high-accuracy fix. If that fix has no
 * city and no district, is outside China, or reports an error, the main-thread handler switches to
 * the platform network provider. Platform fixes are reverse geocoded on a background
 * HandlerThread; updates are then removed and the result is posted to the main thread. Success
 * always reaches the listener on the main thread, as does fail type 3, while types 1 and 2 are
 * reported on the caller's thread. Set the listener before starting, because events with no
 * listener are dropped.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.listener.RequestLocationMapListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RemaxRequestLocationMap implements AMapLocationListener {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static RemaxRequestLocationMap instance;
    private Context mContext;
    /**
     * Single slot: setting a new listener replaces the previous one, and null silences all
     * callbacks.
     */
    private RequestLocationMapListener mRequestLocationMapListener;
    /**
     * Assigned in each startLocationGoogle call and used by stopGoogleLocation, so stopping relies
     * on the platform path having started.
     */
    private LocationManager locationManager;
    /** The platform fixes arrive here, so their reverse geocoding stays off the main thread. */
    private HandlerThread locationThread;
    /**
     * what codes for mHandler: this one switches to the platform provider, and LOCATION_OK_MSG
     * carries a finished CityInfo in obj.
     */
    private final int USE_GOOGLE_TO_LOCATION_MSG = 1;
    private final int LOCATION_OK_MSG = 2;

    public static RemaxRequestLocationMap getInstance() {
        if (instance == null) {
            synchronized (RemaxRequestLocationMap.class) {
                if (instance == null) {
                    instance = new RemaxRequestLocationMap();
                }
            }
        }
        return instance;
    }

    private RemaxRequestLocationMap() {
        mContext = MyApplication.getMyApp();
    }

    public void setRequestLocationMapListener(RequestLocationMapListener listener) {
        this.mRequestLocationMapListener = listener;
    }

    public void startLocationAMap() {
        // Checked first, so no AMap client is created while offline.
        if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            UteLog.i( "没有网络");
            // Fail type 1 means no network; type 2 means the AMap client threw while starting;
            // type 3 means the platform network provider is off.
            onLocationFail(1);/* 无网络 */
            return;
        }

        UteLog.i( "开始启动AMap定位");
        try {
            //初始化定位
            AMapLocationClient mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(this);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            // Requests a single fix instead of continuous updates.
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            UteLog.i( "启动AMap定位失败 e =" + e);
            onLocationFail(2);/* 定位库发生报错 */
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        UteLog.i( "AMap 定位回调 aMapLocation =" + new Gson().toJson(aMapLocation));
        // An error code of 0 means AMap succeeded; a null location or any other code falls back to
        // the platform provider.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            UteLog.i( "AMapLocation 定位成功 ");
            String country = aMapLocation.getCountry();
            String province = aMapLocation.getProvince();
            String cityCode = aMapLocation.getCity();
            String district = aMapLocation.getDistrict();
            double longitude = aMapLocation.getLongitude();
            double latitude = aMapLocation.getLatitude();
            UteLog.i("AMap country1 =" + country + ",province = " + province + ",city = " + cityCode +
                    ",district =" + district + ",longitude = " + longitude + ",latitude =" + latitude);
            // Without either a city or a district the result is not used, and the platform path is
            // tried instead.
            if ((TextUtils.isEmpty(cityCode) && TextUtils.isEmpty(district))) {
                UteLog.i( "AMapLocation 市和区/县都获取不到,切换到Google地图定位 ");
                mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
                return;
            }

            String countryCode = "";
            boolean isChina;
            if (!TextUtils.isEmpty(country)) {
                // A match is either the localized China name from resources, found anywhere in the
                // country string, or the word "china" in any letter case.
                isChina = country.contains(RemaxStringUtil.getInstance().getStringResources(R.string.country_name_china)) ||
                        "china".equalsIgnoreCase(country); //兼容
            } else {
                //防止国际化
                Address mAddress;
                try {
                    // AMap gave no country, so the platform geocoder is asked for one; an
                    // AMapLocation is a Location, and any exception counts as having no address.
                    mAddress = getAddress(mContext, aMapLocation, Locale.getDefault());
                } catch (Exception e) {
                    UteLog.i("AMapLocation onLocationChanged Exception =" + e);
                    mAddress = null;
                }
                String countryCode1 = "";
                if (mAddress != null) {
                    countryCode1 = mAddress.getCountryCode();
                }
                if (!TextUtils.isEmpty(countryCode1)) {
                    isChina = "CN".equals(countryCode1);
                    countryCode = countryCode1;
                } else {
                    // With no country code either, China is assumed so that the AMap result is
                    // kept.
                    isChina = true;
                }
            }
            // Example: country "China" sets isChina to true while countryCode is still empty, so
            // the code becomes "CN".
            if (TextUtils.isEmpty(countryCode) && isChina) {
                countryCode = "CN";
            }

            // Outside China the AMap fields are discarded and the platform provider is tried.
            if (!isChina) {
                UteLog.i( "AMapLocation 不是中国,切换到Google地图定位 ");
                mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
                return;
            }

            CityInfo cityInfo = new CityInfo();
            // Results that reach this point are in China, because non-China results returned
            // above.
            cityInfo.setInChina(true);
            cityInfo.setCountryCode(countryCode);
            cityInfo.setCountryZh(country);
            cityInfo.setProvinceZh(province);
            cityInfo.setCityZh(cityCode);
            cityInfo.setDistrictZh(district);
            cityInfo.setLongitude(longitude);
            cityInfo.setLatitude(latitude);
            UteLog.i( "AMap 获取定位结果 CityInfo =" + new Gson().toJson(cityInfo));
            // Sent through mHandler instead of being called directly, so onLocationSuccess runs on
            // the main thread.
            Message msg = new Message();
            msg.obj = cityInfo;
            msg.what = LOCATION_OK_MSG;
            mHandler.sendMessage(msg);
        } else {
            UteLog.i( "AMapLocation 定位失败");
            if (aMapLocation == null) {
                UteLog.i( "AMapLocation 定位失败 amapLocation==null");
            } else {
                UteLog.i( "AMapLocation 定位失败 ErrorCode =" + aMapLocation.getErrorCode());
            }

            // The platform fallback is started from the main thread through the handler, not from
            // inside this callback.
            mHandler.sendEmptyMessage(USE_GOOGLE_TO_LOCATION_MSG);
        }
    }

    /**
     * Bound to the main looper, so startLocationGoogle and onLocationSuccess run on the UI thread;
     * other what values are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOCATION_OK_MSG:
                    CityInfo cityInfo = (CityInfo) msg.obj;
                    UteLog.i( "定位成功，CityInfo =" + new Gson().toJson(cityInfo));
                    onLocationSuccess(cityInfo);
                    break;

                case USE_GOOGLE_TO_LOCATION_MSG:
                    UteLog.i( "切换到Google地图定位 ");
                    startLocationGoogle();
                    break;
            }
        }
    };

    private void stopGoogleLocation() {
        UteLog.i("stopGoogleLocation");
        // Removes the listener registered in startLocationGoogle, which ends the 3-second updates
        // after the first fix or when the provider is disabled.
        locationManager.removeUpdates(locationListener);
    }

    public void startLocationGoogle() {
        UteLog.i("startGoogleLocation");
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);//精度范围(指的是偏差范围)
        //是否需要获取定位后的海拔信息
        criteria.setAltitudeRequired(false);
        //是否需要获取定位后的方向信息
        criteria.setBearingRequired(false);
        //定位是否收费
        criteria.setCostAllowed(false);
        //设置功耗要求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);//使用系统服务获取LocationManager对象(可定位基站和定位GPS)
        // The thread is created on first use and reused by later starts; network-provider updates
        // every 3000 ms, with no minimum distance, are then requested and delivered on its looper.
        if (locationThread == null) {
            locationThread = new HandlerThread("RemaxRequestLocationMap");
            locationThread.start();
        }
        //参数(定位服务/最小时间间隔/最小距离/监听)
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, locationListener, locationThread.getLooper());
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //写入监听到的经纬度
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            UteLog.i("GoogleLocation longitude =" + longitude + ",latitude =" + latitude);
            // Reverse geocoding runs in this callback, on locationThread, before the fix is handed
            // to the main thread.
            CityInfo cityInfo = getCityInfoFromLocation(location);
            // Geocoding fills only names and the country, so the coordinates are added here from
            // the fix.
            cityInfo.setLongitude(longitude);
            cityInfo.setLatitude(latitude);
            UteLog.i( "Google 获取定位结果 CityInfo =" + new Gson().toJson(cityInfo));
            // Updates are removed before posting, so further fixes do not produce a second
            // success.
            stopGoogleLocation();
            Message msg = new Message();
            msg.obj = cityInfo;
            msg.what = LOCATION_OK_MSG;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // A provider that is off gives no fix, so the caller hears of a failure instead.
            stopGoogleLocation();
            // Posted so that this failure, like a success, is reported on the main thread.
            mHandler.post(() -> onLocationFail(3));
        }
    };

    /**
     * Builds a CityInfo from the first geocoded address. District, locality, sub-admin area and
     * admin area are merged into at most three levels, smallest first. If no address is found, the
     * names stay unset and only the country fields are filled.
     */
    private CityInfo getCityInfoFromLocation(Location location) {
        Address mAddress;
        try {
            mAddress = getAddress(mContext, location, Locale.getDefault());
        } catch (Exception e) {
            UteLog.i("GoogleLocation onLocationChanged Exception =" + e);
            mAddress = null;
        }

        UteLog.i("GoogleLocation address =" + mAddress);
        String countryCode = "";
        String country = "";
        String province = "";
        String city = "";
        String district = "";

        CityInfo cityInfo = new CityInfo();
        if (mAddress != null) {
            countryCode = mAddress.getCountryCode();
            country = mAddress.getCountryName();
            district = mAddress.getSubLocality();
            city = mAddress.getLocality();
            province = mAddress.getSubAdminArea();
            String adminArea = mAddress.getAdminArea();

            UteLog.i("GoogleLocation Admin =" + adminArea + ",subAdmin =" + province + ",city =" + city + ",district =" + district);
            // Each level is added only if it is non-empty and not already present, so repeated
            // names collapse while the order stays from smallest to largest area.
            List<String> areaList = new ArrayList<>();
            if (!TextUtils.isEmpty(district)) {
                areaList.add(district);
            }

            if (!TextUtils.isEmpty(city) && !areaList.contains(city)) {
                areaList.add(city);
            }

            if (!TextUtils.isEmpty(province) && !areaList.contains(province)) {
                areaList.add(province);
            }

            if (!TextUtils.isEmpty(adminArea) && !areaList.contains(adminArea)) {
                areaList.add(adminArea);
            }

            // Example: an empty district, locality "Lyon", sub-admin "Lyon" and admin area
            // "Auvergne" give [Lyon, Auvergne], so the district is Lyon and both city and province
            // are Auvergne; with four distinct levels, the admin area is dropped.
            if (areaList.size() >= 3) {
                cityInfo.setDistrictZh(areaList.get(0));
                cityInfo.setCityZh(areaList.get(1));
                cityInfo.setProvinceZh(areaList.get(2));
            } else if (areaList.size() == 2) {
                cityInfo.setDistrictZh(areaList.get(0));
                cityInfo.setCityZh(areaList.get(1));
                cityInfo.setProvinceZh(areaList.get(1));
            } else if (areaList.size() == 1) {
                cityInfo.setDistrictZh(areaList.get(0));
                cityInfo.setCityZh(areaList.get(0));
                cityInfo.setProvinceZh(areaList.get(0));
            }
        }

        // The country name is checked before the code; if geocoding gives neither, China is
        // assumed and the code becomes "CN".
        boolean isChina = true;
        if (!TextUtils.isEmpty(country)) { //返回的是英文的中国 = china
            isChina = country.contains(RemaxStringUtil.getInstance().getStringResources(R.string.country_name_china)) ||
                    "china".equalsIgnoreCase(country); //兼容
        } else if (!TextUtils.isEmpty(countryCode)) {//防止国际化
            isChina = "CN".equals(countryCode);
        }
        if (TextUtils.isEmpty(countryCode) && isChina) {
            countryCode = "CN";
        }

        cityInfo.setInChina(isChina);
        cityInfo.setCountryCode(countryCode);
        cityInfo.setCountryZh(country);
        return cityInfo;
    }

    private Address getAddress(Context mContext, Location location, Locale locale) {
        //逆地理
        if (location != null) {
            Address myAddress = null;
            // A null locale falls back to the device default.
            Geocoder geocoder = new Geocoder(mContext, locale == null ? Locale.getDefault() : locale);
            try {
                //根据获取到的纬度，经度逆向解析，获取地址
                //1代表最多一个
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A maxResults of 1 allows at most one address; an empty list ends as null.
                if (addressList.size() > 0) {
                    //获取地址
                    myAddress = addressList.get(0);
                }
                return myAddress;

            } catch (IOException e) {
                // Geocoder throws IOException when its service or the network is unavailable; that
                // case returns null, the same as an empty result.
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private void onLocationSuccess(CityInfo cityInfo) {
        // With no registered listener the result is dropped.
        if (mRequestLocationMapListener != null) {
            mRequestLocationMapListener.onLocationSuccess(cityInfo);
        }
    }

    private void onLocationFail(int locationFailType) {
        if (mRequestLocationMapListener != null) {
            mRequestLocationMapListener.onLocationFail(locationFailType);
        }
    }

}
