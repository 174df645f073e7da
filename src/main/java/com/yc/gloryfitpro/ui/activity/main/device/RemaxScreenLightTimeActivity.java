/*
 * Shows and sets how many seconds the watch screen stays lit. The screenLightTime field holds the
 * current value: it starts from SPDao in init, and is replaced by a device query result, a
 * confirmed set, or an event from the watch. Tapping the row opens a picker with the supported
 * second values and the current one; the choice goes to the presenter through sendToBel. The label
 * and the stored value change only when the device confirms the new time.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityScreenLightTimeBinding;
import com.yc.gloryfitpro.model.main.device.RemaxScreenLightTimeModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxScreenLightTimePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxoffScreenTimeDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxScreenLightTimeSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.ScreenLightTimeView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * screen light time setting
 */

public class RemaxScreenLightTimeActivity extends RemaxBaseActivity<ActivityScreenLightTimeBinding, RemaxScreenLightTimePresenter>
        implements ScreenLightTimeView {

    /**
     * Current duration in seconds, shown in the label and passed to the picker as its preselected
     * value.
     */
    private int screenLightTime;
    /**
     * Offered durations in seconds; null until a device list arrives or getSupportList fills
     * defaults.
     */
    private List<Integer> supportList;
    @Override
    public void init() {
        addClickListener(R.id.back,R.id.rl_show_screen_time);
        screenLightTime = SPDao.getInstance().getScreenLightTime();
        
        // Shows the cached value right away, e.g. 10 becomes "10 " followed by the seconds unit
        // text.
        binding.tvTime.setText(""+screenLightTime+" "+getString(R.string.time_unit_second));
        // Only a connected JX-platform device is asked; otherwise the cached value stays.
        if(isConnected()&& DevicePlatform.getInstance().isJXPlatform()){
            /*get the current screen on duration set*/
            mPresenter.queryScreenOnDuration();
        }
    }

    @Override
    public RemaxScreenLightTimePresenter getPresenter() {
        return new RemaxScreenLightTimePresenter(new RemaxScreenLightTimeModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        if(id == R.id.back){
            finish();
        }else if(id == R.id.rl_show_screen_time){
            // Opens the list-based picker rather than the fixed three-option builder dialog.
            showoffScreenTimeDialog();
        }
    }


    /**
     * 设置显示时间
     */
    private void showoffScreenTimeDialog() {
        // The callback receives the picked seconds and forwards them unchanged to the device.
        new RemaxScreenLightTimeSetDialog(this,getSupportList(),screenLightTime,
                i -> sendToBel(i)).show();
    }

    /**
     * Builder-based picker whose three rows map to 5, 10 and 15 seconds, with defVal handed to the
     * builder after the dialog is shown.
     */
    private void showoffScreenTimeDialog(int defVal) {
        RemaxoffScreenTimeDialog.Builder builder = new RemaxoffScreenTimeDialog.Builder(this);
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any click dismisses the dialog afterwards; an id other than the three rows sends
                // nothing.
                switch (which) {
                    case R.id.rl_mCheckBox0:
                        int numSecond0 = 5;
                        sendToBel(numSecond0);
                        break;
                    case R.id.rl_mCheckBox1:
                        int numSecond1 = 10;
                        sendToBel(numSecond1);
                        break;
                    case R.id.rl_mCheckBox2:
                        int numSecond2 = 15;
                        sendToBel(numSecond2);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();

        builder.initoffScreenTimeDialogDialog(defVal);
        builder.setTittle(RemaxStringUtil.getInstance().getStringResources(R.string.screen_on_duration));
    }

    private void sendToBel(int time) {
        // Only sends the request; local state waits for setScreenOnDurationResult.
        mPresenter.setScreenOnDuration(time);
    }
    @Override
    public void setScreenOnDurationResult(boolean response,int time) {
        // A failed set leaves the field, stored value and label untouched, with no message.
        if(response){
            screenLightTime = time ;
            SPDao.getInstance().setScreenLightTime(screenLightTime);
            binding.tvTime.setText(""+screenLightTime+" "+RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
        }
    }

    @Override
    public void queryScreenOnDurationResult(Response<?> response) {
        if(response.isSuccess()){
            // The data is unboxed as an Integer; other data types would throw here.
            int currTime = (int) response.getData();
            this.screenLightTime = currTime ;
            SPDao.getInstance().setScreenLightTime(screenLightTime);
            binding.tvTime.setText(""+screenLightTime+" "+RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
        }
    }

    @Override
    public void queryScreenOnDurationListResult(List<Integer> supportList) {
        // A null or empty list keeps any existing list, or fills the 5/10/15 defaults if there is
        // none yet.
        if (supportList == null || supportList.size() == 0) {
            getSupportList();
        } else {
            this.supportList = supportList;
        }
    }
    
    /**
     * Fills defaults only while no list exists, so a device list set earlier is never replaced by
     * them.
     */
    private List<Integer> getSupportList() {
        if(this.supportList == null){
            supportList = new ArrayList<>();
            supportList.add(5);
            supportList.add(10);
            supportList.add(15);
        }
        return supportList;
    }
    
    @Override
    protected boolean registerEventBus() {
        // Returning true asks for event bus delivery, needed by onEventBusNotifyHeartRate.
        return true;
    }

    /**
     * Built once on first use and reused for later loading dialogs.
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

    /********
     * @Comment 手表端发生变化后,直接同步过来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting event){
        // Only event type 613 is handled; its value updates the field and label but is not written
        // to SPDao.
        if(event.getEventType() == 613){
            screenLightTime = event.getIntValue();
            binding.tvTime.setText(""+screenLightTime+" "+getString(R.string.time_unit_second));
        }
    }
}
