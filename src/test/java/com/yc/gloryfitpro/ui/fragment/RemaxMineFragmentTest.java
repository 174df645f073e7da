/*
 * Tests the Mine tab with Robolectric by hosting RemaxMineFragment in a plain activity and reading
 * its header and workout totals. State is staged through SPDao, the database, the shared
 * AppCommonViewModel and the simulated watch. openTab() must run after that staging, because the
 * tab reads it when it is built. Results and events are delivered by hand: an activity result from
 * the personal info screen, and an EventBusWorkout post. The looper is idled after each so that
 * the tab's reaction is visible.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPersonageActivity;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * M1: the Mine tab (hosted here in a plain activity, as the main screen hosts it): the header's
 * login entry, nickname and ID, its join to the personal info screen, and the workout totals.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMineFragmentTest {
    /**
     * Null until openTab() runs, which is why tearDown checks it.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        // Runs io-scheduled work on the calling thread so loads finish before assertions; tearDown
        // resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears values the simulated watch recorded earlier, so getValue only sees this test's
        // calls.
        SimulatedWatch.reset();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        // The logged-in test sets this shared state to 2; putting it back to 0 keeps later tests
        // from starting connected.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    private AppCompatActivity openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RemaxMineFragment()).commitNow();
        // Runs work the fragment posted while it was created, so the header and totals are filled
        // before they are read.
        ShadowLooper.idleMainLooper();
        return host.get();
    }

    private static String text(AppCompatActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheNameAsksForALogin() {
        AppCompatActivity a = openTab();
        assertEquals(a.getString(R.string.login_your_account), text(a, R.id.person_name));
        assertEquals(a.getString(R.string.please_login), text(a, R.id.person_id));

        // Logged out, a tap on the name must open the login screen.
        a.findViewById(R.id.person_name).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(RemaxLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loggedInTheHeaderShowsTheAccountAndAChangedProfileGoesToTheWatch() {
        // Login status, nickname and user ID go into SPDao before the tab opens, since the header
        // is read when the tab is built.
        SPDao.getInstance().setLoginStatus(6);
        SPDao.getInstance().setPersonageNicks("Kim");
        SPDao.getInstance().setUserId("10086");
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        // The link is opened on the simulated watch and the shared state set to 2, so the profile
        // change below has a watch to reach.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(2);
        AppCompatActivity a = openTab();
        assertEquals("Kim", text(a, R.id.person_name));
        // The ID is shown with an "ID: " prefix.
        assertEquals("ID: 10086", text(a, R.id.person_id));

        a.findViewById(R.id.person_id).performClick();
        // The personal info screen is started for a result, so the tab can react when it returns.
        ShadowActivity.IntentForResult personage = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RemaxPersonageActivity.class.getName(), personage.intent.getComponent().getClassName());

        // The personal info screen changed the nickname and height and returns 1.
        SPDao.getInstance().setPersonageNicks("Kim Lee");
        // These writes stand for what the personal info screen saved before returning
        // PERSONAGE_DATA_CHANGE.
        SPDao.getInstance().setPersonageHeight(172);
        shadowOf(a).receiveResult(personage.intent, RemaxPersonageActivity.PERSONAGE_DATA_CHANGE, null);
        ShadowLooper.idleMainLooper();

        assertEquals("Kim Lee", text(a, R.id.person_name));
        // The height is checked on the value the simulated watch recorded for setUserPhysicalInfo.
        assertEquals(172, ((UserPhysicalInfo) SimulatedWatch.getValue("setUserPhysicalInfo")).getHeight());
    }

    @Test
    public void workoutTotalsCountOnlyWorkoutsThatBurntCalories() {
        SportDataDao run = new SportDataDao();
        run.setStartDate("20240101080000");
        run.setCalories(120.5f);
        run.setDuration(1800);
        SportDataDao walk = new SportDataDao();
        walk.setStartDate("20240102080000");
        walk.setCalories(80f);
        walk.setDuration(3600);
        // Burns no calories, so it must be left out of every total.
        SportDataDao empty = new SportDataDao();
        empty.setStartDate("20240103080000");
        empty.setCalories(0f);
        empty.setDuration(600);
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(run, walk, empty));
        AppCompatActivity a = openTab();

        // Workouts just synced from the watch.
        EventBus.getDefault().post(new EventBusWorkout(1));
        ShadowLooper.idleMainLooper();

        // Two workouts burnt calories: 120.5 + 80 = 200.5 kcal, and 1800 + 3600 = 5400 s =
        // 01:30:00; adding the empty one's 600 s would give 01:40:00.
        assertEquals("2", text(a, R.id.tv_mine_sport_times_value));
        assertEquals("200.5", text(a, R.id.tv_mine_sport_cal_value));
        assertEquals("01:30:00", text(a, R.id.tv_mine_sport_duration_value));
    }
}
