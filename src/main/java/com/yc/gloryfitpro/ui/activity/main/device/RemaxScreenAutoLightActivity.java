/*
 * Shows and changes the watch's raise-hand-to-wake setting, keeping the switch image and the flag
 * saved in SPDao in step. init first paints the switch from the saved flag, then, when connected
 * on the JX platform, asks the presenter for the device state, and getScreenAutoLightStateResult
 * overwrites both. A tap asks the presenter to set the opposite of the saved flag, and
 * setScreenAutoLightResult updates the image and flag only when the device accepted it. Watch-side
 * changes arrive as EventBusRaiseHandBright events and update both the same way.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRaiseHandBright;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityScreenAutoLightBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxScreenAutoLightModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxScreenAutoLightPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.device.ScreenAutoLightView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * screen auto light setting
 */

public class RemaxScreenAutoLightActivity extends RemaxBaseActivity<ActivityScreenAutoLightBinding, RemaxScreenAutoLightPresenter>
        implements ScreenAutoLightView {

    /**
     * Saved-preference store, set in init; its flag, not the switch image, decides which value the
     * next tap requests.
     */
    private SPDao mSPDao ;

    @Override
    public void init() {
        mSPDao = SPDao.getInstance() ;
        addClickListener(R.id.back,R.id.raise_hand_bright_screen_switch);
        // Paints the last saved state at once, so the screen shows something even when no device
        // reply comes.
        if(mSPDao.getRaiseHandBrightScreenSwitch()){
            binding.raiseHandBrightScreenSwitch.setBackgroundResource(R.drawable.switch_on);
        }else {
            binding.raiseHandBrightScreenSwitch.setBackgroundResource(R.drawable.switch_off);
        }

        // The device is queried only while connected on the JX platform; otherwise the saved flag
        // is all the screen shows.
        if(isConnected()&& DevicePlatform.getInstance().isJXPlatform()) {
            mPresenter.getScreenAutoLightState();
        }
    }

    @Override
    public RemaxScreenAutoLightPresenter getPresenter() {
        // Results for the two requests come back through setScreenAutoLightResult and
        // getScreenAutoLightStateResult.
        return new RemaxScreenAutoLightPresenter(new RemaxScreenAutoLightModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        if(id == R.id.back){
            finish();
        }else if(id == R.id.raise_hand_bright_screen_switch){
            if(isConnected()){
                // Sends the inverse of the saved flag, e.g. saved true requests false; the switch
                // image is not touched here and only changes once the result arrives.
                mPresenter.setScreenAutoLight(!mSPDao.getRaiseHandBrightScreenSwitch());
            }else {
                // Type 1 tells the user the device is connecting or not connected.
                showAlphaDismissDialogRemax(1);
            }
        }
    }

    /**
     * Shows an auto-closing dialog and then fills it by type; only types 1, 4, 5, 21 and 28 set
     * any content, and type 28 alone also gets a 500 ms animation.
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(RemaxScreenAutoLightActivity.this) ;
        if(type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type){
            case 1:
                int connectState = getConnectState() ;
                // A connect state of 1 gives the connecting text; any other value gives the
                // unconnected text.
                String string = connectState == 1 ?
                        RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) :
                        RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device) ;
                builder.setMessage(string);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break ;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break ;
        }
    }

    @Override
    public void setScreenAutoLightResult(boolean response,boolean isOpen) {
        UteLog.i("setScreenAutoLightResult response =" + response+",enable ="+isOpen);
        // On a rejected request the switch and saved flag stay as they were, and only a failure
        // toast is shown.
        if(response){
            binding.raiseHandBrightScreenSwitch.setBackgroundResource(isOpen ? R.drawable.switch_on : R.drawable.switch_off);
            mSPDao.setRaiseHandBrightScreenSwitch(isOpen);
            // The success text is routed through showError, which just shows it as a toast.
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
        }else {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }

    @Override
    public void getScreenAutoLightStateResult(Response<?> response) {
        // A failed query changes nothing, leaving the saved state on screen.
        if(response.isSuccess()){
            // The data is cast to ScreenAutoLightSwitch; a reply carrying another type would throw
            // here.
            ScreenAutoLightSwitch mLight = (ScreenAutoLightSwitch) response.getData();
            int mState = mLight.getSwitchState();
            // Switch state 1 means on; any other value, e.g. 0, means off.
            boolean isOpen = mState == 1 ;
            binding.raiseHandBrightScreenSwitch.setBackgroundResource(isOpen ? R.drawable.switch_on : R.drawable.switch_off);
            mSPDao.setRaiseHandBrightScreenSwitch(isOpen);
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true asks for event bus delivery, which onWatchEventBusRaiseHandBright depends
        // on.
        return true;
    }

    /**
     * Builder created lazily on first use and reused for later loading dialogs.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog ;
    @Override
    public void showLoadingRemax() {
        // Nothing is shown while the activity is not resumed.
        if(!isActivityResume)return ;
        if(mGetAccountBalanceDialog == null)
            mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
        mGetAccountBalanceDialog
                .create()
                .show();
        mGetAccountBalanceDialog.setMessage("");
    }

    @Override
    public void dismissLoadingRemax() {
        // Does nothing if no loading dialog was ever built.
        if(mGetAccountBalanceDialog != null)
            mGetAccountBalanceDialog.dismissDialog();
    }

    @Override
    public void showError(String msg) {
        // Null or empty messages are dropped without a toast.
        if(!TextUtils.isEmpty(msg)) {
            RemaxToastUtils.showShort(this, msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusRaiseHandBright(EventBusRaiseHandBright e){
        // Event type 1 means on, anything else off; this updates image and saved flag like a
        // device reply but shows no toast.
        boolean isOpen = e.getEventType() == 1 ;
        binding.raiseHandBrightScreenSwitch.setBackgroundResource(isOpen ? R.drawable.switch_on : R.drawable.switch_off);
        SPDao.getInstance().setRaiseHandBrightScreenSwitch(isOpen);
    }
}
