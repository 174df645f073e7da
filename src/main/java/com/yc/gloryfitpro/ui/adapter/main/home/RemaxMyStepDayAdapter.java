/*
 * Binds one walk or run record per row of a day's step list: a sport icon and name, a clock time
 * range, steps, distance and calories. The unit setting and the 24-hour setting are captured once
 * when the adapter is built and reused for every row. Distance is scaled, converted to miles if
 * needed, and rounded before display.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

/**
 * 步数 adapter
 */
public class RemaxMyStepDayAdapter extends BaseQuickAdapter<StepDayListViewInfo, BaseViewHolder> {
    private boolean isMetriceUnit = true;
    private boolean isHour24 = false;

    public RemaxMyStepDayAdapter(List<StepDayListViewInfo> data) {
        super(R.layout.item_step_day_listview, data);
        isMetriceUnit = SPDao.getInstance().isKmType();
        isHour24 = RemaxCalendarUtil.is24HourFormat();
    }

    // 重写该方法完成数据与布局的绑定
    @Override
    protected void convert(BaseViewHolder holder, StepDayListViewInfo item) {
        int type = item.getType();
        int time = item.getTime();
        int duration = item.getOffset();
        int startTime = item.getTime();
        // By default the end is the offset plus one, so an offset of 600 gives 601; only on the RK
        // platform does the item's own end time replace it.
        int endTime = duration + 1;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            endTime = item.getEndTime();
        }
        int step = item.getStep();
        // Raw distance is divided by 1000, so 2345 becomes 2.345 km; it is converted to miles when
        // the km setting is off, then rounded to two decimals.
        float distance = item.getDistance() / 1000.0f;
        distance = SPDao.getInstance().isKmType() ? distance : UnitUtils.kmToMile2(distance);
        distance = RemaxUtils.roundingToFloat(2, distance);
        float calories = item.getCalories();
        UteLog.i("步数 Adapter type=" + type + ",time=" + time + ",duration=" + duration + ",startTime=" + startTime + ",endTime=" + endTime + ",step=" + step + ",distance=" + distance + ",calories=" + calories);
        // Type 0 is shown as walking, and any other value as running.
        if (type == 0) {
            holder.setImageResource(R.id.iv_sport_type, R.drawable.icon_step_frg_walk);
            holder.setText(R.id.tv_sport_type, getString(R.string.sports_type_walk));
        } else {
            holder.setImageResource(R.id.iv_sport_type, R.drawable.icon_step_frg_run);
            holder.setText(R.id.tv_sport_type, getString(R.string.sports_type_run));
        }
        holder.setText(R.id.calories, String.valueOf(calories));
        // The label follows isMetriceUnit, captured in the constructor, while the conversion above
        // reads the setting again on every bind.
        if (!isMetriceUnit) {
            holder.setText(R.id.tv_distance_unit, getString(R.string.length_unit_mile));
        } else {
            holder.setText(R.id.tv_distance_unit, getString(R.string.length_unit_kilometer));
        }
        // Both ends go through minuteToTimeString with the cached 24-hour flag.
        holder.setText(R.id.time, RemaxTimeFormatUtils.minuteToTimeString(startTime, isHour24) + "~" + RemaxTimeFormatUtils.minuteToTimeString(endTime, isHour24));
        holder.setText(R.id.step, String.valueOf(step));
        holder.setText(R.id.distance, String.valueOf(distance));
    }

    /**
     * Resolves string resources through the adapter's context.
     */
    private String getString(int id) {
        return getContext().getString(id);
    }

}
