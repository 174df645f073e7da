/*
 * Reads the goal type from the intent once in init, which sets the title, the unit label and the
 * keyboard; save then parses the field, checks the range for that same type and writes exactly one
 * SPDao goal before posting the event and closing. targetType is the only state the two methods
 * share, so save relies on init having run first. Any type other than 0 or 1 is handled as
 * calories.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportTargetEditBinding;
import com.yc.gloryfitpro.entity.sport.TargetSet;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Enters a workout goal of one's own (extra key_sport_target_edit_type: 0 distance in km or
 * miles, 1 duration in minutes, 2 calories in kcal). Save stores it (distance always in km,
 * duration in seconds) and tells the goal screen with a TargetSet event; a value that is no
 * positive number or is out of range is refused with a hint.
 */
public class RemaxSportTargetEditActivity extends RemaxBaseBindingActivity<ActivitySportTargetEditBinding> {

    private static final String TAG = "SportTargetEditActivity--";
    /** Upper limits: 500 km (or miles), 24 h, 20000 kcal. */
    private static final float MAX_DISTANCE = 500f;
    /**
     * 1440 minutes; save compares the truncated whole minutes with it, so 1440 passes and 1441 is
     * refused.
     */
    private static final int MAX_MINUTES = 24 * 60;
    private static final int MAX_KCAL = 20000;

    /**
     * Falls back to 0 (distance) when the extra is missing, so a bare intent opens the distance
     * editor.
     */
    private int targetType;

    @Override
    public void init() {
        addClickListener(R.id.txtSave);
        binding.toolbar.setOnLeftIconClickEvent(v -> finish());
        targetType = getIntent().getIntExtra("key_sport_target_edit_type", 0);
        SPDao sp = SPDao.getInstance();
        if (targetType == 0) {
            binding.toolbar.setTitle(getString(R.string.txt_distance));
            // The km/mile setting is read here for the label and again in save, so the typed
            // number is taken in the unit shown as long as the setting does not change in between.
            binding.txtUnit.setText(getString(sp.isKmType() ? R.string.length_unit_kilometer : R.string.length_unit_mile));
            // Only distance accepts a decimal point; duration and calories get a whole-number
            // keyboard.
            binding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (targetType == 1) {
            binding.toolbar.setTitle(getString(R.string.map_duration));
            binding.txtUnit.setText(getString(R.string.time_unit_minute_f));
            binding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.toolbar.setTitle(getString(R.string.home_Heat));
            binding.txtUnit.setText(getString(R.string.length_unit_kcal));
            binding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtSave) {
            save();
        }
    }

    private void save() {
        String text = binding.etValue.getText().toString().trim();
        float value;
        try {
            // Empty or unparsable text becomes 0, which each branch refuses because each requires
            // a value above zero.
            value = TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            value = 0;
        }
        SPDao sp = SPDao.getInstance();
        if (targetType == 0) {
            // The limit applies to the number as typed, before any mile conversion: 12.5 passes, 0
            // and 500.1 are refused.
            if (value <= 0 || value > MAX_DISTANCE) {
                refuse();
                return;
            }
            // kept in km: miles are turned back
            float km = sp.isKmType() ? value : UnitUtils.mileToKm(value);
            // Rounding is applied to the km figure after the conversion, not to the typed number.
            sp.setDistanceTarget(RemaxUtils.roundingToFloat(2, km));
        } else if (targetType == 1) {
            // The cast truncates: 0.9 becomes 0 and is refused, and 90.7 is kept as 90 minutes.
            int minutes = (int) value;
            if (minutes <= 0 || minutes > MAX_MINUTES) {
                refuse();
                return;
            }
            // Stored in seconds: 45 minutes is saved as 2700, and the maximum 1440 gives 86400.
            sp.setDurationTarget(minutes * 60);
        } else {
            // Truncated like the minutes, so 250.8 is stored as 250 kcal.
            int kcal = (int) value;
            if (kcal <= 0 || kcal > MAX_KCAL) {
                refuse();
                return;
            }
            sp.setCaloriesTarget(kcal);
        }
        // Logs the parsed number, not the converted or truncated value that was stored.
        UteLog.i(TAG, "goal " + targetType + " = " + value);
        // The event carries only the type, so listeners read the new value from SPDao; it is
        // posted after the write so they see it.
        EventBus.getDefault().post(new TargetSet(targetType));
        finish();
    }

    /**
     * The screen stays open after the hint so the value can be corrected.
     */
    private void refuse() {
        RemaxToastUtils.show(mContext, R.string.sport_target_edit_invalid, Toast.LENGTH_SHORT);
    }
}
