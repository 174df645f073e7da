package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportManageActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import watchsim.SimulatedWatch;

/**
 * SP1: the sport tab (hosted here in a plain activity, as the main screen hosts it) has a page
 * per chosen sport ("1-5-9" until the user chooses). A page shows the sport's accumulated figure
 * from the stored workouts and the latest heart rate: the stored one, then each live reading of
 * the connected watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportFragmentTest {

    private final SportTestWatch watch = new SportTestWatch();
    private ActivityController<FragmentActivity> controller;
    private RemaxSportFragment fragment;

    @Before
    public void setUp() {
        watch.prepare();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        watch.release();
    }

    private static SportDataDao workout(int type, String start, float metres, float kcal) {
        SportDataDao data = new SportDataDao();
        data.setSportsType(type);
        data.setStartDate(start);
        data.setCalendar(start.substring(0, 8));
        data.setDistance(metres);
        data.setCalories(kcal);
        data.setDuration(1800);
        return data;
    }

    private void open() {
        controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        fragment = new RemaxSportFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the page at this position, as the pager shows it now. */
    private View page(int position) {
        return fragment.fragmentList.get(position).getView();
    }

    private String text(int position, int id) {
        return ((TextView) page(position).findViewById(id)).getText().toString();
    }

    @Test
    public void pagesShowTheStoredTotalsAndTheLatestHeartRate() {
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(
                workout(1, "20260301073000", 3000, 210), workout(1, "20260305180000", 2250, 160),
                workout(5, "20260302190000", 0, 320.5f), workout(9, "20260303080000", 4000, 150)));
        HeartRateInfoDao earlier = new HeartRateInfoDao();
        earlier.setCalendar(RemaxCalendarUtil.getCalendar());
        earlier.setTime(480);
        earlier.setRate(64);
        HeartRateInfoDao latest = new HeartRateInfoDao();
        latest.setCalendar(RemaxCalendarUtil.getCalendar());
        latest.setTime(600);
        latest.setRate(72);
        GreenDaoHelper.getInstance().saveRateInfo(Arrays.asList(latest, earlier));

        open();
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPage);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(RemaxSportUtil.getInstance().getSportTypeName(1), pager.getAdapter().getPageTitle(0));
        // outdoor run: both runs' distance in km, and the latest stored heart rate
        assertEquals("5.25", text(0, R.id.txtLatestValue));
        assertEquals("72", text(0, R.id.txtHeart));

        // badminton counts calories; its figure is loaded when its page is shown
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("320.5", text(1, R.id.txtLatestValue));

        // a workout saved by a sync: the shown page reloads its figure
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(workout(5, "20260306190000", 0, 100)));
        EventBus.getDefault().post(new EventBusWorkout(1));
        ShadowLooper.idleMainLooper();
        assertEquals("420.5", text(1, R.id.txtLatestValue));

        // "+" opens the choice of sports (SP2).
        fragment.getView().findViewById(R.id.txtAdd).performClick();
        assertEquals(RemaxSportManageActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConnectedWatchShowsItsLiveHeartRate() {
        open();
        // no watch bound: the page offers to add one instead of a heart rate
        assertEquals(View.GONE, page(0).findViewById(R.id.llHeart).getVisibility());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.llNoDev).getVisibility());

        watch.connect(SportTestWatch.RK_ADVERT);
        // the link change rebuilt the pages
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.llHeart).getVisibility());
        assertEquals(View.GONE, page(0).findViewById(R.id.llNoDev).getVisibility());

        HeartRateInfo reading = new HeartRateInfo();
        reading.setCalendar(RemaxCalendarUtil.getCalendar());
        reading.setTime(700);
        reading.setHeartRate(88);
        SimulatedWatch.raiseHeartRate(reading);
        ShadowLooper.idleMainLooper();
        assertEquals("88", text(0, R.id.txtHeart));
    }
}
