package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the sport, health and account screens: rounding, unit conversion
 * (metric to imperial), duration texts and input checks.
 */
public class RemaxUtils {
    private static final float KM_PER_MILE = 1.609344f;
    private static final float FEET_PER_METRE = 3.2808399f;
    private static final float METRE_PER_YARD = 0.9144f;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RemaxUtils() {
    }

    public static void showToast(Context context, String text) {
        RemaxToastUtils.showShort(context, text);
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /** Whether s is a whole number written with digits only. */
    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && s.matches("\\d+");
    }

    /**
     * Where the update prompt sends the user: the store page of this app's package, opened in
     * the browser or store app.
     */
    public static String appVersionJumpUrl(GetAppVersionResult result) {
        return "https://play.google.com/store/apps/details?id=" + MyApplication.getContext().getPackageName();
    }

    /** Minutes to seconds, e.g. 1 gives 60. */
    public static int getSeconds(int minutes) {
        return minutes * 60;
    }

    // ---------------------------------------------------------------- rounding and texts

    /** value rounded half up to scale decimals, e.g. (2, 1.005f) gives 1.01. */
    public static float roundingToFloat(int scale, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0f;
        // Through the float's shortest text, so 0.35f rounds as 0.35 and not as 0.3499999.
        return new BigDecimal(String.valueOf((float) value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** value rounded half up to a whole number. */
    public static int roundingToInt(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0;
        return new BigDecimal(String.valueOf((float) value)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** value with exactly two decimals and a point, e.g. 5.5f gives "5.50". */
    public static String formatSimpleData(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A number given as text padded to two digits, e.g. "5" gives "05". */
    public static String formatData(String value) {
        if (value == null) return "00";
        return value.length() < 2 ? "0" + value : value;
    }

    /** Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05"; hours go past 99 when needed. */
    public static String secToDetailHMS(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * Whole-number percentages (decimals = 0) or percentages with decimals, one per count, that
     * add up to exactly 100 (largest remainder method). All-zero counts give all zeros; a null
     * or empty list gives an empty list.
     */
    public static List<Double> getPercentList(List<Integer> counts, int decimals) {
        List<Double> result = new ArrayList<>();
        if (counts == null || counts.isEmpty()) return result;
        long total = 0;
        for (Integer count : counts) {
            total += count == null ? 0 : Math.max(count, 0);
        }
        if (total == 0) {
            for (int i = 0; i < counts.size(); i++) result.add(0d);
            return result;
        }
        // Work in units of 10^-decimals percent.
        long unitsTotal = 100L * (long) Math.pow(10, decimals);
        long[] units = new long[counts.size()];
        double[] remainders = new double[counts.size()];
        long assigned = 0;
        for (int i = 0; i < counts.size(); i++) {
            long count = counts.get(i) == null ? 0 : Math.max(counts.get(i), 0);
            double exact = (double) count * unitsTotal / total;
            units[i] = (long) Math.floor(exact);
            remainders[i] = exact - units[i];
            assigned += units[i];
        }
        // Hand out the units still missing to the largest remainders, earlier entries first on ties.
        for (long left = unitsTotal - assigned; left > 0; left--) {
            int best = 0;
            for (int i = 1; i < remainders.length; i++) {
                if (remainders[i] > remainders[best]) best = i;
            }
            units[best]++;
            remainders[best] = -1;
        }
        double divisor = Math.pow(10, decimals);
        for (long unit : units) {
            result.add(unit / divisor);
        }
        return result;
    }

    // ---------------------------------------------------------------- metric to imperial

    /** Kilometres to miles. */
    public static float km2yl(float km) {
        return km / KM_PER_MILE;
    }

    /** Pace in seconds per km to seconds per mile. */
    public static float kmPace2ylPace(float secondsPerKm) {
        return secondsPerKm * KM_PER_MILE;
    }

    /** Speed in km/h to mph. */
    public static float kmSpeed2ylSpeed(float kmPerHour) {
        return kmPerHour / KM_PER_MILE;
    }

    /** Metres to feet. */
    public static float meter2Feet(float metres) {
        return metres * FEET_PER_METRE;
    }

    /** Swim pace per 100 m to per 100 yd (a yard is shorter, so the time is less). */
    public static float paceMeter2Yard(float pacePer100m) {
        return pacePer100m * METRE_PER_YARD;
    }

    /*
     * Workout data fields, in the order of R.array.showItems (the stored main/first..fourth item
     * of a sport is an index into that array).
     */
    public static final int ITEM_DISTANCE = 0;
    public static final int ITEM_DURATION = 1;
    public static final int ITEM_PACE = 2;
    public static final int ITEM_CALORIES = 3;
    public static final int ITEM_HEART_RATE = 4;
    public static final int ITEM_SPEED = 5;
    public static final int ITEM_STEPS = 6;
    public static final int ITEM_CADENCE = 7;

    // ---------------------------------------------------------------- live workout fields

    /**
     * Text of one workout data field (index into R.array.showItems) for the live sport screens,
     * in the user's distance unit: distance km/miles with 2 decimals, duration HH:mm:ss, pace
     * m'ss" per km/mile, calories with 1 decimal, heart rate, speed km/h or mph with 2
     * decimals (the workout keeps it in tenths of m/s), steps, cadence.
     */
    public static String getItemValue(SportDataDao data, int item) {
        if (data == null) return "";
        boolean isKm = SPDao.getInstance().isKmType();
        switch (item) {
            case ITEM_DISTANCE: {
                float km = data.getDistance() / 1000f;
                return formatSimpleData(roundingToFloat(2, isKm ? km : km2yl(km)));
            }
            case ITEM_DURATION:
                return secToDetailHMS(data.getDuration());
            case ITEM_PACE: {
                float pace = data.getPace();
                return RemaxSportUtil.getMinutePace((int) (isKm ? pace : kmPace2ylPace(pace)));
            }
            case ITEM_CALORIES:
                return String.valueOf(roundingToFloat(1, data.getCalories()));
            case ITEM_HEART_RATE:
                return String.valueOf(data.getHeart());
            case ITEM_SPEED: {
                float speed = RemaxSportUtil.getKmSpeed(data.getVerSpeed());
                return formatSimpleData(roundingToFloat(2, isKm ? speed : kmSpeed2ylSpeed(speed)));
            }
            case ITEM_STEPS:
                return String.valueOf(data.getStep());
            case ITEM_CADENCE:
                return String.valueOf(data.getFrequency());
            default:
                return "";
        }
    }
}
