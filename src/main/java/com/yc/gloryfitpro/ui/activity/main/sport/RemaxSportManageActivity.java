/*
 * Edits which sports are shown and in what order. The selection is stored in SPDao as ids joined
 * by "-". Those ids form the "my" list, and when a device is connected, supported sports not yet
 * chosen form the "more" list. RemaxChannelAdapter shows both lists in a four-column grid with
 * drag reordering. Tapping finish calls adapter.saveChannel, which passes the ordered list to
 * onSave; onSave rewrites the stored string, calls the presenter, posts an EventBusWorkout event
 * and closes.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportChannelBinding;
import com.yc.gloryfitpro.entity.sport.ChannelEntity;
import com.yc.gloryfitpro.listener.ItemDragHelperCallback;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportManageActivityPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxChannelAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportManageView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemaxSportManageActivity extends RemaxBaseActivity<ActivitySportChannelBinding, RemaxSportManageActivityPresenter> implements SportManageView {
    private final static String TAG = "SportManageActivity--";
    private RemaxChannelAdapter adapter;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.txtFinish});

        List<ChannelEntity> myList = new ArrayList<>();
        List<ChannelEntity> moreList = new ArrayList<>();
        // For example, "3-1-7-" splits into ["3","1","7"]. String.split drops trailing empty
        // strings, so the trailing dash written by onSave adds no entry.
        List<String> selectedPort = Arrays.asList(SPDao.getInstance().getSelectedSport().split("-"));
        UteLog.i(TAG, "getSelectedSport=" + SPDao.getInstance().getSelectedSport());
        List<ChannelEntity> supSports = RemaxSportUtil.getInstance().getSportSupList();
        for (int i = 0; i < selectedPort.size(); i++) {
            ChannelEntity entity = new ChannelEntity();
            // Each stored piece must be a number string, because Integer.parseInt throws on
            // anything else.
            int id = Integer.parseInt(selectedPort.get(i));
            entity.setId(id);
            String name = RemaxSportUtil.getInstance().getSportTypeName(id);
            // When the utility has no name for an id, the entity keeps no name rather than an
            // empty one.
            if (!TextUtils.isEmpty(name)) {
                entity.setName(name);
            }
            myList.add(entity);
            UteLog.i(TAG, "selectPorts[" + i + "] =" + new Gson().toJson(myList));
        }
        // With no connection, the more list stays empty, so only the current selection can be
        // reordered.
        if (isConnected()) {
            for (int i = 0; i < supSports.size(); i++) {
                // Ids are compared as strings so they match the split pieces; for example, id 7
                // becomes "7".
                if (!selectedPort.contains(supSports.get(i).getId() + "")) {
                    ChannelEntity entity = new ChannelEntity();
                    entity.setId(supSports.get(i).getId());
                    entity.setName(supSports.get(i).getName());
                    UteLog.i(TAG, "supSports[" + i + "] =" + new Gson().toJson(supSports.get(i)));
                    moreList.add(entity);
                }
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recy.setLayoutManager(layoutManager);
        // The same ItemTouchHelper is attached to the grid and handed to the adapter, so the
        // adapter can start drags from its items.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recy);
        adapter = new RemaxChannelAdapter(this, touchHelper, myList, moreList);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // channel items take one cell, all other rows span the full width
                return (type == 1 || type == 3) ? 1 : 4;
            }
        });
        binding.recy.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new RemaxChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Toast.makeText(RemaxSportManageActivity.this, myList.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });

        adapter.setOnMyChannelItemClickListener(new RemaxChannelAdapter.OnSaveChannelClickListener() {
            @Override
            public void onSave(List<ChannelEntity> channelEntities) {
                // The connection is checked again at save time, not only at load. When offline, a
                // dialog is shown and the stored selection is left as it was.
                if (!isConnected()) {
                    RemaxShowAlphaDialog.show(1, RemaxSportManageActivity.this);
                    return;
                }
                // The ids are joined in the adapter's order after any drags, each followed by "-";
                // for example, 3, 1, 7 gives "3-1-7-".
                StringBuilder st = new StringBuilder();
                for (ChannelEntity entity : channelEntities) {
                    UteLog.d(TAG, " " + entity.getId() + "  name: " + entity.getName());
                    st.append(entity.getId() + "-");
                }
                UteLog.d(TAG, "st: " + st);
                // Steps run in order: the new string is stored, the presenter is called, listeners
                // are notified with EventBusWorkout(2), and the screen closes.
                SPDao.getInstance().setSelectedSport(st.toString());
                mPresenter.setWorkOutManageInfo();
                EventBus.getDefault().post(new EventBusWorkout(2));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.txtFinish) {
            // Saving goes through the adapter, which calls onSave above with its current list.
            adapter.saveChannel();
        }
    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public RemaxSportManageActivityPresenter getPresenter() {
        return new RemaxSportManageActivityPresenter(new RemaxSportModelImpl(), this);
    }
}
