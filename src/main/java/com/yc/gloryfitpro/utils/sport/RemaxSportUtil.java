package com.yc.gloryfitpro.utils.sport;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.amap.api.maps.model.LatLng;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.ChannelEntity;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Sport types and the conversions the sport screens share.
 *
 * <p>A sport type is the number the watch gives a workout mode (the same number is stored as
 * SportDataDao.sportsType and in the selected-sport list). Units as stored: distance in metres,
 * pace in seconds per km (swim pace in tenths of a second per 100 m), speed in tenths of m/s,
 * times as yyyyMMddHHmmss.
 */
public class RemaxSportUtil {

    public static final int SPORT_OTHER = 0;
    public static final int SPORT_OUTDOOR_RUN = 1;
    public static final int SPORT_OUTDOOR_CYCLE = 2;
    public static final int SPORT_JUMP_ROPE = 3;
    public static final int SPORT_POOL_SWIM = 4;
    public static final int SPORT_BADMINTON = 5;
    public static final int SPORT_TABLE_TENNIS = 6;
    public static final int SPORT_TENNIS = 7;
    public static final int SPORT_MOUNTAINEERING = 8;
    public static final int SPORT_OUTDOOR_WALK = 9;
    public static final int SPORT_BASKETBALL = 10;
    public static final int SPORT_FOOTBALL = 11;
    public static final int SPORT_BASEBALL = 12;
    public static final int SPORT_VOLLEYBALL = 13;
    public static final int SPORT_HANDBALL = 14;
    public static final int SPORT_RUGBY = 15;
    public static final int SPORT_HOCKEY = 16;
    public static final int SPORT_DANCE = 17;
    public static final int SPORT_SPINNING = 18;
    public static final int SPORT_YOGA = 19;
    public static final int SPORT_SIT_UPS = 20;
    public static final int SPORT_TREADMILL = 21;
    public static final int SPORT_GYMNASTICS = 22;
    public static final int SPORT_ROWING_MACHINE = 23;
    public static final int SPORT_JUMPING_JACKS = 24;
    public static final int SPORT_FREE_TRAINING = 25;
    public static final int SPORT_INDOOR_WALK = 26;
    public static final int SPORT_FITNESS_WALK = 27;
    public static final int SPORT_ELLIPTICAL = 28;
    public static final int SPORT_STAIR_CLIMBING = 29;
    public static final int SPORT_OPEN_WATER_SWIM = 30;
    public static final int SPORT_SKIING = 31;
    public static final int SPORT_SNOWBOARDING = 32;
    public static final int SPORT_CROSS_COUNTRY_SKIING = 33;
    public static final int SPORT_HIKING = 35;
    public static final int SPORT_TRAIL_RUN = 36;
    public static final int SPORT_TRACK_RUN = 104;

    /** Swim strokes as stored in SportDataDao.swimType. */
    public static final int SWIM_UNKNOWN = 0;
    public static final int SWIM_FREESTYLE = 1;
    public static final int SWIM_BREASTSTROKE = 2;
    public static final int SWIM_BACKSTROKE = 3;
    public static final int SWIM_BUTTERFLY = 4;
    public static final int SWIM_MEDLEY = 5;

    /** Every sport type the app knows, in the order the lists show them, with its name. */
    private static final SparseIntArray NAMES = new SparseIntArray();
    private static final List<Integer> ORDER = new ArrayList<>();

