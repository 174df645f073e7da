/*
 * Confirmation page after feedback is sent: it fills the success text and the button label from
 * string resources, and both the back arrow and the done button simply close it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFeedbackSuccessBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * 意见反馈提交成功
 */
public class RemaxFeedbackSuccessActivity extends RemaxBaseBindingActivity<ActivityFeedbackSuccessBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.btn_feedback_done);
        binding.tvFeedbackSuccess.setText(RemaxStringUtil.getInstance().getStringResources(R.string.fb_submit_success));
        binding.btnFeedbackDone.setText(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back || v.getId() == R.id.btn_feedback_done) {
            finish();
        }
    }
}
