/*
 * Shows the summary tab for one recorded workout, picked by a sport type and a date that
 * newInstance stores in the fragment arguments. init reads them and asks the presenter to load the
 * record. The presenter answers through showDataTime, showDataValue and showDataList, which fill
 * the start time, the main value with its unit, and a grid of detail items.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yc.gloryfitpro.databinding.FragmentSportHistoryDetailBinding;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHistoryDetailFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxHistoryDetailItemAdapter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailFragmentView;

import java.util.List;

/**
 * <pre>
 * @desc：主页 运动模块-运动记录详情tab
 * </pre>
 */
public class RemaxHistoryDetailFragment
        extends RemaxBaseFragment<FragmentSportHistoryDetailBinding, RemaxHistoryDetailFragmentPresenter>
        implements HistoryDetailFragmentView, View.OnClickListener {

    private static final String TAG = "HistoryDetailFragment--";
    private int mPage = 0;
    private String sportDate;


    public static RemaxHistoryDetailFragment newInstance(int type, String sportDate) {
        Bundle args = new Bundle();
        args.putInt("key_sport_type", type);
        args.putString("key_sport_date", sportDate);
        RemaxHistoryDetailFragment fragment = new RemaxHistoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取当前类对应的presenter
     */
    @Override
    public RemaxHistoryDetailFragmentPresenter getPresenter() {
        // Pairs a new sport model with this fragment as the view, so loaded data comes back
        // through the show methods below.
        return new RemaxHistoryDetailFragmentPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void init() {
        // Needs the arguments that newInstance sets; without them getArguments is null and this
        // line throws.
        mPage = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mPage=" + mPage + ",sportDate=" + sportDate);
        mPresenter.getSportHistoryData(mPage, sportDate);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showDataTime(String time) {
        binding.tvStartTime.setText(time);
    }

    @Override
    public void showDataValue(String value, String unit) {
        // The value and unit are set as given, with no formatting or unit conversion here.
        binding.txtMainValue.setText(value);
        binding.txtMainUnit.setText(unit);
    }

    @Override
    public void showDataList(List<SportHistoryDetailItemData> dataItems) {
        // A new adapter is built on every call, replacing any list shown before.
        RemaxHistoryDetailItemAdapter adapter = new RemaxHistoryDetailItemAdapter(dataItems);
        // The grid shows the detail items two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoadingRemax() {

    }
}
