package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityScanConnectHelpBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**
 * Where the watch shows its binding QR code and what to do when scanning it does not work.
 * Opened from the QR code scanner's help link.
 */
public class RemaxScanConnectHelpActivity extends RemaxBaseBindingActivity<ActivityScanConnectHelpBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back);
        binding.tvScanConnectHelp.setText(R.string.scan_connect_help_content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
