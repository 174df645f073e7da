/*
 * Shows a list of apps, loaded off the main thread, and lets the user tick or untick each one for
 * reminders. fillData runs the presenter's task-list query in an AsyncTask, copies the result into
 * usertaskinfos and binds a TaskListAdapter to it. The item-click listener then flips the tapped
 * item's checked flag, updates that row's checkbox, and asks the presenter to save or delete the
 * matching OtherRemindAppInfo by package name. The adapter reads the same AppTaskInfo objects, so
 * a flag changed on click is what a redrawn row shows.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.AppTaskInfo;
import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.databinding.ActivityAppManagerBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAppRemindPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAppRemindView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxAppManagerActivity extends RemaxBaseActivity<ActivityAppManagerBinding, RemaxAppRemindPresenter> implements RemaxAppRemindView {
    private final String TAG = "AppManagerActivity";
    private Context mContext;
    private TaskListAdapter usertaskAdapter;
    private List<AppTaskInfo> usertaskinfos;

    @Override
    public void init() {

        // The application context is kept for the toast and for inflating rows in the adapter.
        mContext = getApplicationContext();
        addClickListener(R.id.back);

        // The list has no adapter until onPostExecute runs, so no item clicks can arrive before
        // the data is loaded.
        fillData();

        binding.lvUsertask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the adapter's own AppTaskInfo, the same object held in
                // usertaskinfos, so changing its flag here is what getView reads later.
                AppTaskInfo item = (AppTaskInfo) binding.lvUsertask.getItemAtPosition(position);
                String appName = item.getAppname();
                String packageName = item.getPackname();
                // Only the visible row's checkbox is set directly, and the item flag keeps
                // recycled rows consistent.
                CheckBox checkBox = view.findViewById(R.id.item_cb);

                // Unticking deletes by package name without checking it. Ticking requires a
                // non-empty package name: with null or "" the add-failed toast shows, the item
                // stays unticked, and the return skips the log below.
                if (item.isIschecked()) {
                    item.setIschecked(false);
                    checkBox.setChecked(false);
                    // 删除数据库  该packageName对应的消息  AppInfoDao  packageName
                    mPresenter.deleteOtherRemindAppInfoDao(packageName);
                } else {
                    if (TextUtils.isEmpty(packageName)) {
                        Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.add_app_fail), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    item.setIschecked(true);
                    checkBox.setChecked(true);
                    // 增加到数据库
                    mPresenter.saveOtherRemindAppInfoDao(new OtherRemindAppInfo(appName, packageName));
                }
                UteLog.d(TAG, "appName =" + appName + ",packageName =" + packageName);
            }
        });
    }

    @Override
    public RemaxAppRemindPresenter getPresenter() {
        return new RemaxAppRemindPresenter(new AppRemindModelImpl(), this);
    }


    // 应用列表选择
    private void fillData() {
        // onPreExecute shows the loading view on the UI thread, doInBackground queries the
        // presenter off the main thread, and onPostExecute hides the loading view and binds the
        // adapter back on the UI thread.
        new AsyncTask<Void, Void, List<AppTaskInfo>>() {
            @Override
            protected void onPreExecute() {
                binding.llLoading.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<AppTaskInfo> taskinfos) {
                super.onPostExecute(taskinfos);

                // Each run builds a fresh list and a new adapter, and the click handler reaches
                // the same objects through the list view.
                usertaskinfos = new ArrayList<AppTaskInfo>();
                UteLog.i(TAG, "size=" + taskinfos.size());
                for (AppTaskInfo appTaskInfo : taskinfos) {
                    usertaskinfos.add(appTaskInfo);
                }
                // INVISIBLE hides the loading view but keeps its layout space.
                binding.llLoading.setVisibility(View.INVISIBLE);
                usertaskAdapter = new TaskListAdapter(usertaskinfos);
                binding.lvUsertask.setAdapter(usertaskAdapter);
            }

            @Override
            protected List<AppTaskInfo> doInBackground(Void... params) {
                return mPresenter.getTaskInfoList();
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Wraps a fixed list that is never modified here, and getItemId simply returns the position.
     */
    private class TaskListAdapter extends BaseAdapter {

        private List<AppTaskInfo> taskinfos;

        public TaskListAdapter(List<AppTaskInfo> taskinfos) {
            super();
            this.taskinfos = taskinfos;
        }

        @Override
        public int getCount() {
            return taskinfos.size();
        }

        @Override
        public Object getItem(int position) {
            return taskinfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Holder pattern: a row is inflated and its child views looked up only when no
            // recycled view is given, and reused rows fetch the cached holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.app_manager_item, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_taskmanger_icon);
                holder.name = (TextView) convertView.findViewById(R.id.tv_taskmanger_name);
                holder.cb = convertView.findViewById(R.id.item_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AppTaskInfo appTaskInfo = taskinfos.get(position);
            // The checkbox must be set on every bind, because a recycled row still shows the
            // checked state of the item it last displayed.
            holder.cb.setChecked(appTaskInfo.isIschecked());
            holder.icon.setImageDrawable(appTaskInfo.getIcon());
            holder.name.setText(appTaskInfo.getAppname());
            UteLog.d(TAG, "getAppname =" + appTaskInfo.getPackname());
            return convertView;
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity.
     */
    static class ViewHolder {
        ImageView icon;
        TextView name;
        CheckBox cb;
    }
}
