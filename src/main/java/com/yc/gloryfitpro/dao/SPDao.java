/*
 * Gives the rest of the app typed getters and setters over a single key-value store, one pair per
 * setting, reached through a lazily created singleton. Each accessor fetches the store anew
 * through sp() and reads it with a default that stands for a value never written. Bean and list
 * values go through getObject and putObject: a missing or unparsable entry reads back as null, and
 * writing null deletes the key. Several getters turn that null into an empty object or list, so
 * their callers need no null checks. resetFactorySPDao clears only the keys listed in
 * ACCOUNT_KEYS, in one edit, and leaves every other setting in place.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.umeng.commonsdk.UMConfigure;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.entity.home.SinkModelBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDialUiBean;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app's settings store: one SharedPreferences file read through MyApplication's context.
 * Plain values are stored as they are; beans and lists are stored as Gson JSON. Writes use
 * apply(), so a value is visible to the next read at once and reaches disk in the background.
 */
public class SPDao {

    /**
     * The file name under which every value lives. If it changes, this class reads a different,
     * empty file, so every getter falls back to its default on existing installs.
     */
    private static final String SP_NAME = "gloryfitpro_settings";

    /** The MAC stored while no watch is bound or being searched. */
    private static final String NO_MAC = "00:00:00:00:00:00";

    // Account and login
    private static final String KEY_LOGIN_STATUS = "login_status";
    /**
     * The key strings, not the constant names, are what is on disk. Renaming a constant is
     * harmless, but editing its string makes existing installs lose that value and read the
     * getter's default instead. The same holds for every key below.
     */
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERKEY = "userkey";
    private static final String KEY_USER_ACCOUNT = "user_account";
    private static final String KEY_WEB_TOKEN = "web_token";
    private static final String KEY_STRAVA_TOKEN = "strava_token";
    private static final String KEY_STRAVA_REFRESH_TOKEN = "strava_refresh_token";
    private static final String KEY_STRAVA_TOKEN_TYPE = "strava_token_type";
    /**
     * Both this key and KEY_ADD_ACTIVATION_INFO are in ACCOUNT_KEYS, so a session reset empties
     * them and their getters return "" again.
     */
    private static final String KEY_PHONE_DEVICE_PARENT_INFO = "phone_device_parent_info";
    private static final String KEY_ADD_ACTIVATION_INFO = "add_activation_info";
    /**
     * Not in ACCOUNT_KEYS, so the cached analytics id outlives resetFactorySPDao and is not asked
     * from the SDK again after a reset.
     */
    private static final String KEY_UMID = "umid";
    /**
     * Also outside ACCOUNT_KEYS, so a session reset does not bring the first-run guide back.
     */
    private static final String KEY_FIRST_OPEN_APP = "first_open_app";

    // Personal information
    private static final String KEY_PERSONAGE_NICKS = "personage_nicks";
    /**
     * The nickname and head portrait are in ACCOUNT_KEYS. Gender, height, weight, age and birth
     * month are not, so a reset keeps the body profile while dropping the displayed identity.
     */
    private static final String KEY_PERSONAGE_HEAD_PORTRAIT = "personage_head_portrait";
    private static final String KEY_PERSONAGE_GENDER = "personage_gender";
    private static final String KEY_PERSONAGE_HEIGHT = "personage_height";
    private static final String KEY_PERSONAGE_WEIGHT = "personage_weight";
    private static final String KEY_PERSONAGE_AGE = "personage_age";
    private static final String KEY_PERSONAGE_AGE_MONTH = "personage_age_month";

    // Units and formats
    private static final String KEY_KM_TYPE = "km_type";
    private static final String KEY_TEMPERATURE_UNIT_STATUS = "temperature_unit_status";
    private static final String KEY_WEIGHT_UNIT_TYPE = "weight_unit_type";
    private static final String KEY_TIME_FORMAT_DISPLAY = "time_format_display";
    private static final String KEY_WEEK_START_DATE = "week_start_date";

    // Daily goals
    private static final String KEY_TODAY_STEPS_TARGET = "today_steps_target";
    private static final String KEY_TODAY_CALORIES_TARGET = "today_calories_target";
    private static final String KEY_TODAY_DISTANCE_TARGET = "today_distance_target";
    private static final String KEY_TODAY_EXERCISE_TIME_TARGET = "today_exercise_time_target";
    /**
     * Holds the plan as Gson JSON. hasSetTrainingSetting tests only that this key exists, not that
     * its JSON still parses.
     */
    private static final String KEY_TRAINING_SETTING = "training_setting";

    // Bound watch and search
    private static final String KEY_BIND_DEVICE_STATUS = "bind_device_status";
    private static final String KEY_LAST_CONNECT_BLE_MAC = "last_connect_ble_mac";
    private static final String KEY_LAST_CONNECT_BLE_NAME = "last_connect_ble_name";
    private static final String KEY_SEARCH_CONNECT_BLE = "search_connect_ble";
    private static final String KEY_SEARCH_CONNECT_BLE_MAC = "search_connect_ble_mac";
    private static final String KEY_SEARCH_CONNECT_RECONNECT_BLE = "search_connect_reconnect_ble";
    private static final String KEY_SEARCH_CONNECT_DEVICE_PLATFORM = "search_connect_device_platform";
    private static final String KEY_ONLY_JL_OTA_UUID = "only_jl_ota_uuid";
    private static final String KEY_JL_OTAING = "jl_otaing";
    private static final String KEY_JL_WATCH_FACE_AUTH_PASS = "jl_watch_face_auth_pass";
    private static final String KEY_JL_WATCH_FACE_CONNECTED_PASS = "jl_watch_face_connected_pass";
    private static final String KEY_JL_LANGUAGE_SIZE_MAX = "jl_language_size_max";
    /**
     * Stored as an int, unlike the string ids above. It is not in ACCOUNT_KEYS, so it survives
     * resetFactorySPDao.
     */
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_SUP_SPORT = "sup_sport";
    private static final String KEY_WORKOUT_ABILITY = "workout_ability";
    /**
     * The keys from here to KEY_MOOD_SENSOR hold Gson JSON written by putObject. Renaming or
     * retyping a field in one of those beans changes what parses. A value that no longer parses
     * reads back as null and does not throw.
     */
    private static final String KEY_TWO_WAY_SETTING_CONFIG = "two_way_setting_config";
    private static final String KEY_DEVICE_DIAL_UI = "device_dial_ui";
    private static final String KEY_ACTUAL_WATCH_PICTURE_RESULT = "actual_watch_picture_result";
    private static final String KEY_BLE_VERSION_RESULT = "ble_version_result";
    private static final String KEY_APP_VERSION_RESULT = "app_version_result";
    private static final String KEY_MOOD_SENSOR = "mood_sensor";
    /**
     * A plain boolean, unlike the JSON keys just above it.
     */
    private static final String KEY_SUPPORT_HEART_FUNCTION = "support_heart_function";

    // Watch language
    private static final String KEY_DEVICE_LANGUAGE = "device_language";
    /**
     * Both language keys hold a JSON array of integers, e.g. [1,3,7], read through getIntegerList.
     */
    private static final String KEY_DEVICE_SUPPORT_LANGUAGE_LIST = "device_support_language_list";
    private static final String KEY_DEVICE_SUPPORT_LANGUAGE_DYNAMIC_LIST = "device_support_language_dynamic_list";

    // Watch settings
    private static final String KEY_RAISE_HAND_BRIGHT_SCREEN_SWITCH = "raise_hand_bright_screen_switch";
    /**
     * A single int used as a bit mask, not a JSON list.
     */
    private static final String KEY_SHORTCUT_SWITCH_LIST = "shortcut_switch_list";
    private static final String KEY_SCREEN_LIGHT_TIME = "screen_light_time";
    private static final String KEY_DO_NOT_DISTURB_TIME_SWITCH = "do_not_disturb_time_switch";
    private static final String KEY_FIND_PHONE_SWITCH = "find_phone_switch";
    private static final String KEY_SMS_REPLY_SWITCH = "sms_reply_switch";

    // Call, SMS and notification reminders
    private static final String KEY_CALL_REMIND_SWITCH = "call_remind_switch";
    private static final String KEY_END_CALL_SWITCH = "end_call_switch";
    private static final String KEY_CALL_DELAY_REMIND_SWITCH = "call_delay_remind_switch";
    private static final String KEY_CALL_DELAY_REMIND_TIME = "call_delay_remind_time";
    private static final String KEY_SMS_REMIND_SWITCH = "sms_remind_switch";
    private static final String KEY_NOTIFICATION_SERVICE_ENABLE = "notification_service_enable";

    // Per-app notification switches
    private static final String KEY_FACEBOOK_MESSENGER_REMIND_SWITCH = "facebook_messenger_remind_switch";
    private static final String KEY_FACEBOOK_REMIND_SWITCH = "facebook_remind_switch";
    private static final String KEY_FLICKR_REMIND_SWITCH = "flickr_remind_switch";
    private static final String KEY_GMAIL_REMIND_SWITCH = "gmail_remind_switch";
    private static final String KEY_HANGOUTS_REMIND_SWITCH = "hangouts_remind_switch";
    private static final String KEY_IMO_REMIND_SWITCH = "imo_remind_switch";
    private static final String KEY_INSTAGRAM_REMIND_SWITCH = "instagram_remind_switch";
    private static final String KEY_KAKAO_TALK_REMIND_SWITCH = "kakao_talk_remind_switch";
    private static final String KEY_LINE_REMIND_SWITCH = "line_remind_switch";
    private static final String KEY_LINKEDIN_REMIND_SWITCH = "linkedin_remind_switch";
    private static final String KEY_MICROSOFT_TEAMS_REMIND_SWITCH = "microsoft_teams_remind_switch";
    /**
     * The only per-app reminder key that holds a JSON list; every other key in this group is a
     * boolean.
     */
    private static final String KEY_OTHER_REMIND_APP_LIST = "other_remind_app_list";
    private static final String KEY_PAYTM_REMIND_SWITCH = "paytm_remind_switch";
    private static final String KEY_PINTEREST_REMIND_SWITCH = "pinterest_remind_switch";
    private static final String KEY_QQ_REMIND_SWITCH = "qq_remind_switch";
    private static final String KEY_SKYPE_REMIND_SWITCH = "skype_remind_switch";
    private static final String KEY_SNAPCHAT_REMIND_SWITCH = "snapchat_remind_switch";
    private static final String KEY_TELEGRAM_REMIND_SWITCH = "telegram_remind_switch";
    private static final String KEY_TRUECALLER_REMIND_SWITCH = "truecaller_remind_switch";
    private static final String KEY_TUMBLR_REMIND_SWITCH = "tumblr_remind_switch";
    private static final String KEY_TWITTER_REMIND_SWITCH = "twitter_remind_switch";
    private static final String KEY_VIBER_REMIND_SWITCH = "viber_remind_switch";
    private static final String KEY_VKONTAKTE_REMIND_SWITCH = "vkontakte_remind_switch";
    private static final String KEY_WECHAT_REMIND_SWITCH = "wechat_remind_switch";
    private static final String KEY_WHATSAPP_REMIND_SWITCH = "whatsapp_remind_switch";
    private static final String KEY_YOUTUBE_REMIND_SWITCH = "youtube_remind_switch";
    private static final String KEY_ZALO_REMIND_SWITCH = "zalo_remind_switch";

    // Heart rate monitoring
    private static final String KEY_RATE_24_HOUR_SWITCH = "rate_24_hour_switch";
    private static final String KEY_RATE_24_TEST_CIRCLE = "rate_24_test_circle";
    private static final String KEY_RATE_24_HIGHEST_SWITCH = "rate_24_highest_switch";
    private static final String KEY_RATE_24_HIGHEST_VALUE = "rate_24_highest_value";
    private static final String KEY_RATE_24_LOWEST_SWITCH = "rate_24_lowest_switch";
    private static final String KEY_RATE_24_LOWEST_VALUE = "rate_24_lowest_value";

