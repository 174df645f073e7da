/*
 * Daily step-target guide step, picked on a cyclic wheel whose items are indices. The stored
 * target becomes an index through (target - MIN_TASK) / scale, the wheel's change listener keeps
 * the latest index in newValue, and saveWheelViewData turns it back into steps and writes it only
 * when next is tapped; back leaves the stored target unchanged.
 */
package com.yc.gloryfitpro.ui.adapter.main.guide;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentGuide4Binding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideClickListener;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * 目标步数
 */
public class RemaxGuideFragmentStep extends RemaxBaseBindingFragment<FragmentGuide4Binding> {
    private RemaxGuideClickListener guideClickListener;

    /**
     * MIN_TASK is the target at index 0 and the adapter's lower bound; scale is the step count
     * between neighbouring wheel items.
     */
    private final int MAX_TASK = 2028, MIN_TASK = 2000;
    private int newValue;
    private int scale = 1000;


    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.but_next});
        Activity activity = getActivity();
        if (activity instanceof RemaxGuideClickListener) {
            guideClickListener = (RemaxGuideClickListener) activity;
        }
        binding.passw1.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel metrics reach the wheel only when the fragment is attached to an activity.
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            binding.passw1.setCurrentPixel(metrics);
        }
        binding.passw1.setCustomSize(25, 25,25);
        binding.passw1.setVisibleItems(5);

        binding.passw1.setValueTextColor(getResources().getColor(R.color.setting_bg_color));
        // Integer division drops any remainder: a target of 8500 gives (8500 - 2000) / 1000 = 6,
        // which is saved back as 8000 if the wheel is left untouched.
        newValue = SPDao.getInstance().getTodayStepsTarget() - MIN_TASK;
        newValue = newValue / scale;
        initWheel(MIN_TASK, MAX_TASK);
    }

    private void saveWheelViewData() {
        // Index 6 becomes 2000 + 6 * 1000 = 8000 steps.
        int value = MIN_TASK + (newValue * scale);
        SPDao.getInstance().setTodayStepsTarget(value);
    }

    private void initWheel(int min, int max) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(min, max, scale);
        binding.passw1.setAdapter(adapter);
        // True for the only call, from init, so the wheel starts on the stored target's index.
        if (max == MAX_TASK) {
            binding.passw1.setCurrentItem((SPDao.getInstance().getTodayStepsTarget() - MIN_TASK) / scale);
        }
        binding.passw1.setMaxTextLength(5);
        binding.passw1.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps));
        binding.passw1.addChangingListener(changedListener);
        binding.passw1.setCyclic(true);
        binding.passw1.setInterpolator(new AnticipateOvershootInterpolator());
    }

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The parameter shadows the field, so the outer instance is named to store the wheel's
            // new index.
            RemaxGuideFragmentStep.this.newValue = newValue;
        }

    };


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (null != guideClickListener) {
                guideClickListener.onBack();
            }
        } else if (v.getId() == R.id.but_next) {
            saveWheelViewData();
            if (null != guideClickListener) {
                guideClickListener.onNext();
            }

        }
    }
}
