/*
 * Opens the workout history activity with different intents and checks the ViewPager of per-sport
 * tabs and the lists inside them. Workouts and heart-rate samples are saved through GreenDaoHelper
 * before the activity opens. Each tab's RemaxHistoryFragment is found by the sport type in its
 * arguments and its RecyclerView rows are read as text. The activity controller is kept in a field
 * so tearDown can take any opened activity through pause, stop and destroy.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.ChannelEntity;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryFragment;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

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
import java.util.List;

/**
 * SP8: the workout history, one tab per sport, opened on the sport of the page it came from.
 * A tab lists the stored workouts of its sport, newest first; a tap opens the workout.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHistoryActivityTest {

    /**
     * Null until open() runs, so tearDown skips tests that never opened the activity.
     */
    private ActivityController<RemaxHistoryActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The calendar day is the first 8 characters of the start stamp, for example "20260301073000"
     * gives "20260301". Calories and steps are fixed at 200 and 4000.
     */
    private static SportDataDao workout(int type, String start, float metres, int seconds) {
        SportDataDao data = new SportDataDao();
        data.setSportsType(type);
        data.setStartDate(start);
        data.setCalendar(start.substring(0, 8));
        data.setDistance(metres);
        data.setDuration(seconds);
        data.setCalories(200);
        data.setStep(4000);
        return data;
    }

    /**
     * The id is the start stamp with the index appended as text, for example "20260305180000" and
     * 0 give "202603051800000". The parent id is the start stamp read as a Long, which ties each
     * sample to its workout.
     */
    private static RecordDetailDataDao sample(String start, int index, int heartRate) {
        RecordDetailDataDao data = new RecordDetailDataDao();
        data.setId(start + index);
        data.setParentId(Long.valueOf(start));
        data.setTime(start);
        data.setHeartRate(heartRate);
        return data;
    }

    private RemaxHistoryActivity open(Intent intent) {
        // Idling after setup lets the tabs' posted loads finish before the views are read.
        controller = Robolectric.buildActivity(RemaxHistoryActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Matches a tab by the ARGS_PAGE sport type in its arguments rather than by its position in
     * the pager.
     */
    private static RemaxHistoryFragment tab(RemaxHistoryActivity activity, int sportType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemaxHistoryFragment
                    && fragment.getArguments().getInt(RemaxHistoryFragment.ARGS_PAGE) == sportType) {
                return (RemaxHistoryFragment) fragment;
            }
        }
        // Thrown when no attached fragment has the sport type, so a missing tab fails with the
        // type in the message.
        throw new AssertionError("no tab for sport " + sportType);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabOfTheSportListsItsWorkoutsNewestFirst() {
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(
                workout(1, "20260301073000", 3000, 1200), workout(1, "20260305180000", 5000, 1800),
                workout(5, "20260302190000", 0, 3600)));
        // the newer run has no average heart rate of its own: it comes from its samples
        GreenDaoHelper.getInstance().saveRecordDetail(Arrays.asList(
                sample("20260305180000", 0, 100), sample("20260305180000", 1, 120)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxHistoryActivity.class);
        intent.putExtra("key_sport_type", 1);
        RemaxHistoryActivity activity = open(intent);

        ViewPager pager = activity.findViewById(R.id.mViewPage);
        // The pager has one page for each entry of the supported-sport list, and it opens on the
        // page for key_sport_type 1.
        assertEquals(RemaxSportUtil.getInstance().getSportSupList().size(), pager.getAdapter().getCount());
        assertEquals(RemaxSportUtil.getInstance().getSportTypeName(1), pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        RemaxHistoryFragment runs = tab(activity, 1);
        RecyclerView list = runs.getView().findViewById(R.id.recyclerView);
        // Only the two type-1 workouts are listed. The type-5 workout belongs to a different tab.
        assertEquals(2, list.getAdapter().getItemCount());
        String km = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
        String bpm = RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-03-05 18:00:00", text(newest, R.id.txtTime));
        // 5000 m is shown as 5.0 km, and the leading space and unit text are part of the shown
        // string.
        assertEquals(" 5.0" + km, text(newest, R.id.txtDistance));
        // 1800 seconds is formatted as hours, minutes and seconds: 00:30:00.
        assertEquals("00:30:00", text(newest, R.id.txtDuration));
        // The average of the samples 100 and 120 is (100 + 120) / 2 = 110.
        assertEquals("110 " + bpm, text(newest, R.id.txtHeart));
        View older = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-03-01 07:30:00", text(older, R.id.txtTime));
        assertEquals(" 3.0" + km, text(older, R.id.txtDistance));

        // the next tab (outdoor walk) has none
        RemaxHistoryFragment walks = tab(activity, 9);
        assertEquals(View.VISIBLE, walks.getView().findViewById(R.id.history_no_data).getVisibility());
        assertEquals(View.GONE, walks.getView().findViewById(R.id.recyclerView).getVisibility());

        // a tap opens that workout
        newest.performClick();
        // The detail screen is started through the application context, with the sport type and
        // the start stamp as extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemaxHistoryDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("key_sport_type", 0));
        assertEquals("20260305180000", started.getStringExtra("key_sport_date"));
    }

    @Test
    public void fromTheStepDetailsOnlySportsWithStepsAreListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxHistoryActivity.class);
        // This flag, instead of a sport type, limits the tabs to sports that count steps.
        intent.putExtra("key_sport_other_step_source", true);
        RemaxHistoryActivity activity = open(intent);

        ViewPager pager = activity.findViewById(R.id.mViewPage);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        List<String> stepSports = new ArrayList<>();
        for (ChannelEntity sport : RemaxSportUtil.getInstance().getSportSupList()) {
            // The ids are cast to int so they can be looked up in the list of step sport types.
            if (RemaxSportUtil.getSupportStepType().contains((int) sport.getId())) {
                stepSports.add(sport.getName());
            }
        }
        assertEquals(stepSports, titles);
        // Sport type 5 does not count steps, so it has no tab here.
        assertFalse(titles.contains(RemaxSportUtil.getInstance().getSportTypeName(5)));
    }
}
