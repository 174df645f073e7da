package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yc.gloryfitpro.ui.customview.sport.RemaxLongPressToFinishButton;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Time for the workout screens driven by the test: their one-second timer (RxJava's computation
 * scheduler) and the main looper's clock (AMap's location client hands on the newest fix once a
 * second on it); and the hold-to-finish button held the way a finger does.
 */
final class WorkoutClock {

    private final TestScheduler scheduler = new TestScheduler();

    /** Before a workout screen opens; RxJavaPlugins.reset (SportTestWatch.release) undoes it. */
    void install() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    /** Lets the given seconds pass, tick by tick, each tick handled on the main thread. */
    void seconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Holds the button until its ring is full, then lets go. */
    static void hold(View button) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(RemaxLongPressToFinishButton.PRESS_DURATION_MS + 100, TimeUnit.MILLISECONDS);
        long up = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }
}
