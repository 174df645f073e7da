/*
 * Runs RemaxMainHomeModelImpl's sync (doAsyncTask) against SimulatedWatch and checks three things:
 * what is stored through DaoHelper, what the watch was sent, and what the home tile adapter shows.
 * Each test connects through SportTestWatch's search screen; an advert and function flags can be
 * handed to the simulator as system properties, which decide whether the RK or the nadal path
 * runs. A test then loads a day onto the watch, syncs and reads the database back. The sync helper
 * fails the test unless the model's observer completed without an error, and teardown clears the
 * properties so they cannot steer the next test's watch.
 */
package com.yc.gloryfitpro.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.adapter.main.RemaxFragmentHomeItemAdapter;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxSystemUtils;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SleepStateInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepRunHourInfo;
import com.yc.utesdk.bean.StepWalkHourInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cloud.CloudStandIn;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * HOME1: the home model's sync with the simulated watch stores the watch's day in the database,
 * where the home tiles and today's totals read it; a second sync of the same data keeps one
 * record each. Then the rules it rests on: no watch, no sync; the nadal watches get the phone's
 * settings; live readings are kept by the same rules; the watch in use is reported to the cloud.
 * Watch and cloud calls run on the calling thread; answers come on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMainHomeModelImplTest {
    /** A JX watch on the RK SDK, so the RK sync runs. */
    private static final String RK_ADVERT = "02 01 06 05 FF 55 55 22 22";

    /**
     * Computed once per test instance. The data put on the watch and the queries below both use
     * this one key, so they agree with each other.
     */
    private final String today = RemaxCalendarUtil.getCalendar();
    private final DaoHelper dao = GreenDaoHelper.getInstance();
    /**
     * Collects subscriptions made by the dashboard and cloud calls so teardown can dispose of
     * them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Before
    public void setUp() {
        // The model's watch and cloud work runs on the io scheduler. Trampolining it makes that
        // work finish inside the call, leaving only the main-looper answers to idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        dao.deleteAllTableData();
    }

    @After
    public void tearDown() {
        disposables.clear();
        RxJavaPlugins.reset();
        // connectWatch sets these properties only for non-null arguments. Clearing them here means
        // a null argument always gives the simulator's defaults, never a previous test's values.
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_FUNCTIONS);
        SimulatedWatch.reset();
    }

    /** Finds and binds the watch through the search screen, as the user does. */
    private static void connectWatch(String advert, String functions) {
        // The properties are set before reset and binding, so the watch found on the search screen
        // carries this advert and these functions.
        SportTestWatch.phoneReady();
        if (advert != null) {
            System.setProperty(SimulatedWatch.PROP_ADVERT, advert);
        }
        if (functions != null) {
            System.setProperty(SimulatedWatch.PROP_FUNCTIONS, functions);
        }
        SimulatedWatch.reset();
        SportTestWatch.bindOnSearchScreen();
    }

    /** Steps, heart rate, resting heart rate and sleep, as group-2 flags. */
    private static String healthFlags() {
        // The four health bits are combined with OR and sent as "group:flags", for example
        // GROUP_HEALTH, a colon, and the combined value.
        int flags = RkSupportUtils.HEALTH_STEP | RkSupportUtils.HEALTH_HEART_RATE
                | RkSupportUtils.HEALTH_SLEEP | RkSupportUtils.HEALTH_REST_HEART_RATE;
        return RkSupportUtils.GROUP_HEALTH + ":" + flags;
    }

    /** Today on the watch: 1200 + 800 walking steps and 1000 running steps, 4.1 km, 160 kcal. */
    private void putTodayOnWatch() {
        // Totals for this day: walking 1200 + 800 + 0 and running 1000 make 3000 steps; 1.0 + 0.6
        // + 2.5 make 4.1 km; 50 + 30 + 80 make 160 kcal.
        StepOneDayAllInfo day = new StepOneDayAllInfo();
        day.setCalendar(today);
        day.setStepWalkHourArrayInfo(Arrays.asList(walk(8 * 60, 1200, 1.0f, 50f), walk(12 * 60, 800, 0.6f, 30f),
                walk(13 * 60, 0, 0f, 0f)));
        StepRunHourInfo run = new StepRunHourInfo();
        // Times are minutes of the day: the run is from 1080 to 1140.
        run.setStartRunTime(18 * 60);
        run.setEndRunTime(19 * 60);
        run.setRunSteps(1000);
        run.setRunDistance(2.5f);
        run.setRunCalorie(80f);
        day.setStepRunHourArrayInfo(Collections.singletonList(run));
        SimulatedWatch.addStepDay(day);

        // Readings at minutes 480 and 540 with rates 72 and 80; the later one, 80, is the value
        // the heart-rate tile shows.
        SimulatedWatch.addHeartRate(heartRate(8 * 60, 72));
        SimulatedWatch.addHeartRate(heartRate(9 * 60, 80));
        HeartRateRestInfo rest = new HeartRateRestInfo();
        rest.setCalendar(today);
        rest.setHeartRateRest(58);
        SimulatedWatch.addRestHeartRate(rest);

        // Last night: light 23:00-01:00, deep 01:00-06:00, ending 06:00 today.
        SleepInfo night = new SleepInfo();
        night.setCalendar(today);
        night.setEndSleepTime(6 * 60);
        // The durations are in seconds: 7200 light plus 18000 deep make 25200, which is the "7h
        // 0min" the sleep tile shows. The light state wraps past midnight, from minute 1380 to
        // minute 60.
        night.setSleepStateInfoList(Arrays.asList(sleep(2, 23 * 60, 60, 2 * 3600), sleep(1, 60, 6 * 60, 5 * 3600)));
        SimulatedWatch.addSleep(night);
    }

    private static StepWalkHourInfo walk(int start, int steps, float km, float kcal) {
        StepWalkHourInfo w = new StepWalkHourInfo();
        w.setStartWalkTime(start);
        // Each walk row covers exactly one hour from its start minute.
        w.setEndWalkTime(start + 60);
        w.setWalkSteps(steps);
        w.setWalkDistance(km);
        w.setWalkCalorie(kcal);
        return w;
    }

    private HeartRateInfo heartRate(int minute, int rate) {
        HeartRateInfo info = new HeartRateInfo();
        info.setCalendar(today);
        info.setTime(minute);
        info.setHeartRate(rate);
        // The key is the day followed by HHmm: minute 540 gives "0900".
        info.setCalendarTime(today + String.format("%02d%02d", minute / 60, minute % 60));
        return info;
    }

    private static SleepStateInfo sleep(int status, int start, int end, int seconds) {
        SleepStateInfo s = new SleepStateInfo();
        s.setSleepStatus(status);
        s.setStartTime(start);
        s.setEndTime(end);
        s.setDurationTime(seconds);
        return s;
    }

    /** What a sync reported: its progress codes, and whether it completed or failed. */
    private static final class SyncResult extends DisposableObserver<Integer> {
        final List<Integer> progress = new ArrayList<>();
        boolean completed;
        Throwable error;

        @Override
        public void onNext(Integer value) {
            progress.add(value);
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    private static SyncResult sync(RemaxMainHomeModelImpl model) {
        SyncResult result = new SyncResult();
        // The looper is idled because the model delivers its answers on the main looper. The error
        // is put into the message so a failed sync shows its cause.
        model.doAsyncTask(result);
        ShadowLooper.idleMainLooper();
        assertNull("sync failed: " + result.error, result.error);
        assertTrue(result.completed);
        return result;
    }

    private int todaysSteps() {
        int steps = 0;
        // Sums every stored step row for today, walking and running alike.
        for (StepNormalDayDao row : dao.queryNormalDayStepInfoByCal(today, DaoHelper.ORDER_ASC)) {
            steps += row.getStep();
        }
        return steps;
    }

    private String tileValue(int tileId) {
        // A single tile at position 0. Per the checks below, id 0 shows steps, 1 heart rate and 2
        // sleep.
        List<HomeItemInfo> tiles = new ArrayList<>(Collections.singletonList(new HomeItemInfo(tileId, 1)));
        Context context = RuntimeEnvironment.getApplication();
        RemaxFragmentHomeItemAdapter adapter = new RemaxFragmentHomeItemAdapter(context, tiles);
        FrameLayout parent = new FrameLayout(context);
        // Creating and binding the holder by hand runs the same code a RecyclerView would, without
        // needing layout or a screen.
        RemaxFragmentHomeItemAdapter.TileHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.tv_home_tile_value)).getText().toString();
    }

    @Test
    public void syncStoresTheWatchDayOnceAndTheDashboardShowsTodaysSteps() {
        connectWatch(RK_ADVERT, healthFlags());
        // The RK check confirms that the advert chose the RK platform, so the RK sync path is the
        // one being tested.
        assertTrue(DevicePlatform.getInstance().isRKPlatform());
        putTodayOnWatch();
        RemaxMainHomeModelImpl model = new RemaxMainHomeModelImpl();

        SyncResult first = sync(model);
        // A full sync reports 2 and then 4; the run without a watch below reports only the 2.
        assertEquals(Arrays.asList(2, 4), first.progress);

        // Three hourly rows with steps (the empty hour is not kept): 3000 steps.
        List<StepNormalDayDao> steps = dao.queryNormalDayStepInfoByCal(today, DaoHelper.ORDER_ASC);
        // Three rows: walks at 480 and 720 and the run at 1080, making 1200 + 800 + 1000 = 3000
        // steps.
        assertEquals(3, steps.size());
        assertEquals(3000, todaysSteps());
        List<HeartRateInfoDao> rates = dao.queryRateInfoByCal(today, DaoHelper.ORDER_ASC);
        assertEquals(2, rates.size());
        assertEquals(72, rates.get(0).getRate());
        // The day's resting rate rides on its first reading.
        assertEquals(58, rates.get(0).getRestingHeartRateV3());
        // Two sleep states between the night's start and end markers.
        List<SleepInfoDao> sleep = dao.querySleepInfoByCal(today, Arrays.asList(1, 2, 3, 4, 7, 8), false, DaoHelper.ORDER_ASC);
        // The query includes types 7 and 8, so the two start and end markers count along with the
        // two states, giving 4.
        assertEquals(4, sleep.size());
        // The phone's daily step goal went to the watch.
        assertEquals(SPDao.getInstance().getTodayStepsTarget(), (int) SimulatedWatch.<Integer>getValue("setTodayTarget.4", -1));

        // What the dashboard reads: today's rows for the rings, the tiles.
        final List<StepNormalDayDao>[] ringRows = new List[1];
        model.getTodayStepRk(disposables, new DisposableObserver<Response<List<StepNormalDayDao>>>() {
            @Override
            public void onNext(Response<List<StepNormalDayDao>> response) {
                ringRows[0] = response.getData();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        ShadowLooper.idleMainLooper();
        int ringSteps = 0;
        // The ring total must match the sum of the stored rows, so the rings and the database
        // agree.
        for (StepNormalDayDao row : ringRows[0]) {
            ringSteps += row.getStep();
        }
        assertEquals(3000, ringSteps);
        assertEquals("3000", tileValue(0));
        assertEquals("80", tileValue(1));
        assertEquals("7h 0min", tileValue(2));

        // The same data again: still one record each.
        sync(model);
        // After the same data is synced again, the counts and the total are unchanged, so the sync
        // overwrites records instead of adding them.
        assertEquals(3, dao.queryNormalDayStepInfoByCal(today, DaoHelper.ORDER_ASC).size());
        assertEquals(3000, todaysSteps());
        assertEquals(2, dao.queryRateInfoByCal(today, DaoHelper.ORDER_ASC).size());
        assertEquals(4, dao.querySleepInfoByCal(today, Arrays.asList(1, 2, 3, 4, 7, 8), false, DaoHelper.ORDER_ASC).size());
    }

    @Test
    public void withoutTheWatchTheSyncEndsAtOnceAndStoresNothing() {
        connectWatch(RK_ADVERT, healthFlags());
        putTodayOnWatch();
        // The link is dropped after the data is loaded, and the looper is idled so the disconnect
        // is seen before the sync starts.
        SimulatedWatch.dropLink();
        ShadowLooper.idleMainLooper();

        SyncResult result = sync(new RemaxMainHomeModelImpl());
        // The sync still completes, since the helper requires that, but it reports only 2 and
        // stores none of the watch's steps or rates.
        assertEquals(Collections.singletonList(2), result.progress);
        assertEquals(0, todaysSteps());
        assertTrue(dao.queryRateInfoByCal(today, DaoHelper.ORDER_ASC).isEmpty());
    }

    @Test
    public void aWatchWithNoStepDaysKeepsTheStepsAlreadyStored() {
        StepNormalDayDao earlier = new StepNormalDayDao();
        // A row three days back is stored before connecting. This watch has no step days loaded,
        // so the sync must leave the row as it is.
        earlier.setCalendar(RemaxCalendarUtil.getCalendar(-3));
        earlier.setTime(9 * 60);
        earlier.setStep(4200);
        dao.saveNormalDayStepInfo(Collections.singletonList(earlier));
        connectWatch(RK_ADVERT, healthFlags());

        sync(new RemaxMainHomeModelImpl());
        assertEquals(4200, dao.queryNormalDayStepInfoByCal(earlier.getCalendar(), DaoHelper.ORDER_ASC).get(0).getStep());
    }

    @Test
    public void aNadalWatchGetsThePhonesSettings() {
        // The goal is stored before connecting so that the sync can send 12000 to the watch.
        SPDao.getInstance().setTodayStepsTarget(12000);
        // With no advert or functions, the simulator's defaults are not RK, so the nadal path
        // runs.
        connectWatch(null, null);
        assertFalse(DevicePlatform.getInstance().isRKPlatform());

        SyncResult result = sync(new RemaxMainHomeModelImpl());
        assertEquals(Arrays.asList(2, 4), result.progress);
        MotionGoalConfig goal = SimulatedWatch.getValue("setMotionGoal", null);
        assertNotNull(goal);
        assertEquals(12000, goal.getGoalStep());
        // The length unit is sent as 0 for kilometres and 1 otherwise, following the phone's
        // setting.
        assertEquals(SPDao.getInstance().isKmType() ? 0 : 1, (int) SimulatedWatch.<Integer>getValue("setLengthUnits", -1));
        assertNotNull(SimulatedWatch.getValue("setUserPhysicalInfo", null));
        // The firmware version (the update check sends it) and the face size (face store, photo face).
        assertEquals(SimulatedWatch.getFirmware(), dao.queryDeviceInfoDao().getSystemVersion());
        // The face size the watch reports, 240 by 280, is kept in the database for later use.
        assertEquals(240, dao.queryWatchFaceParamsDao().getWidth());
        assertEquals(280, dao.queryWatchFaceParamsDao().getHeight());
    }

    @Test
    public void aLiveStressMoodFatigueReadingKeepsOnlyItsMeasuredValues() {
        MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
        info.setCalendar(today);
        info.setTime(10 * 60);
        info.setStartDate(today + "1000");
        info.setPressureValue(40);
        info.setMoodValue(0);
        info.setFatigueValue(255);
        // The reading is saved directly, without any sync. Pressure 40 and mood 0 are stored, with
        // 0 kept as a real value, while fatigue 255 is not stored.
        new RemaxMainHomeModelImpl().saveTestData(info);

        assertEquals(40, dao.queryPressureInfoByCal(today, DaoHelper.ORDER_ASC).get(0).getPressureValue());
        assertEquals(0, dao.queryMoodInfoByCal(today, DaoHelper.ORDER_ASC).get(0).getMoodValue());
        assertTrue(dao.queryFatigueInfoByCal(today, DaoHelper.ORDER_ASC).isEmpty());
    }

    @Test
    public void theWatchInUseIsReportedToTheCloud() throws Exception {
        CloudStandIn cloud = CloudStandIn.start(0, null);
        // The cloud's base URL is set through the property before any model is created, so
        // HttpModule sends the upload to it.
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        try {
            connectWatch(RK_ADVERT, healthFlags());
            // Syncing first stores the watch's details. The activation info read afterwards is
            // expected to carry them to the cloud, as the checks on its state file show.
            sync(new RemaxMainHomeModelImpl());
            final BaseResultBean[] answer = new BaseResultBean[1];
            new RemaxMainHomeModelImpl().uploadAddActivation(RemaxSystemUtils.getAddActivationInfo(), disposables,
                    new DisposableObserver<BaseResultBean>() {
                        @Override
                        public void onNext(BaseResultBean result) {
                            answer[0] = result;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Throwing on error makes a failed upload fail the test, instead of
                            // leaving the answer null.
                            throw new AssertionError(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            ShadowLooper.idleMainLooper();
            assertEquals(1, answer[0].getFlag());
            String state = new String(Files.readAllBytes(new File(cloud.getDataDir(), CloudStandIn.STATE).toPath()), StandardCharsets.UTF_8);
            // The MAC appears in the cloud's state without its colons.
            assertTrue(state.contains(SimulatedWatch.DEFAULT_MAC.replace(":", "")));
            assertTrue(state.contains(SimulatedWatch.getFirmware()));
        } finally {
            // The finally block stops the cloud and clears the property even when an assertion
            // fails, so later tests use the normal URL.
            cloud.stop();
            System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        }
    }
}
