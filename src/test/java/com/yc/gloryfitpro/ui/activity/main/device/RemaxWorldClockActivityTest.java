/*
 * Runs the world clock screen and its city picker as two separate Robolectric activities and
 * carries the Intent and result between them by hand. tapAdd reads the Intent started for a
 * result, and pickCity builds the picker from that Intent, searches, taps the first row and
 * returns the result Intent. answer then feeds that result back to the clock screen. After each
 * answer, onWatch reads the list the watch last received through setWorldClock. The watch is
 * connected before each test and released after it; the cap test also seeds the watch's clock
 * limit and existing list before the screen opens.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.WorldClockInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV15: a city picked from the sorted list is added at the top of the watch's world clocks with
 * its UTC offset in hours; the watch's maximum caps the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxWorldClockActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
    }

    @After
    public void tearDown() {
        watch.release();
    }

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxWorldClockActivity.class);
        // setup takes the activity through create, start and resume. Idling afterwards lets the
        // work posted during startup run before the caller checks which views are shown.
        Activity activity = Robolectric.buildActivity(RemaxWorldClockActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps add on the world clock screen; the picker it starts. */
    private static ShadowActivity.IntentForResult tapAdd(Activity clock) {
        clock.findViewById(R.id.iv_clock_add).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(clock).getNextStartedActivityForResult();
        // Fails the test unless the add tap started RemaxWorldClockSelectActivity for a result.
        assertEquals(RemaxWorldClockSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        return picker;
    }

    private static RecyclerView cityList(Activity select) {
        RecyclerView list = select.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates no rows until it is measured and laid out. The fixed 1080 by 1920
        // size gives findViewHolderForAdapterPosition a row to return for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Runs the picker: searches for query, taps the first city found; the picker's result. */
    private static Intent pickCity(ShadowActivity.IntentForResult picker, String query, String expectedCity) {
        Activity select = Robolectric.buildActivity(RemaxWorldClockSelectActivity.class, picker.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) select.findViewById(R.id.et_search_key)).setText(query);
        ShadowLooper.idleMainLooper();
        RecyclerView list = cityList(select);
        // Position 0 is the first city left after filtering; for "St. John" that must be "St.
        // John's".
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(expectedCity, ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(select.isFinishing());
        // The picker must finish with result code 1000, and answer hands the same code back to the
        // clock screen.
        assertEquals(1000, shadowOf(select).getResultCode());
        return shadowOf(select).getResultIntent();
    }

    private static void answer(Activity clock, ShadowActivity.IntentForResult picker, Intent result) {
        // receiveResult delivers the result to the clock screen as the answer to the request that
        // the given picker Intent started.
        shadowOf(clock).receiveResult(picker.intent, 1000, result);
        ShadowLooper.idleMainLooper();
    }

    private static WorldClockInfo clock(String city, float timeZone) {
        WorldClockInfo info = new WorldClockInfo();
        info.setCityName(city);
        info.setTimeZone(timeZone);
        return info;
    }

    private static List<WorldClockInfo> onWatch() {
        // Falls back to an empty list while the watch has never received setWorldClock, so size
        // checks still work.
        return SimulatedWatch.getValue("setWorldClock", new ArrayList<WorldClockInfo>());
    }

    @Test
    public void pickedCitiesGoToTheWatchWithTheirOffsets() {
        Activity clock = open();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.rl_no_clock).getVisibility());

        ShadowActivity.IntentForResult picker = tapAdd(clock);
        // The picker lists every city of the resources, alphabetically.
        Activity select = Robolectric.buildActivity(RemaxWorldClockSelectActivity.class, picker.intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView all = cityList(select);
        // Before any query, the picker shows as many rows as the resource array has entries, so no
        // city is left out.
        assertEquals(clock.getResources().getStringArray(R.array.world_alarm_clock_region_arr).length, all.getAdapter().getItemCount());
        assertEquals("Abu Dhabi", ((android.widget.TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        answer(clock, picker, pickCity(picker, "Tokyo", "Tokyo"));
        List<WorldClockInfo> held = onWatch();
        assertEquals(1, held.size());
        assertEquals("Tokyo", held.get(0).getCityName());
        // Tokyo's whole-hour offset arrives as the float 9.
        assertEquals(9f, held.get(0).getTimeZone(), 0.001f);
        assertEquals(View.GONE, clock.findViewById(R.id.rl_no_clock).getVisibility());

        // "GMT -3:30": a negative offset with minutes; the newest clock comes first.
        ShadowActivity.IntentForResult second = tapAdd(clock);
        answer(clock, second, pickCity(second, "St. John", "St. John's"));
        held = onWatch();
        assertEquals(2, held.size());
        assertEquals("St. John's", held.get(0).getCityName());
        // Minutes become a fraction of an hour, and the minus sign covers the whole offset: 3:30
        // is 3 + 30/60 = 3.5, so -3.5. Index 0 holds the newest clock.
        assertEquals(-3.5f, held.get(0).getTimeZone(), 0.001f);
        assertEquals("Tokyo", held.get(1).getCityName());
    }

    @Test
    public void theWatchsMaximumCapsTheList() {
        // This watch takes two clocks and holds one.
        SimulatedWatch.setValue("supportWorldClockCount", 2);
        SimulatedWatch.setValue("setWorldClock", new ArrayList<>(Arrays.asList(clock("London", 0f))));
        Activity clock = open();
        // With one of the two allowed clocks held, the add button is still shown.
        assertEquals(View.VISIBLE, clock.findViewById(R.id.iv_clock_add).getVisibility());

        // Add tapped twice before the picker came up: two pickers.
        ShadowActivity.IntentForResult first = tapAdd(clock);
        // No result has arrived yet, so the second tap starts a second picker with its own Intent.
        ShadowActivity.IntentForResult second = tapAdd(clock);
        answer(clock, first, pickCity(first, "Kathmandu", "Kathmandu"));
        List<WorldClockInfo> held = onWatch();
        assertEquals(2, held.size());
        // Kathmandu's offset is 5 + 45/60 = 5.75. Two clocks now reach the limit of 2, so the add
        // button is hidden.
        assertEquals(5.75f, held.get(0).getTimeZone(), 0.001f);
        assertEquals(View.GONE, clock.findViewById(R.id.iv_clock_add).getVisibility());

        // The second pick would be a third clock: dropped, nothing sent.
        answer(clock, second, pickCity(second, "Sydney", "Sydney"));
        held = onWatch();
        // The late pick from the second picker leaves the list at two clocks, in the same order.
        assertEquals(2, held.size());
        assertEquals("Kathmandu", held.get(0).getCityName());
        assertEquals("London", held.get(1).getCityName());
    }
}
