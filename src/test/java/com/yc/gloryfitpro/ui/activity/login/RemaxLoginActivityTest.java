/*
 * Logs in through the login screen by each route it offers, against the test cloud. After each
 * login it checks what was stored in SPDao: the login status, which differs per route (6 e-mail, 0
 * QQ, 1 WeChat, 5 Facebook, 7 Google), the user id, the open id and the profile. The third-party
 * routes take their user from system properties, which are cleared after every test. WeChat and
 * Google answer through a further screen, which the tests build from the intent that was started.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * ACC2 and ACC3: logging in on the login screen with e-mail and password, with e-mail and a
 * mailed code, and through the QQ, WeChat, Facebook and Google sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxLoginActivityTest extends CloudAccountTestBase {

    @After
    public void noSignedInUsers() {
        System.clearProperty("gloryfitpro.qq.user");
        System.clearProperty("gloryfitpro.wechat.user");
        System.clearProperty("gloryfitpro.facebook.user");
        System.clearProperty("gloryfitpro.google.user");
    }

    private static Activity openLogin() {
        return Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
    }

    @Test
    public void passwordLoginStoresTheAccountAndCloses() throws Exception {
        // addEmailAccount returns the cloud's id for the new account, which must end up as the
        // stored user id.
        String userId = cloud.addEmailAccount("pat@example.com", "secret-1");
        Activity a = openLogin();
        assertFalse(SPDao.getInstance().isLogin());

        type(a, R.id.et_email_account, "pat@example.com");
        type(a, R.id.et_password, "secret-1");
        click(a, R.id.but_login);

        assertTrue(a.isFinishing());
        assertEquals(6, SPDao.getInstance().getLoginStatus());
        assertEquals(userId, SPDao.getInstance().getUserId());
        // The stored open id must be the one RemaxLoginUtil derives from the address and status 6.
        assertEquals(RemaxLoginUtil.getOpenId("pat@example.com", 6), SPDao.getInstance().getOpenID());
    }

    @Test
    public void wrongPasswordShowsTheCloudsErrorAndStays() throws Exception {
        cloud.addEmailAccount("wren@example.com", "right-one");
        Activity a = openLogin();
        type(a, R.id.et_email_account, "wren@example.com");
        type(a, R.id.et_password, "wrong-one");
        click(a, R.id.but_login);

        // On failure the login screen stays open and hides its progress overlay again, so the user
        // can retry.
        assertEquals(NetErrorMessageUtils.getNetErrorMessage(-5), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SPDao.getInstance().isLogin());
        assertEquals(View.GONE, a.findViewById(R.id.fl_progress_p).getVisibility());
    }

    @Test
    public void codeLoginWithTheMailedCode() throws Exception {
        String userId = cloud.addEmailAccount("cody@example.com", "unused-pw");
        Activity a = openLogin();
        // Switching the login type shows the code row and hides the password row.
        click(a, R.id.tv_switch_login_type);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_captcha).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_password).getVisibility());

        type(a, R.id.et_email_account, "cody@example.com");
        click(a, R.id.tv_get_captcha);
        String code = cloud.latestCode("cody@example.com");
        assertNotNull(code);
        // Once a code is sent, the get-code link is made invisible, not gone, so the layout keeps
        // its place.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_get_captcha).getVisibility());

        type(a, R.id.et_captcha, code);
        click(a, R.id.but_login);

        assertTrue(a.isFinishing());
        assertEquals(6, SPDao.getInstance().getLoginStatus());
        assertEquals(userId, SPDao.getInstance().getUserId());
        // A code login gets a session token from the cloud, not the password.
        assertNotEquals("unused-pw", SPDao.getInstance().getAccessToken());
        // The token must be neither the password nor this fixed string, so it has to come from the
        // cloud's answer.
        assertNotEquals("token", SPDao.getInstance().getAccessToken());
    }

    @Test
    public void qqSignInBringsTheAccountsProfileIntoTheSettings() {
        // The property names the user the QQ sign-in answers with.
        System.setProperty("gloryfitpro.qq.user", "qq-alice");
        Activity first = openLogin();
        click(first, R.id.iv_login_qq);
        assertTrue(first.isFinishing());
        assertEquals(0, SPDao.getInstance().getLoginStatus());
        String userId = SPDao.getInstance().getUserId();
        assertFalse(userId.isEmpty());

        // The profile is changed in the cloud, the user signs out, then in again with QQ.
        UpdateUserInfoRequest profile = new UpdateUserInfoRequest();
        // The profile is written to the cloud under the QQ session. onError does nothing, so a
        // failure shows up only as flag 0 in the check below.
        profile.setNick("Alice");
        profile.setStature("168");
        profile.setAge("31");
        profile.setSex("0");
        int[] flag = {0};
        new LoginModelImpl().setUserInfo(profile, new CompositeDisposable(), new DisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean r) {
                flag[0] = r.getFlag();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, flag[0]);
        // Logs out and wipes the local settings, so the nick, height, age and gender checked later
        // can only come from the cloud.
        SPDao.getInstance().setLoginStatus(-1);
        SPDao.getInstance().resetFactorySPDao();

        Activity again = openLogin();
        click(again, R.id.iv_login_qq);
        assertTrue(again.isFinishing());
        assertEquals(0, SPDao.getInstance().getLoginStatus());
        // The same QQ user must map to the same cloud account again.
        assertEquals(userId, SPDao.getInstance().getUserId());
        assertEquals("Alice", SPDao.getInstance().getPersonageNicks());
        assertEquals(168, SPDao.getInstance().getPersonageHeight());
        assertEquals(31, SPDao.getInstance().getPersonageAge());
        // Sex "0" in the cloud is read back as false for the gender.
        assertFalse(SPDao.getInstance().getPersonageGender());
    }

    @Test
    public void weChatSignInGoesThroughItsCallbackScreen() {
        System.setProperty("gloryfitpro.wechat.user", "wx-bob");
        Activity a = openLogin();
        click(a, R.id.iv_login_wechat);

        // WeChat answers by opening the app's callback screen, which hands the code on.
        Intent answer = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(callback.isFinishing());
        // The callback screen finishes, and the login screen it answered must finish as well.
        assertTrue(a.isFinishing());
        assertEquals(1, SPDao.getInstance().getLoginStatus());
        assertTrue(SPDao.getInstance().getOpenID().startsWith("o"));
        assertFalse(SPDao.getInstance().getUserId().isEmpty());
    }

    @Test
    public void facebookThenGoogleSignInEachBringTheirAccount() {
        System.setProperty("gloryfitpro.facebook.user", "Dana");
        Activity fb = openLogin();
        click(fb, R.id.iv_login_facebook);
        assertTrue(fb.isFinishing());
        assertEquals(5, SPDao.getInstance().getLoginStatus());
        String fbUserId = SPDao.getInstance().getUserId();
        assertFalse(fbUserId.isEmpty());
        // Facebook's profile name and picture are kept over the cloud's.
        assertEquals("Dana", SPDao.getInstance().getPersonageNicks());
        // The cloud profile must not replace the name and picture that Facebook supplied.
        assertFalse(SPDao.getInstance().getPersonageHeadPortrait().isEmpty());
        SPDao.getInstance().setLoginStatus(-1);
        SPDao.getInstance().resetFactorySPDao();

        // Google answers through its sign-in screen, started for a result.
        System.setProperty("gloryfitpro.google.user", "erin@example.com");
        Activity g = openLogin();
        click(g, R.id.iv_login_google);
        ShadowActivity.IntentForResult started = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building the sign-in screen from the started intent makes it answer and finish at once.
        // Its result code and intent are then handed to the login screen.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        assertTrue(hub.isFinishing());
        shadowOf(g).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertTrue(g.isFinishing());
        assertEquals(7, SPDao.getInstance().getLoginStatus());
        assertFalse(SPDao.getInstance().getUserId().isEmpty());
        // A different third-party account must get a different cloud user.
        assertNotEquals(fbUserId, SPDao.getInstance().getUserId());
    }
}
