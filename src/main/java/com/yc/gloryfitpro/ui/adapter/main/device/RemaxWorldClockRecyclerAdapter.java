/*
 * Lists world clocks, one row per city. Each row shows the offset from the phone's time zone with
 * a today, yesterday or tomorrow label, and the city's current time in 12- or 24-hour form. The
 * phone's zone is read once in the constructor and kept for the adapter's lifetime. The clock
 * minute and the 24-hour setting are read on every bind. Taps go to OnItemClickListener with the
 * row's current position.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

public class RemaxWorldClockRecyclerAdapter  extends RecyclerView.Adapter<RemaxWorldClockRecyclerAdapter.MyViewHolder> {
    private Context context;
    private List<WorldClockInfo> list;
    private OnDeleteClickLister mDeleteClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Phone time zone in hours, read once; the float allows half-hour zones, and offsets below are
     * computed against it.
     */
    private float currentTimeZone;

    public RemaxWorldClockRecyclerAdapter(Context context, List<WorldClockInfo> list) {
        this.context = context;
        this.list = list;
        currentTimeZone = RemaxTimeFormatUtils.getTimeZone();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_world_clock, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorldClockInfo worldClockInfo = list.get(position);

        holder.tvAlarmRegionName.setText(worldClockInfo.getCityName()+"");
        // City offset relative to the phone in hours: a city at 8 with the phone at 5.5 gives 2.5.
        float timeZone = worldClockInfo.getTimeZone()-currentTimeZone;
        String timeZoneStr = timeZone<0 ?"-":"+";
        // Splits the offset into whole hours and leftover minutes: 2.5 gives fval 2 and slval 30,
        // and -1.5 gives 1 and 30 with sign "-".
        int fval = Math.abs(timeZone)+0.0F==0?0:((int) Math.abs(timeZone));
        int slval = ((int) ((Math.abs(timeZone)-fval) * 60));
        String dayStr = gS(R.string.txt_today);
        // The hours text is dropped when there are no whole hours. Minutes are shown when there
        // are leftover minutes or no whole hours, so an offset of 0 reads as 0 minutes and 3.0
        // shows hours only.
        String hours = fval == 0 ? "" : (fval + gS(R.string.time_lapse_hours));
        String minutes = (fval == 0 || slval != 0) ? (slval + gS(R.string.time_lapse_minutes)) : "";
        boolean is24hour = RemaxCalendarUtil.is24HourFormat();
        // Offset in minutes, truncated toward zero: 2.5 gives 150, -0.5 gives -30.
        int diffTime = ((int) (timeZone*60));
        final int nowTimeMin = RemaxCalendarUtil.getCurrentHourMinute()+diffTime;
        int currentTimeValetMin;
        // The bounds treat the value as minutes since midnight: 23:00 (1380) plus 120 gives 1500,
        // shown as 60 under "tomorrow". Exactly 1440 becomes 0 under "tomorrow".
        if (nowTimeMin<0){
            // Example: 00:30 (30) with an offset of -120 gives -90, shown as 1350 (22:30) under
            // "yesterday".
            currentTimeValetMin =  nowTimeMin+1440;
            dayStr = gS(R.string.txt_yesterday);
        }else  if (nowTimeMin>=1440){
            currentTimeValetMin =  nowTimeMin-1440;
            dayStr = gS(R.string.txt_tomorrow);
        }else {
            currentTimeValetMin = nowTimeMin;
        }
        // Joins day word, sign and offset, e.g. today, "+", "2" plus the hours unit and "30" plus
        // the minutes unit.
        String result =dayStr+" GTM "+timeZoneStr+hours+minutes;
        holder.tvAlarmTimeAdd.setText(result);

        // In 12-hour mode, minute values from 720 (noon) upward get PM and smaller ones get AM;
        // the label is hidden in 24-hour mode.
        if (!is24hour) {
            holder.tvAlarmAmPm.setVisibility(View.VISIBLE);
            if (currentTimeValetMin >= 720)
                holder.tvAlarmAmPm.setText(RemaxStringUtil.getInstance().getStringResources(R.string.hour_system_12_pm));
             else
                holder.tvAlarmAmPm.setText(RemaxStringUtil.getInstance().getStringResources(R.string.hour_system_12_am));
        } else {
            holder.tvAlarmAmPm.setVisibility(View.GONE);
        }

        // The time is formatted without AM/PM, which appears in its own view set just above.
        String hourStr = RemaxTimeFormatUtils.minuteToTimeStringNoAMPM(currentTimeValetMin,is24hour);
        holder.tvAlarmNowTime.setText(hourStr);
        holder.itemView.setOnClickListener(v ->{
            if (mOnItemClickListener!=null){
                // The position is read when tapped, so it reflects changes since binding.
                mOnItemClickListener.onItemClick(holder.itemView,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return list==null?0:list.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    public void setOnDeleteClickListener(OnDeleteClickLister listener){
        this.mDeleteClickListener = listener;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public View myView;
        private TextView tvAlarmRegionName,tvAlarmTimeAdd,tvAlarmNowTime,tvAlarmAmPm;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            tvAlarmRegionName = itemView.findViewById(R.id.tvAlarmRegionName);
            tvAlarmTimeAdd = itemView.findViewById(R.id.tvAlarmTimeAdd);
            tvAlarmNowTime = itemView.findViewById(R.id.tvAlarmNowTime);
            tvAlarmAmPm = itemView.findViewById(R.id.tvAlarmAmPm);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
     /**
      * Looks up a string resource through the context passed to the constructor.
      */
     public String gS(int value) {
        return context.getString(value);
    }
}
