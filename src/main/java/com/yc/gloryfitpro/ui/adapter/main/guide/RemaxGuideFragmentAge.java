/*
 * Age guide step: a horizontal ruler of birth years and a second ruler of months, both written to
 * SPDao as they scroll. The year ruler starts on the stored age turned into a year, and each
 * scrolled year is clamped to the years for ages 3 to 100 before it is shown and stored back as an
 * age. Back and next are forwarded to the host activity when it implements
 * RemaxGuideClickListener.
 */
package com.yc.gloryfitpro.ui.adapter.main.guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentGuide3Binding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideClickListener;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontal;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontalDecimal;

import java.util.Calendar;

/**
 * 年龄
 */
public class RemaxGuideFragmentAge extends RemaxBaseBindingFragment<FragmentGuide3Binding> {
    private RemaxGuideClickListener guideClickListener;

    private final int MAX_AGE = 100, MIN_AGE = 3;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.but_next});
        FragmentActivity activity = getActivity();
        // Left null when the host activity does not implement the interface, so back and next then
        // do nothing.
        if (activity instanceof RemaxGuideClickListener) {
            guideClickListener = (RemaxGuideClickListener) activity;
        }

        // The ruler's lower end is the year of age 100 rounded down to a multiple of ten; when the
        // current year ends in 4, cha is 4 and minScale is the current year minus 104.
        int cha = getCurrentYear() % 10;
        int minScale = getCurrentYear() - 100 - cha;

        int chaMax = (getCurrentYear() - 3) % 10;
        // The upper end is the year of age 3 rounded up to a multiple of ten; if that year ends in
        // 1, chaMax is 1 and 9 is added, while a year already ending in 0 is kept as is.
        int max3 = chaMax == 0 ? getCurrentYear() - 3 : (10 - chaMax) + (getCurrentYear() - 3);

        // 启动时计算当前的年龄放到刻度尺的中间
        binding.scaleHorAge.setCountScale(ageToYear(), minScale, max3, 1);
        binding.scaleHorAge.setOnScrollListener(new RemaxScaleViewHorizontal.OnScrollListener() {
            @Override
            public void onScaleScroll(int num) {
                // Because the ruler ends are rounded outward past the allowed years, values beyond
                // age 100 or below age 3 are clamped here before display and storage.
                if (num < getCurrentYear() - 100) {
                    num = getCurrentYear() - 100;
                }
                if (num > getCurrentYear() - 3) {
                    num = getCurrentYear() - 3;
                }
                binding.tvAge.setText(String.valueOf(num));
                SPDao.getInstance().setPersonageAge(yearToAge(num));
            }
        });

        int currentMonth = SPDao.getInstance().getPersonageAgeMonth();
        binding.scaleHorAgeMonth.setHasDecimal(false);
        binding.scaleHorAgeMonth.setCountScale(currentMonth, 1, 12);
        binding.scaleHorAgeMonth.setOnScrollListener(new RemaxScaleViewHorizontalDecimal.OnScrollListener() {
            @Override
            public void onScaleScroll(int month) {
                if (month < 1) {
                    month = 1;
                } else if (month > 12) {
                    month = 12;
                }
                binding.tvAgeMonth.setText(String.valueOf(month));
                SPDao.getInstance().setPersonageAgeMonth(month);
            }
        });
    }


    /**
     * 把年龄转换成对应的年份
     */
    private int ageToYear() {
        // The stored age is clamped to MIN_AGE..MAX_AGE so the starting year lies inside the
        // ruler.
        int personageAge = SPDao.getInstance().getPersonageAge();
        if (personageAge > MAX_AGE) {
            personageAge = MAX_AGE;
        }
        if (personageAge < MIN_AGE) {
            personageAge = MIN_AGE;
        }
        return getCurrentYear() - personageAge;
    }

    /**
     * 把年份转换成对应的年龄
     */
    private int yearToAge(int year) {
        // Inverse of ageToYear; both read the current year on each call.
        return getCurrentYear() - year;
    }

    private int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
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

        }
    }
}
