/*
 * Drives a training-plan screen. On subscribe it builds seven date strings for the week, gives
 * them to the view as titles and selects the one equal to today; each later selection is answered
 * from a week of step records loaded once. showIndexView relies on listWeek having been filled
 * first, and getWeekStep uses the list's first and last entries as the week's range.
 * finishPlanCount stands apart and counts the days that met a step goal.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxTrainPlanModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.TrainPlanView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RemaxTrainPlanPresenter extends RemaxBasePresenter<RemaxTrainPlanModel, TrainPlanView> {
    List<String> listWeek = new ArrayList<>();
    /**
     * Stays null until a load returns records, so the weekly total is fetched and shown only once;
     * a null result from the model leaves it null, and the next selection loads again.
     */
    List<StepDayListViewInfo> weekDayStep = null;


    public RemaxTrainPlanPresenter(RemaxTrainPlanModel model, TrainPlanView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        initWeekString();
    }

    private void initWeekString() {
        String today = RemaxCalendarUtil.getMonth(0);
        int index = RemaxCalendarUtil.getDayOfWeek(today);
        // Offsets run from 1-index to 7-index, so offset 0 falls at list position index-1 when
        // index is between 1 and 7; for example, index 3 gives offsets -2 to 4.
        for (int i = 1; i < 8; i++) {
            listWeek.add(RemaxCalendarUtil.getCalendar(i - index));
        }
        mView.setTitleResource(listWeek);
        // Selecting the entry equal to today also loads the week's steps; if no entry matches,
        // nothing is selected or loaded.
        for (int i = 0; i < listWeek.size(); i++) {
            if (today.equals(listWeek.get(i))) {
                showIndexView(i);
            }
        }

        UteLog.e("现在的日期 today 数据 = " + today);
        UteLog.e("现在的日期 listWeek 数据 = " + new Gson().toJson(listWeek));
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 判断当前的完成目标
     * checkTime
     */
    public void finishPlanCount(String checkTime, final int stepObject) {
        mModel.getNormalDayStepInfoByStartTime(checkTime, mCompositeDisposable, new RemaxBaseDisposableObserver<List<StepDayListViewInfo>>() {
            @Override
            public void onNext(List<StepDayListViewInfo> infos) {
                if (infos != null) {
                    UteLog.e("现在的日期 infos 数据 = " + new Gson().toJson(infos));
                    int index = 0;
                    for (StepDayListViewInfo infoTemp : infos) {
                        // Counts the days at or above the goal: steps of 8000, 12000 and 10000
                        // with a goal of 10000 give 2. A null list shows nothing.
                        if (infoTemp.getStep() >= stepObject) {
                            index++;
                        }
                    }
                    mView.showObjectFinish(index);
                }
            }
        });
    }

    /**
     * index must lie within listWeek, so this works only after subscribe has filled it.
     */
    public void showIndexView(int index) {
        String today = listWeek.get(index);
        mView.showIndexView(index, today);
        getWeekStep(today);
    }

    /**
     * 通过当前的日期获取一周的数据
     */
    private void getWeekStep(String date) {

        if (weekDayStep == null) {
            weekDayStep = mModel.getNormalDayStepInfoByWeek(listWeek.get(0), listWeek.get(listWeek.size() - 1));
            int weekStep = 0;

            if (!TextUtils.isEmpty(date)) {
                if (weekDayStep != null) {
                    for (StepDayListViewInfo infoTemp : weekDayStep) {
                        weekStep += infoTemp.getStep();
                    }
                }
            }
            mView.showWeekStep(weekStep);
        }
        // Adds up every record whose calendar string equals the chosen date; an empty date or no
        // match shows 0 steps and 0 distance.
        int currentStep = 0;
        int cdistance = 0;
        if (!TextUtils.isEmpty(date)) {
            if (weekDayStep != null) {
                for (StepDayListViewInfo infoTemp : weekDayStep) {
                    if (date.equals(infoTemp.getCalendar())) {
                        currentStep += infoTemp.getStep();
                        cdistance += infoTemp.getDistance();
                    }
                }
            }
        }
        mView.showCurrentStep(currentStep, cdistance);
    }
}
