/*
 * Plays the game flow from RemaxMySmGameListActivity into RemaxSmGameInterpretationActivity
 * against SimulatedWatch. setUp writes a one-game JSON list to a temp file and points SMGameClient
 * at it through a system property, then resets the simulated watch and links the nadal SDK to it.
 * tearDown clears the property, sets the shared BLE connection state back to 0 and drops the link.
 * The test taps the list's first row and opens the started Intent itself. It then taps start and
 * checks both the game host's current game and the watch's motion-sensing flag.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import watchsim.SimulatedWatch;

/**
 * DEV30: a game picked in the host's list opens its description; starting it starts it in the
 * game host and turns the watch's motion sensing on; back on the description it is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSmGameInterpretationActivityTest {

    @Before
    public void setUp() throws IOException {
        File games = File.createTempFile("games", ".json");
        // The single entry's gname becomes the screen title and the current game name checked
        // below; urls is left null.
        Files.write(games.toPath(), "[{\"gname\":\"Boxing\",\"details\":\"Punch with the watch arm\",\"urls\":null}]"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(SMGameClient.GAME_LIST_PROPERTY, games.getPath());
        // Reset before linking, so watch values read in the test come only from this test's
        // actions.
        SimulatedWatch.reset();
        SportTestWatch.linkNadal();
    }

    @After
    public void tearDown() {
        System.clearProperty(SMGameClient.GAME_LIST_PROPERTY);
        // Sets the shared connection state back to 0, so later tests do not start from the state
        // this test left.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
    }

    @Test
    public void startingAGameStartsItInTheHostAndTurnsMotionSensingOn() {
        Activity list = Robolectric.buildActivity(RemaxMySmGameListActivity.class, new Intent()).setup().get();
        // The ListView is found as the first child of the first child of the content view, so this
        // lookup depends on that layout nesting.
        ListView games = (ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // performItemClick with a freshly built row view runs the list's item click listener for
        // position 0, as a tap would.
        games.performItemClick(games.getAdapter().getView(0, null, games), 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RemaxSmGameInterpretationActivity.class.getName(), details.getComponent().getClassName());

        Activity game = Robolectric.buildActivity(RemaxSmGameInterpretationActivity.class, details).setup().get();
        assertEquals("Boxing", ((TextView) game.findViewById(R.id.tvTitle)).getText().toString());
        // Taps less than a second after the last one are ignored.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        game.findViewById(R.id.butStart).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(SMGameClient.getInstance().getCurrentGame());
        assertEquals("Boxing", SMGameClient.getInstance().getCurrentGame().getGname());
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("motionSensingGameEnable"));
    }
}
