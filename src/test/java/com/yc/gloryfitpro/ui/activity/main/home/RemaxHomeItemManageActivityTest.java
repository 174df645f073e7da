/*
 * Drives the home-tile screen and its reorder screen under Robolectric, checking that ticking a
 * tile's checkbox and dragging rows rewrite the tile JSON held in SPDao. Each test starts from the
 * four shown tiles written before it. Helpers read ids and statuses back by parsing that JSON
 * through RemaxHomeItemManageUtil, and read row labels from laid-out view holders. The first test
 * goes from the tile screen to the reorder screen and back: it pauses and stops the tile screen
 * while the reorder screen runs, then resumes it so it shows the saved order. The second test
 * leaves without changes and expects RESULT_CANCELED.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.utils.RemaxHomeItemManageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HOME2: the tiles screen the home tab opens (but_home_icon_switch) hides and shows tiles, its
 * "Sort" opens the reorder screen, and what both store in SPDao is the tile JSON the home grid is
 * built from; the home tab rebuilds on RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxHomeItemManageActivityTest {

    /**
     * Runs before each test, so every test starts from ids 0, 1, 2, 4, all with status 1, in that
     * order; the expected row names follow this order.
     */
    @Before
    public void storeTiles() {
        // As the home tab stores them for a watch with steps, heart rate, sleep and SpO2.
        List<HomeItemInfo> tiles = Arrays.asList(new HomeItemInfo(0, 1), new HomeItemInfo(1, 1),
                new HomeItemInfo(2, 1), new HomeItemInfo(4, 1));
        // Written as Gson JSON, the same form storedIds and storedStatus parse back.
        SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(tiles));
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs work posted during those steps, so rows exist before the caller reads them.
     */
    private static ActivityController<RemaxHomeItemManageActivity> openManage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxHomeItemManageActivity.class);
        ActivityController<RemaxHomeItemManageActivity> controller = Robolectric.buildActivity(RemaxHomeItemManageActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Parses the stored JSON afresh on each call, so it reflects what the screens last saved
     * rather than what they display.
     */
    private static List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        for (HomeItemInfo info : RemaxHomeItemManageUtil.getInstance().stringToJson(SPDao.getInstance().getHomeItemManageJson())) {
            ids.add(info.getId());
        }
        return ids;
    }

    /**
     * Same parse as storedIds but returns the status field in stored order; in these tests 1 is a
     * shown tile and 0 a hidden one.
     */
    private static List<Integer> storedStatus() {
        List<Integer> status = new ArrayList<>();
        for (HomeItemInfo info : RemaxHomeItemManageUtil.getInstance().stringToJson(SPDao.getInstance().getHomeItemManageJson())) {
            status.add(info.getStatus());
        }
        return status;
    }

    /**
     * Asserts that a holder exists for every adapter position, so it works only while all rows are
     * laid out at once, as with four tiles.
     */
    private static List<String> rowNames(Activity activity, int recyclerId, int nameId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " is not laid out", holder);
            names.add(((TextView) holder.itemView.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /** The drag callback of the ItemTouchHelper attached to the reorder screen's list. */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        // If no ItemTouchHelper is attached, helper stays null and the reflective read below fails
        // instead of returning a callback.
        Object helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = list.getItemDecorationAt(i);
            }
        }
        // ItemTouchHelper has no getter for its callback, so the private field is read by
        // reflection; this depends on the field keeping that name in the RecyclerView library.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        return (ItemTouchHelper.Callback) callbackField.get(helper);
    }

    @Test
    public void hidingAndReorderingTilesChangesTheStoredTilesTheGridIsBuiltFrom() throws Exception {
        ActivityController<RemaxHomeItemManageActivity> manage = openManage();
        RemaxHomeItemManageActivity activity = manage.get();
        assertEquals(Arrays.asList("Steps", "Heart rate", "Sleep", "Blood oxygen"),
                rowNames(activity, R.id.rv_home_item_manage, R.id.tv_home_item_name));

        // Hide the heart-rate tile.
        RecyclerView rv = activity.findViewById(R.id.rv_home_item_manage);
        // Position 1 is the heart-rate row, as the name check above confirmed; clicking its
        // checkbox turns status 1 into 0, giving stored statuses 1, 0, 1, 1.
        CheckBox heartRate = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_home_item_status);
        heartRate.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(0, 1, 2, 4), storedIds());
        assertEquals(Arrays.asList(1, 0, 1, 1), storedStatus());
        // The result is already RESULT_OK after one change, before the screen is left.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // "Sort" opens the reorder screen, which lists the tiles in the stored order.
        activity.findViewById(R.id.tv_sort).performClick();
        // Robolectric records the started intent without launching it, so the test builds the
        // reorder screen itself from that same intent.
        Intent sortIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemaxHomeItemEditActivity.class.getName(), sortIntent.getComponent().getClassName());
        // Pausing and stopping the tile screen follows what a real launch does, so that resuming
        // it later runs its resume path.
        manage.pause().stop();
        ActivityController<RemaxHomeItemEditActivity> edit = Robolectric.buildActivity(RemaxHomeItemEditActivity.class, sortIntent).setup();
        ShadowLooper.idleMainLooper();
        RemaxHomeItemEditActivity editActivity = edit.get();
        assertEquals(Arrays.asList("Steps", "Heart rate", "Sleep", "Blood oxygen"),
                rowNames(editActivity, R.id.myRecyclerView, R.id.tv_name));

        // Drag steps down to the third place, then save.
        RecyclerView editRv = editActivity.findViewById(R.id.myRecyclerView);
        // Calling onMove with the holders at 0 and 2 moves steps from first to third place,
        // turning ids 0, 1, 2, 4 into 1, 2, 0, 4.
        dragCallback(editRv).onMove(editRv, editRv.findViewHolderForAdapterPosition(0), editRv.findViewHolderForAdapterPosition(2));
        ShadowLooper.idleMainLooper();
        // The new order reaches SPDao only when save is clicked.
        editActivity.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 2, 0, 4), storedIds());
        // Hidden stays hidden when moved.
        assertEquals(Arrays.asList(0, 1, 1, 1), storedStatus());
        edit.pause().stop().destroy();

        // Back on the tiles screen the new order shows, and the home tab is told to rebuild.
        manage.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Heart rate", "Sleep", "Steps", "Blood oxygen"),
                rowNames(activity, R.id.rv_home_item_manage, R.id.tv_home_item_name));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        manage.pause().stop().destroy();
    }

    @Test
    public void leavingWithoutChangesDoesNotAskTheHomeTabToRebuild() {
        ActivityController<RemaxHomeItemManageActivity> manage = openManage();
        RemaxHomeItemManageActivity activity = manage.get();
        // Back with nothing changed leaves the result at RESULT_CANCELED, and every status stays
        // 1.
        activity.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(1, 1, 1, 1), storedStatus());
        manage.pause().stop().destroy();
    }
}
