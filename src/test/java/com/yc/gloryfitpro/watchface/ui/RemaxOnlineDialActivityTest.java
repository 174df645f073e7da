package com.yc.gloryfitpro.watchface.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * WF1: the store lists the cloud's faces for the watch's screen by category; a category's page
 * lists them all; a tap has the watch ask for the face, whose file is downloaded and sent to the
 * watch, which then holds and shows it. A full watch offers its faces for replacing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxOnlineDialActivityTest {
    private CloudStandIn cloud;

    /**
     * For example, n = 4 gives the UTF-8 bytes of "face file 4", which is what the watch must
     * receive for sport-4.
     */
    private static byte[] faceFile(int n) {
        return ("face file " + n).getBytes(StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        File data = Files.createTempDirectory("watchface-cloud").toFile();
        // The resource entries name watchface/sportN.bin, the same relative path as the files
        // written into this folder.
        File files = new File(data, "files/watchface");
        assertTrue(files.mkdirs());
        StringBuilder faces = new StringBuilder("[");
        // Builds a JSON array of five entries: a comma goes before every entry but the first, and
        // each is in class 1 at dpi 240*280.
        for (int n = 1; n <= 5; n++) {
            Files.write(new File(files, "sport" + n + ".bin").toPath(), faceFile(n));
            faces.append(n > 1 ? "," : "").append("{\"bleID\":\"sport-").append(n).append("\",\"title\":\"Sport ").append(n)
                    .append("\",\"preview\":\"watchface/sport").append(n).append(".png\",\"resource\":\"watchface/sport").append(n)
                    .append(".bin\",\"capacity\":\"20480\",\"download_num\":\"2500\",\"classId\":\"1\",\"useOf\":0,\"dpi\":\"240*280\"}");
        }
        // A face for another screen is not offered.
        faces.append(",{\"bleID\":\"round-1\",\"title\":\"Round\",\"resource\":\"watchface/sport1.bin\",\"capacity\":\"20480\","
                + "\"download_num\":\"1\",\"classId\":\"1\",\"dpi\":\"360*360\"}]");
        Files.write(new File(data, CloudStandIn.WATCH_FACES).toPath(), faces.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, CloudStandIn.WATCH_FACE_CLASSES).toPath(),
                "[{\"classId\":\"1\",\"className\":\"Sport\"},{\"classId\":\"2\",\"className\":\"Empty\"}]".getBytes(StandardCharsets.UTF_8));
        cloud = CloudStandIn.start(0, data);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        // The watch is linked only after the cloud URL property is set.
        FaceWatchLink.connect();
    }

    @After
    public void tearDown() {
        FaceWatchLink.disconnect();
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        RxJavaPlugins.reset();
    }

    /**
     * Idles the looper so the store's requests to the cloud and the watch finish before its views
     * are read.
     */
    private static RemaxOnlineDialActivity openStore() {
        RemaxOnlineDialActivity store = Robolectric.buildActivity(RemaxOnlineDialActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        return store;
    }

    /**
     * Builds a fresh cell from the adapter, and clicking it works only because the adapter sets
     * the click handling in getView.
     */
    private static View faceCell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Looks through the face list the simulated watch holds, which defaults to empty, and returns
     * null when the id is absent.
     */
    private static WatchFaceInfo held(String id) {
        List<WatchFaceInfo> faces = SimulatedWatch.getValue("watchFaces", new ArrayList<WatchFaceInfo>());
        for (WatchFaceInfo face : faces) {
            if (id.equals(face.getId())) {
                return face;
            }
        }
        return null;
    }

    private static WatchFaceInfo installed(String id, int type) {
        WatchFaceInfo face = new WatchFaceInfo(id, type, 1);
        return face;
    }

    @Test
    public void aStoreFaceIsDownloadedSentToTheWatchAndShown() {
        RemaxOnlineDialActivity store = openStore();
        // The watch's screen was read and stored, and the store asked for faces that fit it.
        WatchFaceParamsDao params = GreenDaoHelper.getInstance().queryWatchFaceParamsDao();
        assertEquals(240, params.getWidth());
        assertEquals(280, params.getHeight());
        LinearLayout classes = store.findViewById(R.id.ll_class_list);
        // Only one row is shown: class 2, Empty, has no faces.
        assertEquals(1, classes.getChildCount());
        View sport = classes.getChildAt(0);
        assertEquals("Sport", ((TextView) sport.findViewById(R.id.tv_class_name)).getText().toString());
        // The class row's grid holds three faces.
        assertEquals(3, ((GridView) sport.findViewById(R.id.gv_class_watch_face)).getAdapter().getCount());

        sport.findViewById(R.id.tv_class_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals(WatchFaceMoreActivity.class.getName(), more.getComponent().getClassName());
        WatchFaceMoreActivity page = Robolectric.buildActivity(WatchFaceMoreActivity.class, more).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Sport", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        GridView list = page.findViewById(R.id.xxListView);
        // The class page lists all five sport faces, and the 360*360 face is not among them.
        assertEquals(5, list.getAdapter().getCount());

        // Position 3 is the fourth face, sport-4.
        faceCell(list, 3).performClick();
        ShadowLooper.idleMainLooper();
        // The watch does not hold "sport-4", so it asks for its file: the transfer dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchTransferWatchFaceDialog);
        // The replace list is hidden because the watch still has room.
        assertEquals(View.GONE, dialog.findViewById(R.id.mRecyclerView).getVisibility());
        dialog.findViewById(R.id.txtSync).performClick();
        ShadowLooper.idleMainLooper();

        WatchFaceInfo face = held("sport-4");
        assertNotNull(face);
        assertEquals(WatchFaceInfo.TYPE_INSTALLED | WatchFaceInfo.TYPE_CURRENT, face.getType());
        // The watch stores the file under watchface/ and the face's title.
        assertArrayEquals(faceFile(4), SimulatedWatch.getReceivedFiles().get("watchface/Sport 4.bin"));
        // The app keeps the face it installed and what the watch now holds.
        assertTrue(GreenDaoHelper.getInstance().isWatchFaceInfoDaoExit("sport-4"));
        assertNotNull(GreenDaoHelper.getInstance().queryDeviceWatchFaceDao("sport-4"));
    }

    @Test
    public void aFullWatchOffersItsFacesForReplacing() {
        // The watch has two places, and the list below fills them with two faces from the phone
        // next to one built-in face.
        SimulatedWatch.setValue("watchFaceCount", 2);
        List<WatchFaceInfo> onWatch = new ArrayList<>();
        onWatch.add(installed("sport-1", WatchFaceInfo.TYPE_INSTALLED));
        onWatch.add(installed("sport-2", WatchFaceInfo.TYPE_INSTALLED | WatchFaceInfo.TYPE_CURRENT));
        onWatch.add(installed("built-in", WatchFaceInfo.TYPE_BUILT_IN));
        SimulatedWatch.setValue("watchFaces", onWatch);

        RemaxOnlineDialActivity store = openStore();
        View sport = ((LinearLayout) store.findViewById(R.id.ll_class_list)).getChildAt(0);
        // Position 2 in the class row is sport-3, as the checks at the end confirm.
        faceCell(sport.findViewById(R.id.gv_class_watch_face), 2).performClick();
        ShadowLooper.idleMainLooper();

        // Both places are taken: the dialog lists the two faces from the phone, not the built-in one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchTransferWatchFaceDialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.watch_face_upper_limit),
                ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView replaceable = dialog.findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, replaceable.getVisibility());
        // Only the two installed faces are offered, and the built-in one is left out.
        assertEquals(2, replaceable.getAdapter().getItemCount());

        // Nothing is sent before a face to replace is picked.
        dialog.findViewById(R.id.txtSync).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_watch_face_for_replace2), ShadowToast.getTextOfLatestToast());
        assertNotNull(held("sport-1"));

        // The RecyclerView gets a size and a layout so that view holders exist, because before
        // layout findViewHolderForAdapterPosition finds none.
        replaceable.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        replaceable.layout(0, 0, 1080, 600);
        // Picks sport-1, at position 0, as the face to replace.
        replaceable.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.findViewById(R.id.txtSync).performClick();
        ShadowLooper.idleMainLooper();

        // sport-1 is gone, the current face and the built-in face stay, and sport-3 becomes
        // installed and current.
        assertEquals(null, held("sport-1"));
        assertNotNull(held("sport-2"));
        assertNotNull(held("built-in"));
        assertEquals(WatchFaceInfo.TYPE_INSTALLED | WatchFaceInfo.TYPE_CURRENT, held("sport-3").getType());
        assertArrayEquals(faceFile(3), SimulatedWatch.getReceivedFiles().get("watchface/Sport 3.bin"));
    }
}
