/*
 * Displays an awake-time count from the launching Intent, with a status badge. start() adds the
 * extra only when is_sleep_time is true. init() reads the extra's presence back as that flag to
 * show or hide the badge, then colours the badge by threshold through setTextStatueRemax.
 */
package com.yc.gloryfitpro.ui.activity.main.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepAwakeBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**清醒时间统计详情
 */
public class RemaxDetailSleepAwakeActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepAwakeBinding> {

    private static final String AWAKE_TIME = "awake_time";


    public static void start(Context context, int awake_time, boolean is_sleep_time) {
        Intent intent = new Intent(context, RemaxDetailSleepAwakeActivity.class);
        if (is_sleep_time) intent.putExtra(AWAKE_TIME, awake_time);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        // An absent extra means there is no real value. The count then reads 0, and the badge is
        // hidden but still styled by the branch below.
        boolean is_sleep_time =  getIntent().hasExtra(AWAKE_TIME);
        int sleep_time =  getIntent().getIntExtra(AWAKE_TIME,0);
        binding.totalSleepHour.setText(sleep_time+"");
        if (is_sleep_time) {
            binding.tvShowStatue.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowStatue.setVisibility(View.GONE);
        }
        // A value of 0 or 1 is normal. For example, 2 or more gives the Pressure_Level_4 badge.
        if (sleep_time <= 1) {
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
        // The text is always set, but the background is applied only when the base class's
        // mContext is non-null.
        if (mContext != null) {
            tvShowStatue.setBackgroundResource(drawable);
        }
    }

}
