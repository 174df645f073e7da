/*
 * Shows a list of feedback topics and returns the chosen one to the calling screen. Each tap sends
 * back two numeric codes as strings, a group f and an item c, and the tapped item's label. Group 1
 * covers step, sleep, heart rate and oxygen items, group 2 covers device items, and group 9 covers
 * bluetooth, push, suggestion and other. In each group c is 9 for its "other" item. Back closes
 * the screen with no result.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFeedbackTypeBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

public class RemaxFeedbackTypeActivity extends RemaxBaseBindingActivity<ActivityFeedbackTypeBinding>{

    /**
     * Extra keys for the label (FEEDBACK_TYPE), the item code (_c) and the group code (_f).
     */
    public static String FEEDBACK_TYPE = "Feedback_Type";
    public static String FEEDBACK_TYPE_C = "Feedback_Type_c";
    public static String FEEDBACK_TYPE_F = "Feedback_Type_f";
    /**
     * 0x65 is 101 and 0x66 is 102; setResultTypeRemax returns RESULT as its result code.
     */
    public static int REQUEST = 0x65;
    public static int RESULT = 0x66;


    @Override
    public void init() {
        // Only the ids listed here reach onClick; a new topic view must be added here as well as
        // to the switch.
        addClickListener(new int[]{
                R.id.back, R.id.tv_step, R.id.tv_sleep, R.id.tv_rate, R.id.tv_oxy, R.id.tv_sport_other_q, R.id.tv_notification, R.id.tv_no_data,
                R.id.tv_update, R.id.tv_weather, R.id.tv_charging, R.id.tv_dial, R.id.tv_device_other_q, R.id.tv_bluetooth, R.id.tv_push, R.id.tv_suggestion,
                R.id.tv_other_q});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bluetooth:
                // For example, bluetooth sends f = "9" and c = "1".
                setResultTypeRemax(v, 9, 1);
                break;
            case R.id.tv_charging:
                setResultTypeRemax(v, 2, 5);
                break;
            case R.id.tv_device_other_q:
                setResultTypeRemax(v, 2, 9);
                break;
            case R.id.tv_dial:
                setResultTypeRemax(v, 2, 6);
                break;
            case R.id.tv_no_data:
                setResultTypeRemax(v, 2, 2);
                break;
            case R.id.tv_notification:
                setResultTypeRemax(v, 2, 1);
                break;
            case R.id.tv_other_q:
                setResultTypeRemax(v, 9, 9);
                break;
            case R.id.tv_oxy:
                setResultTypeRemax(v, 1, 4);
                break;
            case R.id.tv_push:
                setResultTypeRemax(v, 9, 2);
                break;
            case R.id.tv_rate:
                setResultTypeRemax(v, 1, 3);
                break;
            case R.id.tv_sleep:
                setResultTypeRemax(v, 1, 2);
                break;
            case R.id.tv_sport_other_q:
                setResultTypeRemax(v, 1, 9);
                break;
            case R.id.tv_step:
                setResultTypeRemax(v, 1, 1);
                break;
            case R.id.tv_suggestion:
                setResultTypeRemax(v, 9, 3);
                break;
            case R.id.tv_update:
                setResultTypeRemax(v, 2, 3);
                break;
            case R.id.tv_weather:
                setResultTypeRemax(v, 2, 4);
                break;
        }
    }

    private void setResultTypeRemax(View v, int f, int c) {
        // The intent only carries extras back to the caller through setResult; no screen is
        // started from it.
        Intent intent = new Intent(this, RemaxFeedbackTypeActivity.class);
        intent.putExtra(FEEDBACK_TYPE_F, String.valueOf(f));
        intent.putExtra(FEEDBACK_TYPE_C, String.valueOf(c));
        // The label is added only when the tapped view is a TextView; otherwise the result has
        // just the two codes.
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            intent.putExtra(FEEDBACK_TYPE,"" + s);
        }
        // The result code is RESULT (0x66) rather than RESULT_OK, so the caller must check for
        // this value to read the extras.
        setResult(RESULT, intent);
        finish();
    }

}
