/*
 * Height guide step, storing the height in SPDao always in centimetres. A centimetre ruler (91 to
 * 241) and a feet-and-inches ruler share the screen with only one visible; the unit button swaps
 * them and re-reads the stored height to place the ruler being shown. The feet ruler works in its
 * own scale numbers, which numToFt and ftToNum convert to and from text such as 5'7", and its
 * listener turns that text back into centimetres through UnitUtils before saving.
 */
package com.yc.gloryfitpro.ui.adapter.main.guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentGuide1Binding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingFragment;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideClickListener;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewVertical;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewVerticalFt;
import com.yc.gloryfitpro.utils.UnitUtils;

/**
 * 身高
 */
public class RemaxGuideFragmentHeight extends RemaxBaseBindingFragment<FragmentGuide1Binding> {
    private RemaxGuideClickListener guideClickListener;
    private final int MAX_HEIGHT = 241, MIN_HEIGHT = 91;
    /**
     * Starts true, so the centimetre ruler is shown first; switchViewHeight flips it on each tap.
     */
    private boolean heightMetric = true;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.but_next, R.id.switch_height_unit});
        FragmentActivity activity = getActivity();
        if (activity instanceof RemaxGuideClickListener) {
            guideClickListener = (RemaxGuideClickListener) activity;
        }
        int height = SPDao.getInstance().getPersonageHeight();
        binding.scaleVer.setCountScale(height, 91, 241);
        binding.scaleVer.setOnScrollListener_Ver(new RemaxScaleViewVertical.OnScrollListener_Ver() {
            @Override
            public void onScaleScroll(int num) {
                binding.tvHeight.setText(num + "");
                SPDao.getInstance().setPersonageHeight(num);
            }
        });

        binding.scaleVerFt.setOnScrollListener_VerFt(new RemaxScaleViewVerticalFt.OnScrollListener_VerFt() {
            @Override
            public void onScaleScroll(int num) {
                String numStr = numToFt(num);
                binding.tvHeight.setText(numStr);

                // Splits the text produced by numToFt at the ' and " marks, so 5'7" gives feet "5"
                // and inches "7".
                String feet = numStr.substring(0, numStr.indexOf("'"));
                String inch = numStr.substring(numStr.indexOf("'") + 1, numStr.indexOf("\""));

                int cm = UnitUtils.footToCm(feet, inch);
                SPDao.getInstance().setPersonageHeight(cm);
            }
        });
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

        } else if (v.getId() == R.id.switch_height_unit) {
            switchViewHeight();

        }
    }

    private void switchViewHeight() {
        // Read from SPDao rather than from the hidden ruler, so the value last saved by whichever
        // ruler was scrolled carries over to the other unit.
        int height_int = SPDao.getInstance().getPersonageHeight();
        if (heightMetric) {
            heightMetric = false;
            binding.scaleVer.setVisibility(View.GONE);
            binding.scaleVerFt.setVisibility(View.VISIBLE);
            binding.switchHeightUnit.setText("cm");
            binding.tvHeightUnit.setText("ft");

            String ftStr = UnitUtils.cmToFoot(height_int);
            int num = ftToNum(ftStr);

            // Scale numbers 32 to 91 map through numToFt to 3'0" up to 7'11".
            binding.scaleVerFt.setCountScale(num, 32, 91);

        } else {
            heightMetric = true;
            binding.scaleVer.setVisibility(View.VISIBLE);
            binding.scaleVerFt.setVisibility(View.GONE);
            binding.switchHeightUnit.setText("ft");
            binding.tvHeightUnit.setText("cm");

            binding.scaleVer.setCountScale(height_int, 91, 241);
        }
    }

    // 刻度值转换为英尺英寸文本，如 5'7"
    private String numToFt(int num) {
        // Scale numbers count inches from 20, which stands for 2'0": num 63 gives sub 43, rem 7
        // and per 3 + 2 = 5, so 5'7".
        int sub = num - 20;

        int rem = sub % 12;
        int per = sub / 12;
        per += 2;
        String res = per + "'" + rem + "\"";
        return res;

    }

    /**
     * Inverse of numToFt for text in the same feet'inches" form: 5'7" gives (5 - 2) * 12 + 7 + 20
     * = 63. The input must contain both marks, or substring throws.
     */
    private int ftToNum(String ftStr) {
        String feet = ftStr.substring(0, ftStr.indexOf("'"));
        String inch = ftStr.substring(ftStr.indexOf("'") + 1, ftStr.indexOf("\""));

        return (Integer.valueOf(feet) - 2) * 12 + Integer.valueOf(inch) + 20;
    }
}
