/*
 * Displays a percentage value from the launching Intent, with a status badge. start() includes the
 * extra only when is_sleep_time is true. init() uses the extra's presence to show or hide the
 * badge and styles it from three bands through setTextStatueRemax.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepRemBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**REM时间统计详情
 */
public class RemaxDetailSleepRemActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepRemBinding> {

    private static final String REM_TIME = "rem_time";


    public static void start(Context context, int rem_time, boolean is_sleep_time) {
        Intent intent = new Intent(context, RemaxDetailSleepRemActivity.class);
        if (is_sleep_time) intent.putExtra(REM_TIME, rem_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        // The flag comes from the extra's presence, not its value. A real 0 passed with
        // is_sleep_time true still shows the badge.
        boolean is_sleep_time =  getIntent().hasExtra(REM_TIME);
        int sleep_time =  getIntent().getIntExtra(REM_TIME,0);
        binding.totalSleepHour.setText(sleep_time+"%");
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // Below 10 is low, 10 to 30 inclusive is normal, and above 30 is Pressure_Level_4. For
        // example, 30 is normal and 31 is not.
        if (sleep_time < 10) {
            setTextStatueRemax(binding.tvShowStatue,R.string.bp_status_low,R.drawable.remax_statue_bg_42ba);
        } else if (sleep_time > 30){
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
        // The background is applied only when the base class's mContext is non-null; the text is
        // set regardless.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }
}
