package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.ItemDragHelperCallback;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * SP2: the sport picker. With the watch connected the user adds a sport, drags one to another
 * place and saves: the order is stored, the watch lists the same sports and the sport tab is told
 * to rebuild. Without a watch nothing is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSportManageActivityTest {

    private final SportTestWatch watch = new SportTestWatch();
    private final List<Integer> workoutEvents = new ArrayList<>();
    private ActivityController<RemaxSportManageActivity> controller;

    @Subscribe
    public void onWorkout(EventBusWorkout event) {
        workoutEvents.add(event.getEventType());
    }

    @Before
    public void setUp() {
        watch.prepare();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        watch.release();
    }

    private RemaxSportManageActivity open() {
        controller = Robolectric.buildActivity(RemaxSportManageActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static RecyclerView grid(RemaxSportManageActivity activity) {
        return activity.findViewById(R.id.recy);
    }

    private static String name(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tvChannelName)).getText().toString();
    }

    @Test
    public void addingAndDraggingSportsIsSavedAndSentToTheWatch() {
        watch.connect(null);
        assertEquals("1-5-9", SPDao.getInstance().getSelectedSport());
        RemaxSportManageActivity activity = open();
        RecyclerView grid = grid(activity);

        // title, the three chosen sports, title, then the other sports the watch offers
        RemaxSportUtil util = RemaxSportUtil.getInstance();
        assertEquals(util.getSportTypeName(1), name(grid, 1));
        assertEquals(util.getSportTypeName(5), name(grid, 2));
        assertEquals(util.getSportTypeName(9), name(grid, 3));
        int others = util.getSportSupList().size() - 3;
        assertEquals(3 + others + 2, grid.getAdapter().getItemCount());

        // a tap on the first other sport (outdoor cycling) adds it at the end
        assertEquals(util.getSportTypeName(2), name(grid, 5));
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(util.getSportTypeName(2), name(grid, 4));

        // running is dragged from the first place over the third one
        ItemDragHelperCallback drag = new ItemDragHelperCallback();
        assertTrue(drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(2)));
        ShadowLooper.idleMainLooper();
        assertTrue(drag.onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(3)));
        // nor can a sport be dropped onto a title
        assertFalse(drag.onMove(grid, grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(0)));
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.txtFinish).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("5-9-1-2-", SPDao.getInstance().getSelectedSport());
        WorkOutManageInfo onWatch = (WorkOutManageInfo) SimulatedWatch.getValue("setWorkOutManageInfo");
        assertEquals(Arrays.asList(5, 9, 1, 2), onWatch.getAddedSportsList());
        assertEquals(Arrays.asList(2), workoutEvents);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAWatchNothingIsSaved() {
        RemaxSportManageActivity activity = open();
        // only the chosen sports: the watch's other sports are not known
        assertEquals(3 + 2, grid(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.txtFinish).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("1-5-9", SPDao.getInstance().getSelectedSport());
        assertNull(SimulatedWatch.getValue("setWorkOutManageInfo"));
        assertTrue(workoutEvents.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
