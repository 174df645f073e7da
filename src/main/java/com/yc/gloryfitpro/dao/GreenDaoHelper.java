package com.yc.gloryfitpro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yc.gloryfitpro.MyApplication;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.yc.gloryfitpro.dao.DaoTable.key;

/**
 * The phone's database over android.database.sqlite: one SQLiteOpenHelper, one table per bean
 * (see {@link DaoTable} for how a bean maps to its table and how natural keys replace records).
 */
public class GreenDaoHelper implements DaoHelper {

    private static final String DB_NAME = "gloryfitpro_data.db";
    private static final int DB_VERSION = 1;
    private static final String[] NONE = new String[0];

    // Health readings are keyed by day + minute of the day: a watch sync that sends a day again
    // replaces that day's readings instead of adding copies.
    private static final DaoTable<StepNormalDayDao> STEP = DaoTable.of("step_normal_day", StepNormalDayDao.class,
            key("calendar", "time", "type"), key("calendar", "time"));
    private static final DaoTable<SleepInfoDao> SLEEP = DaoTable.of("sleep_info", SleepInfoDao.class,
            key("calendar", "time", "sleepType"), key("calendar", "startTime"));
    private static final DaoTable<HeartRateInfoDao> RATE = DaoTable.of("heart_rate_info", HeartRateInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    private static final DaoTable<OxygenInfoDao> OXYGEN = DaoTable.of("oxygen_info", OxygenInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    private static final DaoTable<PressureInfoDao> PRESSURE = DaoTable.of("pressure_info", PressureInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    private static final DaoTable<MoodInfoDao> MOOD = DaoTable.of("mood_info", MoodInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    private static final DaoTable<FatigueInfoDao> FATIGUE = DaoTable.of("fatigue_info", FatigueInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    private static final DaoTable<TemperatureInfoDao> TEMPERATURE = DaoTable.of("temperature_info", TemperatureInfoDao.class,
            key("calendar", "secondTime"), key("calendar", "secondTime"));
    private static final DaoTable<BloodPressureInfoDao> BLOOD_PRESSURE = DaoTable.of("blood_pressure_info", BloodPressureInfoDao.class,
            key("calendar", "time"), key("calendar", "time"));
    // A workout is identified by its start date; its points and samples by their own ids
    // (start date + index), tied to the workout through parentId.
    private static final DaoTable<SportDataDao> SPORT = DaoTable.of("sport_data", SportDataDao.class,
            key("startDate"), key("startDate"));
    private static final DaoTable<GPSDataDao> GPS = DaoTable.of("gps_data", GPSDataDao.class,
            key(), key("startTime"));
    private static final DaoTable<RecordDetailDataDao> RECORD_DETAIL = DaoTable.of("record_detail_data", RecordDetailDataDao.class,
            key(), key("time"));
    private static final DaoTable<AlarmDao> ALARM = DaoTable.of("alarm", AlarmDao.class,
            key("index"), key("index"));
    private static final DaoTable<SmsReplyInfoDao> SMS_REPLY = DaoTable.of("sms_reply_info", SmsReplyInfoDao.class,
            key(), key());
    private static final DaoTable<SosCallInfoDao> SOS_CALL = DaoTable.of("sos_call_info", SosCallInfoDao.class,
            key(), key());
    private static final DaoTable<ContactsInfoDao> CONTACTS = DaoTable.of("contacts_info", ContactsInfoDao.class,
            key(), key());
    private static final DaoTable<ChatGptDao> CHAT_GPT = DaoTable.of("chat_gpt", ChatGptDao.class,
            key("qid"), key("calendarTimeStamp"));
    private static final DaoTable<AIAgentChatDao> AI_AGENT_CHAT = DaoTable.of("ai_agent_chat", AIAgentChatDao.class,
            key("qid"), key("calendarTimeStamp"));
    private static final DaoTable<AIWatchSmartDao> AI_WATCH_SMART = DaoTable.of("ai_watch_smart", AIWatchSmartDao.class,
            key("qid"), key());
    private static final DaoTable<WatchFaceInfoDao> WATCH_FACE_INFO = DaoTable.of("watch_face_info", WatchFaceInfoDao.class,
            key("bleID"), key(), "select");
    private static final DaoTable<DeviceWatchFaceDao> DEVICE_WATCH_FACE = DaoTable.of("device_watch_face", DeviceWatchFaceDao.class,
            key(), key());
    private static final DaoTable<HealthConnectStepDao> HEALTH_CONNECT = DaoTable.of("health_connect_step", HealthConnectStepDao.class,
            key("type", "deleted"), key());
    // The weather city lists (Chinese, English) and the recently picked cities, one row per city code.
    private static final DaoTable<WeatherCityDao> WEATHER_CITY = DaoTable.of("weather_city", WeatherCityDao.class,
            key("cityId"), key("districtEn"));
    private static final DaoTable<WeatherCityDao> WEATHER_CITY_EN = DaoTable.of("weather_city_en", WeatherCityDao.class,
            key("cityId"), key("districtEn"));
    private static final DaoTable<WeatherCityDao> WEATHER_RECENT_CITY = DaoTable.of("weather_recent_city", WeatherCityDao.class,
            key("cityId"), key("saveTime"));
    private static final DaoTable<DoNotDisturbInfoDao> DO_NOT_DISTURB = DaoTable.singleRow("do_not_disturb_info", DoNotDisturbInfoDao.class);
    private static final DaoTable<SitReminderInfoDao> SIT_REMINDER = DaoTable.singleRow("sit_reminder_info", SitReminderInfoDao.class);
    private static final DaoTable<BatteryInfoDao> BATTERY = DaoTable.singleRow("battery_info", BatteryInfoDao.class);
    private static final DaoTable<DeviceInfoDao> DEVICE_INFO = DaoTable.singleRow("device_info", DeviceInfoDao.class);
    private static final DaoTable<WatchFaceParamsDao> WATCH_FACE_PARAMS = DaoTable.singleRow("watch_face_params", WatchFaceParamsDao.class);

    private static final DaoTable<?>[] TABLES = {STEP, SLEEP, RATE, OXYGEN, PRESSURE, MOOD, FATIGUE, TEMPERATURE,
            BLOOD_PRESSURE, SPORT, GPS, RECORD_DETAIL, ALARM, SMS_REPLY, SOS_CALL, CONTACTS, CHAT_GPT, AI_AGENT_CHAT,
            AI_WATCH_SMART, WATCH_FACE_INFO, DEVICE_WATCH_FACE, HEALTH_CONNECT, WEATHER_CITY, WEATHER_CITY_EN, WEATHER_RECENT_CITY, DO_NOT_DISTURB, SIT_REMINDER, BATTERY,
            DEVICE_INFO, WATCH_FACE_PARAMS};

    private static GreenDaoHelper instance;

    private final Context context;
    private final OpenHelper openHelper;

    private GreenDaoHelper(Context context) {
        this.context = context;
        this.openHelper = new OpenHelper(context);
    }

    /**
     * The helper of the running application. A new application context (a new process, or a new
     * test) gets a helper of its own.
     */
    public static GreenDaoHelper getInstance() {
        Context context = MyApplication.getContext();
        synchronized (GreenDaoHelper.class) {
            if (instance == null || instance.context != context) {
                if (instance != null) {
                    instance.openHelper.close();
                }
                instance = new GreenDaoHelper(context);
            }
            return instance;
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (DaoTable<?> table : TABLES) {
                db.execSQL(table.createSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // the data comes back from the watch and the cloud, so tables are rebuilt
            for (DaoTable<?> table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS " + table.name);
            }
            onCreate(db);
        }
    }

    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    // ---------------------------------------------------------------- generic operations

    /** Inserts, or replaces the record with the same row id or natural key (keeping its row id). */
    private <T> void write(SQLiteDatabase db, DaoTable<T> table, T bean) {
        if (bean == null) {
            return;
        }
        ContentValues cv = table.toValues(bean);
        if (!cv.containsKey(DaoTable.ROW_ID) && table.hasUniqueKey()) {
            String[] sel = table.keySelection(cv);
            if (sel != null) {
                String[] args = new String[sel.length - 1];
                System.arraycopy(sel, 1, args, 0, args.length);
                try (Cursor c = db.query(table.name, new String[]{DaoTable.ROW_ID}, sel[0], args, null, null, null, "1")) {
                    if (c.moveToFirst()) {
                        cv.put(DaoTable.ROW_ID, c.getLong(0));
                    }
                }
            }
        }
        long rowId = db.insertWithOnConflict(table.name, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        table.setRowId(bean, rowId);
    }

    private <T> void save(DaoTable<T> table, T bean) {
        write(db(), table, bean);
    }

    private <T> void saveAll(DaoTable<T> table, List<T> list, boolean replaceTable) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            if (replaceTable) {
                db.delete(table.name, null, null);
            }
            if (list != null) {
                for (T bean : list) {
                    write(db, table, bean);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private <T> List<T> query(DaoTable<T> table, String selection, String[] args, int order) {
        return query(table, selection, args, table.orderBy(order), null);
    }

    /** The rows in an order of the caller's own (SQL ORDER BY), at most limit of them (null: all). */
    private <T> List<T> query(DaoTable<T> table, String selection, String[] args, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query(table.name, null, selection, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                list.add(table.fromCursor(c));
            }
        }
        return list;
    }

    private <T> T queryFirst(DaoTable<T> table, String selection, String[] args) {
        List<T> list = query(table, selection, args, ORDER_ASC);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The single record, or a new one with the bean's defaults before the first save. */
    private <T> T querySingle(DaoTable<T> table, T defaults) {
        T stored = queryFirst(table, null, null);
        return stored != null ? stored : defaults;
    }

    private long count(DaoTable<?> table, String selection, String[] args) {
        return DatabaseUtils.queryNumEntries(db(), table.name, selection, args);
    }

    private void delete(DaoTable<?> table, String selection, String[] args) {
        db().delete(table.name, selection, args);
    }

    private static String[] args(Object... values) {
        String[] a = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            a[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return a;
    }

    /** "column IN (?, ?, ...)" for the values, or a selection matching nothing for none. */
    private static String in(String column, List<Integer> values, List<String> args) {
        if (values == null || values.isEmpty()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sb.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values.get(i)));
        }
        return sb.append(')').toString();
    }

    // ---------------------------------------------------------------- steps

    @Override
    public void saveNormalDayStepInfo(List<StepNormalDayDao> list) {
        saveAll(STEP, list, false);
    }

    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoByCal(String calendar, int order) {
        return query(STEP, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoRange(String startCalendar, String endCalendar, int order) {
        return query(STEP, "calendar >= ? AND calendar <= ?", args(startCalendar, endCalendar), order);
    }

    @Override
    public List<StepNormalDayDao> queryNormalDayStepInfoRange(String startCalendar, int order) {
        return query(STEP, "calendar >= ?", args(startCalendar), order);
    }

    @Override
    public List<StepNormalDayDao> queryAllNormalDayStepInfo(int order) {
        return query(STEP, null, null, order);
    }

    @Override
    public void deleteNormalDayStepInfo(String calendar) {
        delete(STEP, "calendar = ?", args(calendar));
    }

    @Override
    public void deleteAllStepinfo() {
        delete(STEP, null, null);
    }

    @Override
    public void detachAllStepNormalDayDao() {
        // nothing is cached: every query reads fresh rows into new objects
    }

    // ---------------------------------------------------------------- sleep

    @Override
    public void saveSleepInfo(List<SleepInfoDao> list) {
        saveAll(SLEEP, list, false);
    }

    private List<SleepInfoDao> querySleep(String daySelection, List<String> dayArgs, List<Integer> sleepTypes, boolean isSnooze, int order) {
        List<String> a = new ArrayList<>(dayArgs);
        StringBuilder sel = new StringBuilder();
        if (daySelection != null) {
            sel.append(daySelection).append(" AND ");
        }
        sel.append(in("sleepType", sleepTypes, a)).append(" AND isSnooze = ?");
        a.add(isSnooze ? "1" : "0");
        return query(SLEEP, sel.toString(), a.toArray(NONE), order);
    }

    @Override
    public List<SleepInfoDao> querySleepInfoByCal(String calendar, List<Integer> sleepTypes, boolean isSnooze, int order) {
        return querySleep("calendar = ?", Collections.singletonList(calendar), sleepTypes, isSnooze, order);
    }

    @Override
    public List<SleepInfoDao> querySleepInfoRange(String startCalendar, String endCalendar, List<Integer> sleepTypes, boolean isSnooze, int order) {
        List<String> dayArgs = new ArrayList<>();
        dayArgs.add(startCalendar);
        dayArgs.add(endCalendar);
        return querySleep("calendar >= ? AND calendar <= ?", dayArgs, sleepTypes, isSnooze, order);
    }

    @Override
    public List<SleepInfoDao> queryAllSleepInfoDao(List<Integer> sleepTypes, boolean isSnooze, int order) {
        return querySleep(null, Collections.emptyList(), sleepTypes, isSnooze, order);
    }

    @Override
    public List<SleepInfoDao> queryAllSleepInfoDao(int order) {
        return query(SLEEP, null, null, order);
    }

    // ---------------------------------------------------------------- health readings

    @Override
    public void saveRateInfo(List<HeartRateInfoDao> list) {
        saveAll(RATE, list, false);
    }

    @Override
    public List<HeartRateInfoDao> queryRateInfoByCal(String calendar, int order) {
        return query(RATE, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<HeartRateInfoDao> queryAllRateInfoDao(int order) {
        return query(RATE, null, null, order);
    }

    @Override
    public void saveOxygenInfo(List<OxygenInfoDao> list) {
        saveAll(OXYGEN, list, false);
    }

    @Override
    public List<OxygenInfoDao> queryOxygenInfoByCal(String calendar, int order) {
        return query(OXYGEN, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<OxygenInfoDao> queryAllOxygenInfoDao(int order) {
        return query(OXYGEN, null, null, order);
    }

    @Override
    public void savePressureInfo(List<PressureInfoDao> list) {
        saveAll(PRESSURE, list, false);
    }

    @Override
    public List<PressureInfoDao> queryPressureInfoByCal(String calendar, int order) {
        return query(PRESSURE, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<PressureInfoDao> queryAllPressureInfoDao(int order) {
        return query(PRESSURE, null, null, order);
    }

    @Override
    public void saveMoodInfo(List<MoodInfoDao> list) {
        saveAll(MOOD, list, false);
    }

    @Override
    public List<MoodInfoDao> queryMoodInfoByCal(String calendar, int order) {
        return query(MOOD, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<MoodInfoDao> queryAllMoodInfoDao(int order) {
        return query(MOOD, null, null, order);
    }

    @Override
    public void saveFatigueInfo(List<FatigueInfoDao> list) {
        saveAll(FATIGUE, list, false);
    }

    @Override
    public List<FatigueInfoDao> queryFatigueInfoByCal(String calendar, int order) {
        return query(FATIGUE, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<FatigueInfoDao> queryAllFatigueInfoDao(int order) {
        return query(FATIGUE, null, null, order);
    }

    @Override
    public void saveTemperatureInfo(List<TemperatureInfoDao> list) {
        saveAll(TEMPERATURE, list, false);
    }

    @Override
    public List<TemperatureInfoDao> queryTemperatureInfoByCal(String calendar, int order) {
        return query(TEMPERATURE, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<TemperatureInfoDao> queryAllTemperatureInfoDao(int order) {
        return query(TEMPERATURE, null, null, order);
    }

    @Override
    public void saveBloodPressureInfo(List<BloodPressureInfoDao> list) {
        saveAll(BLOOD_PRESSURE, list, false);
    }

    @Override
    public void saveBloodPressureInfo(BloodPressureInfoDao info) {
        save(BLOOD_PRESSURE, info);
    }

    @Override
    public List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calendar, int order) {
        return query(BLOOD_PRESSURE, "calendar = ?", args(calendar), order);
    }

    @Override
    public List<BloodPressureInfoDao> queryAllBloodPressureInfoDao(int order) {
        return query(BLOOD_PRESSURE, null, null, order);
    }

    // ---------------------------------------------------------------- workouts

    @Override
    public void saveSportData(List<SportDataDao> list) {
        saveAll(SPORT, list, false);
    }

    @Override
    public void updateSportData(SportDataDao data) {
        save(SPORT, data);
    }

    @Override
    public List<SportDataDao> queryAllSportInfoDao(int order) {
        return query(SPORT, null, null, order);
    }

    @Override
    public List<SportDataDao> querySportInfoDao(List<Integer> sportsTypes) {
        List<String> a = new ArrayList<>();
        String sel = in("sportsType", sportsTypes, a);
        return query(SPORT, sel, a.toArray(NONE), ORDER_ASC);
    }

    @Override
    public List<SportDataDao> querySportInfoDao(List<Integer> sportsTypes, String calendar) {
        List<String> a = new ArrayList<>();
        a.add(calendar);
        String sel = "calendar = ? AND " + in("sportsType", sportsTypes, a);
        return query(SPORT, sel, a.toArray(NONE), ORDER_ASC);
    }

    @Override
    public List<SportDataDao> querySportInfoDao(int sportsType, int order) {
        return query(SPORT, "sportsType = ?", args(sportsType), order);
    }

    @Override
    public SportDataDao querySportDataByStartDate(int sportsType, String startDate) {
        return queryFirst(SPORT, "sportsType = ? AND startDate = ?", args(sportsType, startDate));
    }

    @Override
    public List<SportDataDao> queryAllStravaSportInfoDao() {
        return query(SPORT, "isUpdateStrava = ?", args(false), ORDER_ASC);
    }

    @Override
    public void saveGpsData(List<GPSDataDao> list) {
        saveAll(GPS, list, false);
    }

    @Override
    public List<GPSDataDao> queryGpsData(long startDate, int order) {
        return query(GPS, "parentId = ?", args(startDate), order);
    }

    @Override
    public boolean queryIfIsExistGpsData(long startDate) {
        return count(GPS, "parentId = ?", args(startDate)) > 0;
    }

    @Override
    public void saveRecordDetail(List<RecordDetailDataDao> list) {
        saveAll(RECORD_DETAIL, list, false);
    }

    @Override
    public List<RecordDetailDataDao> queryRecordDetail(long startDate, int order) {
        return query(RECORD_DETAIL, "parentId = ?", args(startDate), order);
    }

    // ---------------------------------------------------------------- watch settings

    @Override
    public List<AlarmDao> queryAlarmDao(int order) {
        return query(ALARM, null, null, order);
    }

    @Override
    public void saveAlarmDao(AlarmDao alarm) {
        save(ALARM, alarm);
    }

    @Override
    public void saveAlarmDao(List<AlarmDao> list) {
        saveAll(ALARM, list, false);
    }

    @Override
    public void deleteAlarmDao(AlarmDao alarm) {
        if (alarm != null) {
            delete(ALARM, DaoTable.column("index") + " = ?", args(alarm.getIndex()));
        }
    }

    @Override
    public void deleteAllAlarmDao() {
        delete(ALARM, null, null);
    }

    @Override
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return querySingle(DO_NOT_DISTURB, new DoNotDisturbInfoDao());
    }

    @Override
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao info) {
        save(DO_NOT_DISTURB, info);
    }

    @Override
    public SitReminderInfoDao querySitReminderInfoDao() {
        return querySingle(SIT_REMINDER, new SitReminderInfoDao());
    }

    @Override
    public void saveSitReminderInfoDao(SitReminderInfoDao info) {
        save(SIT_REMINDER, info);
    }

    @Override
    public List<SmsReplyInfoDao> querySmsReplyInfoDao() {
        return query(SMS_REPLY, null, null, ORDER_ASC);
    }

    @Override
    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> list) {
        saveAll(SMS_REPLY, withoutRowIds(list, SmsReplyInfoDao::setId), true);
    }

    @Override
    public void saveSmsReplyInfoDao(SmsReplyInfoDao info) {
        save(SMS_REPLY, info);
    }

    @Override
    public List<SosCallInfoDao> querySosCallInfoDao() {
        return query(SOS_CALL, null, null, ORDER_ASC);
    }

    @Override
    public void saveSosCallInfoDao(List<SosCallInfoDao> list) {
        saveAll(SOS_CALL, withoutRowIds(list, SosCallInfoDao::setId), true);
    }

    @Override
    public List<ContactsInfoDao> queryContactsInfoDao() {
        return query(CONTACTS, null, null, ORDER_ASC);
    }

    @Override
    public void saveContactsInfoDao(List<ContactsInfoDao> list) {
        saveAll(CONTACTS, withoutRowIds(list, ContactsInfoDao::setId), true);
    }

    private interface IdSetter<T> {
        void setId(T bean, Long id);
    }

    /** A replaced list is written in its given order, so earlier row ids are dropped. */
    private static <T> List<T> withoutRowIds(List<T> list, IdSetter<T> setter) {
        if (list == null) {
            return Collections.emptyList();
        }
        for (T bean : list) {
            setter.setId(bean, null);
        }
        return list;
    }

    // ---------------------------------------------------------------- watch state

    @Override
    public BatteryInfoDao queryBatteryInfoDao() {
        return querySingle(BATTERY, new BatteryInfoDao());
    }

    @Override
    public void saveBatteryInfoDao(BatteryInfoDao info) {
        save(BATTERY, info);
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        return querySingle(DEVICE_INFO, new DeviceInfoDao());
    }

    @Override
    public void saveDeviceInfoDao(DeviceInfoDao info) {
        save(DEVICE_INFO, info);
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return querySingle(WATCH_FACE_PARAMS, new WatchFaceParamsDao());
    }

    @Override
    public void saveWatchFaceParamsDao(WatchFaceParamsDao params) {
        save(WATCH_FACE_PARAMS, params);
    }

    @Override
    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return query(WATCH_FACE_INFO, null, null, ORDER_ASC);
    }

    @Override
    public void saveWatchFaceInfoDao(WatchFaceInfoDao info) {
        save(WATCH_FACE_INFO, info);
    }

    @Override
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> list) {
        saveAll(WATCH_FACE_INFO, list, false);
    }

    @Override
    public boolean isWatchFaceInfoDaoExit(String bleID) {
        return bleID != null && count(WATCH_FACE_INFO, "bleID = ?", args(bleID)) > 0;
    }

    @Override
    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return query(DEVICE_WATCH_FACE, null, null, ORDER_ASC);
    }

    @Override
    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String id) {
        return id == null ? null : queryFirst(DEVICE_WATCH_FACE, "id = ?", args(id));
    }

    @Override
    public void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> list) {
        saveAll(DEVICE_WATCH_FACE, list, true);
    }

    // ---------------------------------------------------------------- AI assistant

    @Override
    public void saveChatGptDao(ChatGptDao dao) {
        save(CHAT_GPT, dao);
    }

    @Override
    public void saveChatGptDao(List<ChatGptDao> list) {
        saveAll(CHAT_GPT, list, false);
    }

    @Override
    public ChatGptDao queryChatGptDaoByGptId(long qid) {
        return queryFirst(CHAT_GPT, "qid = ?", args(qid));
    }

    @Override
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order) {
        return query(CHAT_GPT, "sessionId = ?", args(sessionId), order);
    }

    @Override
    public List<ChatGptDao> queryAllChatGptDao(int order) {
        return query(CHAT_GPT, null, null, order);
    }

    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return query(CHAT_GPT, "isEnded = ?", args(false), ORDER_ASC);
    }

    @Override
    public long getChatGptDaoCount() {
        return count(CHAT_GPT, null, null);
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return query(CHAT_GPT, "isNote = ?", args(true), ORDER_ASC);
    }

    @Override
    public long getChatGptNoteCount() {
        return count(CHAT_GPT, "isNote = ?", args(true));
    }

    // ---------------------------------------------------------------- AI agents

    @Override
    public void saveAIAgentChatDao(AIAgentChatDao dao) {
        save(AI_AGENT_CHAT, dao);
    }

    @Override
    public void saveAIAgentChatDaos(List<AIAgentChatDao> list) {
        saveAll(AI_AGENT_CHAT, list, false);
    }

    @Override
    public AIAgentChatDao queryAIAgentChatDaoByQuestionId(long qid) {
        return queryFirst(AI_AGENT_CHAT, "qid = ?", args(qid));
    }

    @Override
    public List<AIAgentChatDao> queryAIAgentChatDaoBySessionId(long sessionId, int order) {
        return query(AI_AGENT_CHAT, "sessionId = ?", args(sessionId), order);
    }

    @Override
    public List<AIAgentChatDao> queryAIAgentChatDaoByAiSmartCode(String aiSmartCode, int order) {
        if (aiSmartCode == null) {
            return new ArrayList<>();
        }
        return query(AI_AGENT_CHAT, "aiSmartCode = ?", args(aiSmartCode), order);
    }

    @Override
    public List<AIAgentChatDao> queryAllAIAgentChatDao(int order) {
        return query(AI_AGENT_CHAT, null, null, order);
    }

    @Override
    public List<AIAgentChatDao> queryNoFinishAIAgentChatDao() {
        return query(AI_AGENT_CHAT, "isEnded = ?", args(false), ORDER_ASC);
    }

    @Override
    public long getAIAgentChatDaoCount() {
        return count(AI_AGENT_CHAT, null, null);
    }

    @Override
    public List<AIAgentChatDao> getNoteAIAgentChatDao() {
        return query(AI_AGENT_CHAT, "isNote = ?", args(true), ORDER_ASC);
    }

    @Override
    public long getAIAgentChatNoteCount() {
        return count(AI_AGENT_CHAT, "isNote = ?", args(true));
    }

    @Override
    public void deleteAIAgentByAiSmartCode(String aiSmartCode) {
        if (aiSmartCode != null) {
            delete(AI_AGENT_CHAT, "aiSmartCode = ?", args(aiSmartCode));
        }
    }

    // ---------------------------------------------------------------- AI watch face

    @Override
    public void saveAIWatchSmartDao(AIWatchSmartDao dao) {
        save(AI_WATCH_SMART, dao);
    }

    @Override
    public AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid) {
        return qid == null ? null : queryFirst(AI_WATCH_SMART, "qid = ?", args(qid));
    }

    @Override
    public List<AIWatchSmartDao> queryAllAIWatchSmartDao(int order) {
        return query(AI_WATCH_SMART, null, null, order);
    }

    @Override
    public long getAIWatchSmartDaoCount() {
        return count(AI_WATCH_SMART, null, null);
    }

    // ---------------------------------------------------------------- Health Connect

    @Override
    public void saveHealthConnectStepDao(HealthConnectStepDao dao) {
        save(HEALTH_CONNECT, dao);
    }

    @Override
    public boolean isHealthConnectDaoExit(int deleted, int type) {
        return count(HEALTH_CONNECT, "deleted = ? AND type = ?", args(deleted, type)) > 0;
    }

    @Override
    public HealthConnectStepDao queryHealthConnectDao(int deleted, int type) {
        return queryFirst(HEALTH_CONNECT, "deleted = ? AND type = ?", args(deleted, type));
    }

    // ---------------------------------------------------------------- weather cities

    /** How many recently picked cities the picker shows. */
    private static final int RECENT_CITY_COUNT = 6;

    @Override
    public void saveWeatherCityDao(WeatherCityDao city) {
        save(WEATHER_CITY, city);
    }

    @Override
    public void saveWeatherCityDao(List<WeatherCityDao> cities) {
        saveAll(WEATHER_CITY, cities, false);
    }

    @Override
    public void saveWeatherCityEnDao(WeatherCityDao city) {
        save(WEATHER_CITY_EN, city);
    }

    /** A city list by name, letters compared without case (the picker's letter index). */
    private List<WeatherCityDao> queryCities(DaoTable<WeatherCityDao> table, String selection, String[] args) {
        return query(table, selection, args, "districtEn COLLATE NOCASE ASC, " + DaoTable.ROW_ID + " ASC", null);
    }

    /** The search text as a LIKE pattern matching it anywhere, its own % and _ taken literally. */
    private static String containsPattern(String text) {
        String t = text == null ? "" : text.trim();
        return "%" + t.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }

    @Override
    public List<WeatherCityDao> queryWeatherCityDao() {
        return queryCities(WEATHER_CITY, null, null);
    }

    @Override
    public List<WeatherCityDao> queryWeatherCityEnDao() {
        return queryCities(WEATHER_CITY_EN, null, null);
    }

    @Override
    public List<WeatherCityDao> queryWeatherSearchCityDao(String text) {
        String p = containsPattern(text);
        return queryCities(WEATHER_CITY, "districtZh LIKE ? ESCAPE '\\' OR cityZh LIKE ? ESCAPE '\\' OR districtEn LIKE ? ESCAPE '\\'",
                args(p, p, p));
    }

    @Override
    public List<WeatherCityDao> queryWeatherSearchCityEnDao(String text) {
        String p = containsPattern(text);
        return queryCities(WEATHER_CITY_EN, "districtEn LIKE ? ESCAPE '\\'", args(p));
    }

    @Override
    public boolean isWeatherCityDaoExist() {
        return count(WEATHER_CITY, null, null) > 0;
    }

    @Override
    public boolean isWeatherCityEnDaoExist() {
        return count(WEATHER_CITY_EN, null, null) > 0;
    }

    @Override
    public void saveWeatherRecentCityDao(WeatherCityDao city) {
        if (city == null) {
            return;
        }
        // The same city picked again keeps one row, now the newest.
        city.setId(null);
        city.setSaveTime(System.currentTimeMillis());
        save(WEATHER_RECENT_CITY, city);
    }

    @Override
    public List<WeatherCityDao> queryWeatherRecentCityDao() {
        return query(WEATHER_RECENT_CITY, null, null, "saveTime DESC", String.valueOf(RECENT_CITY_COUNT));
    }

    // ---------------------------------------------------------------- all

    @Override
    public void deleteAllTableData() {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (DaoTable<?> table : TABLES) {
                db.delete(table.name, null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
