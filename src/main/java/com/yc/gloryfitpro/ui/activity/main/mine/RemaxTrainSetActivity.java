/*
 * Shows the saved training plan (goal, training days, start date and time) and lets the user
 * change or delete it. The plan is read from SPDao on every resume, so the screen also reflects a
 * plan that was replaced by a screen opened from here. Modify restarts the set-up at the goal
 * screen. Delete asks first, then stores null and goes back to the main screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainSetBinding;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;

//运动计划设置：查看、修改、删除当前的计划
public class RemaxTrainSetActivity extends RemaxBaseBindingActivity<ActivityTrainSetBinding> {

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_train_modify, R.id.rl_train_delete);
        binding.rlTitle.tvTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.training_schedule));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here rather than in init, so returning from the modify flow shows the new plan.
        showPlan();
    }

    private void showPlan() {
        TrainingSetInfo info = SPDao.getInstance().getTrainingSetting();
        // With no saved plan all three fields are cleared instead of keeping old text.
        if (info == null) {
            binding.tvTrainGoal.setText("");
            binding.tvTrainDays.setText("");
            binding.tvTrainStart.setText("");
            return;
        }
        binding.tvTrainGoal.setText(String.valueOf(info.getTrainingStepGoal()));
        // Sunday first, as the plan's week strip shows them.
        byte[] days = RemaxTrainUtil.byte2String(Integer.toBinaryString(info.getTrainingWeek()));
        String[] names = getResources().getStringArray(R.array.week_days);
        StringBuilder sb = new StringBuilder();
        // Only checked days are joined; with days[0] and days[3] set the text is names[0] + ", " +
        // names[3].
        for (int i = 0; i < days.length && i < names.length; i++) {
            if (days[i] == 1) {
                // The separator goes only before the second and later names.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(names[i]);
            }
        }
        binding.tvTrainDays.setText(sb.toString());
        String start = RemaxCalendarUtil.convertDateForm(info.getCalendar());
        // The plan's calendar date, a space, then the stored start time as formatted by
        // minuteToTimeString.
        binding.tvTrainStart.setText(start + " " + RemaxTimeFormatUtils.minuteToTimeString(info.getTrainingStartTime()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_train_modify) {
            // The plan is set up again from its goal; saving it replaces this one.
            startActivity(new Intent(this, RemaxTrainingGoalActivity.class));
        } else if (v.getId() == R.id.rl_train_delete) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        // The dialog is shown first; its text and buttons are filled in afterwards.
        dialog.show();
        dialog.setComment1(RemaxStringUtil.getInstance().getStringResources(R.string.training_plan_delete_tip));
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                // Without a saved plan the Mine tab opens the set-up again.
                SPDao.getInstance().saveTrainingSetting(null);
                Intent intent = new Intent(RemaxTrainSetActivity.this, RemaxMainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing main screen forward and closes the
                // screens above it, instead of stacking a new main screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // This screen is closed as well, so back does not return to a plan that no longer
                // exists.
                finish();
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Cancel only closes the dialog; the plan stays saved.
                d.dismiss();
            }
        });
    }
}
