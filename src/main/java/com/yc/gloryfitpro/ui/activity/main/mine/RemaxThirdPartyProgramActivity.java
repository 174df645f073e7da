/*
 * Menu screen that sends each row tap to the matching third-party link screen and closes on back;
 * it holds no state and has no presenter.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityThirdPartyProgramBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**
 * 第三方应用：微信运动、Strava、Health Connect、天猫精灵
 */
public class RemaxThirdPartyProgramActivity extends RemaxBaseBindingActivity<ActivityThirdPartyProgramBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_wechat, R.id.rl_strava, R.id.rl_health_connect, R.id.rl_tmall_genie);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the ids registered in init reach this method; an id with no branch does nothing.
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_wechat) {
            startActivity(new Intent(this, RemaxWechatActivity.class));
        } else if (id == R.id.rl_strava) {
            startActivity(new Intent(this, RemaxStravaActivity.class));
        } else if (id == R.id.rl_health_connect) {
            startActivity(new Intent(this, RemaxHealthConnectActivity.class));
        } else if (id == R.id.rl_tmall_genie) {
            startActivity(new Intent(this, RemaxTmallGenieActivity.class));
        }
    }
}
