package com.yc.gloryfitpro.utils.strava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.mime.RemaxStravaModelImpl;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cloud.CloudStandIn;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A stored walk with a track: its GPX file (shared from the track screen) holds every track
 * point, and with a Strava account linked the walk goes to Strava as that GPX file and counts as
 * uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxStravaUploadUtilsTest {

    /**
     * START is used in three ways: as the walk's start date, as the parentId of every point once
     * parsed to a long, and as the base of each point's id and start time.
     */
    private static final String START = "20260211064500";
    /**
     * Captures latitude and longitude of each trkpt in document order; it matches only that
     * attribute order and quoting, and only signed decimals.
     */
    private static final Pattern POINT = Pattern.compile("<trkpt lat=\"([-0-9.]+)\" lon=\"([-0-9.]+)\">");
    private SportDataDao walk;
    private CloudStandIn cloud;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read in a static cache: drop an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it has to be made accessible and is then read with a
        // null instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() {
        // With io() replaced by trampoline, export and upload work runs on the calling thread and
        // is finished when the call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        walk = new SportDataDao();
        walk.setStartDate(START);
        walk.setCalendar("20260211");
        walk.setSportsType(RemaxSportUtil.SPORT_OUTDOOR_WALK);
        walk.setDistance(660);
        walk.setDuration(540);
        // The walk row is saved before its points, which refer to it only through parentId.
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(walk));
        List<GPSDataDao> track = new ArrayList<>();
        // Twelve points, i from 0 to 11: for example, i = 11 gives latitude 52.5200 + 0.0055 =
        // 52.5255 and longitude 13.4050 - 0.0022 = 13.4028.
        for (int i = 0; i < 12; i++) {
            GPSDataDao point = new GPSDataDao();
            point.setId(START + i);
            point.setParentId(Long.parseLong(START));
            // Start times step by one from START, so i = 11 gives 20260211064511.
            point.setStartTime(String.valueOf(Long.parseLong(START) + i));
            point.setGpsLatitude(52.5200 + i * 0.0005);
            point.setGpsLongitude(13.4050 - i * 0.0002);
            point.setAltitude(34);
            track.add(point);
        }
        GreenDaoHelper.getInstance().saveGpsData(track);
    }

    @After
    public void tearDown() {
        if (cloud != null) {
            cloud.stop();
            System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        }
        // Clears the stored token so a linked account does not carry into the next test.
        SPDao.getInstance().setStravaToken("");
        RxJavaPlugins.reset();
    }

    /**
     * Walks the matches in order with n as the point index, so the points must come out in the
     * order they were built, and exactly twelve must be present.
     */
    private static void assertTrack(String gpx) {
        Matcher m = POINT.matcher(gpx);
        int n = 0;
        while (m.find()) {
            // The 1e-7 tolerance allows for rounding when the coordinates are printed as text.
            assertEquals(52.5200 + n * 0.0005, Double.parseDouble(m.group(1)), 1e-7);
            assertEquals(13.4050 - n * 0.0002, Double.parseDouble(m.group(2)), 1e-7);
            n++;
        }
        assertEquals(12, n);
        assertTrue(gpx.contains("<time>"));
    }

    @Test
    public void gpxOfTheWorkoutHasItsTrackPoints() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemaxStravaUploadUtils.getInstance().selectGpsAndShare(walk, activity);
        // Lets posted work finish so the chooser has been started before it is read.
        ShadowLooper.idleMainLooper();

        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String gpx;
        // Reading through the content resolver resolves the shared content URI, and the "\A"
        // delimiter makes next() return the whole stream as one token.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); Scanner s = new Scanner(in, "UTF-8")) {
            gpx = s.useDelimiter("\\A").next();
        }
        assertTrack(gpx);
    }

    @Test
    public void linkedStravaGetsTheWorkoutAsGpx() throws Exception {
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        // the account is linked with the code Strava's consent page hands back
        new RemaxStravaModelImpl().getStravaToken("consent-code", new CompositeDisposable(),
                new RemaxBaseDisposableObserver<StravaOauthTokenResult>() {
                    @Override
                    public void onNext(StravaOauthTokenResult result) {
                        // Stores the access token the way linking does, and the upload below
                        // depends on it being there.
                        SPDao.getInstance().setStravaToken(result.getAccess_token());
                    }
                });
        // Delivers onNext, and with it the token, before the upload starts.
        ShadowLooper.idleMainLooper();

        RemaxStravaUploadUtils.getInstance().uploadSportData();
        ShadowLooper.idleMainLooper();

        File[] uploads = new File(cloud.getDataDir(), "strava-uploads").listFiles();
        assertNotNull(uploads);
        assertEquals(1, uploads.length);
        assertTrack(new String(Files.readAllBytes(uploads[0].toPath()), StandardCharsets.UTF_8));
        // An empty list of pending Strava entries is what shows the walk counted as uploaded.
        assertTrue(GreenDaoHelper.getInstance().queryAllStravaSportInfoDao().isEmpty());
    }
}
