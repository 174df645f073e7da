package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HealthConnectStepDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.dao.bean.WeatherCityDao;

import java.util.List;

/**
 * The phone's database: what the models read and write. {@link GreenDaoHelper} is the one
 * implementation.
 * <p>
 * Conventions:
 * <ul>
 * <li>{@code calendar} is a day as "yyyyMMdd"; a range (a week, a month) is given by its first and
 * last day, both included;</li>
 * <li>{@code order} is {@link #ORDER_ASC} (oldest first, so the newest is the last element) or
 * {@link #ORDER_DESC} (newest first);</li>
 * <li>lists are never null; a record saved again under the same natural key (the day and time of a
 * reading, a workout's start date, an alarm's index, a question id) replaces the stored one;</li>
 * <li>settings records (do-not-disturb, sit reminder, battery, firmware, watch face parameters)
 * are single records; their query never returns null (defaults before the first save).</li>
 * </ul>
 */
public interface DaoHelper {

    int ORDER_ASC = 1;
    int ORDER_DESC = 2;

    // ---------------------------------------------------------------- steps

    void saveNormalDayStepInfo(List<StepNormalDayDao> list);

    List<StepNormalDayDao> queryNormalDayStepInfoByCal(String calendar, int order);

    /** Days from startCalendar to endCalendar, both included (a week or a month). */
    List<StepNormalDayDao> queryNormalDayStepInfoRange(String startCalendar, String endCalendar, int order);

    /** startCalendar and every later day. */
    List<StepNormalDayDao> queryNormalDayStepInfoRange(String startCalendar, int order);

    List<StepNormalDayDao> queryAllNormalDayStepInfo(int order);

    void deleteNormalDayStepInfo(String calendar);

    void deleteAllStepinfo();

    /**
     * Records handed out are plain copies (nothing is cached), so changes to them never reach the
     * database unless saved; kept for callers that release the rows they changed.
     */
    void detachAllStepNormalDayDao();

    // ---------------------------------------------------------------- sleep

    void saveSleepInfo(List<SleepInfoDao> list);

    /** Records of the night {@code calendar} whose type is in sleepTypes, nap or main sleep. */
    List<SleepInfoDao> querySleepInfoByCal(String calendar, List<Integer> sleepTypes, boolean isSnooze, int order);

    /** As {@link #querySleepInfoByCal} for the nights from startCalendar to endCalendar. */
    List<SleepInfoDao> querySleepInfoRange(String startCalendar, String endCalendar, List<Integer> sleepTypes, boolean isSnooze, int order);

    List<SleepInfoDao> queryAllSleepInfoDao(List<Integer> sleepTypes, boolean isSnooze, int order);

    List<SleepInfoDao> queryAllSleepInfoDao(int order);

    // ---------------------------------------------------------------- heart rate

    void saveRateInfo(List<HeartRateInfoDao> list);

    List<HeartRateInfoDao> queryRateInfoByCal(String calendar, int order);

    List<HeartRateInfoDao> queryAllRateInfoDao(int order);

    // ---------------------------------------------------------------- SpO2

    void saveOxygenInfo(List<OxygenInfoDao> list);

    List<OxygenInfoDao> queryOxygenInfoByCal(String calendar, int order);

    List<OxygenInfoDao> queryAllOxygenInfoDao(int order);

    // ---------------------------------------------------------------- stress, mood, fatigue

    void savePressureInfo(List<PressureInfoDao> list);

    List<PressureInfoDao> queryPressureInfoByCal(String calendar, int order);

    List<PressureInfoDao> queryAllPressureInfoDao(int order);

    void saveMoodInfo(List<MoodInfoDao> list);

    List<MoodInfoDao> queryMoodInfoByCal(String calendar, int order);

    List<MoodInfoDao> queryAllMoodInfoDao(int order);

    void saveFatigueInfo(List<FatigueInfoDao> list);

    List<FatigueInfoDao> queryFatigueInfoByCal(String calendar, int order);

    List<FatigueInfoDao> queryAllFatigueInfoDao(int order);

    // ---------------------------------------------------------------- temperature

    void saveTemperatureInfo(List<TemperatureInfoDao> list);

    List<TemperatureInfoDao> queryTemperatureInfoByCal(String calendar, int order);

    List<TemperatureInfoDao> queryAllTemperatureInfoDao(int order);

    // ---------------------------------------------------------------- blood pressure

    void saveBloodPressureInfo(List<BloodPressureInfoDao> list);

    void saveBloodPressureInfo(BloodPressureInfoDao info);

