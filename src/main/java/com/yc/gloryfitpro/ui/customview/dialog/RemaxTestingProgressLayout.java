package com.yc.gloryfitpro.ui.customview.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yc.gloryfitpro.databinding.ViewTestingProgressBinding;

import java.util.Locale;

/**
 * What the measurement pages show while the watch measures (view_testing_progress): the pulse
 * animation, a ring that fills once a minute and the time since start() as mm:ss. stop() ends
 * both and keeps the view; onDestroy() also drops the pending tick (call it from the page's
 * onDestroy).
 */
public class RemaxTestingProgressLayout extends FrameLayout {
    private static final long TICK_MS = 1000;

    private final ViewTestingProgressBinding binding;
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (startedAt < 0) {
                return;
            }
            showElapsed();
            postDelayed(this, TICK_MS);
        }
    };

    public RemaxTestingProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTestingProgressBinding.inflate(LayoutInflater.from(context), this, true);
        binding.circleBar.setMax(60);
        showElapsed();
    }

    public void start() {
        removeCallbacks(tick);
        startedAt = SystemClock.elapsedRealtime();
        binding.anim.start();
        showElapsed();
        postDelayed(tick, TICK_MS);
    }

    public void stop() {
        removeCallbacks(tick);
        startedAt = -1;
        binding.anim.stop();
        showElapsed();
    }

    public void onDestroy() {
        stop();
    }

    /** Shows or hides the elapsed time (the calibration page hides it). */
    public void setTimeVisible(boolean visible) {
        binding.tvTestTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether a measurement is being shown as running. */
    public boolean isRunning() {
        return startedAt >= 0;
    }

    private void showElapsed() {
        long seconds = startedAt < 0 ? 0 : (SystemClock.elapsedRealtime() - startedAt) / 1000;
        binding.tvTestTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        binding.circleBar.setProgress((int) (seconds % 60));
    }
}
