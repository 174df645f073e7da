/*
 * Logs an account in through the real login screen against CloudStandIn, then has
 * RemaxMainPresenter check the session and counts how often the view hears that the token is
 * unuseful. The server starts once for the class, and its URL reaches HttpModule through a system
 * property. The io work is made synchronous per test, so only the main looper needs idling. A
 * second password login to the same account acts as another phone taking the session over.
 */
package com.yc.gloryfitpro.presenter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.model.main.RemaxMainModelImpl;
import com.yc.gloryfitpro.net.HttpModule;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.view.main.MainView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import cloud.CloudStandIn;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * SH3: the main screen's session check. A session the cloud still knows is kept; one a later
 * login elsewhere took over is wiped and the screen is told to open the login.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxMainPresenterTest {
    /**
     * Shared by every test in the class; each test registers a different email address.
     */
    private static CloudStandIn cloud;
    /**
     * Count of loginTokenIsUnuseful calls; JUnit builds a new instance per test, so the count
     * starts at 0 each time.
     */
    private int unusefulCalls;
    private final MainView view = new MainView() {
        @Override
        public void showGetAppVersionResult(GetAppVersionResult result) {
        }

        @Override
        public void loginTokenIsUnuseful() {
            unusefulCalls++;
        }
    };

    @BeforeClass
    public static void startCloud() throws IOException {
        cloud = CloudStandIn.start(0, null);
        // The server's base URL goes to HttpModule through this property, which is cleared again
        // after the last test.
        System.setProperty(HttpModule.CLOUD_URL_PROPERTY, cloud.getBaseUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty(HttpModule.CLOUD_URL_PROPERTY);
    }

    @Before
    public void synchronousIo() {
        // Trampoline runs io-scheduled requests on the calling thread, so cloud calls finish
        // before the main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Logs in on the login screen with a mailed code, which gives a cloud session. */
    private static void logInWithCode(String email) {
        // setup creates, starts and resumes the screen before its views are clicked.
        Activity a = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.tv_switch_login_type).performClick();
        ((EditText) a.findViewById(R.id.et_email_account)).setText(email);
        a.findViewById(R.id.tv_get_captcha).performClick();
        // Lets the code request complete, so the server holds a code for this address to hand
        // back.
        ShadowLooper.idleMainLooper();
        ((EditText) a.findViewById(R.id.et_captcha)).setText(cloud.latestCode(email));
        a.findViewById(R.id.but_login).performClick();
        ShadowLooper.idleMainLooper();
        // Fails here if the code login did not end logged in.
        assertTrue(SPDao.getInstance().isLogin());
    }

    private void checkSession() {
        // A fresh presenter and model for each check; the result reaches the view on the main
        // looper, which is idled next.
        new RemaxMainPresenter(new RemaxMainModelImpl(), view).checkLoginTokenUseful();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLiveSessionIsKept() throws Exception {
        String userId = cloud.addEmailAccount("kept@example.com", "pw-kept");
        logInWithCode("kept@example.com");

        checkSession();

        assertEquals(0, unusefulCalls);
        // The check leaves the stored login status at 6 and the user ID the server gave the
        // account.
        assertEquals(6, SPDao.getInstance().getLoginStatus());
        assertEquals(userId, SPDao.getInstance().getUserId());
    }

    @Test
    public void aSessionTakenOverElsewhereIsWipedAndTheLoginAsked() throws Exception {
        cloud.addEmailAccount("moved@example.com", "pw-moved");
        logInWithCode("moved@example.com");
        // A nickname is stored so the wipe also shows in the profile data.
        SPDao.getInstance().setPersonageNicks("Mo");

        // The same account logs in on another phone.
        new LoginModelImpl().loginWithPassword("moved@example.com", "pw-moved", new CompositeDisposable(),
                new DisposableObserver<LoginPswResult>() {
                    @Override
                    public void onNext(LoginPswResult r) {
                        // The second login must reply with flag 1; any error fails the test
                        // through the thrown AssertionError.
                        assertEquals(1, r.getFlag());
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        ShadowLooper.idleMainLooper();

        checkSession();

        // The view is told once; the stored openID and token return to the fixed values "openid"
        // and "token", while the user ID and nickname become empty.
        assertEquals(1, unusefulCalls);
        assertFalse(SPDao.getInstance().isLogin());
        assertEquals("openid", SPDao.getInstance().getOpenID());
        assertEquals("token", SPDao.getInstance().getAccessToken());
        assertEquals("", SPDao.getInstance().getUserId());
        assertEquals("", SPDao.getInstance().getPersonageNicks());
    }

    @Test
    public void loggedOutThereIsNothingToCheck() {
        // With nobody logged in, the view is never told and the state stays logged out.
        checkSession();
        assertEquals(0, unusefulCalls);
        assertFalse(SPDao.getInstance().isLogin());
    }
}
