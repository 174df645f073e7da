/*
 * Presenter for quick SMS replies. It saves and reads SmsReplyInfoDao entries locally through the
 * model, switches the reply feature on the device, and sends the reply texts to the device. Before
 * a sync, the user's entries are copied and the fixed strings from reply_sms_fixed_content_array
 * are appended after them, so the device receives the user's texts first and the built-in ones
 * last. Sync progress goes to the caller's SmsReplySyncListener, while this presenter only
 * dismisses loading when the model's observer fires.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSmsReplyModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.SmsReplyView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.List;

public class RemaxSmsReplyPresenter extends RemaxBasePresenter<RemaxSmsReplyModel, SmsReplyView> {
    public RemaxSmsReplyPresenter(RemaxSmsReplyModel model, SmsReplyView view) {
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
     * 保存所有短信回复内容到本地
     */
    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> values){
        mModel.saveSmsReplyInfoDao(values);
    }

    public void saveSmsReplyInfoDao(SmsReplyInfoDao dao){
        mModel.saveSmsReplyInfoDao(dao);
    }

    /**
     * 查询本地短信回复数据
     */
    public List<SmsReplyInfoDao> querySmsReplyInfoDao(){
        return mModel.querySmsReplyInfoDao();
    }

    /**
     * 设置短信回复开关
     */
    public void setSmsReplyEnable(boolean enable){
        mView.showLoadingRemax();
        mModel.setSmsReplyEnable(enable, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                mView.dismissLoadingRemax();
                UteLog.d("setSmsReplyEnable 得到数据 为 = "+aBoolean);
                // aBoolean is the device's answer and enable is the requested value, so the view
                // gets both.
                mView.setSmsReplyEnableResult(aBoolean,enable);
            }
        });
    }

    /**
     * 设置（同步）短信回复内容
     */
    public void syncSmsReplyContent(List<SmsReplyInfoDao> daos, SmsReplySyncListener syncListener) {
        mView.showLoadingRemax();

        // A null list is treated as empty, so in that case only the fixed texts are sent.
        if(daos == null){
            daos = new ArrayList<>();
        }


        // Copying leaves the caller's list unchanged when the fixed texts are appended. Example:
        // two user replies plus a resource array of three strings give five entries, with the
        // user's replies at positions 0 and 1.
        List<SmsReplyInfoDao> daos2 = new ArrayList<>(daos);
        String[] contents = RemaxStringUtil.getInstance().getStringArray(R.array.reply_sms_fixed_content_array);
        for(String s : contents){
            // Each fixed entry has only its content set; every other field keeps the value a new
            // SmsReplyInfoDao starts with.
            SmsReplyInfoDao dao = new SmsReplyInfoDao();
            dao.setContent(s);
            daos2.add(dao);
        }

        UteLog.i("syncSmsReplyContent daos2 = "+new Gson().toJson(daos2));

        mModel.syncSmsReplyContent(daos2, syncListener, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d("syncSmsReplyContent 得到数据 为 = "+aBoolean);
                mView.dismissLoadingRemax();
            }
        });
    }
}
