package com.yc.gloryfitpro.utils.sport;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the bound watch records in a workout, from the workout abilities stored in the settings
 * (a JSON object of flag groups, e.g. {"function_1":4}). With nothing stored every answer is no.
 */
public class RemaxWorkoutAbilityUtil {

    /** Group 1: 4 altitude (highest altitude, total rise and descent, floors). */
    public static boolean isSupFunction_1(int flag) {
        return (getGroup("function_1") & flag) != 0;
    }

    private static int getGroup(String name) {
        String json = SPDao.getInstance().getWorkoutAbility();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        try {
            return new JSONObject(json).optInt(name, 0);
        } catch (JSONException e) {
            return 0;
        }
    }
}
