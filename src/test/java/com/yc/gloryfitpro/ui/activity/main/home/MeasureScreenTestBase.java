package com.yc.gloryfitpro.ui.activity.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home measurement screens against the simulated RK watch, connected the way the user does it
 * (search screen, tap), its reports reaching the screens' listeners and the sync with it finished
 * (sync state 1000), as RemaxMainService does in the app. Watch calls on Schedulers.io() run on the
 * calling thread; the watch's reports arrive on the main looper, which the helpers idle.
 */
public abstract class MeasureScreenTestBase {
    protected final SportTestWatch watch = new SportTestWatch();

    @Before
    public void connectWatch() {
        watch.prepare();
        watch.connect(SportTestWatch.RK_ADVERT);
        syncState(1000);
    }

    @After
    public void releaseWatch() {
        syncState(0);
        watch.release();
    }

    protected static void syncState(int state) {
        ShareViewModelProvider.get(null, AppCommonViewModel.class).syncDataState.setValue(state);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Today as yyyyMMdd, the day the screens open on. */
    protected static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
