/*
 * Converts weather API results into the app's NowWeather, DayWeather and hourly models, and maps
 * weather codes to device codes, icons and graded text. Conversion and icon lookup each check
 * DevicePlatform on their own: the RK platform uses a small code table (1 to 12, default 1), and
 * other platforms use a wider table (0 to 31 plus 53, with 99 for unknown). Both kinds of call
 * must therefore see the same platform, or a converted code will be read against the wrong icon
 * table. resultToFutureWeatherInfo runs every API condition code through changeWeatherCode, and
 * isMoreThanOneHour compares the stored update time with now to decide whether to refresh.
 */
package com.yc.gloryfitpro.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.nadalsdk.bean.FutureWeatherConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the singleton; every method reads shared app state only through SPDao,
 * DevicePlatform and the string and time helpers.
 */
public class RemaxWeatherUtil {

    static public final int CONFIRM_ADDRESS_RESULT = 10;
    static public final String SELECT_CITY_INFO_KEY = "select_city_info_key";

    /**
     * Created on the first getInstance call; the private constructor leaves getInstance as the
     * only way to get one.
     */
    private static RemaxWeatherUtil instance = null;

    public static RemaxWeatherUtil getInstance() {
        if (instance == null) {
            instance = new RemaxWeatherUtil();
        }
        return instance;
    }

    private RemaxWeatherUtil() {
    }

    /**
     * 距上次更新天气是否已经超过1小时
     */
    public boolean isMoreThanOneHour() {
        // Starts true so that any gap outside 0 to 59 minutes, including a negative one, asks for
        // a refresh.
        boolean isMoreThanOneHour = true;

        long updateTime = SPDao.getInstance().getWeatherUpdateTime();
        long now = System.currentTimeMillis();
        // Integer division truncates to whole minutes: 59 min 59 s gives 59 (no refresh), while
        // exactly 60 min gives 60 (refresh).
        long timeDis = (now - updateTime) / (1000 * 60);
        // A negative gap means the stored time is later than now, for example after the phone
        // clock was set back. It falls through to the refresh branch so that the data cannot stay
        // frozen.
        if (timeDis >= 0 && timeDis < 60) {
            isMoreThanOneHour = false;

            UteLog.i("没超过1小时，不更新天气");

        } else {   // 超过1小时 或者结果是负数（结果负数是手动改手机时间）

            UteLog.i("超过1小时，或者结果为负数（手动改了手机时间），更新天气");

        }
        return isMoreThanOneHour;
    }


    /**
     * 获取大图标
     * 天气phenomenon
     *
     * @param code
     * @return
     */
    public int getWeatherBigIconId(int code) {
        // RK devices use their own smaller code table, so they are routed to a separate lookup
        // before the general table below is read.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return getWeatherBigIconIdRk(code);
        }


