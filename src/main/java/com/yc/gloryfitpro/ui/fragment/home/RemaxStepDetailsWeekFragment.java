/*
 * Shows one week of step data as a bar chart with a touch overlay, four summary figures and a
 * calendar label. init sets the distance unit label and the chart listener, then subscribes the
 * presenter, which was created with this fragment as its view and feeds the callbacks. The back
 * and ahead buttons call the presenter directly. The calendar dialog passes the picked date string
 * to the presenter's showStepData, and new figures come back through showStepChart, showDetailView
 * and showCalendar.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentDetailsStepWeekBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxStepWeekModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxStepWeekPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.view.main.home.StepWeekView;

import java.util.List;

//计步周界面
public class RemaxStepDetailsWeekFragment extends RemaxBaseFragment<FragmentDetailsStepWeekBinding, RemaxStepWeekPresenter> implements StepWeekView {
    private Context context;
    private Activity activity;
    /**
     * Created on the first calendar request and reused for every later one.
     */
    private RemaxCalendarDialogCommon dialog;

    @Override
    public RemaxStepWeekPresenter getPresenter() {
        return new RemaxStepWeekPresenter(new RemaxStepWeekModelImpl(), this);
    }

    @Override
    public void init() {
        context = getContext();
        activity = getActivity();
        addClickListener(R.id.calendar_back, R.id.calendar_ahead);
        showUnit();
        initChartViewClickRemax();
        // Called after the labels and chart listener are in place, so early callbacks find them
        // ready.
        mPresenter.subscribe();
    }

    /**
     * Only the unit label follows the preference; the distance value is displayed as passed in.
     */
    private void showUnit() {
        if (SPDao.getInstance().isKmType()) {
            String distanceUnit = getString(R.string.length_unit_kilometer);
            binding.distanceUnit.setText(distanceUnit);
        } else {
            String distanceUnit = getString(R.string.length_unit_mile);
            binding.distanceUnit.setText(distanceUnit);
        }
    }

    private void initChartViewClickRemax() {
        binding.mWeekPanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String timeText, String valueText) {
                binding.llTouchView.setVisibility(View.VISIBLE);
                binding.tvTouchTime.setText(String.valueOf(timeText));
                binding.tvTouchValue.setText(String.valueOf(valueText));
            }

            @Override
            public void dismiss() {
                // INVISIBLE keeps the overlay's layout space, unlike GONE.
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
        }
    }

    /**
     * Forwards only. The overload with highlight days builds and shows the dialog.
     */
    public void showCalendarDialogRemax() {
        mPresenter.showCalendarDialogRemax();
    }

    @Override
    public void showStepChart(int[] stepArray) {
        binding.mWeekPanelBarView.update(stepArray);
    }

    @Override
    public void showDetailView(int mstepSum, int goal, float pace, float calorie) {
        binding.tvStep.setText(String.valueOf(mstepSum));
        // The goal value gets a percent sign; for example, 70 shows as "70%".
        binding.tvGoal.setText(goal + "%");
        binding.tvDistance.setText(String.valueOf(pace));
        binding.tvCalories.setText(String.valueOf(calorie));
    }

    @Override
    public void showCalendar(String calendar) {
        // A null or empty label keeps the previous text.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> highlightDays) {
        // highlightDays are only used when the dialog is first built. Later calls reuse it with
        // those first days.
        if (dialog == null && activity != null) {
            int layoutBgColor = ContextCompat.getColor(activity, R.color.oxygen_bg_color);
            dialog = new RemaxCalendarDialogCommon(activity, highlightDays, layoutBgColor);
            dialog.setContext(context);
            dialog.setDialogType(-1);

            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate(String date) {
                    UteLog.i("StepDetailsWeekFragment", "日期选择 selectDayCalendar = " + date);
                    // The picked date is handed to the presenter to reload that week's step data.
                    mPresenter.showStepData(date);
                }
            });
        }
        // Prevents showing the same instance again while it is still attached.
        if (!dialog.isAdded()) {
            dialog.show(activity.getFragmentManager(), "");
        }
    }
}
