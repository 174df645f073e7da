/*
 * Lists past blood-pressure calibrations in a single column, one row per pair of first and second
 * calibration. init creates an empty list shared with the adapter and asks the presenter for the
 * model data. getELBpModelResult pairs the returned entries into that list and refreshes the
 * adapter.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yc.gloryfitpro.databinding.ActivityElbpHistoryBinding;
import com.yc.gloryfitpro.entity.home.ElbpHistoryBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpHistoryModelImpl;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.presenter.main.home.RemaxElBpHistoryPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBpElHistoryAdapter;
import com.yc.gloryfitpro.ui.view.main.home.ElBpHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 恒爱血压 -- 校准历史页面
 */
public class RemaxBpElHistoryActivity extends RemaxBaseActivity<ActivityElbpHistoryBinding, RemaxElBpHistoryPresenter> implements ElBpHistoryView {

    private String TAG = "BpElHistoryActivity";

    private List<ElbpHistoryBean> historyDataRemax;
    private RemaxBpElHistoryAdapter adapter;

    @Override
    public void init() {
        binding.back.setOnClickListener(view -> finish());

        historyDataRemax = new ArrayList<>();
        // The adapter keeps this same list, so rows appended later appear after
        // notifyDataSetChanged.
        adapter = new RemaxBpElHistoryAdapter(historyDataRemax, this);
        RecyclerView.LayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.rvHistory.setLayoutManager(linearLayoutManager);
        binding.rvHistory.setAdapter(adapter);
        mPresenter.getELBpModel();
    }


    @Override
    public RemaxElBpHistoryPresenter getPresenter() {
        return new RemaxElBpHistoryPresenter(new RemaxElBpHistoryModelImpl(), this);
    }



    @Override
    public void getELBpModelResult(GetModelResult modelResult) {
        UteLog.d(TAG,"恒爱-校准历史记录 = "+modelResult.toString());

        // Null or empty data leaves the list empty.
        if(modelResult.getData() != null && modelResult.getData().getList() != null &&  modelResult.getData().getList().size() > 0) {
            GetModelResult.DataBean.ListBean calibrationData1 = null;
            GetModelResult.DataBean.ListBean calibrationData2 = null;
            // Entries are paired in order: the latest category 1 and latest category 2 seen form a
            // row once both exist, then both slots reset. For categories [1,1,2,2,1], the second 1
            // replaces the first and pairs with the first 2. The next 2 waits and pairs with the
            // last 1, giving two rows. A leftover unmatched entry is dropped, and other categories
            // are ignored.
            for (GetModelResult.DataBean.ListBean lb : modelResult.getData().getList()) {
                if (lb.getCategory() == 1) {
                    calibrationData1 = lb;
                } else if (lb.getCategory() == 2) {
                    calibrationData2 = lb;
                }
                if (calibrationData1 != null && calibrationData2 != null) {
                    historyDataRemax.add(new ElbpHistoryBean(calibrationData1, calibrationData2));
                    calibrationData1 = null;
                    calibrationData2 = null;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
