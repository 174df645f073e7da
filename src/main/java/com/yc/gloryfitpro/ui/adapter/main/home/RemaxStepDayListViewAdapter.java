/*
 * Shows one non-clickable list row per step record, with a walk or run icon, a start~end time
 * range, steps, distance and calories. The distance unit preference is read when the adapter is
 * built. getView reads each record's fields by position, converts the distance and fills a
 * ViewHolder kept in the row's tag, so recycled rows skip findViewById.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.util.List;

public class RemaxStepDayListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<StepDayListViewInfo> mList;
    private int count = 4;
    /**
     * Chooses the unit label: true shows kilometres and false shows miles. It is read once from
     * SPDao in the constructor, so a later preference change needs a new adapter before the label
     * follows it.
     */
    private boolean isMetriceUnit = true;//判断公里和英里
    private boolean isHour24;

    public RemaxStepDayListViewAdapter(Context mContext, List<StepDayListViewInfo> mList) {

        this.mList = mList;
        this.mContext = mContext;
        isMetriceUnit = SPDao.getInstance().isKmType();
        isHour24 = RemaxCalendarUtil.is24HourFormat();

    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the rows neither selectable nor clickable.
        return false;
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its
        // ViewHolder is attached as the tag; otherwise the tag's holder is reused.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_step_day_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.iv_sport_type);
            viewHolder.type = convertView.findViewById(R.id.tv_sport_type);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.step = convertView.findViewById(R.id.step);
            viewHolder.distance = convertView.findViewById(R.id.distance);
            viewHolder.tv_distance_unit = convertView.findViewById(R.id.tv_distance_unit);
            viewHolder.calories = convertView.findViewById(R.id.calories);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mList != null && mList.size() != 0) {
            int type = mList.get(position).getType();
            int time = mList.get(position).getTime(); //Remax 分钟数
            int duration = mList.get(position).getOffset(); //Remax 运动时间

            // startTime repeats getTime. The end defaults to offset + 1, so offset 479 gives 480,
            // but on the RK platform the record's own end time is used instead.
            int startTime = mList.get(position).getTime();
            int endTime = mList.get(position).getOffset() + 1;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                endTime = mList.get(position).getEndTime();
            }
            int step = mList.get(position).getStep();
            // The stored distance is divided by 1000, so 1500 becomes 1.5. It is converted with
            // kmToMile2 when the current SPDao setting is not kilometres, then passed to
            // roundingToFloat with 2.
            float f = ((float) mList.get(position).getDistance()) / 1000f;
            float distance = RemaxUtils.roundingToFloat(2, SPDao.getInstance().isKmType() ? f : UnitUtils.kmToMile2(f));
            float calories = mList.get(position).getCalories();
            UteLog.i("步数 Adapter type=" + type + ",time=" + time + ",duration=" + duration
                    + ",startTime=" + startTime + ",endTime=" + endTime + ",step=" + step
                    + ",distance=" + distance + ",calories=" + calories);

            // Type 0 is shown as walking; any other type value falls through to running.
            if (type == 0) {
                viewHolder.img.setImageResource(R.drawable.icon_step_frg_walk);
                viewHolder.type.setText(mContext.getString(R.string.sports_type_walk));
            } else {

                viewHolder.img.setImageResource(R.drawable.icon_step_frg_run);
                viewHolder.type.setText(mContext.getString(R.string.sports_type_run));
            }
            // Calories are shown as the float's string form, so 42 shows as 42.0.
            viewHolder.calories.setText(calories + "");

            if (!isMetriceUnit) {
                viewHolder.tv_distance_unit.setText(mContext.getString(R.string.length_unit_mile));
            } else {
                viewHolder.tv_distance_unit.setText(mContext.getString(R.string.length_unit_kilometer));
            }

            // The 24-hour setting is read again on each bind, and both ends are formatted the same
            // way and joined with "~".
            viewHolder.time.setText(RemaxTimeFormatUtils.minuteToTimeString(startTime, RemaxCalendarUtil.is24HourFormat())
                    + "~" + RemaxTimeFormatUtils.minuteToTimeString(endTime, RemaxCalendarUtil.is24HourFormat()));
            viewHolder.step.setText(step + "");
            viewHolder.distance.setText(distance + "");
        }
        return convertView;
    }

    /**
     * Holds the row's child views so they are looked up once per inflated row.
     */
    class ViewHolder {
        private ImageView img;
        private TextView type;
        private TextView time;
        private TextView step;
        private TextView distance;
        private TextView tv_distance_unit;
        private TextView calories;
    }

}
