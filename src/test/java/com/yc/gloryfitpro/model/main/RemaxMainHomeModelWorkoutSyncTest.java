/*
 * The home model's sync runs against a simulated RK watch, and the stored workouts are then read
 * back through the sport model that the history uses. setUp empties every table and connects the
 * watch before each test, and sync drives one full pass and waits for it to end. The test stores
 * one run with its samples, then syncs a repeat whose start is 30 seconds later along with a new
 * run. It checks that only the new run is added and that the first run's track is unchanged.
 */
package com.yc.gloryfitpro.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsHeartRateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * SP11 on RK watches: the home sync fetches the workouts recorded on the watch and stores each
 * with its track and samples, where the sport history reads them; a workout the watch sends again
 * with its start shifted by less than a minute is the one already stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMainHomeModelWorkoutSyncTest {
    /**
     * Sport mode of a run; the same value is written into each workout and used to query the
     * history.
     */
    private static final int RUN = 1;

    private final DaoHelper dao = GreenDaoHelper.getInstance();

    @Before
    public void setUp() {
        // With trampoline in place of the io scheduler, work the model subscribes on io runs at
        // once on the test thread, so only main-thread callbacks are left to idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the database that the singleton helper keeps across tests, so the counts asserted
        // below see only this test's workouts.
        dao.deleteAllTableData();
        SimulatedWatch.reset();
        // The platform is set before connecting, as the RK client is the one the connect call goes
        // through.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().connect(SimulatedWatch.getMac());
        // Delivers the connection callbacks posted to the main looper before the link is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());
    }

    @After
    public void tearDown() {
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        // Restores the default schedulers so later tests do not stay synchronous.
        RxJavaPlugins.reset();
    }

    /**
     * Every sample has the same pace and speed; only time, heart rate and position differ between
     * samples.
     */
    private static SportsHeartRateInfo point(String time, int heartRate, double latitude, double longitude) {
        SportsHeartRateInfo p = new SportsHeartRateInfo();
        p.setDateTime(time);
        p.setHeartRate(heartRate);
        p.setRealTimePace(6f);
        p.setRealTimeSpeed(10f);
        p.setLatitude(latitude);
        p.setLongitude(longitude);
        return p;
    }

    /** A 30-minute run of 5 km at 6 min/km as the watch keeps it. */
    private static SportsDataInfo run(String start, String end, SportsHeartRateInfo... points) {
        SportsDataInfo info = new SportsDataInfo();
        // The calendar day is the first eight characters of the start, the date part of its
        // yyyyMMddHHmmss form.
        info.setCalendar(start.substring(0, 8));
        info.setStartDate(start);
        info.setEndDate(end);
        info.setSportsMode(RUN);
        info.setStepCount(5200);
        info.setDistance(5000f);
        info.setCalories(320);
        info.setVerHeartRate(120);
        info.setDurationTime(1800);
        info.setVerPace(6f);
        info.setHeartRateInfoList(Arrays.asList(points));
        return info;
    }

    private static void sync() {
        // One-element arrays let the anonymous observer report back, since locals it captures must
        // be effectively final.
        Throwable[] error = new Throwable[1];
        boolean[] completed = new boolean[1];
        new RemaxMainHomeModelImpl().doAsyncTask(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }

            @Override
            public void onComplete() {
                completed[0] = true;
            }
        });
        // Results are delivered on the main looper, so idling it runs the whole sync before the
        // outcome is checked; a sync that errors or never completes fails here.
        ShadowLooper.idleMainLooper();
        assertNull(error[0]);
        assertTrue(completed[0]);
    }

    @Test
    public void syncedWorkoutsAreStoredWithTrackAndSamplesOnceEach() {
        SimulatedWatch.addWorkout(run("20260305073000", "20260305080000",
                point("20260305073000", 100, 31.2301, 121.4701),
                point("20260305074500", 130, 31.2350, 121.4750),
                // indoors: a sample without a fix
                point("20260305080000", 140, 0, 0)));
        sync();

        RemaxSportModelImpl sport = new RemaxSportModelImpl();
        List<SportDataDao> runs = sport.getSportHistoryData(RUN);
        assertEquals(1, runs.size());
        assertEquals("20260305073000", runs.get(0).getStartDate());
        assertEquals(5000f, runs.get(0).getDistance(), 0f);
        // The stored pace is in seconds per kilometre: 6 min/km becomes 6 × 60 = 360.
        assertEquals(360f, runs.get(0).getPace(), 0f);
        List<GPSDataDao> track = sport.getSportHistoryGpsData("20260305073000");
        // Three samples but two track points: the sample at latitude and longitude 0 has no fix
        // and is left out of the track, while the sample list keeps all three.
        assertEquals(2, track.size());
        assertEquals(31.2350, track.get(1).getGpsLatitude(), 1e-9);
        List<RecordDetailDataDao> samples = sport.getSportHistoryRecordDetailData("20260305073000");
        assertEquals(3, samples.size());
        assertEquals(140, samples.get(2).getHeartRate());

        // The watch sends it again, once more with its start 30 s later, and a new evening run.
        SimulatedWatch.addWorkout(run("20260305073030", "20260305080030"));
        SimulatedWatch.addWorkout(run("20260305190000", "20260305193000"));
        sync();
        runs = sport.getSportHistoryData(RUN);
        // Two runs, not three: the repeat starts 30 seconds after the stored one, under a minute,
        // so it counts as the same workout; history lists the newest start first.
        assertEquals(2, runs.size());
        assertEquals("20260305190000", runs.get(0).getStartDate());
        assertEquals("20260305073000", runs.get(1).getStartDate());
        // The repeat carried no samples, yet the morning track still has its two points, so the
        // stored workout was not replaced by it.
        assertEquals(2, sport.getSportHistoryGpsData("20260305073000").size());
    }
}
