/*
 * Checks the share screen of a stored outdoor run with a 10-point track. setUp writes the run, its
 * samples and its GPS points through GreenDaoHelper, and makes io work synchronous, so open()
 * finds them as soon as the activity is set up. forgetFileProviderRoots clears FileProvider's
 * static root cache before each test. The first test shares from the data page and decodes the PNG
 * behind the share intent's stream Uri. The second uses the custom page's platform list, first
 * saving to the phone and then opening the chooser. page() finds a page's view by fragment class.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxShareCustomFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxShareDataFragment;
import com.yc.gloryfitpro.utils.sport.RemaxMapScreenShotUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * SP10: the share screen of a stored run with a track: "share" on the long image builds one
 * picture of the workout (the map part is left out when the map gives no picture) and hands it
 * to the share sheet as a PNG; on the custom page the tapped row's platform gets the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportSharedActivityTest {

    /**
     * Start time in yyyyMMddHHmmss form, used as the run's key: samples and points take it as
     * parent id, and the activity is opened with it.
     */
    private static final String START = "20260110073000";
    private ActivityController<RemaxSportSharedActivity> controller;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read in a static cache: drop an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Reflection is needed because the field is private; cached roots would otherwise point at
        // an earlier test's folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() {
        // Io-scheduler work runs on the calling thread, so the reads the activity starts are done
        // by the time setup returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Context app = RuntimeEnvironment.getApplication();
        // The SIM country the telephony service reports is set to "cn" before the activity is
        // built.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
        SportDataDao run = new SportDataDao();
        run.setStartDate(START);
        run.setEndDate("20260110080000");
        run.setCalendar("20260110");
        run.setSportsType(RemaxSportUtil.SPORT_OUTDOOR_RUN);
        // Stored run figures: 5234 m in 1800 s at 142 average heart rate.
        run.setDistance(5234);
        run.setDuration(1800);
        run.setCalories(310.5f);
        run.setPace(344);
        run.setHeart(142);
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(run));
        List<RecordDetailDataDao> samples = new ArrayList<>();
        List<GPSDataDao> track = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RecordDetailDataDao sample = new RecordDetailDataDao();
            // Row ids are START with the index appended, e.g. "202601100730003" for i = 3, so each
            // id is unique.
            sample.setId(START + i);
            sample.setParentId(Long.parseLong(START));
            // Times advance by 5 per sample as plain numbers, reaching START + 45 for i = 9, which
            // stays within the same minute.
            sample.setTime(String.valueOf(Long.parseLong(START) + i * 5));
            sample.setHeartRate(130 + i);
            sample.setSpeed(30);
            sample.setPace(333);
            sample.setStepFrequency(160);
            samples.add(sample);
            GPSDataDao point = new GPSDataDao();
            point.setId(START + i);
            point.setParentId(Long.parseLong(START));
            point.setStartTime(String.valueOf(Long.parseLong(START) + i * 5));
            // Points step north by 0.0003 degrees at a fixed longitude, giving a straight track.
            point.setGpsLatitude(31.2300 + i * 0.0003);
            point.setGpsLongitude(121.4700);
            point.setSpeed(30);
            track.add(point);
        }
        GreenDaoHelper.getInstance().saveRecordDetail(samples);
        GreenDaoHelper.getInstance().saveGpsData(track);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Puts back the io scheduler replaced in setUp.
        RxJavaPlugins.reset();
    }

    /**
     * Opens the share screen for the run stored in setUp, by its sport type and start date.
     */
    private RemaxSportSharedActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxSportSharedActivity.class);
        intent.putExtra("key_sport_type", RemaxSportUtil.SPORT_OUTDOOR_RUN);
        intent.putExtra("key_sport_date", START);
        controller = Robolectric.buildActivity(RemaxSportSharedActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test when
     * there is none.
     */
    private static View page(RemaxSportSharedActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void shareBuildsTheWorkoutImage() throws Exception {
        RemaxSportSharedActivity activity = open();
        View page = page(activity, RemaxShareDataFragment.class);
        page.findViewById(R.id.bt_share).performClick();
        // the map's picture is waited for at most this long, then the logo is laid out
        ShadowLooper.idleMainLooper(RemaxMapScreenShotUtil.TIMEOUT_MS + 100, TimeUnit.MILLISECONDS);
        // Another 600 ms lets the picture be written and the chooser be started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        // The started activity is a chooser that wraps the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap image;
        // Reads the image back through the content resolver from the stream Uri, closing the
        // stream after decoding.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        }
        assertNotNull(image);
        assertTrue(image.getWidth() > 0);
        // header and cards, charts and logo stacked
        View header = page.findViewById(R.id.layout_data_detail);
        // The picture stacks more than the header, so it must be taller than the header view.
        assertTrue(image.getHeight() > header.getHeight());
    }

    @Test
    public void theCustomPagesSaveRowSavesIntoPicturesAndItsShareButtonOpensTheChooser() {
        RemaxSportSharedActivity activity = open();
        View page = page(activity, RemaxShareCustomFragment.class);
        RecyclerView platforms = page.findViewById(R.id.rv_share_platform);
        // No sharing app is installed here: the rows are "save to phone", then "more".
        platforms.findViewHolderForAdapterPosition(0).itemView.performClick();
        // 600 ms for the picture to be made and stored.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Saving starts no activity; it inserts exactly one row through the content resolver and
        // shows the saved toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals(activity.getString(R.string.sport_share_saved), ShadowToast.getTextOfLatestToast());

        // The custom page's own share button then leads to the chooser.
        page.findViewById(R.id.bt_share).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
