/*
 * Lists one blood-oxygen reading per row with its clock time, its value and a status tag; rows
 * cannot be clicked. The list is held by reference and read again on each getView call. A single
 * threshold classes each value as low or normal, which sets both the tag text and its background.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;

import java.util.List;

/**
 * 血氧适配器
 */
public class RemaxOxygenDayListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<RemaxOxygenInfo> mList;
    private int count = 4;
    /**
     * Index 0 is the low background and index 1 the normal one.
     */
    private int[] btnSatatuscolor = {R.drawable.remax_oxygen_values_level_low_bg, R.drawable.remax_oxygen_values_level_normal_bg, R.drawable.remax_oxygen_values_level_high_bg};

    public RemaxOxygenDayListViewAdapter(Context context, List<RemaxOxygenInfo> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only null is guarded; an out-of-range position throws from List.get.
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
    public boolean isEnabled(int position) {
        // 重写此方法则可对点击事件进行处理
        // 此处设置不可被点击（禁用）
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated only when none is offered, and the holder is kept
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_oxygen_day_listview, null);
            holder = new ViewHolder();
            holder.oxygen_time = (TextView) convertView.findViewById(R.id.oxygen_time);
            holder.oxygen_value = (TextView) convertView.findViewById(R.id.oxygen_value);
            holder.oxygen_status = (TextView) convertView.findViewById(R.id.oxygen_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Keeps a null or empty list from reaching get; the view is returned with nothing bound.
        if (mList == null || mList.size() == 0) {
            return convertView;
        }
        int time = mList.get(position).getTime();
        int value = mList.get(position).getOxygenValue();
        // The 24-hour setting is read again on every bind.
        holder.oxygen_time.setText(RemaxTimeFormatUtils.minuteToTimeString(time, RemaxCalendarUtil.is24HourFormat()));
        holder.oxygen_value.setText(String.valueOf(value));
        updateOxygenStatus(holder, value);
        return convertView;
    }

    private void updateOxygenStatus(ViewHolder holder, int value) {
        String status;
        // Values below 95 get the low label and background, and 95 and up get normal; for example,
        // 94 is low, while 95 and 100 are normal.
        if (value < 95) {
            status = RemaxStringUtil.getInstance().getStringResources(R.string.low_blood_oxygen);
            holder.oxygen_status.setBackgroundResource(btnSatatuscolor[0]);
        } else {
            status = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_normal);
            holder.oxygen_status.setBackgroundResource(btnSatatuscolor[1]);
        }
        holder.oxygen_status.setText(status);
    }

    class ViewHolder {
        private TextView oxygen_time;
        private TextView oxygen_value;
        private TextView oxygen_status;
    }
}
