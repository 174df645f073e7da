/*
 * Backs the system settings screen with two actions. Account deletion shows loading and reports
 * either success or an error message to SystemSettingView. The image disk cache is cleared through
 * the model using the application context.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxSystemSettingModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.SystemSettingView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

/**
 * 系统设置页面
 */
public class RemaxSystemSettingPresenter extends RemaxBasePresenter<RemaxSystemSettingModel, SystemSettingView> {
    public RemaxSystemSettingPresenter(RemaxSystemSettingModel model, SystemSettingView view) {
        super(model, view);
    }

    /**
     * 注销账号
     */
    public void deleteAccount(){
        mView.showLoadingRemax();
        mModel.deleteAccount(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                // Flags 1 and -3 both end in deleteAccountSuccess, and -3 is also logged. Any
                // other flag becomes an ApiException whose message NetErrorMessageUtils derives
                // from the flag. That exception is passed to onError, so server refusals and
                // transport failures share one path.
                if(value.getFlag() == 1){
                    mView.dismissLoadingRemax();
                    mView.deleteAccountSuccess();
                }else if(value.getFlag() == -3){
                    mView.dismissLoadingRemax();
                    mView.deleteAccountSuccess();
                    UteLog.e("SystemSettingPresenter","注销账号出现 -3  ");
                }else {
                    onError(new ApiException(value.getFlag(),NetErrorMessageUtils.getNetErrorMessage(value.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // String.valueOf keeps a null message from failing here; in that case the view
                // receives the text "null".
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }


    /**
     * 清除图片缓存
     */
    public void clearImageDiskCache(){
        Context context = MyApplication.getContext();
        // Uses the application context from MyApplication, not a screen context. The emitted
        // Integer is ignored.
        mModel.clearImageDiskCache(context, mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {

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
