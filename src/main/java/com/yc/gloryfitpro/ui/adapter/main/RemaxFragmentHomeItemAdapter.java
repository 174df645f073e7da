/*
 * onBindViewHolder looks up each tile's label in the function_item string array by the tile's id
 * and calls readTile, which queries the database synchronously on each bind and fills a small Tile
 * of value, unit and time strings. A fixed switch maps ids to record kinds; a tile starts as "--"
 * with empty unit and time and is overwritten only when data is found. Besides the list, the only
 * state is the live heart rate, set by notifyHeartRateRealTimeItem, which then redraws tile id 1
 * through notifyItemView.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.listener.RecycleItemListener;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxMenstrualUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The home tiles. Each tile shows its latest value of today from the database (steps: today's
 * total; sleep: last night's), with the time it was taken; "--" when there is none. The list is
 * the caller's and is refilled in place; notifyItemView redraws the tile of one id.
 */
public class RemaxFragmentHomeItemAdapter extends RecyclerView.Adapter<RemaxFragmentHomeItemAdapter.TileHolder> {
    private static final String NO_DATA = "--";
    /** Sleep rows that are sleep states (the night's start and end markers are 7 and 8). */
    private static final List<Integer> SLEEP_STATES = Arrays.asList(1, 2, 3, 4);

    private final Context mContext;
    private final List<HomeItemInfo> list;
    /**
     * May stay null; clicks are then ignored.
     */
    private RecycleItemListener recycleItemListener;
    /** The last live heart rate of today, shown until a later stored one exists. */
    private HeartRateInfo realTimeHeartRate;

