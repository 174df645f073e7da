/*
 * Shows one sport type's history list, the page number given through newInstance deciding which
 * records the presenter loads in init. The presenter answers through OnHistoryData, which builds a
 * fresh adapter, switches between the list and the no-data view, and wires item taps to the detail
 * screen. That screen receives the same page number as its sport type, plus the tapped record's
 * start date. Loading and error callbacks from the view interface are accepted but do nothing
 * here.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHistoryFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHistoryDetailActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxHistoryAdatper;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryFragmentView;

import java.util.List;

public class RemaxHistoryFragment extends RemaxBaseFragment<FragmentSportHistoryBinding, RemaxHistoryFragmentPresenter> implements HistoryFragmentView, View.OnClickListener {
    public static final String ARGS_PAGE = "args_page";
    private int mPage = 0;
    private static final String TAG = "HistoryFragment--";


    public static RemaxHistoryFragment newInstance(int mPage) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, mPage);
        RemaxHistoryFragment fragment = new RemaxHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RemaxHistoryFragmentPresenter getPresenter() {
        return new RemaxHistoryFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void init() {

        // getArguments() is only non-null when the fragment was built through newInstance, which
        // stores the page under ARGS_PAGE.
        mPage = getArguments().getInt(ARGS_PAGE);
        UteLog.i(TAG, "mPage=" + mPage);

        mPresenter.getSportHistoryData(mPage);


    }

    @Override
    public void OnHistoryData(List<SportDataDao> list) {
        UteLog.i(TAG, "OnHistoryData=" + new Gson().toJson(list));
        updateViewDataRemax(list);
    }

    /**
     * Runs on every data callback and replaces the adapter and layout manager rather than updating
     * them, so a second callback shows only the newest list.
     */
    private void updateViewDataRemax(List<SportDataDao> list) {
        RemaxHistoryAdatper historyAdapter = new RemaxHistoryAdatper(list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(historyAdapter);
        // An empty list hides the RecyclerView and shows the no-data view instead; a null list
        // would fail here on size().
        if (list.size() > 0) {
            binding.historyNoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.historyNoData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        // The lambda keeps a reference to this list, so position indexes into exactly the records
        // the adapter was built from.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), RemaxHistoryDetailActivity.class);
            // These extra keys are the same strings that RemaxHistoryTrackAMapFragment.newInstance
            // writes into its arguments.
            intent.putExtra("key_sport_type", mPage);
            intent.putExtra("key_sport_date", list.get(position).getStartDate());
            startActivity(intent);
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String msg) {

    }

}
