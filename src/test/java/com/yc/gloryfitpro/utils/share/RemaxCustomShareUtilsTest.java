/*
 * Tests the screen share with Robolectric and native graphics. A white view holding one text line
 * is laid out and passed to shareApk. The test then checks the chooser, the inner ACTION_SEND
 * intent, the content URI's authority, and that the saved PNG decodes to the view's exact size.
 * The first two Befores clear FileProvider's static root cache, mount external storage, and make
 * AsyncTask run its work at once; tearDown restores the executor.
 */
package com.yc.gloryfitpro.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * HOME15: sharing a health screen saves the screen as a PNG in the external cache and offers it
 * to other apps through the system chooser, as a content URI of the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemaxCustomShareUtilsTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read in a static cache: drop an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private; getDeclaredField throws if it is absent, which fails setup.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() {
        // Mounting external storage gives the activity an external cache directory to save into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The capture runs on a background task; run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Undoes the inline executor so later tests get the normal AsyncTask behaviour.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void sharingAScreenSavesAPngAndOffersItInAChooser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setBackgroundColor(Color.WHITE);
        TextView steps = new TextView(activity);
        steps.setText("8421 steps");
        screen.addView(steps);
        activity.setContentView(screen);
        // Runs the layout pass; the width check confirms the capture has a real size to draw.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getWidth() > 0);

        RemaxCustomShareUtils.getInstance(activity).shareApk(screen);
        // Lets the capture's result reach the main thread, where the chooser is started.
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a chooser was started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".fileprovider", so the URI must come from the
        // app's own provider.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());

        // Resolves the URI's last path segment against the external cache dir to find the file on
        // disk.
        File saved = new File(activity.getExternalCacheDir(), uri.getLastPathSegment());
        assertTrue("the PNG is in the external cache: " + saved, saved.isFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull("the shared file is an image", bitmap);
        // Equal dimensions show the whole view was drawn into the bitmap, neither cropped nor
        // scaled.
        assertEquals(screen.getWidth(), bitmap.getWidth());
        assertEquals(screen.getHeight(), bitmap.getHeight());
    }
}
