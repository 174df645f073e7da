package com.yc.gloryfitpro.model.main;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.BaseUserModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.request.elbp.LoginElbpRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Main screen model. The session check is getUserInfo of BaseUserModelImpl: it sends the stored
 * openid and token, and the cloud's flag tells whether they are still good.
 */
public class RemaxMainModelImpl extends BaseUserModelImpl implements RemaxMainModel {
    private static final String TAG = "RemaxMainModelImpl";

    /**
     * The request is complete (the presenter fills it); it goes out RSA-encrypted without an MD5
     * sig, as on the about screen.
     */
    @Override
    public void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver) {
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getAppUpdate(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Same request as the EL blood-pressure screen's login: the account is the app's user id,
     * the body is plain JSON.
     */
    @Override
    public void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> disposableObserver) {
        String userId = SPDao.getInstance().getUserId();
        int year = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
        LoginElbpRequest request = new LoginElbpRequest();
        request.setApp_key("YOUR_ELBP_APP_KEY");
        request.setAccount(userId);
        request.setPasswd(MD5Sig.md5("UTE" + userId));
        request.setAccount_type(3);
        request.setName(RemaxLoginUtil.getSurName());
        request.setGender(SPDao.getInstance().getPersonageGender() ? 1 : 0);
        request.setBirthday(year - SPDao.getInstance().getPersonageAge() + "-01-01");
        request.setHeight(SPDao.getInstance().getPersonageHeight());
        request.setWeight((int) SPDao.getInstance().getPersonageWeight());
        request.setDescription(RemaxLoginUtil.getSurName());
        compositeDisposable.add(getNetServiceApi().elBpLogin(formDataELbp(request.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Asks the watch to activate its EL blood-pressure algorithm, off the main thread.
     */
    @Override
    public void activeElbsAlgorithm() {
        Schedulers.io().scheduleDirect(() -> {
            if (!isConnect()) {
                UteLog.d(TAG, "恒爱血压 算法激活 - 未连接");
                return;
            }
            Response<?> response = getUteBleConnectionRk().activeElbsAlgorithm();
            UteLog.d(TAG, "恒爱血压 算法激活 - 返回 " + new Gson().toJson(response));
        });
    }
}
