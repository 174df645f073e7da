package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.databinding.ActivityOffLineVoiceBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

/**
 * 离线语音: the device tab's offline-voice entry (function 12). The app only knows whether the
 * bound watch offers offline voice (its settings flag, JX watches); this screen says so.
 */
public class RemaxOffLineVoiceActivity extends RemaxBaseBindingActivity<ActivityOffLineVoiceBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back);
        binding.tvOffLineVoiceState.setText(RkSupportUtils.isSupJxOffLineVoice()
                ? R.string.off_line_voice_supported : R.string.off_line_voice_not_supported);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
