/*
 * Shows six heart-rate zones that cannot be clicked, each row with a name, a bpm range, a
 * percentage share and a colored bar. The percentage list is passed to the constructor and sets
 * the row count. Names, drawables and ranges use the same position. The range text is built on
 * every bind from thresholds read from RemaxRateRangeUtil, so it follows any change to them. Each
 * zone's bounds are derived from its neighbor's threshold.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.SaundProgressBar;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.heartrate.RemaxRateRangeUtil;

import java.util.List;

/**
 * 心率区间
 */
public class RemaxRateListViewAdapter extends BaseAdapter {
    /**
     * Position 0 takes color_6 and position 5 takes color_1, so rows run in the reverse order of
     * the drawable names.
     */
    public int[] progressbarColor = {R.drawable.remax_rate_progressbar_color_6, R.drawable.remax_rate_progressbar_color_5, R.drawable.remax_rate_progressbar_color_4,
            R.drawable.remax_rate_progressbar_color_3, R.drawable.remax_rate_progressbar_color_2, R.drawable.remax_rate_progressbar_color_1};
    public int[] statusNameColor = null;
    /**
     * Held by reference; a null list gives zero rows.
     */
    public List<Integer> statusPercent =null;// 每个状态所占当日比例
    private LayoutInflater mInflator;
    private Context mContext;
    private String[] statusNameArray;

    public RemaxRateListViewAdapter(Context mContext, List<Integer> statusPercent) {
        this.statusPercent = statusPercent;
        mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
        // The names and the six drawables are indexed by position, so statusPercent must not hold
        // more entries than they do.
        statusNameArray = mContext.getResources().getStringArray(R.array.rate_status_name_array);
        // Six text colors are resolved here in zone order.
        statusNameColor = new int[]{ContextCompat.getColor(mContext, R.color.rate_jingxi_text_color), ContextCompat.getColor(mContext, R.color.rate_jianya_text_color),
                ContextCompat.getColor(mContext, R.color.rate_ranzhi_text_color), ContextCompat.getColor(mContext, R.color.rate_xinfei_text_color),
                ContextCompat.getColor(mContext, R.color.rate_wuyang_text_color), ContextCompat.getColor(mContext, R.color.rate_jixian_text_color)};
    }

    @Override
    public int getCount() {
        // The row count comes only from the percentage list.
        return statusPercent==null?0:statusPercent.size();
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
            convertView = mInflator.inflate(R.layout.item_rate_listview, null);
            holder = new ViewHolder();
            holder.heart_rate_status_name = (TextView) convertView.findViewById(R.id.heart_rate_status_name);
            holder.heart_rate_status_interval = (TextView) convertView.findViewById(R.id.heart_rate_status_interval);
            holder.heart_rate_status_percent = (TextView) convertView.findViewById(R.id.heart_rate_status_percent);
            holder.heart_rate_status_progress = (SaundProgressBar) convertView.findViewById(R.id.heart_rate_status_progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Entries are unboxed Integers, so a null entry throws NullPointerException here.
        holder.heart_rate_status_percent.setText(String.valueOf(statusPercent.get(position))+ "%");
        holder.heart_rate_status_progress.setProgress(statusPercent.get(position));
        holder.heart_rate_status_name.setText(statusNameArray[position]);
        holder.heart_rate_status_interval.setText(StringFormat(position));
        Drawable progressbar_drawable = mContext.getResources().getDrawable(progressbarColor[position]);
        holder.heart_rate_status_progress.setProgressDrawable(progressbar_drawable);
        return convertView;
    }

    private String StringFormat(int position) {
        // Each middle zone runs from one above the previous threshold up to its own threshold;
        // with stressReliever 100 and fatBurning 120, row 0 reads ≤100 and row 1 reads 101~120.
        // Row 5 is open-ended, starting one above extremeSport.
        String str = switch (position) {
            case 5 -> "≥" + (RemaxRateRangeUtil.getInstance().getExtremeSport() + 1);
            case 4 -> (RemaxRateRangeUtil.getInstance().getAnaerobicSpeed() + 1) + "~" + RemaxRateRangeUtil.getInstance().getExtremeSport();
            case 3 -> (RemaxRateRangeUtil.getInstance().getCardio() + 1) + "~" + RemaxRateRangeUtil.getInstance().getAnaerobicSpeed();
            case 2 -> (RemaxRateRangeUtil.getInstance().getFatBurning() + 1) + "~" + RemaxRateRangeUtil.getInstance().getCardio();
            case 1 -> (RemaxRateRangeUtil.getInstance().getStressReliever() + 1) + "~" + RemaxRateRangeUtil.getInstance().getFatBurning();
            case 0 -> "≤" + RemaxRateRangeUtil.getInstance().getStressReliever();
            default -> "";
        };
        // The range is inserted into the shared interval string resource, which serves as the
        // format pattern for every row.
        return String.format(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_interval_1), str);
    }

    private class ViewHolder {
        TextView heart_rate_status_name;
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
