/*
 * Handles menstrual settings. subscribe resets the global day-selection page counter.
 * showStartCalendar derives a start date from that counter, saves it to preferences and shows it.
 * The two upload methods hand their requests to the model with observers that ignore the reply.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.home.RemaxMenstrualModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.MenstrualSettingView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.List;

public class RemaxMenstrualSettingPresenter extends RemaxBasePresenter<RemaxMenstrualModel, MenstrualSettingView> {
    private List<String> dateListTemp;

    public RemaxMenstrualSettingPresenter(RemaxMenstrualModel mModel, MenstrualSettingView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // Resetting the shared counter to 0 means a later showStartCalendar passes 0 to
        // getCalendar, unless something else changes it first.
        GlobalVariable.DaySelectionPageCount = 0;
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void showStartCalendar() {
        // The counter is negated before use, so a count of 3 becomes -3; the raw string is stored,
        // and only a reformatted copy is shown.
        String time = RemaxCalendarUtil.getCalendar(-GlobalVariable.DaySelectionPageCount);
        SPDao.getInstance().setMenstruationStartTime(time);
        mView.showCalendar(RemaxCalendarUtil.displayDateFormat(time));
    }

    /**
     * 设置经期通知能力
     */
    public void setMenstrualNotifyAbility(boolean enable){
        // The observer overrides only onNext and ignores the value, so the view is not told
        // whether the setting was applied.
        mModel.setMenstrualNotifyAbility(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean response) {
            }
        });
    }

    /**
     * 生理周期上传
     */
    public void setMenstrualCycleData() {
        // The model supplies the cycle data itself; as above, the reply is not used.
        mModel.setMenstrualCycleData(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean response) {
            }
        });
    }

}