    public RemaxFragmentHomeItemAdapter(Context context, List<HomeItemInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setRecycleItemListener(RecycleItemListener recycleItemListener) {
        this.recycleItemListener = recycleItemListener;
    }

    /** Redraws the tile of the given id (HomeItemInfo.getId), if it is shown. */
    public void notifyItemView(int id) {
        // Scans every position instead of stopping at the first match, so a duplicated id redraws
        // each copy; null entries are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getId() == id) {
                notifyItemChanged(i);
            }
        }
    }

    /** A live heart rate from the watch: the heart-rate tile shows it at once. */
    public void notifyHeartRateRealTimeItem(HeartRateInfo heartRateInfo) {
        // Readings of zero or below are dropped, so they never replace a shown value.
        if (heartRateInfo == null || heartRateInfo.getHeartRate() <= 0) {
            return;
        }
        realTimeHeartRate = heartRateInfo;
        // Id 1 is the heart-rate case in readTile.
        notifyItemView(1);
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_item, parent, false);
        return new TileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        HomeItemInfo item = list.get(position);
        // The names are read again on each bind; an id outside the array gets an empty label
        // instead of an exception.
        String[] names = mContext.getResources().getStringArray(R.array.function_item);
        int id = item.getId();
        holder.tvName.setText(id >= 0 && id < names.length ? names[id] : "");
        // This runs the database queries on the thread that binds the views, once per bound tile.
        Tile tile = readTile(id);
        holder.tvValue.setText(tile.value);
        holder.tvUnit.setText(tile.unit);
        holder.tvTime.setText(tile.time);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured during the bind, so it stays right
            // after items move; NO_POSITION, while an item is being removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (recycleItemListener != null && pos != RecyclerView.NO_POSITION) {
                recycleItemListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The defaults stand for no data, so each case only sets the fields it has values for.
     */
    private static final class Tile {
        String value = NO_DATA;
        String unit = "";
        String time = "";
    }

    private Tile readTile(int id) {
        DaoHelper dao = GreenDaoHelper.getInstance();
        String today = RemaxCalendarUtil.getCalendar();
        Tile tile = new Tile();
        switch (id) {
            case 0: {
                int steps = 0;
                // Sums every step record of today; a total of 0 leaves "--" and no unit.
                for (StepNormalDayDao step : dao.queryNormalDayStepInfoByCal(today, DaoHelper.ORDER_ASC)) {
                    steps += step.getStep();
                }
                if (steps > 0) {
                    tile.value = String.valueOf(steps);
                    tile.unit = mContext.getString(R.string.home_tile_unit_steps);
                }
                break;
            }
            case 1: {
                // Newest first, so firstWithValue picks the latest reading above zero.
                List<HeartRateInfoDao> rates = dao.queryRateInfoByCal(today, DaoHelper.ORDER_DESC);
                HeartRateInfoDao latest = firstWithValue(rates);
                // The live reading counts only when its calendar day equals today, otherwise -1
                // rules it out. Against a stored reading at minute 600, a live one at 605 wins and
                // one at 590 loses; equal times favour the live value.
                int liveTime = realTimeHeartRate != null && today.equals(realTimeHeartRate.getCalendar()) ? realTimeHeartRate.getTime() : -1;
                if (liveTime >= 0 && (latest == null || liveTime >= latest.getTime())) {
                    tile.value = String.valueOf(realTimeHeartRate.getHeartRate());
                    tile.time = minuteOfDay(liveTime);
                } else if (latest != null) {
                    tile.value = String.valueOf(latest.getRate());
                    tile.time = minuteOfDay(latest.getTime());
                }
                // The unit is added only when one of the two branches above produced a value.
                if (!NO_DATA.equals(tile.value)) {
                    tile.unit = mContext.getString(R.string.home_tile_unit_bpm);
                }
                break;
            }
            case 2: {
                int seconds = 0;
                // Only rows in the SLEEP_STATES list are summed, in seconds.
                for (SleepInfoDao sleep : dao.querySleepInfoByCal(today, SLEEP_STATES, false, DaoHelper.ORDER_ASC)) {
                    seconds += sleep.getSleepTime();
                }
                if (seconds > 0) {
                    int minutes = seconds / 60;
                    // 27000 s is 450 min, passed to the format as 7 hours and 30 minutes.
                    tile.value = mContext.getString(R.string.home_tile_sleep_value, minutes / 60, minutes % 60);
                }
                break;
            }
            case 3: {
                List<BloodPressureInfoDao> bps = dao.queryBloodPressureInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!bps.isEmpty()) {
                    BloodPressureInfoDao bp = bps.get(0);
                    // The two pressure values joined with a slash, high getter first, for example
                    // 120/80.
                    tile.value = bp.getBPV_H() + "/" + bp.getBPV_L();
                    tile.unit = mContext.getString(R.string.home_tile_unit_mmhg);
                    tile.time = minuteOfDay(bp.getTime());
                }
                break;
            }
            case 4: {
                List<OxygenInfoDao> oxygen = dao.queryOxygenInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!oxygen.isEmpty()) {
                    tile.value = String.valueOf(oxygen.get(0).getOxygenValue());
                    tile.unit = "%";
                    tile.time = minuteOfDay(oxygen.get(0).getTime());
                }
                break;
            }
            case 6: {
                List<TemperatureInfoDao> temps = dao.queryTemperatureInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!temps.isEmpty()) {
                    // Records hold Celsius; the unit setting only changes how the value is shown.
                    float celsius = temps.get(0).getBodyTemperature();
                    // Temperature unit 0 is Celsius, anything else Fahrenheit.
                    if (SPDao.getInstance().getTemperatureUnitStatus() == 0) {
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale; 36.74 shows as 36.7.
                        tile.value = String.format(Locale.US, "%.1f", celsius);
                        tile.unit = "°C";
                    } else {
                        tile.value = String.format(Locale.US, "%.1f", RemaxTempratureUtils.getInstance().celsiusToFahrenheit(celsius));
                        tile.unit = "°F";
                    }
                    tile.time = minuteOfDay(temps.get(0).getTime());
                }
                break;
            }
            case 7: {
                List<PressureInfoDao> values = dao.queryPressureInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!values.isEmpty()) {
                    // Pressure, fatigue and mood tiles show the bare number and its time, with no
                    // unit.
                    tile.value = String.valueOf(values.get(0).getPressureValue());
                    tile.time = minuteOfDay(values.get(0).getTime());
                }
                break;
            }
            case 8: {
                List<FatigueInfoDao> values = dao.queryFatigueInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!values.isEmpty()) {
                    tile.value = String.valueOf(values.get(0).getFatigueValue());
                    tile.time = minuteOfDay(values.get(0).getTime());
                }
                break;
            }
            case 9: {
                List<MoodInfoDao> values = dao.queryMoodInfoByCal(today, DaoHelper.ORDER_DESC);
                if (!values.isEmpty()) {
                    tile.value = String.valueOf(values.get(0).getMoodValue());
                    tile.time = minuteOfDay(values.get(0).getTime());
                }
                break;
            }
            case 10:
                readMenstrualTile(tile, today);
                break;
            // Negative ids and ids above 10 also land here and keep "--".
            default:
                // 5 (ECG) keeps no records on the phone.
                break;
        }
        return tile;
    }

    /**
     * Returns null when the list is empty or no row has a rate above zero; the caller then falls
     * back to the live value or "--".
     */
    private static HeartRateInfoDao firstWithValue(List<HeartRateInfoDao> rates) {
        for (HeartRateInfoDao rate : rates) {
            if (rate.getRate() > 0) {
                return rate;
            }
        }
        return null;
    }

    private void readMenstrualTile(Tile tile, String today) {
        // Without a saved cycle start the tile shows the not-set text with no time, and the cycle
        // calculation is skipped.
        if (!SPDao.getInstance().containsMenstruationStartTime()) {
            tile.value = mContext.getString(R.string.home_tile_menstrual_not_set);
            return;
        }
        RemaxMenstrualUtil util = RemaxMenstrualUtil.getInstance();
        // Today's type comes from comparing it with the period and fertile day lists; any other
        // result counts as safe.
        int type = util.getType(today, util.getMenstrualDayList(), util.getEasyToPregnantDayList());
        if (type == RemaxMenstrualUtil.TYPE_MENSTRUAL) {
            tile.value = mContext.getString(R.string.home_tile_menstrual_period);
        } else if (type == RemaxMenstrualUtil.TYPE_EASY_PREGNANCY) {
            tile.value = mContext.getString(R.string.home_tile_menstrual_fertile);
        } else {
            tile.value = mContext.getString(R.string.home_tile_menstrual_safe);
        }
        // The next-period figure is shown only when it is above zero; otherwise the time line
        // stays empty.
        int next = util.getNextMenstrual();
        if (next > 0) {
            tile.time = mContext.getString(R.string.home_tile_menstrual_next, next);
        }
    }

    /** Minutes of the day as HH:mm. */
    private static String minuteOfDay(int minutes) {
        // Negative minutes give an empty time; 1440 or more wraps, so 1500 is shown as minute 60.
        if (minutes < 0) {
            return "";
        }
        return RemaxCalendarUtil.minToTime(minutes % 1440);
    }

    /**
     * Looks up the four text views once when the row is created, so binds do no view searches.
     */
    public static class TileHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvValue;
        final TextView tvUnit;
        final TextView tvTime;

        TileHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_home_tile_name);
            tvValue = itemView.findViewById(R.id.tv_home_tile_value);
            tvUnit = itemView.findViewById(R.id.tv_home_tile_unit);
            tvTime = itemView.findViewById(R.id.tv_home_tile_time);
        }
    }
}