        // The start value is always overwritten by one of the branches. Codes 0 to 31 and 53 match
        // the outputs of changeWeatherCode on the same platform, and its unknown value 99 lands in
        // the final else.
        int iconId = R.drawable.weather_nav_sunny;
        if (code == 0) {  //晴
            iconId = R.drawable.weather_nav_sunny;
        } else if (code == 1) {   //多云
            iconId = R.drawable.weather_nav_cloudy;
        } else if (code == 2) {   //阴
            iconId = R.drawable.weather_nav_overcast;
        } else if (code == 3) {    //阵雨
            iconId = R.drawable.weather_nav_shower;
        } else if (code == 4) {    //雷声阵雨
            iconId = R.drawable.weather_nav_thundershower;
        } else if (code == 5) {    //雷阵雨伴有冰雹
            iconId = R.drawable.weather_nav_thundershower_with_hail;
        } else if (code == 6) {    //雨夹雪
            iconId = R.drawable.weather_nav_sleet;
        } else if (code == 7) {    //小雨
            iconId = R.drawable.weather_nav_light_rain;
        } else if (code == 8) {    //中雨
            iconId = R.drawable.weather_nav_moderate_rain;
        } else if (code == 9) {    //大雨
            iconId = R.drawable.weather_nav_heavy_rain;
        } else if (code == 10) {   //暴雨
            iconId = R.drawable.weather_nav_storm;
        } else if (code == 11) {   //大暴雨
            iconId = R.drawable.weather_nav_heavy_storm;
        } else if (code == 12) {   //特大暴雨
            iconId = R.drawable.weather_nav_severe_storm;
        } else if (code == 13) {   //阵雪
            iconId = R.drawable.weather_nav_snow_flurry;
        } else if (code == 14) {   //小雪
            iconId = R.drawable.weather_nav_light_snow;
        } else if (code == 15) {   //中雪
            iconId = R.drawable.weather_nav_moderate_snow;
        } else if (code == 16) {   //大雪
            iconId = R.drawable.weather_nav_heavy_snow;
        } else if (code == 17) {   //暴雪
            iconId = R.drawable.weather_nav_snow_storm;
        } else if (code == 18) {   //雾
            iconId = R.drawable.weather_nav_foggy;
        } else if (code == 19) {   //冻雨
            iconId = R.drawable.weather_nav_ice_rain;
        } else if (code == 20) {   //沙尘暴
            iconId = R.drawable.weather_nav_dust_storm;
        } else if (code == 21) {   //小雨-中雨
            iconId = R.drawable.weather_nav_light_to_moderate_rain;
        } else if (code == 22) {   //中雨-大雨
            iconId = R.drawable.weather_nav_moderate_to_heavy_rain;
        } else if (code == 23) {   //大雨-暴雨
            iconId = R.drawable.weather_nav_heavy_rain_to_storm;
        } else if (code == 24) {   //暴雨-大暴雨
            iconId = R.drawable.weather_nav_storm_to_heavy_storm;
        } else if (code == 25) {   //大暴雨-特大暴雨
            iconId = R.drawable.weather_nav_heavy_to_severe_storm;
        } else if (code == 26) {   //小雪-中雪
            iconId = R.drawable.weather_nav_light_to_moderate_snow;
        } else if (code == 27) {   //中雪-大雪
            iconId = R.drawable.weather_nav_moderate_to_heavy_snow;
        } else if (code == 28) {   //大雪-暴雪
            iconId = R.drawable.weather_nav_heavy_snow_to_snowstorm;
        } else if (code == 29) {   //浮尘
            iconId = R.drawable.weather_nav_dust;
        } else if (code == 30) {   //扬沙
            iconId = R.drawable.weather_nav_sand;
        } else if (code == 31) {   //强沙尘暴
            iconId = R.drawable.weather_nav_sandstorm;
        } else if (code == 53) {   //雾霾
            iconId = R.drawable.weather_nav_haze;
        } else {                   //unknown
            iconId = R.drawable.weather_nav_unknown;
        }
        return iconId;
    }

    /**
     * 获取小图标
     * 天气phenomenon
     *
     * @param code
     * @return
     */
    public int getWeatherSmallIconId(int code) {
        // Same platform split as the big icon. The RK table gives a different meaning to each
        // number, so it cannot share the lookup below.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return getWeatherSmallIconIdRk(code);
        }


        // Mirrors getWeatherBigIconId code for code with the "1" drawable variants. Keep both
        // tables in step when a code is added.
        int iconId = R.drawable.weather_nav_sunny1;
        if (code == 0) {  //晴
            iconId = R.drawable.weather_nav_sunny1;
        } else if (code == 1) {   //多云
            iconId = R.drawable.weather_nav_cloudy1;
        } else if (code == 2) {   //阴
            iconId = R.drawable.weather_nav_overcast1;
        } else if (code == 3) {    //阵雨
            iconId = R.drawable.weather_nav_shower1;
        } else if (code == 4) {    //雷声阵雨
            iconId = R.drawable.weather_nav_thundershower1;
        } else if (code == 5) {    //雷阵雨伴有冰雹
            iconId = R.drawable.weather_nav_thundershower_with_hail1;
        } else if (code == 6) {    //雨夹雪
            iconId = R.drawable.weather_nav_sleet1;
        } else if (code == 7) {    //小雨
            iconId = R.drawable.weather_nav_light_rain1;
        } else if (code == 8) {    //中雨
            iconId = R.drawable.weather_nav_moderate_rain1;
        } else if (code == 9) {    //大雨
            iconId = R.drawable.weather_nav_heavy_rain1;
        } else if (code == 10) {   //暴雨
            iconId = R.drawable.weather_nav_storm1;
        } else if (code == 11) {   //大暴雨
            iconId = R.drawable.weather_nav_heavy_storm1;
        } else if (code == 12) {   //特大暴雨
            iconId = R.drawable.weather_nav_severe_storm1;
        } else if (code == 13) {   //阵雪
            iconId = R.drawable.weather_nav_snow_flurry1;
        } else if (code == 14) {   //小雪
            iconId = R.drawable.weather_nav_light_snow1;
        } else if (code == 15) {   //中雪
            iconId = R.drawable.weather_nav_moderate_snow1;
        } else if (code == 16) {   //大雪
            iconId = R.drawable.weather_nav_heavy_snow1;
        } else if (code == 17) {   //暴雪
            iconId = R.drawable.weather_nav_snow_storm1;
        } else if (code == 18) {   //雾
            iconId = R.drawable.weather_nav_foggy1;
        } else if (code == 19) {   //冻雨
            iconId = R.drawable.weather_nav_ice_rain1;
        } else if (code == 20) {   //沙尘暴
            iconId = R.drawable.weather_nav_dust_storm1;
        } else if (code == 21) {   //小雨-中雨
            iconId = R.drawable.weather_nav_light_to_moderate_rain1;
        } else if (code == 22) {   //中雨-大雨
            iconId = R.drawable.weather_nav_moderate_to_heavy_rain1;
        } else if (code == 23) {   //大雨-暴雨
            iconId = R.drawable.weather_nav_heavy_rain_to_storm1;
        } else if (code == 24) {   //暴雨-大暴雨
            iconId = R.drawable.weather_nav_storm_to_heavy_storm1;
        } else if (code == 25) {   //大暴雨-特大暴雨
            iconId = R.drawable.weather_nav_heavy_to_severe_storm1;
        } else if (code == 26) {   //小雪-中雪
            iconId = R.drawable.weather_nav_light_to_moderate_snow1;
        } else if (code == 27) {   //中雪-大雪
            iconId = R.drawable.weather_nav_moderate_to_heavy_snow1;
        } else if (code == 28) {   //大雪-暴雪
            iconId = R.drawable.weather_nav_heavy_snow_to_snowstorm1;
        } else if (code == 29) {   //浮尘
            iconId = R.drawable.weather_nav_dust1;
        } else if (code == 30) {   //扬沙
            iconId = R.drawable.weather_nav_sand1;
        } else if (code == 31) {   //强沙尘暴
            iconId = R.drawable.weather_nav_sandstorm1;
        } else if (code == 53) {   //雾霾
            iconId = R.drawable.weather_nav_haze1;
        } else {                   //unknown
            iconId = R.drawable.weather_nav_unknown1;
        }

        return iconId;
    }

    /**
     * 将天气接口返回的天气代码转换为设备天气代码
     *
     * @param code 接口天气代码
     * @return 设备天气代码，无法识别时为99
     */
    private int changeWeatherCode(int code) {
        // The RK table has different numbers and a different default, so the same API code can
        // give another device code depending on the platform.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return changeWeatherCodeRk(code);
        }


        // Sentinel for API codes no branch matches, such as any 2xx code. Unlike the RK path,
        // which maps 200 to 213 to 12, this path turns them into 99, which the icon getters show
        // as unknown.
        int newCode = 99;
        // Every branch tests exact equality, so branch order does not matter. For example, API 305
        // gives 7, which selects the light-rain icon.
        if (code == 100 || code == 150) { //晴
            newCode = 0;
        } else if (code == 101 || code == 102 || code == 103 || code == 151 || code == 152 || code == 153) {   //多云
            newCode = 1;
        } else if (code == 104) {   //阴
            newCode = 2;
        } else if (code == 300 || code == 301 || code == 350 || code == 351) {    //阵雨
            newCode = 3;
        } else if (code == 302 || code == 303 || code == 308) {    //雷声阵雨
            newCode = 4;
        } else if (code == 304) {    //雷阵雨伴有冰雹
            newCode = 5;
        } else if (code == 305 || code == 309 || code == 399) {    //小雨
            newCode = 7;
        } else if (code == 306) {    //中雨
            newCode = 8;
        } else if (code == 307) {    //大雨
            newCode = 9;
        } else if (code == 310) {   //暴雨
            newCode = 10;
        } else if (code == 314) {   //小雨-中雨
            newCode = 21;
        } else if (code == 315) {   //中雨-大雨
            newCode = 22;
        } else if (code == 316) {   //大雨-暴雨
            newCode = 23;
        } else if (code == 317) {   //暴雨-大暴雨
            newCode = 24;
        } else if (code == 318) {   //大暴雨-特大暴雨
            newCode = 25;
        } else if (code == 311) {   //大暴雨
            newCode = 11;
        } else if (code == 312) {   //特大暴雨
            newCode = 12;
        } else if (code == 313) {   //冻雨
            newCode = 19;
        } else if (code == 400 || code == 499) {   //小雪
            newCode = 14;
        } else if (code == 401) {   //中雪
            newCode = 15;
        } else if (code == 402) {   //大雪
            newCode = 16;
        } else if (code == 403) {   //暴雪
            newCode = 17;
        } else if (code == 404 || code == 405 || code == 406 || code == 456) {   //雨夹雪
            newCode = 6;
        } else if (code == 407 || code == 457) {   //阵雪
            newCode = 13;
        } else if (code == 408) {   //小雪-中雪
            newCode = 26;
        } else if (code == 409) {   //中雪-大雪
            newCode = 27;
        } else if (code == 410) {   //大雪-暴雪
            newCode = 28;
        } else if (code == 500 || code == 501 || code == 509 || code == 510 || code == 514 || code == 515) {   //雾
            newCode = 18;
        } else if (code == 502 || code == 511 || code == 512 || code == 513) {   //雾霾
            newCode = 53;
        } else if (code == 503) {   //扬沙
            newCode = 30;
        } else if (code == 504) {   //浮尘
            newCode = 29;
        } else if (code == 507) {   //沙尘暴
            newCode = 20;
        } else if (code == 508) {   //强沙尘暴
            newCode = 31;
        }

        return newCode;
    }


    /**
     * 空气质量和数值
     *
     * @param pm25
     * @return
     */
    public String gradeOfAqi(int pm25) {
        // Every int falls in exactly one band below, so the empty string is never returned.
        String state = "";
        // Bands are below 51, 51 to 100, 101 to 151, 152 to 200, 201 to 300, and above 300. The
        // third band includes 151: 151 gives level_03 and 152 gives level_04. Negative input gets
        // level_01.
        if (pm25 < 51) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_01);
        } else if (pm25 > 50 && pm25 < 101) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_02);
        } else if (pm25 <= 151 && pm25 > 100) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_03);
        } else if (pm25 > 151 && pm25 < 201) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_04);
        } else if (pm25 > 200 && pm25 < 301) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_05);
        } else if (pm25 > 300) {
            state = RemaxStringUtil.getInstance().getStringResources(R.string.pm25_level_06);
        }
        return state;
    }

    /**
     * 获取UV分级文案
     *
     * @param uv
     */
    public String gradeOfUV(int uv) {
        // Bands are at most 2, 3 to 4, 5 to 6, 7 to 9, and 10 and up. For example, 6 gives
        // uv_status_3 and 7 gives uv_status_4.
        if (uv <= 2) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_1);
        } else if (uv > 2 && uv <= 4) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_2);
        } else if (uv > 4 && uv <= 6) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_3);
        } else if (uv > 6 && uv <= 9) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_4);
        } else if (uv > 9) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_5);
        }
        return RemaxStringUtil.getInstance().getStringResources(R.string.uv_status_2);
    }


    /**
     * weatherResult转成futureWeatherInfo
     *
     * @param weatherResult
     * @return
     */
    public FutureWeatherInfo resultToFutureWeatherInfo(WeatherResultInfo weatherResult) {
        // Returned as is when the result list is empty, with no now, day or hour data set, so
        // callers get an empty object rather than null.
        FutureWeatherInfo futureWeatherInfo = new FutureWeatherInfo();

        NowWeather nowWeather = new NowWeather();
        List<DayWeather> dayList = new ArrayList<>();
        List<FutureWeatherConfig.HourWeather> hourWeatherList = new ArrayList<>();


        // weatherResult itself must not be null; only its list is checked.
        List<WeatherResultInfo.ListBean> resultList = weatherResult.getList();
        UteLog.i("onNext list.size() =" + (resultList == null ? 0 : resultList.size()));
        // Both a null list and an empty list take the early return.
        if (resultList == null || resultList.size() <= 0) {
            return futureWeatherInfo;
        }


        //当前天气
        WeatherResultInfo.ListBean weatherBean = resultList.get(0);

        // Assumes the first entry has aqi, basic, now and update blocks. Those chains are not
        // null-checked, so a missing block throws here.
        int pm25 = weatherBean.getAqi().getCity().getPm25();
        int aqi = weatherBean.getAqi().getCity().getAqi();
        String parentCity = weatherBean.getBasic().getParent_city();
        String cntyName = weatherBean.getBasic().getLocation();
        // Joins the parent city and the location with a space. When both are non-empty and equal,
        // as when a location is its own parent, only one copy is kept.
        String cityName = parentCity + " " + cntyName;
        if (!TextUtils.isEmpty(parentCity) && !TextUtils.isEmpty(cntyName)) {
            if (parentCity.equals(cntyName)) {
                cityName = parentCity;
            }
        }
        int currentTemperature = weatherBean.getNow().getTmp();
        // The unit setting is stored next to the raw temperature. The API temperature itself is
        // not converted here.
        int TemperatureUnitStatus = SPDao.getInstance().getTemperatureUnitStatus();
        String loc = weatherBean.getUpdate().getLoc();
        // Publish time is parsed from the update time with minute precision through
        // dateMinuteToStamp.
        int timestamp = RemaxTimestampUtil.getInstance().dateMinuteToStamp(loc, "yyyy-MM-dd HH:mm");
        // Converted for the current platform, so the stored phenomenon only makes sense with the
        // icon table of that same platform.
        int phenomenon = changeWeatherCode(weatherBean.getNow().getCond_code());
        String phenomenonDes = weatherBean.getNow().getCond_txt();
        int hum = weatherBean.getNow().getHum();


        nowWeather.setPm25(pm25);
        nowWeather.setAqi(aqi);

        nowWeather.setCityName(cityName);
        nowWeather.setCurrentTemperature(currentTemperature);
        nowWeather.setUnit(TemperatureUnitStatus);

        nowWeather.setPublishTime(timestamp);  //时间戳
        nowWeather.setPhenomenon(phenomenon);  //天气模式
        nowWeather.setPhenomenonDes(phenomenonDes);

        nowWeather.setHum(hum);

        //未来天气
        List<WeatherResultInfo.ListBean.DailyForecastBean> weatherListInfo = weatherBean.getDaily_forecast();
        // These stay 0 when the daily forecast is empty. They are filled only from the first day
        // and copied into NowWeather after the loop.
        int lowest = 0;
        int highest = 0;
        int uv = 0;
        // The daily forecast must not be null; size() is called on it without a check.
        int weatherListSize = weatherListInfo.size();
        for (int i = 0; i < weatherListSize; i++) {
            WeatherResultInfo.ListBean.DailyForecastBean weatherEntity = weatherListInfo.get(i);

            String date = weatherEntity.getDate();   //"2020-08-27"
            int timestampDay = RemaxTimestampUtil.getInstance().dateDayToStamp(date, "yyyy-MM-dd");
            int highestTemperature = weatherEntity.getTmp_max();
            int lowestTemperature = weatherEntity.getTmp_min();

            String sr = weatherEntity.getSr();  //07:45
            // Joins the day's date and the HH:mm sunrise string so that a single "yyyy-MM-dd
            // HH:mm" parse yields an absolute timestamp for that day.
            String dateSr = date + " " + sr;
            int sunriseTime = RemaxTimestampUtil.getInstance().dateDayToStamp(dateSr, "yyyy-MM-dd HH:mm");

            String ss = weatherEntity.getSs();  //18:40
            String dateSs = date + " " + ss;
            int sunsetTime = RemaxTimestampUtil.getInstance().dateDayToStamp(dateSs, "yyyy-MM-dd HH:mm");

            String moonRiseTime = weatherEntity.getMr();
            int moonRiseTimeInt = 0;
            // Moon rise and moon set may be missing, so they are parsed only when non-empty and
            // otherwise stay 0. Sunrise and sunset have no such guard.
            if (!TextUtils.isEmpty(moonRiseTime)) {
                String dateMr = date + " " + moonRiseTime;
                moonRiseTimeInt = RemaxTimestampUtil.getInstance().dateDayToStamp(dateMr, "yyyy-MM-dd HH:mm");
            }

            String moonSetTime = weatherEntity.getMs();
            int moonSetTimeInt = 0;
            if (!TextUtils.isEmpty(moonSetTime)) {
                String dateMs = date + " " + moonSetTime;
                moonSetTimeInt = RemaxTimestampUtil.getInstance().dateDayToStamp(dateMs, "yyyy-MM-dd HH:mm");
            }

            int dayHum = weatherEntity.getHum();
            int dayUv = weatherEntity.getUv_index();
            // Defaults to the current conditions. Only day 0 keeps them; later days replace them
            // with their daytime code.
            int phenomenonT = phenomenon;
            String phenomenonDestT = phenomenonDes;
            // Day 0 keeps the live phenomenon so that today's entry matches the current weather,
            // and its max, min and UV also become NowWeather's highest, lowest and uv.
            if (i == 0) {
                //当天的天气模式和实时天气相同
                uv = weatherEntity.getUv_index();
                highest = highestTemperature;
                lowest = lowestTemperature;
            } else {
                //天气取的是白天的天气
                phenomenonT = changeWeatherCode(weatherEntity.getCond_code_d());
                phenomenonDestT = weatherEntity.getCond_txt_d();
            }

            DayWeather dayWeather = new DayWeather();
            dayWeather.setTimestamp(timestampDay);  //日期
            dayWeather.setPhenomenon(phenomenonT);  //天气模式
            dayWeather.setPhenomenonDes(phenomenonDestT);
            dayWeather.setHighestTemperature(highestTemperature);
            dayWeather.setLowestTemperature(lowestTemperature);
            dayWeather.setSunriseTime(sunriseTime);  //日出
            dayWeather.setSunsetTime(sunsetTime);    //日落
            dayWeather.setMoonRiseTime(moonRiseTimeInt);  //月出
            dayWeather.setMoonSetTime(moonSetTimeInt);    //月落
            // Moon phase is always sent as 0 because nothing in the forecast is read for it.
            dayWeather.setMoonPhase(0);
            dayWeather.setHum(dayHum);
            dayWeather.setUv(dayUv);

            dayList.add(dayWeather);

        }

        nowWeather.setLowest(lowest);
        nowWeather.setHighest(highest);
        nowWeather.setUv(uv);


        futureWeatherInfo.setNowWeather(nowWeather);
        futureWeatherInfo.setDayWeatherList(dayList);


        //每小时温度，最多24小时
        List<WeatherResultInfo.ListBean.HourlyBean> hourWeatherListInfo = weatherBean.getHourly();
        // When the hourly block is null, the hour list is never set on the result, so it stays at
        // whatever FutureWeatherInfo starts with.
        if (hourWeatherListInfo != null) {
            // Caps the list at 24 entries. With 30 entries only the first 24 are kept; with 10,
            // all 10 are kept.
            int size = Math.min(hourWeatherListInfo.size(), 24);

            for (int i = 0; i < size; i++) {
                FutureWeatherConfig.HourWeather hourWeather = new FutureWeatherConfig.HourWeather();
                WeatherResultInfo.ListBean.HourlyBean hourlyBean = hourWeatherListInfo.get(i);
                int hourPhenomenon = changeWeatherCode(hourlyBean.getCond_code());
                int hourTemp = hourlyBean.getTmp();

                hourWeather.setPhenomenon(hourPhenomenon);
                hourWeather.setTemperature(hourTemp);
                // The hourly timestamp is passed through unchanged, unlike the daily times, which
                // are parsed from strings.
                hourWeather.setTimestamp(hourlyBean.getTimestamp());
                hourWeatherList.add(hourWeather);
            }

            futureWeatherInfo.setHourWeatherList(hourWeatherList);
        }

        // Serializes the whole result with Gson on every call, only for the log.
        UteLog.i("onNext FutureWeatherInfo =" + new Gson().toJson(futureWeatherInfo));


        return futureWeatherInfo;
    }


    /**
     * 获取第一天的日出时间，格式HH:mm，没有时返回--:--
     *
     * @return
     */
    public String getSunriseTime(List<DayWeather> dayWeatherList) {
        // An empty start value lets the single isEmpty check below cover both a missing list and a
        // failed format.
        String sunnriseTime = "";
        if (dayWeatherList != null && dayWeatherList.size() > 0) {
            DayWeather dayWeather = dayWeatherList.get(0);
            int timeZ = dayWeather.getSunriseTime();
            // The stored int timestamp becomes a "yyyyMMddHHmmss" string and then "HH:mm", so only
            // the time of day of the first day's sunrise is shown.
            sunnriseTime = RemaxCalendarUtil.convertDateFormUniversal(RemaxCalendarUtil.timesStampToDate(timeZ), "yyyyMMddHHmmss", "HH:mm");
        }

        // A null or empty list, or an empty conversion result, shows the "--:--" placeholder.
        if (TextUtils.isEmpty(sunnriseTime)) {
            sunnriseTime = "--:--";
        }

        return sunnriseTime;
    }

    /**
     * 获取第一天的日落时间，格式HH:mm，没有时返回--:--
     *
     * @return
     */
    public String getSunsetTime(List<DayWeather> dayWeatherList) {
        // Same flow as getSunriseTime, but it reads the first day's sunset timestamp.
        String sunsetTime = "";
        if (dayWeatherList != null && dayWeatherList.size() > 0) {
            DayWeather dayWeather = dayWeatherList.get(0);
            int timeZ = dayWeather.getSunsetTime();
            sunsetTime = RemaxCalendarUtil.convertDateFormUniversal(RemaxCalendarUtil.timesStampToDate(timeZ), "yyyyMMddHHmmss", "HH:mm");
        }

        // Falls back to "--:--" under the same conditions as the sunrise method.
        if (TextUtils.isEmpty(sunsetTime)) {
            sunsetTime = "--:--";
        }

        return sunsetTime;
    }


    //===========================瑞芯微平台====================================================

    private int changeWeatherCodeRk(int code) {
        // Unmatched API codes default to 1 (sunny) here, not to an unknown value. For example, 509
        // to 515 show as sunny on RK but as fog or haze on other platforms.
        int newCode = 1;  //默认晴

        if (code == 100 || code == 150) { //晴
            newCode = 1;
        } else if (code == 101 || code == 102 || code == 103 || code == 151 || code == 152 || code == 153) {   //多云
            newCode = 2;
        } else if (code == 104) {   //阴
            newCode = 3;
        } else if (code == 300 || code == 301 || code == 350 || code == 351) {    //阵雨
            newCode = 4;
        } else if (code == 302 || code == 303 || code == 304) {    //雷阵雨
            newCode = 5;
        } else if (code == 404 || code == 405 || code == 406 || code == 456) {    //雨夹雪
            newCode = 6;
        } else if (code == 305 || code == 309) {    //小雨
            newCode = 7;
        } else if (code == 306 || code == 307 || code == 308 || code == 310 || code == 311 || code == 312 || code == 313) {    //大雨
            newCode = 8;
        } else if (code == 400 || code == 401 || code == 402 || code == 403 || code == 407 || code == 457) {   //雪
            newCode = 9;
        } else if (code == 503 || code == 504 || code == 507 || code == 508) {   //沙尘暴
            newCode = 10;
        } else if (code == 500 || code == 501 || code == 502) {   //雾霾
            newCode = 11;
        } else if (code == 200 || code == 201 || code == 202 || code == 203 || code == 204 || code == 205 || code == 206 || code == 207 || code == 208 || code == 209
                || code == 210 || code == 211 || code == 212 || code == 213) {
            newCode = 12;
        }


        return newCode;
    }


    /**
     * 获取大图标
     * 天气phenomenon
     *
     * @param code
     * @return
     */
    private int getWeatherBigIconIdRk(int code) {
        // Code 1, code 12 and any value outside 2 to 11 all end on the sunny icon, matching the
        // sunny default of changeWeatherCodeRk.
        int iconId = R.drawable.weather_nav_sunny;
        if (code == 2) {   //多云
            iconId = R.drawable.weather_nav_cloudy;
        } else if (code == 3) {   //阴
            iconId = R.drawable.weather_nav_overcast;
        } else if (code == 4) {    //阵雨
            iconId = R.drawable.weather_nav_shower;
        } else if (code == 5) {    //暴雨
            iconId = R.drawable.weather_nav_storm;
        } else if (code == 6) {    //雨夹雪
            iconId = R.drawable.weather_nav_sleet;
        } else if (code == 7) {    //小雨
            iconId = R.drawable.weather_nav_light_rain;
        } else if (code == 8) {    //大雨
            iconId = R.drawable.weather_nav_heavy_rain;
        } else if (code == 9) {    //中雪
            iconId = R.drawable.weather_nav_moderate_snow;
        } else if (code == 10) {   //沙尘暴
            iconId = R.drawable.weather_nav_dust_storm;
        } else if (code == 11) {   //雾霾
            iconId = R.drawable.weather_nav_haze;
        } else {                   //晴
            iconId = R.drawable.weather_nav_sunny;
        }
        return iconId;
    }


    /**
     * 获取小图标
     * 天气phenomenon
     *
     * @param code
     * @return
     */
    private int getWeatherSmallIconIdRk(int code) {
        // Small-icon twin of getWeatherBigIconIdRk, with the same code set and the same sunny
        // fallback. Keep the two in step.
        int iconId = R.drawable.weather_nav_sunny1;
        if (code == 2) {   //多云
            iconId = R.drawable.weather_nav_cloudy1;
        } else if (code == 3) {   //阴
            iconId = R.drawable.weather_nav_overcast1;
        } else if (code == 4) {    //阵雨
            iconId = R.drawable.weather_nav_shower1;
        } else if (code == 5) {    //暴雨
            iconId = R.drawable.weather_nav_storm1;
        } else if (code == 6) {    //雨夹雪
            iconId = R.drawable.weather_nav_sleet1;
        } else if (code == 7) {    //小雨
            iconId = R.drawable.weather_nav_light_rain1;
        } else if (code == 8) {    //大雨
            iconId = R.drawable.weather_nav_heavy_rain1;
        } else if (code == 9) {    //中雪
            iconId = R.drawable.weather_nav_moderate_snow1;
        } else if (code == 10) {   //沙尘暴
            iconId = R.drawable.weather_nav_dust_storm1;
        } else if (code == 11) {   //雾霾
            iconId = R.drawable.weather_nav_haze1;
        } else {
            iconId = R.drawable.weather_nav_sunny1;
        }

        return iconId;
    }

}