    // Blood oxygen
    private static final String KEY_OXYGEN_AUTO_SWITCH = "oxygen_auto_switch";
    private static final String KEY_OXYGEN_TEST_CIRCLE = "oxygen_test_circle";
    private static final String KEY_OXYGEN_LOWEST_SWITCH = "oxygen_lowest_switch";
    private static final String KEY_OXYGEN_LOWEST_VALUE = "oxygen_lowest_value";
    private static final String KEY_OXYGEN_TIME_PERIOD_SWITCH = "oxygen_time_period_switch";
    private static final String KEY_OXYGEN_AUTO_START_TIME = "oxygen_auto_start_time";
    private static final String KEY_OXYGEN_AUTO_END_TIME = "oxygen_auto_end_time";

    // Pressure, mood and blood pressure
    private static final String KEY_PRESSURE_AUTO_SWITCH = "pressure_auto_switch";
    private static final String KEY_PRESSURE_TEST_CIRCLE = "pressure_test_circle";
    private static final String KEY_MOOD_AUTO_SWITCH = "mood_auto_switch";
    private static final String KEY_MOOD_TEST_CIRCLE = "mood_test_circle";
    private static final String KEY_BP_AUTO_SWITCH = "bp_auto_switch";
    private static final String KEY_BP_TEST_CIRCLE = "bp_test_circle";
    private static final String KEY_BP_HAS_SET_PERSONAL_INFO = "bp_has_set_personal_info";
    private static final String KEY_CSBP_HYPERTENSION = "csbp_hypertension";
    private static final String KEY_CSBP_TAKE_MEDICINE = "csbp_take_medicine";
    private static final String KEY_BP_CALIBRATE_HIGH_PRESSURE = "bp_calibrate_high_pressure";
    private static final String KEY_BP_CALIBRATE_LOW_PRESSURE = "bp_calibrate_low_pressure";
    /**
     * The EL token, sink model and calibration time are in ACCOUNT_KEYS. KEY_EL_TEST_TYPE is not,
     * so the chosen measure mode survives a reset while its calibration time returns to -1.
     */
    private static final String KEY_EL_TOKEN = "el_token";
    private static final String KEY_EL_SINK_MODEL = "el_sink_model";
    private static final String KEY_EL_TEST_TYPE = "el_test_type";
    private static final String KEY_EL_TEST_TYPE_CALIBRATION_TIME = "el_test_type_calibration_time";

    // Menstrual cycle
    private static final String KEY_MENSTRUAL_SWITCH = "menstrual_switch";
    private static final String KEY_FIRST_OPEN_MENSTRUAL = "first_open_menstrual";
    private static final String KEY_SHOW_MENSTRUAL = "show_menstrual";
    private static final String KEY_MENSTRUATION_DURATION = "menstruation_duration";
    private static final String KEY_MENSTRUATION_PERIOD = "menstruation_period";
    /**
     * Stored as a string; containsMenstruationStartTime tells an absent value from a stored one,
     * including a stored "".
     */
    private static final String KEY_MENSTRUATION_START_TIME = "menstruation_start_time";

    // Sport
    private static final String KEY_SELECTED_SPORT = "selected_sport";
    /**
     * These three workout goals are separate keys from the daily goals, so changing one group
     * leaves the other unchanged.
     */
    private static final String KEY_DISTANCE_TARGET = "sport_distance_target";
    private static final String KEY_DURATION_TARGET = "sport_duration_target";
    private static final String KEY_CALORIES_TARGET = "sport_calories_target";
    /**
     * The five display-slot keys are prefixes: the full key is the prefix plus the sport type,
     * e.g. "sport_main_item_" + 5 gives "sport_main_item_5". Each sport type therefore keeps its
     * own layout.
     */
    private static final String KEY_SPORT_MAIN_ITEM = "sport_main_item_";
    private static final String KEY_SPORT_FIRST_ITEM = "sport_first_item_";
    private static final String KEY_SPORT_SECOND_ITEM = "sport_second_item_";
    private static final String KEY_SPORT_THIRD_ITEM = "sport_third_item_";
    private static final String KEY_SPORT_FOURTH_ITEM = "sport_fourth_item_";
    private static final String KEY_SPORT_VOICE_PLAY_SWITCH = "sport_voice_play_switch";
    private static final String KEY_SPORT_VOICE_PLAY_DISTANCE_SWITCH = "sport_voice_play_distance_switch";
    private static final String KEY_SPORT_VOICE_PLAY_DURATION_SWITCH = "sport_voice_play_duration_switch";
    private static final String KEY_SPORT_VOICE_PLAY_PACE_SWITCH = "sport_voice_play_pace_switch";
    private static final String KEY_SPORT_VOICE_PLAY_HEART_RATE_SWITCH = "sport_voice_play_heart_rate_switch";
    private static final String KEY_SPORT_VOICE_PLAY_FREQUENCY_TYPE = "sport_voice_play_frequency_type";
    private static final String KEY_SPORT_VOICE_PLAY_DISTANCE_VALUE = "sport_voice_play_distance_value";
    private static final String KEY_SPORT_VOICE_PLAY_DURATION_VALUE = "sport_voice_play_duration_value";
    private static final String KEY_HEART_RATE_WARN_SWITCH = "heart_rate_warn_switch";
    private static final String KEY_HEART_RATE_WARN_VALUE = "heart_rate_warn_value";
    /**
     * Gson JSON of the watch's ephemeris parameters.
     */
    private static final String KEY_GPS_EPHEMERIS_PARAMS = "gps_ephemeris_params";

    // Home, weather, music, permissions
    private static final String KEY_HOME_ITEM_MANAGE_JSON = "home_item_manage_json";
    private static final String KEY_FUTURE_WEATHER_INFO = "future_weather_info";
    private static final String KEY_LAST_CITY_INFO = "last_city_info";
    private static final String KEY_CURRENT_GPS_INFO = "current_gps_info";
    private static final String KEY_WEATHER_UPDATE_TIME = "weather_update_time";
    private static final String KEY_LAST_SONG_NAME = "last_song_name";
    private static final String KEY_LAST_SINGER_NAME = "last_singer_name";
    private static final String KEY_HEALTH_CONNECT_SWITCH = "health_connect_switch";
    /**
     * A string set written with putStringSet, not JSON.
     */
    private static final String KEY_LOCAL_GRANTED_PERMISSIONS = "local_granted_permissions";
    private static final String KEY_CAMERA_PERMISSION_STATUS = "camera_permission_status";
    private static final String KEY_BACKGROUND_LOCATION_PERMISSION_STATUS = "background_location_permission_status";

    // Watch faces
    private static final String KEY_CURRENT_AI_WATCH_STYLE = "current_ai_watch_style";
    private static final String KEY_IMAGE_WATCH_FACE = "image_watch_face";
    private static final String KEY_SET_IMAGE_WATCH_FACE = "set_image_watch_face";
    private static final String KEY_IMAGE_WATCH_FACE_DEFAULT_BG_RESULT = "image_watch_face_default_bg_result";

    // Cloud upload and download
    private static final String KEY_DOWNLOADED_DATA = "downloaded_data";
    /**
     * All upload keys are in ACCOUNT_KEYS. After a reset their getters return "", so nothing from
     * the previous account's last upload is compared against the next account's data.
     */
    private static final String KEY_UPLOAD_STEP_CALENDAR = "upload_step_calendar";
    private static final String KEY_UPLOAD_STEP_DATA = "upload_step_data";
    private static final String KEY_UPLOAD_SLEEP_CALENDAR = "upload_sleep_calendar";
    private static final String KEY_UPLOAD_SLEEP_DATA = "upload_sleep_data";
    private static final String KEY_UPLOAD_HEART_RATE_CALENDAR = "upload_heart_rate_calendar";
    private static final String KEY_UPLOAD_HEART_RATE_DATA = "upload_heart_rate_data";
    private static final String KEY_UPLOAD_OXYGEN_CALENDAR = "upload_oxygen_calendar";
    private static final String KEY_UPLOAD_OXYGEN_DATA = "upload_oxygen_data";
    private static final String KEY_UPLOAD_MOOD_CALENDAR = "upload_mood_calendar";
    private static final String KEY_UPLOAD_MOOD_DATA = "upload_mood_data";
    private static final String KEY_UPLOAD_MULTIPLE_SPORTS_CALENDAR = "upload_multiple_sports_calendar";
    private static final String KEY_UPLOAD_MULTIPLE_SPORTS_DATA = "upload_multiple_sports_data";

    /**
     * Keys that belong to the signed-in account. resetFactorySPDao removes them when the server
     * no longer accepts the session, so the next account starts without the old identity, tokens
     * and cloud sync markers. Watch binding, watch settings, units and the body profile stay.
     */
    private static final String[] ACCOUNT_KEYS = {
            KEY_LOGIN_STATUS, KEY_OPEN_ID, KEY_ACCESS_TOKEN, KEY_USER_ID, KEY_USERKEY, KEY_USER_ACCOUNT,
            KEY_WEB_TOKEN, KEY_STRAVA_TOKEN, KEY_STRAVA_REFRESH_TOKEN, KEY_STRAVA_TOKEN_TYPE,
            KEY_PHONE_DEVICE_PARENT_INFO, KEY_ADD_ACTIVATION_INFO,
            KEY_PERSONAGE_NICKS, KEY_PERSONAGE_HEAD_PORTRAIT,
            KEY_EL_TOKEN, KEY_EL_SINK_MODEL, KEY_EL_TEST_TYPE_CALIBRATION_TIME,
            KEY_DOWNLOADED_DATA,
            KEY_UPLOAD_STEP_CALENDAR, KEY_UPLOAD_STEP_DATA, KEY_UPLOAD_SLEEP_CALENDAR, KEY_UPLOAD_SLEEP_DATA,
            KEY_UPLOAD_HEART_RATE_CALENDAR, KEY_UPLOAD_HEART_RATE_DATA, KEY_UPLOAD_OXYGEN_CALENDAR,
            KEY_UPLOAD_OXYGEN_DATA, KEY_UPLOAD_MOOD_CALENDAR, KEY_UPLOAD_MOOD_DATA,
            KEY_UPLOAD_MULTIPLE_SPORTS_CALENDAR, KEY_UPLOAD_MULTIPLE_SPORTS_DATA,
    };

    /**
     * volatile makes a fully constructed instance visible to other threads once getInstance
     * publishes it. Without it, the unlocked null test could see a reference before construction
     * completes.
     */
    private static volatile SPDao instance;
    /**
     * One Gson instance is shared by all reads and writes. Gson keeps no per-call state, so
     * concurrent getters can use it together.
     */
    private final Gson gson = new Gson();

    /**
     * Private so that getInstance is the only way to obtain the store object.
     */
    private SPDao() {
    }

    /**
     * Creates the instance on first use with double-checked locking. The object holds only the
     * Gson instance, so this singleton and any extra copy would read and write the same file.
     */
    public static SPDao getInstance() {
        // Fast path: after the first call, the lock is never taken.
        if (instance == null) {
            synchronized (SPDao.class) {
                // Checked again under the lock, because two threads can both pass the first test.
                // Only the first thread to enter builds the instance.
                if (instance == null) {
                    instance = new SPDao();
                }
            }
        }
        // Every caller receives the same object, so the shared Gson instance is built once per
        // process.
        return instance;
    }

    /**
     * Looked up on every call rather than kept, so the store always belongs to the current
     * application (the system caches the instance, so this is cheap).
     */
    private SharedPreferences sp() {
        // MODE_PRIVATE keeps the file readable only by this app. Every accessor in the class goes
        // through this call, so all of them share one file and one in-memory map of values.
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null in three cases: the key is absent, the key holds "", or Gson rejects the JSON.
     * The Type parameter accepts both a plain Class and a TypeToken type, so the same helper
     * serves single beans and generic lists. The target type T comes from the caller's variable.
     */
    private <T> T getObject(String key, Type type) {
        // Using "" as the default lets an absent key and an empty stored string fall into the same
        // null result.
        String json = sp().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson builds a fresh object on each call. Callers that change the returned object
            // alter nothing stored until they hand it back to the matching setter.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // A value written by an older bean layout is dropped rather than crashing the reader.
            return null;
        }
    }

