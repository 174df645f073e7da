package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.widget.EditText;

import com.yc.gloryfitpro.net.HttpModule;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The account screens against the cloud stand-in on a free port. Cloud calls run at once on the
 * calling thread (io scheduler made synchronous); their answers arrive on the main looper, which
 * click() idles.
 */
public abstract class CloudAccountTestBase {
    protected static CloudStandIn cloud;

    @BeforeClass
    public static void startCloud() throws IOException {
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
    }

    @Before
    public void synchronousIo() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
