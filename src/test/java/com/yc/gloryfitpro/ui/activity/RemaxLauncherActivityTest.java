package com.yc.gloryfitpro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.login.RemaxGuideActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * SH1: the launcher icon opens the first-run guide until the guide has been finished, and the
 * main screen after that.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxLauncherActivityTest {

    /** Starts what the phone's launcher starts: the manifest's MAIN/LAUNCHER activity. */
    private static Activity tapLauncherIcon() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, launchers.size());
        String name = launchers.get(0).activityInfo.name;
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).create().get();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theGuideComesOnTheFirstStartsAndTheMainScreenOnceItIsDone() throws Exception {
        Activity first = tapLauncherIcon();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(RemaxGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Left with Back on its first page, the guide is not done: it comes again.
        RemaxGuideActivity g = Robolectric.buildActivity(RemaxGuideActivity.class, guide).setup().get();
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RemaxGuideActivity.class.getName(), started(tapLauncherIcon()));

        // Skipped, it is done.
        g = Robolectric.buildActivity(RemaxGuideActivity.class, guide).setup().get();
        g.findViewById(R.id.tv_jump).performClick();
        ShadowLooper.idleMainLooper();

        Activity later = tapLauncherIcon();
        assertEquals(RemaxMainActivity.class.getName(), started(later));
        assertTrue(later.isFinishing());
    }
}
