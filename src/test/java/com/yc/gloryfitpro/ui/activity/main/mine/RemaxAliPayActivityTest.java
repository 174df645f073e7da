/*
 * Checks the Alipay screen's button against a simulated watch. Before each test the simulator is
 * reset, the manual-disconnect flag is cleared and a nadal watch is linked. After each test the
 * connect state goes to 0, the link drops and both are reset again, so no test inherits another's
 * link. With Alipay installed in Robolectric's package manager, a click must set the flag, drop
 * the link and start Alipay in a new task. Without it the link stays, a toast says Alipay is
 * missing, and nothing starts.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import watchsim.SimulatedWatch;

/**
 * DEV31: handing the watch to the Alipay app marks the disconnect as the user's own, drops the
 * link and opens Alipay; without Alipay installed the watch stays connected.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAliPayActivityTest {
    /**
     * Package name registered in the package manager; the launcher component is built under it.
     */
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    @Before
    public void connect() {
        SimulatedWatch.reset();
        // The flag is a static shared by all tests, so it is cleared here to keep an earlier click
        // from carrying over.
        ConstantScan.isManualDisconnect = false;
        SportTestWatch.linkNadal();
    }

    @After
    public void disconnect() {
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        ConstantScan.isManualDisconnect = false;
    }

    /**
     * Registers the package, a launcher activity under it and a MAIN/LAUNCHER filter for that
     * activity. A launch lookup for the package then resolves to a component whose package the
     * test can check.
     */
    private static void installAlipay() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = ALIPAY;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(ALIPAY, ALIPAY + ".AlipayLogin");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void theAlipayButtonDropsTheWatchAndOpensAlipay() {
        installAlipay();
        Activity a = Robolectric.buildActivity(RemaxAliPayActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.bt_open_alipay).performClick();
        // Runs what the click posted to the main looper before the flag, the link and the started
        // Intent are read.
        ShadowLooper.idleMainLooper();

        assertTrue(ConstantScan.isManualDisconnect);
        assertFalse(SimulatedWatch.isConnected());
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals(ALIPAY, launched.getComponent().getPackageName());
        // Alipay must open in its own task, which the FLAG_ACTIVITY_NEW_TASK bit on the launched
        // Intent shows.
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutAlipayTheWatchStaysConnected() {
        Activity a = Robolectric.buildActivity(RemaxAliPayActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.bt_open_alipay).performClick();
        ShadowLooper.idleMainLooper();

        // With Alipay absent the flag stays false and the watch stays linked, which shows the
        // screen looks for Alipay before it drops the link.
        assertFalse(ConstantScan.isManualDisconnect);
        assertTrue(SimulatedWatch.isConnected());
        assertEquals(a.getString(R.string.alipay_is_not_installed), ShadowToast.getTextOfLatestToast());
        // Null means no activity was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
