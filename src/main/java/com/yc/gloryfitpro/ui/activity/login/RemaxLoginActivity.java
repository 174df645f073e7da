/*
 * Reads the e-mail and the password or code from the bound fields, checks them, and hands them to
 * mPresenter through loginWithPassword, loginWithCaptcha or getEmailCaptcha. The presenter answers
 * through loginSuccess, getEmailCaptchaSuccess, showError and the two loading methods. One
 * TextWatcher on all three fields keeps the login button's alpha in step with isPasswordLogin, and
 * initView() reruns whenever that flag flips. A main-looper Handler drives the resend countdown
 * one message at a time and is emptied in onDestroy. Every network action, including the
 * third-party sign-ins, first passes networkAvailable().
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.facebook.FacebookSdk;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityLoginBinding;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;

/**
 * Login screen: e-mail with password, or e-mail with a one-time code sent by mail, plus the
 * third-party sign-ins of RemaxLoginOtherActivity. Register and forgotten password open for a
 * result; their result 10012 brings back the account and password, which are filled in here for
 * a password login. A successful login closes the screen with RESULT_OK.
 */
public class RemaxLoginActivity extends RemaxLoginOtherActivity<ActivityLoginBinding> {
    private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    /**
     * Both request codes are accepted in onActivityResult, which handles them the same way.
     */
    private static final int REQUEST_REGISTER = 1001;
    private static final int REQUEST_FIND_PASSWORD = 1002;
    /**
     * The handler acts only on messages with this what; it ignores all others.
     */
    private final int HANDLER_COUNTDOWN = 101;
    /**
     * True for e-mail + password, false for e-mail + one-time code.
     */
    private boolean isPasswordLogin = true;
    /**
     * One instance is attached to all three fields, so an edit in any of them reruns
     * setButtonUiRemax().
     */
    private TextWatcher textWatcher;

    /**
     * Code countdown, as on the register screen: msg.arg1 holds the seconds left, one tick a
     * second; at 0 the get-code link comes back.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                int arg = msg.arg1;
                // A 0 ends the chain: the get-code link is shown again and no further message is
                // sent.
                if (arg == 0) {
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    return;
                }
                binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                String text = getString(R.string.resend_captcha) + "(" + arg + "s)";
                binding.tvGetCaptchaCountdown.setText(text);
                // Example: arg 60 shows "(60s)" and posts 59 one second later, so the last of 61
                // messages carries 0.
                Message message = obtainMessage(HANDLER_COUNTDOWN, arg - 1, 0);
                // Any pending tick is cleared first, so only one countdown chain runs even when
                // getEmailCaptchaSuccess starts a new one.
                removeCallbacksAndMessages(null);
                sendMessageDelayed(message, 1000);
            }
        }
    };

    @Override
    public void init() {
        // Facebook's LoginManager needs the SDK set up; its init provider is not in this manifest.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(FACEBOOK_APP_ID);
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        initOtherLoginConfig();
        addClickListener(R.id.iv_back,
                R.id.but_login,
                R.id.tv_get_captcha,
                R.id.tv_switch_login_type,
                R.id.tv_register,
                R.id.tv_forget_password,
                R.id.iv_login_qq,
                R.id.iv_login_wechat,
                R.id.iv_login_facebook,
                R.id.iv_login_google,
                R.id.iv_login_twitter);
        addTextChangedListener();
        initView();
    }

    /**
     * Shows the fields of the current login type.
     */
    private void initView() {
        if (isPasswordLogin) {
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.llCaptcha.setVisibility(View.GONE);
            binding.tvSwitchLoginType.setText(getString(R.string.login_with_captcha));
        } else {
            binding.llPassword.setVisibility(View.GONE);
            binding.llCaptcha.setVisibility(View.VISIBLE);
            binding.tvSwitchLoginType.setText(getString(R.string.login_with_password));
        }
        // The alpha is recomputed here because the second field it checks depends on the login
        // type.
        setButtonUiRemax();
    }

