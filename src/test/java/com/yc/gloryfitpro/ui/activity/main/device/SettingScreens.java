package com.yc.gloryfitpro.ui.activity.main.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * What the settings-screen tests do the way the user does it: open a screen from the Intent its
 * caller built, tap a view, turn a wheel dialog.
 */
final class SettingScreens {

    private SettingScreens() {
    }

    static <A extends Activity> ActivityController<A> open(Class<A> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <A extends Activity> ActivityController<A> open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The screen the tap on id of from started, opened from that Intent. */
    static <A extends Activity> ActivityController<A> follow(Activity from, int id, Class<A> screen) {
        click(from, id);
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("tap did not open " + screen.getSimpleName() + " but " + started);
        }
        return open(screen, started);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The watch's sync after connecting is over (what RemaxMainService reports at state 1000). */
    static void syncFinished() {
        ShareViewModelProvider.get(null, AppCommonViewModel.class).syncDataState.setValue(1000);
    }

    static void resetSync() {
        ShareViewModelProvider.get(null, AppCommonViewModel.class).syncDataState.setValue(0);
    }

    /** Drags the wheel up by rows rows, so the value that many rows further down is picked. */
    static void turn(NumberPickerView wheel, int rows) {
        float row = wheel.getHeight() > 0 ? wheel.getHeight() / 5f : 40f * wheel.getResources().getDisplayMetrics().density;
        float x = Math.max(1f, wheel.getWidth() / 2f);
        float y = Math.max(row * (rows + 1), wheel.getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - row * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - row * rows, 0));
        ShadowLooper.idleMainLooper();
    }
}
