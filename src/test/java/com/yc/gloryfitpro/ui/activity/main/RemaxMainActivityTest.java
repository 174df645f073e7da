/*
 * Runs the main screen against a test cloud that is started once for the class and reached through
 * the URL property HttpModule reads. I/O work runs on the calling thread, so each network answer
 * has arrived once the main looper is idled. Every screen a test opens is recorded and torn down
 * after it, together with the Rx hooks and any app-version file the test wrote. The tests cover
 * the service start, tab switching, event-bus requests, the quit bar, the update offer and a
 * session taken over on another phone.
 */
package com.yc.gloryfitpro.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.services.RemaxMainService;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.RemaxDeviceFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxHomeFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxMineFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxSportFragment;
import com.yc.gloryfitpro.utils.RemaxUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudStandIn;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * SH2: the main screen. It starts the background service, switches between its four tabs, turns
 * Back into the quit bar, and offers a newer app version the cloud knows of. SH3: it sends a user
 * whose session was taken over elsewhere to the login (the rules: RemaxMainPresenterTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMainActivityTest {
    private static CloudStandIn cloud;
    /** Screens a test opened; destroyed after it, so their tabs stop observing the shared state. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startCloud() throws IOException {
        // The class shares one cloud, so accounts added by one test are still there in the next.
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
    }

    @Before
    public void synchronousIo() {
        // Every io() scheduler becomes the trampoline, so network calls run at once on the calling
        // thread instead of in the background.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() throws IOException {
        // Pause, stop and destroy go in the lifecycle's order; idling afterwards lets their posted
        // work run before the Rx hooks are reset.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
        // Removing the version file means the next test's cloud has no newer version to offer.
        Files.deleteIfExists(new File(cloud.getDataDir(), CloudStandIn.APP_VERSION).toPath());
    }

    private static RemaxMainActivity open() {
        // Each controller is recorded, so resetRx can destroy the screen after the test.
        ActivityController<RemaxMainActivity> c = Robolectric.buildActivity(RemaxMainActivity.class, new Intent()).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static void later(long millis) {
        // Moves the main looper's clock forward, so work posted with a delay of up to that many
        // milliseconds runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment tab(RemaxMainActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The one tab on show. */
    private static Class<?> shownTab(RemaxMainActivity a) {
        // Fails if more than one tab is visible, and returns null if none is.
        Class<?> shown = null;
        // A raw Class array, since Java cannot create an array of a generic type.
        for (Class<? extends Fragment> type : new Class[]{RemaxHomeFragment.class, RemaxSportFragment.class, RemaxDeviceFragment.class, RemaxMineFragment.class}) {
            Fragment f = tab(a, type);
            if (!f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = type;
            }
        }
        return shown;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsTheServiceAndSwitchesBetweenTheFourTabs() {
        RemaxMainActivity a = open();
        Application app = RuntimeEnvironment.getApplication();
        // The main screen must have started RemaxMainService when it opened.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(RemaxMainService.class.getName(), service.getComponent().getClassName());

        // All four tabs are made at the start; only home is shown.
        assertEquals(RemaxHomeFragment.class, shownTab(a));
        click(a, R.id.bottom_layout_workout);
        assertEquals(RemaxSportFragment.class, shownTab(a));
        click(a, R.id.bottom_layout_smartplay);
        assertEquals(RemaxDeviceFragment.class, shownTab(a));
        click(a, R.id.bottom_layout_personalcenter);
        assertEquals(RemaxMineFragment.class, shownTab(a));
        click(a, R.id.bottom_layout_homepage);
        assertEquals(RemaxHomeFragment.class, shownTab(a));

        // The weekly report's "bind a watch" asks for the device tab.
        EventBus.getDefault().post(new EventBusWeekly(1));
        later(200);
        assertEquals(RemaxDeviceFragment.class, shownTab(a));

        // The EL blood-pressure service refused its token: the main screen logs in to it again.
        SPDao.getInstance().setUserId("u-main");
        // A stale token under a known user; after the refresh event it must be replaced by a new
        // one that is not empty.
        SPDao.getInstance().setElToken("stale");
        EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH));
        ShadowLooper.idleMainLooper();
        assertFalse(SPDao.getInstance().getElToken().isEmpty());
        assertFalse("stale".equals(SPDao.getInstance().getElToken()));

        // Without a newer version in the cloud nothing is offered.
        Dialog d = ShadowDialog.getLatestDialog();
        // Passes when no dialog was shown at all, or when the latest one is not a showing update
        // dialog.
        assertFalse(d instanceof RemaxUpdateTipDialog && d.isShowing());
    }

    @Test
    public void backTogglesTheQuitBarWhoseButtonsCancelGoHomeOrQuit() {
        RemaxMainActivity a = open();
        View bar = a.findViewById(R.id.quit_bar);
        assertEquals(View.GONE, bar.getVisibility());

        // Each Back is followed by 200 ms of looper time, so the bar's delayed show or hide has
        // finished before its visibility is read.
        a.onBackPressed();
        later(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        later(200);
        assertEquals(View.GONE, bar.getVisibility());

        a.onBackPressed();
        later(200);
        click(a, R.id.yc_quit_bar_cancel);
        later(200);
        assertEquals(View.GONE, bar.getVisibility());

        a.onBackPressed();
        later(200);
        // The middle button sends the user to the home screen with a MAIN intent in the HOME
        // category and leaves the app running.
        click(a, R.id.yc_quit_bar_trunback);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Forgets kills from earlier tests. The quit button stops the service first and kills the
        // process only after a delay, so the process is still alive at once and killed only after
        // 100 ms.
        ShadowProcess.clearKilledProcesses();
        click(a, R.id.yc_quit_bar_quit);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(RemaxMainService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        later(100);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aNewerVersionInTheCloudIsOfferedAndOpensTheDownloadPage() throws IOException {
        // A version code of 999999 is meant to be above the app's own, so the cloud answers with a
        // newer version.
        Files.write(new File(cloud.getDataDir(), CloudStandIn.APP_VERSION).toPath(),
                "{\"versioncode\":999999,\"versionname\":\"9.9.9\",\"description\":\"Faster sync\",\"url\":\"https://example.com/app\"}"
                        .getBytes(StandardCharsets.UTF_8));
        RemaxMainActivity a = open();

        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RemaxUpdateTipDialog);
        assertTrue(d.isShowing());
        // The update dialog shows the version name in its first line and the description as its
        // second.
        assertTrue(((TextView) d.findViewById(R.id.tv_update_tip_comment1)).getText().toString().contains("9.9.9"));
        assertEquals("Faster sync", ((TextView) d.findViewById(R.id.tv_update_tip_comment2)).getText().toString());

        d.findViewById(R.id.bt_update_tip_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected address is built by RemaxUtils.appVersionJumpUrl from the same fields the
        // cloud served, so the test checks only that the dialog passes them on.
        GetAppVersionResult offered = new Gson().fromJson("{\"flag\":1,\"versionname\":\"9.9.9\",\"description\":\"Faster sync\",\"url\":\"https://example.com/app\"}", GetAppVersionResult.class);
        assertEquals(Uri.parse(RemaxUtils.appVersionJumpUrl(offered)), browser.getData());
        assertFalse(d.isShowing());
    }

    @Test
    public void aSessionTakenOverElsewhereSendsTheUserToTheLogin() throws IOException {
        // A code login gives this phone its own cloud session.
        cloud.addEmailAccount("moved@example.com", "pw-moved");
        // Logged in here with a mailed code, which gives a cloud session.
        ActivityController<RemaxLoginActivity> loginScreen = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup();
        opened.add(loginScreen);
        RemaxLoginActivity login = loginScreen.get();
        click(login, R.id.tv_switch_login_type);
        ((EditText) login.findViewById(R.id.et_email_account)).setText("moved@example.com");
        click(login, R.id.tv_get_captcha);
        ((EditText) login.findViewById(R.id.et_captcha)).setText(cloud.latestCode("moved@example.com"));
        click(login, R.id.but_login);
        assertTrue(SPDao.getInstance().isLogin());
        // The same account logs in on another phone.
        new LoginModelImpl().loginWithPassword("moved@example.com", "pw-moved", new CompositeDisposable(),
                new DisposableObserver<LoginPswResult>() {
                    @Override
                    public void onNext(LoginPswResult r) {
                        assertEquals(1, r.getFlag());
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        ShadowLooper.idleMainLooper();

        // Opening the main screen under the old session must log the user out and start the login
        // screen.
        RemaxMainActivity a = open();
        assertFalse(SPDao.getInstance().isLogin());
        assertEquals(RemaxLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
