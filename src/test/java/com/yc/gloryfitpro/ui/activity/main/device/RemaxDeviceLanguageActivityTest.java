/*
 * Checks the device-language screen for three kinds of watch, with a local cloud server whose
 * catalogue lists packs 5, 7 and 9 but holds a file only for 5. Each test sets what the simulated
 * watch reports, opens the screen, taps a row by position and compares the value sent under
 * "setDeviceLanguage", the choice stored in SPDao and which row is ticked. For a watch connected
 * with JL_ADVERT the rows are its built-in languages plus the catalogue's packs, and its FAT files
 * show which pack it holds; for the other watches a leading row follows the phone.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cloud.CloudStandIn;
import watchsim.SimulatedWatch;

/**
 * DEV23: the watch's languages are listed and one is set; a JieLi watch that takes language packs
 * is authenticated first, offered the cloud's packs too, and a pack it lacks is downloaded from
 * the cloud, put in place of the pack it holds, then set; RK watches answer their list their way.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDeviceLanguageActivityTest {

    /**
     * Advertisement passed to watch.connect in the two pack tests; its bytes are used as given.
     */
    private static final String JL_ADVERT = "02 01 06 03 FF 33 55";
    /**
     * Content of the only pack file the cloud holds; the first test expects these bytes on the
     * watch as /STREX5.
     */
    private static final byte[] PACK_5 = "language pack 5".getBytes(StandardCharsets.UTF_8);

    private final SportTestWatch watch = new SportTestWatch();
    private CloudStandIn cloud;
    private File data;

    @Before
    public void setUp() throws IOException {
        data = Files.createTempDirectory("language-cloud").toFile();
        File packs = new File(data, "files/language");
        assertTrue(packs.mkdirs());
        Files.write(new File(packs, "STREX5").toPath(), PACK_5);
        // Three packs are listed, but only language/STREX5 exists on disk, so a tap on pack 9
        // finds no file; pack 7 is the one the first test puts on the watch itself.
        Files.write(new File(data, CloudStandIn.LANGUAGE_PACKS).toPath(), ("["
                + "{\"serialNumber\":5,\"filename\":\"STREX5\",\"file\":\"language/STREX5\"},"
                + "{\"serialNumber\":7,\"filename\":\"STREX7\",\"file\":\"language/STREX7\"},"
                + "{\"serialNumber\":9,\"filename\":\"STREX9\",\"file\":\"language/STREX9\"}]").getBytes(StandardCharsets.UTF_8));
        cloud = CloudStandIn.start(0, data);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
    }

    @After
    public void tearDown() {
        watch.release();
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
    }

    /** The room for a language pack a JieLi watch reports when it connects. */
    private static void watchTakesPacksUpTo(int bytes) {
        // Written straight into the app's preferences with commit, so the value is saved before
        // watch.connect runs; both pack tests pass 1 << 20, which is 1,048,576 bytes, far above
        // the 15-byte pack.
        RuntimeEnvironment.getApplication().getSharedPreferences("gloryfitpro_settings", Context.MODE_PRIVATE)
                .edit().putInt("jl_language_size_max", bytes).commit();
    }

    private static RecyclerView list(Activity activity) {
        // Measured and laid out on every call, so the holder for the position asked for is bound
        // before it is read.
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String name(Activity activity, int position) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_language_name)).getText().toString();
    }

    /**
     * A row counts as ticked when its iv_isSelect mark is visible.
     */
    private static boolean ticked(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.iv_isSelect).getVisibility() == View.VISIBLE;
    }

    /** Taps a row (one tap per screen: the screen ignores taps less than a second apart). */
    private static void tap(Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The tests index this array by language number: names()[5] for pack 5, names()[11] for
     * language 11.
     */
    private static String[] names() {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_language_all_list);
    }

    @Test
    public void aPackTheJieLiWatchLacksIsDownloadedPutInPlaceAndSet() {
        // The watch reports built-in languages 1 and 2 and already holds the pack file /STREX7.
        watchTakesPacksUpTo(1 << 20);
        watch.connect(JL_ADVERT);
        SimulatedWatch.setValue("supportLanguageList", Arrays.asList(1, 2));
        SimulatedWatch.putFatFile("/STREX7", "language pack 7".getBytes(StandardCharsets.UTF_8));

        Activity activity = open(RemaxDeviceLanguageActivity.class).get();
        // Opening authenticates the watch, saves the built-in list, and saves [7] as the held
        // pack, matching the /STREX7 file.
        assertTrue(SPDao.getInstance().getJlWatchFaceConnectedPass());
        assertEquals(Arrays.asList(1, 2), SPDao.getInstance().getDeviceSupportLanguageList());
        assertEquals(Collections.singletonList(7), SPDao.getInstance().getDeviceSupportLanguageDynamicList());
        // Built-in languages, then the cloud's packs (no "follow the phone" row on JieLi watches).
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals(names()[2], name(activity, 1));
        assertEquals(names()[5], name(activity, 2));

        // A pack the watch holds is set at once.
        tap(activity, 3);
        assertEquals(7, SimulatedWatch.getValue("setDeviceLanguage"));
        assertEquals(7, SPDao.getInstance().getDeviceLanguageSp());
        assertTrue(ticked(activity, 3));

        // Pack 5 (the screen opened again; the watch's service already runs): the held pack goes,
        // 5 comes from the cloud onto the watch, then it is set.
        activity = open(RemaxDeviceLanguageActivity.class).get();
        assertTrue(ticked(activity, 3));
        tap(activity, 2);
        // Pack 5 is now on the watch, STREX7 is gone, and the held-pack list becomes [5].
        assertArrayEquals(PACK_5, SimulatedWatch.getFatFiles().get("/STREX5"));
        assertFalse(SimulatedWatch.getFatFiles().containsKey("/STREX7"));
        assertEquals(5, SimulatedWatch.getValue("setDeviceLanguage"));
        assertEquals(5, SPDao.getInstance().getDeviceLanguageSp());
        assertEquals(Collections.singletonList(5), SPDao.getInstance().getDeviceSupportLanguageDynamicList());
        assertTrue(ticked(activity, 2));
        assertFalse(ticked(activity, 3));
    }

    @Test
    public void aPackTheCloudCannotDeliverLeavesTheWatchAsItWas() {
        watchTakesPacksUpTo(1 << 20);
        watch.connect(JL_ADVERT);
        SimulatedWatch.setValue("supportLanguageList", Arrays.asList(1, 2));
        // The watch's current language is 2, so the test can show it is left at 2.
        SimulatedWatch.setValue("setDeviceLanguage", 2);

        Activity activity = open(RemaxDeviceLanguageActivity.class).get();
        // Position 4 is pack 9, whose file the cloud lacks.
        tap(activity, 4);
        // The file of pack 9 is not on the cloud.
        assertEquals(activity.getString(R.string.sync_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(SimulatedWatch.getFatFiles().isEmpty());
        assertEquals(2, SimulatedWatch.getValue("setDeviceLanguage"));
        // The stored language stays 0, as nothing was set in this test.
        assertEquals(0, SPDao.getInstance().getDeviceLanguageSp());
    }

    @Test
    public void onOtherWatchesTheListIsTheWatchsOwnWithFollowThePhone() {
        watch.connect();
        // The watch lists 1, 2 and 5, and 5 is stored as the current choice.
        SimulatedWatch.setValue("supportLanguageList", Arrays.asList(1, 2, 5));
        SPDao.getInstance().setDeviceLanguageSp(5);
        Activity activity = open(RemaxDeviceLanguageActivity.class).get();
        // One "follow the phone" row comes ahead of the three languages, so language 5 sits at
        // position 3.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertTrue(ticked(activity, 3));

        // "Follow the phone" sends the phone's language (English here) and is stored as 0.
        tap(activity, 0);
        assertEquals(2, SimulatedWatch.getValue("setDeviceLanguage"));
        assertEquals(0, SPDao.getInstance().getDeviceLanguageSp());
        assertTrue(ticked(activity, 0));
    }

    @Test
    public void anRkWatchAnswersItsListAndTakesTheLanguage() {
        // Connected with SportTestWatch.RK_ADVERT and a list of 2, 6 and 11.
        watch.connect(SportTestWatch.RK_ADVERT);
        SimulatedWatch.setValue("supportLanguageList", Arrays.asList(2, 6, 11));
        Activity activity = open(RemaxDeviceLanguageActivity.class).get();
        // Again one row comes ahead of the watch's three, so position 2 is language 6 and position
        // 3 is language 11.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals(names()[11], name(activity, 3));

        tap(activity, 2);
        // The tapped language is both sent and stored as 6.
        assertEquals(6, SimulatedWatch.getValue("setDeviceLanguage"));
        assertEquals(6, SPDao.getInstance().getDeviceLanguageSp());
    }
}
