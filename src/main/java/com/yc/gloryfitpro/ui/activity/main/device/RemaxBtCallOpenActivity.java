/*
 * Shows a Bluetooth call connection guide whose texts and images are chosen once in init from
 * ConstantScan.BT_CONNECT_MODE_SINGLE. Single mode also shows the guide image block, and the other
 * mode hides it. One button opens the system Bluetooth settings and another opens
 * RemaxBtConnectExceptionActivity.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.databinding.ActivityBtCallOpenBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

public class RemaxBtCallOpenActivity extends RemaxBaseBindingActivity<ActivityBtCallOpenBinding> {

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.tv_go_setting,R.id.tv_bt_error});

        // The flag is read only here, so a change made while the screen is open shows only after
        // the activity is recreated.
        if (ConstantScan.BT_CONNECT_MODE_SINGLE){
            binding.tvBtOpenGuideValue2.setText(getString(R.string.bt_connect_tip_step_2_2));
            binding.tvBtOpenGuideValue3.setText(getString(R.string.bt_connect_guide_value_3_2));
            binding.ivBtConnectImageLeft.setImageResource(R.drawable.icon_bt_open_single_left);
            binding.ivBtConnectImageRight.setImageResource(R.drawable.icon_bt_open_single_right);

            binding.clBtOpenGuideImage.setVisibility(View.VISIBLE);
        }else {
            binding.tvBtOpenGuideValue2.setText(getString(R.string.bt_connect_tip_step_2_1));
            binding.tvBtOpenGuideValue3.setText(getString(R.string.bt_connect_guide_value_3_1));
            binding.ivBtConnectImageLeft.setImageResource(R.drawable.icon_bt_open_dual_left);
            binding.ivBtConnectImageRight.setImageResource(R.drawable.icon_bt_open_dual_right);
            binding.clBtOpenGuideImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_go_setting:
                // This implicit intent leaves the app for the system Bluetooth settings page.
                startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
            case R.id.tv_bt_error:
                // The exception screen reads the same flag, so both screens show matching
                // mode-specific text.
                startActivity(new Intent(RemaxBtCallOpenActivity.this,RemaxBtConnectExceptionActivity.class));
                break;
        }
    }
}
