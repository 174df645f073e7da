/*
 * Feeds a fixed list of mood levels that cannot be clicked, one row per entry of the mood-status
 * string array. Each row shows a percentage, a progress bar with its own drawable, and a label.
 * setData swaps in new percentages and refreshes the rows. The label array, the percentages and
 * the drawables are all indexed by row position, so they must line up.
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
 * 心情
 */
public class RemaxMoodListViewAdapter extends BaseAdapter {
    /**
     * Three drawables, chosen by row position.
     */
    public int[] progressbarColor = {R.drawable.remax_mood_progressbar_color_1, R.drawable.remax_mood_progressbar_color_2, R.drawable.remax_mood_progressbar_color_3,};
    public int[] statusNameColor = null;
    /**
     * Zero for each of the three rows until setData runs.
     */
    public int[] statusPercent = {0, 0, 0};// 每个状态所占当日比例
    private LayoutInflater mInflator;
    private Context mContext;
    private String[] statusIntervalArray;

    public RemaxMoodListViewAdapter(Context mContext) {
        mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
        statusIntervalArray = RemaxStringUtil.getInstance().getStringArray(R.array.array_mood_status);
    }

    /**
     * Replaces the array reference, not its contents; the new array needs an entry for every row
     * counted by getCount, or getView throws ArrayIndexOutOfBoundsException.
     */
    public void setData(int[] statusPercent) {
        this.statusPercent = statusPercent;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from the string resource, not from statusPercent.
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
        // Rows are recycled: a view is inflated only when none is offered, and the holder kept in
        // its tag avoids repeated findViewById calls.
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
        // Every field is set on each call because a recycled view still shows the previous row's
        // values.
        holder.heart_rate_status_percent.setText(statusPercent[position] + "%");
        holder.heart_rate_status_progress.setProgress(statusPercent[position]);
        holder.heart_rate_status_interval.setText(StringFormat(position));
        // The drawable is looked up on every bind, so a recycled bar takes this row's color.
        Drawable progressbar_drawable = mContext.getResources().getDrawable(progressbarColor[position]);
        holder.heart_rate_status_progress.setProgressDrawable(progressbar_drawable);
        return convertView;
    }

    private String StringFormat(int position) {
        return statusIntervalArray[position];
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
