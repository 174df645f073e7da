/*
 * Derives heart-rate zone thresholds from a maximum of 220 minus the stored user age, inside a
 * lazily created singleton. Each zone is that maximum times a fraction, truncated to int; for age
 * 30 the maximum is 190, giving 171, 152, 133, 114 and 95. The last two methods return the same
 * value.
 */
package com.yc.gloryfitpro.utils.heartrate;

import com.yc.gloryfitpro.dao.SPDao;

public class RemaxRateRangeUtil {

    private static RemaxRateRangeUtil instance;

    public static RemaxRateRangeUtil getInstance() {
        if (instance == null)
            instance = new RemaxRateRangeUtil();
        return instance;
    }

    private RemaxRateRangeUtil() {
    }

    public int getHightRate() {
        return 220 - SPDao.getInstance().getPersonageAge();
    }

    public int getExtremeSport() {
        return (int) ((getHightRate() * 0.9));
    }

    public int getAnaerobicSpeed() {
        return (int) ((getHightRate() * 0.8));
    }


    public int getCardio() {
        return (int) ((getHightRate() * 0.7));
    }

    public int getFatBurning() {
        return (int) ((getHightRate() * 0.6));
    }

    public int getStressReliever() {
        return (int) (getHightRate() * 0.5);
    }

    public int getRestingState() {
        return (int) (getHightRate() * 0.5);
    }
}
