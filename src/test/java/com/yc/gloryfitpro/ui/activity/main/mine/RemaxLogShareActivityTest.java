/*
 * Checks the log-sharing path. Taps on the about page's logo reveal a hidden row, that row opens
 * the log screen, and tapping the first entry there starts a chooser that wraps an
 * ACTION_SEND_MULTIPLE intent. The simulated watch is given one log file beforehand. The test then
 * reads the shared content URI back to confirm the watch's bytes arrived unchanged.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * M10: the about page's hidden log row leads to the log screen, which fetches the watch's runtime
 * logs and offers them (with the app's own) to other apps through the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxLogShareActivityTest {

    @Before
    public void setUp() {
        SimulatedWatch.reset();
        // Io work runs on the calling thread, so fetching the logs completes inside the click that
        // starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // The connection state goes back to 0 and the simulated watch is reset, so the link made
        // in the test does not carry into the next one.
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.reset();
    }

    /**
     * Copies a stream into a byte array in reads of up to 4096 bytes until read() returns -1 at
     * the end; a 10,000-byte stream takes reads of 4096, 4096 and 1808 bytes.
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
    public void theWatchsLogsAreFetchedAndShared() throws IOException {
        byte[] log = "12:00:01 hr sensor on\n12:00:05 steps 120\n".getBytes(StandardCharsets.UTF_8);
        // In the share, the file's last path segment ends in "_runtime_1.log", so the app keeps
        // this name behind some prefix.
        SimulatedWatch.addLogFile("runtime_1.log", log);
        SportTestWatch.linkNadal();

        // Eleven quick taps on the logo reveal the log row.
        Activity about = Robolectric.buildActivity(RemaxAboutActivity.class).setup().get();
        for (int i = 0; i < 11; i++) {
            about.findViewById(R.id.iv_icon_logo).performClick();
        }
        assertEquals(View.VISIBLE, about.findViewById(R.id.rl_share_log).getVisibility());
        about.findViewById(R.id.rl_share_log).performClick();
        Intent toLogs = shadowOf(about).getNextStartedActivity();
        assertEquals(RemaxLogShareActivity.class.getName(), toLogs.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(RemaxLogShareActivity.class, toLogs).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at 1080 by 1920 by hand; without this, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Lets the main looper run what the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertNotNull(files);
        Uri watchLog = null;
        for (Uri uri : files) {
            // Every shared file must be a content URI; the loop also picks out the one that holds
            // the watch's log.
            assertEquals("content", uri.getScheme());
            if (uri.getLastPathSegment().endsWith("_runtime_1.log")) {
                watchLog = uri;
            }
        }
        assertNotNull(watchLog);
        // Reading through the content resolver must give back exactly the bytes the watch held.
        try (InputStream in = a.getContentResolver().openInputStream(watchLog)) {
            assertArrayEquals(log, read(in));
        }
        // The receiving app can read the content URIs only if the send intent carries this grant
        // flag.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
