/*
 * Shows fixed help text for Bluetooth connection problems; only the fourth text line depends on
 * ConstantScan.BT_CONNECT_MODE_SINGLE, and back is the sole action.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.databinding.ActivityBtConnectExceptionBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

public class RemaxBtConnectExceptionActivity extends RemaxBaseBindingActivity<ActivityBtConnectExceptionBinding> {


    @Override
    public void init() {
        addClickListener(new int[]{R.id.back});

        if (ConstantScan.BT_CONNECT_MODE_SINGLE){
            // Both branches set the same tip_10 text for value3; only value4 differs between the
            // modes.
            binding.tvBtConnectExceptionValue3.setText(getString(R.string.bt_connect_exception_tip_10));
            binding.tvBtConnectExceptionValue4.setText(getString(R.string.bt_connect_exception_tip_11_2));
        }else {
            binding.tvBtConnectExceptionValue3.setText(getString(R.string.bt_connect_exception_tip_10));
            binding.tvBtConnectExceptionValue4.setText(getString(R.string.bt_connect_exception_tip_11_1));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