    static {
        name(SPORT_OUTDOOR_RUN, R.string.sport_type_outdoor_run);
        name(SPORT_OUTDOOR_WALK, R.string.sport_type_outdoor_walk);
        name(SPORT_OUTDOOR_CYCLE, R.string.sport_type_outdoor_cycle);
        name(SPORT_HIKING, R.string.sport_type_hiking);
        name(SPORT_TRAIL_RUN, R.string.sport_type_trail_run);
        name(SPORT_MOUNTAINEERING, R.string.sport_type_mountaineering);
        name(SPORT_TREADMILL, R.string.sport_type_treadmill);
        name(SPORT_INDOOR_WALK, R.string.sport_type_indoor_walk);
        name(SPORT_FITNESS_WALK, R.string.sport_type_fitness_walk);
        name(SPORT_TRACK_RUN, R.string.sport_type_track_run);
        name(SPORT_SPINNING, R.string.sport_type_spinning);
        name(SPORT_JUMP_ROPE, R.string.sport_type_jump_rope);
        name(SPORT_POOL_SWIM, R.string.sport_type_pool_swim);
        name(SPORT_OPEN_WATER_SWIM, R.string.sport_type_open_water_swim);
        name(SPORT_ROWING_MACHINE, R.string.sport_type_rowing_machine);
        name(SPORT_ELLIPTICAL, R.string.sport_type_elliptical);
        name(SPORT_STAIR_CLIMBING, R.string.sport_type_stair_climbing);
        name(SPORT_BADMINTON, R.string.sport_type_badminton);
        name(SPORT_TABLE_TENNIS, R.string.sport_type_table_tennis);
        name(SPORT_TENNIS, R.string.sport_type_tennis);
        name(SPORT_BASKETBALL, R.string.sport_type_basketball);
        name(SPORT_FOOTBALL, R.string.sport_type_football);
        name(SPORT_BASEBALL, R.string.sport_type_baseball);
        name(SPORT_VOLLEYBALL, R.string.sport_type_volleyball);
        name(SPORT_HANDBALL, R.string.sport_type_handball);
        name(SPORT_RUGBY, R.string.sport_type_rugby);
        name(SPORT_HOCKEY, R.string.sport_type_hockey);
        name(SPORT_DANCE, R.string.sport_type_dance);
        name(SPORT_YOGA, R.string.sport_type_yoga);
        name(SPORT_SIT_UPS, R.string.sport_type_sit_ups);
        name(SPORT_GYMNASTICS, R.string.sport_type_gymnastics);
        name(SPORT_JUMPING_JACKS, R.string.sport_type_jumping_jacks);
        name(SPORT_FREE_TRAINING, R.string.sport_type_free_training);
        name(SPORT_SKIING, R.string.sport_type_skiing);
        name(SPORT_SNOWBOARDING, R.string.sport_type_snowboarding);
        name(SPORT_CROSS_COUNTRY_SKIING, R.string.sport_type_cross_country_skiing);
        name(SPORT_OTHER, R.string.sport_type_other);
    }

    private static void name(int sportType, int stringRes) {
        NAMES.put(sportType, stringRes);
        ORDER.add(sportType);
    }

    /** Sports whose steps count towards the day's steps (and the step-source history). */
    private static final List<Integer> STEP_TYPES = Arrays.asList(SPORT_OUTDOOR_RUN, SPORT_OUTDOOR_WALK, SPORT_HIKING,
            SPORT_TRAIL_RUN, SPORT_MOUNTAINEERING, SPORT_TREADMILL, SPORT_INDOOR_WALK, SPORT_FITNESS_WALK,
            SPORT_TRACK_RUN, SPORT_ELLIPTICAL);

    /** Minimum time between two taps that isClickTooFast lets through. */
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = -CLICK_INTERVAL_MS;

    private static RemaxSportUtil instance;

    private RemaxSportUtil() {
    }

    public static synchronized RemaxSportUtil getInstance() {
        if (instance == null) {
            instance = new RemaxSportUtil();
        }
        return instance;
    }

    // ---------------------------------------------------------------- names and lists

    /** The display name of a sport type, or "" for a type the app does not know. */
    public String getSportTypeName(int sportType) {
        int res = NAMES.get(sportType, 0);
        return res == 0 ? "" : RemaxStringUtil.getInstance().getStringResources(res);
    }

