/*
 * Guide step where the user sets body weight on two horizontal scales, one for the whole units and
 * one for tenths, in either kilograms or pounds. init reads the stored weight and splits it into a
 * whole part and a tenth digit. It then positions both scales and registers scroll listeners. Each
 * scroll adds the two parts back together and writes the result to SPDao, converting pounds to
 * kilograms first, so the stored value stays in kilograms in both modes. switchViewWeight flips
 * the unit and rebuilds both scales from the stored value. Back and next clicks go to the host
 * activity.
 */
package com.yc.gloryfitpro.ui.adapter.main.guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentGuide2Binding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideClickListener;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontal;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontalDecimal;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

/**
 * @ScreenName 体重
 */
public class RemaxGuideFragmentWeight extends RemaxBaseBindingFragment<FragmentGuide2Binding> {

    /**
     * True while the scales show kilograms. It is flipped only by switchViewWeight, and it picks
     * both the clamping range and whether a value is converted before saving.
     */
    private boolean weightMetric = true;
    /**
     * mWeight is the whole-unit part and mWeightDecimal is the tenths part (0.0 to 0.9), both in
     * the unit shown on screen. mTotalWeight is their sum.
     */
    private float mTotalWeight = 60f, mWeight = 60, mWeightDecimal = 0;
    /**
     * Bounds of the whole-unit scale in kilograms. The next line holds the same bounds in pounds.
     */
    private final int MAX_WEIGHT = 255, MIN_WEIGHT = 20;
    private final int MAX_WEIGHT_LBS = 570, MIN_WEIGHT_LBS = 40;
    private RemaxGuideClickListener guideClickListener;

    @Override
    public void init() {
        // Both unit-switch buttons are routed to the same toggle in onClick.
        addClickListener(new int[]{R.id.iv_back, R.id.but_next, R.id.switch_weight_unit, R.id.switch_weight_unit_decimal});
        FragmentActivity activity = getActivity();
        // The listener is set only when the host implements the interface. Otherwise back and next
        // clicks do nothing.
        if (activity instanceof RemaxGuideClickListener) {
            guideClickListener = (RemaxGuideClickListener) activity;
        }
        // Only one digit after the point is carried, because the tenths scale later reads just
        // that digit. For example, 65.4 splits into a whole part of 65 and a tenth of 4.
        float weight = RemaxUtils.roundingToFloat(1, SPDao.getInstance().getPersonageWeight());
        mWeight = (int) weight;
        binding.scaleHorWeight.setCountScale((int) mWeight, MIN_WEIGHT, MAX_WEIGHT, 2);
        // The listener is registered once but reads weightMetric each time it fires, so it follows
        // later unit switches without being registered again.
        binding.scaleHorWeight.setOnScrollListener(new RemaxScaleViewHorizontal.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                //限制在当前单位的取值范围内
                if (weightMetric)
                    scale = (Math.max(Math.min(scale, MAX_WEIGHT), MIN_WEIGHT));
                else
                    scale = (Math.max(Math.min(scale, MAX_WEIGHT_LBS), MIN_WEIGHT_LBS));
                binding.tvWeight.setText(String.valueOf(scale));
                mWeight = scale;
                // Example: a whole part of 70 with a tenth of 0.5 gives 70.5 in the current unit.
                mTotalWeight = mWeight + mWeightDecimal;

                if (weightMetric)
                    SPDao.getInstance().setPersonageWeight(mTotalWeight);
                else {//英制保存公制
                    SPDao.getInstance().setPersonageWeight(UnitUtils.poundToKgFloat(mTotalWeight));
                }
            }
        });


        // The difference is rounded again so that multiplying by 10 and truncating gives the
        // intended digit (0.4 becomes 4) and not one less caused by float residue.
        float decimal = RemaxUtils.roundingToFloat(1, weight - (int) weight);
        mWeightDecimal = decimal;
        binding.scaleHorWeightDecimal.setHasDecimal(true);
        // The tenths scale runs from 0 to 9 and stands for .0 to .9.
        binding.scaleHorWeightDecimal.setCountScale((int) (mWeightDecimal * 10), 0, 9);
        binding.scaleHorWeightDecimal.setOnScrollListener(new RemaxScaleViewHorizontalDecimal.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                binding.tvWeightDecimal.setText("0." + scale);
                // A scale value of 5 becomes 0.5.
                mWeightDecimal = scale / 10f;
                mTotalWeight = mWeight + mWeightDecimal;
                //保存公制数据到软件里
                if (weightMetric)
                    SPDao.getInstance().setPersonageWeight(mTotalWeight);
                else
                    SPDao.getInstance().setPersonageWeight(UnitUtils.poundToKgFloat(mTotalWeight));
            }
        });
    }

    /**
     * Toggles the display unit. Both directions start from the stored kilogram value, not from the
     * values on screen. If the conversion gives 154.3, the whole-unit scale is set to 154 and the
     * tenths scale to 3.
     */
    private void switchViewWeight() {
        float weightValue = SPDao.getInstance().getPersonageWeight();
        if (weightMetric) {
            weightMetric = false;
            float weight = RemaxUtils.roundingToFloat(1, UnitUtils.kgToPoundFloat(weightValue));
            float intWeight = (int) weight;
            float decimal = RemaxUtils.roundingToFloat(1, weight - intWeight);
            mWeight = intWeight;
            mWeightDecimal = decimal;
            binding.scaleHorWeight.setCountScale((int) mWeight, MIN_WEIGHT_LBS, MAX_WEIGHT_LBS, 3);
            binding.scaleHorWeightDecimal.setCountScale((int) (mWeightDecimal * 10), 0, 9);
            // The unit labels show the current unit, while the switch buttons show the unit the
            // user would switch to.
            binding.tvWeightUnit.setText("lbs");
            binding.switchWeightUnit.setText("kg");
            binding.tvWeightUnitDecimal.setText("lbs");
            binding.switchWeightUnitDecimal.setText("kg");
        } else {
            weightMetric = true;
            // Switching back to metric needs no conversion, because the stored value is already in
            // kilograms.
            float weight = RemaxUtils.roundingToFloat(1, weightValue);
            float intWeight = (int) weight;
            float decimal = RemaxUtils.roundingToFloat(1, weight - intWeight);
            mWeight = intWeight;
            mWeightDecimal = decimal;
            binding.scaleHorWeight.setCountScale((int) mWeight, MIN_WEIGHT, MAX_WEIGHT, 2);
            binding.scaleHorWeightDecimal.setCountScale((int) (mWeightDecimal * 10), 0, 9);
            binding.tvWeightUnit.setText("kg");
            binding.switchWeightUnit.setText("lbs");
            binding.tvWeightUnitDecimal.setText("kg");
            binding.switchWeightUnitDecimal.setText("lbs");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (guideClickListener != null)
                guideClickListener.onBack();
        } else if (v.getId() == R.id.but_next) {
            if (guideClickListener != null)
                guideClickListener.onNext();
        } else if (v.getId() == R.id.switch_weight_unit || v.getId() == R.id.switch_weight_unit_decimal) {//体重公英制转换
            switchViewWeight();
        }
    }
}
