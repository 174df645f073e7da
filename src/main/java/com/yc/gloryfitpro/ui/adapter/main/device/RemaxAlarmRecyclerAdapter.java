/*
 * Lists alarms from AlarmDao records, each showing its name, time, repeat days, an AM/PM label in
 * 12-hour mode and an on/off CheckBox. The time text comes from RemaxTimestampUtil and the repeat
 * text from RemaxAlarmUtil with localized weekday names, while the AM/PM label is chosen here from
 * the hour. Row taps and switch taps go to separate listeners registered through the setters.
 * Because a CheckBox toggles before its click listener runs, the switch listener receives the
 * state after the tap.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxAlarmUtil;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxAlarmRecyclerAdapter extends RecyclerView.Adapter<RemaxAlarmRecyclerAdapter.MyViewHolder> {
    
    /**
     * Every row is bound from this list by index, and getItemCount reports its size.
     */
    private List<AlarmDao> list;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    /**
     * Receives switch taps together with the CheckBox and its post-tap checked state.
     */
    private OnCheckBoxClickLister mOnCheckBoxClickLister;
    
    public RemaxAlarmRecyclerAdapter(List<AlarmDao> list) {
        this.list = list;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_clock_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AlarmDao info = list.get(position);
        
        // The stored enable flag sets both the CheckBox checked state and its drawable below.
        boolean isChecked = info.getEnable();
        
        
        int hour = info.getHour();//小时
        
        int minute = info.getMinute();//分钟
    
        String des = info.getName();//闹钟描述
        
        holder.alarmDes.setText(des);
        // RemaxTimestampUtil formats the hour and minute for the current 12- or 24-hour setting.
        holder.alarmTime.setText(RemaxTimestampUtil.getInstance().getTimeStringDisplay(hour, minute));//此处获取12小时和24小时制的时间
        
        holder.alarmStatus.setChecked(isChecked);
        
        // Both branches set a drawable, so a recycled row does not keep the previous alarm's
        // switch image.
        if (isChecked){
            holder.alarmStatus.setButtonDrawable(R.drawable.switch_on);
        }else {
            holder.alarmStatus.setButtonDrawable(R.drawable.switch_off);
        }
        
        UteLog.i("isChecked1 ="+holder.alarmStatus.isChecked());
        
        // The cycle value is turned into text by getCycleString.
        holder.alarmCycle.setText(getCycleString(info.getCycle()));
        
        // 12/24小时制设置
        boolean is24Hour = RemaxCalendarUtil.is24HourFormat();
        // In 12-hour mode, hours 12 to 23 show PM and hours 0 to 11 show AM; for example, hour 15
        // shows PM and hour 0 shows AM. In 24-hour mode the label is hidden.
        if (!is24Hour){
            holder.alarmAmPm.setVisibility(View.VISIBLE);
            if (hour >= 12){
                holder.alarmAmPm.setText(RemaxStringUtil.getInstance().getStringResources(R.string.hour_system_12_pm));
            }else {
                holder.alarmAmPm.setText(RemaxStringUtil.getInstance().getStringResources(R.string.hour_system_12_am));
            }
        }else {
            holder.alarmAmPm.setVisibility(View.GONE);
        }
        
        // Uses the holder's adapter position at tap time rather than the position captured when
        // the row was bound.
        holder.itemView.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
        });
    
        holder.alarmStatus.setOnClickListener(v -> {
            UteLog.i("isChecked2 ="+holder.alarmStatus.isChecked());
            if (mOnCheckBoxClickLister!=null){
                // Passes the position captured at bind time, together with the checked state that
                // has already flipped, so unchecking an enabled alarm reports false.
                mOnCheckBoxClickLister.onCheckBoxClick(holder.alarmStatus, position , holder.alarmStatus.isChecked());
            }
        });
    }
    
    @Override
    public int getItemCount () {
        return list.size();
    }
    
    /**
     * When a list is already held, it is replaced by a new empty list before the given items are
     * copied in, so the caller's earlier list is not modified; every row is then rebound.
     */
    public void notifyData(List<AlarmDao> list){
        if(this.list!=null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    
    
    /**
     * Static holder that caches the four text views and the switch once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        
        private TextView alarmTime,alarmAmPm,alarmDes,alarmCycle;
        private CheckBox alarmStatus;
    
        public MyViewHolder(View myView) {
            super(myView);
            this.myView = myView;
    
            alarmTime = myView.findViewById(R.id.alarm_time);
            alarmAmPm = myView.findViewById(R.id.alarm_am_pm);
            alarmDes = myView.findViewById(R.id.alarm_des);
            alarmCycle = myView.findViewById(R.id.alarm_cycle);
            alarmStatus = myView.findViewById(R.id.alarm_status);
            
        }
    }
    
    /**
     * 设置监听器
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener (RemaxAlarmRecyclerAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    
    public interface OnItemClickListener {
        void onItemClick (View view, int position);
    }
    
    public interface OnDeleteClickLister {
        void onDeleteClick (View view, int position);
    }
    /**
     * 设置监听器
     *
     * @param mDeleteClickListener
     */
    public void setOnDeleteClickListener (RemaxAlarmRecyclerAdapter.OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }
    /**
     * Hands over the CheckBox itself as well as its state, so the receiver can read or change the
     * switch directly.
     */
    public interface OnCheckBoxClickLister {
        void onCheckBoxClick (CheckBox checkBox, int position, boolean isChecked);
    }
    /**
     * 设置监听器
     *
     * @param mOnCheckBoxClickLister
     */
    public void setOnCheckBoxClickLister (RemaxAlarmRecyclerAdapter.OnCheckBoxClickLister mOnCheckBoxClickLister) {
        this.mOnCheckBoxClickLister = mOnCheckBoxClickLister;
    }
    /**
     * Loads the localized weekday name array on every call and lets RemaxAlarmUtil build the
     * repeat text from the cycle value and those names.
     */
    private String getCycleString(int cycle){
        String[] weekdaysNames = RemaxStringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        return RemaxAlarmUtil.getInstance().getCycleString(cycle, weekdaysNames);
    }
}
