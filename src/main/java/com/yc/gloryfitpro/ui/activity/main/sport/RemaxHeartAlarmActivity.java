/*
 * Turns the heart-rate warning on and off. The on/off state lives only in SPDao, and the switch
 * view shows it through its background drawable. Switching off writes false right away, while
 * switching on first shows RemaxHeartAlarmSetDialog and writes true only when the dialog confirms.
 * After each write, updateHeartAlarmStatus redraws from the stored flag and the presenter is told
 * the new state.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHeartAlarmBinding;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHeartRateWarnActivityPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxHeartAlarmSetDialog;
import com.yc.gloryfitpro.ui.view.main.sport.HeartRateWarnActivityView;

public class RemaxHeartAlarmActivity extends RemaxBaseActivity<ActivityHeartAlarmBinding , RemaxHeartRateWarnActivityPresenter> implements HeartRateWarnActivityView {
    @Override
    public void init() {
        binding.toolbar.setOnLeftIconClickEvent(v->finish());
        // On devices without heart support the row is hidden, but the rest of init still runs and
        // the click listener is still attached.
        if(!SPDao.getInstance().isSupportHeartFunction()){
            binding.rlHeartYujing.setVisibility(View.GONE);
        }
        // Draws the switch from the stored flag before any click, so the icon matches what was
        // saved earlier.
        updateHeartAlarmStatus();
        binding.heartYuSwitch.setOnClickListener(v->{
            // The switch keeps no checked state of its own; the stored flag is the only source of
            // truth.
            boolean isOpen = SPDao.getInstance().getHeartRateWarnSwitch();
            // Turning on needs confirmation; if the dialog is cancelled, the flag stays false and
            // the icon is unchanged.
            if(!isOpen){
                showAlarmDialogRemax();
            } else {
                // Order matters: the flag is saved first, because updateHeartAlarmStatus reads it
                // back from SPDao before the presenter is told.
                SPDao.getInstance().setHeartRateWarnSwitch(false);
                updateHeartAlarmStatus();
                mPresenter.setHeartRateZone(false);
            }
        });
    }

    @Override
    public RemaxHeartRateWarnActivityPresenter getPresenter() {
        return new RemaxHeartRateWarnActivityPresenter(new RemaxSportModelImpl(), this);
    }

    private void showAlarmDialogRemax() {
        RemaxHeartAlarmSetDialog dialog_heart_time = new RemaxHeartAlarmSetDialog(this, new RemaxHeartAlarmSetDialog.OnSelectItemValue() {
            @Override
            public void onOk(int ou) {
                //心率预警
                SPDao.getInstance().setHeartRateWarnSwitch(true);
                // The same save, redraw and presenter order as switching off, but with true.
                updateHeartAlarmStatus();
                mPresenter.setHeartRateZone(true);
            }

            @Override
            public void onCancel() {
            }
        });

        dialog_heart_time.show();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Chooses the open or closed drawable purely from the stored flag, so it must run after every
     * write to it.
     */
    void updateHeartAlarmStatus() {
        if (SPDao.getInstance().getHeartRateWarnSwitch()) {
            binding.heartYuSwitch.setBackgroundResource(R.drawable.ivopen);
        } else {
            binding.heartYuSwitch.setBackgroundResource(R.drawable.ivclose);
        }
    }
}
