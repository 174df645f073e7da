package com.yc.gloryfitpro.config;

import com.yc.utesdk.utils.open.SPUtil;

/**
 * What the connected (last connected) watch supports, from the function flags it reported when it
 * connected: through the ute SDK on the RK kinds, through the nadal SDK on the JX kinds. Both
 * SDKs keep the flags by group (1..8); a feature is one bit of one group. Groups 2 and 7 are the
 * ones listed here (the other groups are read with DeviceMode where the code needs them).
 * Without a watch (or before the first connection) nothing is supported.
 */
public class RkSupportUtils {

    /** Group 2: health measurements and data. */
    public static final int GROUP_HEALTH = 2;
    public static final int HEALTH_STEP = 0x1;
    public static final int HEALTH_HEART_RATE = 0x2;
    public static final int HEALTH_SLEEP = 0x4;
    public static final int HEALTH_BLOOD_PRESSURE = 0x8;
    public static final int HEALTH_OXYGEN = 0x10;
    public static final int HEALTH_ECG = 0x20;
    public static final int HEALTH_TEMPERATURE = 0x40;
    public static final int HEALTH_PRESSURE = 0x80;
    public static final int HEALTH_FATIGUE = 0x100;
    public static final int HEALTH_MOOD = 0x200;
    /** Mood, pressure and fatigue measured together (the RK combined test and data). */
    public static final int HEALTH_MOOD_PRESSURE = 0x400;
    public static final int HEALTH_PHYSIOLOGICAL = 0x800;
    public static final int HEALTH_REST_HEART_RATE = 0x1000;
    /** Sleep worked out by the Cywee algorithm (sleep sections instead of states). */
    public static final int HEALTH_CYWEE_SLEEP = 0x2000;
    /** Cuffless blood pressure. */
    public static final int HEALTH_CS_BP = 0x4000;
    /** Blood pressure from the EL (PPG) algorithm. */
    public static final int HEALTH_EL_BP = 0x8000;
    /** Blood pressure on a JX watch. */
    public static final int HEALTH_JX_BP = 0x10000;
    /** Steps counted per minute during a workout. */
    public static final int HEALTH_STEP_COUNT = 0x20000;

    /** Group 7: watch settings and apps. */
    public static final int GROUP_SETTINGS = 7;
    public static final int SETTINGS_ALARM_CLOCK = 0x1;
    public static final int SETTINGS_WORLD_CLOCK = 0x2;
    public static final int SETTINGS_CONTACTS = 0x4;
    public static final int SETTINGS_SMS_REPLY = 0x8;
    public static final int SETTINGS_SOS = 0x10;
    public static final int SETTINGS_BT_CALL = 0x20;
    public static final int SETTINGS_NOT_DISTURB = 0x40;
    /** Raise-to-wake switch. */
    public static final int SETTINGS_BRIGHT_SCREEN = 0x80;
    public static final int SETTINGS_SCREEN_TIME = 0x100;
    /** Automatic SpO2 measurement (switch and interval). */
    public static final int SETTINGS_OXYGEN = 0x200;
    /** Automatic pressure measurement (switch and interval). */
    public static final int SETTINGS_PRESSURE = 0x400;
    /** Sit reminder: no reminder over the lunch break. */
    public static final int SETTINGS_SIT_LUNCH_NOT_DISTURB = 0x800;
    /** Sit reminder: the lunch break's times can be set. */
    public static final int SETTINGS_SIT_LUNCH_NOT_DISTURB_TIME = 0x1000;
    /** Calorie and distance goals on an RK watch. */
    public static final int SETTINGS_RK_GOAL = 0x2000;
    public static final int SETTINGS_CHAT_GPT = 0x4000;
    /** Motion-sensing games (JX). */
    public static final int SETTINGS_JX_SM_GAME = 0x8000;
    /** AI watch faces (JX). */
    public static final int SETTINGS_JX_AI_WATCH = 0x10000;
    /** Offline voice (JX). */
    public static final int SETTINGS_JX_OFFLINE_VOICE = 0x20000;

    private RkSupportUtils() {
    }

