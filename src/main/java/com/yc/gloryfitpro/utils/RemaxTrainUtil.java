package com.yc.gloryfitpro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for the training plan and the body data sent to the watch: step lengths from height,
 * and the plan's weekday mask.
 */
public class RemaxTrainUtil {

    /**
     * Step length in whole cm from height: walking 41.5 % of the height for men, 41.3 % for women;
     * running 1.3 times the walking step. E.g. 175 cm male: walk 73, run 94.
     */
    public static int getStepLength(int heightCm, boolean male, boolean run) {
        float walk = heightCm * (male ? 0.415f : 0.413f);
        return RemaxUtils.roundingToInt(run ? walk * 1.3f : walk);
    }

    /**
     * The weekday mask as seven flags, index 0 Sunday to 6 Saturday. The mask comes as
     * Integer.toBinaryString (no leading zeros); bit i (counted from the right) is day i, so "101"
     * (5) gives Sunday and Tuesday. Characters beyond the seventh bit are ignored, missing ones are 0.
     */
    public static byte[] byte2String(String binary) {
        byte[] days = new byte[7];
        if (binary == null) {
            return days;
        }
        int n = binary.length();
        for (int i = 0; i < 7 && i < n; i++) {
            days[i] = (byte) (binary.charAt(n - 1 - i) == '1' ? 1 : 0);
        }
        return days;
    }

    /**
     * Number of plan days (days whose flag in cycle is 1) from start to now, both included; both
     * are yyyyMMdd. 0 when now is before start.
     *
     * @throws ParseException when a date cannot be read
     */
    public static int cycleDaysCount(String start, String now, byte[] cycle) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf.setLenient(false);
        Calendar day = Calendar.getInstance();
        day.setTime(sdf.parse(start));
        Calendar end = Calendar.getInstance();
        end.setTime(sdf.parse(now));
        int count = 0;
        while (!day.after(end)) {
            int index = day.get(Calendar.DAY_OF_WEEK) - 1;
            if (cycle != null && index < cycle.length && cycle[index] == 1) {
                count++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count;
    }
}
