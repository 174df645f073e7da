/*
 * Checks how the running main service handles two watch notifications and how the screens then
 * show the result. One test delivers a workout summary twice through the simulated watch, checks
 * that it is stored once with the derived fields, then opens the history screen and reads the
 * first row. The other delivers the list of sports chosen on the watch and reads it back from the
 * preferences and from the sport tab's pager. setUp empties the database, makes io work
 * synchronous and selects the JX platform with kilometres. tearDown closes the activities before
 * the service.
 */
package com.yc.gloryfitpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHistoryActivity;
import com.yc.gloryfitpro.ui.fragment.RemaxSportFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryFragment;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * SP11: a workout recorded on a nadal watch arrives as its summary (notification 5897) while the
 * main service runs; it is stored once and listed in the sport history of its sport.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMainServiceWorkoutTest {
    /**
     * The sport type used throughout: in the report, the database query, the history intent extra
     * and the fragment page argument. All four must match for the row to be found.
     */
    private static final int RUN = 1;
    /**
     * The start time in the fourteen-digit form that the stored startDate keeps, so the two can be
     * compared as strings.
     */
    private static final String START = "20260305180000";

    private ServiceController<RemaxMainService> service;
    private ActivityController<RemaxHistoryActivity> history;
    private ActivityController<FragmentActivity> sportTab;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Empties every table, so the later count of exactly one stored workout is not inflated by
        // earlier tests.
        GreenDaoHelper.getInstance().deleteAllTableData();
        SimulatedWatch.reset();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        // Kilometre units on, which is why the distance cell ends with the kilometre unit string.
        SPDao.getInstance().setKmType(true);
    }

    @After
    public void tearDown() {
        if (history != null) {
            // The activities are torn down before the service they were started against.
            history.pause().stop().destroy();
        }
        if (sportTab != null) {
            sportTab.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Builds a new report with the same values on each call, so the second delivery is an exact
     * duplicate of the first. For example, 1800 s is thirty minutes and 5000 is shown as 5.0 km.
     */
    private static RecordSummaryReport runOf30Minutes() {
        RecordSummaryReport report = new RecordSummaryReport();
        report.setSportType(RUN);
        // The value of dateToStamp is divided by 1000 and narrowed to int, the type setStartTime
        // takes here.
        report.setStartTime((int) (RemaxCalendarUtil.dateToStamp(START) / 1000));
        report.setDuration(1800);
        report.setDistance(5000);
        report.setCalorie(320);
        report.setSteps(5200);
        report.setAvgHeartRate(128);
        report.setMaxHeartRate(160);
        report.setMinHeartRate(90);
        report.setAvgPace(360);
        return report;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aWorkoutTheWatchReportsIsStoredOnceAndListedInTheHistory() {
        service = Robolectric.buildService(RemaxMainService.class).create().startCommand(0, 1);
        // Unlike RemaxMainServiceTest, setUp stores no last-connected address, so the test
        // connects the SDK client to the simulated watch itself.
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());

        assertTrue(SimulatedWatch.raiseNotify(5897, runOf30Minutes()));
        ShadowLooper.idleMainLooper();
        // The watch sends the same summary again (e.g. after a reconnect): still one workout.
        assertTrue(SimulatedWatch.raiseNotify(5897, runOf30Minutes()));
        ShadowLooper.idleMainLooper();

        // A size of one after two deliveries shows that the duplicate summary was not stored a
        // second time.
        List<SportDataDao> stored = GreenDaoHelper.getInstance().querySportInfoDao(RUN, DaoHelper.ORDER_DESC);
        assertEquals(1, stored.size());
        SportDataDao run = stored.get(0);
        assertEquals(START, run.getStartDate());
        // The calendar key is the first eight digits of START. The end date is START plus the
        // 1800-second duration, thirty minutes later.
        assertEquals("20260305", run.getCalendar());
        assertEquals("20260305183000", run.getEndDate());
        assertEquals(5200, run.getStep());
        assertEquals(360f, run.getPace(), 0f);

        // Opened as the sport page's total opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxHistoryActivity.class);
        intent.putExtra("key_sport_type", RUN);
        history = Robolectric.buildActivity(RemaxHistoryActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        // Picks the history fragment whose ARGS_PAGE is RUN. If there is none, list stays null and
        // the count assert throws NullPointerException.
        for (Fragment fragment : history.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemaxHistoryFragment
                    && fragment.getArguments().getInt(RemaxHistoryFragment.ARGS_PAGE) == RUN) {
                list = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // The view holder exists only because setup and the idle have already laid out the list.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-03-05 18:00:00", text(row, R.id.txtTime));
        // Worked example: a distance of 5000 with kilometre units is shown as 5.0, with a leading
        // space and then the unit string.
        assertEquals(" 5.0" + RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer), text(row, R.id.txtDistance));
        // The 1800 seconds of duration are shown as hours, minutes and seconds, 00:30:00.
        assertEquals("00:30:00", text(row, R.id.txtDuration));
        assertEquals("128 " + RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit), text(row, R.id.txtHeart));
    }

    /** SP2: the watch sends the sports chosen on it (5898): they are stored and the sport tab shows them. */
    @Test
    public void aSportListTheWatchSendsBecomesTheSportTabsPages() {
        service = Robolectric.buildService(RemaxMainService.class).create().startCommand(0, 1);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        sportTab = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the fragment later inflates its views against the app
        // theme and not the plain host's default.
        sportTab.get().setTheme(R.style.AppTheme);
        sportTab.setup();
        RemaxSportFragment fragment = new RemaxSportFragment();
        // commitNow attaches the fragment at once, so its views exist before the watch sends the
        // list.
        sportTab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        WorkOutManageInfo chosen = new WorkOutManageInfo();
        chosen.setAddedSportsList(Arrays.asList(9, 2));
        assertTrue(SimulatedWatch.raiseNotify(5898, chosen));
        ShadowLooper.idleMainLooper();

        // The list 9, 2 is stored as each id followed by a dash, in the watch's order.
        assertEquals("9-2-", SPDao.getInstance().getSelectedSport());
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPage);
        // The pager has one page per chosen sport, and its titles follow the stored order.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(RemaxSportUtil.getInstance().getSportTypeName(9), pager.getAdapter().getPageTitle(0));
        assertEquals(RemaxSportUtil.getInstance().getSportTypeName(2), pager.getAdapter().getPageTitle(1));
    }
}
