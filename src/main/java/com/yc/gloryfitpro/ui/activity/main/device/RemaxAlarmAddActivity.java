/*
 * Edits one alarm and saves it to local storage, reporting back to the caller through result
 * codes. The intent's alarm_add_change_key chooses the mode: 0 starts from a new AlarmDao, and 1
 * rebuilds the passed alarm from its JSON. The time picker, the note field and the cycle dialogs
 * all write into the shared mAlarmDao. Confirm saves that object, first assigning a fresh index in
 * add mode, and returns 103; cancel returns 102 without saving. Syncing with the device is left to
 * the calling screen.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.databinding.ActivityAlarmAddBinding;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAlarmPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxAlarmCycleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxAlarmCycleStatusDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAlarmView;
import com.yc.gloryfitpro.utils.RemaxAlarmUtil;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.lang.reflect.Type;
import java.util.List;

public class RemaxAlarmAddActivity extends RemaxBaseActivity<ActivityAlarmAddBinding, RemaxAlarmPresenter> implements RemaxAlarmView {

    /**
     * 0 is add and 1 is edit, read from the intent; only add mode asks the presenter for a new
     * index on save.
     */
    private int alarmAddStatus = 0;
    /**
     * Working copy changed by every control; it is written to storage only on confirm.
     */
    private AlarmDao mAlarmDao;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.alarm_edit_cha, R.id.alarm_edit_gou, R.id.rl_alarm_cycle});

        Intent intent = getIntent();
        alarmAddStatus = intent.getIntExtra("alarm_add_change_key",0);
        mAlarmDao = new AlarmDao();
        if (alarmAddStatus == 1){
            String jsonData = intent.getStringExtra("alarm_change_data_key");
            // Missing or empty JSON in edit mode leaves the blank AlarmDao in place while the
            // status stays 1, so no new index is generated on save.
            if (!TextUtils.isEmpty(jsonData)){
                Gson gson = new Gson();
                Type type = new TypeToken<AlarmDao>(){}.getType();
                mAlarmDao = gson.fromJson(jsonData, type);
            }
        }

        // The views are filled only after mAlarmDao is settled, so edit mode shows the passed
        // values.
        updateAlarmCycle(mAlarmDao.getCycle());
        updateAlarmNote();
        initTimePicker();

    }

    @Override
    public RemaxAlarmPresenter getPresenter() {
        return new RemaxAlarmPresenter(new AlarmModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_edit_cha:
                setResult(102);
                finish();
                break;
            case R.id.alarm_edit_gou:
                Editable editable = binding.etAlarmClockNote.getText();
                // An empty note is stored as "" rather than keeping the earlier name, so clearing
                // the field clears the name.
                if (!TextUtils.isEmpty(editable)){
                    mAlarmDao.setName(editable.toString());
                }else {
                    mAlarmDao.setName("");
                }

                // Only new alarms get an index from generateNextIndex; edited alarms keep the
                // index they arrived with.
                if (alarmAddStatus == 0){
                    int index = mPresenter.generateNextIndex();
                    mAlarmDao.setIndex(index);

                }
                mPresenter.saveAlarmDao(mAlarmDao);

                // 103 makes RemaxAlarmActivity reload its list and push it to the device.
                setResult(103);
                finish();
                break;
            case R.id.rl_alarm_cycle:
                showAlarmCycleStatusDialog();
                break;
            default:
                break;
        }
    }

    private void showAlarmCycleStatusDialog() {
        RemaxAlarmCycleStatusDialog.Builder builder = new RemaxAlarmCycleStatusDialog.Builder(this);
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The three preset rows set fixed cycle values with status 0, 1 or 2 and refresh the
        // label. The custom row (status 3) opens the day dialog instead and changes the cycle only
        // if that dialog is confirmed. The status dialog is dismissed in every case.
        builder.setOnItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.rl_mCheckBox0:
                        mAlarmDao.setCycle(0);
                        mAlarmDao.setAlarmCycleStatus(0);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;
                    case R.id.rl_mCheckBox1:
                        mAlarmDao.setCycle(62);
                        mAlarmDao.setAlarmCycleStatus(1);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;
                    case R.id.rl_mCheckBox2:
                        mAlarmDao.setCycle(127);
                        mAlarmDao.setAlarmCycleStatus(2);
                        updateAlarmCycle(mAlarmDao.getCycle());
                        break;
                    case R.id.rl_mCheckBox3:
                        // Status becomes 3 before the custom dialog opens. If that dialog is
                        // cancelled, the cycle keeps its earlier value while the status stays 3.
                        mAlarmDao.setAlarmCycleStatus(3);
                        showAlarmCycleDialog();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
        // The builder receives the current alarm after the dialog is shown.
        builder.initAlarmCycleDialog(mAlarmDao);
    }

    private void showAlarmCycleDialog() {
        RemaxAlarmCycleDialog.Builder builder = new RemaxAlarmCycleDialog.Builder(this);
        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cycle value comes from the builder's saveData; status 3 marks it as custom.
                mAlarmDao.setCycle(builder.saveData());
                mAlarmDao.setAlarmCycleStatus(3);
                updateAlarmCycle(mAlarmDao.getCycle());
                dialog.dismiss();
            }
        });
        builder.create().show();
        builder.initAlarmCycleDialog(mAlarmDao);
    }

    private void updateAlarmCycle(int cycle) {
        String myCycle = getCycleString(cycle);
        binding.tvAlarmCycle.setText(myCycle);
    }

    private String getCycleString(int cycle) {
        // The label is built by RemaxAlarmUtil from the cycle value and the clock_period_week_days
        // string array.
        String[] mCycleArray = RemaxStringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        String myCycle = RemaxAlarmUtil.getInstance().getCycleString(cycle, mCycleArray);
        return myCycle;
    }

    private void updateAlarmNote(){
        binding.etAlarmClockNote.setText(mAlarmDao.getName());
    }

    private void initTimePicker() {
        // 设置24小时制
        if (RemaxCalendarUtil.is24HourFormat()) {
            binding.mTimePicker.setIs24HourView(true);
        } else {
            binding.mTimePicker.setIs24HourView(false);
        }
        // The picker starts at the alarm's stored time; a fresh AlarmDao supplies its own default
        // hour and minute.
        int hour = mAlarmDao.getHour();
        int minute =mAlarmDao.getMinute();
        // setHour and setMinute exist from API 23; older versions use setCurrentHour and
        // setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.mTimePicker.setHour(hour);
            binding.mTimePicker.setMinute(minute);
        } else {
            binding.mTimePicker.setCurrentHour(hour);
            binding.mTimePicker.setCurrentMinute(minute);
        }
        // Keeps mAlarmDao in step with the picker; if the picker is never moved, the original time
        // is saved.
        binding.mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

                mAlarmDao.setHour(hourOfDay);
                mAlarmDao.setMinute(minute);
            }
        });

    }

    /**
     * Both list callbacks from RemaxAlarmView are left empty on this screen.
     */
    @Override
    public void setAlarmListResult(boolean response, List<AlarmDao> list) {
    }

    @Override
    public void getAlarmListResult(boolean response, List<AlarmDao> list) {

    }
}
