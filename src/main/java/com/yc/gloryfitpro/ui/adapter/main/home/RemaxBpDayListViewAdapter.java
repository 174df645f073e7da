/*
 * ListView adapter for one day's blood-pressure readings. Each row shows the systolic and
 * diastolic values, the reading time in 12- or 24-hour form following the device setting, and a
 * status label. updateBpStatus picks that label and its coloured background. Rows reuse views
 * through a ViewHolder stored in the view's tag, and every row is reported as disabled.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;

import java.util.List;

public class RemaxBpDayListViewAdapter extends BaseAdapter {

    private List<RemaxBPVOneDayInfo> mList;
    private Context mContext;
    /**
     * The order of entries must match the indexes set in updateBpStatus: 0 normal-low, 1 normal, 2
     * to 5 rising high grades, 6 low, 7 isolated systolic hypertension.
     */
    private int[] btnSatatuscolor = {
            R.drawable.remax_bp_values_level_low_bg,
            R.drawable.remax_bp_values_level_normal_bg,
            R.drawable.remax_bp_values_level_high0_bg,
            R.drawable.remax_bp_values_level_high1_bg,
            R.drawable.remax_bp_values_level_high2_bg,
            R.drawable.remax_bp_values_level_high3_bg,
            R.drawable.remax_bp_values_level_low0_bg,
            R.drawable.remax_bp_values_level_systolic_hypertension_bg};

    public RemaxBpDayListViewAdapter(Context mContext, List<RemaxBPVOneDayInfo> list) {
        this.mList = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        if (mList == null)
            return null;
        // There is no range check here, so callers must stay within getCount.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (view == null) {
            // Because the view is inflated with no parent, the layout params of the row's XML root
            // are dropped.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_details_bp_listview, null);
            mViewHolder = new ViewHolder();

            mViewHolder.bp_status = view.findViewById(R.id.bp_status);
            mViewHolder.bp_time = view.findViewById(R.id.bp_time);
            mViewHolder.bp_high_pressure = view.findViewById(R.id.bp_high_pressure);
            mViewHolder.bp_low_pressure = view.findViewById(R.id.bp_low_pressure);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        if (mList == null || mList.size() == 0)
            return view;

        // The stored time is a minute count that is turned into a clock string below.
        int time = mList.get(i).getTime();
        int high = mList.get(i).getBPV_H();//收缩压 高压
        int low = mList.get(i).getBPV_L();//扩张压 低压
        String value1 = String.valueOf(high);
        String value2 = String.valueOf(low);
        mViewHolder.bp_high_pressure.setText(value1);
        mViewHolder.bp_low_pressure.setText(value2);
        mViewHolder.bp_time.setText(RemaxTimeFormatUtils.minuteToTimeString(time, RemaxCalendarUtil.is24HourFormat()));

        updateBpStatus(mViewHolder,high,low);


        return view;
    }

    /**
     * An ordered if-chain in which the first match wins. 110/70 is normal (index 1). 150/85 hits
     * isolated systolic (index 7) before the grade bands are tested. 125/70 and 110/85 give index
     * 2, 145/95 gives 3, and 190/95 gives 5. 95/62 gives normal-low (index 0), and 85/70 falls to
     * low (index 6).
     */
    private void updateBpStatus(ViewHolder mViewHolder, int high,int low) {
        int index = 0;
        String bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_normal_low);
        if (high>=100 && high<=119 && (low>=65 && low<=79)) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_normal);
            index=1;
        }else if(high>=140 && low<90) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_systolic_hypertension);
            index=7;
        }else if((high>=120 && high<=139) || (low>=80 && low<=89)) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_0);
            index=2;
        }else if((high>=140 && high<=159) || (low>=90 && low<=99)) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_1);
            index=3;
        }else if((high>=160 && high<=179) || (low>=100 && low<=109)) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_2);
            index=4;
        }else if(high>=180 || low>=110) {
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_3);
            index=5;
        }else if(high>=90 && low>=60){
            if((high>=90 && high<=99) || (low>=60 && low<=65)) {
                bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_normal_low);
            }
            index=0;
        }else{
            bpStatus = RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_low);
            index=6;
        }

        mViewHolder.bp_status.setText(bpStatus);
        mViewHolder.bp_status.setBackgroundResource(btnSatatuscolor[index]);
    }

    @Override
    public boolean isEnabled(int i) {
        // Rows are display-only and cannot be clicked or selected.
        return false;
    }

    /**
     * Caches the row's four text views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        private TextView bp_status;//血压状态
        private TextView bp_time;//血压时间
        private TextView bp_high_pressure;//血压高压
        private TextView bp_low_pressure;//血压低压
    }
}
