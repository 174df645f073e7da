/*
 * Displays a sleep duration from the launching Intent, split into hour and minute fields, plus a
 * status badge. start() includes the extra only when is_sleep_time is true. init() shows the badge
 * only if the extra is present, and setTextStatueRemax styles it from thresholds on the unsplit
 * value.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepDurationBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**睡眠时间统计详情
 */
public class RemaxDetailSleepDurationActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepDurationBinding> {

    private static final String SLEEP_TIME = "sleep_time";


    public static void start(Context context, int sleep_time, boolean is_sleep_time) {
        Intent intent = new Intent(context, RemaxDetailSleepDurationActivity.class);
        if (is_sleep_time) intent.putExtra(SLEEP_TIME, sleep_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        boolean is_sleep_time =  getIntent().hasExtra(SLEEP_TIME);
        int sleep_time =  getIntent().getIntExtra(SLEEP_TIME,0);
        // Integer division and remainder split the value. For example, 415 gives 6 in the hour
        // field and 55 in the minute field.
        binding.totalSleepHour.setText(String.valueOf(sleep_time/60));
        binding.totalSleepMinute.setText(String.valueOf(sleep_time%60));
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // The bands use the unsplit value: under 360 is low, 360 to 600 inclusive is normal, and
        // over 600 is Pressure_Level_4. For example, 415 is normal, and a missing extra reads as 0
        // and is low.
        if(sleep_time < 360) {
            setTextStatueRemax(binding.tvShowStatue,R.string.bp_status_low,R.drawable.remax_statue_bg_42ba);
        } else if(sleep_time > 600) {
            setTextStatueRemax(binding.tvShowStatue,R.string.Pressure_Level_4,R.drawable.remax_statue_bg_f854);
        } else {
            setTextStatueRemax(binding.tvShowStatue,R.string.bp_status_normal,R.drawable.remax_statue_bg_35d5);
        }
        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View v) {

    }

    private void setTextStatueRemax(TextView tvShowStatue,int text,int drawable) {
        tvShowStatue.setText(getString(text));
        // The background is set only when the base class's mContext is non-null; the text is set
        // regardless.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }
}
