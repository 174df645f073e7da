/*
 * Checks the stored-workout detail screen against one run saved through GreenDaoHelper. Helper
 * builders make the run summary, its samples and its GPS points, all tied to the run by the START
 * stamp as parent id, and open() launches the screen with the sport type and that stamp as extras.
 * Each test saves its data before opening, because the screen reads the database while starting,
 * then finds each page through the fragment manager and reads its text views. Without points the
 * pager has two pages; the second test sets a Chinese default locale, adds points and expects a
 * third page, an AMap track, first.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryChartFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryDetailFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryTrackAMapFragment;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SP9: one stored workout, opened from the history with its sport and start. Without track
 * points it has two tabs: its figures (start, distance, a grid of figures) and its charts (heart
 * rate, pace and cadence from the samples, with their extremes and averages).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHistoryDetailActivityTest {

    /**
     * Start stamp of the run: it is the summary's start date and, parsed as a long, the parent id
     * of every sample and track point, so changing it here moves all of them together.
     */
    private static final String START = "20260305180000";
    /**
     * Kept so tearDown can end whatever open() built; it stays null in a test that fails before
     * opening.
     */
    private ActivityController<RemaxHistoryDetailActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The second test switches the default locale to China to get the AMap track page; putting
        // US back here keeps the next test from inheriting that.
        Locale.setDefault(Locale.US);
    }

    /**
     * Summary of a sport type 1 run whose numbers the first test reads back: 5000 distance shows
     * as "5.0" kilometres, 1800 duration as "00:30:00", 360 pace as 6'00" per kilometre and 320
     * calories as "320.0"; its heart value 120 is the expected chart average.
     */
    private static SportDataDao run() {
        SportDataDao run = new SportDataDao();
        run.setSportsType(1);
        run.setStartDate(START);
        run.setCalendar("20260305");
        run.setDistance(5000);
        run.setDuration(1800);
        run.setCalories(320);
        run.setStep(6000);
        run.setHeart(120);
        run.setPace(360);
        return run;
    }

    /**
     * The two-digit format keeps the point's time stamp fixed width for indexes 0 to 99; every
     * point gets the same speed of 28.
     */
    private static GPSDataDao point(int index, double lat, double lng) {
        GPSDataDao data = new GPSDataDao();
        data.setId(START + index);
        data.setParentId(Long.valueOf(START));
        data.setStartTime("2026030518" + String.format("%02d", index) + "00");
        data.setGpsLatitude(lat);
        data.setGpsLongitude(lng);
        data.setSpeed(28);
        return data;
    }

    /**
     * Uses the same sport type and start stamp the run was saved under, then idles the main looper
     * so work posted during start-up has run before the caller reads any page.
     */
    private RemaxHistoryDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxHistoryDetailActivity.class);
        intent.putExtra("key_sport_type", 1);
        intent.putExtra("key_sport_date", START);
        controller = Robolectric.buildActivity(RemaxHistoryDetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The tests pass heart rates 100, 120, 140, paces 350, 360, 370 and cadences 160, 170, 180, so
     * the highest heart rate and cadence are in the last sample and the fastest pace, 350, in the
     * first.
     */
    private static RecordDetailDataDao sample(int index, int heartRate, int pace, int cadence) {
        RecordDetailDataDao data = new RecordDetailDataDao();
        data.setId(START + index);
        data.setParentId(Long.valueOf(START));
        data.setTime("2026030518" + String.format("%02d", index) + "00");
        data.setHeartRate(heartRate);
        data.setPace(pace);
        data.setStepFrequency(cadence);
        return data;
    }

    /**
     * Expected labels come from the same string helper the app uses, not from the raw resources.
     */
    private static String string(int id) {
        return RemaxStringUtil.getInstance().getStringResources(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Failing with an AssertionError naming the class, instead of returning null, makes a missing
     * page fail here rather than as a null pointer at the next getView().
     */
    private static <T extends Fragment> T page(RemaxHistoryDetailActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void theFiguresAndChartsOfAStoredRunAreShown() {
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(run()));
        GreenDaoHelper.getInstance().saveRecordDetail(Arrays.asList(
                sample(0, 100, 350, 160), sample(1, 120, 360, 170), sample(2, 140, 370, 180)));

        RemaxHistoryDetailActivity activity = open();

        // no track points: figures and charts only
        ViewPager pager = activity.findViewById(R.id.mViewPage);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(string(R.string.details_info), pager.getAdapter().getPageTitle(0));
        assertEquals(string(R.string.sport_chart), pager.getAdapter().getPageTitle(1));

        View figures = page(activity, RemaxHistoryDetailFragment.class).getView();
        assertEquals("2026-03-05 18:00:00", text(figures, R.id.tvStartTime));
        assertEquals("5.0", text(figures, R.id.txtMainValue));
        assertEquals(string(R.string.length_unit_kilometer), text(figures, R.id.txtMainUnit));
        RecyclerView grid = figures.findViewById(R.id.recyclerView);
        Map<String, String> shown = new HashMap<>();
        List<String> labels = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, which
        // assertNotNull reports by row number. Values are joined with their unit and keyed by
        // label; the separate list keeps row order so the first row can be checked, and a repeated
        // label would overwrite its map entry.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " laid out", row);
            labels.add(text(row.itemView, R.id.txtLabel));
            shown.put(text(row.itemView, R.id.txtLabel), text(row.itemView, R.id.txtValue) + text(row.itemView, R.id.txtUnit));
        }
        assertEquals(string(R.string.custom_exercise_time), labels.get(0));
        assertEquals("00:30:00", shown.get(string(R.string.custom_exercise_time)));
        assertEquals("320.0" + string(R.string.length_unit_kcal), shown.get(string(R.string.home_Heat)));
        // 360 seconds per kilometre is 6 minutes 0 seconds, written with ' after minutes and "
        // after seconds.
        assertEquals("6'00\"/" + string(R.string.length_unit_kilometer), shown.get(string(R.string.average_pace)));
        assertEquals("6000" + string(R.string.foot_unit_steps), shown.get(string(R.string.foot_unit_steps_s)));
        assertEquals("120" + string(R.string.heart_rate_unit), shown.get(string(R.string.title_heart_rate)));

        View charts = page(activity, RemaxHistoryChartFragment.class).getView();
        // heart rate: the highest sample (the summary holds none) and the stored average
        assertEquals("140", text(charts, R.id.tvMaxHeartRateValue));
        assertEquals("120", text(charts, R.id.tvAvgHeartRateValue));
        // pace: the fastest sample and the stored average
        assertEquals(View.VISIBLE, charts.findViewById(R.id.include_pace).getVisibility());
        assertEquals("5'50\"", text(charts, R.id.tvMaxPaceValue));
        assertEquals("6'00\"", text(charts, R.id.tvAvgPaceValue));
        // The summary sets no cadence; 170 equals the mean of the samples, (160+170+180)/3, and
        // 180 the highest.
        assertEquals("180", text(charts, R.id.tvMaxFrequencyValue));
        assertEquals("170", text(charts, R.id.tvAvgFrequencyValue));
        // a run has no speed chart, and without track points no altitude
        assertEquals(View.GONE, charts.findViewById(R.id.include_speed).getVisibility());
        assertEquals(View.GONE, charts.findViewById(R.id.include_altitude).getVisibility());
    }

    @Test
    public void aRunWithTrackPointsOpensOnItsTrack() {
        // in China the track is drawn on AMap
        Locale.setDefault(Locale.CHINA);
        // The same run and samples as the first test, so the three track points are the only
        // difference.
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(run()));
        GreenDaoHelper.getInstance().saveRecordDetail(Arrays.asList(
                sample(0, 100, 350, 160), sample(1, 120, 360, 170), sample(2, 140, 370, 180)));
        GreenDaoHelper.getInstance().saveGpsData(Arrays.asList(
                point(0, 31.2304, 121.4737), point(1, 31.2310, 121.4745), point(2, 31.2318, 121.4751)));

        RemaxHistoryDetailActivity activity = open();

        ViewPager pager = activity.findViewById(R.id.mViewPage);
        // Adding track points adds a third page, and the track page comes first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(string(R.string.sport_track), pager.getAdapter().getPageTitle(0));
        View track = page(activity, RemaxHistoryTrackAMapFragment.class).getView();
        assertNotNull(track.findViewById(R.id.mAmap));
        assertEquals("2026-03-05 18:00:00", text(track, R.id.txtTime));
        assertEquals("5.0", text(track, R.id.txtDistance));
        // The expected fastest and slowest paces match the lowest and highest sample paces: 350 s
        // is 5'50" and 370 s is 6'10".
        assertEquals(string(R.string.txt_quick) + " 5'50\" /" + string(R.string.length_unit_kilometer), text(track, R.id.tvPaceFast));
        assertEquals(string(R.string.txt_slow) + " 6'10\" /" + string(R.string.length_unit_kilometer), text(track, R.id.tvPaceSlow));
    }
}
