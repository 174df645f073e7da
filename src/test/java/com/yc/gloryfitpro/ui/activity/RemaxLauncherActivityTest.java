/*
 * Checks what the launcher icon opens before and after the first-run guide is completed.
 * tapLauncherIcon resolves the manifest's MAIN/LAUNCHER activity, creates it and requires that it
 * finished itself. The test then reads which screen it started: first the guide, then, after the
 * guide's skip control is clicked, the main screen.
 */
package com.yc.gloryfitpro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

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
 * main screen after that. (Leaving the guide with Back does not finish it: RemaxGuideActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxLauncherActivityTest {

    /** Starts what the phone's launcher starts: the manifest's MAIN/LAUNCHER activity. */
    private static RemaxLauncherActivity tapLauncherIcon() {
        // The query is limited to this package, so launchers of other installed apps cannot count.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one launcher activity must resolve, and it must be RemaxLauncherActivity.
        assertEquals(1, launchers.size());
        assertEquals(RemaxLauncherActivity.class.getName(), launchers.get(0).activityInfo.name);
        intent.setClass(RuntimeEnvironment.getApplication(), RemaxLauncherActivity.class);
        // Only create runs; the launcher must already be finishing after onCreate, having handed
        // off to the next screen.
        RemaxLauncherActivity launcher = Robolectric.buildActivity(RemaxLauncherActivity.class, intent).create().get();
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void theGuideComesOnTheFirstStartAndTheMainScreenOnceItIsDone() {
        Intent guide = shadowOf(tapLauncherIcon()).getNextStartedActivity();
        assertEquals(RemaxGuideActivity.class.getName(), guide.getComponent().getClassName());

        RemaxGuideActivity g = Robolectric.buildActivity(RemaxGuideActivity.class, guide).setup().get();
        // Clicking tv_jump is what marks the guide as done for the next launch.
        g.findViewById(R.id.tv_jump).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(RemaxMainActivity.class.getName(),
                shadowOf(tapLauncherIcon()).getNextStartedActivity().getComponent().getClassName());
    }
}
