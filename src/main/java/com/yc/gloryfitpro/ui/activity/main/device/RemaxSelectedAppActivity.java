/*
 * Lists the apps chosen for notification reminders and lets the user remove them. Each onResume
 * reloads the saved app records from the presenter, builds a matching icon list, and sets a new
 * adapter, so apps added in RemaxAppManagerActivity show up on return. Tapping a row asks for
 * confirmation; confirming deletes the record through the presenter and removes that row's entry
 * from the icon list and the adapter.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.databinding.ActivitySelectedAppBinding;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAppRemindPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxSelectedListAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAppRemindView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxSelectedAppActivity extends RemaxBaseActivity<ActivitySelectedAppBinding ,RemaxAppRemindPresenter> implements RemaxAppRemindView {

    /**
     * Application context, used for the package manager and the adapter.
     */
    private Context mContext;
    private List<OtherRemindAppInfo> selectedAppList = new ArrayList<>();
    /**
     * Icon entry i belongs to app record i, so any removal must use the same index in both lists.
     */
    private List<OtherRemindAppInfo> mIconList = new ArrayList<>();
    private RemaxSelectedListAdapter adapter;

    @Override
    public void init() {
        mContext = this.getApplicationContext();
        addClickListener(R.id.back,R.id.other_app_push_message);

        binding.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showConfirmDeleteDialog(position);
            }
        });
    }

    @Override
    public RemaxAppRemindPresenter getPresenter() {
        return new RemaxAppRemindPresenter(new AppRemindModelImpl(), this) ;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        if(id == R.id.back){
            finish();
        }else if(id == R.id.other_app_push_message){
            Intent mIntent = new Intent(this, RemaxAppManagerActivity.class);
            startActivity(mIntent);
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume so the list matches the store after returning from
        // RemaxAppManagerActivity.
        selectedAppList =mPresenter.queryOtherRemindAppInfoDao();
        mIconList = getAppIconByPackageName(mContext, selectedAppList);
        adapter = new RemaxSelectedListAdapter(mContext, selectedAppList, mIconList);
        binding.mListView.setAdapter(adapter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * get icons by package name
     *
     * @param context   Context
     */
    private List<OtherRemindAppInfo> getAppIconByPackageName(Context context, List<OtherRemindAppInfo> appInfoList) {
        // Yields one entry per input record in the same order, keeping indexes aligned; an empty
        // input gives an empty list.
        List<OtherRemindAppInfo> infoList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < appInfoList.size(); i++) {
            String packageName = appInfoList.get(i).getPackageName();
            OtherRemindAppInfo mRemindAppInfo = new OtherRemindAppInfo();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                // Only the icon is copied; the new entry carries no package name of its own.
                Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);
                mRemindAppInfo.setIcon(drawable);
                infoList.add(mRemindAppInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // An uninstalled package is deleted from the store, yet still gets the launcher
                // icon so this list stays aligned with selectedAppList until the next resume.
                mPresenter.deleteOtherRemindAppInfoDao(packageName);
                mRemindAppInfo.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
                infoList.add(mRemindAppInfo);
            }
        }
        return infoList;
    }

    private void showConfirmDeleteDialog(int position) {
        RemaxNoTitleDoubleDialog noTitleDoubleDialog = new RemaxNoTitleDoubleDialog(this);
        noTitleDoubleDialog.show();
        noTitleDoubleDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The clicked position picks the package to delete from the store and the entries
                // removed from the icon list and adapter.
                mPresenter.deleteOtherRemindAppInfoDao(selectedAppList.get(position).getPackageName());
                mIconList.remove(position);
                adapter.remove(position);
                dialogInterface.dismiss();
            }
        });
        noTitleDoubleDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The confirmation text is set after the dialog is already shown.
        noTitleDoubleDialog.setComment1(RemaxStringUtil.getInstance().getStringResources(R.string.confirm_delete));
    }
}
