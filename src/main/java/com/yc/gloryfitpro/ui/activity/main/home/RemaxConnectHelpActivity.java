package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityConnectHelpBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**
 * What to try when the watch is not found or does not connect. Opened from the search screen's
 * help link, the Alipay screen and the home page when the bound watch is disconnected.
 */
public class RemaxConnectHelpActivity extends RemaxBaseBindingActivity<ActivityConnectHelpBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back);
        binding.tvConnectHelp.setText(R.string.connect_help_content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
