/*
 * Collects a daily step goal from one numeric wheel and forwards it to the cycle-setting screen as
 * the "training_step_goal_key" extra. The wheel position and the goal are linked by goal = 1000 +
 * index * 100. That formula seeds the wheel and is applied again in the change listener. Nothing
 * is saved on this screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityTrainingGoalBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

//运动计划设置----目标设置
public class RemaxTrainingGoalActivity extends RemaxBaseBindingActivity<ActivityTrainingGoalBinding> {

    /**
     * Holds the goal that next passes on. It stays 5000 until the wheel moves.
     */
    private int CURRENT_TASK = 5000;//目标步数
    private final int MAX_TASK = 1290;
    private final int MIN_TASK = 1000;
    private final int taskScale = 100;
    private int newValue;//目标值

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.next_step);
        binding.rlTitle.tvTitle.setText(RemaxStringUtil.getInstance().getStringResources(R.string.txt_goal));
        initWheel(binding.passw1, MIN_TASK, MAX_TASK, taskScale);//目标设置
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.back){
            finish();
        }else if (v.getId()== R.id.next_step){
            // The intent carries only the step goal, and this activity stays on the back stack.
            Intent intent = new Intent(this, RemaxTrainCycleSetActivity.class);
            intent.putExtra("training_step_goal_key", CURRENT_TASK);
            startActivity(intent);
        }
    }

    private void initWheel(WheelView pw1, int minValue, int maxValue, int value) {
        WheelView mWWDistance = (WheelView) this.findViewById(R.id.passw_1);
        mWWDistance.setValueTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
        mWWDistance.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
        mWWDistance.setMaxTextLength(5);
        mWWDistance.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps));

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWWDistance.setCurrentPixel(dm);

        mWWDistance.setCustomSize(20, 20, 25);
        mWWDistance.setAdapter(new NumericWheelAdapter(minValue, maxValue, value));
        // Seeds the wheel at index 40 for the default 5000 steps, the inverse of the listener's
        // formula.
        mWWDistance.setCurrentItem((CURRENT_TASK - 1000) / 100);
        mWWDistance.addChangingListener(changedListener);
        mWWDistance.setCyclic(true); //是否可以循环滑动
        mWWDistance.setInterpolator(new AnticipateOvershootInterpolator()); // 添加动画效果  弹回去效果
    }

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            RemaxTrainingGoalActivity.this.newValue = newValue;
            // Treats the wheel value as an item index, so index 42 gives 1000 + 42 * 100 = 5200
            // steps.
            CURRENT_TASK = 1000 + RemaxTrainingGoalActivity.this.newValue * taskScale;
            UteLog.i("oldValue =" + oldValue + ",mNewValue =" + newValue + ",CURRENT_TASK =" + CURRENT_TASK);
        }
    };
}
