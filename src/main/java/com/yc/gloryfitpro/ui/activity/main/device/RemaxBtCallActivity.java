/*
 * A menu screen holding no state: three rows open RemaxContactsActivity, RemaxBtCallOpenActivity
 * or RemaxBtCallCloseActivity, and back closes it.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityBtCallBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

public class RemaxBtCallActivity extends RemaxBaseBindingActivity<ActivityBtCallBinding> {


    @Override
    public void init() {
        // onClick only receives views whose ids are registered here, so each new row needs both an
        // id here and a case below.
        addClickListener(new int[]{R.id.back, R.id.rl_bt_sync_contacts, R.id.rl_bt_call_open, R.id.rl_bt_call_close});
    }

    @Override
    public void onClick(View v) {
        // Each row starts a new activity without finishing this one, so pressing back there
        // returns here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_bt_call_close:
                startActivity(new Intent(mContext, RemaxBtCallCloseActivity.class));
                break;
            case R.id.rl_bt_call_open:
                startActivity(new Intent(mContext, RemaxBtCallOpenActivity.class));
                break;
            case R.id.rl_bt_sync_contacts:
                startActivity(new Intent(mContext, RemaxContactsActivity.class));
                break;
        }
    }
}
