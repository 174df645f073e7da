/*
 * Runs the feedback screen end to end against the cloud from CloudAccountTestBase. Before each
 * test the OSS endpoint property points at that cloud's base URL and external storage is mounted.
 * The first test logs in with an email account and queues a log file. It then picks a type through
 * the type screen, attaches a camera photo written to the path the camera Intent names, and
 * submits. It drives the looper until the screen finishes, then reads the newest feedback record
 * and fetches the photo and the zipped log back from the OSS objects the record names. The second
 * test submits while logged out with no files, and shows that content with an emoji sends nothing.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.AppLogShareUtils;
import com.yc.gloryfitpro.ui.activity.login.CloudAccountTestBase;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * M6: a feedback with its type, text, contact, a camera photo and the app log goes to the cloud
 * (photo and log through the OSS store) and the success screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxFeedbackActivityTest extends CloudAccountTestBase {

    @Before
    public void ossAtTheStandIn() {
        // Sets the OSS endpoint property to the test cloud's base URL. System properties are
        // JVM-wide, so clearOss removes this one after each test.
        System.setProperty("gloryfitpro.oss.endpoint", cloud.getBaseUrl());
        // Mounted external storage lets the photo go to getExternalCacheDir(), where the test
        // writes it and later reads it back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void clearOss() {
        System.clearProperty("gloryfitpro.oss.endpoint");
    }

    /** Runs the main looper until done, waiting for what the OSS SDK's threads post to it. */
    private static void runUntil(BooleanSupplier done) {
        // In paused-looper mode, posted work runs only when the test idles the looper, so
        // callbacks from upload threads wait in the queue until polled.
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // 30-second cap: a run past it fails with "timed out" instead of hanging the suite.
        long end = System.currentTimeMillis() + 30000;
        main.idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // poll(500) blocks up to 500 ms for a message from another thread, and idle() then
            // runs everything that is due.
            main.poll(500);
            main.idle();
        }
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1. On a ZipInputStream that is the end
     * of the current entry only.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFeedbackWithAPhotoAndTheLogReachesTheCloud() throws IOException {
        String email = "fb@example.com";
        // Creates an email account on the cloud with this password and returns its user id, which
        // the submitted feedback must carry.
        String userid = cloud.addEmailAccount(email, "pw-fb");
        // Stores login type 6, an open id derived from the email and the same type, and the
        // password as the access token.
        SPDao.getInstance().setLoginStatus(6);
        SPDao.getInstance().setOpenID(RemaxLoginUtil.getOpenId(email, 6));
        SPDao.getInstance().setAccessToken("pw-fb");
        // A watch log waiting in the log folder.
        Application app = RuntimeEnvironment.getApplication();
        File watchLog = new File(app.getCacheDir(), "runtime.log");
        Files.write(watchLog.toPath(), "watch log line\n".getBytes(StandardCharsets.UTF_8));
        // Registers the file with the log-sharing helper. The uploaded zip later holds it under a
        // name ending in _runtime.log.
        AppLogShareUtils.getInstance().addLogFile(watchLog);

        Activity a = Robolectric.buildActivity(RemaxFeedbackActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);

        // Type: watch faces.
        click(a, R.id.cl_select_feedback_type);
        // Takes the type-screen request and builds that screen from it. It taps the watch-faces
        // entry and feeds the result code and Intent back to the feedback screen, as a return from
        // the picker would.
        ShadowActivity.IntentForResult typeRequest = shadow.getNextStartedActivityForResult();
        Activity typeScreen = Robolectric.buildActivity(RemaxFeedbackTypeActivity.class, typeRequest.intent).setup().get();
        typeScreen.findViewById(R.id.tv_dial).performClick();
        shadow.receiveResult(typeRequest.intent, shadowOf(typeScreen).getResultCode(), shadowOf(typeScreen).getResultIntent());

        type(a, R.id.et_content, "The new watch face does not show");
        type(a, R.id.et_contact, "fb@example.com");

        // A photo from the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.pic_1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof RemaxCustomSetHeadDialog);
        sheet.findViewById(R.id.bt_set_head_photo).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture Intent names its output Uri. The test acts as the camera by writing a 64x48
        // blue JPEG into the external cache under that Uri's last path segment.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(a.getExternalCacheDir(), output.getLastPathSegment());
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data Intent, so the screen must load the photo from the file it
        // named. It then shows the delete mark for the first slot and the fl2 view.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.pic_delete_1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl2).getVisibility());

        ((CheckBox) a.findViewById(R.id.mCheckbox)).setChecked(true);
        click(a, R.id.submit_feedback);
        // Submission uploads on OSS threads and reports back through the main looper, so the
        // looper is driven until the screen finishes.
        runUntil(a::isFinishing);

        Intent success = shadow.getNextStartedActivity();
        assertEquals(RemaxFeedbackSuccessActivity.class.getName(), success.getComponent().getClassName());
        Robolectric.buildActivity(RemaxFeedbackSuccessActivity.class, success).setup();

        List<Map<String, String>> received = cloud.feedback();
        // Takes the last record rather than the first, so earlier entries on the cloud do not
        // matter.
        Map<String, String> f = received.get(received.size() - 1);
        assertEquals(userid, f.get("userid"));
        // The watch-faces type arrives as group "2" and entry "6", sent as strings.
        assertEquals("2", f.get("first_class"));
        assertEquals("6", f.get("second_class"));
        assertEquals("The new watch face does not show", f.get("content"));
        assertEquals("fb@example.com", f.get("contact"));
        // The photo and the log are on the OSS store under the names the feedback gives.
        String picture = f.get("pictures");
        // The pictures field must match the pattern: a first part, a path, "feedback", an 8-digit
        // folder and a 32-hex-digit .jpg name. Split at the first slash into the two arguments of
        // ossObject, it must fetch the written file byte for byte.
        assertTrue(picture, picture.matches("[^/,]+/[^,]+/feedback/[0-9]{8}/[0-9a-f]{32}\\.jpg"));
        int slash = picture.indexOf('/');
        assertArrayEquals(Files.readAllBytes(photo.toPath()), cloud.ossObject(picture.substring(0, slash), picture.substring(slash + 1)));
        String log = f.get("log_file");
        slash = log.indexOf('/');
        byte[] zip = cloud.ossObject(log.substring(0, slash), log.substring(slash + 1));
        assertNotNull(zip);
        // The log arrives as a zip. The watch log entry is found by its name suffix, and its text
        // must equal the line written above.
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            ZipEntry e;
            boolean found = false;
            while ((e = in.getNextEntry()) != null) {
                if (e.getName().endsWith("_runtime.log")) {
                    assertEquals("watch log line\n", new String(read(in), StandardCharsets.UTF_8));
                    found = true;
                }
            }
            assertTrue(found);
        }
    }

    @Test
    public void loggedOutAFeedbackWithoutFilesGoesAnonymouslyAndEmojiAreRefused() {
        // No login state is stored, so this feedback goes out without an account.
        Activity a = Robolectric.buildActivity(RemaxFeedbackActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        click(a, R.id.cl_select_feedback_type);
        ShadowActivity.IntentForResult typeRequest = shadow.getNextStartedActivityForResult();
        Activity typeScreen = Robolectric.buildActivity(RemaxFeedbackTypeActivity.class, typeRequest.intent).setup().get();
        typeScreen.findViewById(R.id.tv_step).performClick();
        shadow.receiveResult(typeRequest.intent, shadowOf(typeScreen).getResultCode(), shadowOf(typeScreen).getResultIntent());
        type(a, R.id.et_contact, "anon@example.com");

        // The count taken here lets the test show that the refused submit adds nothing and that
        // the next record is the one sent.
        int before = cloud.feedback().size();
        type(a, R.id.et_content, "Steps are missing \uD83D\uDE00");
        click(a, R.id.submit_feedback);
        assertEquals(before, cloud.feedback().size());
        assertTrue(!a.isFinishing());

        type(a, R.id.et_content, "Steps are missing");
        click(a, R.id.submit_feedback);
        runUntil(a::isFinishing);
        // Index before is the first record added since the count was taken.
        Map<String, String> f = cloud.feedback().get(before);
        // Logged out and with no files, the user id, pictures and log fields are empty strings
        // rather than missing.
        assertEquals("", f.get("userid"));
        assertEquals("Steps are missing", f.get("content"));
        assertEquals("", f.get("pictures"));
        assertEquals("", f.get("log_file"));
    }
}
