package com.yc.gloryfitpro.utils.bp.elbp;

import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.log.UteLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Error codes of the cuffless blood-pressure (EL) service and what the app does about them.
 */
public class RemaxElbpUtils {

    /** Required fields missing or malformed. */
    public static final int CODE_BAD_REQUEST = 10001;
    /** The account exists with another password. */
    public static final int CODE_WRONG_PASSWORD = 10002;
    /** The token is missing, unknown or replaced by a newer login: log in again. */
    public static final int CODE_TOKEN_INVALID = 10003;
    /** No personal model yet (precise mode needs two calibrations and a built model). */
    public static final int CODE_NO_MODEL = 20001;
    /** A model needs both the first and the second calibration. */
    public static final int CODE_CALIBRATION_MISSING = 20002;
    /** The pulse wave is too short or shows no pulse. */
    public static final int CODE_BAD_PULSE_WAVE = 20003;

    private RemaxElbpUtils() {
    }

    /**
     * Reacts to the error code of a failed measurement: an invalid token asks the main screen to
     * log in to the service again (the next measurement then carries the new token); the other
     * codes need the user (calibrate, measure again) and are only logged.
     */
    public static void checkElbpCode(int errorCode) {
        UteLog.d("恒爱血压 错误码 = " + errorCode);
        if (errorCode == CODE_TOKEN_INVALID) {
            EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH));
        }
    }
}