    /**
     * The sports the bound watch offers (the ids stored by the last sync, "1-5-9-"), or every
     * sport the app knows while none are stored. Ids without a name are left out.
     */
    public List<ChannelEntity> getSportSupList() {
        List<Integer> ids = new ArrayList<>();
        String supSport = SPDao.getInstance().getSupSport();
        if (!TextUtils.isEmpty(supSport)) {
            for (String piece : supSport.split("-")) {
                piece = piece.trim();
                if (TextUtils.isEmpty(piece)) {
                    continue;
                }
                try {
                    int id = Integer.parseInt(piece);
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                } catch (NumberFormatException ignored) {
                    // a damaged entry is skipped
                }
            }
        }
        if (ids.isEmpty()) {
            ids.addAll(ORDER);
        }
        List<ChannelEntity> list = new ArrayList<>();
        for (int id : ids) {
            String name = getSportTypeName(id);
            if (!TextUtils.isEmpty(name)) {
                list.add(new ChannelEntity(id, name));
            }
        }
        return list;
    }

    /** Sport types whose workouts count steps. */
    public static List<Integer> getSupportStepType() {
        return new ArrayList<>(STEP_TYPES);
    }

    /** Only the sports of the list that count steps, in their order. */
    public static List<ChannelEntity> filterSupportStepType(List<ChannelEntity> sports) {
        List<ChannelEntity> list = new ArrayList<>();
        if (sports != null) {
            for (ChannelEntity sport : sports) {
                if (STEP_TYPES.contains((int) sport.getId())) {
                    list.add(sport);
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- sport categories

    /** Sports the phone records itself with GPS and a map (run, walk, ride). */
    public static boolean isGpsSport2(int sportType) {
        return sportType == SPORT_OUTDOOR_RUN || sportType == SPORT_OUTDOOR_WALK || sportType == SPORT_OUTDOOR_CYCLE;
    }

    /** Running and walking sports, whose main figure is the distance. */
    public static boolean isDistanceSport(int sportType) {
        return sportType == SPORT_OUTDOOR_RUN || sportType == SPORT_OUTDOOR_WALK || sportType == SPORT_HIKING
                || sportType == SPORT_TRAIL_RUN || sportType == SPORT_MOUNTAINEERING || sportType == SPORT_TREADMILL
                || sportType == SPORT_INDOOR_WALK || sportType == SPORT_FITNESS_WALK || sportType == SPORT_TRACK_RUN;
    }

    public static boolean isJumpRopeSport(int sportType) {
        return sportType == SPORT_JUMP_ROPE;
    }

    public static boolean isSwimSport(int sportType) {
        return isPoolSwimSport(sportType) || isOpenWaterSwimSport(sportType);
    }

    public static boolean isPoolSwimSport(int sportType) {
        return sportType == SPORT_POOL_SWIM;
    }

    public static boolean isOpenWaterSwimSport(int sportType) {
        return sportType == SPORT_OPEN_WATER_SWIM;
    }

    public static boolean isRowingMachineSport(int sportType) {
        return sportType == SPORT_ROWING_MACHINE;
    }

    public static boolean isEllipticalTrainerSport(int sportType) {
        return sportType == SPORT_ELLIPTICAL;
    }

    public static boolean isStairsSport(int sportType) {
        return sportType == SPORT_STAIR_CLIMBING;
    }

    public static boolean isClimbingSport(int sportType) {
        return sportType == SPORT_MOUNTAINEERING;
    }

    /** Outdoor and indoor cycling. */
    public static boolean isRidingSport(int sportType) {
        return isRidingGpsSport(sportType) || isRidingNoGpsSport(sportType);
    }

    public static boolean isRidingGpsSport(int sportType) {
        return sportType == SPORT_OUTDOOR_CYCLE;
    }

    public static boolean isRidingNoGpsSport(int sportType) {
        return sportType == SPORT_SPINNING;
    }

    public static boolean isTrailRunningSport(int sportType) {
        return sportType == SPORT_TRAIL_RUN;
    }

    public static boolean isTrailRunningGpsSport(int sportType) {
        return sportType == SPORT_TRAIL_RUN;
    }

    public static boolean isSkiingGpsSport(int sportType) {
        return sportType == SPORT_SKIING;
    }

    public static boolean isSnowBoardingSport(int sportType) {
        return sportType == SPORT_SNOWBOARDING;
    }

    public static boolean isSnowBoardingGpsSport(int sportType) {
        return sportType == SPORT_SNOWBOARDING;
    }

    public static boolean isCrossCountrySkiingSport(int sportType) {
        return sportType == SPORT_CROSS_COUNTRY_SKIING;
    }

    public static boolean isCrossCountrySkiingGpsSport(int sportType) {
        return sportType == SPORT_CROSS_COUNTRY_SKIING;
    }

    // ---------------------------------------------------------------- swim strokes

    /** The name of a stored swim stroke; an unknown one reads as mixed. */
    public static String getSwimType(int swimType) {
        int res;
        switch (swimType) {
            case SWIM_FREESTYLE:
                res = R.string.swim_style_freestyle;
                break;
            case SWIM_BREASTSTROKE:
                res = R.string.swim_style_breaststroke;
                break;
            case SWIM_BACKSTROKE:
                res = R.string.swim_style_backstroke;
                break;
            case SWIM_BUTTERFLY:
                res = R.string.swim_style_butterfly;
                break;
            case SWIM_MEDLEY:
                res = R.string.swim_style_medley;
                break;
            default:
                res = R.string.swim_style_unknown;
                break;
        }
        return RemaxStringUtil.getInstance().getStringResources(res);
    }

    /**
     * The RK watch's stroke number (0 mixed, 1 breaststroke, 2 freestyle, 3 backstroke,
     * 4 butterfly) as the stored swim stroke.
     */
    public static int convertSwimType(int watchSwimType) {
        switch (watchSwimType) {
            case 1:
                return SWIM_BREASTSTROKE;
            case 2:
                return SWIM_FREESTYLE;
            case 3:
                return SWIM_BACKSTROKE;
            case 4:
                return SWIM_BUTTERFLY;
            case 0:
                return SWIM_MEDLEY;
            default:
                return SWIM_UNKNOWN;
        }
    }

    // ---------------------------------------------------------------- pace and speed

    /** Seconds (per km, mile or 100 m) as m'ss", e.g. 330 gives 5'30". */
    public static String getMinutePace(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    /** A speed in tenths of m/s as km/h with two decimals, e.g. 25 (2.5 m/s) gives 9.0. */
    public static float getKmSpeed(float decimetrePerSecond) {
        if (decimetrePerSecond <= 0) {
            return 0f;
        }
        return RemaxUtils.roundingToFloat(2, decimetrePerSecond * 0.36f);
    }

    /** A speed in km/h (as the RK watch reports it) in tenths of m/s, e.g. 9 km/h gives 25. */
    public static int getDecimetreSpeed(float kmPerHour) {
        if (kmPerHour <= 0) {
            return 0;
        }
        return RemaxUtils.roundingToInt(kmPerHour / 0.36f);
    }

    /** A speed in tenths of m/s as the pace in seconds per km; 0 for no speed. */
    public static float speed2Pace(int decimetrePerSecond) {
        if (decimetrePerSecond <= 0) {
            return 0f;
        }
        return RemaxUtils.roundingToInt(10000f / decimetrePerSecond);
    }

    /** The RK watch's pace in minutes per km (5.5 is 5'30") in seconds per km. */
    public static int getSecondPace(float minutesPerKm) {
        if (minutesPerKm <= 0) {
            return 0;
        }
        return RemaxUtils.roundingToInt(minutesPerKm * 60);
    }

    // ---------------------------------------------------------------- averages of the samples

    /** The average of the heart-rate samples above 0, or 0 without any. */
    public int getAvgHeartRate(List<RecordDetailDataDao> list) {
        long sum = 0;
        int count = 0;
        if (list != null) {
            for (RecordDetailDataDao data : list) {
                if (data.getHeartRate() > 0) {
                    sum += data.getHeartRate();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : RemaxUtils.roundingToInt((double) sum / count);
    }

    /** The average of the cadence samples above 0, or 0 without any. */
    public int getAvgStepFrequency(List<RecordDetailDataDao> list) {
        long sum = 0;
        int count = 0;
        if (list != null) {
            for (RecordDetailDataDao data : list) {
                if (data.getStepFrequency() > 0) {
                    sum += data.getStepFrequency();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : RemaxUtils.roundingToInt((double) sum / count);
    }

    /** Whether the track holds at least one point with a position. */
    public boolean isHasGpsdData(List<GPSDataDao> list) {
        if (list != null) {
            for (GPSDataDao data : list) {
                if (data.getGpsLatitude() != 0 || data.getGpsLongitude() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- phone workouts

    /** Whether a finished phone workout is worth keeping: it ran and went further than minDistance metres. */
    public static boolean isSaveSportData(SportDataDao data, int minDistance) {
        return data != null && data.getDuration() > 0 && data.getDistance() > minDistance;
    }

    /** True for a tap that comes less than half a second after the last one let through. */
    public static synchronized boolean isClickTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The recorded fixes (one list per stretch between pauses) as track points of the workout
     * that started at startDate, unchanged (the fused location gives WGS-84 already).
     */
    public static List<GPSDataDao> gpsDataAddTimestamp(List<List<GPSData>> gpsListData, String startDate) {
        return toGpsDataDao(gpsListData, startDate, false);
    }

    /**
     * The fixes AMap recorded (GCJ-02, one list per stretch) as WGS-84 track points of the
     * workout that started at startDate.
     */
    public static List<GPSDataDao> convertGCJ2WGSList(List<List<GPSData>> gpsListData, String startDate) {
        return toGpsDataDao(gpsListData, startDate, true);
    }

    private static List<GPSDataDao> toGpsDataDao(List<List<GPSData>> gpsListData, String startDate, boolean fromGcj) {
        List<GPSDataDao> list = new ArrayList<>();
        if (gpsListData == null || TextUtils.isEmpty(startDate)) {
            return list;
        }
        long parentId = Long.parseLong(startDate);
        int index = 0;
        for (List<GPSData> stretch : gpsListData) {
            if (stretch == null) {
                continue;
            }
            for (GPSData gpsData : stretch) {
                double lat = gpsData.getGpsLatitude();
                double lng = gpsData.getGpsLongitude();
                if (fromGcj) {
                    double[] wgs = gcj02ToWgs84(lat, lng);
                    lat = wgs[0];
                    lng = wgs[1];
                }
                GPSDataDao dao = new GPSDataDao();
                dao.setId(startDate + index);
                dao.setParentId(parentId);
                dao.setStartTime(gpsData.getStartTime());
                dao.setGpsLatitude(lat);
                dao.setGpsLongitude(lng);
                dao.setAltitude(gpsData.getAltitude());
                dao.setSpeed(gpsData.getSpeed());
                list.add(dao);
                index++;
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- coordinates and distances

    /** A stored WGS-84 point as AMap draws it (GCJ-02 inside China, unchanged elsewhere). */
    public static LatLng otherCoordToAmapCoord(LatLng wgs) {
        double[] gcj = wgs84ToGcj02(wgs.latitude, wgs.longitude);
        return new LatLng(gcj[0], gcj[1]);
    }

    /** Metres between two AMap points. */
    public static double getMetreDistances(LatLng from, LatLng to) {
        return haversine(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    /** Metres between two Google map points. */
    public static double getMetreDistances(com.google.android.gms.maps.model.LatLng from,
                                           com.google.android.gms.maps.model.LatLng to) {
        return haversine(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    /** Metres between two fixes on a sphere of the earth's mean radius. */
    public static double getMetreDistance(Location from, Location to) {
        return haversine(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }

    /** Metres between two fixes on the WGS-84 ellipsoid. */
    public static double getMetreDistance2(Location from, Location to) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }

    private static final double EARTH_RADIUS = 6371008.8;

    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // GCJ-02 is WGS-84 moved by an offset that depends on the place (Krasovsky ellipsoid).
    private static final double GCJ_A = 6378245.0;
    private static final double GCJ_EE = 0.00669342162296594323;

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] wgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - GCJ_EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((GCJ_A * (1 - GCJ_EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (GCJ_A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /** The inverse of wgs84ToGcj02, by two refining steps (well under a metre off). */
    private static double[] gcj02ToWgs84(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double wLat = lat;
        double wLng = lng;
        for (int i = 0; i < 3; i++) {
            double[] g = wgs84ToGcj02(wLat, wLng);
            wLat -= g[0] - lat;
            wLng -= g[1] - lng;
        }
        return new double[]{wLat, wLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
