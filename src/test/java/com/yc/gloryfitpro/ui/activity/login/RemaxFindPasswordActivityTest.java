/*
 * Drives the password reset end to end against the test cloud. The login screen starts the reset
 * screen for a result. The reset screen takes the mailed code, then the new password, and its
 * result goes back to the login screen. The login screen must then refuse the old password and
 * accept the new one. A second test checks that an address with no account gets no code.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * ACC5: resetting a forgotten password in two steps (code, then new password) from the login
 * screen, then logging in with the new password; the old one no longer works.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxFindPasswordActivityTest extends CloudAccountTestBase {

    @Test
    public void resetWithTheMailedCodeThenLogInWithTheNewPassword() throws Exception {
        cloud.addEmailAccount("forgetful@example.com", "old-pw");
        Activity login = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
        click(login, R.id.tv_forget_password);
        // The reset screen is built from the exact intent the login screen started for a result,
        // so the later receiveResult call matches that request.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        Activity reset = Robolectric.buildActivity(RemaxFindPasswordActivity.class, started.intent).setup().get();

        type(reset, R.id.et_email_account, "forgetful@example.com");
        click(reset, R.id.tv_get_captcha);
        // The code is read on the cloud's side, as if from the mailbox; null here would mean no
        // mail was sent.
        String code = cloud.latestCode("forgetful@example.com");
        assertNotNull(code);
        type(reset, R.id.et_captcha, code);
        // One confirm button serves both steps: after a valid code it hides the code panel and
        // shows the password panel, as the next two checks require.
        click(reset, R.id.but_confirm);

        // Step two: the new password.
        assertEquals(View.GONE, reset.findViewById(R.id.cl_find_captcha_p).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.cl_find_password_p).getVisibility());
        type(reset, R.id.et_password, "new-pw");
        type(reset, R.id.et_password2, "new-pw");
        click(reset, R.id.but_confirm);

        assertTrue(reset.isFinishing());
        ShadowActivity back = shadowOf(reset);
        // The login screen is handed this result code and intent through receiveResult, and it
        // must refill both of its fields from them.
        assertEquals(10012, back.getResultCode());
        shadowOf(login).receiveResult(started.intent, back.getResultCode(), back.getResultIntent());

        assertEquals("forgetful@example.com", text(login, R.id.et_email_account));
        assertEquals("new-pw", text(login, R.id.et_password));

        // The old password is refused, the new one logs in.
        type(login, R.id.et_password, "old-pw");
        click(login, R.id.but_login);
        // This is the same cloud error the login tests expect for a wrong password, so the old
        // password is plainly wrong now and the user stays logged out.
        assertEquals(NetErrorMessageUtils.getNetErrorMessage(-5), ShadowToast.getTextOfLatestToast());
        assertFalse(SPDao.getInstance().isLogin());
        type(login, R.id.et_password, "new-pw");
        click(login, R.id.but_login);
        assertTrue(login.isFinishing());
        // 6 is the login status an e-mail login stores, as in the login screen's tests.
        assertEquals(6, SPDao.getInstance().getLoginStatus());
    }

    @Test
    public void anUnknownAddressGetsNoCode() {
        // Opened on its own, with no login screen waiting for a result.
        Activity reset = Robolectric.buildActivity(RemaxFindPasswordActivity.class).setup().get();
        type(reset, R.id.et_email_account, "nobody@example.com");
        click(reset, R.id.tv_get_captcha);

        assertEquals(reset.getString(R.string.account_not_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(null, cloud.latestCode("nobody@example.com"));
    }
}
