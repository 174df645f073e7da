/*
 * Presenter for the weather and city-picker screens, sitting between WeatherView and
 * RemaxWeatherModel. Location results reach the view through a listener registered with
 * RemaxRequestLocationMap before locating starts. Weather requests go to the model, and the result
 * is turned into either a success with FutureWeatherInfo or a failure. City storage, lookup and
 * search use either the Chinese or the English model methods, depending on the isChinaIso flag
 * that subscribe reads from the saved country ISO code. Header entries and hot-city lists are
 * built in code from string resources and fixed coordinates.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.RequestLocationMapListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxWeatherModel;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RemaxWeatherPresenter extends RemaxBasePresenter<RemaxWeatherModel, WeatherView> {
    /**
     * Starts as true and is recomputed only in subscribe, so the city methods use the Chinese
     * model methods until subscribe has run.
     */
    private boolean isChinaIso = true;

    public RemaxWeatherPresenter(RemaxWeatherModel mModel, WeatherView mView) {
        super(mModel, mView);
    }


    @Override
    public void unSubscribe() {

    }


    @Override
    public void subscribe() {
        // Caches the ISO check. A country change made later is not seen until subscribe is called
        // again.
        this.isChinaIso = isChinaIsoMethod();
    }

    public void startLocation() {
        // The listener is set before locating starts so the first result is not missed. The
        // provider is chosen by getUserInChina, a different setting from isChinaIso.
        RemaxRequestLocationMap.getInstance().setRequestLocationMapListener(mRequestLocationMapListener);
        if (SPDao.getInstance().getUserInChina())
            RemaxRequestLocationMap.getInstance().startLocationAMap();
        else
            RemaxRequestLocationMap.getInstance().startLocationGoogle();
    }

    public void requestWeatherFromServer(CityInfo cityInfo) {
        mView.showLoadingRemax();
        // The observer is handed to the model together with mCompositeDisposable, so the request
        // is tracked in the base presenter's container.
        mModel.requestWeatherFromServer(cityInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<WeatherResultInfo>() {

            @Override
            public void onNext(WeatherResultInfo weartherResultInfo) {
                UteLog.i("onNext WeartherResultInfo =" + new Gson().toJson(weartherResultInfo));
                // Flag 0 is the only success path. It is also the only path that stores the update
                // time and the last city, which is the cityInfo passed into this call.
                if (weartherResultInfo.getFlag() == 0) {
                    SPDao.getInstance().setWeatherUpdateTime(System.currentTimeMillis());
                    SPDao.getInstance().setLastCityInfo(cityInfo);
                    FutureWeatherInfo info = RemaxWeatherUtil.getInstance().resultToFutureWeatherInfo(weartherResultInfo);
                    mView.requestWeatherSuccess(info);
                } else {
                    // A nonzero flag goes through onError as an ApiException carrying the server
                    // flag and message. This way the view gets a single failure callback with code
                    // 3 for both server and transport errors.
                    onError(new ApiException(weartherResultInfo.getFlag(), weartherResultInfo.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.requestWeatherFail(3, e);
            }
        });
    }

    public void setTemperatureUnit(int temperatureUnit) {
        mModel.setTemperatureUnit(temperatureUnit);
    }

    public void setFutureWeathertoBle(FutureWeatherInfo info) {
        mModel.setFutureWeathertoBle(info);
    }

    /**
     * Forwards location success and failure straight to the view and keeps no state of its own.
     */
    private RequestLocationMapListener mRequestLocationMapListener = new RequestLocationMapListener() {
        @Override
        public void onLocationSuccess(CityInfo cityInfo) {
            mView.onLocationSuccess(cityInfo);
        }

        @Override
        public void onLocationFail(int type) {
            mView.onLocationFail(type);
        }
    };

    /**
     * Picks the Chinese or English store by isChinaIso; the list overload below ignores that flag.
     */
    public void saveWeatherCityDao(CityInfo cityInfo) {
        if (isChinaIso) {
            mModel.saveWeatherCityDao(cityInfo);
        } else {
            mModel.saveWeatherCityEnDao(cityInfo);
        }
    }

    /**
     * Always calls the same model method, whatever the region flag.
     */
    public void saveWeatherCityDao(List<CityInfo> cityInfoList) {
        mModel.saveWeatherCityDao(cityInfoList);
    }

    /**
     * The empty list made here is replaced by whatever the model method returns.
     */
    public List<CityInfo> queryWeatherCityDao() {
        List<CityInfo> cityInfoList = new ArrayList<>();
        if (isChinaIso) {
            cityInfoList = mModel.queryWeatherCityDao();
        } else {
            cityInfoList = mModel.queryWeatherCityEnDao();
        }
        return cityInfoList;
    }

    public List<CityInfo> queryWeatherSearchCityDao(String cityDescription) {
        List<CityInfo> cityInfoList = new ArrayList<>();
        if (isChinaIso) {
            cityInfoList = mModel.queryWeatherSearchCityDao(cityDescription);
        } else {
            cityInfoList = mModel.queryWeatherSearchCityEnDao(cityDescription);
        }
        return cityInfoList;
    }

    /**
     * Reports whether the store for the current region, Chinese or English, already holds city
     * data.
     */
    public boolean isWeatherCityDaoExist() {
        if (isChinaIso) {
            return mModel.isWeatherCityDaoExist();
        } else {
            return mModel.isWeatherCityEnDaoExist();
        }
    }


    public void saveWeatherRecentCityDao(CityInfo cityInfo) {
        mModel.saveWeatherRecentCityDao(cityInfo);
    }

    public List<CityInfo> queryWeatherRecentCityDao() {
        List<CityInfo> cityInfoList = mModel.queryWeatherRecentCityDao();
        return cityInfoList;
    }

    /**
     * Builds four section-header entries. They share the same id, country fields and coordinates
     * and differ only in the second field and the label. The last two both use "2" as the second
     * field.
     */
    public List<CityInfo> getAllCityHead() {
        List<CityInfo> cityInfos = new ArrayList<>();
        cityInfos.add(new CityInfo("CN101010100", "0", getStringRe(R.string.city_positioning), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.city_positioning), 39.904987, 116.40529));
        cityInfos.add(new CityInfo("CN101010100", "1", getStringRe(R.string.city_recent), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.city_recent), 39.904987, 116.40529));
        cityInfos.add(new CityInfo("CN101010100", "2", getStringRe(R.string.city_popular), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.city_popular), 39.904987, 116.40529));
        cityInfos.add(new CityInfo("CN101010100", "2", getStringRe(R.string.city_all), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.city_all), 39.904987, 116.40529));
        return cityInfos;
    }

    public List<CityInfo> getHotCityList() {
        List<CityInfo> cityInfos = new ArrayList<>();
        if (isChinaIso) {
            // Shown for CN, HK, MO and TW: nine cities with localised names from resources.
            cityInfos.add(new CityInfo("CN101010100", "beijing", RemaxStringUtil.getInstance().getStringResources(R.string.beijing), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.beijing), 39.904987, 116.40529));
            cityInfos.add(new CityInfo("CN101020100", "shanghai", getStringRe(R.string.shanghai), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.shanghai), 31.231707, 121.47264));
            cityInfos.add(new CityInfo("CN101280601", "shenzhen", getStringRe(R.string.shenzhen), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.shenzhen), 22.547, 114.085945));


            cityInfos.add(new CityInfo("CN101280101", "guangzhou", getStringRe(R.string.guangzhou), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.guangzhou), 23.125177, 113.28064));
            cityInfos.add(new CityInfo("CN101270101", "chengdu", getStringRe(R.string.chengdu), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.chengdu), 30.659462, 104.065735));
            cityInfos.add(new CityInfo("CN101210101", "hangzhou", getStringRe(R.string.hangzhou), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.hangzhou), 30.287458, 120.15358));
            cityInfos.add(new CityInfo("CN101180101", "zhengzhou", getStringRe(R.string.zhengzhou), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.zhengzhou), 34.757977, 113.66541));
            cityInfos.add(new CityInfo("CN101190101", "nanjing", getStringRe(R.string.nanjing), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.nanjing), 32.041546, 118.76741));
            cityInfos.add(new CityInfo("CN101110101", "xian", getStringRe(R.string.xian), "CN", "China", getStringRe(R.string.country_name_china), getStringRe(R.string.xian), 34.26316, 108.94802));

        } else if (isUSIsoMethod()) {
            // Reached only when the region is not in the Chinese set and the code is exactly "US".
            // These names are fixed English strings, not resources.
            cityInfos.add(new CityInfo("US4140963", "Washington DC", "Washington DC", "US", "United States", "United States", "Washington DC", 38.89511, -77.03637));
            cityInfos.add(new CityInfo("US3290117", "New York", "New York", "US", "United States", "United States", "New York", 40.8, -73.899994));
            cityInfos.add(new CityInfo("US4726206", "San Antonio", "San Antonio", "US", "United States", "United States", "San Antonio", 29.42412, -98.49363));
            cityInfos.add(new CityInfo("US3290097", "Los Angeles", "Los Angeles", "US", "United States", "United States", "Los Angeles", 33.9, -118.399994));
            cityInfos.add(new CityInfo("US3290141", "Sanfrancisco", "Sanfrancisco", "US", "United States", "United States", "Sanfrancisco", 37.6, -122.399994));
            cityInfos.add(new CityInfo("US4887398", "Chicago", "Chicago", "US", "United States", "United States", "Chicago", 41.85003, -87.65005));
            cityInfos.add(new CityInfo("US4560349", "Philadelphia", "Philadelphia", "US", "United States", "United States", "Philadelphia", 39.95234, -75.16379));
        }
        // Any other region gets an empty list, not null.
        return cityInfos;
    }

    /**
     * Shorthand used by the city builders above to read a localised string through
     * RemaxStringUtil.
     */
    private String getStringRe(int resId) {
        return RemaxStringUtil.getInstance().getStringResources(resId);
    }

    /**
     * Exact, case-sensitive match against four codes. Any other value, including lowercase "cn",
     * counts as outside the set.
     */
    public boolean isChinaIsoMethod() {
        String countryRegionIso = SPDao.getInstance().getUserCountryIso();
        return countryRegionIso.equals("CN") || countryRegionIso.equals("HK") || countryRegionIso.equals("MO") || countryRegionIso.equals("TW");
    }

    public boolean isUSIsoMethod() {
        String countryRegionIso = SPDao.getInstance().getUserCountryIso();
        return countryRegionIso.equals("US");
    }
}
