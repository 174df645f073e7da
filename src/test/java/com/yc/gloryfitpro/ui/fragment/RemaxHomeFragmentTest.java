package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.services.RemaxMainService;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.adapter.main.RemaxFragmentHomeItemAdapter;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepWalkHourInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cloud.CloudStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * HOME1: the home tab (hosted here in a plain activity, as the main screen hosts it). When the
 * background service reports an RK watch connected, the tab syncs the watch's day into the
 * database, then shows today's steps on the rings and a tile for each health function the watch
 * reports. The sync itself: RemaxMainHomeModelImplTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHomeFragmentTest {
    /**
     * Started in setUp and stopped in tearDown; its base URL reaches HttpModule only through the
     * system property.
     */
    private CloudStandIn cloud;
    /**
     * Null until the test builds it, which is why tearDown checks before shutting it down.
     */
    private ActivityController<AppCompatActivity> host;
    private ServiceController<RemaxMainService> service;

    @Before
    public void setUp() throws IOException {
        // Trampoline runs io-scheduled work on the calling thread, so the watch sync has finished
        // before the assertions run; tearDown resets the plugins.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        cloud = CloudStandIn.start(0, null);
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
        // Without this, step rows left by an earlier test would be summed into today's figure.
        GreenDaoHelper.getInstance().deleteAllTableData();
        SportTestWatch.phoneReady();
    }

    @After
    public void tearDown() {
        // Pausing before destroying runs the activity's full teardown.
        if (host != null) {
            host.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        // The properties are cleared before reset so the next reset starts without this test's
        // functions or advert.
        SimulatedWatch.dropLink();
        System.clearProperty(SimulatedWatch.PROP_ADVERT);
        System.clearProperty(SimulatedWatch.PROP_FUNCTIONS);
        SimulatedWatch.reset();
        // The view model from ShareViewModelProvider is shared across tests; returning both states
        // to 0 keeps a later test from starting connected or mid-sync.
        AppCommonViewModel state = ShareViewModelProvider.get(null, AppCommonViewModel.class);
        state.bleConnectState.setValue(0);
        state.syncDataState.setValue(0);
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
        cloud.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void aConnectedWatchIsSyncedAndTheTabShowsTodaysStepsAndATileForEachFunction() {
        host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() inflates anything.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow attaches the fragment synchronously, so it exists before the service reports a
        // connection.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RemaxHomeFragment()).commitNow();
        // Only create() runs; tearDown destroys the service.
        service = Robolectric.buildService(RemaxMainService.class).create();

        // An RK watch with steps, heart rate, sleep and the menstrual cycle, and today on it.
        int health = RkSupportUtils.HEALTH_STEP | RkSupportUtils.HEALTH_HEART_RATE
                | RkSupportUtils.HEALTH_SLEEP | RkSupportUtils.HEALTH_PHYSIOLOGICAL;
        // The property's value has the form "group:mask"; the mask ORs the four health flags, and
        // these later yield four tiles.
        System.setProperty(SimulatedWatch.PROP_FUNCTIONS, RkSupportUtils.GROUP_HEALTH + ":" + health);
        System.setProperty(SimulatedWatch.PROP_ADVERT, "02 01 06 05 FF 55 55 22 22");
        // Reset runs after both properties are set so the simulated watch takes them up.
        SimulatedWatch.reset();
        // Seeding the data under today's date is what lets the tab count it as today.
        String today = RemaxCalendarUtil.getCalendar();
        StepWalkHourInfo walk = new StepWalkHourInfo();
        // Times are minutes of the day: 8 * 60 = 480 (08:00) to 9 * 60 = 540 (09:00).
        walk.setStartWalkTime(8 * 60);
        walk.setEndWalkTime(9 * 60);
        walk.setWalkSteps(2400);
        walk.setWalkDistance(1.8f);
        walk.setWalkCalorie(95f);
        StepOneDayAllInfo day = new StepOneDayAllInfo();
        day.setCalendar(today);
        day.setStepWalkHourArrayInfo(Collections.singletonList(walk));
        SimulatedWatch.addStepDay(day);
        HeartRateInfo rate = new HeartRateInfo();
        rate.setCalendar(today);
        rate.setTime(9 * 60);
        rate.setHeartRate(76);
        // The same moment as the time above, written as the date followed by "0900".
        rate.setCalendarTime(today + "0900");
        SimulatedWatch.addHeartRate(rate);

        // Bound and connected on the search screen, as the user does.
        SportTestWatch.bindOnSearchScreen();

        // The one walk gives 2400, so the ring shows exactly the seeded steps.
        assertEquals("2400", ((TextView) host.get().findViewById(R.id.tv_steps)).getText().toString());
        String[] names = host.get().getResources().getStringArray(R.array.function_item);
        // Tiles follow the seeded flags: steps 2400, heart rate 76, sleep "--" since no sleep was
        // seeded, and the menstrual tile's not-set text.
        assertEquals(Arrays.asList(names[0] + " 2400", names[1] + " 76", names[2] + " --",
                names[10] + " " + host.get().getString(R.string.home_tile_menstrual_not_set)), tiles());
    }

    /** Each tile the grid shows: its name and value. */
    private List<String> tiles() {
        // Reads through the adapter rather than the grid's child views, so every item is covered
        // whatever the grid has laid out.
        RecyclerView grid = host.get().findViewById(R.id.mRecyclerView);
        RemaxFragmentHomeItemAdapter adapter = (RemaxFragmentHomeItemAdapter) grid.getAdapter();
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position, parented to a throwaway FrameLayout, so no binding
            // leaks into the next one.
            RemaxFragmentHomeItemAdapter.TileHolder holder = adapter.onCreateViewHolder(new FrameLayout(host.get()), 0);
            adapter.onBindViewHolder(holder, i);
            tiles.add(((TextView) holder.itemView.findViewById(R.id.tv_home_tile_name)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.tv_home_tile_value)).getText());
        }
        return tiles;
    }
}
