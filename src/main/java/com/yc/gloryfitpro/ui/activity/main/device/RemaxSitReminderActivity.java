/*
 * Shows and edits a device's sit reminder settings: the on/off switch, the start and end times,
 * the reminder interval and an optional lunch-break do-not-disturb switch. init paints the screen
 * from the presenter's cached copy, then asks the presenter to read the device. Results come back
 * through the SitRemindSettingView callbacks, which save the settings, repaint the screen and
 * refresh the lunch row. Clicks, dialog confirmations and EventBus events all change the single
 * shared mSitReminderInfoDao and send it to the device with setSitReminder or
 * setSitLunchNotDisturb. The screen is repainted only when a success callback arrives.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusActivityRemind;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceSitReminderBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSitRemindSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxSitRemindSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.SitRemindSettingView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxSitReminderActivity extends RemaxBaseActivity<ActivityDeviceSitReminderBinding, RemaxSitRemindSettingPresenter> implements SitRemindSettingView {
    /**
     * Progress dialog builder, created on the first showLoadingRemax and reused after that; stays
     * null until a loading dialog has been shown.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    /**
     * Current settings object that every handler reads and changes. It is replaced by device reads
     * and device-pushed events. The click and dialog handlers use it without a null check, so it
     * must be non-null before any control is clicked.
     */
    private SitReminderInfoDao mSitReminderInfoDao;

    @Override
    public void init() {
        this.addClickListener(R.id.setting_back, R.id.sitting_remind_switch, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_remind_interval,R.id.lunch_break_switch);

        //查询缓存数据，有的话，立即显示
        mSitReminderInfoDao = mPresenter.querySitReminderInfoDao();
        // Cached values are painted first so the screen is filled while the device read below is
        // still running; updateUIRemaxView does not check for null.
        updateUIRemaxView(mSitReminderInfoDao);
        setSupVisible(mSitReminderInfoDao);


        //然后同步设备数据，等待同步结果
        mPresenter.getSitReminder();
    }

    /**
     * The lunch-break row is shown only when the platform supports lunch do-not-disturb and the
     * reminder is enabled. A null argument returns without changing the row's visibility.
     */
    private void setSupVisible(SitReminderInfoDao mSitReminderInfoDao) {
        if (mSitReminderInfoDao == null){return;}
        if (RkSupportUtils.isSupSitLunchNotDisturb() && mSitReminderInfoDao.getEnable()){
            binding.rlLunchBreak.setVisibility(View.VISIBLE);
            updateSitLunchNotDisturbView(mSitReminderInfoDao);
        }else {
            binding.rlLunchBreak.setVisibility(View.GONE);
        }
    }

    @Override
    public RemaxSitRemindSettingPresenter getPresenter() {
        // The presenter gets a new model and this activity as its view, so its results arrive
        // through the callback methods below.
        return new RemaxSitRemindSettingPresenter(new RemaxSitRemindSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_back:
                finish();
                break;
            case R.id.sitting_remind_switch:
                // The shared object is flipped before the device confirms. The switch drawable
                // changes only when setSitReminderResult reports success and repaints.
                if (isConnected()) {
                    mSitReminderInfoDao.setEnable(!mSitReminderInfoDao.getEnable());
                    mPresenter.setSitReminder(mSitReminderInfoDao);
                } else {
                    // When disconnected, nothing is changed and only the dialog is shown.
                    RemaxShowAlphaDialog.show(1, RemaxSitReminderActivity.this);
                }
                break;
            case R.id.lunch_break_switch:
                if (isConnected()) {
                    mSitReminderInfoDao.setLunchNotDisturb(!mSitReminderInfoDao.getLunchNotDisturb());
                    mPresenter.setSitLunchNotDisturb(mSitReminderInfoDao);
                } else {
                    RemaxShowAlphaDialog.show(1, RemaxSitReminderActivity.this);
                }
                break;
            case R.id.rl_start_time: {
                    // The three row cases return from onClick early when disconnected, so no
                    // dialog opens.
                    if (!isConnected()) {
                        RemaxShowAlphaDialog.show(1, RemaxSitReminderActivity.this);
                        return;
                    }
                    int fromTimeHour = mSitReminderInfoDao.getFromTimeHour();
                    int fromTimeMinute = mSitReminderInfoDao.getFromTimeMinute();

                    TimeSetInfo setInfo = new TimeSetInfo(fromTimeHour, fromTimeMinute);
                    showTimeSetDialog(setInfo, true);
                    break;
                }

                case R.id.rl_end_time: {
                    if (!isConnected()) {
                        RemaxShowAlphaDialog.show(1, RemaxSitReminderActivity.this);
                        return;
                    }
                    int toTimeHour = mSitReminderInfoDao.getToTimeHour();
                    int toTimeMinute = mSitReminderInfoDao.getToTimeMinute();

                    TimeSetInfo setInfo = new TimeSetInfo(toTimeHour, toTimeMinute);
                    showTimeSetDialog(setInfo, false);
                    break;
                }

                case R.id.rl_remind_interval: {
                    if (!isConnected()) {
                        RemaxShowAlphaDialog.show(1, RemaxSitReminderActivity.this);
                        return;
                    }
                    int count = mSitReminderInfoDao.getRemindInterval();

                    // The interval dialog allows 30 to 180 in steps of 5, with up to 3 digits, and
                    // is labelled with the minute unit string.
                    CountSetInfo countSetInfo = new CountSetInfo();
                    countSetInfo.setCount(count);
                    countSetInfo.setMin(30);
                    countSetInfo.setMax(180);
                    countSetInfo.setScale(5);
                    countSetInfo.setMaxTextLength(3);
                    String minuteStr = RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_minute_f);
                    countSetInfo.setLabel(minuteStr);
                    showCountSetDialog(countSetInfo);
                    break;

                }

                default:
                    break;
            }

    }

    @Override
    public void dismissLoadingRemax() {
        // Checked for null because a dismiss can arrive before any loading dialog was shown.
        if (mGetAccountBalanceDialog != null){
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showLoadingRemax() {
        // The dialog is shown only while the activity is resumed. The builder is kept, but
        // create() is called again on every show.
        if (isActivityResume){
            if (mGetAccountBalanceDialog == null){
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(RemaxSitReminderActivity.this );
            }
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }

    @Override
    public void showError(String msg) {
        // Empty messages are dropped. This method also shows the success text, not only errors.
        if (!TextUtils.isEmpty(msg)){
            RemaxToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void setSitReminderResult(boolean ok, SitReminderInfoDao mSitReminderInfoDao) {
        // On success the result is saved, painted and used for the lunch row, but the field is not
        // replaced here. On failure nothing is repainted.
        if (ok){
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
            mPresenter.saveSitReminderInfoDao(mSitReminderInfoDao);
            updateUIRemaxView(mSitReminderInfoDao);
            setSupVisible(mSitReminderInfoDao);

        }else {
            String text = RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail);
            showError(text);

        }
    }

    @Override
    public void setSitLunchNotDisturbResult(boolean ok, SitReminderInfoDao mSitReminderInfoDao) {
        if (ok){
            String text = RemaxStringUtil.getInstance().getStringResources(R.string.setting_success);
            showError(text);
            mPresenter.saveSitReminderInfoDao(mSitReminderInfoDao);
            updateUIRemaxView(mSitReminderInfoDao);
            setSupVisible(mSitReminderInfoDao);
        }else {
            // The failure text goes straight to a toast rather than through showError.
            RemaxToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }

    @Override
    public void getSitReminderResult(boolean ok, SitReminderInfoDao mSitReminderInfoDao) {
        // A failed read is ignored, so the cached values painted in init stay on screen. The field
        // is swapped only after repainting.
        if (ok){
            mPresenter.saveSitReminderInfoDao(mSitReminderInfoDao);
            updateUIRemaxView(mSitReminderInfoDao);
            setSupVisible(mSitReminderInfoDao);
            this.mSitReminderInfoDao = mSitReminderInfoDao;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusActivityRemind(EventBusActivityRemind eventBusActivityRemind){
        // Only event type 1 is handled. Settings pushed by the device are saved, painted and
        // adopted as the current object.
        if (eventBusActivityRemind.getEventType() ==1){
            SitReminderInfoDao sitReminderInfoDao = eventBusActivityRemind.getSitReminder();
            UteLog.d("主动上报活动提醒信息 得到数据 为 = "+new Gson().toJson(sitReminderInfoDao));
            mPresenter.saveSitReminderInfoDao(sitReminderInfoDao);
            updateUIRemaxView(sitReminderInfoDao);
            setSupVisible(sitReminderInfoDao);
            this.mSitReminderInfoDao = sitReminderInfoDao;
        }
    }


    private void setRemindIntervalUI(float alpha, boolean enable) {
        // On the JX platform, or when Cywee is supported, the interval row is always dimmed to 0.4
        // and made unclickable, whatever the switch state is.
        if (DevicePlatform.getInstance().isJXPlatform() || RkSupportUtils.isSupCywee()){
            binding.rlRemindInterval.setAlpha(0.4f);
            binding.rlRemindInterval.setClickable(false);
        }else {
            binding.rlRemindInterval.setAlpha(alpha);
            binding.rlRemindInterval.setClickable(enable);
        }
    }

    private void updateSitLunchNotDisturbView(SitReminderInfoDao mSitReminderInfoDao) {
        int backgroundResource = mSitReminderInfoDao.getLunchNotDisturb() ? R.drawable.switch_on : R.drawable.switch_off;
        binding.lunchBreakSwitch.setBackgroundResource(backgroundResource);
    }

    /**
     * Needs a non-null argument. It paints the switch, dims the rows and formats the interval and
     * the times.
     */
    private void updateUIRemaxView( SitReminderInfoDao mSitReminderInfoDao) {
        boolean isEnable = mSitReminderInfoDao.getEnable();
        int fromTimeHour = mSitReminderInfoDao.getFromTimeHour();
        int fromTimeMinute = mSitReminderInfoDao.getFromTimeMinute();
        int toTimeHour = mSitReminderInfoDao.getToTimeHour();
        int toTimeMinute = mSitReminderInfoDao.getToTimeMinute();
        int remindInterval = mSitReminderInfoDao.getRemindInterval();

        int backgroundResource = isEnable ? R.drawable.switch_on : R.drawable.switch_off;
        binding.sittingRemindSwitch.setBackgroundResource(backgroundResource);
        // When the reminder is off, the time rows are dimmed to 0.4 and made unclickable, so their
        // click handlers cannot run.
        float alpha =  isEnable ? 1f : 0.4f;
        binding.rlStartTime.setAlpha( alpha);
        binding.rlEndTime.setAlpha( alpha);
        binding.rlStartTime.setClickable(isEnable);
        binding.rlEndTime.setClickable(isEnable);
        setRemindIntervalUI(alpha, isEnable);
        String timeInterval;
        // The interval in minutes picks one of three formats. 45 gives hour 0, so format 2 shows
        // 45. 120 gives minute 0, so format 1 shows 2. 90 gives 1 and 30, so format 3 shows both.
        int hour = remindInterval / 60;
        int minute = remindInterval % 60;
        if (hour== 0 ){
            String hhmmStr = RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2);
            timeInterval = String.format(hhmmStr, minute);
        }else if (minute == 0 ){
            String hStr = RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1);
            timeInterval = String.format(hStr, hour);
        }else {

            String hhmmStr = RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3);
            timeInterval = String.format(hhmmStr, hour, minute);

        }
        binding.tvRemindInterval.setText(timeInterval);

        boolean is24Hour = RemaxCalendarUtil.is24HourFormat();
        // Times are turned into minutes since midnight before formatting, for example 9:30 becomes
        // 570, and are shown in the system's 12- or 24-hour style.
        String startTime = RemaxTimeFormatUtils.minuteToTimeString(fromTimeHour * 60 + fromTimeMinute, is24Hour);
        binding.tvStartTime.setText(startTime);
        String endTime = RemaxTimeFormatUtils.minuteToTimeString(toTimeHour * 60 + toTimeMinute, is24Hour);
        binding.tvEndTime.setText(endTime);

    }



    /**
     * The confirm listener reads the wheel through the effectively final builder. isFrom chooses
     * whether the start or the end fields are written.
     */
    private void showTimeSetDialog(TimeSetInfo timeSetInfo, boolean isFrom) {
        RemaxTimeSetDialog.Builder builder = new RemaxTimeSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TimeSetInfo timeSetInfo = builder.saveData();
                // An invalid time keeps the dialog open and shows a tip. Only a valid time
                // dismisses the dialog and sends the settings.
                if (timeEffective(timeSetInfo, isFrom)){
                    dialog.dismiss();
                    if (isFrom){
                        mSitReminderInfoDao.setFromTimeHour(timeSetInfo.getHour());
                        mSitReminderInfoDao.setFromTimeMinute(timeSetInfo.getMinute());
                    }else {
                        mSitReminderInfoDao.setToTimeHour(timeSetInfo.getHour());
                        mSitReminderInfoDao.setToTimeMinute(timeSetInfo.getMinute());
                    }

                    mPresenter.setSitReminder(mSitReminderInfoDao);
                }else {
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.sit_remind_time_effective_tip), Toast.LENGTH_SHORT).show();
                }
            }

        });

        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();


        // The wheel label and its starting value are set after the dialog has been created and
        // shown.
        String labelStr = isFrom ? RemaxStringUtil.getInstance().getStringResources(R.string.start_time) : RemaxStringUtil.getInstance().getStringResources(R.string.end_time);
        builder.initWheelWiew(labelStr,timeSetInfo);

    }


    /**
     * Compares minutes since midnight. A start must be strictly before the end, and an end
     * strictly after the start, so equal times are rejected. A window across midnight, such as
     * 22:00 (1320) to 06:00 (360), cannot be set.
     */
    private boolean timeEffective(TimeSetInfo timeSetInfo, boolean isFrom) {
        boolean effective;
        int timeInt = timeSetInfo.getHour()*60+timeSetInfo.getMinute();
        if (isFrom){
            //起始时间
            int timeRight = mSitReminderInfoDao.getToTimeHour()*60 + mSitReminderInfoDao.getToTimeMinute();
            effective = timeInt < timeRight;
        }else {
            //结束时间
            int timeLeft = mSitReminderInfoDao.getFromTimeHour()*60 + mSitReminderInfoDao.getFromTimeMinute();
            effective = timeInt > timeLeft;
        }
        return effective;

    }

    private void showCountSetDialog(CountSetInfo countSetInfo) {
        RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        String txt = RemaxStringUtil.getInstance().getStringResources(R.string.sit_remind_interval);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen value comes from the builder's current info, not from the
                // countSetInfo passed in. No range check is made here.
                CountSetInfo countSetInfo = builder.getCurrentInfo();
                mSitReminderInfoDao.setRemindInterval(countSetInfo.getCount());
                dialog.dismiss();
                mPresenter.setSitReminder(mSitReminderInfoDao);
            }

        });

        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        builder.initWheelWiew(txt, countSetInfo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusShortcut(EventBusShortcut eventBusShortcut){
        int shortcutType = eventBusShortcut.getShortcutType();
        // A switch value of 1 means on; any other value means off.
        boolean shortcutSwitch = eventBusShortcut.getShortcutSwitch() == 1;
        // Only this shortcut type is handled; all other types are ignored.
        if (shortcutType == 262144){
            // The subscriber already runs on the main thread, so runOnUiThread runs the block at
            // once.
            runOnUiThread(() -> {
                mSitReminderInfoDao.setEnable(shortcutSwitch);
                mPresenter.setSitReminder(mSitReminderInfoDao);
            });
        }

    }

}
