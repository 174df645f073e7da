/*
 * Shows and edits the user's menstrual settings: period length, cycle length, start date and the
 * reminder switch. Every value is read from and written back to SPDao preferences, and the rows
 * are filled from them on init. Each edit is saved locally first. The presenter is then asked to
 * send the cycle data with setMenstrualCycleData, but only when a device is connected and the
 * feature has already been started. The isFirstOpen flag, loaded in init, controls both the start
 * button and that sending gate. WHEEL_STATUS is shared between onClick and the count dialog's
 * confirm callback, so the chosen number goes to the right setting.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMenstrualSettingBinding;
import com.yc.gloryfitpro.model.main.home.RemaxMenstrualModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxMenstrualSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.MenstrualSettingView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxMenstrualUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxMenstrualSettingActivity extends RemaxBaseActivity<ActivityMenstrualSettingBinding, RemaxMenstrualSettingPresenter> implements MenstrualSettingView {

    private final String TAG = "MenstrualSettingActivity--";
    /**
     * Records which row opened the count dialog. onClick sets it before showCountSetDialog, which
     * reads it twice: once to pick the wheel title and again when confirm is pressed. Its initial
     * 0 matches neither case.
     */
    private int WHEEL_STATUS = 0;
    private final int DURATION_STATUS = 1;
    private final int PERIOD_STATUS = 2;
    private final int scale = 1;
    /**
     * The wheels offer 3 to 8 days for period length and 24 to 40 days for cycle length, moving in
     * steps of scale (1).
     */
    private final int MAX_DURATION = 8;
    private final int MAX_PERIOD = 40;
    private final int MIN_DURATION = 3;
    private final int MIN_PERIOD = 24;
    /**
     * Starts as true but is overwritten from SPDao in init, before any click can be handled.
     */
    private boolean isFirstOpen = true;


    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_start_time, R.id.rl_duration, R.id.rl_period, R.id.btn_delete, R.id.btn_start, R.id.physiological_switch);
        // Must run before any click, because the flag it loads decides whether later edits are
        // sent through the presenter.
        isFirstOpen();
        initData();
    }

    @Override
    public RemaxMenstrualSettingPresenter getPresenter() {
        return new RemaxMenstrualSettingPresenter(new RemaxMenstrualModelImpl(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_start_time:
                showCalendarDialogRemax();
                break;
            case R.id.rl_duration:
                // Set before the dialog is built, so both the title and the confirm branch pick
                // the duration setting.
                WHEEL_STATUS = DURATION_STATUS;
                CountSetInfo mMinuteInfo = new CountSetInfo();
                String medianStr = SPDao.getInstance().getMenstruationDuration();
                // The setting is stored as a string and parsed here to give the wheel its starting
                // position. A one-digit text length fits the maximum of 8.
                mMinuteInfo.setCount(Integer.valueOf(medianStr));
                mMinuteInfo.setMin(MIN_DURATION);
                mMinuteInfo.setMax(MAX_DURATION);
                mMinuteInfo.setScale(scale);
                mMinuteInfo.setMaxTextLength(1);
                mMinuteInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
                showCountSetDialog(mMinuteInfo);
                break;
            case R.id.rl_period:
                WHEEL_STATUS = PERIOD_STATUS;
                CountSetInfo mWgtInfo = new CountSetInfo();
                String periodStr = SPDao.getInstance().getMenstruationPeriod();
                mWgtInfo.setCount(Integer.valueOf(periodStr));
                mWgtInfo.setMin(MIN_PERIOD);
                mWgtInfo.setMax(MAX_PERIOD);
                mWgtInfo.setScale(scale);
                // Two digits, because cycle values run up to 40.
                mWgtInfo.setMaxTextLength(2);
                mWgtInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
                showCountSetDialog(mWgtInfo);
                break;
            case R.id.btn_delete:
                // Type 44 selects the branch that removes the feature in showNormalDialogRemax.
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.menstrual_delete_tip), 44);
                break;
            case R.id.physiological_switch:
                // While disconnected, the switch is left unchanged and alpha dialog type 1 is
                // shown instead.
                if (isConnected()) {
                    boolean menstrualSwitch = SPDao.getInstance().getMenstrualSwitch();
                    // Flips the stored switch and its drawable together. menstrualSwitch still
                    // holds the old value, so !menstrualSwitch is the new state. For example,
                    // stored true becomes false, and false is sent as the notify ability.
                    if (menstrualSwitch) {
                        binding.physiologicalSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off_menstruation));
                        SPDao.getInstance().setMenstrualSwitch(false);
                    } else {
                        binding.physiologicalSwitch.setBackground(getResources().getDrawable(R.drawable.switch_on_menstruation));
                        SPDao.getInstance().setMenstrualSwitch(true);
                    }
                    RemaxShowAlphaDialog.show(28, RemaxMenstrualSettingActivity.this);
                    // Before the start button has been pressed, the toggle is only saved locally
                    // and nothing is sent.
                    if (!isFirstOpen){
                        mPresenter.setMenstrualNotifyAbility(!menstrualSwitch);
                        mPresenter.setMenstrualCycleData();
                    }

                } else {
                    RemaxShowAlphaDialog.show(1, RemaxMenstrualSettingActivity.this);
                }
                break;
            case R.id.btn_start:
                // Starting the feature clears the first-open flag and turns the switch on before
                // opening RemaxMenstrualActivity. The notify ability and cycle data are sent
                // unconditionally here, without the connection check the other edits use.
                SPDao.getInstance().setFirstOpenMenstrual(false);
                SPDao.getInstance().setMenstrualSwitch(true);
                Intent intent = new Intent(mContext, RemaxMenstrualActivity.class);
                startActivity(intent);

                // The presenter is asked for the start calendar only when no start time has been
                // saved yet.
                if (!SPDao.getInstance().containsMenstruationStartTime()) {
                    mPresenter.showStartCalendar();
                }
                RemaxMenstrualUtil.firstStartMenstrual = true;
                mPresenter.setMenstrualNotifyAbility(true);
                mPresenter.setMenstrualCycleData();
                finish();
                break;
            default:
                break;
        }

    }

    private void initData() {
        String menstruationDuration = SPDao.getInstance().getMenstruationDuration();
        // Duration and period are shown as the stored string followed by the day label. The start
        // time goes through displayDateFormat instead.
        binding.duration.setText(menstruationDuration + RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
        String menstruationPeriod = SPDao.getInstance().getMenstruationPeriod();
        binding.period.setText(menstruationPeriod + RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
        String menstruationStartTime = SPDao.getInstance().getMenstruationStartTime();
        binding.startTime.setText(RemaxCalendarUtil.displayDateFormat(menstruationStartTime));
        boolean menstrualSwitch = SPDao.getInstance().getMenstrualSwitch();
        if (menstrualSwitch) {
            binding.physiologicalSwitch.setBackground(getResources().getDrawable(R.drawable.switch_on_menstruation));
        } else {
            binding.physiologicalSwitch.setBackground(getResources().getDrawable(R.drawable.switch_off_menstruation));
        }
    }

    /**
     * Only the start button's visibility depends on the flag. deleteTip is hidden in both
     * branches.
     */
    private void isFirstOpen() {
        isFirstOpen = SPDao.getInstance().getFirstOpenMenstrual();
        if (isFirstOpen) {
            binding.btnStart.setVisibility(View.VISIBLE);
            binding.deleteTip.setVisibility(View.GONE);
        } else {
            binding.btnStart.setVisibility(View.GONE);
            binding.deleteTip.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily on the first tap and reused after that, so the listener is attached only
     * once.
     */
    private RemaxCalendarDialogCommon dialog;

    private void showCalendarDialogRemax() {
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, null, ContextCompat.getColor(this, R.color.oxygen_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(6);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // A new date marks the global change flag and asks the presenter to refresh
                    // the start date. Cycle data is sent only when connected and already started.
                    GlobalVariable.isMenstruationChange = true;
                    mPresenter.showStartCalendar();
                    if (isConnected() && !isFirstOpen) {
                        mPresenter.setMenstrualCycleData();
                    }
                }
            });
        }
        // Skips show while the fragment is already added, so a second tap does not add it twice.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }

    }


    /**
     * Confirm/cancel dialog. The message text is set after show().
     */
    private void showNormalDialogRemax(String s, int type) {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 44: remove the menstrual feature and go back to the main screen
                if (type == 44) {
                    // Removing the feature hides it and resets first-open, so the next visit shows
                    // the start button again. This screen is then closed and the main screen
                    // opened.
                    SPDao.getInstance().setShowMenstrual(false);
                    SPDao.getInstance().setFirstOpenMenstrual(true);
                    finish();
                    startActivity(new Intent(mContext, RemaxMainActivity.class));
                }

                // Confirm dismisses the dialog for every type, not only 44.
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setComment1(s);
    }

    /**
     * Builds the wheel dialog from info. On confirm, the wheel's current count is stored as a
     * string in the setting chosen by WHEEL_STATUS.
     */
    private void showCountSetDialog(CountSetInfo info) {
        final RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CountSetInfo newInfo = builder.getCurrentInfo();
                // Set on every confirm, even when the count is unchanged.
                GlobalVariable.isMenstruationChange = true;

                switch (WHEEL_STATUS) {
                    case DURATION_STATUS:
                        binding.duration.setText(newInfo.getCount() + RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
                        SPDao.getInstance().setMenstruationDuration(newInfo.getCount() + "");
                        break;
                    case PERIOD_STATUS:
                        binding.period.setText(newInfo.getCount() + RemaxStringUtil.getInstance().getStringResources(R.string.txt_day));
                        SPDao.getInstance().setMenstruationPeriod(newInfo.getCount() + "");
                        break;
                }


                // The same gate as the date picker: no data is sent while disconnected or before
                // the feature has been started.
                if (isConnected() && !isFirstOpen) {
                    mPresenter.setMenstrualCycleData();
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
        // The wheel, its title, the value colour and the confirm background are all applied after
        // the dialog has been created and shown.
        builder.create().show();
        String wheelTitle = "";
        switch (WHEEL_STATUS) {
            case DURATION_STATUS:
                wheelTitle = RemaxStringUtil.getInstance().getStringResources(R.string.menstrual_duration);
                break;
            case PERIOD_STATUS:
                wheelTitle = RemaxStringUtil.getInstance().getStringResources(R.string.menstruation_cycle);
                break;
        }
        builder.initWheelWiew(wheelTitle, info);
        builder.setValueTextColor(RemaxStringUtil.getInstance().getColorRes(R.color.menstruation_color));
        builder.setConfireBg(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.remax_fillet_button_pink_selector));
    }

    @Override
    public void showCalendar(String beginDate) {
        binding.startTime.setText(beginDate);
    }
}
