/*
 * A static guide screen: init sends the back and settings buttons to onClick and fills the three
 * guide lines from string resources. onClick either closes the screen or opens the system
 * Bluetooth settings.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityBtCallCloseBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**
 * Guide for turning off Bluetooth calling: the watch's call device is unpaired in the phone's
 * Bluetooth settings, which the button opens.
 */
public class RemaxBtCallCloseActivity extends RemaxBaseBindingActivity<ActivityBtCallCloseBinding> {

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.tv_go_setting});
        binding.tvBtCloseGuideValue1.setText(getString(R.string.bt_call_close_guide_value_1));
        binding.tvBtCloseGuideValue2.setText(getString(R.string.bt_call_close_guide_value_2));
        binding.tvBtCloseGuideValue3.setText(getString(R.string.bt_call_close_guide_value_3));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_go_setting:
                // The settings action names no device, so the user unpairs the watch by hand on
                // that page. This screen stays underneath, and the user returns to it with back.
                startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                break;
        }
    }
}
