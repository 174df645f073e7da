package com.yc.gloryfitpro.utils.sport;

import com.yc.gloryfitpro.utils.RemaxUtils;

/**
 * Distance texts for the screens. The value is shown in the unit the caller has already chosen
 * (km, or miles after UnitUtils.kmToMale); nothing is converted here.
 */
public class RemaxDistanceUtils {
    private static RemaxDistanceUtils instance;

    private RemaxDistanceUtils() {
    }

    public static synchronized RemaxDistanceUtils getInstance() {
        if (instance == null) {
            instance = new RemaxDistanceUtils();
        }
        return instance;
    }

    /**
     * The distance rounded half up to two decimals, with a point, e.g. 3.456f gives "3.46" and 5f
     * gives "5.00".
     */
    public String distanceToDisplay(float distance) {
        return RemaxUtils.formatSimpleData(RemaxUtils.roundingToFloat(2, distance));
    }
}
