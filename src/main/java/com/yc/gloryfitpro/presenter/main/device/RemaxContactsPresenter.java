/*
 * Manages phone contacts for the device. It loads the phone's contacts behind a loading indicator,
 * saves and reads ContactsInfoDao records through the model, and sends a list to the device. The
 * sync overload is chosen by the listener type, one from the nadalsdk package and one from the
 * utesdk package. getAlpha gives the index letter used to group contacts.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.ContactsModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxContactsView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.listener.ContactsSyncListener;

import java.util.List;
import java.util.regex.Pattern;

public class RemaxContactsPresenter extends RemaxBasePresenter<ContactsModel, RemaxContactsView> {
    public RemaxContactsPresenter(ContactsModel model, RemaxContactsView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void saveContactsInfoDao(List<ContactsInfoDao> list) {
        mModel.saveContactsInfoDao(list);
    }

    public List<ContactsInfoDao> queryContactsInfoDao() {
        return mModel.queryContactsInfoDao();
    }

    /**
     * The indicator is dismissed only after the view has received the list in onNext; no onError
     * is defined, so an error does not dismiss it here.
     */
    public void getPhoneAllContacts(GetPhoneContactsListener listener) {
        mView.showLoadingRemax();
        mModel.getPhoneAllContacts(listener, mCompositeDisposable, new RemaxBaseDisposableObserver<List<ContactsInfoDao>>() {
            @Override
            public void onNext(List<ContactsInfoDao> result) {
                UteLog.d("获取联系人 得到数据 为 = " + new Gson().toJson(result));
                mView.getPhoneAllContactsResult(result);
                mView.dismissLoadingRemax();
            }
        });
    }

    /**
     * Only the first non-space character is checked. For example, "  bob" gives "B", "9lives"
     * gives "#", a name starting with a Chinese character gives "#", and null or blank input gives
     * "#".
     */
    public String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        // After trimming, substring(0, 1).charAt(0) is simply the first character; the earlier
        // length check ensures it exists.
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

    public void syncContactsInfoToDevice(final List<ContactsInfoDao> result, ContactsSyncListener btListener) {
        // The observer only logs the result and the view is not told here; any other reporting
        // must go through btListener.
        mModel.syncContactsInfoToDevice(result, btListener, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("syncContactsInfoToDevice 得到数据 为 = " + result);
            }
        });
    }

    public void syncContactsInfoToDevice(List<ContactsInfoDao> result, com.yc.utesdk.listener.ContactsSyncListener btListener) {
        // Same flow as the overload above, but it takes the utesdk listener type; its result is
        // also only logged.
        mModel.syncContactsInfoToDevice(result, btListener, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("Rk同步联系人的方法 syncContactsInfoToDevice 得到数据 为 = " + result);
            }
        });
    }

    /**
     * 验证字符串是否是数字
     */
    public boolean isNumeric(String str) {
        // The check is done by the model; this presenter adds no logic of its own.
        return mModel.isNumeric(str);
    }
}
