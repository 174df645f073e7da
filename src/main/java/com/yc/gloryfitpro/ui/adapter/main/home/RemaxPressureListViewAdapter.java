/*
 * Shows a fixed list of stress or fatigue levels that cannot be clicked, each row with a
 * percentage, a colored progress bar and a label. A constructor flag chooses which label array is
 * used. setData replaces the percentages and refreshes the list. Each label is a format string
 * filled with a fixed numeric range for its row. Row position indexes the labels, the percentages
 * and the four drawables alike.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.SaundProgressBar;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * 压力
 */
public class RemaxPressureListViewAdapter extends BaseAdapter {
    /**
     * Four drawables, one per row position.
     */
    public int[] progressbarColor = {R.drawable.remax_pressure_progressbar_color_1, R.drawable.remax_pressure_progressbar_color_2, R.drawable.remax_pressure_progressbar_color_3, R.drawable.remax_pressure_progressbar_color_4};
    public int[] statusNameColor = null;
    /**
     * Four zeros until setData runs.
     */
    public int[] statusPercent = {0, 0, 0, 0};// 每个状态所占当日比例
    private LayoutInflater mInflator;
    private Context mContext;
    private String[] statusIntervalArray;

    /**
     * When isPressure is true, the pressure labels are loaded; when false, the fatigue labels;
     * both are filled with the same ranges later.
     */
    public RemaxPressureListViewAdapter(Context mContext, boolean isPressure) {
        mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
        if (isPressure) {
            statusIntervalArray = RemaxStringUtil.getInstance().getStringArray(R.array.pressure_status_interval_array);
        } else {
            statusIntervalArray = RemaxStringUtil.getInstance().getStringArray(R.array.fatigue_status_interval_array);
        }
    }

    /**
     * Replaces the array reference; it needs an entry for every row that getCount reports, or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    public void setData(int[] statusPercent) {
        this.statusPercent = statusPercent;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from the chosen label array.
        return statusIntervalArray.length;
    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated only when none is offered, and the holder is kept
        // in its tag.
        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.item_pressure_listview, null);
            holder = new ViewHolder();
            holder.heart_rate_status_interval = (TextView) convertView.findViewById(R.id.heart_rate_status_interval);
            holder.heart_rate_status_percent = (TextView) convertView.findViewById(R.id.heart_rate_status_percent);
            holder.heart_rate_status_progress = (SaundProgressBar) convertView.findViewById(R.id.heart_rate_status_progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set again because a recycled view still shows the previous row's values.
        holder.heart_rate_status_percent.setText(statusPercent[position] + "%");
        holder.heart_rate_status_progress.setProgress(statusPercent[position]);
        holder.heart_rate_status_interval.setText(StringFormat(position));
        Drawable progressbar_drawable = mContext.getResources().getDrawable(progressbarColor[position]);
        holder.heart_rate_status_progress.setProgressDrawable(progressbar_drawable);
        return convertView;
    }

    private String StringFormat(int position) {
        // Row 0 is 1-29, row 1 is 30 to 59, row 2 is 60-79 and row 3 is 80 to 100; rows 1 and 3
        // use a Unicode dash instead of a hyphen, and any other position gets an empty range.
        String n = switch (position) {
            case 0 -> "1-29";
            case 1 -> "30\u201359";
            case 2 -> "60-79";
            case 3 -> "80\u2013100";
            default -> "";
        };
        // The label is used as a format pattern; a label with one %s at position 2 gets 60-79
        // inserted, and a label with no placeholder comes back unchanged.
        return String.format(statusIntervalArray[position], n);
    }

    private class ViewHolder {
        TextView heart_rate_status_interval;
        TextView heart_rate_status_percent;
        SaundProgressBar heart_rate_status_progress;
    }

    @Override
    public boolean isEnabled(int position) {
        // 重写此方法则可对点击事件进行处理
        // 此处设置不可被点击（禁用）
        return false;
    }
}