    List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calendar, int order);

    List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int order);

    // ---------------------------------------------------------------- workouts

    /** Saves or replaces workouts by their start date. */
    void saveSportData(List<SportDataDao> list);

    void updateSportData(SportDataDao data);

    List<SportDataDao> queryAllSportInfoDao(int order);

    /** All workouts of these sport types, oldest first. */
    List<SportDataDao> querySportInfoDao(List<Integer> sportsTypes);

    /** Workouts of these sport types on the day {@code calendar}, oldest first. */
    List<SportDataDao> querySportInfoDao(List<Integer> sportsTypes, String calendar);

    List<SportDataDao> querySportInfoDao(int sportsType, int order);

    /** The workout of this type that started at startDate, or null. */
    SportDataDao querySportDataByStartDate(int sportsType, String startDate);

    /** Workouts not yet uploaded to Strava, oldest first. */
    List<SportDataDao> queryAllStravaSportInfoDao();

    void saveGpsData(List<GPSDataDao> list);

    /** Track points of the workout that started at {@code startDate} (as a number). */
    List<GPSDataDao> queryGpsData(long startDate, int order);

    boolean queryIfIsExistGpsData(long startDate);

    void saveRecordDetail(List<RecordDetailDataDao> list);

    List<RecordDetailDataDao> queryRecordDetail(long startDate, int order);

    // ---------------------------------------------------------------- watch settings

    /** Alarms by their index on the watch. */
    List<AlarmDao> queryAlarmDao(int order);

    void saveAlarmDao(AlarmDao alarm);

    void saveAlarmDao(List<AlarmDao> list);

    void deleteAlarmDao(AlarmDao alarm);

    void deleteAllAlarmDao();

    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao info);

    SitReminderInfoDao querySitReminderInfoDao();

    void saveSitReminderInfoDao(SitReminderInfoDao info);

    List<SmsReplyInfoDao> querySmsReplyInfoDao();

    /** Replaces the stored list with this one, in this order. */
    void saveSmsReplyInfoDao(List<SmsReplyInfoDao> list);

    /** Adds one text (or updates it, when it was read from here). */
    void saveSmsReplyInfoDao(SmsReplyInfoDao info);

    List<SosCallInfoDao> querySosCallInfoDao();

    /** Replaces the stored list with this one, in this order. */
    void saveSosCallInfoDao(List<SosCallInfoDao> list);

    List<ContactsInfoDao> queryContactsInfoDao();

    /** Replaces the stored list with this one, in this order. */
    void saveContactsInfoDao(List<ContactsInfoDao> list);

    // ---------------------------------------------------------------- watch state

    BatteryInfoDao queryBatteryInfoDao();

    void saveBatteryInfoDao(BatteryInfoDao info);

    DeviceInfoDao queryDeviceInfoDao();

    void saveDeviceInfoDao(DeviceInfoDao info);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveWatchFaceParamsDao(WatchFaceParamsDao params);

    List<WatchFaceInfoDao> queryWatchFaceInfoDao();

    /** Saves or replaces the face by its bleID. */
    void saveWatchFaceInfoDao(WatchFaceInfoDao info);

    void saveWatchFaceInfoDao(List<WatchFaceInfoDao> list);

    boolean isWatchFaceInfoDaoExit(String bleID);

    /** The faces installed on the watch. */
    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    DeviceWatchFaceDao queryDeviceWatchFaceDao(String id);

    /** Replaces the list of faces installed on the watch. */
    void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> list);

    // ---------------------------------------------------------------- AI assistant

    /** Saves or replaces the question by its qid. */
    void saveChatGptDao(ChatGptDao dao);

    void saveChatGptDao(List<ChatGptDao> list);

    /** The question with this qid, or null. */
    ChatGptDao queryChatGptDaoByGptId(long qid);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order);

    List<ChatGptDao> queryAllChatGptDao(int order);

    /** Questions whose answer has not ended. */
    List<ChatGptDao> queryNoFinishChatGptDao();

    long getChatGptDaoCount();

    /** Questions kept as to-dos, oldest first. */
    List<ChatGptDao> getNoteChatGptDao();

    long getChatGptNoteCount();

    // ---------------------------------------------------------------- AI agents

    void saveAIAgentChatDao(AIAgentChatDao dao);

    void saveAIAgentChatDaos(List<AIAgentChatDao> list);

    AIAgentChatDao queryAIAgentChatDaoByQuestionId(long qid);

    List<AIAgentChatDao> queryAIAgentChatDaoBySessionId(long sessionId, int order);

    List<AIAgentChatDao> queryAIAgentChatDaoByAiSmartCode(String aiSmartCode, int order);

    List<AIAgentChatDao> queryAllAIAgentChatDao(int order);

    List<AIAgentChatDao> queryNoFinishAIAgentChatDao();

    long getAIAgentChatDaoCount();

    List<AIAgentChatDao> getNoteAIAgentChatDao();

    long getAIAgentChatNoteCount();

    void deleteAIAgentByAiSmartCode(String aiSmartCode);

    // ---------------------------------------------------------------- AI watch face

    void saveAIWatchSmartDao(AIWatchSmartDao dao);

    AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid);

    List<AIWatchSmartDao> queryAllAIWatchSmartDao(int order);

    long getAIWatchSmartDaoCount();

    // ---------------------------------------------------------------- Health Connect

    void saveHealthConnectStepDao(HealthConnectStepDao dao);

    boolean isHealthConnectDaoExit(int deleted, int type);

    /** The record for this deleted flag and type, or null. */
    HealthConnectStepDao queryHealthConnectDao(int deleted, int type);

    // ---------------------------------------------------------------- weather cities

    /** A city of the Chinese city list (replaces the one with the same cityId). */
    void saveWeatherCityDao(WeatherCityDao city);

    void saveWeatherCityDao(List<WeatherCityDao> cities);

    /** A city of the English (US) city list. */
    void saveWeatherCityEnDao(WeatherCityDao city);

    /** The whole list, by districtEn (pinyin / English name) ignoring case. */
    List<WeatherCityDao> queryWeatherCityDao();

    List<WeatherCityDao> queryWeatherCityEnDao();

    /** Cities whose Chinese name, city or pinyin contains the text. */
    List<WeatherCityDao> queryWeatherSearchCityDao(String text);

    /** Cities whose English name contains the text, ignoring case. */
    List<WeatherCityDao> queryWeatherSearchCityEnDao(String text);

    boolean isWeatherCityDaoExist();

    boolean isWeatherCityEnDaoExist();

    /** A picked city, kept with the time it was picked (a city picked again moves to the front). */
    void saveWeatherRecentCityDao(WeatherCityDao city);

    /** The last picked cities, newest first. */
    List<WeatherCityDao> queryWeatherRecentCityDao();

    // ---------------------------------------------------------------- all

    /** Empties every table (unbinding / restoring the app). */
    void deleteAllTableData();
}
