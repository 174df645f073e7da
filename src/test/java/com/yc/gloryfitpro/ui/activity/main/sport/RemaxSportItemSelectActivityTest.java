/*
 * Drives the field picker from a workout screen without a map. It checks a sport's stored fields
 * through SPDao, opens the workout for that sport, taps the main field, builds the picker from the
 * intent that tap started, picks another field, then checks the swap both in storage and on the
 * resumed workout.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorMainView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * SP7: a tap on the workout screen's main field opens the field picker for that slot; the field
 * picked is stored for the sport (the slot that showed it before takes the old field) and the
 * workout screen shows it when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportItemSelectActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    private final WorkoutClock clock = new WorkoutClock();
    /**
     * Kept across the picker round trip: the test pauses it while the picker runs and resumes it
     * afterwards to see the stored field; tearDown destroys it.
     */
    private ActivityController<RemaxSportNoMapActivity> workout;

    @Before
    public void setUp() {
        watch.prepare();
        clock.install();
    }

    @After
    public void tearDown() {
        if (workout != null) {
            workout.pause().stop().destroy();
        }
        watch.release();
    }

    @Test
    public void pickedFieldIsStoredForTheSport() {
        watch.connect(null);
        int sport = RemaxSportUtil.SPORT_BADMINTON;
        SPDao sp = SPDao.getInstance();
        assertEquals(RemaxUtils.ITEM_DISTANCE, sp.getMainItem(sport));
        assertEquals(RemaxUtils.ITEM_CALORIES, sp.getThirdItem(sport));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), RemaxSportNoMapActivity.class);
        start.putExtra("key_sport_type", sport);
        workout = Robolectric.buildActivity(RemaxSportNoMapActivity.class, start).setup();
        clock.seconds(3);
        workout.get().findViewById(R.id.itemMainView).performClick();
        ShadowLooper.idleMainLooper();

        Intent pick = shadowOf(workout.get()).getNextStartedActivity();
        assertEquals(RemaxSportItemSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is handed the main slot's current field followed by the suffix "_0".
        assertEquals(RemaxUtils.ITEM_DISTANCE + "_0", pick.getStringExtra("key_sport_item_type"));
        // Pauses the workout the way the system would while the picker is in front, so the later
        // resume is a real return to it.
        workout.pause();

        ActivityController<RemaxSportItemSelectActivity> picker = Robolectric.buildActivity(RemaxSportItemSelectActivity.class, pick).setup();
        RecyclerView list = picker.get().findViewById(R.id.recyclerView);
        // Without a measure and a layout at a fixed size the list binds no rows; the 2000-pixel
        // height must be enough for the calories row to be laid out, or the next line gets a null
        // holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The item constant is used directly as the adapter position, so this relies on the rows
        // being in item-constant order.
        list.findViewHolderForAdapterPosition(RemaxUtils.ITEM_CALORIES).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();

        // A swap, not an overwrite: calories moves to the main slot and distance, which the main
        // slot held, goes to the third slot that held calories.
        assertEquals(RemaxUtils.ITEM_CALORIES, sp.getMainItem(sport));
        assertEquals(RemaxUtils.ITEM_DISTANCE, sp.getThirdItem(sport));
        // another sport keeps its fields
        assertEquals(RemaxUtils.ITEM_DISTANCE, sp.getMainItem(RemaxSportUtil.SPORT_OUTDOOR_RUN));

        // Only after the resume does the workout show the new field; its label is the showItems
        // entry at the calories constant, read from the main view's second child.
        workout.resume();
        ShadowLooper.idleMainLooper();
        String calories = RemaxStringUtil.getInstance().getStringArray(R.array.showItems)[RemaxUtils.ITEM_CALORIES];
        RemaxItemSelectorMainView main = workout.get().findViewById(R.id.itemMainView);
        assertEquals(calories, ((android.widget.TextView) main.getChildAt(1)).getText().toString());
    }
}
