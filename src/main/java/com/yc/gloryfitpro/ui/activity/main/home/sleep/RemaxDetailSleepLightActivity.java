/*
 * Displays a percentage value from the launching Intent, with a status badge. start() adds the
 * extra only when is_sleep_time is true. init() shows the badge only when the extra is present and
 * sets its text and background through setTextStatueRemax from a single threshold.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepLightBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**浅睡时间统计详情
 */
public class RemaxDetailSleepLightActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepLightBinding> {

    private static final String LIGHT_TIME = "light_time";


    public static void start(Context context, int light_time, boolean is_sleep_time) {
        Intent intent = new Intent(context, RemaxDetailSleepLightActivity.class);
        if (is_sleep_time) intent.putExtra(LIGHT_TIME, light_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        // When the extra is absent, the value reads as 0 and is shown as "0%". The badge is styled
        // normal but hidden.
        boolean is_sleep_time =  getIntent().hasExtra(LIGHT_TIME);
        int sleep_time =  getIntent().getIntExtra(LIGHT_TIME,0);
        binding.totalSleepHour.setText(sleep_time+"%");
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // There are only two bands: below 50 is normal, and 50 or above is Pressure_Level_4. For
        // example, 49 is normal and 50 is not.
        if (sleep_time < 50) {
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
        // The background is applied only when the base class's mContext is non-null; the text is
        // set either way.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }

}
