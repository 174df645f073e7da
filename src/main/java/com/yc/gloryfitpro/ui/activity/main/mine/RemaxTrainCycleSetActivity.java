/*
 * Lets the user pick the weekly training days of a plan and passes them on, as a bit mask together
 * with the step goal, to the start-time screen. init labels seven checkboxes Sunday first and,
 * when a plan is already saved, checks the days it uses. A tap on next step turns the checked
 * boxes into the mask. An empty choice shows a dialog and keeps the user here; otherwise the goal
 * and the mask go out as extras to RemaxTrainStartTimeSetActivity.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainCycleSetBinding;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;

//运动计划设置----训练日（周循环）
public class RemaxTrainCycleSetActivity extends RemaxBaseBindingActivity<ActivityTrainCycleSetBinding> {

    /**
     * Index 0 Sunday to 6 Saturday; bit i of the week mask handed on is day i, the form
     * RemaxTrainUtil.byte2String reads back.
     */
    private CheckBox[] dayBoxes;
    /**
     * Step goal from the earlier screen, handed on unchanged; 5000 when the extra is missing.
     */
    private int trainingStepGoal = 5000;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.next_step);
        binding.rlTitle.tvTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.training_days));
        trainingStepGoal = getIntent().getIntExtra("training_step_goal_key", 5000);
        // Box order is fixed here, so the box at index i stands for bit i of the mask.
        dayBoxes = new CheckBox[]{binding.cbTrainSun, binding.cbTrainMon, binding.cbTrainTue, binding.cbTrainWed,
                binding.cbTrainThu, binding.cbTrainFri, binding.cbTrainSat};
        String[] names = getResources().getStringArray(R.array.week_days);
        // Bounded by both lengths, so if week_days is shorter the remaining boxes keep the text
        // from the layout.
        for (int i = 0; i < dayBoxes.length && i < names.length; i++) {
            dayBoxes[i].setText(names[i]);
        }
        // A plan being changed starts from its days.
        TrainingSetInfo trainingSetInfo = SPDao.getInstance().getTrainingSetting();
        if (trainingSetInfo != null) {
            byte[] days = RemaxTrainUtil.byte2String(Integer.toBinaryString(trainingSetInfo.getTrainingWeek()));
            for (int i = 0; i < dayBoxes.length; i++) {
                // Entry i of the decoded days lines up with box i, so a saved Monday checks
                // cbTrainMon.
                dayBoxes[i].setChecked(days[i] == 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.next_step) {
            int trainingWeek = 0;
            for (int i = 0; i < dayBoxes.length; i++) {
                if (dayBoxes[i].isChecked()) {
                    // With Sunday and Wednesday checked the mask is 1<<0 | 1<<3 = 9.
                    trainingWeek |= 1 << i;
                }
            }
            UteLog.i("TrainCycleSetActivity trainingStepGoal =" + trainingStepGoal + ",trainingWeek =" + trainingWeek);
            // Zero means no box is checked.
            if (trainingWeek == 0) {
                // 至少选择一天的训练
                RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
                builder.create().show();
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.choose_at_least_one_day_training));
                // Returning here keeps the user on this screen, with the checkboxes as they were.
                return;
            }
            Intent intent = new Intent(this, RemaxTrainStartTimeSetActivity.class);
            intent.putExtra("training_step_goal_key", trainingStepGoal);
            // The day mask travels under training_current_task_key, next to the goal.
            intent.putExtra("training_current_task_key", trainingWeek);
            startActivity(intent);
        }
    }
}
