/*
 * Shows a single heart-rate value passed in the rate_value_key extra, along with a zone label and
 * colour based on the user's age. The zone bounds are fractions of a maximum rate, 220 minus the
 * stored age. updateUIRemax picks the first range that contains the value.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDetailsRateRangeBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.customview.RemaxSportsRingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxDetailRateRangeActivity extends RemaxBaseBindingActivity<ActivityDetailsRateRangeBinding> {

    private ImageView back;
    private Context mContext;
    /**
     * Replaced in init by the stored personal age.
     */
    private int age = 20;
    private TextView tv_rate_value;
    private TextView title_rate;
    private RemaxSportsRingView mSportsRingView;
    private TextView tv_current_rate;
    private Button rate_status;

    @Override
    public void onClick(View v) {

    }
    @Override
    public void init() {
        mContext = getApplicationContext();
        age = SPDao.getInstance().getPersonageAge();
        // The views are looked up before updateUIRemax runs because it writes to tv_rate_value and
        // rate_status; a missing rate_value_key extra arrives as 0.
        tv_rate_value = (TextView) findViewById(R.id.tv_rate_value);
        title_rate = (TextView) findViewById(R.id.title_rate);
        tv_current_rate = (TextView) findViewById(R.id.tv_current_rate);
        rate_status = (Button) findViewById(R.id.rate_status);
        mSportsRingView = (RemaxSportsRingView) findViewById(R.id.mSportsRingView);
        mSportsRingView.setRingWidth(10);
        //更新心率状态，UI
        updateUIRemax(getIntent().getIntExtra("rate_value_key", 0));
        back = (ImageView) findViewById(R.id.back);
        // Closes the screen without setting a result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });//点击事件
    }


    /**
     * Picks the label by half-open ranges: below 50 or below resting, then [resting, fat burning),
     * [fat burning, cardio), [cardio, anaerobic), [anaerobic, extreme), and at or above extreme.
     */
    private void updateUIRemax(int rate) {
        //处理心率数值
        if (rate == 0) {
            // A zero rate shows a placeholder and hides the status button, although the rate < 50
            // branch below still sets that button's text and colour.
            tv_rate_value.setText("" + RemaxStringUtil.getInstance().getStringResources(R.string.gang_gang));
            rate_status.setVisibility(View.GONE);
        } else {
            tv_rate_value.setText("" + rate);
            rate_status.setVisibility(View.VISIBLE);
        }

        //处理心率状态
        if (rate < 50) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_6));
            rate_status.setTextColor(getResources().getColor(R.color.rate_jingxi_text_color));
        } else if (rate < getRestingState() && rate >= 50) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_6));
            rate_status.setTextColor(getResources().getColor(R.color.rate_jingxi_text_color));
        } else if (rate >= getRestingState() && rate < getFatBurning()) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_5));
            rate_status.setTextColor(getResources().getColor(R.color.rate_jianya_text_color));
        } else if (rate >= getFatBurning() && rate < getCardio()) {
            // Example with age 30: maximum 190 gives bounds 95, 114, 133, 152 and 171, so a rate
            // of 120 falls in [114, 133) and gets heart_rate_status_4.
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_4));
            rate_status.setTextColor(getResources().getColor(R.color.rate_ranzhi_text_color));
        } else if (rate >= getCardio() && rate < getAnaerobicSpeed()) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_3));
            rate_status.setTextColor(getResources().getColor(R.color.rate_xinfei_text_color));
        } else if (rate >= getAnaerobicSpeed() && rate < getExtremeSport()) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_2));
            rate_status.setTextColor(getResources().getColor(R.color.rate_wuyang_text_color));
        } else if (rate >= getExtremeSport()) {
            rate_status.setText(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_status_1));
            rate_status.setTextColor(getResources().getColor(R.color.rate_jixian_text_color));
        }
    }

    /**
     * 获取最大心率，220 - 年龄
     */
    private int getHightRate() {
        // For example, age 30 gives 190; every zone bound below scales from this value.
        return 220 - age;
    }


    /**
     * 获取极限运动心率范围
     */
    private int getExtremeSport() {
        // The int cast truncates, so age 25 gives 195 * 0.9 = 175.5, which becomes 175.
        return (int) (getHightRate() * 0.9);
    }


    /**
     * 获取无氧速度范围
     */
    private int getAnaerobicSpeed() {
        return (int) (getHightRate() * 0.8);
    }


    /**
     * Cardio
     */
    private int getCardio() {
        return (int) (getHightRate() * 0.7);
    }


    /**
     * Fat Burning
     */
    private int getFatBurning() {
        return (int) (getHightRate() * 0.6);
    }


    /**
     * Stress Reliever
     */
    private int getStressReliever() {
        return (int) (getHightRate() * 0.5);
    }


    /**
     * Resting State
     */
    private int getRestingState() {
        // Uses the same 0.5 factor as getStressReliever, so the two return the same bound, for
        // example 95 at age 30.
        return (int) (getHightRate() * 0.5);
    }
}
