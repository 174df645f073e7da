/*
 * Displays a percentage value from the launching Intent, with a status badge. start() includes the
 * extra only when is_sleep_time is true. init() uses its presence to show or hide the badge, then
 * picks text and background from three bands through setTextStatueRemax.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepDeepBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**深眠时间统计详情
 */
public class RemaxDetailSleepDeepActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepDeepBinding> {

    private static final String DEEP_TIME = "deep_time";


    public static void start(Context context, int deep_time, boolean is_sleep_time) {
        Intent intent = new Intent(context, RemaxDetailSleepDeepActivity.class);
        if (is_sleep_time) intent.putExtra(DEEP_TIME, deep_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        boolean is_sleep_time =  getIntent().hasExtra(DEEP_TIME);
        int sleep_time =  getIntent().getIntExtra(DEEP_TIME,0);
        // A percent sign is appended, so 35 is shown as "35%".
        binding.totalSleepHour.setText(sleep_time+"%");
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // Below 20 is low, 20 to 60 inclusive is normal, and above 60 is Pressure_Level_4, so 60
        // is normal and 61 is not. A missing extra reads as 0, which lands in the low band with
        // the badge hidden.
        if (sleep_time < 20) {
            setTextStatueRemax(binding.tvShowStatue,R.string.bp_status_low,R.drawable.remax_statue_bg_42ba);
        } else if (sleep_time > 60){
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
        // The text is set either way, but the background is applied only when the base class's
        // mContext is non-null.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }

}
