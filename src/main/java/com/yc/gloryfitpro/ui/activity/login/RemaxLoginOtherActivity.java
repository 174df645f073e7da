/*
 * Adds third-party sign-in through QQ, WeChat, Facebook, Google and Twitter to login screens that
 * extend this abstract activity. initOtherLoginConfig builds each platform's client and callback
 * into fields, so it must run before qqLogin, wechatLogin, facebookLogin, googleLogin or
 * twitterLogin, which all use those fields. Results come back through onActivityResult, which
 * routes them by request code to each platform's handler. WeChat instead delivers an authorization
 * code through an EventBus event. Successful callbacks store the open ID and token in SPDao and
 * then hand off to RemaxLoginPresenter with a number per platform: 0 for QQ, 5 for Facebook, 7 for
 * Google and 3 for Twitter.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.entity.login.QqAuthorizationBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.presenter.login.RemaxLoginPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.login.RemaxLoginView;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RemaxLoginOtherActivity<T extends ViewBinding> extends RemaxBaseActivity<T, RemaxLoginPresenter> implements RemaxLoginView {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private final String TAG = "LoginOtherActivity";
    private Tencent mTencent;
    private IUiListener loginListener;
    private IWXAPI api;
    private CallbackManager callbackManager;
    private RemaxGoogleSignInHelper.OnGoogleSignInListener mGoogleSignInListener = null;
    private TwitterPlatform twitterPlatform;

    @Override
    public RemaxLoginPresenter getPresenter() {
        // Pairs a new LoginModelImpl with this activity as the view.
        return new RemaxLoginPresenter(new LoginModelImpl(), this);
    }

    protected void initOtherLoginConfig() {
        //初始化微信登陆
        initWechatLogin();
        //初始化qq登录
        initQQLogin();
        //初始化Facebook登陆
        initFacebookLogin();
        //初始化google登陆
        initGoogleLogin();
        initTwitterLogin();
    }

    private void initTwitterLogin() {
        // The Twitter client receives its result only through the request-code-140 branch of
        // onActivityResult.
        twitterPlatform = new TwitterPlatform(this);
        twitterPlatform.setTwitterLoginListener(new TwitterPlatform.TwitterLoginListener() {
            @Override
            public void success() {
                // Unlike the other success paths, nothing is written to SPDao here, and the
                // presenter is called with platform number 3 straight away.
                mPresenter.otherLoginGetKeyAndUserInfo(3);
            }

            @Override
            public void failed() {

            }
        });
    }

    private void initGoogleLogin() {
        // The listener is only stored here, and googleLogin hands it to RemaxGoogleSignInHelper on
        // every sign-in.
        mGoogleSignInListener = new RemaxGoogleSignInHelper.OnGoogleSignInListener() {

            @Override
            public void OnGSignSuccess(GoogleSignInAccount account) {
                // A null account is ignored, with no log and no presenter call.
                if (account != null) {
                    if (account.getPhotoUrl() != null) {
                        String url = account.getPhotoUrl().toString();
                        UteLog.e("Google login Url=" + url);
                        SPDao.getInstance().setPersonageHeadPortrait(url);
                    }

                    String idToken, openId;
                    openId = account.getId();
                    idToken = account.getIdToken();
                    // The Google account ID and ID token go into the same SPDao open ID and access
                    // token slots that the QQ and Facebook paths fill before their presenter
                    // calls.
                    SPDao.getInstance().setOpenID(openId);
                    SPDao.getInstance().setAccessToken(idToken);
                    // For Google, the email is saved as the user account, not the ID.
                    mPresenter.saveUserAccount(account.getEmail());
                    mPresenter.otherLoginGetKeyAndUserInfo(7);
                }
            }

            @Override
            public void OnGSignError(GoogleSignInResult result) {
                UteLog.e("Google login " + "OnGSignError"
                        + "  errorMessage=" + result);
            }

        };
    }

    private void initFacebookLogin() {
        // The manager must exist before registerCallback, and onActivityResult forwards request
        // code 64206 to it; the callback below is driven by that forwarded result.
        callbackManager = CallbackManager.Factory.create();
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                UteLog.e("FB_login--onSuccess");
                AccessToken accessToken = loginResult.getAccessToken();
                String userId = accessToken.getUserId();
                String token = accessToken.getToken();
                UteLog.e("FB_login--accessToken=" + accessToken + ",userid=" + userId);
                // Profile data is optional: name, picture and account are saved only when both a
                // current token and a current profile exist, but the login goes on either way.
                boolean enableButtons = AccessToken.getCurrentAccessToken() != null;
                Profile profile = Profile.getCurrentProfile();
                UteLog.e("FB_login--enableButtons=" + enableButtons + ",profile=" + profile);
                if (enableButtons && profile != null) {
                    String openID = profile.getId();
                    String mName = profile.getName();
                    // Requests a 100 by 100 picture URI and stores it as the head portrait.
                    String url = profile.getProfilePictureUri(100, 100).toString();
                    SPDao.getInstance().setPersonageHeadPortrait(url);
                    SPDao.getInstance().setPersonageNicks(mName);
                    mPresenter.saveUserAccount(openID);
                    UteLog.e("FB_login--" + "个人信息--" + "name=" + mName + "\nurl=" + url + "\nuserid=" + openID);
                }
                // The token's user ID and token string are stored whether or not the profile
                // branch ran.
                SPDao.getInstance().setOpenID(userId);
                SPDao.getInstance().setAccessToken(token);
                mPresenter.otherLoginGetKeyAndUserInfo(5);
            }

            @Override
            public void onCancel() {
                UteLog.e("FB_login--onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                UteLog.e("FB_login--onError,exception=" + exception);
            }
        });
    }

    /**
     * 调用微信的登陆
     */
    protected void wechatLogin() {

        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope, with the current time in milliseconds as the state string;
        // the returned code arrives later through WechatLoginEvent.
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * 调用QQ的登陆
     */
    protected void qqLogin() {
        // A login starts only when there is no valid session; otherwise the call does nothing and
        // shows no loading view. The listener hides the loading view again on error, on cancel,
        // and on a parse failure.
        if (!mTencent.isSessionValid()) {
            showLoadingRemax();
            mTencent.login(this, "all", loginListener);
        }
    }

    protected void facebookLogin() {
        // Only public_profile is requested, and the result arrives in the callback registered in
        // initFacebookLogin.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(
                "public_profile"));
    }

    /**
     * google登陆
     */
    protected void googleLogin() {
        // Initialisation runs on every call, right before signIn, with this activity and the
        // listener built in initGoogleLogin.
        RemaxGoogleSignInHelper.getInstance().init(this,
                mGoogleSignInListener);
        RemaxGoogleSignInHelper.getInstance().signIn(this);
    }

    protected void twitterLogin() {
        twitterPlatform.login();
    }


    // 微信登陆code回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatLoginEvent(WechatLoginEvent wechatLogin) {
        UteLog.e(TAG, "微信登陆返回 wechatLogin = " + new Gson().toJson(wechatLogin));
        // Only the code is passed on, and the presenter turns it into an access token.
        mPresenter.getWechatAccessToken(wechatLogin.code);
    }

    /**
     * 初始化QQ登陆
     */
    private void initQQLogin() {
        // The Tencent instance is created with the application context, not the activity.
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
        loginListener = new IUiListener() {
            @Override
            public void onError(UiError arg0) {
                UteLog.e("QQ登录--onError");
                dismissLoadingRemax();
            }

            @Override
            public void onComplete(Object arg0) {
                UteLog.e("QQ登录--onComplete");
                try {
                    // The result object is turned into JSON text through toString and parsed with
                    // Gson; a null result or malformed JSON ends in the catch, which logs the
                    // error and hides the loading view.
                    QqAuthorizationBean qqAuthorizationBean = new Gson().fromJson(arg0.toString(), QqAuthorizationBean.class);
                    SPDao.getInstance().setOpenID(qqAuthorizationBean.getOpenid());
                    SPDao.getInstance().setAccessToken(qqAuthorizationBean.getAccess_token());
                    // On this path the loading view shown by qqLogin is not dismissed here.
                    mPresenter.otherLoginGetKeyAndUserInfo(0);
                } catch (Exception e) {
                    UteLog.e("QQ登录--onComplete 异常 = " + e.toString());
                    dismissLoadingRemax();
                }
            }

            @Override
            public void onCancel() {
                UteLog.e("QQ登录-onCancel");
                dismissLoadingRemax();
            }
        };
    }

    /**
     * 初始化微信登陆
     */
    private void initWechatLogin() {
        // The app ID is registered right after the API is created, and wechatLogin sends its
        // requests through this same instance.
        api = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.e("onActivityResult--requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        //QQ登陆
        if (requestCode == 11101 || requestCode == 10102) {
            // QQ results are matched on two request codes and replayed into loginListener; other
            // codes skip this step.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        if (requestCode == 64206) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            UteLog.e("FB_login--onActivityResult");
        }
        // The Google helper gets every result, whatever the request code, and any filtering
        // happens inside it.
        RemaxGoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 140) {
            twitterPlatform.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected boolean registerEventBus() {
        // The WechatLoginEvent subscriber above relies on this activity being registered with
        // EventBus.
        return true;
    }
}
