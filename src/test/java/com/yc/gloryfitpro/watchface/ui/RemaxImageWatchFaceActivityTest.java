/*
 * Drives RemaxImageWatchFaceActivity through its two ways of choosing a photo. setUp links the
 * simulated watch, relays its 10241 file requests onto the EventBus, and stores a 240 x 280
 * screen, which is the size cropped pictures are expected to have. The album test goes through the
 * head dialog, the album pick, and a real CropImageActivity whose result is fed back. It then
 * checks the kept PNG, the config the watch took, and the file it received. The history test shows
 * that a picture passed in the intent goes straight to cropping.
 */
package com.yc.gloryfitpro.watchface.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * WF2: a photo picked from the album is cropped to the watch's screen, the photo face's config
 * with it goes to the watch, and the photo is sent when the watch asks for it (10241).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxImageWatchFaceActivityTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // connect resets the simulated watch, so it comes before the relay listener is registered.
        FaceWatchLink.connect();
        FaceWatchLink.relayFileRequests();
        // The watch's screen as the sync stored it: 240 x 280 with rounded corners.
        WatchFaceParamsDao params = new WatchFaceParamsDao();
        params.setWidth(240);
        params.setHeight(280);
        params.setScreenType(1);
        // Screen type and corner radius are stored with the size, just as the sync would store
        // them.
        params.setScreenCorner(40);
        GreenDaoHelper.getInstance().saveWatchFaceParamsDao(params);
    }

    @After
    public void tearDown() {
        FaceWatchLink.disconnect();
        RxJavaPlugins.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsCroppedToTheWatchAndSentWhenTheWatchAsks() throws IOException {
        Activity a = Robolectric.buildActivity(RemaxImageWatchFaceActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        // Native graphics mode gives real pixels, so this PNG and the later decode have true
        // sizes. 800 x 600 differs from the screen, so the crop has to resize it.
        File photo = new File(a.getCacheDir(), "album.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        a.findViewById(R.id.tv_select_bg).performClick();
        // The tap on the select button should open the set-head dialog, and its album button
        // starts the pick.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof RemaxCustomSetHeadDialog);
        sheet.findViewById(R.id.bt_set_head_album).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Returns the photo's file URI as the album's result.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Running CropImageActivity through setup produces its result at once, which is then
        // handed back to the screen as its result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();

        // The photo is kept at the watch's size.
        File[] kept = a.getExternalFilesDir("ImageWatchFace").listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, kept.length);
        Bitmap face = BitmapFactory.decodeFile(kept[0].getPath());
        // The kept picture has the watch's stored size, not the photo's 800 x 600.
        assertEquals(240, face.getWidth());
        assertEquals(280, face.getHeight());

        a.findViewById(R.id.tv_sync_watch_face).performClick();
        ShadowLooper.idleMainLooper();

        // The watch took the config naming the photo, asked for the file and got it.
        ImageWatchFaceConfig config = (ImageWatchFaceConfig) SimulatedWatch.getValue("setImageWatchFace");
        assertNotNull(config);
        assertEquals(1, config.getImageInfoConfigList().size());
        assertEquals(kept[0].getName(), config.getImageInfoConfigList().get(0).getName());
        // Received files are keyed by IMAGE_FACE_FOLDER plus the name given in the config.
        byte[] onWatch = SimulatedWatch.getReceivedFiles().get(UteBleConnection.IMAGE_FACE_FOLDER + kept[0].getName());
        assertNotNull(onWatch);
        assertArrayEquals(Files.readAllBytes(kept[0].toPath()), onWatch);
        // The sync button's text turns to the finished string once the transfer is done.
        assertEquals(a.getString(R.string.sync_finish), ((android.widget.TextView) a.findViewById(R.id.tv_sync_watch_face)).getText().toString());
    }

    @Test
    public void aPictureOfTheAIHistoryIsCroppedAtOnce() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A 300 x 300 PNG in the cache plays the role of an AI face picture.
        File picture = new File(app.getCacheDir(), "ai_face_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as a tap on an AI history picture opens the screen
        AIWatchHistoryInfo info = new AIWatchHistoryInfo();
        info.setFilePath(picture.getParent());
        info.setFileName(picture.getName());
        // The screen reads the history entry as Gson JSON under the ai_watch_history_key extra.
        Intent intent = new Intent(app, RemaxImageWatchFaceActivity.class).putExtra("ai_watch_history_key", new Gson().toJson(info));
        Activity a = Robolectric.buildActivity(RemaxImageWatchFaceActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // No tap is needed, because the crop intent is already started after setup.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper's original URI is the history picture's file.
        assertEquals(Uri.fromFile(picture), CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getOriginalUri());
    }
}
