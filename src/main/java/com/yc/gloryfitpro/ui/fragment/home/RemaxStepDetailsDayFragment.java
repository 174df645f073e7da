/*
 * Shows one day of step data: a bar chart with a touch overlay, summary totals, a calendar label
 * and a list of entries that starts trimmed to four rows. init wires the click handlers, the
 * distance unit label, the single-column list and the chart listener, then subscribes the
 * presenter. The presenter was built with this fragment as its view, and that is how the show*
 * callbacks receive data. The navigation buttons and the calendar dialog only forward to the
 * presenter, so a change of day comes back through the same callbacks. allList keeps every entry
 * while mList holds only the rows the adapter displays.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentDetailsStepDayBinding;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxStepDayModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxStepDayPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxHistoryActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxMyStepDayAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.view.main.home.StepDayView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemaxStepDetailsDayFragment
        extends RemaxBaseFragment<FragmentDetailsStepDayBinding, RemaxStepDayPresenter> implements StepDayView {
    private final String TAG = "StepDetailsDayFragment";
    private Context context;
    private Activity activity;
    /**
     * This is the same list instance the adapter received in init. It is cleared and refilled in
     * place so the adapter sees the changes, and it holds either the first four entries or all of
     * them.
     */
    private List<StepDayListViewInfo> mList;
    /**
     * Full copy of the latest entries from showListView, used to expand the list when the more row
     * is tapped.
     */
    private final List<StepDayListViewInfo> allList = new ArrayList<>();
    public RemaxMyStepDayAdapter mMyStepDayAdapter;
    /**
     * Created on the first calendar request and reused afterwards.
     */
    private RemaxCalendarDialogCommon dialog;

    @Override
    public RemaxStepDayPresenter getPresenter() {
        return new RemaxStepDayPresenter(new RemaxStepDayModelImpl(), this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();
        addClickListener(R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more,R.id.other_data_sources);
        showUnit();
        mList = new ArrayList<>();
        mMyStepDayAdapter = new RemaxMyStepDayAdapter(mList);
        // A grid with a single span lays the rows out as one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        binding.MyListView.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(activity, 0)));
        binding.MyListView.setLayoutManager(gridLayoutManager);
        binding.MyListView.setAdapter(mMyStepDayAdapter);
        initChartViewClickRemax();
        // The other data sources entry is only made visible here when step counting is supported.
        if (RkSupportUtils.isSupStepCount()){
            binding.otherDataSources.setVisibility(View.VISIBLE);
        }

        // Subscribing comes last so the list, adapter and chart listener already exist when the
        // first callback arrives. showListView skips its work while mList is still null.
        mPresenter.subscribe();
    }

    /**
     * The unit preference is read once, during init. Only the label changes; the distance value is
     * shown exactly as it is passed to showSumData.
     */
    private void showUnit() {
        if (SPDao.getInstance().isKmType()){
            String distanceUnit = getString(R.string.length_unit_kilometer);
            binding.totalDistanceUnit.setText(distanceUnit);
        }else {
            String distanceUnit = getString(R.string.length_unit_mile);
            binding.totalDistanceUnit.setText(distanceUnit);
        }
    }

    private void initChartViewClickRemax() {
        binding.mStepPanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String timeText, String valueText) {
                // The overlay repeats the touched bar's time and value. String.valueOf turns a
                // null text into "null".
                binding.llTouchView.setVisibility(View.VISIBLE);
                binding.tvTouchTime.setText(String.valueOf(timeText));
                binding.tvTouchValue.setText(String.valueOf(valueText));
            }

            @Override
            public void dismiss() {
                // INVISIBLE hides the overlay but, unlike GONE, keeps its space reserved in the
                // layout.
                binding.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.rl_more) {
            // Expands the trimmed list. For 7 entries the four shown rows become all seven, and
            // the more row stays hidden until the next showListView decides again.
            mList.clear();
            mList.addAll(allList);
            mMyStepDayAdapter.notifyDataSetChanged();
            binding.rlMore.setVisibility(View.GONE);
        }else if (v.getId() == R.id.other_data_sources){
            // Opens the history screen with a sport type of 0 and the other-step-source flag set.
            Intent intent = new Intent(getContext(), RemaxHistoryActivity.class);
            intent.putExtra("key_sport_type",0);
            intent.putExtra("key_sport_other_step_source",true);
            startActivity(intent);
        }
    }

    /**
     * Only forwards the request. The overload that receives the highlight days builds and shows
     * the dialog.
     */
    public void showCalendarDialogRemax() {
        mPresenter.showCalendarDialogRemax();
    }

    @Override
    public void showStepChart(int[] stepArray) {
        binding.mStepPanelBarView.update(stepArray);
    }

    @Override
    public void showListView(List<StepDayListViewInfo> mListViewInfos) {
        // If the input is null, or mList has not been created yet in init, the current rows stay
        // untouched.
        if (mList != null && mListViewInfos != null) {
            mList.clear();
            allList.clear();
            allList.addAll(mListViewInfos);
            // More than four entries shows four rows plus the more row; for example, 6 entries
            // give rows 0 to 3 and a visible more row. Four or fewer entries show all of them and
            // hide the more row.
            if (allList.size() > 4) {
                binding.rlMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    mList.add(allList.get(i));
                }
            } else {
                binding.rlMore.setVisibility(View.GONE);
                mList.addAll(allList);
            }
            UteLog.e("步数 Adapter mList =  " + new Gson().toJson(mList));

            // This call is needed because mList was changed in place rather than handed to the
            // adapter again.
            mMyStepDayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSumData(int mstepSum, int mgoalSum, float mpaceSum, float calorieSum) {
        // The step sum fills the today_dynamic format string. The other values are printed with
        // String.valueOf, so floats appear unrounded; for example, 2.5 shows as "2.5".
        binding.todayDynamic.setText(String.format(getString(R.string.today_dynamic), mstepSum));
        binding.totalStep.setText(String.valueOf(mgoalSum));
        binding.totalDistance.setText(String.valueOf(mpaceSum));
        binding.totalCalories.setText(String.valueOf(calorieSum));
    }

    @Override
    public void showCalendar(String calendar) {
        // A null or empty label keeps the previous date text.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> highlightDays) {
        // highlightDays and the dismiss callback are only set when the dialog is first built.
        // Later calls reuse the dialog with the days from that first call.
        if (dialog == null && activity != null) {
            int layoutBgColor = ContextCompat.getColor(activity, R.color.oxygen_bg_color);
            dialog = new RemaxCalendarDialogCommon(activity, highlightDays,layoutBgColor);
            dialog.setContext(context);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // After a date is picked, the presenter reloads the step data, and the result
                    // returns through the show* callbacks.
                    mPresenter.showStepData();
                }
            });
        }
        // The isAdded check stops the same dialog instance from being shown again while it is
        // still attached.
        if (!dialog.isAdded()) {
            dialog.show(activity.getFragmentManager(), "");
        }
    }
}
