/*
 * Declares the SMS quick-reply operations: saving and querying reply texts locally, and two
 * asynchronous calls that switch quick reply on or off and push the reply list to the device, each
 * reporting a boolean success to the given observer.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxSmsReplyModel {
    void saveSmsReplyInfoDao(List<SmsReplyInfoDao> smsReplyInfoDaoList);

    void saveSmsReplyInfoDao(SmsReplyInfoDao smsReplyInfoDao);

    List<SmsReplyInfoDao> querySmsReplyInfoDao();

    void setSmsReplyEnable(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void syncSmsReplyContent(List<SmsReplyInfoDao> smsReplyInfoDaoList, SmsReplySyncListener smsReplySyncListener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
