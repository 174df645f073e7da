/*
 * Sets when a training plan starts each day and when its reminder fires, and then saves the plan.
 * Two wheels pick the start hour and minute, a dialog picks the reminder time, and a switch turns
 * the reminder on or off. The step goal and the week value come from the intent. Saved settings,
 * if any, fill in the start time, the reminder time and the switch state. Pressing done checks
 * that the reminder comes before the start time. It then opens the plan screen, stores a
 * TrainingSetInfo through SPDao and closes this screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainStartTimeSetBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;

//运动计划设置，时间设置
public class RemaxTrainStartTimeSetActivity extends RemaxBaseBindingActivity<ActivityTrainStartTimeSetBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * hoursTime and minuteTime mirror the two wheels, and each wheel listener rebuilds
     * trainingStartTime as hours * 60 + minutes. All three fields must therefore change together.
     */
    private int hoursTime = 0;//时分
    private int minuteTime = 0;
    private int trainingWeek = 0;//周几的设置
    /**
     * Start and reminder times are counted in minutes since midnight: 540 is 9 * 60, or 9:00, and
     * 510 is 8:30. The defaults therefore already meet the rule that the reminder comes before the
     * start.
     */
    private int trainingStartTime = 540;//开始的时钟分钟数
    private int trainingStepGoal = 5000;
    private int trainingOpenRemind = 1;//是否开启提醒，默认1，打开 0，关闭
    private int trainingRemindTime = 510;//提醒分钟数

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.next_step, R.id.btn_done);
        binding.trainReminderSwitch.setOnCheckedChangeListener(this);
        Intent intent = getIntent();
        // If the extras are missing, the goal falls back to 5000 steps and the week value to 0.
        // This class only carries both values through to the saved record.
        trainingStepGoal = intent.getIntExtra("training_step_goal_key", 5000);
        trainingWeek = intent.getIntExtra("training_current_task_key", 0);//周几的设置
        UteLog.i("TrainStartTimeSetActivity " + "trainingStepGoal =" + trainingStepGoal + ",trainingWeek =" + trainingWeek);

        binding.rlTitle.tvTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.start_time));
        TrainingSetInfo trainingSetInfo = SPDao.getInstance().getTrainingSetting();
        // A saved setting replaces the start time, the switch state and the reminder time. The
        // goal and the week value always come from the intent.
        if (trainingSetInfo != null) {//已经设置过运动计划了
            trainingStartTime = trainingSetInfo.getTrainingStartTime();
            trainingOpenRemind = trainingSetInfo.getTrainingOpenRemind();
            trainingRemindTime = trainingSetInfo.getTrainingRemindTime();
        }
        // The change listener was registered before this point, so setChecked may call
        // onCheckedChanged. That call only writes back the same 0 or 1.
        if (trainingOpenRemind == 0) {
            binding.trainReminderSwitch.setChecked(false);
        }else {
            binding.trainReminderSwitch.setChecked(true);
        }
        int curHour = trainingStartTime / 60;

        UteLog.i("mTrainingSetInfo =" + trainingSetInfo + ",trainingStartTime =" + trainingStartTime + ",curHour =" + curHour);
        // Splits the stored minutes for the wheels, so 545 gives hour 9 and minute 5. This must
        // run before initTrainHour, which seeds the wheels from these two fields.
        hoursTime = trainingStartTime / 60;
        minuteTime = trainingStartTime % 60;
        initTrainHour();

        updateRemindTimeUI();

        // The reminder row is wired separately, and onClick opens the time dialog for it.
        View viewById = findViewById(R.id.rl_reminder_time);
        viewById.setOnClickListener(this);
    }

    private void initTrainHour() {
        initWheelViewHours();
        initWheelViewMinute();
    }

    private void initWheelViewHours() {
        binding.wwHours.setValueTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
        binding.wwHours.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
        binding.wwHours.setCustomSize(20, 20, 18);
        binding.wwHours.setAdapter(new NumericWheelAdapter(0, 23, 1, true));//小时
        // The item is the hour of the current start time.
        binding.wwHours.setCurrentItem(hoursTime);
        // Each hour change rebuilds the start time from the new hour and the unchanged minute:
        // hour 10 with minute 5 gives 605.
        binding.wwHours.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                hoursTime = newValue;
                trainingStartTime = hoursTime * 60 + minuteTime;
                UteLog.i("binding.wwHours " + "oldValue =" + oldValue + ",newValue =" + newValue + ",trainingStartTime =" + trainingStartTime);
            }
        });
        binding.wwHours.setCyclic(true); //是否可以循环滑动
        binding.wwHours.setInterpolator(new AnticipateOvershootInterpolator()); // 添加动画效果  弹回去效果
    }

    private void initWheelViewMinute() {
        binding.wwMinute.setValueTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
        binding.wwMinute.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
        binding.wwMinute.setCustomSize(20, 20, 18);
        binding.wwMinute.setAdapter(new NumericWheelAdapter(0, 59, 1, true));//分钟
        binding.wwMinute.setCurrentItem(minuteTime);
        // Mirrors the hour listener: minute 30 with hour 9 gives a start time of 570.
        binding.wwMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                minuteTime = newValue;
                trainingStartTime = hoursTime * 60 + minuteTime;
                UteLog.i("binding.wwMinute " + "oldValue =" + oldValue + ",newValue =" + newValue + ",trainingStartTime =" + trainingStartTime);
            }
        });
        binding.wwMinute.setCyclic(true); //是否可以循环滑动
        binding.wwMinute.setInterpolator(new AnticipateOvershootInterpolator()); // 添加动画效果  弹回去效果
    }

    //开关的选择
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only records the flag as 1 or 0. Nothing is stored until done is pressed.
        trainingOpenRemind = (isChecked) ? 1 : 0;
        UteLog.i("isChecked =" + isChecked + ",trainingOpenRemind =" + trainingOpenRemind);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_done) {//完成的
            // The comparison is strict, so a reminder equal to the start time is rejected with
            // message 37 and nothing is saved. For example, start 540 with reminder 510 passes,
            // while reminder 540 fails. The wheels can move after a reminder was accepted, so the
            // check is repeated here.
            if (trainingRemindTime < trainingStartTime) {//开始时间大于提醒时间
                Intent intent = new Intent(this, RemaxTrainingPlanActivity.class);
                startActivity(intent);
                String calendar = RemaxCalendarUtil.getCalendar();
                // Today's calendar string becomes the plan's start day. The other five fields are
                // taken at their current values.
                TrainingSetInfo trainingSetInfo = new TrainingSetInfo(calendar, trainingStartTime,
                        trainingWeek, trainingStepGoal, trainingOpenRemind, trainingRemindTime);
                //保存设置
                SPDao.getInstance().saveTrainingSetting(trainingSetInfo);
                finish();
            } else {
                showAlphaDismissDialogRemax(37);
            }
        } else if (v.getId() == R.id.rl_reminder_time) {
            showTimeDialog();
        }
    }

    private void updateRemindTimeUI() {
        // 更新提醒渲染时间到 ui 界面
        binding.reminderTime.setText(getTimeString(trainingRemindTime));
    }

    private String getTimeString(int timeMinute) {
        return RemaxTimeFormatUtils.minuteToTimeString(timeMinute);
    }

    //自动消失的提示对话框
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        builder.create().show();
        // This class only passes type 37. The other cases show other fixed messages or a check
        // image.
        switch (type) {
            case 2://没有网络
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4://后台同步 请等待
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5://发现设备
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.discovered_device));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28://同步设置成功
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 37://提醒时间需要在开始时间之前
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.reminder_time_needs_less_than_start_time));
                break;
            case 36://至少选择一天的训练
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.choose_at_least_one_day_training));
                break;
        }
    }

    private void showTimeDialog() {
        // Seeds the dialog with the current reminder split into hours and minutes, so 510 becomes
        // 8 and 30.
        TimeSetInfo mDialogTimeInfo = new TimeSetInfo(trainingRemindTime / 60, trainingRemindTime % 60);
        RemaxTimeSetDialog.Builder builder = new RemaxTimeSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TimeSetInfo timeInfo = builder.saveData();
                int disTime = timeInfo.getHour() * 60 + timeInfo.getMinute();
                // A picked time is accepted only if it is strictly earlier than the start time.
                // Otherwise the old reminder stays and message 37 is shown. The dialog closes in
                // both cases.
                if (disTime < trainingStartTime) {//提醒时间小于开始时间
                    trainingRemindTime = timeInfo.getHour() * 60 + timeInfo.getMinute();
                    updateRemindTimeUI();
                } else {
                    showAlphaDismissDialogRemax(37);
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
        builder.initWheelWiew(getString(R.string.reminder_time), mDialogTimeInfo);
    }
}
