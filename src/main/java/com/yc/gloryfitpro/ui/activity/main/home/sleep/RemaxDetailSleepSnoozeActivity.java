/*
 * Displays a snooze duration from the launching Intent as hour and minute fields, with a status
 * badge. Unlike the other detail screens here, start() takes no flag and decides from the value
 * itself. init() shows the badge only when the extra is present and styles it from one threshold
 * through setTextStatueRemax.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepSnoozeBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**小睡时间统计详情
 */
public class RemaxDetailSleepSnoozeActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepSnoozeBinding> {

    private static final String SNOOZE_TIME = "snooze_time";

    //snooze_time 大于零则显示 否则隐藏
    public static void start(Context context, int snooze_time) {
        Intent intent = new Intent(context, RemaxDetailSleepSnoozeActivity.class);
        // Negative values are dropped as well as zero, so init() then reads the default 0 and
        // shows 0 hours and 0 minutes.
        if (snooze_time > 0) intent.putExtra(SNOOZE_TIME, snooze_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        boolean is_sleep_time =  getIntent().hasExtra(SNOOZE_TIME);
        int snooze_time =  getIntent().getIntExtra(SNOOZE_TIME,0);
        // Integer division and remainder split the value. For example, 95 gives 1 in the hour
        // field and 35 in the minute field.
        binding.totalSleepHour.setText(String.valueOf(snooze_time/60));
        binding.totalSleepMinute.setText(String.valueOf(snooze_time%60));
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // The comparison uses the unsplit value: under 40 is normal, and 40 or above is
        // Pressure_Level_4. For example, 39 is normal and 40 is not.
        if (snooze_time < 40) {
            setTextStatueRemax(binding.tvShowStatue,R.string.bp_status_normal,R.drawable.remax_statue_bg_35d5);
        } else {
            setTextStatueRemax(binding.tvShowStatue,R.string.Pressure_Level_4,R.drawable.remax_statue_bg_f854);
        }
        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View v) {

    }

    private void setTextStatueRemax(TextView tvShowStatue,int text,int drawable) {
        tvShowStatue.setText(getString(text));
        // The background is set only when the base class's mContext is non-null, while the text
        // above is always set.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }
}
