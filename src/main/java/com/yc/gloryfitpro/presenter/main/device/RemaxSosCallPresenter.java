/*
 * Presenter for the SOS contact. It saves and reads SosCallInfoDao lists locally through the model
 * and sends the contact to the device. Only the first entry of the given list is sent, and a null
 * or empty list sends an empty list. The device's boolean answer dismisses loading and shows a
 * localized success or failure message.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSosCallModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.SosCallView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RemaxSosCallPresenter extends RemaxBasePresenter<RemaxSosCallModel, SosCallView> {
    public RemaxSosCallPresenter(RemaxSosCallModel model, SosCallView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 保存本地数据
     */
    public void saveSosCallInfoDao(List<SosCallInfoDao> values){
        mModel.saveSosCallInfoDao(values);
    }

    /**
     * 查询本地存储的数据
     */
    public List<SosCallInfoDao> querySosCallInfoDao(){
        return mModel.querySosCallInfoDao();
    }

    /**
     * 设置手环sos数据
     */
    public void syncSosCallInfo(List<SosCallInfoDao> daos) {
        mView.showLoadingRemax();

        // Null becomes an empty list, so the logging and the isEmpty check below need no null
        // case.
        if(daos == null){
            daos = new ArrayList<>();
        }

        UteLog.i("SosCallInfoDao daos = "+new Gson().toJson(daos));

        List<SosCallInfoDao> daos2 = new ArrayList<>();

        // Only index 0 is kept. For [a, b, c] the device receives [a]; for [] it receives [],
        // which still goes through the model call.
        if(!daos.isEmpty()) {

            daos2.add(daos.get(0));

        }
        UteLog.i("SosCallInfoDao daos2 = "+new Gson().toJson(daos2));
        mModel.syncSosCallInfo(daos2, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d("syncSosCallInfo 得到数据 为 = "+aBoolean);
                mView.dismissLoadingRemax();
                if(aBoolean){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else {
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }
}
