/*
 * Keeps the SOS contact list in the local database through the DAO helper and pushes it to the
 * watch. The push runs deferred on an io thread and branches on DevicePlatform to the RK or the
 * other SDK. It delivers Response.isSuccess on the main thread through an observer held in the
 * caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.SosCallInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemaxSosCallModelImpl extends BaseModel implements RemaxSosCallModel {

    @Override
    public void saveSosCallInfoDao(List<SosCallInfoDao> sosCallInfoDaoList) {
        // The new copies carry only the id, name and phone; a null or empty input saves an empty
        // list.
        List<SosCallInfoDao> daoList = new ArrayList<>();
        if (sosCallInfoDaoList != null && sosCallInfoDaoList.size() > 0) {
            for (int i = 0; i < sosCallInfoDaoList.size(); i++) {
                SosCallInfoDao sosCallInfoDao = new SosCallInfoDao();
                SosCallInfoDao sosCallInfo = sosCallInfoDaoList.get(i);

                sosCallInfoDao.setSosCallId(sosCallInfo.getSosCallId());
                sosCallInfoDao.setName(sosCallInfo.getName());
                sosCallInfoDao.setPhone(sosCallInfo.getPhone());
                // Only the first entry is marked selected. For three contacts, index 0 gets status
                // 1, while indexes 1 and 2 keep the new object's default.
                if (i == 0) {
                    sosCallInfoDao.setSelectStatus(1);
                }
                daoList.add(sosCallInfoDao);
            }
        }
        getDaoHelper().saveSosCallInfoDao(daoList);
    }

    @Override
    public List<SosCallInfoDao> querySosCallInfoDao() {
        return getDaoHelper().querySosCallInfoDao();
    }

    @Override
    public void syncSosCallInfo(List<SosCallInfoDao> sosCallInfoDaoList, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                List<SosCallInfo> sosCallInfoList = new ArrayList<>();
                // The RK contact gets only the name and phone, so the stored id and select status
                // are not sent on this path.
                for (SosCallInfoDao sosCallInfo : sosCallInfoDaoList) {
                    SosCallInfo rkSosCallInfo = new SosCallInfo();
                    rkSosCallInfo.setName(sosCallInfo.getName());
                    rkSosCallInfo.setPhone(sosCallInfo.getPhone());
                    sosCallInfoList.add(rkSosCallInfo);
                }
                response = getUteBleConnectionRk().syncSosCallContacts(sosCallInfoList);
            } else {
                List<com.yc.nadalsdk.bean.SosCallInfo> sosCallInfoList = new ArrayList<>();
                for (SosCallInfoDao sosCallInfo : sosCallInfoDaoList) {
                    // The other SDK's SosCallInfo is produced by RemaxGsonUtil from the whole DAO
                    // instead of field by field.
                    sosCallInfoList.add(RemaxGsonUtil.getInstance().fromJson(sosCallInfo, com.yc.nadalsdk.bean.SosCallInfo.class));
                }
                response = getUteBleConnection().syncSosCallInfo(sosCallInfoList);
            }

            // A null list or a failing conversion throws inside the deferred block and reaches the
            // observer as onError instead of a boolean.
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
