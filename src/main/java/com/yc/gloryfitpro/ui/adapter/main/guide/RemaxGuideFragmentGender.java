/*
 * Gender guide step, kept as a boolean where true means male. The stored value is read once in
 * init and drawn by setGenderView; each tap on the male or female button updates the field,
 * redraws both buttons and writes the choice to SPDao at once, so nothing extra is saved on next.
 * Back and next reach the host activity only when it implements RemaxGuideClickListener.
 */
package com.yc.gloryfitpro.ui.adapter.main.guide;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentGuide0Binding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideClickListener;

/**
 * 性别
 */
public class RemaxGuideFragmentGender extends RemaxBaseBindingFragment<FragmentGuide0Binding> {
    private RemaxGuideClickListener guideClickListener;
    /**
     * Overwritten from SPDao in init, so this default matters only before init runs.
     */
    private boolean currentGender = true;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.but_next, R.id.guide_male, R.id.guide_female});
        FragmentActivity activity = getActivity();
        if (activity instanceof RemaxGuideClickListener) {
            guideClickListener = (RemaxGuideClickListener) activity;
        }
        currentGender = SPDao.getInstance().getPersonageGender();
        setGenderView();
    }

    /**
     * Each branch sets both buttons, the pressed background and highlight colour on the chosen one
     * and the plain background with color_b1 on the other, so switching needs no reset of the
     * previous state.
     */
    private void setGenderView() {
        if (currentGender) {
            //男
            binding.guideMale.setBackgroundResource(R.drawable.guide_male_press);
            binding.guideFemale.setBackgroundResource(R.drawable.guide_female);
            binding.tvGuideMale.setTextColor(ContextCompat.getColor(mContext, R.color.color_8bd3));
            binding.tvGuideFemale.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        } else {
            //女
            binding.guideMale.setBackgroundResource(R.drawable.guide_male);
            binding.guideFemale.setBackgroundResource(R.drawable.guide_female_press);
            binding.tvGuideFemale.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa9));
            binding.tvGuideMale.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (null != guideClickListener) {
                guideClickListener.onBack();
            }
        } else if (v.getId() == R.id.but_next) {
            if (null != guideClickListener) {
                guideClickListener.onNext();
            }

        } else if (v.getId() == R.id.guide_male) {
            currentGender = true;
            setGenderView();
            SPDao.getInstance().setPersonageGender(currentGender);

        } else if (v.getId() == R.id.guide_female) {
            currentGender = false;
            setGenderView();
            SPDao.getInstance().setPersonageGender(currentGender);

        }
    }
}
