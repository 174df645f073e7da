/*
 * Shows and edits the watch's do-not-disturb setting. init loads the stored DoNotDisturbInfoDao
 * from the presenter and renders it. On a connected JX-platform device it also asks the watch for
 * its current value. The status row and the two time rows open dialogs that change
 * mDoNotDisturbInfoDao in place and pass it to mPresenter.setDoNotDisturb. The presenter answers
 * through setDoNotDisturbResult or queryDeviceDoNotDisturbResult. mDoNotDisturbInfoDao is the one
 * copy that every handler reads and writes, so init must run before any click or event uses it.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.databinding.ActivityDoNotDisturbBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxDoNotDisturbModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxDoNotDisturbPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxDnsOpenStateDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxDoNotDisturbView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxDoNotDisturbActivity extends RemaxBaseActivity<ActivityDoNotDisturbBinding, RemaxDoNotDisturbPresenter> implements RemaxDoNotDisturbView {

    /**
     * Built lazily by showLoadingRemax and reused for every later loading dialog;
     * dismissLoadingRemax does nothing while it is still null.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    /**
     * Current settings shared by the click handlers and both dialogs. A successful device query or
     * a 627 event replaces it; setDoNotDisturbResult never reassigns it.
     */
    private DoNotDisturbInfoDao mDoNotDisturbInfoDao;


    @Override
    public void init() {
        int[] ids = {R.id.back, R.id.rl_do_not_disturb_status, R.id.rl_start_time, R.id.rl_end_time};
        addClickListener(ids);

        // Must be assigned before updateUIRemaxView and before any click, since both read it
        // without a null check.
        mDoNotDisturbInfoDao = mPresenter.queryDoNotDisturbInfoDao();
        UteLog.e("mDoNotDisturbInfoDao =" + new Gson().toJson(mDoNotDisturbInfoDao));

        updateUIRemaxView(mDoNotDisturbInfoDao);

        // The watch is queried only when connected and on the JX platform; otherwise the stored
        // values drawn above stay until a result or event replaces them.
        if (isConnected() && DevicePlatform.getInstance().isJXPlatform()) {
            mPresenter.queryDeviceDoNotDisturb();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public RemaxDoNotDisturbPresenter getPresenter() {
        return new RemaxDoNotDisturbPresenter(new RemaxDoNotDisturbModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.rl_do_not_disturb_status) {
            // Every row needs a connected watch; when disconnected each one shows
            // RemaxShowAlphaDialog type 1 instead of opening an editor.
            if (isConnected()) {
                showDnsOpenStateDialogDialog();
            } else
                RemaxShowAlphaDialog.show(1, this);

        } else if (i == R.id.rl_start_time) {
            if (isConnected()) {
                // The picker opens at the stored start time, e.g. 22:30 when fromTimeHour is 22
                // and fromTimeMinute is 30.
                int fromTimeHour = mDoNotDisturbInfoDao.getFromTimeHour();
                int fromTimeMinute = mDoNotDisturbInfoDao.getFromTimeMinute();
                showTimeSetDialog(new TimeSetInfo(fromTimeHour, fromTimeMinute), true);
            } else
                RemaxShowAlphaDialog.show(1, this);

        } else if (i == R.id.rl_end_time) {
            if (isConnected()) {
                int toTimeHour = mDoNotDisturbInfoDao.getToTimeHour();
                int toTimeMinute = mDoNotDisturbInfoDao.getToTimeMinute();
                showTimeSetDialog(new TimeSetInfo(toTimeHour, toTimeMinute), false);
            } else
                RemaxShowAlphaDialog.show(1, this);
        }
    }

    @Override
    public void dismissLoadingRemax() {
        if (null != mGetAccountBalanceDialog)
            mGetAccountBalanceDialog.dismissDialog();
    }

    @Override
    public void showLoadingRemax() {
        // Skipped unless isActivityResume is set, so no loading dialog is opened while the
        // activity is not resumed.
        if (isActivityResume) {
            if (null == mGetAccountBalanceDialog) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }


    @Override
    public void showError(String msg) {
        // Null or empty messages produce no toast; setDoNotDisturbResult uses this for its success
        // and failure toasts.
        if (!TextUtils.isEmpty(msg))
            RemaxToastUtils.showShort(this, msg);
    }

    @Override
    public void setDoNotDisturbResult(boolean result, DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // On success the object returned by the presenter is saved and drawn; on failure only a
        // toast appears and the screen is not redrawn.
        if (result) {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
            //保存到数据库和更新ui
            mPresenter.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
            //UI Update
            updateUIRemaxView(doNotDisturbInfoDao);
        } else
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
    }

    @Override
    public void queryDeviceDoNotDisturbResult(boolean isSuccess, DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // A failed query leaves both the field and the screen unchanged.
        if (isSuccess) {
            mDoNotDisturbInfoDao = doNotDisturbInfoDao;
            updateUIRemaxView(doNotDisturbInfoDao);
        }
    }

    /**
     * Draws one info object: the status label, whether the time rows can be used, and both times
     * formatted for the phone's 12/24-hour setting.
     */
    private void updateUIRemaxView(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        boolean allDayEnable = doNotDisturbInfoDao.getAllDayEnable();
        boolean timingEnable = doNotDisturbInfoDao.getTimingEnable();
        int fromTimeHour = doNotDisturbInfoDao.getFromTimeHour();
        int fromTimeMinute = doNotDisturbInfoDao.getFromTimeMinute();
        int toTimeHour = doNotDisturbInfoDao.getToTimeHour();
        int toTimeMinute = doNotDisturbInfoDao.getToTimeMinute();


        String stringResources = RemaxStringUtil.getInstance().getStringResources(R.string.state_close);
        // All-day takes precedence when both flags are set; with neither flag set the label stays
        // state_close.
        if (allDayEnable) {
            stringResources = RemaxStringUtil.getInstance().getStringResources(R.string.dns_all_day_open);
        } else if (timingEnable) {
            stringResources = RemaxStringUtil.getInstance().getStringResources(R.string.dns_timed_open);
        }
        binding.tvDoNotDisturbStatus.setText(stringResources);


        // The time rows are dimmed to 0.4 and made unclickable unless timing mode is on, so the
        // window can't be edited in the all-day or closed states.
        float alpha = timingEnable ? 1f : 0.4f;
        binding.rlStartTime.setAlpha(alpha);
        binding.rlEndTime.setAlpha(alpha);

        binding.rlStartTime.setClickable(timingEnable);
        binding.rlEndTime.setClickable(timingEnable);

        boolean is24Hour = RemaxCalendarUtil.is24HourFormat();

        int startTime = fromTimeHour * 60 + fromTimeMinute;
        String startTimeString = RemaxTimeFormatUtils.minuteToTimeString(startTime, is24Hour);
        binding.tvStartTime.setText(startTimeString);

        int endTime = toTimeHour * 60 + toTimeMinute;
        String endTimeString = RemaxTimeFormatUtils.minuteToTimeString(endTime, is24Hour);
        binding.tvEndTime.setText(endTimeString);

    }

    /**
     * Main-thread subscriber. Only event type 627 is handled: it reloads the stored info from the
     * presenter and redraws the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting eventBus) {
        int eventsType = eventBus.getEventType();
        if (eventsType == 627) {
            mDoNotDisturbInfoDao = mPresenter.queryDoNotDisturbInfoDao();
            updateUIRemaxView(mDoNotDisturbInfoDao);
        }
    }

    /**
     * Opens a wheel picker seeded with timeSetInfo; isStartTime selects both the dialog title and
     * whether confirming writes the from or the to fields.
     */
    private void showTimeSetDialog(TimeSetInfo timeSetInfo, boolean isStartTime) {

        RemaxTimeSetDialog.Builder builder = new RemaxTimeSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Takes the picked value from the builder, writes it into the shared info and
                // sends the whole object to the watch; the database save happens only later, in
                // setDoNotDisturbResult on success.
                TimeSetInfo timeSetInfo = builder.saveData();
                dialog.dismiss();
                if (isStartTime) {
                    mDoNotDisturbInfoDao.setFromTimeHour(timeSetInfo.getHour());
                    mDoNotDisturbInfoDao.setFromTimeMinute(timeSetInfo.getMinute());
                } else {
                    mDoNotDisturbInfoDao.setToTimeHour(timeSetInfo.getHour());
                    mDoNotDisturbInfoDao.setToTimeMinute(timeSetInfo.getMinute());
                }
                mPresenter.setDoNotDisturb(mDoNotDisturbInfoDao);
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        String text = isStartTime ? RemaxStringUtil.getInstance().getStringResources(R.string.start_time) : RemaxStringUtil.getInstance().getStringResources(R.string.end_time);
        builder.initWheelWiew(text, timeSetInfo);
    }

    /**
     * Lets the user pick closed, timed or all-day. Confirm positions 0, 1 and 2 map onto the two
     * flags so that at most one of them is true.
     */
    private void showDnsOpenStateDialogDialog() {

        RemaxDnsOpenStateDialog.Builder builder = new RemaxDnsOpenStateDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                // Any other position sends nothing but still dismisses the dialog.
                switch (position) {
                    case 0: //关闭
                        mDoNotDisturbInfoDao.setTimingEnable(false);
                        mDoNotDisturbInfoDao.setAllDayEnable(false);
                        mPresenter.setDoNotDisturb(mDoNotDisturbInfoDao);
                        break;
                    case 1: //定时开启
                        mDoNotDisturbInfoDao.setTimingEnable(true);
                        mDoNotDisturbInfoDao.setAllDayEnable(false);
                        mPresenter.setDoNotDisturb(mDoNotDisturbInfoDao);
                        break;
                    case 2: //全天开启
                        mDoNotDisturbInfoDao.setTimingEnable(false);
                        mDoNotDisturbInfoDao.setAllDayEnable(true);
                        mPresenter.setDoNotDisturb(mDoNotDisturbInfoDao);
                        break;
                }

                dialog.dismiss();
            }
        });
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        builder.initDnsOpenStateDialog(mDoNotDisturbInfoDao);
    }


}
