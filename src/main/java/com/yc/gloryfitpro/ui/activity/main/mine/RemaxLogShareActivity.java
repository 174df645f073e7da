/*
 * Shows a single-entry list for sharing app logs. Tapping the entry asks the presenter to fetch
 * the runtime log file, and the presenter then drives the loading dialog and the final share
 * through the LogShareView callbacks implemented here. Destroying the activity calls the log
 * utility's deleteLogFilesSevenDayAgo cleanup.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.LogShareInfo;
import com.yc.gloryfitpro.databinding.ActivityLogShareBinding;
import com.yc.gloryfitpro.log.AppLogShareUtils;
import com.yc.gloryfitpro.model.main.mime.RemaxLogShareModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxLogSharePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.mine.RemaxLogShareRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.mime.LogShareView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxLogShareActivity extends RemaxBaseActivity<ActivityLogShareBinding, RemaxLogSharePresenter> implements LogShareView {

    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;
    /**
     * defaultLogShare replaces this list rather than clearing it, so it must run before the
     * adapter is created. The adapter receives whatever list this field holds at that moment.
     */
    private List<LogShareInfo> logShareInfoList = new ArrayList<>();


    @Override
    public void init() {
        addClickListener(R.id.back);
        defaultLogShare();
        RemaxLogShareRecyclerAdapter logShareRecyclerAdapter = new RemaxLogShareRecyclerAdapter(getApplicationContext(), logShareInfoList);
        // With one column in vertical orientation, the staggered grid lays items out as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(logShareRecyclerAdapter);
        logShareRecyclerAdapter.setOnItemClickListener(new RemaxLogShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored: every item triggers the same download, which matches
                // the list having a single entry.
                mPresenter.downloadRuntimeBetaLogFile();
            }
        });
    }

    @Override
    public RemaxLogSharePresenter getPresenter() {
        // Builds a new presenter wired to a fresh model and to this activity as its LogShareView.
        return new RemaxLogSharePresenter(new RemaxLogShareModelImpl(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogShareUtils.getInstance().deleteLogFilesSevenDayAgo();
    }


    private void defaultLogShare() {
        logShareInfoList = new ArrayList<>();
        final LogShareInfo logShareInfo = new LogShareInfo(RemaxStringUtil.getInstance().getStringResources(R.string.share_log_all));
        logShareInfoList.add(logShareInfo);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showLoadingRemax() {
        // The dialog is only shown while the activity is resumed. The builder is created once and
        // reused, with create() called again on each show.
        if (isActivityResume) {
            if (mGetAccountBalanceDialog == null) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);

            }
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }

    @Override
    public void dismissLoadingRemax() {
        // Does nothing if the loading dialog was never built.
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void shareLogRemax() {
        AppLogShareUtils.getInstance().shareLogRemax(RemaxLogShareActivity.this);
    }


}
