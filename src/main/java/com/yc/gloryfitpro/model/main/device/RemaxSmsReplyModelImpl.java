/*
 * Stores quick-reply texts through the DAO helper and sends them, or the on/off switch, to the
 * watch. Device calls run deferred on an io thread and report Response.isSuccess on the main
 * thread, with the subscription held in the caller's CompositeDisposable. Each device method picks
 * the RK connection or the other connection from DevicePlatform and converts the DAO entries into
 * that SDK's reply type.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.utesdk.bean.ReplySmsInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemaxSmsReplyModelImpl extends BaseModel implements RemaxSmsReplyModel {

    @Override
    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> smsReplyInfoDaoList) {
        // Saves new copies that carry only the content, so other fields of the input objects are
        // not stored. A null or empty list still saves an empty list.
        List<SmsReplyInfoDao> daoList = new ArrayList<>();
        if (smsReplyInfoDaoList != null && smsReplyInfoDaoList.size() > 0) {
            for (int i = 0; i < smsReplyInfoDaoList.size(); i++) {
                SmsReplyInfoDao smsReplyInfoDao = new SmsReplyInfoDao();
                smsReplyInfoDao.setContent(smsReplyInfoDaoList.get(i).getContent());
                daoList.add(smsReplyInfoDao);
            }
        }
        getDaoHelper().saveSmsReplyInfoDao(daoList);
    }

    @Override
    public void saveSmsReplyInfoDao(SmsReplyInfoDao smsReplyInfoDao) {
        getDaoHelper().saveSmsReplyInfoDao(smsReplyInfoDao);
    }

    @Override
    public List<SmsReplyInfoDao> querySmsReplyInfoDao() {
        return getDaoHelper().querySmsReplyInfoDao();
    }

    @Override
    public void setSmsReplyEnable(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // The two SDKs name this call differently, but both take the same open flag, and only
            // the success flag is passed on.
            Response<?> response = DevicePlatform.getInstance().isRKPlatform() ? getUteBleConnectionRk().openQuickReplySms(open) : getUteBleConnection().setSmsReplyEnable(open);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void syncSmsReplyContent(List<SmsReplyInfoDao> smsReplyInfoDaoList, SmsReplySyncListener smsReplySyncListener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                List<ReplySmsInfo> replySmsInfoList = new ArrayList<>();
                // The list is iterated on the io thread, possibly after this method has returned.
                // A null list makes the loop throw, and the error reaches the observer as onError.
                for (SmsReplyInfoDao smsReplyInfo : smsReplyInfoDaoList) {
                    // The RK type gets only the content of each entry.
                    replySmsInfoList.add(new ReplySmsInfo(smsReplyInfo.getContent()));
                }
                response = getUteBleConnectionRk().syncQuickReplySmsContent(replySmsInfoList);
            } else {
                List<SmsReplyInfo> smsReplyInfoList = new ArrayList<>();
                for (SmsReplyInfoDao smsReplyInfo : smsReplyInfoDaoList) {
                    smsReplyInfoList.add(RemaxGsonUtil.getInstance().fromJson(smsReplyInfo, SmsReplyInfo.class));
                }
                // The listener is used only on this non-RK path; the RK call takes no listener.
                response = getUteBleConnection().syncSmsReplyContent(smsReplyInfoList, smsReplySyncListener);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
