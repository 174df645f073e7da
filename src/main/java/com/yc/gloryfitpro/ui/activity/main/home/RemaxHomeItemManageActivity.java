package com.yc.gloryfitpro.ui.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHomeItemManageBinding;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxHomeItemManageUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which home tiles are shown: one row per tile the watch supports, in the stored order,
 * with a check box for its status. A change is saved to SPDao at once. "Sort" opens
 * RemaxHomeItemEditActivity to reorder them. The result is RESULT_OK once the stored tiles differ
 * from what they were when the screen opened, so the home tab rebuilds its grid.
 */
public class RemaxHomeItemManageActivity extends RemaxBaseBindingActivity<ActivityHomeItemManageBinding> {
    /** The adapter shows this list; it is refilled in place from the stored JSON. */
    private final List<HomeItemInfo> list = new ArrayList<>();
    private ManageAdapter adapter;
    /** The stored JSON when the screen opened. */
    private String openedJson;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.tv_sort);
        openedJson = SPDao.getInstance().getHomeItemManageJson();
        adapter = new ManageAdapter();
        binding.rvHomeItemManage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHomeItemManage.setAdapter(adapter);
        loadItems();
    }

    /**
     * Back from the sort screen the order may have changed there, so the list is read again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadItems();
        updateResult();
    }

    private void loadItems() {
        list.clear();
        list.addAll(RemaxHomeItemManageUtil.getInstance().stringToJson(SPDao.getInstance().getHomeItemManageJson()));
        adapter.notifyDataSetChanged();
    }

    private void onStatusChanged(int position, boolean shown) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.get(position).setStatus(shown ? 1 : 0);
        SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(list));
        updateResult();
    }

    private void updateResult() {
        String json = SPDao.getInstance().getHomeItemManageJson();
        if (!json.equals(openedJson)) {
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_sort) {
            startActivity(new Intent(this, RemaxHomeItemEditActivity.class));
        }
    }

    private class ManageAdapter extends RecyclerView.Adapter<ManageHolder> {
        /** Tile names by tile id. */
        private final String[] names = RemaxStringUtil.getInstance().getStringArray(R.array.function_item);

        @NonNull
        @Override
        public ManageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_manage_item, parent, false);
            return new ManageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ManageHolder holder, int position) {
            HomeItemInfo item = list.get(position);
            holder.tvName.setText(item.getId() >= 0 && item.getId() < names.length ? names[item.getId()] : "");
            // The listener is cleared while the box is set, so binding does not count as a change.
            holder.cbStatus.setOnCheckedChangeListener(null);
            holder.cbStatus.setChecked(item.getStatus() == 1);
            holder.cbStatus.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onStatusChanged(holder.getAdapterPosition(), isChecked));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class ManageHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CheckBox cbStatus;

        ManageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_home_item_name);
            cbStatus = itemView.findViewById(R.id.cb_home_item_status);
        }
    }
}
