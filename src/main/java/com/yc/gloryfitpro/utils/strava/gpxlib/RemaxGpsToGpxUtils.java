package com.yc.gloryfitpro.utils.strava.gpxlib;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A workout's track as a GPX 1.1 document (what Strava and other apps import): one track of the
 * workout's sport with one segment, a point per stored fix (WGS-84, as the app stores them) with
 * its altitude and time in UTC.
 */
public class RemaxGpsToGpxUtils {

    private static final String LOCAL_PATTERN = "yyyyMMddHHmmss";
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * The GPX text of the workout with its points; points at 0,0 (no fix) are left out. The
     * workout's start is the document's time.
     */
    public static String exportGpsToGpx(SportDataDao sportDataDao, List<GPSDataDao> gpsDataList) {
        StringBuilder gpx = new StringBuilder();
        gpx.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        gpx.append("<gpx version=\"1.1\" creator=\"GloryFitPro\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n");
        String start = sportDataDao == null ? null : toUtc(sportDataDao.getStartDate());
        if (start != null) {
            gpx.append("  <metadata><time>").append(start).append("</time></metadata>\n");
        }
        gpx.append("  <trk>\n");
        if (sportDataDao != null) {
            gpx.append("    <name>").append(escape(RemaxSportUtil.getInstance().getSportTypeName(sportDataDao.getSportsType())))
                    .append("</name>\n");
            gpx.append("    <type>").append(gpxType(sportDataDao.getSportsType())).append("</type>\n");
        }
        gpx.append("    <trkseg>\n");
        if (gpsDataList != null) {
            for (GPSDataDao point : gpsDataList) {
                if (point.getGpsLatitude() == 0 && point.getGpsLongitude() == 0) {
                    continue;
                }
                gpx.append("      <trkpt lat=\"").append(String.format(Locale.US, "%.7f", point.getGpsLatitude()))
                        .append("\" lon=\"").append(String.format(Locale.US, "%.7f", point.getGpsLongitude())).append("\">");
                gpx.append("<ele>").append(point.getAltitude()).append("</ele>");
                String time = toUtc(point.getStartTime());
                if (time != null) {
                    gpx.append("<time>").append(time).append("</time>");
                }
                gpx.append("</trkpt>\n");
            }
        }
        gpx.append("    </trkseg>\n");
        gpx.append("  </trk>\n");
        gpx.append("</gpx>\n");
        return gpx.toString();
    }

    /** The activity type GPX readers know for a sport. */
    private static String gpxType(int sportType) {
        if (RemaxSportUtil.isRidingSport(sportType)) {
            return "cycling";
        }
        switch (sportType) {
            case RemaxSportUtil.SPORT_OUTDOOR_WALK:
            case RemaxSportUtil.SPORT_INDOOR_WALK:
            case RemaxSportUtil.SPORT_FITNESS_WALK:
                return "walking";
            case RemaxSportUtil.SPORT_HIKING:
            case RemaxSportUtil.SPORT_MOUNTAINEERING:
                return "hiking";
            case RemaxSportUtil.SPORT_OUTDOOR_RUN:
            case RemaxSportUtil.SPORT_TRAIL_RUN:
            case RemaxSportUtil.SPORT_TREADMILL:
            case RemaxSportUtil.SPORT_TRACK_RUN:
                return "running";
            default:
                return "other";
        }
    }

    /** yyyyMMddHHmmss in the phone's time zone as UTC ISO 8601, or null when it is not one. */
    private static String toUtc(String local) {
        if (local == null || local.length() != LOCAL_PATTERN.length()) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(LOCAL_PATTERN, Locale.US).parse(local);
            SimpleDateFormat utc = new SimpleDateFormat(UTC_PATTERN, Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utc.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
