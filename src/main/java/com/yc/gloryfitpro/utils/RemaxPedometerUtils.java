package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

/**
 * Calories of a phone workout from the distance covered and the user's weight, for workouts
 * whose watch does not report them.
 */
public class RemaxPedometerUtils {

    /*
     * kcal per kg of body weight and km: running and trail running about 1.036, walking and
     * hiking about 0.8, cycling about 0.28 (flat, moderate pace).
     */
    private static final float FACTOR_RUN = 1.036f;
    private static final float FACTOR_WALK = 0.8f;
    private static final float FACTOR_RIDE = 0.28f;

    private static RemaxPedometerUtils instance;

    private RemaxPedometerUtils() {
    }

    public static synchronized RemaxPedometerUtils getInstance() {
        if (instance == null) {
            instance = new RemaxPedometerUtils();
        }
        return instance;
    }

    /**
     * kcal burnt over distance metres of the given sport, e.g. 5000 m running at 60 kg gives
     * 60 x 5 x 1.036 = 310.8.
     */
    public float calculateCaloriesForMapDistance(int distance, int sportType) {
        if (distance <= 0) {
            return 0f;
        }
        float weight = SPDao.getInstance().getPersonageWeight();
        float factor;
        if (RemaxSportUtil.isRidingSport(sportType)) {
            factor = FACTOR_RIDE;
        } else if (sportType == RemaxSportUtil.SPORT_OUTDOOR_WALK || sportType == RemaxSportUtil.SPORT_HIKING
                || sportType == RemaxSportUtil.SPORT_INDOOR_WALK || sportType == RemaxSportUtil.SPORT_FITNESS_WALK
                || sportType == RemaxSportUtil.SPORT_MOUNTAINEERING) {
            factor = FACTOR_WALK;
        } else {
            factor = FACTOR_RUN;
        }
        return weight * (distance / 1000f) * factor;
    }
}
