/*
 * Registers a new account through the register screen, which the login screen opens for a result.
 * The register screen sends a code only once the privacy policy is ticked and the address is still
 * free. It finishes with the new address and password as extras, which the login screen takes in
 * and logs in with. A second test checks that an address that already has an account gets no code.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * ACC4: registering from the login screen with the code mailed by the cloud; the new account and
 * password come back to the login screen, which logs in with them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxRegisterActivityTest extends CloudAccountTestBase {

    @Test
    public void registerWithTheMailedCodeThenLogIn() {
        Activity login = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
        // The register link starts the screen for a result, and the register screen is built from
        // that same intent.
        click(login, R.id.tv_register);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RemaxRegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity register = Robolectric.buildActivity(RemaxRegisterActivity.class, started.intent).setup().get();

        type(register, R.id.et_email_account, "new.user@example.com");
        // No code is sent before the privacy policy is ticked.
        click(register, R.id.tv_get_captcha);
        // Without the privacy tick, a toast asks for it and the cloud records no code for the
        // address.
        assertEquals(register.getString(R.string.tip_select_privacy_policy), ShadowToast.getTextOfLatestToast());
        assertNull(cloud.latestCode("new.user@example.com"));

        click(register, R.id.iv_check_privacy_policy);
        click(register, R.id.tv_get_captcha);
        String code = cloud.latestCode("new.user@example.com");
        assertNotNull(code);
        type(register, R.id.et_captcha, code);
        type(register, R.id.et_password, "fresh-pw");
        type(register, R.id.et_password2, "fresh-pw");
        click(register, R.id.but_register);

        assertTrue(register.isFinishing());
        ShadowActivity back = shadowOf(register);
        assertEquals(RemaxRegisterActivity.REGISTER_RESULT_CODE, back.getResultCode());
        Intent result = back.getResultIntent();
        assertEquals("new.user@example.com", result.getStringExtra(RemaxRegisterActivity.REGISTER_ACCOUNT));
        assertEquals("fresh-pw", result.getStringExtra(RemaxRegisterActivity.REGISTER_PASSWORD));

        // The login screen fills in the address, and the password too, since Login then succeeds
        // without the test typing one.
        shadowOf(login).receiveResult(started.intent, back.getResultCode(), result);
        assertEquals("new.user@example.com", text(login, R.id.et_email_account));
        click(login, R.id.but_login);
        assertTrue(login.isFinishing());
        assertEquals(6, SPDao.getInstance().getLoginStatus());
    }

    @Test
    public void anAddressAlreadyRegisteredGetsNoCode() throws Exception {
        cloud.addEmailAccount("taken@example.com", "whatever");
        // Opened on its own; the account added above makes the address taken.
        Activity register = Robolectric.buildActivity(RemaxRegisterActivity.class).setup().get();
        type(register, R.id.et_email_account, "taken@example.com");
        click(register, R.id.iv_check_privacy_policy);
        click(register, R.id.tv_get_captcha);

        // The screen must show the already-exists text, and no code may be sent.
        assertEquals(register.getString(R.string.account_already_exists), ShadowToast.getTextOfLatestToast());
        assertNull(cloud.latestCode("taken@example.com"));
    }
}
