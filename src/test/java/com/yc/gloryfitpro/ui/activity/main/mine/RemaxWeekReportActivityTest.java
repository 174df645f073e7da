/*
 * Exercises the weekly report screen with a logged-in account whose watch is stored as bound. The
 * report URL is built from the openid, a web token from the cloud or from preferences, and the
 * watch name and MAC. The JS bridge registered under "android" is called directly, as the page
 * would call it. Today's data goes to the cloud's health store before the page reloads, an expired
 * token is replaced, and the login link opens login. Other tests cover the calendar turning the
 * page to a week, and the failure panel when no watch is bound or nobody is logged in.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.presenter.main.device.RemaxJavaScriptinterface;
import com.yc.gloryfitpro.ui.activity.login.CloudAccountTestBase;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxDateUtils;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * M4: the weekly report page loads the report for the bound watch with a web token from the
 * cloud, and the page's JS bridge ("android") is answered: today's data to the cloud, a new token,
 * the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxWeekReportActivityTest extends CloudAccountTestBase {
    /**
     * The bound watch's address. The report URL and the cloud's health store use it with the
     * colons removed, as C12233445577.
     */
    private static final String MAC = "C1:22:33:44:55:77";

    /**
     * Creates a cloud account and writes the matching login state: login status 6, the openid
     * derived from the email, and an access token equal to the password. It marks the device as
     * bound and stores the watch address and name. Returns the openid so tests can match it in
     * URLs and cloud data.
     */
    private static String logInWithBoundWatch(String email) throws IOException {
        cloud.addEmailAccount(email, "pw-" + email);
        SPDao sp = SPDao.getInstance();
        sp.setLoginStatus(6);
        String openid = RemaxLoginUtil.getOpenId(email, 6);
        sp.setOpenID(openid);
        sp.setAccessToken("pw-" + email);
        sp.setBindDeviceStatus(1);
        sp.setLastConnectBleMac(MAC);
        sp.setLastConnectBleName("SIM-WATCH");
        return openid;
    }

    /**
     * Reads what the shadow WebView last loaded. This is either a full page URL or a javascript:
     * call run in the page.
     */
    private static String loadedUrl(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.weekly_webview)).getLastLoadedUrl();
    }

    @Test
    public void theReportLoadsWithTheCloudsWebTokenAndTheBridgeIsAnswered() throws IOException {
        String openid = logInWithBoundWatch("week@example.com");
        // The count is taken before the screen opens, so the check below proves that exactly one
        // token request was made by this screen.
        int served = cloud.servedCount("user/getWebToken");
        Activity a = Robolectric.buildActivity(RemaxWeekReportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(served + 1, cloud.servedCount("user/getWebToken"));
        String token = SPDao.getInstance().getWebToken();
        assertFalse(token.isEmpty());
        // The URL is matched only up to language=, since the language value depends on the device
        // locale.
        assertTrue(loadedUrl(a), loadedUrl(a).startsWith("https://mobile.example/gloryfitpro/week.html?openid=" + openid
                + "&web_token=" + token + "&ble=SIM-WATCH&mac=C12233445577&language="));
        assertEquals(View.VISIBLE, a.findViewById(R.id.weekly_webview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_failed_to_load).getVisibility());

        WebView web = a.findViewById(R.id.weekly_webview);
        // The bridge object is the one the screen registered on its WebView under the name
        // "android".
        RemaxJavaScriptinterface bridge = (RemaxJavaScriptinterface) shadowOf(web).getJavascriptInterface("android");
        // The page asks for today's data: it goes to the cloud, then the page reloads.
        StepNormalDayDao steps = new StepNormalDayDao();
        steps.setCalendar(RemaxCalendarUtil.getCalendar());
        // calendarTime joins the converted date with the 08:00 clock time, matching setTime(8 *
        // 60).
        steps.setCalendarTime(RemaxCalendarUtil.convertDateForm(steps.getCalendar()) + " 08:00");
        steps.setTime(8 * 60);
        steps.setStep(1234);
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(Collections.singletonList(steps));
        bridge.getTodayDatas("C12233445577");
        ShadowLooper.idleMainLooper();
        // The upload runs on a HandlerThread, so each looper whose thread has that name is idled
        // until its queued work is done.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("HandlerThread".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        // The cloud stores health days per openid, watch and kind, keyed by the converted date of
        // the record.
        String today = cloud.healthDays(openid, "C12233445577", "step").get(RemaxCalendarUtil.convertDateForm(steps.getCalendar()));
        assertTrue(today, today.contains("1234"));
        // Advances the main looper clock by 10 seconds so that the reload, which may be posted
        // with a delay, runs.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("javascript:appReload()", loadedUrl(a));
        // The page's token ran out: a new one is fetched and the page reloaded with it.
        bridge.updateWebToken(openid);
        ShadowLooper.idleMainLooper();
        String renewed = SPDao.getInstance().getWebToken();
        assertNotEquals(token, renewed);
        // The renewal is a second request on top of the earlier baseline.
        assertEquals(served + 2, cloud.servedCount("user/getWebToken"));
        assertTrue(loadedUrl(a).contains("&web_token=" + renewed + "&"));

        // The page's login link opens the login screen.
        bridge.jumpToLoginInterface();
        // The login screen is started through the application context, so it is read from the
        // application's shadow and not the activity's.
        assertEquals(RemaxLoginActivity.class.getName(), shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDayPickedInTheCalendarTurnsThePageToItsWeek() throws IOException {
        logInWithBoundWatch("weekday@example.com");
        // With a token already in preferences, the screen uses it as stored.
        SPDao.getInstance().setWebToken("stored-token");
        Activity a = Robolectric.buildActivity(RemaxWeekReportActivity.class).setup().get();
        // A stored token is used without asking the cloud.
        assertTrue(loadedUrl(a).contains("&web_token=stored-token&"));

        click(a, R.id.showDateDialog);
        // The date dialog is taken to be the first fragment in the support fragment manager after
        // the click.
        DialogFragment calendar = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        calendar.getDialog().findViewById(R.id.tv_today).performClick();
        ShadowLooper.idleMainLooper();
        Calendar now = Calendar.getInstance();
        // The expected week comes from the same RemaxDateUtils helper, applied to today's year,
        // month and day.
        int week = RemaxDateUtils.getWeekOfYear(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        assertEquals("javascript:changeWeek(" + now.get(Calendar.YEAR) + "," + week + ")", loadedUrl(a));
    }

    /**
     * Subscriber that records the type of every EventBusWeekly posted while it is registered, in
     * order of arrival.
     */
    public static class WeeklyEvents {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusWeekly e) {
            types.add(e.getEventType());
        }
    }

    @Test
    public void withoutABoundWatchThePanelLeadsToBindingAndLoggedOutToTheLogin() throws IOException {
        logInWithBoundWatch("unbound@example.com");
        // Keeps the login but clears the binding, so the screen shows its failure panel instead of
        // the page.
        SPDao.getInstance().setBindDeviceStatus(0);
        WeeklyEvents events = new WeeklyEvents();
        EventBus.getDefault().register(events);
        try {
            Activity a = Robolectric.buildActivity(RemaxWeekReportActivity.class).setup().get();
            assertEquals(View.GONE, a.findViewById(R.id.weekly_webview).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_failed_to_load).getVisibility());
            assertEquals(a.getString(R.string.loading_failure_of_bind), text(a, R.id.loading_failure_cause));
            click(a, R.id.studio_button);
            assertTrue(a.isFinishing());
            assertEquals(1, events.types.size());
            // Tapping the button finishes the screen and posts exactly one weekly event, of type
            // 1.
            assertEquals(1, (int) events.types.get(0));
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }

        // Login status -1 makes the panel show the login failure text, and the same button then
        // opens the login screen.
        SPDao.getInstance().setLoginStatus(-1);
        Activity b = Robolectric.buildActivity(RemaxWeekReportActivity.class).setup().get();
        assertEquals(b.getString(R.string.loading_failure_of_login), text(b, R.id.loading_failure_cause));
        click(b, R.id.studio_button);
        assertEquals(RemaxLoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