    /** The flags of one group as the SDK of the current platform keeps them. */
    private static int functions(int group) {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return SPUtil.getInstance().getFunction(group);
        }
        int[] list = com.yc.nadalsdk.utils.open.SPUtil.getInstance().getFunctionList();
        return group < list.length ? list[group] : 0;
    }

    private static boolean health(int flag) {
        return (functions(GROUP_HEALTH) & flag) != 0;
    }

    private static boolean settings(int flag) {
        return (functions(GROUP_SETTINGS) & flag) != 0;
    }

    /** Step data (the steps tile of the home page). */
    public static boolean isSupBodyFatFun() {
        return health(HEALTH_STEP);
    }

    public static boolean isSupHeartRateFun() {
        return health(HEALTH_HEART_RATE);
    }

    public static boolean isSupRestHeartRate() {
        return health(HEALTH_REST_HEART_RATE);
    }

    public static boolean isSupSleepFun() {
        return health(HEALTH_SLEEP);
    }

    public static boolean isSupCywee() {
        return health(HEALTH_CYWEE_SLEEP);
    }

    public static boolean isSupBpFun() {
        return health(HEALTH_BLOOD_PRESSURE);
    }

    public static boolean isSupCsBp() {
        return health(HEALTH_CS_BP);
    }

    public static boolean isSupElBp() {
        return health(HEALTH_EL_BP);
    }

    /** Blood pressure, on the JX kinds only. */
    public static boolean isSupJxBp() {
        return DevicePlatform.getInstance().isJXPlatform() && health(HEALTH_JX_BP);
    }

    public static boolean isSupOxygenFun() {
        return health(HEALTH_OXYGEN);
    }

    public static boolean isSupEcgFun() {
        return health(HEALTH_ECG);
    }

    public static boolean isSupTemperatureFun() {
        return health(HEALTH_TEMPERATURE);
    }

    public static boolean isSupPressureFun() {
        return health(HEALTH_PRESSURE);
    }

    public static boolean isSupFatigueFun() {
        return health(HEALTH_FATIGUE);
    }

    public static boolean isSupMoodFun() {
        return health(HEALTH_MOOD);
    }

    public static boolean isSupMoodPressureFun() {
        return health(HEALTH_MOOD_PRESSURE);
    }

    /** Menstrual cycle. */
    public static boolean isSupPhysiologicalFun() {
        return health(HEALTH_PHYSIOLOGICAL);
    }

    public static boolean isSupStepCount() {
        return health(HEALTH_STEP_COUNT);
    }

    public static boolean isSupAlarmClock() {
        return settings(SETTINGS_ALARM_CLOCK);
    }

    public static boolean isSupWorldClock() {
        return settings(SETTINGS_WORLD_CLOCK);
    }

    public static boolean isSupContacts() {
        return settings(SETTINGS_CONTACTS);
    }

    public static boolean isSupSmSReply() {
        return settings(SETTINGS_SMS_REPLY);
    }

    public static boolean isSupSos() {
        return settings(SETTINGS_SOS);
    }

    public static boolean isSupBtCall() {
        return settings(SETTINGS_BT_CALL);
    }

    public static boolean isSupNotDisturb() {
        return settings(SETTINGS_NOT_DISTURB);
    }

    public static boolean isSupBrightScreenSetting() {
        return settings(SETTINGS_BRIGHT_SCREEN);
    }

    public static boolean isSupScreenTimeSetting() {
        return settings(SETTINGS_SCREEN_TIME);
    }

    public static boolean isSupOxygenSetting() {
        return settings(SETTINGS_OXYGEN);
    }

    public static boolean isSupPressureSetting() {
        return settings(SETTINGS_PRESSURE);
    }

    public static boolean isSupSitLunchNotDisturb() {
        return settings(SETTINGS_SIT_LUNCH_NOT_DISTURB);
    }

    public static boolean isSupSitLunchNotDisturbTime() {
        return settings(SETTINGS_SIT_LUNCH_NOT_DISTURB_TIME);
    }

    /** Calorie and distance goals, on the RK kinds only. */
    public static boolean isSupRkGoldSetting() {
        return DevicePlatform.getInstance().isRKPlatform() && settings(SETTINGS_RK_GOAL);
    }

    public static boolean isSupChatGpt() {
        return settings(SETTINGS_CHAT_GPT);
    }

    public static boolean isSupJxSmGame() {
        return DevicePlatform.getInstance().isJXPlatform() && settings(SETTINGS_JX_SM_GAME);
    }

    public static boolean isSupJxAIWatch() {
        return DevicePlatform.getInstance().isJXPlatform() && settings(SETTINGS_JX_AI_WATCH);
    }

    public static boolean isSupJxOffLineVoice() {
        return DevicePlatform.getInstance().isJXPlatform() && settings(SETTINGS_JX_OFFLINE_VOICE);
    }
}
