package com.yc.gloryfitpro.presenter.main.mime;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxGoalSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.GoalSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

/**
 * 运动目标设置
 */
public class RemaxGoalSettingPresenter extends RemaxBasePresenter<RemaxGoalSettingModel, GoalSettingView> {
    private static final String TAG = "GoalSettingPresenter";

    public RemaxGoalSettingPresenter(RemaxGoalSettingModel model, GoalSettingView view) {
        super(model, view);
    }

    /**
     * Sends the goals to the watch (type names the one that changed: 2 exercise time, 3 calories,
     * 4 steps, 5 distance); the view gets the answer with the same values, and stores them only
     * when the watch took them. An error counts as a refusal.
     */
    public void setMotionGoal(int type, int step_g, int calories_g, int distance_g, int duration_g) {
        mView.showLoadingRemax();
        mModel.setMotionGoal(type, step_g, calories_g, distance_g, duration_g, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.i(TAG, "设置运动目标 type = " + type + " response = " + new Gson().toJson(response));
                mView.dismissLoadingRemax();
                mView.setMotionGoalResult(response != null && response.isSuccess(), type, step_g, calories_g, distance_g, duration_g);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoadingRemax();
                mView.setMotionGoalResult(false, type, step_g, calories_g, distance_g, duration_g);
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