    /** Stores the value as JSON; null removes the key. */
    private void putObject(String key, Object value) {
        // Removing the key instead of storing the text "null" keeps contains() false for cleared
        // values. hasSetTrainingSetting and isHasMoodSensor rely on that.
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            // Serialises the value's fields as they are at this moment; later changes to the same
            // object are not stored unless it is written again.
            sp().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private List<Integer> getIntegerList(String key) {
        // The anonymous TypeToken subclass preserves List<Integer> past erasure. Without it, Gson
        // would build Double elements for the JSON numbers.
        List<Integer> list = getObject(key, new TypeToken<List<Integer>>() {
        }.getType());
        // An absent or unreadable list comes back as a new empty ArrayList, so callers can iterate
        // or add without a null check. The empty list is not written back, and the key stays
        // absent.
        return list == null ? new ArrayList<>() : list;
    }

    // ---------------------------------------------------------------- account and login

    /**
     * -1 means logged out; otherwise the login type (0 QQ, 1 WeChat, 3 Twitter, 4 phone,
     * 5 Facebook, 6 e-mail, 7 Google).
     */
    public int getLoginStatus() {
        // The -1 default covers a fresh install and the state after resetFactorySPDao, which
        // removes this key. Both read as logged out.
        return sp().getInt(KEY_LOGIN_STATUS, -1);
    }

    public void setLoginStatus(int loginStatus) {
        sp().edit().putInt(KEY_LOGIN_STATUS, loginStatus).apply();
    }

    public boolean isLogin() {
        // Any stored value from 0 up counts as logged in, so a login type of 0 is still a login.
        // For example, 4 gives true and -1 gives false.
        return getLoginStatus() >= 0;
    }

    /** "openid" is the placeholder the app writes when logged out. */
    public String getOpenID() {
        // The placeholder is returned only while the key is absent, e.g. after resetFactorySPDao.
        // A stored "" comes back as "".
        return sp().getString(KEY_OPEN_ID, "openid");
    }

    public void setOpenID(String openID) {
        sp().edit().putString(KEY_OPEN_ID, openID).apply();
    }

    /** "token" is the placeholder the app writes when logged out. */
    public String getAccessToken() {
        // Like getOpenID, this falls back to its placeholder after resetFactorySPDao removes the
        // key, not when "" was stored.
        return sp().getString(KEY_ACCESS_TOKEN, "token");
    }

    public void setAccessToken(String accessToken) {
        sp().edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getUserId() {
        // "" when no id has been stored, or after a reset removes it.
        return sp().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        // Removed by resetFactorySPDao together with the other identity keys.
        sp().edit().putString(KEY_USER_ID, userId).apply();
    }

    public void setUserkey(String userkey) {
        sp().edit().putString(KEY_USERKEY, userkey).apply();
    }

    public void setUserAccount(String userAccount) {
        sp().edit().putString(KEY_USER_ACCOUNT, userAccount).apply();
    }

    public String getWebToken() {
        // "" until a web token is stored; a session reset removes it.
        return sp().getString(KEY_WEB_TOKEN, "");
    }

    public void setWebToken(String webToken) {
        sp().edit().putString(KEY_WEB_TOKEN, webToken).apply();
    }

    public String getStravaToken() {
        // "" when absent. The refresh token and token type are written by their own setters; only
        // the access token has a getter here.
        return sp().getString(KEY_STRAVA_TOKEN, "");
    }

    public void setStravaToken(String token) {
        // This setter and the two below it each run a separate apply(), so the three Strava values
        // are not written as one unit.
        sp().edit().putString(KEY_STRAVA_TOKEN, token).apply();
    }

    public void setStravaRefreshToken(String refreshToken) {
        sp().edit().putString(KEY_STRAVA_REFRESH_TOKEN, refreshToken).apply();
    }

    public void setStravaTokenType(String tokenType) {
        sp().edit().putString(KEY_STRAVA_TOKEN_TYPE, tokenType).apply();
    }

    /** The toString() of the last phone info the server accepted, so it is sent only once. */
    public String getPhoneDeviceParentInfo() {
        // Returns "" when nothing has been accepted yet or after resetFactorySPDao removes the
        // key. A caller comparing against it then sees a difference from any non-empty info
        // string.
        return sp().getString(KEY_PHONE_DEVICE_PARENT_INFO, "");
    }

    public void setPhoneDeviceParentInfo(String info) {
        sp().edit().putString(KEY_PHONE_DEVICE_PARENT_INFO, info).apply();
    }

    /** The toString() of the last activation info the server accepted. */
    public String getAddActivationInfo() {
        // Works like getPhoneDeviceParentInfo; it is also cleared by a session reset.
        return sp().getString(KEY_ADD_ACTIVATION_INFO, "");
    }

    public void setAddActivationInfo(String info) {
        sp().edit().putString(KEY_ADD_ACTIVATION_INFO, info).apply();
    }

    /**
     * The analytics device id (UMID). Kept once known; until then it is asked from the analytics
     * SDK, which has none before its first report, so the result may be "".
     */
    public String getUMIDStringSp(Context context) {
        // The stored id is read first, so once cached, the SDK is not asked again.
        String umid = sp().getString(KEY_UMID, "");
        if (TextUtils.isEmpty(umid)) {
            // The context is used only for this SDK call; the stored value is read through the
            // application context.
            String sdkUmid = UMConfigure.getUMIDString(context);
            // Only a non-empty answer is stored, so every call keeps asking the SDK until it
            // returns an id. For example, the first call gets "" from the SDK and returns "" with
            // nothing stored; a later call gets an id, stores it, and from then on reads it from
            // the store.
            if (!TextUtils.isEmpty(sdkUmid)) {
                umid = sdkUmid;
                sp().edit().putString(KEY_UMID, umid).apply();
            }
        }
        return umid;
    }

    /** True until the first-run guide has been finished or skipped. */
    public boolean getFirstOpenApp() {
        // Defaults to true, so a fresh install shows the guide until setFirstOpenApp(false) is
        // written.
        return sp().getBoolean(KEY_FIRST_OPEN_APP, true);
    }

    public void setFirstOpenApp(boolean firstOpen) {
        sp().edit().putBoolean(KEY_FIRST_OPEN_APP, firstOpen).apply();
    }

    /**
     * Region of the phone's user as an upper-case ISO 3166 code: the SIM's country, else the
     * network's, else the locale's. "" when none is known.
     */
    public String getUserCountryIso() {
        // The sources are tried from most to least specific; each later source is used only when
        // the earlier result is null or "".
        String iso = "";
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The service lookup may yield null, e.g. on a device without telephony. In that case both
        // phone sources are skipped and only the locale is used.
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(iso)) {
                // With no SIM country (no card, or none reported), the network's registered
                // country is used instead.
                iso = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            // The last fallback. A locale with only a language and no region gives "", which the
            // method returns as "".
            iso = Locale.getDefault().getCountry();
        }
        // Upper-cases with Locale.US so the result does not depend on the device locale's case
        // rules. For example, a SIM country of "cn" becomes "CN".
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /** Mainland China only (the map and location provider switch on this). */
    public boolean getUserInChina() {
        // Exact match only: "CN" gives true, while "HK" or an unknown region ("") gives false.
        return "CN".equals(getUserCountryIso());
    }

    /**
     * Called when the server rejects the session: removes everything tied to the account (see
     * ACCOUNT_KEYS) in one edit.
     */
    public void resetFactorySPDao() {
        // One editor collects every removal and commits them in a single apply(). Other readers
        // see either the whole account still present or all of it gone, never a mix.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : ACCOUNT_KEYS) {
            // Removing a key that is not stored does nothing, so a reset on a logged-out install
            // is harmless.
            editor.remove(key);
        }
        // After this, for example, getLoginStatus returns -1, getAccessToken returns "token" and
        // getUploadStepCalendar returns "". The watch MAC, units and the body profile read exactly
        // as before.
        editor.apply();
    }

    // ---------------------------------------------------------------- personal information

    public String getPersonageNicks() {
        // "" until a nickname is stored; removed by resetFactorySPDao.
        return sp().getString(KEY_PERSONAGE_NICKS, "");
    }

    public void setPersonageNicks(String nicks) {
        sp().edit().putString(KEY_PERSONAGE_NICKS, nicks).apply();
    }

    public String getPersonageHeadPortrait() {
        // "" until stored; also cleared by a session reset.
        return sp().getString(KEY_PERSONAGE_HEAD_PORTRAIT, "");
    }

    public void setPersonageHeadPortrait(String headPortrait) {
        sp().edit().putString(KEY_PERSONAGE_HEAD_PORTRAIT, headPortrait).apply();
    }

    /** True is male, false is female; male until chosen, as in the guide. */
    public boolean getPersonageGender() {
        // Not cleared by resetFactorySPDao, so the gender chosen under one account stays for the
        // next.
        return sp().getBoolean(KEY_PERSONAGE_GENDER, true);
    }

    public void setPersonageGender(boolean male) {
        sp().edit().putBoolean(KEY_PERSONAGE_GENDER, male).apply();
    }

    /** Centimetres. */
    public int getPersonageHeight() {
        // 170 until a height is stored. Like the other body values, it survives a session reset.
        return sp().getInt(KEY_PERSONAGE_HEIGHT, 170);
    }

    public void setPersonageHeight(int heightCm) {
        sp().edit().putInt(KEY_PERSONAGE_HEIGHT, heightCm).apply();
    }

    /** Kilograms; 60 until set, the guide's starting weight. */
    public float getPersonageWeight() {
        return sp().getFloat(KEY_PERSONAGE_WEIGHT, 60f);
    }

    public void setPersonageWeight(float weightKg) {
        sp().edit().putFloat(KEY_PERSONAGE_WEIGHT, weightKg).apply();
    }

    /** Years. */
    public int getPersonageAge() {
        // Reads 0 until an age is stored, so a caller doing age arithmetic sees 0 on a fresh
        // install.
        return sp().getInt(KEY_PERSONAGE_AGE, 0);
    }

    public void setPersonageAge(int age) {
        sp().edit().putInt(KEY_PERSONAGE_AGE, age).apply();
    }

    /** Birth month, 1 to 12. */
    public int getPersonageAgeMonth() {
        // Defaults to 1; this class does not check that a stored month stays in 1 to 12.
        return sp().getInt(KEY_PERSONAGE_AGE_MONTH, 1);
    }

    public void setPersonageAgeMonth(int month) {
        sp().edit().putInt(KEY_PERSONAGE_AGE_MONTH, month).apply();
    }

    // ---------------------------------------------------------------- units and formats

    /** True is metric (km), false is imperial (miles). */
    public boolean isKmType() {
        // Defaults to true, so a fresh install uses kilometres until the user picks miles.
        return sp().getBoolean(KEY_KM_TYPE, true);
    }

    public void setKmType(boolean isKm) {
        sp().edit().putBoolean(KEY_KM_TYPE, isKm).apply();
    }

    /** 0 Celsius, 1 Fahrenheit. */
    public int getTemperatureUnitStatus() {
        // 0 until set, so Celsius on a fresh install. Any other stored int passes through
        // unchecked.
        return sp().getInt(KEY_TEMPERATURE_UNIT_STATUS, 0);
    }

    public void setTemperatureUnitStatus(int status) {
        sp().edit().putInt(KEY_TEMPERATURE_UNIT_STATUS, status).apply();
    }

    /** 0 kilograms, 1 pounds. */
    public int getWeightUnitType() {
        // 0 until set, so kilograms on a fresh install.
        return sp().getInt(KEY_WEIGHT_UNIT_TYPE, 0);
    }

    public void setWeightUnitType(int type) {
        sp().edit().putInt(KEY_WEIGHT_UNIT_TYPE, type).apply();
    }

    /** 0 follows the phone, 1 is 12-hour, 2 is 24-hour. */
    public int getTimeFormatDisplaySp() {
        // 0 until set, so a fresh install follows the phone's format.
        return sp().getInt(KEY_TIME_FORMAT_DISPLAY, 0);
    }

    public void setTimeFormatDisplaySp(int type) {
        sp().edit().putInt(KEY_TIME_FORMAT_DISPLAY, type).apply();
    }

    /** Index of the chosen first day of the week. */
    public int getWeekStartDate() {
        // 0 until set; the index is returned as stored, with no range check here.
        return sp().getInt(KEY_WEEK_START_DATE, 0);
    }

    public void setWeekStartDate(int index) {
        sp().edit().putInt(KEY_WEEK_START_DATE, index).apply();
    }

    // ---------------------------------------------------------------- daily goals

    public int getTodayStepsTarget() {
        // 8000 steps until the user sets a goal.
        return sp().getInt(KEY_TODAY_STEPS_TARGET, 8000);
    }

    public void setTodayStepsTarget(int steps) {
        sp().edit().putInt(KEY_TODAY_STEPS_TARGET, steps).apply();
    }

    /** Kilocalories. */
    public int getTodayCaloriesTarget() {
        // 0 until a calorie goal is stored.
        return sp().getInt(KEY_TODAY_CALORIES_TARGET, 0);
    }

    public void setTodayCaloriesTarget(int kcal) {
        sp().edit().putInt(KEY_TODAY_CALORIES_TARGET, kcal).apply();
    }

    /** Metres; 5000 until set (the training plan divides by it). */
    public int getTodayDistanceTarget() {
        // Not every goal getter has a non-zero default: steps and distance do, while calories and
        // exercise time read 0 until set.
        return sp().getInt(KEY_TODAY_DISTANCE_TARGET, 5000);
    }

    public void setTodayDistanceTarget(int metres) {
        sp().edit().putInt(KEY_TODAY_DISTANCE_TARGET, metres).apply();
    }

    /** Minutes. */
    public int getTodayExerciseTimeTarget() {
        // 0 until an exercise-time goal is stored.
        return sp().getInt(KEY_TODAY_EXERCISE_TIME_TARGET, 0);
    }

    public void setTodayExerciseTimeTarget(int minutes) {
        sp().edit().putInt(KEY_TODAY_EXERCISE_TIME_TARGET, minutes).apply();
    }

    public boolean hasSetTrainingSetting() {
        // Presence only: a stored plan that Gson can no longer parse still makes this true, while
        // getTrainingSetting returns null for it.
        return sp().contains(KEY_TRAINING_SETTING);
    }

    /** The saved training plan, or null when none was set up. */
    public com.yc.gloryfitpro.entity.mime.TrainingSetInfo getTrainingSetting() {
        // Null when the key is absent or its JSON does not parse as this bean.
        return getObject(KEY_TRAINING_SETTING, com.yc.gloryfitpro.entity.mime.TrainingSetInfo.class);
    }

    public void saveTrainingSetting(com.yc.gloryfitpro.entity.mime.TrainingSetInfo info) {
        // Passing null removes the key, after which hasSetTrainingSetting returns false.
        putObject(KEY_TRAINING_SETTING, info);
    }

    // ---------------------------------------------------------------- bound watch and search

    /** 1 bound, 0 not bound. */
    public int getBindDeviceStatus() {
        // 0 until set, so a fresh install reads as not bound. Values other than 0 and 1 are stored
        // unchecked.
        return sp().getInt(KEY_BIND_DEVICE_STATUS, 0);
    }

    public void setBindDeviceStatus(int status) {
        sp().edit().putInt(KEY_BIND_DEVICE_STATUS, status).apply();
    }

    public String getLastConnectBleMac() {
        // NO_MAC until a MAC is stored. This key and the bind status are separate writes, so only
        // the callers keep them in step.
        return sp().getString(KEY_LAST_CONNECT_BLE_MAC, NO_MAC);
    }

    public void setLastConnectBleMac(String mac) {
        sp().edit().putString(KEY_LAST_CONNECT_BLE_MAC, mac).apply();
    }

    public String getLastConnectBleName() {
        // "" until a name is stored; not cleared by a session reset.
        return sp().getString(KEY_LAST_CONNECT_BLE_NAME, "");
    }

    public void setLastConnectBleName(String name) {
        sp().edit().putString(KEY_LAST_CONNECT_BLE_NAME, name).apply();
    }

    /** The product name the cloud knows the watch by: the BLE name it advertised when bound. */
    public String getLastConnectBleProductName() {
        // Has no key of its own, so setLastConnectBleName also changes what this returns.
        return getLastConnectBleName();
    }

    /** True while a connection picked on the search screen (or by QR code) is in progress. */
    public boolean getSearchConnectBle() {
        // false until set, so a fresh start never reads as mid-search.
        return sp().getBoolean(KEY_SEARCH_CONNECT_BLE, false);
    }

    public void setSearchConnectBle(boolean searching) {
        sp().edit().putBoolean(KEY_SEARCH_CONNECT_BLE, searching).apply();
    }

    public String getSearchConnectBleMac() {
        // NO_MAC until the search stores a MAC, the same fallback the last-connected MAC uses.
        return sp().getString(KEY_SEARCH_CONNECT_BLE_MAC, NO_MAC);
    }

    public void setSearchConnectBleMac(String mac) {
        sp().edit().putString(KEY_SEARCH_CONNECT_BLE_MAC, mac).apply();
    }

    /** Whether a dropped search connection is retried at once. */
    public boolean getSearchConnectReConnectBle() {
        // Defaults to false when never written.
        return sp().getBoolean(KEY_SEARCH_CONNECT_RECONNECT_BLE, false);
    }

    /** The platform the search worked out for the bound watch (DevicePlatform.PLATFORM_NONE before any). */
    public int getSearchConnectDevicePlatform() {
        // 0 until the search stores a platform value.
        return sp().getInt(KEY_SEARCH_CONNECT_DEVICE_PLATFORM, 0);
    }

    public void setSearchConnectDevicePlatform(int platform) {
        sp().edit().putInt(KEY_SEARCH_CONNECT_DEVICE_PLATFORM, platform).apply();
    }

    /** True when the watch found is a JieLi watch in its OTA-only (second stage) mode. */
    public boolean getOnlyJLoTAUuid() {
        // false until a search marks the found watch this way.
        return sp().getBoolean(KEY_ONLY_JL_OTA_UUID, false);
    }

    public void setOnlyJLoTAUuid(boolean onlyOta) {
        // Written independently of setJlOtaing; each flag has its own key and apply().
        sp().edit().putBoolean(KEY_ONLY_JL_OTA_UUID, onlyOta).apply();
    }

    public void setJlOtaing(boolean otaing) {
        sp().edit().putBoolean(KEY_JL_OTAING, otaing).apply();
    }

    public void setJlWatchFaceAuthPass(boolean pass) {
        sp().edit().putBoolean(KEY_JL_WATCH_FACE_AUTH_PASS, pass).apply();
    }

    public boolean getJlWatchFaceConnectedPass() {
        // false until set; the auth flag is written separately by setJlWatchFaceAuthPass.
        return sp().getBoolean(KEY_JL_WATCH_FACE_CONNECTED_PASS, false);
    }

    public void setJlWatchFaceConnectedPass(boolean pass) {
        sp().edit().putBoolean(KEY_JL_WATCH_FACE_CONNECTED_PASS, pass).apply();
    }

    /** Largest language pack the JieLi watch can take. */
    public int getJlLanguageSizeMax() {
        // 0 until a size is stored.
        return sp().getInt(KEY_JL_LANGUAGE_SIZE_MAX, 0);
    }

    public void setAccountID(int accountId) {
        sp().edit().putInt(KEY_ACCOUNT_ID, accountId).apply();
    }

    /** All sport ids the watch supports, joined by "-"; "" until a sync stores them. */
    public String getSupSport() {
        // "" until set. Splitting "" on "-" gives one empty element, not an empty array, so
        // callers that split should test for "" first. For example, "1-5-9" splits into "1", "5"
        // and "9".
        return sp().getString(KEY_SUP_SPORT, "");
    }

    /** All sport ids the watch supports, joined by "-". */
    public void setSupSport(String supSport) {
        sp().edit().putString(KEY_SUP_SPORT, supSport).apply();
    }

    /** The watch's workout abilities as JSON, or null when none are stored. */
    public String getWorkoutAbility() {
        // Unlike the other string getters, this defaults to null, so callers must check for null
        // before parsing.
        return sp().getString(KEY_WORKOUT_ABILITY, null);
    }

    /** The watch's workout abilities as JSON; null clears them. */
    public void setWorkoutAbility(String workoutAbility) {
        // Null removes the key, so the next getWorkoutAbility returns null again.
        if (workoutAbility == null) {
            sp().edit().remove(KEY_WORKOUT_ABILITY).apply();
        } else {
            sp().edit().putString(KEY_WORKOUT_ABILITY, workoutAbility).apply();
        }
    }

    /** Never null: an empty config (all flags 0) until one is stored. */
    public TwoWaySettingConfig getTwoWaySettingConfig() {
        // Gson builds the nested config through its static, no-argument form. A missing or
        // unreadable entry gives a new config whose flag is Java's int default of 0.
        TwoWaySettingConfig config = getObject(KEY_TWO_WAY_SETTING_CONFIG, TwoWaySettingConfig.class);
        // The empty config is not written back, so the key stays absent until
        // setTwoWaySettingConfig stores one.
        return config == null ? new TwoWaySettingConfig() : config;
    }

    public void setTwoWaySettingConfig(TwoWaySettingConfig config) {
        // Null removes the key, after which the getter returns an empty config again.
        putObject(KEY_TWO_WAY_SETTING_CONFIG, config);
    }

    /** The dial pictures shown for the bound watch, or null. */
    public RemaxDialUiBean getDeviceDialUi() {
        // Null when the key is absent or its JSON does not parse.
        return getObject(KEY_DEVICE_DIAL_UI, RemaxDialUiBean.class);
    }

    public void setDeviceDialUi(RemaxDialUiBean dialUi) {
        putObject(KEY_DEVICE_DIAL_UI, dialUi);
    }

    /** The cloud's product picture of the bound watch, or null. */
    public GetActualWatchPictureResult getActualWatchPictureResult() {
        // Null when absent or unreadable; a setter call with null removes it.
        return getObject(KEY_ACTUAL_WATCH_PICTURE_RESULT, GetActualWatchPictureResult.class);
    }

    public void setActualWatchPictureResult(GetActualWatchPictureResult result) {
        putObject(KEY_ACTUAL_WATCH_PICTURE_RESULT, result);
    }

    /** The last firmware check result, or null. */
    public CheckBleVersionResult getBleVersionResult() {
        // Null when no check result is stored or it no longer parses.
        return getObject(KEY_BLE_VERSION_RESULT, CheckBleVersionResult.class);
    }

    public void setBleVersionResult(CheckBleVersionResult result) {
        putObject(KEY_BLE_VERSION_RESULT, result);
    }

    /** The last firmware check found a newer version (flag above 0). */
    public boolean getIsBleHadNewVersion() {
        // Derived from the stored check result, not from a key of its own.
        CheckBleVersionResult result = getBleVersionResult();
        // Nothing stored gives false. For example, flag 1 gives true, while flag 0 or any negative
        // flag gives false.
        return result != null && result.getFlag() > 0;
    }

    public void setAppVersionResult(GetAppVersionResult result) {
        putObject(KEY_APP_VERSION_RESULT, result);
    }

    /** The last app update check found a newer version (flag above 0). */
    public boolean getIsAppHadNewVersion() {
        // Reads the stored app check directly; it follows the same rule as the firmware check:
        // absent or flag 0 gives false, flag 2 gives true.
        GetAppVersionResult result = getObject(KEY_APP_VERSION_RESULT, GetAppVersionResult.class);
        return result != null && result.getFlag() > 0;
    }

    /** Which of mood, pressure and fatigue the watch's sensor offers; stored once per watch. */
    public void setMoodSensor(MoodSensorInterfaceInfo info) {
        // Null removes the key, so isHasMoodSensor then reports false.
        putObject(KEY_MOOD_SENSOR, info);
    }

    public boolean isHasMoodSensor() {
        // Only tests that a value was stored; the stored sensor details are not parsed here.
        return sp().contains(KEY_MOOD_SENSOR);
    }

    /** Whether the heart-rate parts of a workout (announcement, warning) are offered. */
    public boolean isSupportHeartFunction() {
        // Defaults to true, so heart-rate parts of a workout are offered until false is stored.
        return sp().getBoolean(KEY_SUPPORT_HEART_FUNCTION, true);
    }

    // ---------------------------------------------------------------- watch language

    /** 0 follows the phone's language, otherwise the language type set on the watch. */
    public int getDeviceLanguageSp() {
        // 0 until a watch language is stored.
        return sp().getInt(KEY_DEVICE_LANGUAGE, 0);
    }

    public void setDeviceLanguageSp(int languageType) {
        sp().edit().putInt(KEY_DEVICE_LANGUAGE, languageType).apply();
    }

    /** Language types built into the watch; never null. */
    public List<Integer> getDeviceSupportLanguageList() {
        // A new empty list when nothing is stored or the JSON is unreadable; editing it does not
        // change the store.
        return getIntegerList(KEY_DEVICE_SUPPORT_LANGUAGE_LIST);
    }

    public void setDeviceSupportLanguageList(List<Integer> list) {
        // A null list removes the key; an empty list is stored as [] and reads back as an empty
        // list.
        putObject(KEY_DEVICE_SUPPORT_LANGUAGE_LIST, list);
    }

    /** Language packs downloaded onto the watch; never null. */
    public List<Integer> getDeviceSupportLanguageDynamicList() {
        // Same rules as the built-in list; the two lists have separate keys and are never merged
        // here.
        return getIntegerList(KEY_DEVICE_SUPPORT_LANGUAGE_DYNAMIC_LIST);
    }

    public void setDeviceSupportLanguageDynamicList(List<Integer> list) {
        putObject(KEY_DEVICE_SUPPORT_LANGUAGE_DYNAMIC_LIST, list);
    }

    // ---------------------------------------------------------------- watch settings

    /** The shortcuts the RK watch offers, as the bit mask RemaxShortcutUtils reads; 0 before it said. */
    public int getShortcutSwitchList() {
        return sp().getInt(KEY_SHORTCUT_SWITCH_LIST, 0);
    }

    public void setShortcutSwitchList(int mask) {
        sp().edit().putInt(KEY_SHORTCUT_SWITCH_LIST, mask).apply();
    }

    public boolean getRaiseHandBrightScreenSwitch() {
        // false until set.
        return sp().getBoolean(KEY_RAISE_HAND_BRIGHT_SCREEN_SWITCH, false);
    }

    public void setRaiseHandBrightScreenSwitch(boolean open) {
        sp().edit().putBoolean(KEY_RAISE_HAND_BRIGHT_SCREEN_SWITCH, open).apply();
    }

    /** Screen-on time in seconds. */
    public int getScreenLightTime() {
        // 0 until a screen-on time is stored.
        return sp().getInt(KEY_SCREEN_LIGHT_TIME, 0);
    }

    public void setScreenLightTime(int seconds) {
        sp().edit().putInt(KEY_SCREEN_LIGHT_TIME, seconds).apply();
    }

    /** Do-not-disturb all day. */
    public boolean getDoNotDisturbTimeSwitch() {
        // false until set, so a fresh install has all-day do-not-disturb off.
        return sp().getBoolean(KEY_DO_NOT_DISTURB_TIME_SWITCH, false);
    }

    public void setDoNotDisturbTimeSwitch(boolean allDay) {
        sp().edit().putBoolean(KEY_DO_NOT_DISTURB_TIME_SWITCH, allDay).apply();
    }

    public boolean getFindPhoneSwitch() {
        // false until set.
        return sp().getBoolean(KEY_FIND_PHONE_SWITCH, false);
    }

    public void setFindPhoneSwitch(boolean open) {
        sp().edit().putBoolean(KEY_FIND_PHONE_SWITCH, open).apply();
    }

    public boolean getSmsReplySwitch() {
        // false until set.
        return sp().getBoolean(KEY_SMS_REPLY_SWITCH, false);
    }

    public void setSmsReplySwitch(boolean open) {
        sp().edit().putBoolean(KEY_SMS_REPLY_SWITCH, open).apply();
    }

    // ---------------------------------------------------------------- call, SMS and app reminders

    public boolean getCallRemindSwitch() {
        // Every call and SMS switch in this group reads false until the user turns it on.
        return sp().getBoolean(KEY_CALL_REMIND_SWITCH, false);
    }

    public void setCallRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_CALL_REMIND_SWITCH, open).apply();
    }

    public boolean getEndCallSwitch() {
        return sp().getBoolean(KEY_END_CALL_SWITCH, false);
    }

    public void setEndCallSwitch(boolean open) {
        sp().edit().putBoolean(KEY_END_CALL_SWITCH, open).apply();
    }

    public boolean getCallDelayRemindSwitch() {
        return sp().getBoolean(KEY_CALL_DELAY_REMIND_SWITCH, false);
    }

    public void setCallDelayRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_CALL_DELAY_REMIND_SWITCH, open).apply();
    }

    /** Seconds the call alert waits before reaching the watch. */
    public int getCallDelayRemindTime() {
        // 0 seconds until a delay is stored. The delay switch and this time are separate keys, so
        // a time can be kept while the switch is off.
        return sp().getInt(KEY_CALL_DELAY_REMIND_TIME, 0);
    }

    public void setCallDelayRemindTime(int seconds) {
        sp().edit().putInt(KEY_CALL_DELAY_REMIND_TIME, seconds).apply();
    }

    public boolean getSmsRemindSwitch() {
        return sp().getBoolean(KEY_SMS_REMIND_SWITCH, false);
    }

    public void setSmsRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SMS_REMIND_SWITCH, open).apply();
    }

    /** The in-app switch for the notification listener; on unless turned off. */
    public boolean getNotificationServiceEnable() {
        // Unlike the call and SMS switches, this one defaults to true, so it reads as on until
        // false is stored.
        return sp().getBoolean(KEY_NOTIFICATION_SERVICE_ENABLE, true);
    }

    // Per-app notification switches (RemaxAppRemindUtils)

    public boolean getFacebookMessengerRemindSwitch() {
        // Each per-app switch has its own boolean key and defaults to false, so every listed app
        // reads as off on a fresh install. Adding an app takes a new key constant plus its getter
        // and setter.
        return sp().getBoolean(KEY_FACEBOOK_MESSENGER_REMIND_SWITCH, false);
    }

    public void setFacebookMessengerRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_FACEBOOK_MESSENGER_REMIND_SWITCH, open).apply();
    }

    public boolean getFacebookRemindSwitch() {
        return sp().getBoolean(KEY_FACEBOOK_REMIND_SWITCH, false);
    }

    public void setFacebookRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_FACEBOOK_REMIND_SWITCH, open).apply();
    }

    public boolean getFlickrRemindSwitch() {
        return sp().getBoolean(KEY_FLICKR_REMIND_SWITCH, false);
    }

    public void setFlickrRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_FLICKR_REMIND_SWITCH, open).apply();
    }

    public boolean getGmailRemindSwitch() {
        return sp().getBoolean(KEY_GMAIL_REMIND_SWITCH, false);
    }

    public void setGmailRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_GMAIL_REMIND_SWITCH, open).apply();
    }

    public boolean getHangoutsRemindSwitch() {
        return sp().getBoolean(KEY_HANGOUTS_REMIND_SWITCH, false);
    }

    public void setHangoutsRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_HANGOUTS_REMIND_SWITCH, open).apply();
    }

    public boolean getImoRemindSwitch() {
        return sp().getBoolean(KEY_IMO_REMIND_SWITCH, false);
    }

    public void setImoRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_IMO_REMIND_SWITCH, open).apply();
    }

    public boolean getInstagramRemindSwitch() {
        return sp().getBoolean(KEY_INSTAGRAM_REMIND_SWITCH, false);
    }

    public void setInstagramRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_INSTAGRAM_REMIND_SWITCH, open).apply();
    }

    public boolean getKakaoTalkRemindSwitch() {
        return sp().getBoolean(KEY_KAKAO_TALK_REMIND_SWITCH, false);
    }

    public void setKakaoTalkRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_KAKAO_TALK_REMIND_SWITCH, open).apply();
    }

    public boolean getLineRemindSwitch() {
        return sp().getBoolean(KEY_LINE_REMIND_SWITCH, false);
    }

    public void setLineRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_LINE_REMIND_SWITCH, open).apply();
    }

    public boolean getLinkedinRemindSwitch() {
        return sp().getBoolean(KEY_LINKEDIN_REMIND_SWITCH, false);
    }

    public void setLinkedinRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_LINKEDIN_REMIND_SWITCH, open).apply();
    }

    public boolean getMicrosoftTeamsRemindSwitch() {
        return sp().getBoolean(KEY_MICROSOFT_TEAMS_REMIND_SWITCH, false);
    }

    public void setMicrosoftTeamsRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_MICROSOFT_TEAMS_REMIND_SWITCH, open).apply();
    }

    /** The apps the user added to the notification reminders ("other apps"), in the order added. */
    public List<com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo> getOtherRemindAppList() {
        // The TypeToken keeps the element type, so Gson builds OtherRemindAppInfo objects rather
        // than maps. An absent or unreadable entry falls back to an empty list.
        List<com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo> list = getObject(KEY_OTHER_REMIND_APP_LIST,
                new TypeToken<List<com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo>>() {
                }.getType());
        // The empty list is a new object that is not stored; callers must pass a changed list to
        // setOtherRemindAppList to keep it.
        return list == null ? new ArrayList<>() : list;
    }

    public void setOtherRemindAppList(List<com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo> list) {
        // Replaces the whole list in one write; passing null removes the key.
        putObject(KEY_OTHER_REMIND_APP_LIST, list);
    }

    public boolean getPaytmRemindSwitch() {
        return sp().getBoolean(KEY_PAYTM_REMIND_SWITCH, false);
    }

    public void setPaytmRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_PAYTM_REMIND_SWITCH, open).apply();
    }

    public boolean getPinterestRemindSwitch() {
        return sp().getBoolean(KEY_PINTEREST_REMIND_SWITCH, false);
    }

    public void setPinterestRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_PINTEREST_REMIND_SWITCH, open).apply();
    }

    /**
     * false until set, like the other per-app switches.
     */
    public boolean getQQRemindSwitch() {
        return sp().getBoolean(KEY_QQ_REMIND_SWITCH, false);
    }

    public void setQQRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_QQ_REMIND_SWITCH, open).apply();
    }

    public boolean getSkypeRemindSwitch() {
        return sp().getBoolean(KEY_SKYPE_REMIND_SWITCH, false);
    }

    public void setSkypeRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SKYPE_REMIND_SWITCH, open).apply();
    }

    public boolean getSnapchatRemindSwitch() {
        return sp().getBoolean(KEY_SNAPCHAT_REMIND_SWITCH, false);
    }

    public void setSnapchatRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SNAPCHAT_REMIND_SWITCH, open).apply();
    }

    public boolean getTelegramRemindSwitch() {
        return sp().getBoolean(KEY_TELEGRAM_REMIND_SWITCH, false);
    }

    public void setTelegramRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_TELEGRAM_REMIND_SWITCH, open).apply();
    }

    public boolean getTruecallerRemindSwitch() {
        return sp().getBoolean(KEY_TRUECALLER_REMIND_SWITCH, false);
    }

    public void setTruecallerRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_TRUECALLER_REMIND_SWITCH, open).apply();
    }

    public boolean getTumblrRemindSwitch() {
        return sp().getBoolean(KEY_TUMBLR_REMIND_SWITCH, false);
    }

    public void setTumblrRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_TUMBLR_REMIND_SWITCH, open).apply();
    }

    public boolean getTwitterRemindSwitch() {
        return sp().getBoolean(KEY_TWITTER_REMIND_SWITCH, false);
    }

    public void setTwitterRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_TWITTER_REMIND_SWITCH, open).apply();
    }

    public boolean getViberRemindSwitch() {
        return sp().getBoolean(KEY_VIBER_REMIND_SWITCH, false);
    }

    public void setViberRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_VIBER_REMIND_SWITCH, open).apply();
    }

    public boolean getVkontakteRemindSwitch() {
        return sp().getBoolean(KEY_VKONTAKTE_REMIND_SWITCH, false);
    }

    public void setVkontakteRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_VKONTAKTE_REMIND_SWITCH, open).apply();
    }

    /**
     * false until set.
     */
    public boolean getWechatRemindSwitch() {
        return sp().getBoolean(KEY_WECHAT_REMIND_SWITCH, false);
    }

    public void setWechatRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_WECHAT_REMIND_SWITCH, open).apply();
    }

    /**
     * false until set.
     */
    public boolean getWhatsappRemindSwitch() {
        return sp().getBoolean(KEY_WHATSAPP_REMIND_SWITCH, false);
    }

    public void setWhatsappRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_WHATSAPP_REMIND_SWITCH, open).apply();
    }

    public boolean getYoutubeRemindSwitch() {
        return sp().getBoolean(KEY_YOUTUBE_REMIND_SWITCH, false);
    }

    public void setYoutubeRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_YOUTUBE_REMIND_SWITCH, open).apply();
    }

    public boolean getZaloRemindSwitch() {
        return sp().getBoolean(KEY_ZALO_REMIND_SWITCH, false);
    }

    public void setZaloRemindSwitch(boolean open) {
        sp().edit().putBoolean(KEY_ZALO_REMIND_SWITCH, open).apply();
    }

    // ---------------------------------------------------------------- heart rate monitoring

    public boolean getRate24HourSwitch() {
        // false until set; the interval and both limits below are stored whether this switch is on
        // or off.
        return sp().getBoolean(KEY_RATE_24_HOUR_SWITCH, false);
    }

    public void setRate24HourSwitch(boolean open) {
        sp().edit().putBoolean(KEY_RATE_24_HOUR_SWITCH, open).apply();
    }

    /** Measuring interval in minutes. */
    public int getRate24TestCircleValue() {
        // 0 until an interval is stored.
        return sp().getInt(KEY_RATE_24_TEST_CIRCLE, 0);
    }

    public void setRate24TestCircleValue(int minutes) {
        sp().edit().putInt(KEY_RATE_24_TEST_CIRCLE, minutes).apply();
    }

    public boolean getRate24HightSwitch() {
        return sp().getBoolean(KEY_RATE_24_HIGHEST_SWITCH, false);
    }

    public void setRate24HightSwitch(boolean open) {
        sp().edit().putBoolean(KEY_RATE_24_HIGHEST_SWITCH, open).apply();
    }

    /** High heart-rate alert limit, beats per minute. */
    public int getRate24HightValue() {
        // 0 until a limit is stored; this class does not compare it against the low limit.
        return sp().getInt(KEY_RATE_24_HIGHEST_VALUE, 0);
    }

    public void setRate24HightValue(int bpm) {
        sp().edit().putInt(KEY_RATE_24_HIGHEST_VALUE, bpm).apply();
    }

    public boolean getRate24LowestSwitch() {
        return sp().getBoolean(KEY_RATE_24_LOWEST_SWITCH, false);
    }

    public void setRate24LowestSwitch(boolean open) {
        sp().edit().putBoolean(KEY_RATE_24_LOWEST_SWITCH, open).apply();
    }

    /** Low heart-rate alert limit, beats per minute. */
    public int getRate24LowestValue() {
        // 0 until set. Because both limits default to 0, low and high read the same on a fresh
        // install.
        return sp().getInt(KEY_RATE_24_LOWEST_VALUE, 0);
    }

    public void setRate24LowestValue(int bpm) {
        sp().edit().putInt(KEY_RATE_24_LOWEST_VALUE, bpm).apply();
    }

    // ---------------------------------------------------------------- blood oxygen

    public boolean getOxygenAutoSwitch() {
        // false until set.
        return sp().getBoolean(KEY_OXYGEN_AUTO_SWITCH, false);
    }

    public void setOxygenAutoSwitch(boolean open) {
        sp().edit().putBoolean(KEY_OXYGEN_AUTO_SWITCH, open).apply();
    }

    /** Measuring interval in minutes. */
    public int getOxygenTestCircleValue() {
        // 0 until an interval is stored.
        return sp().getInt(KEY_OXYGEN_TEST_CIRCLE, 0);
    }

    public void setOxygenTestCircleValue(int minutes) {
        sp().edit().putInt(KEY_OXYGEN_TEST_CIRCLE, minutes).apply();
    }

    public boolean getOxygenLowestSwitch() {
        return sp().getBoolean(KEY_OXYGEN_LOWEST_SWITCH, false);
    }

    public void setOxygenLowestSwitch(boolean open) {
        sp().edit().putBoolean(KEY_OXYGEN_LOWEST_SWITCH, open).apply();
    }

    /** Low SpO2 alert limit, percent (the screen offers 75-90). */
    public int getOxygenLowestValue() {
        // Defaults to 90, the top of the offered range, when no limit has been stored.
        return sp().getInt(KEY_OXYGEN_LOWEST_VALUE, 90);
    }

    public void setOxygenLowestValue(int percent) {
        sp().edit().putInt(KEY_OXYGEN_LOWEST_VALUE, percent).apply();
    }

    public boolean getOxygenTimePeriodSwitch() {
        return sp().getBoolean(KEY_OXYGEN_TIME_PERIOD_SWITCH, false);
    }

    public void setOxygenTimePeriodSwitch(boolean open) {
        sp().edit().putBoolean(KEY_OXYGEN_TIME_PERIOD_SWITCH, open).apply();
    }

    /** Start of the automatic test window, minutes since midnight (08:00 until set). */
    public int getOxygenAutoStartTime() {
        // 8 * 60 = 480 minutes, i.e. 08:00. A stored 1439 would mean 23:59.
        return sp().getInt(KEY_OXYGEN_AUTO_START_TIME, 8 * 60);
    }

    public void setOxygenAutoStartTime(int minutes) {
        sp().edit().putInt(KEY_OXYGEN_AUTO_START_TIME, minutes).apply();
    }

    /** End of the automatic test window, minutes since midnight (22:00 until set). */
    public int getOxygenAutoEndTime() {
        // 22 * 60 = 1320 minutes, i.e. 22:00. Start and end are separate keys, and nothing here
        // checks that start comes before end.
        return sp().getInt(KEY_OXYGEN_AUTO_END_TIME, 22 * 60);
    }

    public void setOxygenAutoEndTime(int minutes) {
        sp().edit().putInt(KEY_OXYGEN_AUTO_END_TIME, minutes).apply();
    }

    // ---------------------------------------------------------------- pressure, mood, blood pressure

    public boolean getPressureAutoSwitch() {
        // false until set.
        return sp().getBoolean(KEY_PRESSURE_AUTO_SWITCH, false);
    }

    public void setPressureAutoSwitch(boolean open) {
        sp().edit().putBoolean(KEY_PRESSURE_AUTO_SWITCH, open).apply();
    }

    /** Measuring interval in minutes. */
    public int getPressureTestCircleValue() {
        // 0 until an interval is stored.
        return sp().getInt(KEY_PRESSURE_TEST_CIRCLE, 0);
    }

    public void setPressureTestCircleValue(int minutes) {
        sp().edit().putInt(KEY_PRESSURE_TEST_CIRCLE, minutes).apply();
    }

    /**
     * false until set; mood and pressure keep separate switches and intervals.
     */
    public boolean getMoodAutoSwitch() {
        return sp().getBoolean(KEY_MOOD_AUTO_SWITCH, false);
    }

    public void setMoodAutoSwitch(boolean open) {
        sp().edit().putBoolean(KEY_MOOD_AUTO_SWITCH, open).apply();
    }

    /** Measuring interval in minutes. */
    public int getMoodTestCircleValue() {
        return sp().getInt(KEY_MOOD_TEST_CIRCLE, 0);
    }

    public void setMoodTestCircleValue(int minutes) {
        sp().edit().putInt(KEY_MOOD_TEST_CIRCLE, minutes).apply();
    }

    public boolean getBpAutoSwitch() {
        return sp().getBoolean(KEY_BP_AUTO_SWITCH, false);
    }

    public void setBpAutoSwitch(boolean open) {
        sp().edit().putBoolean(KEY_BP_AUTO_SWITCH, open).apply();
    }

    /** Measuring interval in minutes. */
    public int getBpTestCircleValue() {
        // 0 until an interval is stored.
        return sp().getInt(KEY_BP_TEST_CIRCLE, 0);
    }

    public void setBpTestCircleValue(int minutes) {
        sp().edit().putInt(KEY_BP_TEST_CIRCLE, minutes).apply();
    }

    public void setBpHasSetPersonalInfo(boolean hasSet) {
        // Only a setter touches this key in this class.
        sp().edit().putBoolean(KEY_BP_HAS_SET_PERSONAL_INFO, hasSet).apply();
    }

    /** The user reports high blood pressure (cuffless BP algorithm input). */
    public boolean getCSBPHypertension() {
        // false until set.
        return sp().getBoolean(KEY_CSBP_HYPERTENSION, false);
    }

    public void setCSBPHypertension(boolean hypertension) {
        sp().edit().putBoolean(KEY_CSBP_HYPERTENSION, hypertension).apply();
    }

    /** The user takes blood-pressure medicine (cuffless BP algorithm input). */
    public boolean getCSBPTakeMedicine() {
        // false until set.
        return sp().getBoolean(KEY_CSBP_TAKE_MEDICINE, false);
    }

    public void setCSBPTakeMedicine(boolean takeMedicine) {
        sp().edit().putBoolean(KEY_CSBP_TAKE_MEDICINE, takeMedicine).apply();
    }

    /** Reference systolic value last entered for calibration; "--" before any. */
    public String getBpCalibrateHighPressureValue() {
        // Kept as a string so the placeholder can be shown directly. Callers parsing a number must
        // handle "--".
        return sp().getString(KEY_BP_CALIBRATE_HIGH_PRESSURE, "--");
    }

    public void setBpCalibrateHighPressureValue(String value) {
        sp().edit().putString(KEY_BP_CALIBRATE_HIGH_PRESSURE, value).apply();
    }

    /** Reference diastolic value last entered for calibration; "--" before any. */
    public String getBpCalibrateLowPressureValue() {
        // Same placeholder rule as the systolic value; the two are written separately.
        return sp().getString(KEY_BP_CALIBRATE_LOW_PRESSURE, "--");
    }

    public void setBpCalibrateLowPressureValue(String value) {
        sp().edit().putString(KEY_BP_CALIBRATE_LOW_PRESSURE, value).apply();
    }

    public String getElToken() {
        // "" until stored; cleared by resetFactorySPDao.
        return sp().getString(KEY_EL_TOKEN, "");
    }

    public void setElToken(String token) {
        sp().edit().putString(KEY_EL_TOKEN, token).apply();
    }

    /** The personal EL model last answered by the service, or null before any. */
    public SinkModelBean getElSinkModel() {
        // Null when absent or unreadable; also cleared by a session reset.
        return getObject(KEY_EL_SINK_MODEL, SinkModelBean.class);
    }

    public void setElSinkModel(SinkModelBean model) {
        putObject(KEY_EL_SINK_MODEL, model);
    }

    /** Measure mode sent with each EL measurement (0 or 1). */
    public int getElTestType() {
        // 0 until set. It is not in ACCOUNT_KEYS, so a reset keeps the chosen mode.
        return sp().getInt(KEY_EL_TEST_TYPE, 0);
    }

    public void setElTestType(int type) {
        sp().edit().putInt(KEY_EL_TEST_TYPE, type).apply();
    }

    /** Time of the last calibration in epoch milliseconds; -1 means never calibrated. */
    public long getElTestTypeCalibrationTime() {
        // A long stored with putLong; a reset removes it, which brings back -1.
        return sp().getLong(KEY_EL_TEST_TYPE_CALIBRATION_TIME, -1L);
    }

    public void setElTestTypeCalibrationTime(long time) {
        sp().edit().putLong(KEY_EL_TEST_TYPE_CALIBRATION_TIME, time).apply();
    }

    // ---------------------------------------------------------------- menstrual cycle

    public boolean getMenstrualSwitch() {
        // false until set.
        return sp().getBoolean(KEY_MENSTRUAL_SWITCH, false);
    }

    public void setMenstrualSwitch(boolean open) {
        sp().edit().putBoolean(KEY_MENSTRUAL_SWITCH, open).apply();
    }

    /** True until the cycle setup has been completed. */
    public boolean getFirstOpenMenstrual() {
        // Defaults to true, so the cycle setup counts as not yet done on a fresh install.
        return sp().getBoolean(KEY_FIRST_OPEN_MENSTRUAL, true);
    }

    public void setFirstOpenMenstrual(boolean firstOpen) {
        sp().edit().putBoolean(KEY_FIRST_OPEN_MENSTRUAL, firstOpen).apply();
    }

    public void setShowMenstrual(boolean show) {
        // Only a setter touches this key here.
        sp().edit().putBoolean(KEY_SHOW_MENSTRUAL, show).apply();
    }

    /** Period length in days as a number string (3 to 8). */
    public String getMenstruationDuration() {
        // A string, so callers must parse it. For example, "5" parses to 5. This class does not
        // check the 3 to 8 range.
        return sp().getString(KEY_MENSTRUATION_DURATION, "5");
    }

    public void setMenstruationDuration(String days) {
        sp().edit().putString(KEY_MENSTRUATION_DURATION, days).apply();
    }

    /** Cycle length in days as a number string (24 to 40). */
    public String getMenstruationPeriod() {
        // "28" until set; the 24 to 40 range is not checked here.
        return sp().getString(KEY_MENSTRUATION_PERIOD, "28");
    }

    public void setMenstruationPeriod(String days) {
        sp().edit().putString(KEY_MENSTRUATION_PERIOD, days).apply();
    }

    /** Start of the recorded period, yyyyMMdd; "" before one is set. */
    public String getMenstruationStartTime() {
        // "" until set. containsMenstruationStartTime is the way to tell "never set" from a stored
        // "".
        return sp().getString(KEY_MENSTRUATION_START_TIME, "");
    }

    public void setMenstruationStartTime(String calendar) {
        sp().edit().putString(KEY_MENSTRUATION_START_TIME, calendar).apply();
    }

    public boolean containsMenstruationStartTime() {
        // True once any value, even "", has been stored.
        return sp().contains(KEY_MENSTRUATION_START_TIME);
    }

    // ---------------------------------------------------------------- sport

    /** Sport ids shown as tabs, joined by "-". */
    public String getSelectedSport() {
        // The default "1-5-9" splits on "-" into three ids: 1, 5 and 9.
        return sp().getString(KEY_SELECTED_SPORT, "1-5-9");
    }

    public void setSelectedSport(String selected) {
        sp().edit().putString(KEY_SELECTED_SPORT, selected).apply();
    }

    /** Workout distance goal in km (always metric). */
    public float getDistanceTarget() {
        // Stored as a float, so fractional goals such as 2.5 km are kept exactly as given.
        return sp().getFloat(KEY_DISTANCE_TARGET, 0f);
    }

    public void setDistanceTarget(float km) {
        sp().edit().putFloat(KEY_DISTANCE_TARGET, km).apply();
    }

    /** Workout duration goal in seconds. */
    public int getDurationTarget() {
        // 0 until a duration goal is stored.
        return sp().getInt(KEY_DURATION_TARGET, 0);
    }

    public void setDurationTarget(int seconds) {
        sp().edit().putInt(KEY_DURATION_TARGET, seconds).apply();
    }

    /** Workout calorie goal in kcal. */
    public int getCaloriesTarget() {
        // 0 until a calorie goal is stored.
        return sp().getInt(KEY_CALORIES_TARGET, 0);
    }

    public void setCaloriesTarget(int kcal) {
        sp().edit().putInt(KEY_CALORIES_TARGET, kcal).apply();
    }

    /*
     * Items shown on the workout screen, per sport type: each is an index into R.array.showItems
     * (0 is distance). Until chosen, slot n shows item n, so the five slots show five different
     * values.
     */

    public int getMainItem(int sportType) {
        // Slot defaults run 0 to 4 from main to fourth. For sport type 9, the key is
        // "sport_main_item_9" and it reads 0 until set.
        return sp().getInt(KEY_SPORT_MAIN_ITEM + sportType, 0);
    }

    public void setMainItem(int sportType, int item) {
        // No check against the other slots. Setting the main item to 1 while the first slot still
        // reads its default of 1 makes both slots show the same item.
        sp().edit().putInt(KEY_SPORT_MAIN_ITEM + sportType, item).apply();
    }

    public int getFirstShowItem(int sportType) {
        // Default 1; the key is "sport_first_item_" plus the sport type.
        return sp().getInt(KEY_SPORT_FIRST_ITEM + sportType, 1);
    }

    public void setFirstShowItem(int sportType, int item) {
        sp().edit().putInt(KEY_SPORT_FIRST_ITEM + sportType, item).apply();
    }

    public int getSecondItem(int sportType) {
        // Default 2 when no item is stored for this sport type.
        return sp().getInt(KEY_SPORT_SECOND_ITEM + sportType, 2);
    }

    public void setSecondItem(int sportType, int item) {
        sp().edit().putInt(KEY_SPORT_SECOND_ITEM + sportType, item).apply();
    }

    public int getThirdItem(int sportType) {
        // Default 3 when no item is stored for this sport type.
        return sp().getInt(KEY_SPORT_THIRD_ITEM + sportType, 3);
    }

    public void setThirdItem(int sportType, int item) {
        sp().edit().putInt(KEY_SPORT_THIRD_ITEM + sportType, item).apply();
    }

    public int getFourthItem(int sportType) {
        // Default 4 when no item is stored for this sport type.
        return sp().getInt(KEY_SPORT_FOURTH_ITEM + sportType, 4);
    }

    public void setFourthItem(int sportType, int item) {
        sp().edit().putInt(KEY_SPORT_FOURTH_ITEM + sportType, item).apply();
    }

    public boolean getSportVoicePlaySwitch() {
        // The master voice switch; it defaults to false, as does each per-value switch below. The
        // per-value switches are stored whether the master is on or off.
        return sp().getBoolean(KEY_SPORT_VOICE_PLAY_SWITCH, false);
    }

    public void setSportVoicePlaySwitch(boolean open) {
        sp().edit().putBoolean(KEY_SPORT_VOICE_PLAY_SWITCH, open).apply();
    }

    public boolean getSportVoicePlayDistanceSwitch() {
        return sp().getBoolean(KEY_SPORT_VOICE_PLAY_DISTANCE_SWITCH, false);
    }

    public void setSportVoicePlayDistanceSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SPORT_VOICE_PLAY_DISTANCE_SWITCH, open).apply();
    }

    public boolean getSportVoicePlayDurationSwitch() {
        return sp().getBoolean(KEY_SPORT_VOICE_PLAY_DURATION_SWITCH, false);
    }

    public void setSportVoicePlayDurationSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SPORT_VOICE_PLAY_DURATION_SWITCH, open).apply();
    }

    public boolean getSportVoicePlayPaceSwitch() {
        return sp().getBoolean(KEY_SPORT_VOICE_PLAY_PACE_SWITCH, false);
    }

    public void setSportVoicePlayPaceSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SPORT_VOICE_PLAY_PACE_SWITCH, open).apply();
    }

    public boolean getSportVoicePlayHeartRateSwitch() {
        return sp().getBoolean(KEY_SPORT_VOICE_PLAY_HEART_RATE_SWITCH, false);
    }

    public void setSportVoicePlayHeartRateSwitch(boolean open) {
        sp().edit().putBoolean(KEY_SPORT_VOICE_PLAY_HEART_RATE_SWITCH, open).apply();
    }

    /** 0 announces by distance, any other value by time. */
    public int getSportVoicePlayFrequencyType() {
        // 0 until set, so announcements go by distance on a fresh install.
        return sp().getInt(KEY_SPORT_VOICE_PLAY_FREQUENCY_TYPE, 0);
    }

    public void setSportVoicePlayFrequencyType(int type) {
        sp().edit().putInt(KEY_SPORT_VOICE_PLAY_FREQUENCY_TYPE, type).apply();
    }

    /** Announce every this many km (or miles); at least 1, the workout screens divide by it. */
    public int getSportVoicePlayDistanceValue() {
        // Defaults to 1, so a divisor read from here is never 0 even before anything is stored.
        return sp().getInt(KEY_SPORT_VOICE_PLAY_DISTANCE_VALUE, 1);
    }

    public void setSportVoicePlayDistanceValue(int distance) {
        // Clamps before storing. For example, 0 and -3 are both stored as 1, while 2 is stored as
        // 2.
        sp().edit().putInt(KEY_SPORT_VOICE_PLAY_DISTANCE_VALUE, Math.max(1, distance)).apply();
    }

    /** Announce every this many minutes; at least 1, the workout screens divide by it. */
    public int getSportVoicePlayDurationValue() {
        // Defaults to 5 minutes, so the getter never yields 0 even before anything is stored.
        return sp().getInt(KEY_SPORT_VOICE_PLAY_DURATION_VALUE, 5);
    }

    public void setSportVoicePlayDurationValue(int minutes) {
        // Same clamp as the distance value. For example, 0 becomes 1, while 10 stays 10.
        sp().edit().putInt(KEY_SPORT_VOICE_PLAY_DURATION_VALUE, Math.max(1, minutes)).apply();
    }

    public boolean getHeartRateWarnSwitch() {
        // false until set.
        return sp().getBoolean(KEY_HEART_RATE_WARN_SWITCH, false);
    }

    public void setHeartRateWarnSwitch(boolean open) {
        sp().edit().putBoolean(KEY_HEART_RATE_WARN_SWITCH, open).apply();
    }

    /** Workout heart-rate warning limit, beats per minute. */
    public int getHeartRateWarnValue() {
        // 0 until a limit is stored; this is a separate key from the all-day heart-rate limits.
        return sp().getInt(KEY_HEART_RATE_WARN_VALUE, 0);
    }

    public void setHeartRateWarnValue(int bpm) {
        sp().edit().putInt(KEY_HEART_RATE_WARN_VALUE, bpm).apply();
    }

    /** GPS ephemeris parameters last fetched from the watch, or null. */
    public EphemerisParams getGPSEphemerisParams() {
        // Null when absent or unreadable.
        return getObject(KEY_GPS_EPHEMERIS_PARAMS, EphemerisParams.class);
    }

    public void setGPSEphemerisParams(EphemerisParams params) {
        putObject(KEY_GPS_EPHEMERIS_PARAMS, params);
    }

    // ---------------------------------------------------------------- home, weather, music, permissions

    /** The home tiles (order and visibility) as JSON; "" before the first save. */
    public String getHomeItemManageJson() {
        // "" until saved; containsHomeItemManageJson tells "never saved" from a stored "".
        return sp().getString(KEY_HOME_ITEM_MANAGE_JSON, "");
    }

    public void setHomeItemManageJson(String json) {
        sp().edit().putString(KEY_HOME_ITEM_MANAGE_JSON, json).apply();
    }

    public boolean containsHomeItemManageJson() {
        // True once any value, even "", has been stored.
        return sp().contains(KEY_HOME_ITEM_MANAGE_JSON);
    }

    /** When the forecast was last fetched, epoch milliseconds. */
    public long getWeatherUpdateTime() {
        // 0 until set. Because the value is then the epoch start, the current time minus it
        // exceeds any refresh interval, so a staleness test of that form passes on the first run.
        return sp().getLong(KEY_WEATHER_UPDATE_TIME, 0L);
    }

    public void setWeatherUpdateTime(long time) {
        sp().edit().putLong(KEY_WEATHER_UPDATE_TIME, time).apply();
    }

    /**
     * The last forecast. Never null, and neither are its current weather and day list: before
     * any forecast they are empty (publish time 0, no days).
     */
    public FutureWeatherInfo getFutureWeatherInfo() {
        // Gson leaves fields absent from the JSON as null, so a stored forecast may still lack
        // parts; the checks below fill them.
        FutureWeatherInfo info = getObject(KEY_FUTURE_WEATHER_INFO, FutureWeatherInfo.class);
        if (info == null) {
            info = new FutureWeatherInfo();
        }
        // For example, a stored forecast with no "now" part gets a new empty NowWeather here.
        if (info.getNowWeather() == null) {
            info.setNowWeather(new NowWeather());
        }
        // A missing day list becomes an empty one, so callers can iterate without a null check.
        if (info.getDayWeatherList() == null) {
            info.setDayWeatherList(new ArrayList<>());
        }
        // The filled-in parts exist only in the returned object; nothing is written back until
        // setFutureWeatherInfo is called.
        return info;
    }

    public void setFutureWeatherInfo(FutureWeatherInfo info) {
        putObject(KEY_FUTURE_WEATHER_INFO, info);
    }

    /** The city weather was last requested for; an empty CityInfo before any. */
    public CityInfo getLastCityInfo() {
        // A new, empty CityInfo when absent or unreadable; it is not stored.
        CityInfo cityInfo = getObject(KEY_LAST_CITY_INFO, CityInfo.class);
        return cityInfo == null ? new CityInfo() : cityInfo;
    }

    public void setLastCityInfo(CityInfo cityInfo) {
        putObject(KEY_LAST_CITY_INFO, cityInfo);
    }

    /** The phone's last location fix (RemaxGpsUtils), or null before the first. */
    public com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean getCurrentGpsInfo() {
        // Null when absent or unreadable.
        return getObject(KEY_CURRENT_GPS_INFO, com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean.class);
    }

    public void setCurrentGpsInfo(com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean info) {
        putObject(KEY_CURRENT_GPS_INFO, info);
    }

    public String getLastSongName() {
        // "" until a song name is stored.
        return sp().getString(KEY_LAST_SONG_NAME, "");
    }

    public void setLastSongName(String songName) {
        sp().edit().putString(KEY_LAST_SONG_NAME, songName).apply();
    }

    public String getLastSingerName() {
        // "" until a singer name is stored.
        return sp().getString(KEY_LAST_SINGER_NAME, "");
    }

    public void setLastSingerName(String singerName) {
        sp().edit().putString(KEY_LAST_SINGER_NAME, singerName).apply();
    }

    public boolean getHealthConnectSwitch() {
        // false until set.
        return sp().getBoolean(KEY_HEALTH_CONNECT_SWITCH, false);
    }

    public void setHealthConnectSwitch(boolean open) {
        sp().edit().putBoolean(KEY_HEALTH_CONNECT_SWITCH, open).apply();
    }

    /** Health Connect permissions last known to be granted; a modifiable copy, never null. */
    public Set<String> getLocalGrantedPermissions() {
        // Wraps the store's set in a new HashSet, because the set returned by getStringSet must
        // not be modified. Callers may change the copy freely.
        return new HashSet<>(sp().getStringSet(KEY_LOCAL_GRANTED_PERMISSIONS, new HashSet<>()));
    }

    public void setLocalGrantedPermissions(Set<String> permissions) {
        // Null removes the key, after which the getter returns an empty set.
        if (permissions == null) {
            sp().edit().remove(KEY_LOCAL_GRANTED_PERMISSIONS).apply();
        } else {
            // Stores a copy, so later changes to the caller's set do not leak into the store.
            sp().edit().putStringSet(KEY_LOCAL_GRANTED_PERMISSIONS, new HashSet<>(permissions)).apply();
        }
    }

    public boolean getCameraPermissionStatus() {
        // false until set.
        return sp().getBoolean(KEY_CAMERA_PERMISSION_STATUS, false);
    }

    public void setCameraPermissionStatus(boolean status) {
        sp().edit().putBoolean(KEY_CAMERA_PERMISSION_STATUS, status).apply();
    }

    public void setBackgroundLocationPermissionStatus(boolean granted) {
        // Only a setter touches this key in this class.
        sp().edit().putBoolean(KEY_BACKGROUND_LOCATION_PERMISSION_STATUS, granted).apply();
    }

    // ---------------------------------------------------------------- watch faces

    /** The AI watch-face style last picked; "" before any. */
    public String getCurrentAIWatchStyle() {
        // "" until a style is stored.
        return sp().getString(KEY_CURRENT_AI_WATCH_STYLE, "");
    }

    public void setCurrentAIWatchStyle(String style) {
        sp().edit().putString(KEY_CURRENT_AI_WATCH_STYLE, style).apply();
    }

    /** The photo watch face as the watch reported it; an empty one before any. */
    public ImageWatchFace getImageWatchFaceSp() {
        // A new, empty ImageWatchFace when absent or unreadable; it is not written back.
        ImageWatchFace imageWatchFace = getObject(KEY_IMAGE_WATCH_FACE, ImageWatchFace.class);
        return imageWatchFace == null ? new ImageWatchFace() : imageWatchFace;
    }

    public void setImageWatchFaceSp(ImageWatchFace imageWatchFace) {
        putObject(KEY_IMAGE_WATCH_FACE, imageWatchFace);
    }

    /** The photo watch-face config last accepted by the watch; an empty one before any. */
    public ImageWatchFaceConfig getSetImageWatchFaceSp() {
        // A new, empty config when absent or unreadable; it is not written back.
        ImageWatchFaceConfig config = getObject(KEY_SET_IMAGE_WATCH_FACE, ImageWatchFaceConfig.class);
        return config == null ? new ImageWatchFaceConfig() : config;
    }

    public void setSetImageWatchFaceSp(ImageWatchFaceConfig config) {
        putObject(KEY_SET_IMAGE_WATCH_FACE, config);
    }

    /** The cloud's default photo-face backgrounds; an empty result (flag 0) before any. */
    public com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult getImageWatchFaceDefaultBgResult() {
        // The fully qualified type is used throughout, and absent or unreadable JSON falls back to
        // a new, empty result below.
        com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult result = getObject(KEY_IMAGE_WATCH_FACE_DEFAULT_BG_RESULT,
                com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult.class);
        return result == null ? new com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult() : result;
    }

    public void setImageWatchFaceDefaultBgResult(com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult result) {
        putObject(KEY_IMAGE_WATCH_FACE_DEFAULT_BG_RESULT, result);
    }

    // ---------------------------------------------------------------- cloud upload and download

    /** Whether this install has already pulled the account's history from the cloud. */
    public boolean getDownloadedData() {
        // false until set; resetFactorySPDao removes it, so a new account reads false again.
        return sp().getBoolean(KEY_DOWNLOADED_DATA, false);
    }

    public void setDownloadedData(boolean downloaded) {
        sp().edit().putBoolean(KEY_DOWNLOADED_DATA, downloaded).apply();
    }

    /*
     * For each data kind: the *Calendar value is the last date the server has (""
     * until known), the *Data value the text of the last upload, so an identical one is skipped.
     */

    public String getUploadStepCalendar() {
        // Steps. The calendar and data values for each kind have separate keys and separate
        // writes, so one can change without the other.
        return sp().getString(KEY_UPLOAD_STEP_CALENDAR, "");
    }

    public void setUploadStepCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_STEP_CALENDAR, calendar).apply();
    }

    public String getUploadStepData() {
        // "" until an upload is recorded. Comparing new text with equals() against "" differs for
        // any non-empty text.
        return sp().getString(KEY_UPLOAD_STEP_DATA, "");
    }

    public void setUploadStepData(String data) {
        sp().edit().putString(KEY_UPLOAD_STEP_DATA, data).apply();
    }

    public String getUploadSleepCalendar() {
        // Sleep; "" until the server's last date is known.
        return sp().getString(KEY_UPLOAD_SLEEP_CALENDAR, "");
    }

    public void setUploadSleepCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_SLEEP_CALENDAR, calendar).apply();
    }

    public String getUploadSleepData() {
        // "" until an upload is recorded.
        return sp().getString(KEY_UPLOAD_SLEEP_DATA, "");
    }

    public void setUploadSleepData(String data) {
        sp().edit().putString(KEY_UPLOAD_SLEEP_DATA, data).apply();
    }

    public String getUploadHeartRateCalendar() {
        // Heart rate; "" until known.
        return sp().getString(KEY_UPLOAD_HEART_RATE_CALENDAR, "");
    }

    public void setUploadHeartRateCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_HEART_RATE_CALENDAR, calendar).apply();
    }

    public String getUploadHeartRateData() {
        return sp().getString(KEY_UPLOAD_HEART_RATE_DATA, "");
    }

    public void setUploadHeartRateData(String data) {
        sp().edit().putString(KEY_UPLOAD_HEART_RATE_DATA, data).apply();
    }

    public String getUploadOxygenCalendar() {
        // Blood oxygen; "" until known.
        return sp().getString(KEY_UPLOAD_OXYGEN_CALENDAR, "");
    }

    public void setUploadOxygenCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_OXYGEN_CALENDAR, calendar).apply();
    }

    public String getUploadOxygenData() {
        return sp().getString(KEY_UPLOAD_OXYGEN_DATA, "");
    }

    public void setUploadOxygenData(String data) {
        sp().edit().putString(KEY_UPLOAD_OXYGEN_DATA, data).apply();
    }

    public String getUploadMoodCalendar() {
        // Mood; "" until known.
        return sp().getString(KEY_UPLOAD_MOOD_CALENDAR, "");
    }

    public void setUploadMoodCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_MOOD_CALENDAR, calendar).apply();
    }

    public String getUploadMoodData() {
        return sp().getString(KEY_UPLOAD_MOOD_DATA, "");
    }

    public void setUploadMoodData(String data) {
        sp().edit().putString(KEY_UPLOAD_MOOD_DATA, data).apply();
    }

    public String getUploadMultipleSportsCalendar() {
        // Multiple sports; like the other kinds, it returns "" after resetFactorySPDao.
        return sp().getString(KEY_UPLOAD_MULTIPLE_SPORTS_CALENDAR, "");
    }

    public void setUploadMultipleSportsCalendar(String calendar) {
        sp().edit().putString(KEY_UPLOAD_MULTIPLE_SPORTS_CALENDAR, calendar).apply();
    }

    public String getUploadMultipleSportsData() {
        // "" until an upload is recorded; a reset clears it along with the calendar value.
        return sp().getString(KEY_UPLOAD_MULTIPLE_SPORTS_DATA, "");
    }

    public void setUploadMultipleSportsData(String data) {
        sp().edit().putString(KEY_UPLOAD_MULTIPLE_SPORTS_DATA, data).apply();
    }

    /**
     * The watch's two-way display settings (JX watches). Only the heart-rate auto-test flag is
     * read; it is passed to TwoWayDisplayJX.isDisplayTwoWay.
     */
    public static class TwoWaySettingConfig {
        /**
         * Gson reads and writes this private field by its name. Renaming it changes the JSON key,
         * and configs stored under the old name then read back with 0.
         */
        private int twoWayHeartAutoTestingFlag;

        public int getTwoWayHeartAutoTestingFlag() {
            return twoWayHeartAutoTestingFlag;
        }

        public void setTwoWayHeartAutoTestingFlag(int twoWayHeartAutoTestingFlag) {
            this.twoWayHeartAutoTestingFlag = twoWayHeartAutoTestingFlag;
        }
    }
}
