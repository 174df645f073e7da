/*
 * Shows one row per health feature, hides the rows the device's capabilities rule out, and labels
 * each row as open (black text) or not open (gray text). The labels come from several sources:
 * stored switches and the presenter's sit reminder record on every resume, the sit reminder query
 * started in init, and three EventBus handlers. Tapping a row opens that feature's own settings
 * screen. The presenter comes from getPresenter and is used both to fetch and to save the sit
 * reminder record, so the saved copy and the label stay in step.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusActivityRemind;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.databinding.ActivityHealthMonitorSettingBinding;
import com.yc.gloryfitpro.model.main.device.RemaxHealthMonitorSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxHealthMonitorSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.RemaxHealthMonitorSettingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康监测设置页面*/
public class RemaxHealthMonitorSettingActivity extends RemaxBaseActivity<ActivityHealthMonitorSettingBinding, RemaxHealthMonitorSettingPresenter> implements RemaxHealthMonitorSettingView {
    /**
     * Registers the back button and seven feature rows, fixes row visibility, and then asks the
     * presenter for the sit reminder. getSitReminderResult is the view callback that receives that
     * sit reminder outcome.
     */
    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_heart_rate_monitoring, R.id.rl_oxygen_setting, R.id.rl_blood_pressure_monitoring, R.id.rl_temperature_setting, R.id.rl_sit_remind,R.id.rl_pressure_setting,R.id.rl_mood_setting);
        setVisible();
        mPresenter.getSitReminder();
    }

    /**设置界面显示*/
    private void setVisible() {
        if(RkSupportUtils.isSupPressureSetting()){
            binding.rlPressureSetting.setVisibility(View.VISIBLE);
        }else {
            binding.rlPressureSetting.setVisibility(View.GONE);
        }
        if(RkSupportUtils.isSupOxygenSetting()){
            binding.rlOxygenSetting.setVisibility(View.VISIBLE);
        }else {
            binding.rlOxygenSetting.setVisibility(View.GONE);
        }
        if(RkSupportUtils.isSupJxBp()){
            binding.rlBloodPressureMonitoring.setVisibility(View.VISIBLE);
        }else {
            binding.rlBloodPressureMonitoring.setVisibility(View.GONE);
        }
        if(DevicePlatform.getInstance().isJXPlatform() && RkSupportUtils.isSupMoodFun()){
            binding.rlMoodSetting.setVisibility(View.VISIBLE);
        }else {
            binding.rlMoodSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public RemaxHealthMonitorSettingPresenter getPresenter() {
        return new RemaxHealthMonitorSettingPresenter(new RemaxHealthMonitorSettingModelImpl(), this);
    }

    /**
     * Rebuilds every status label with one rule: true gives state_had_open in text_black, and
     * false gives state_no_open in text_gray. Five values come from SPDao and the sit reminder
     * comes from the presenter. The temperature row has no status label.
     */
    private void initState(){
        boolean has24hRate= SPDao.getInstance().getRate24HourSwitch();
        if(has24hRate){
            binding.heartRateMonitoringStatus.setText(getString(R.string.state_had_open));
            binding.heartRateMonitoringStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.heartRateMonitoringStatus.setText(getString(R.string.state_no_open));
            binding.heartRateMonitoringStatus.setTextColor(getColorC(R.color.text_gray));
        }
        boolean isAutoOxygenEnable = SPDao.getInstance().getOxygenAutoSwitch();
        if(isAutoOxygenEnable){
            binding.oxygenSettingStatus.setText(getString(R.string.state_had_open));
            binding.oxygenSettingStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.oxygenSettingStatus.setText(getString(R.string.state_no_open));
            binding.oxygenSettingStatus.setTextColor(getColorC(R.color.text_gray));
        }
        // Reads the presenter's stored sit reminder record, which getSitReminderResult and
        // onEventBusActivityRemind keep updated, rather than a value in SPDao.
        SitReminderInfoDao infoDao=mPresenter.querySitReminderInfoDao();
        boolean enable=infoDao.getEnable();
        if(enable){
            binding.sitRemindStatus.setText(getString(R.string.state_had_open));
            binding.sitRemindStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.sitRemindStatus.setText(getString(R.string.state_no_open));
            binding.sitRemindStatus.setTextColor(getColorC(R.color.text_gray));
        }

        boolean isAutoPressureTestEnable = SPDao.getInstance().getPressureAutoSwitch();
        if(isAutoPressureTestEnable){
            binding.pressureSettingStatus.setText(getString(R.string.state_had_open));
            binding.pressureSettingStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.pressureSettingStatus.setText(getString(R.string.state_no_open));
            binding.pressureSettingStatus.setTextColor(getColorC(R.color.text_gray));
        }

        boolean isAutoBpEnable = SPDao.getInstance().getBpAutoSwitch();
        if(isAutoBpEnable){
            binding.bloodPressureStatus.setText(getString(R.string.state_had_open));
            binding.bloodPressureStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.bloodPressureStatus.setText(getString(R.string.state_no_open));
            binding.bloodPressureStatus.setTextColor(getColorC(R.color.text_gray));
        }

        boolean isAutoMoodEnable = SPDao.getInstance().getMoodAutoSwitch();
        if(isAutoMoodEnable){
            binding.moodSettingStatus.setText(getString(R.string.state_had_open));
            binding.moodSettingStatus.setTextColor(getColorC(R.color.text_black));
        }else {
            binding.moodSettingStatus.setText(getString(R.string.state_no_open));
            binding.moodSettingStatus.setTextColor(getColorC(R.color.text_gray));
        }

    }

    /**
     * Calling initState here rather than in init rebuilds the labels from storage each time the
     * screen returns to the foreground, for example after coming back from a screen opened in
     * onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initState();
    }

    /**
     * Only the ids registered in init reach this method. Back closes the screen, each row id
     * starts exactly one settings activity, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_heart_rate_monitoring) {
            startActivity(new Intent(this, RemaxRate24HourSettingActivity.class));
        }else if(v.getId()==R.id.rl_oxygen_setting){
            startActivity(new Intent(this, RemaxOxygenSettingActivity.class));
        }else if(v.getId() == R.id.rl_blood_pressure_monitoring){
            startActivity(new Intent(this, RemaxBpSettingActivity.class));
        }else if(v.getId() == R.id.rl_temperature_setting){
            startActivity(new Intent(this, RemaxTemperatureSettingActivity.class));
        }else if(v.getId() == R.id.rl_sit_remind){
            startActivity(new Intent(this, RemaxSitReminderActivity.class));
        }else if(v.getId() == R.id.rl_pressure_setting){
            startActivity(new Intent(this, RemaxPressureSettingsActivity.class));
        }else if(v.getId() == R.id.rl_mood_setting){
            startActivity(new Intent(this, RemaxMoodSettingActivity.class));
        }
    }

    /**
     * setTextColor expects a color value, not a resource id, so ContextCompat resolves the
     * resource id into the color int first.
     */
    private int getColorC(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Acts only on shortcut code 262144 and changes only the sit reminder label. Unlike
     * onEventBusActivityRemind, it does not save the record, so the next onResume redraws the
     * label from the presenter's stored copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusShortcut(EventBusShortcut eventBusShortcut) {
        int shortCutCode = eventBusShortcut.getShortcutType();
        int shortcutSwitch = eventBusShortcut.getShortcutSwitch();
        // Only the value 1 counts as open. For example, a switch value of 1 gives black
        // state_had_open text, while 0 or any other value gives gray state_no_open text.
        boolean isOpen = shortcutSwitch == 1;

        //久坐提醒快捷开关
        if(shortCutCode== 262144){
            runOnUiThread(() -> {
                if(isOpen){
                    binding.sitRemindStatus.setText(getString(R.string.state_had_open));
                    binding.sitRemindStatus.setTextColor(getColorC(R.color.text_black));
                }else {
                    binding.sitRemindStatus.setText(getString(R.string.state_no_open));
                    binding.sitRemindStatus.setTextColor(getColorC(R.color.text_gray));
                }
            });
        }
    }

    /**
     * On failure nothing changes and the label keeps what initState set. On success the record is
     * saved before the label is drawn, so a later initState reads the same enable flag.
     */
    @Override
    public void getSitReminderResult(boolean isSuccess, SitReminderInfoDao infoDao) {

        if(isSuccess){
            mPresenter.saveSitReminderInfoDao(infoDao);
            boolean enable=infoDao.getEnable();
            if(enable){
                binding.sitRemindStatus.setText(getString(R.string.state_had_open));
                binding.sitRemindStatus.setTextColor(getColorC(R.color.text_black));
            }else {
                binding.sitRemindStatus.setText(getString(R.string.state_no_open));
                binding.sitRemindStatus.setTextColor(getColorC(R.color.text_gray));
            }
        }

    }

    /**
     * Handles only event type 1. It saves the record carried by the event through the presenter
     * and then redraws the sit reminder label, keeping storage and the label consistent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusActivityRemind(EventBusActivityRemind bus){
        int eventType=bus.getEventType();
        if(eventType==1){

               SitReminderInfoDao infoDao=bus.getSitReminder();
               mPresenter.saveSitReminderInfoDao(infoDao);
               if(infoDao.getEnable()){
                binding.sitRemindStatus.setText(getString(R.string.state_had_open));
                binding.sitRemindStatus.setTextColor(getColorC(R.color.text_black));
               }else {
                binding.sitRemindStatus.setText(getString(R.string.state_no_open));
                binding.sitRemindStatus.setTextColor(getColorC(R.color.text_gray));
            }



        }
    }

    /**
     * The event type selects exactly one label: 623 heart rate, 614 oxygen, 625 mood, 624 pressure
     * and 626 blood pressure. Other types are ignored. SPDao is not written here, so the next
     * initState redraws the labels from whatever storage holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting busHealthSetting){
        int eventType=busHealthSetting.getEventType();
        if(eventType==623){
            //24小时心率是否打开
            if(busHealthSetting.isEnable()){
                binding.heartRateMonitoringStatus.setText(getString(R.string.state_had_open));
                binding.heartRateMonitoringStatus.setTextColor(getColorC(R.color.text_black));

            }else {
                binding.heartRateMonitoringStatus.setText(getString(R.string.state_no_open));
                binding.heartRateMonitoringStatus.setTextColor(getColorC(R.color.text_gray));

            }
        }else if(eventType==614){
            //血氧自动测量
            if(busHealthSetting.isEnable()){
                binding.oxygenSettingStatus.setText(getString(R.string.state_had_open));
                binding.oxygenSettingStatus.setTextColor(getColorC(R.color.text_black));
            }else {
                binding.oxygenSettingStatus.setText(getString(R.string.state_no_open));
                binding.oxygenSettingStatus.setTextColor(getColorC(R.color.text_gray));
            }
        }else if(eventType==625){
            if(busHealthSetting.isEnable()){
                binding.moodSettingStatus.setText(getString(R.string.state_had_open));
                binding.moodSettingStatus.setTextColor(getColorC(R.color.text_black));
            }else {
                binding.moodSettingStatus.setText(getString(R.string.state_no_open));
                binding.moodSettingStatus.setTextColor(getColorC(R.color.text_gray));
            }
        } else if(eventType==624){
            if(busHealthSetting.isEnable()){
                binding.pressureSettingStatus.setText(getString(R.string.state_had_open));
                binding.pressureSettingStatus.setTextColor(getColorC(R.color.text_black));
            }else {
                binding.pressureSettingStatus.setText(getString(R.string.state_no_open));
                binding.pressureSettingStatus.setTextColor(getColorC(R.color.text_gray));
            }
        }else if(eventType==626){
            if(busHealthSetting.isEnable()){
                binding.bloodPressureStatus.setText(getString(R.string.state_had_open));
                binding.bloodPressureStatus.setTextColor(getColorC(R.color.text_black));
            }else {
                binding.bloodPressureStatus.setText(getString(R.string.state_no_open));
                binding.bloodPressureStatus.setTextColor(getColorC(R.color.text_gray));
            }
        }
    }

}
