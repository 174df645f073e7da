/*
 * Edits the on/off switch and the start and end minutes of the automatic blood-oxygen test period.
 * Values are loaded from SPDao into fields. Every change sends the full triple (switch, start,
 * end) through the presenter. Only settingSuccessResult saves to SPDao and redraws.
 * settingFailedResult reloads the times from SPDao and discards a time picked in the dialog. The
 * settings screen that launches this one reloads from SPDao when it returns.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTimePeriodBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.RemaxOxygenTimePeriodModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxOxygenTimePeriodPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxOxygenTimePeriodView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

public class RemaxOxygenTimePeriodActivity extends RemaxBaseActivity<ActivityTimePeriodBinding, RemaxOxygenTimePeriodPresenter> implements RemaxOxygenTimePeriodView {

    private int mStartTime;
    private int mEndTime;
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    private SPDao mSPUtil;
    private boolean mSwitchStatue;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.time_period_switch, R.id.rl_start_time, R.id.rl_end_time});
        mSPUtil = SPDao.getInstance();
        updateTimePeriodStatus();
        updateTimePeriod();
    }

    private void updateTimePeriodStatus() {
        mSwitchStatue = mSPUtil.getOxygenTimePeriodSwitch();
        if (mSwitchStatue) {
            binding.timePeriodSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.timePeriodSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        // While the switch is off, the time rows cannot be tapped and their text is gray.
        changeTimeItemClickable(mSwitchStatue);
    }

    private void changeTimeItemClickable(boolean isOpen) {
        int color = getResources().getColor(R.color.text_black);
        if (!isOpen) {
            color = getResources().getColor(R.color.text_gray);
        }
        binding.rlStartTime.setClickable(isOpen);
        binding.rlEndTime.setClickable(isOpen);
        binding.tvStartTime.setTextColor(color);
        binding.tvEndTime.setTextColor(color);
    }

    private void updateTimePeriod() {
        // Times are kept as minutes since midnight, for example 510 for 08:30.
        mStartTime = mSPUtil.getOxygenAutoStartTime();
        binding.tvStartTime.setText(RemaxTimeFormatUtils.minuteToTimeString(mStartTime));

        mEndTime = mSPUtil.getOxygenAutoEndTime();
        binding.tvEndTime.setText(RemaxTimeFormatUtils.minuteToTimeString(mEndTime));
    }

    @Override
    public RemaxOxygenTimePeriodPresenter getPresenter() {
        return new RemaxOxygenTimePeriodPresenter(new RemaxOxygenTimePeriodModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.time_period_switch) {
            if (isConnected()) {
                // The inverted switch is sent with the unchanged times. mSwitchStatue is updated
                // only after success, when updateTimePeriodStatus reloads it.
                mPresenter.oxygenTimePeriod(!mSwitchStatue, mStartTime, mEndTime);
            } else {
                RemaxShowAlphaDialog.show(1, this);
            }
        } else if (v.getId() == R.id.rl_start_time) {
            if (isConnected()) {
                // Minutes are split for the picker, so 510 becomes 8 hours and 30 minutes.
                int hours = mStartTime / 60;
                int minutes = mStartTime % 60;
                TimeSetInfo info = new TimeSetInfo(hours, minutes);
                showTimeSetDialog(info, true);
            } else {
                RemaxShowAlphaDialog.show(1, this);
            }
        } else if (v.getId() == R.id.rl_end_time) {
            if (isConnected()) {
                int hours = mEndTime / 60;
                int minutes = mEndTime % 60;
                TimeSetInfo info = new TimeSetInfo(hours, minutes);
                showTimeSetDialog(info, false);
            } else {
                RemaxShowAlphaDialog.show(1, this);
            }
        }
    }

    private void showTimeSetDialog(TimeSetInfo info, boolean start) {
        RemaxTimeSetDialog.Builder demoDialog = new RemaxTimeSetDialog.Builder(this);
        demoDialog.setConfirmButton((dialog, which) -> {
            TimeSetInfo timeSetInfo = demoDialog.saveData();
            // An invalid choice keeps the dialog open and shows a tip. A valid one closes it and
            // sends the request.
            boolean effective = timeEffective(timeSetInfo, start);
            if (effective) {
                dialog.dismiss();

                // The field changes before the request is answered. On failure,
                // settingFailedResult restores it from SPDao.
                if (start) {
                    mStartTime = timeSetInfo.getHour() * 60 + timeSetInfo.getMinute();
                } else {
                    mEndTime = timeSetInfo.getHour() * 60 + timeSetInfo.getMinute();
                }
                mPresenter.oxygenTimePeriod(mSwitchStatue, mStartTime, mEndTime);
            } else {
                RemaxToastUtils.showShort(mContext, getString(R.string.sit_remind_time_effective_tip));
            }
        });
        demoDialog.setCancelButton((dialog, which) -> {
            dialog.dismiss();
        });
        demoDialog.create().show();
        demoDialog.initWheelWiew(start ? RemaxStringUtil.getInstance().getStringResources(R.string.start_time) : RemaxStringUtil.getInstance().getStringResources(R.string.end_time), info);
    }

    /**
     * A start time must be strictly before the stored end, and an end time strictly after the
     * stored start. With start 480 (08:00), picking an end of 08:00 gives 480 <= 480, which is
     * rejected. A window across midnight, such as 22:00 to 06:00, can never pass.
     */
    private boolean timeEffective(TimeSetInfo timeSetInfo, boolean isStart) {
        boolean flag = true;
        int currentMinute = timeSetInfo.getHour() * 60 + timeSetInfo.getMinute();
        if (isStart) {
            int times = mEndTime / 60 * 60 + mEndTime % 60;
            if (currentMinute >= times) {
                flag = false;
            }
        } else {
            int times = mStartTime / 60 * 60 + mStartTime % 60;
            if (currentMinute <= times) {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void dismissLoadingRemax() {
        // The dialog is created lazily in showLoadingRemax, so it may not exist yet.
        if (null != mGetAccountBalanceDialog) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showLoadingRemax() {
        // Loading is shown only while the activity is resumed. One builder is reused and a new
        // dialog is created from it each time.
        if (isActivityResume) {
            if (null == mGetAccountBalanceDialog) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }

    @Override
    public void settingSuccessResult(boolean onOff, int startTime, int endTime) {
        // The confirmed values are saved first, so the two reloads below show them.
        mSPUtil.setOxygenTimePeriodSwitch(onOff);
        mSPUtil.setOxygenAutoStartTime(startTime);
        mSPUtil.setOxygenAutoEndTime(endTime);

        updateTimePeriodStatus();
        updateTimePeriod();
    }

    @Override
    public void settingFailedResult() {
        // Only the times are reloaded. The switch field is left as it was, because it changes only
        // on success.
        updateTimePeriod();

    }
}
