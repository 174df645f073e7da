/*
 * Checks the server for a newer app version. It fills the request with the installed version code
 * and the phone language, passes the request's string form through RemaxRSAUtils, and posts it as
 * form data, delivering the result on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RemaxRemaxAboutModelImpl extends BaseModel implements RemaxRemaxAboutModel {

    @Override
    public void getAppUpdate(GetAppVersionRequest request , CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver) {
        // The caller's request object is modified in place, so any version code, language, IMEI or
        // app key the caller set is overwritten.
        request.setVersioncode(String.valueOf(getAppVersionCode()));
        request.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        request.setImei("");
        request.setAppkey("YOUR_APP_KEY");
        // The string form is taken only after every field is set, so a field added to the request
        // must be filled before this line to be sent.
        String json = request.toString();
        String encryptString= RemaxRSAUtils.encryptByPublicKeyForSplitForChinese( json );
        compositeDisposable.add(getNetServiceApi().getAppUpdate(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Reads versionCode for this app's own package from the package manager. A failed lookup or a
     * negative value yields 0, so the server always receives a non-negative number.
     */
    private int getAppVersionCode() {
        int appVersionCode =0;
        try {
            PackageInfo packageInfo =
                    MyApplication.getMyApp().getPackageManager().getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
            if (appVersionCode < 0) {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionCode;
    }


}
