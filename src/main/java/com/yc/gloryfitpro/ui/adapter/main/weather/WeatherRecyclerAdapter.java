/*
 * Shows a daily weather forecast list where each row gets a day label, an icon chosen from the
 * weather phenomenon code and a low-to-high temperature range. The first row is always labelled
 * today, and later rows use a weekday name from a resource array. The temperature unit setting is
 * read from SPDao at construction and again in updateData, so a changed setting appears only after
 * updateData runs. With a null list the adapter still reports seven rows but binds nothing into
 * them.
 */
package com.yc.gloryfitpro.ui.adapter.main.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;

import java.util.List;

/**
 * 天气列表适配器
 */
public class WeatherRecyclerAdapter extends RecyclerView.Adapter<WeatherRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private List<DayWeather> mDayWeatherList;
    private String[] periodArray;//星期
    /**
     * A value of 1 selects Fahrenheit; any other value shows Celsius.
     */
    private int unit=0;

    /**
     * Replaces the list reference and rereads the unit, then redraws every row so both changes
     * show at once.
     */
    public void updateData(List<DayWeather> list) {
        unit= SPDao.getInstance().getTemperatureUnitStatus();
        mDayWeatherList = list;
        notifyDataSetChanged();
    }

    public WeatherRecyclerAdapter(Context context, List<DayWeather> list) {
        mContext = context;
        mDayWeatherList = list;
        // Indexed by day-of-week minus one, so the array's first entry must match day value 1.
        periodArray = mContext.getResources().getStringArray(R.array.week_days_specific);//星期
        unit= SPDao.getInstance().getTemperatureUnitStatus();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_recycler_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mDayWeatherList != null) {
            DayWeather dayWeather = new DayWeather();
            dayWeather = mDayWeatherList.get(position);
            int timestamp = dayWeather.getTimestamp();
            String phenomenonDes = dayWeather.getPhenomenonDes();
            int highestTemperature = dayWeather.getHighestTemperature();
            int lowestTemperature = dayWeather.getLowestTemperature();
            int phenomenon = dayWeather.getPhenomenon();
            // Row 0 is labelled today without looking at its timestamp.
            if (position == 0) {
                holder.tv_calendar.setText(mContext.getResources().getString(R.string.txt_today));
            } else {
                int timeStampToDayOfWeek = RemaxTimestampUtil.getInstance().timeStampToDayOfWeek(timestamp);
                // A day-of-week value of 3 selects periodArray[2]; a value outside 1 to the array
                // length would throw here.
                holder.tv_calendar.setText(periodArray[timeStampToDayOfWeek - 1]);
            }


            int weatherSmallIconId = RemaxWeatherUtil.getInstance().getWeatherSmallIconId(phenomenon);
            holder.iv_weather.setImageResource(weatherSmallIconId);
            // Conversion works on the stored whole-number Celsius values, and the low value is
            // always printed before the high one, e.g. low 20 and high 30 read as 20 and 30 with
            // the unit after each, joined by " ~ ".
            if(unit==1){
                //华氏度
                int maxTempratureUnit= RemaxTempratureUtils.getInstance().celsiusToFahrenheit(highestTemperature);
                int minTempratureUnit= RemaxTempratureUtils.getInstance().celsiusToFahrenheit(lowestTemperature);
                String str=minTempratureUnit+ RemaxStringUtil.getInstance().getStringResources(R.string.fahrenheit_unit)+" ~ "+maxTempratureUnit+ RemaxStringUtil.getInstance().getStringResources(R.string.fahrenheit_unit);
                holder.tv_tmp_max_min.setText(str);
            }else {
                //摄氏度
                String str=lowestTemperature+ RemaxStringUtil.getInstance().getStringResources(R.string.celsius_unit)+" ~ "+highestTemperature+ RemaxStringUtil.getInstance().getStringResources(R.string.celsius_unit);
                holder.tv_tmp_max_min.setText(str);
            }

        } else {
            // A null list still yields seven rows from getItemCount, so this branch leaves each of
            // those rows as inflated.
            UteLog.i("mWeartherInfoList == null");
        }
    }

    @Override
    public int getItemCount() {
        // Seven placeholder rows are reported while no list has been supplied.
        return mDayWeatherList != null ? mDayWeatherList.size() : 7;
    }

    /**
     * Looks up the icon, day label and temperature views once per inflated row so binding does not
     * search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public ImageView iv_weather;
        public TextView tv_calendar;
        public TextView tv_tmp_max_min;

        public MyViewHolder(View view) {
            super(view);
            myView = view;
            iv_weather = view.findViewById(R.id.iv_weather);
            tv_calendar = view.findViewById(R.id.tv_calendar);
            tv_tmp_max_min = view.findViewById(R.id.tv_tmp_max_min);
        }
    }
}
