/*
 * Robolectric tests that write heart-rate rows straight into the DAO, open the heart-rate detail
 * activity and read its text views and zone list to check the figures it derives from those rows.
 * setUp empties every table and sets the device platform and an age of 30 before each test, so
 * zone bounds start from a maximum of 220 - 30 = 190. storeReadings fills the database and open
 * builds an activity, then drains the main looper so posted work has run before any assertion. The
 * zones screen is opened with the very Intent the detail page started, so it sees only what that
 * page sent in "rate_value_key".
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * HOME5: the day's heart-rate readings the sync stored show on the heart-rate page (latest with
 * its zone, highest, lowest, average, the share of each zone) and "zones" opens the zones screen
 * with the latest reading, which it places by 220 - age times the zone shares, age from SPDao;
 * then the rules: the same reading in another zone at another age, a day without readings.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDetailsRateActivityTest {

    /**
     * Shared with storeReadings; the tables are emptied in setUp so rows from one test cannot
     * change another test's day figures.
     */
    private final DaoHelper dao = GreenDaoHelper.getInstance();
    /**
     * Readings stored under this calendar are the ones the page counts when it opens, before any
     * day is stepped back or forward.
     */
    private final String today = RemaxCalendarUtil.getCalendar();

    @Before
    public void setUp() {
        // The day's shares are counted over all stored readings of the day, so one leftover row
        // would move 67% and 33% in the first test.
        dao.deleteAllTableData();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX_RK);
        // Age 30 gives a maximum of 190, the base of every zone bound checked in the first and
        // third tests; zonesFollowTheStoredAge changes it later.
        SPDao.getInstance().setPersonageAge(30);
    }

    /** Stores readings of calendar as the home sync does: day, minute of the day, rate. */
    private void storeReadings(String calendar, int[][] minuteAndRate) {
        List<HeartRateInfoDao> list = new ArrayList<>();
        for (int[] r : minuteAndRate) {
            // This local dao shadows the field only inside the loop; the save after the loop goes
            // through the field again.
            HeartRateInfoDao dao = new HeartRateInfoDao();
            dao.setCalendar(calendar);
            dao.setTime(r[0]);
            dao.setRate(r[1]);
            // Joins the day and the minute, so minute 480 is 08:00 of that calendar.
            dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(calendar, r[0]));
            list.add(dao);
        }
        dao.saveRateInfo(list);
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and idling the looper then
        // lets posted UI work fill the views.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RemaxDetailsRateActivity openRate() {
        return open(RemaxDetailsRateActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemaxDetailsRateActivity.class));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String zoneRowText(ListView list, int row, int id) {
        // Asking the adapter for a row with no recycled view builds it fresh, so a row can be read
        // without laying out the ListView.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dayReadingsShowAndZonesScreenPlacesTheLatest() {
        // Minutes 480, 720 and 1080 are 08:00, 12:00 and 18:00, so 95 is the latest; the average
        // is (70 + 120 + 95) / 3 = 95.
        storeReadings(today, new int[][]{{480, 70}, {720, 120}, {1080, 95}});
        RemaxDetailsRateActivity rate = openRate();

        assertEquals("120", text(rate, R.id.max_rate));
        assertEquals("70", text(rate, R.id.min_rate));
        assertEquals("95", text(rate, R.id.ver_rate));
        // Latest reading 95 at age 30: 95 <= 190 x 0.5, the resting zone.
        assertEquals("95", text(rate, R.id.current_rate));
        // Zone names in array order: index 0 is the zone expected for 95, index 5 the one expected
        // for a reading above the maximum.
        String[] zones = rate.getResources().getStringArray(R.array.rate_status_name_array);
        assertEquals(zones[0], text(rate, R.id.current_rate_status));

        // Two of three readings resting, one in fat burning (114, 133]; bounds from 220 - 30.
        ListView list = rate.findViewById(R.id.mListView);
        // Six rows, one per zone: 2 of 3 readings is 66.7%, shown as 67%, and 1 of 3 as 33%.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("67%", zoneRowText(list, 0, R.id.heart_rate_status_percent));
        assertEquals("33%", zoneRowText(list, 2, R.id.heart_rate_status_percent));
        assertEquals("0%", zoneRowText(list, 5, R.id.heart_rate_status_percent));
        // Row 2 starts one above (int) (190 x 0.6) = 114 and ends at 190 x 0.7 = 133.
        assertEquals(String.format(rate.getString(R.string.heart_rate_interval_1), "115~133"),
                zoneRowText(list, 2, R.id.heart_rate_status_interval));

        rate.findViewById(R.id.rl_rate_range).performClick();
        // Robolectric records the started Intent rather than launching it, so the test reads it
        // and opens the target itself.
        Intent intent = shadowOf(rate).getNextStartedActivity();
        assertEquals(RemaxDetailRateRangeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(95, intent.getIntExtra("rate_value_key", -1));

        // Reusing the captured Intent opens the zones screen with the exact extra the page sent.
        RemaxDetailRateRangeActivity range = open(RemaxDetailRateRangeActivity.class, intent);
        assertEquals("95", text(range, R.id.tv_rate_value));
        // Resting ends at (int) (190 x 0.5) = 95 and fat burning starts at (int) (190 x 0.6) = 114.
        assertEquals(range.getString(R.string.heart_rate_status_5), text(range, R.id.rate_status));
        assertEquals(View.VISIBLE, range.findViewById(R.id.rate_status).getVisibility());
        range.findViewById(R.id.back).performClick();
        assertEquals(true, range.isFinishing());
    }

    @Test
    public void zonesFollowTheStoredAge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxDetailRateRangeActivity.class);
        // The same Intent opens three screens; only the age in SPDao and this extra change, so
        // each screen takes the age when it opens.
        intent.putExtra("rate_value_key", 120);

        // Age 30: 190 x 0.6 = 114 <= 120 < 133, fat burning.
        RemaxDetailRateRangeActivity at30 = open(RemaxDetailRateRangeActivity.class, intent);
        assertEquals(at30.getString(R.string.heart_rate_status_4), text(at30, R.id.rate_status));

        // Age 60: 160 x 0.7 = 112 <= 120 < 128, cardio.
        SPDao.getInstance().setPersonageAge(60);
        RemaxDetailRateRangeActivity at60 = open(RemaxDetailRateRangeActivity.class, intent);
        assertEquals(at60.getString(R.string.heart_rate_status_3), text(at60, R.id.rate_status));

        // Age 20: 200 x 0.9 = 180; 185 is the extreme zone.
        SPDao.getInstance().setPersonageAge(20);
        // Replaces the earlier 120 in the same Intent.
        intent.putExtra("rate_value_key", 185);
        RemaxDetailRateRangeActivity at20 = open(RemaxDetailRateRangeActivity.class, intent);
        assertEquals(at20.getString(R.string.heart_rate_status_1), text(at20, R.id.rate_status));
    }

    @Test
    public void aReadingAboveTheMaximumCountsInTheTopZone() {
        // Age 30: the maximum is 190; 200 is above it.
        storeReadings(today, new int[][]{{480, 70}, {720, 200}});
        RemaxDetailsRateActivity rate = openRate();

        // The 200 at minute 720 is later than the 70 at minute 480, so it is the latest.
        assertEquals("200", text(rate, R.id.current_rate));
        String[] zones = rate.getResources().getStringArray(R.array.rate_status_name_array);
        assertEquals(zones[5], text(rate, R.id.current_rate_status));
        ListView list = rate.findViewById(R.id.mListView);
        // One reading of two in each zone: 50% each, with nothing in between.
        assertEquals("50%", zoneRowText(list, 0, R.id.heart_rate_status_percent));
        assertEquals("50%", zoneRowText(list, 5, R.id.heart_rate_status_percent));
    }

    @Test
    public void readingsOfOtherDaysDoNotCountAndADayWithoutShowsDashes() {
        // Only yesterday holds a reading, so today's page must show no figures.
        storeReadings(RemaxCalendarUtil.getCalendar(-1), new int[][]{{600, 150}});
        RemaxDetailsRateActivity rate = openRate();

        // The text the pages show in place of a missing figure.
        String none = rate.getString(R.string.gang_gang);
        assertEquals(none, text(rate, R.id.max_rate));
        assertEquals(none, text(rate, R.id.min_rate));
        assertEquals(none, text(rate, R.id.ver_rate));
        assertEquals(none, text(rate, R.id.current_rate));
        ListView list = rate.findViewById(R.id.mListView);
        assertEquals("0%", zoneRowText(list, 0, R.id.heart_rate_status_percent));

        // Yesterday holds the one reading.
        rate.findViewById(R.id.calendar_back).performClick();
        assertEquals("150", text(rate, R.id.max_rate));
        assertEquals("150", text(rate, R.id.ver_rate));

        // Nothing to go forward to past today.
        rate.findViewById(R.id.calendar_ahead).performClick();
        rate.findViewById(R.id.calendar_ahead).performClick();
        assertEquals(none, text(rate, R.id.max_rate));

        // With no reading the zones screen shows dashes and no zone.
        rate.findViewById(R.id.rl_rate_range).performClick();
        Intent intent = shadowOf(rate).getNextStartedActivity();
        // Even without a reading the page still starts the zones screen, which then hides its zone
        // label.
        RemaxDetailRateRangeActivity range = open(RemaxDetailRateRangeActivity.class, intent);
        assertEquals(none, text(range, R.id.tv_rate_value));
        assertEquals(View.GONE, range.findViewById(R.id.rate_status).getVisibility());
    }
}
