package com.yc.gloryfitpro.presenter.upload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The cloud sync against the cloud stand-in, whose OSS store the OSS SDK reaches through the
 * gloryfitpro.oss.endpoint setting. A logged-in account (password login: the app keeps the
 * password as its token) with a watch and today's health history in the database. Cloud calls run
 * on one io thread the test can wait for; the presenters' own background threads are idled.
 */
public abstract class CloudSyncTestBase {
    protected static final String EMAIL = "sync@example.com";
    /**
     * Saved as the last connected watch; the upload test strips the colons from it when building
     * storage keys.
     */
    protected static final String MAC = "C1:22:33:44:55:66";
    protected CloudStandIn cloud;
    /**
     * Set in setup from the email and the same login status, and read back when checking server
     * records and file keys.
     */
    protected String openid;
    /** Today, yyyyMMdd and yyyy-MM-dd. */
    protected final String day = RemaxCalendarUtil.getCalendar();
    protected final String dayDash = RemaxCalendarUtil.convertDateForm(day);
    /**
     * One thread and an unbounded FIFO queue, so cloud calls run strictly one after another in
     * submission order.
     */
    private ThreadPoolExecutor io;

    @Before
    public void startCloudAndLogIn() throws Exception {
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        System.setProperty("gloryfitpro.oss.endpoint", cloud.getBaseUrl());
        // Keep-alive 0 is allowed because the core size equals the maximum size, so the single
        // thread is never reclaimed.
        io = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Every Rx io-scheduled call goes to this executor, which drainIo relies on.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));

        cloud.addEmailAccount(EMAIL, "pw-sync");
        SPDao sp = SPDao.getInstance();
        // The login status is given as 6, the same value later passed to getOpenId.
        sp.setLoginStatus(6);
        openid = RemaxLoginUtil.getOpenId(EMAIL, 6);
        sp.setOpenID(openid);
        sp.setAccessToken("pw-sync");
        // With a last connected MAC and name set, the sync has a device to file data under.
        sp.setLastConnectBleMac(MAC);
        sp.setLastConnectBleName("SIM-WATCH");
    }

    @After
    public void stopCloud() {
        // Reset first so that no further io work is routed to the executor while it is shut down.
        RxJavaPlugins.reset();
        io.shutdownNow();
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        System.clearProperty("gloryfitpro.oss.endpoint");
    }

    /** Runs what the presenters' background threads have queued (not what is delayed). */
    protected static void idleSyncThreads() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only live threads named "HandlerThread" are idled; the main looper is skipped and is
            // left to each test to idle.
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()
                    && "HandlerThread".equals(looper.getThread().getName())) {
                // idle runs only messages due now, so delayed retries or timers stay queued.
                shadowOf(looper).idle();
            }
        }
    }

    /** Waits until the io thread has run every cloud call queued, including those queued meanwhile. */
    protected void drainIo() throws Exception {
        do {
            // With one thread and FIFO order, this empty task finishes only after everything
            // queued ahead of it; the 60-second limit turns a stuck call into a failure.
            io.submit(() -> {
            }).get(60, TimeUnit.SECONDS);
        } while (!io.getQueue().isEmpty());
    }

    /** One upload pass, up to the heart-rate and sport files being put to OSS and indexed. */
    protected void uploadPass(int expectedIndexUploads) throws Exception {
        // Upload starts on the presenter's handler thread, which must be idled before any cloud
        // call is queued.
        RemaxUploadSportDataPresenter.getInstance().startUploadData();
        idleSyncThreads();
        // Waits for the expected number of served index uploads, with a limit of 30000, for heart
        // rate and then sport, which are the last steps of a pass.
        assertTrue(cloud.awaitServed("data/heartRate/upload", expectedIndexUploads, 30000));
        assertTrue(cloud.awaitServed("data/sport/upload", expectedIndexUploads, 30000));
        // Lets any follow-up calls the index uploads queued finish before the test reads results.
        drainIo();
    }

    protected String time(String hhmm) {
        // For example "08:00" gives today's date in dashed form followed by " 08:00".
        return dayDash + " " + hhmm;
    }

    /** Epoch seconds of today at hh:mm. */
    protected int stamp(String hhmm) throws Exception {
        // Parsed in the JVM's default time zone and divided by 1000 to turn milliseconds into the
        // seconds the tables store.
        return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time(hhmm)).getTime() / 1000);
    }

    protected static int minutes(String hhmm) {
        // Minutes since midnight; "10:30" gives 10×60+30 = 630. It expects a zero-padded hh:mm.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** Today's steps (two hours), sleep (two sections), heart rate, SpO2, mood/pressure/fatigue and one run. */
    protected void putHistoryInDatabase() throws Exception {
        DaoHelper db = GreenDaoHelper.getInstance();
        // Two hourly step records, 1200+800 = 2000 steps for the day, the total the upload test
        // checks.
        db.saveNormalDayStepInfo(Arrays.asList(step("08:00", 1200, 900, 50), step("09:00", 800, 600, 30)));
        // 01:00–03:00 is 120 minutes and 03:00–05:30 is 150, 270 in all, with two different sleep
        // types.
        db.saveSleepInfo(Arrays.asList(sleep("01:00", "03:00", 1), sleep("03:00", "05:30", 2)));
        db.saveRateInfo(Arrays.asList(rate("10:00", 72), rate("10:30", 80)));
        db.saveOxygenInfo(Arrays.asList(oxygen("10:00", 97), oxygen("11:00", 98)));
        MoodInfoDao mood = new MoodInfoDao();
        mood.setCalendar(day);
        mood.setCalendarTime(time("12:00"));
        mood.setTime(minutes("12:00"));
        mood.setMoodValue(2);
        db.saveMoodInfo(Collections.singletonList(mood));
        PressureInfoDao pressure = new PressureInfoDao();
        pressure.setCalendar(day);
        pressure.setCalendarTime(time("12:00"));
        pressure.setTime(minutes("12:00"));
        pressure.setPressureValue(35);
        db.savePressureInfo(Collections.singletonList(pressure));
        FatigueInfoDao fatigue = new FatigueInfoDao();
        fatigue.setCalendar(day);
        fatigue.setCalendarTime(time("12:00"));
        fatigue.setTime(minutes("12:00"));
        fatigue.setFatigueValue(40);
        db.saveFatigueInfo(Collections.singletonList(fatigue));

        // Its start date, day plus 180000, is also the parent key of its track and samples once
        // parsed as a long.
        SportDataDao run = new SportDataDao();
        run.setCalendar(day);
        run.setStartDate(day + "180000");
        run.setEndDate(day + "183000");
        run.setSportsType(1);
        run.setStep(3000);
        run.setDistance(4000);
        run.setCalories(250);
        run.setHeart(130);
        run.setMaxHeart(160);
        run.setMinHeart(100);
        run.setDuration(1800);
        db.saveSportData(Collections.singletonList(run));
        List<GPSDataDao> points = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GPSDataDao p = new GPSDataDao();
            // The id is the start date string with the index appended, so each point has a
            // distinct id under one parent.
            p.setId(run.getStartDate() + i);
            p.setParentId(Long.parseLong(run.getStartDate()));
            // Gives times of 180000 and 180001, one second apart, for the two points.
            p.setStartTime(day + "18000" + i);
            // The second point's latitude is 31.2 + 1/1000 = 31.201, the value the download test
            // expects.
            p.setGpsLatitude(31.2 + i / 1000.0);
            p.setGpsLongitude(121.4);
            points.add(p);
        }
        db.saveGpsData(points);
        RecordDetailDataDao sample = new RecordDetailDataDao();
        // Uses the same id form as the first GPS point, but in a different table.
        sample.setId(run.getStartDate() + 0);
        sample.setParentId(Long.parseLong(run.getStartDate()));
        sample.setTime(day + "181000");
        sample.setHeartRate(128);
        db.saveRecordDetail(Collections.singletonList(sample));
    }

    private StepNormalDayDao step(String hhmm, int steps, int distance, int calories) throws Exception {
        StepNormalDayDao s = new StepNormalDayDao();
        s.setCalendar(day);
        s.setCalendarTime(time(hhmm));
        s.setTime(minutes(hhmm));
        s.setStartTime(stamp(hhmm));
        // Each step record spans one hour, 3600 seconds after its start.
        s.setEndTime(stamp(hhmm) + 3600);
        s.setStep(steps);
        s.setDistance(distance);
        s.setCalories(calories);
        return s;
    }

    private SleepInfoDao sleep(String from, String to, int type) throws Exception {
        SleepInfoDao s = new SleepInfoDao();
        s.setCalendar(day);
        s.setCalendarTime(time(from));
        s.setTime(minutes(from));
        s.setStartTime(stamp(from));
        s.setEndTime(stamp(to));
        // Duration in minutes, from the difference of the two epoch-second stamps; 03:00 to 05:30
        // gives 9000/60 = 150.
        s.setSleepTime((stamp(to) - stamp(from)) / 60);
        s.setSleepType(type);
        return s;
    }

    private HeartRateInfoDao rate(String hhmm, int bpm) throws Exception {
        HeartRateInfoDao r = new HeartRateInfoDao();
        r.setCalendar(day);
        r.setCalendarTime(time(hhmm));
        r.setTime(minutes(hhmm));
        r.setStartTime(stamp(hhmm));
        r.setRate(bpm);
        return r;
    }

    private OxygenInfoDao oxygen(String hhmm, int value) {
        OxygenInfoDao o = new OxygenInfoDao();
        o.setCalendar(day);
        o.setCalendarTime(time(hhmm));
        o.setTime(minutes(hhmm));
        o.setOxygenValue(value);
        return o;
    }
}
