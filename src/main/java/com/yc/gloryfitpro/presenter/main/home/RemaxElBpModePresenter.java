/*
 * Coordinates a personal blood-pressure model between the server, local preferences and the watch.
 * getModelSink fetches the server's model code. It asks the view to save and send that code when
 * no model has been sent or the code differs from the sent one. If the request fails, a stored
 * code that was never sent is offered instead. createBpModel reports only a true or false outcome.
 * sendElbpCalibrationModel reads the code back from SPDao, so the code must have been saved first.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.SinkModelBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpModeModel;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ElBpModelView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.utils.open.GBUtils;

/**
 * 恒爱血压 模型
 * Presenter
 */
public class RemaxElBpModePresenter extends RemaxBasePresenter<RemaxElBpModeModel, ElBpModelView> {
    private final String TAG = "ElBpModePresenter";

    public RemaxElBpModePresenter(RemaxElBpModeModel mModel, ElBpModelView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取恒爱下沉血压算法个人模型接口
     * 拿到2.3.9. 获取下沉血压算法个人模型接口 返回下发个人模型下发
     */
    public void getModelSink() {
        mModel.getModelSink(mCompositeDisposable, new RemaxBaseDisposableObserver<SinkResult>() {
            @Override
            public void onNext(SinkResult result) {
                 UteLog.d("恒爱血压 获取下沉血压算法个人模型接口 = " + result.toString());
                // Replies with a false status, no data or an empty model_code are ignored, and the
                // stored model is left as it is.
                if (result.isStatus() && result.getData() != null && !TextUtils.isEmpty(result.getData().getModel_code())) {
                    UteLog.d(TAG,"拿到2.3.9. 获取下沉血压算法个人模型接口 数据 " + result.getData().getModel_code());
                    SinkModelBean sinkModel = SPDao.getInstance().getElSinkModel();
                    if (sinkModel != null && sinkModel.isHasSend()) { //返回的model_code不一样 下发新的模型
                        // If the code matches the one already sent, nothing happens, so the same
                        // model is not sent to the watch again.
                        if (!result.getData().getModel_code().equals(sinkModel.getModel_code())) {
                            mView.saveModelCodeAndSend(result.getData().getModel_code());
                        }
                    } else {
                        // Reached when nothing is stored or the stored model is not marked as
                        // sent, so the server code is sent whether or not it matches the stored
                        // one.
                        mView.saveModelCodeAndSend(result.getData().getModel_code());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                SinkModelBean sinkModel = SPDao.getInstance().getElSinkModel();
                // Offline fallback: a saved code that was never sent is still delivered; a code
                // already sent, or an empty one, is left alone.
                if (sinkModel != null && !sinkModel.isHasSend() && !TextUtils.isEmpty(sinkModel.getModel_code())) {
                    mView.saveModelCodeAndSend(sinkModel.getModel_code());
                }
            }
        });
    }

    /**
     * 创建血压算法个人模型
     */
    public void createBpModel() {
        mModel.createBpModel( mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResult>() {
            @Override
            public void onNext(BaseResult result) {
                UteLog.d("恒爱血压 模型返回的数据原始 = " + result.toString());
                // Only the status flag reaches the view, and a transport error is reported the
                // same way as a false status.
                mView.createBpModelResult(result.isStatus());
            }
            @Override
            public void onError(Throwable e) {
                UteLog.d("恒爱血压 模型返回的数据原始 = " + new Gson().toJson(e));
                mView.createBpModelResult(false);
            }
        });
    }

    /**
     * 下发模型到手表
     */
    public void sendElbpCalibrationModel() {
        SinkModelBean sinkModel = SPDao.getInstance().getElSinkModel();
        // The stored code goes through stringToASCII, and that output is parsed by
        // hexStringToBytes into the bytes sent to the watch; getElSinkModel must return a stored
        // model here.
        byte[] modelValueArr = GBUtils.getInstance().hexStringToBytes(GBUtils.getInstance().stringToASCII(sinkModel.getModel_code()));
        mModel.sendElbpCalibrationModel(modelValueArr);
    }
}