    private void addTextChangedListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires for the setText calls in onActivityResult.
                setButtonUiRemax();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
    }

    /**
     * Dimmed while a field of the current type is empty; it stays clickable and the checks in
     * login() say what is missing.
     */
    private void setButtonUiRemax() {
        String account = binding.etEmailAccount.getText().toString();
        // Only the field of the current type counts. For example, in password mode a filled code
        // with an empty password still leaves the button at 0.4.
        String second = isPasswordLogin ? binding.etPassword.getText().toString() : binding.etCaptcha.getText().toString();
        binding.butLogin.setAlpha(TextUtils.isEmpty(account) || TextUtils.isEmpty(second) ? 0.4f : 1f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.but_login) {
            // The network check runs before the field checks, so offline users see the dialog even
            // when the fields are empty.
            if (networkAvailable()) {
                login();
            }
        } else if (id == R.id.tv_get_captcha) {
            String account = binding.etEmailAccount.getText().toString();
            // The address check runs first, so an invalid address shows its toast and the network
            // check is skipped.
            if (emailIsAvailable(account) && networkAvailable()) {
                mPresenter.getEmailCaptcha(account);
            }
        } else if (id == R.id.tv_switch_login_type) {
            // Both fields keep their text; only their visibility and the switch label change.
            isPasswordLogin = !isPasswordLogin;
            initView();
        } else if (id == R.id.tv_register) {
            // Both screens report back through onActivityResult.
            startActivityForResult(new Intent(this, RemaxRegisterActivity.class), REQUEST_REGISTER);
        } else if (id == R.id.tv_forget_password) {
            startActivityForResult(new Intent(this, RemaxFindPasswordActivity.class), REQUEST_FIND_PASSWORD);
        } else if (id == R.id.iv_login_qq) {
            // Each third-party sign-in is reached only through the network check.
            if (networkAvailable()) qqLogin();
        } else if (id == R.id.iv_login_wechat) {
            if (networkAvailable()) wechatLogin();
        } else if (id == R.id.iv_login_facebook) {
            if (networkAvailable()) facebookLogin();
        } else if (id == R.id.iv_login_google) {
            if (networkAvailable()) googleLogin();
        } else if (id == R.id.iv_login_twitter) {
            if (networkAvailable()) twitterLogin();
        }
    }

    /**
     * Checks run in order: e-mail, then password or code; the first failure shows one message.
     */
    private void login() {
        // The account is trimmed. The password below is taken as typed, so leading or trailing
        // spaces stay part of it.
        String account = binding.etEmailAccount.getText().toString().trim();
        if (!emailIsAvailable(account)) {
            return;
        }
        if (isPasswordLogin) {
            String password = binding.etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showError(getString(R.string.password_is_empty));
                return;
            }
            mPresenter.loginWithPassword(account, password);
        } else {
            // The code is trimmed, so a code made only of spaces counts as empty.
            String captcha = binding.etCaptcha.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                showError(getString(R.string.captcha_is_empty));
                return;
            }
            mPresenter.loginWithCaptcha(account, captcha);
        }
    }

    private boolean emailIsAvailable(String account) {
        // An empty address fails with the same message as a malformed one.
        if (TextUtils.isEmpty(account) || !RemaxUtils.checkEmail(account)) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    private boolean networkAvailable() {
        if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            // Offline, a dialog with the no-network message is shown and the caller stops.
            RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
            builder.create().show();
            builder.setMessage(getString(R.string.no_network));
            return false;
        }
        return true;
    }

    /**
     * Register and reset both answer 10012 with the account and the password just set; they are
     * filled in for a password login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes use the register screen's result code and extras. A cancelled or any
        // other result leaves the fields untouched.
        if ((requestCode == REQUEST_REGISTER || requestCode == REQUEST_FIND_PASSWORD)
                && resultCode == RemaxRegisterActivity.REGISTER_RESULT_CODE && data != null) {
            // The flag is set before the setText calls, so the watcher they trigger computes the
            // alpha for password mode.
            isPasswordLogin = true;
            binding.etEmailAccount.setText(data.getStringExtra(RemaxRegisterActivity.REGISTER_ACCOUNT));
            binding.etPassword.setText(data.getStringExtra(RemaxRegisterActivity.REGISTER_PASSWORD));
            initView();
        }
    }

    @Override
    public void showLoadingRemax() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingRemax() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    /**
     * Empty messages are dropped.
     */
    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            RemaxToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void getEmailCaptchaSuccess() {
        // The link now reads "resend", which is what shows when the countdown brings it back.
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        // The count starts at 60 seconds, and the first tick shows at once because it is sent
        // without delay.
        Message message = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(message);
    }

    @Override
    public void loginSuccess() {
        showError(getString(R.string.login_success));
        // RESULT_OK lets the screen that opened this one know the login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, pending ticks would reach the binding after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
