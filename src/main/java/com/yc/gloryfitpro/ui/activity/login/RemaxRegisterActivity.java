/*
 * Runs email sign-up. The user enters an email, an emailed captcha and a password twice, and must
 * tick the privacy checkbox before registering through RemaxRegisterPresenter. Clicks go through
 * onClick to validation helpers; each helper shows a toast and stops at the first failed check,
 * before any presenter call. The presenter reports back through getEmailCaptchaSuccess, which
 * starts a 60-second resend countdown driven by a main-thread Handler. It also calls
 * checkEmailCaptchaSuccess, which returns the email and password to the caller with
 * REGISTER_RESULT_CODE and finishes. A text watcher dims the register button until all four fields
 * are non-empty, and the agreement line is a spannable with two clickable links.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityRegisterBinding;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.presenter.login.RemaxRegisterPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxUserAgreementActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.login.RemaxRegisterView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;

public class RemaxRegisterActivity extends RemaxBaseActivity<ActivityRegisterBinding, RemaxRegisterPresenter> implements RemaxRegisterView {
    /**
     * Extra keys under which the registered email and password are returned to the caller on
     * success.
     */
    public static final String REGISTER_ACCOUNT = "register_account";
    public static final String REGISTER_PASSWORD = "register_password";
    /**
     * The result code set on success, so a caller has to compare against this value rather than
     * RESULT_OK.
     */
    public static final int REGISTER_RESULT_CODE = 10012;
    private final int HANDLER_COUNTDOWN = 101;
    /**
     * Counts down one second per message. Each message carries the seconds left in arg1, shows
     * them, and posts the next value 1000 ms later. Starting from 60, the label reads "(60s)",
     * then "(59s)" and so on. When a message with 0 arrives, the countdown label is hidden and the
     * get-captcha button is shown again. It uses the main looper because it updates views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                int arg = msg.arg1;
                if (arg == 0) {
                    // At zero the hidden countdown text is reset to show 60 seconds again.
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    String text = getString(R.string.resend_captcha) + "(" + "60" + "s)";
                    binding.tvGetCaptchaCountdown.setText(text);
                    return;
                }
                binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                String text = getString(R.string.resend_captcha) + "(" + arg + "s)";
                binding.tvGetCaptchaCountdown.setText(text);
                arg--;
                Message message = obtainMessage(HANDLER_COUNTDOWN, arg, 0);
                // Clearing the queue before posting keeps a single countdown chain alive, so a
                // restart cannot make the label tick twice per second.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 1000);
            }
        }
    };

    @Override
    public void init() {

        addClickListener(R.id.iv_back,
                R.id.tv_get_captcha,
                R.id.but_register,
                R.id.tv_privacy_policy_txt,
                R.id.tv_user_agreement_txt,
                R.id.iv_check_privacy_policy);
        // Button alpha is updated only on text changes, so until the first edit the button keeps
        // its initial look.
        initUserAgreementView();
        addTextChangedListener();
    }

    private TextWatcher textWatcher;

    private void addTextChangedListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change in any of the four fields re-evaluates the button look.
                setButtonUiRemax();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }

    private void setButtonUiRemax() {
        String strEmail = binding.etEmailAccount.getText().toString();
        String strCaptcha = binding.etCaptcha.getText().toString();
        String strPassword1 = binding.etPassword.getText().toString();
        String strPassword2 = binding.etPassword2.getText().toString();

        // Only emptiness is checked here. The 1 versus 0.4 alpha is purely visual, and a register
        // click still runs the full validation at any alpha.
        if (!TextUtils.isEmpty(strEmail) &&
                !TextUtils.isEmpty(strCaptcha) &&
                !TextUtils.isEmpty(strPassword1) &&
                !TextUtils.isEmpty(strPassword2)) {
            binding.butRegister.setAlpha(1f);
        } else {
            binding.butRegister.setAlpha(0.4f);
        }
    }

    private void initUserAgreementView() {
        String userAgreementLogin = getString(R.string.read_and_agree);
        String userAgreement = getString(R.string.user_agreement_login);
        String privacyPolicy = getString(R.string.privacy_policy_login);
        // For any language not containing "zh", the line is rebuilt from the agree text, the user
        // agreement and the privacy policy joined by spaces. For Chinese, or an empty language,
        // read_and_agree is used as it is.
        String language = getResources().getConfiguration().locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            if (!language.contains("zh")) {
                userAgreementLogin = String.format("%s %s %s", getString(R.string.user_agreement_agree), userAgreement, privacyPolicy);
            }
        }
        setTextClickRemax(userAgreementLogin, userAgreement, privacyPolicy);
    }

    private void setTextClickRemax(String strAll, String startStr, String endStr) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Both link texts are located case-insensitively. When a text is absent, indexOf gives -1,
        // so its end index becomes its length minus one.
        int firstIndex = strAll.toLowerCase().indexOf(startStr.toLowerCase());
        int lastIndex = firstIndex + startStr.length();

        int firstIndex1 = strAll.toLowerCase().indexOf(endStr.toLowerCase());
        int lastIndex1 = firstIndex1 + endStr.length();

        spannable.append(strAll);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both links open their page only when the network is available; otherwise the
                // no-network dialog is shown.
                if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(mContext, RemaxUserAgreementActivity.class));
                } else {
                    showAlphaDismissDialogRemax(2);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(mContext, RemaxPrivacyPolicyActivity.class));
                } else {
                    showAlphaDismissDialogRemax(2);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Links are applied only when both texts are found after position 0. A miss gives -1, and
        // a match at the very start also counts as not found, leaving plain text with no links or
        // colour.
        if (firstIndex <= 0 || lastIndex <= 0 || firstIndex1 <= 0 || lastIndex1 <= 0) {
            //未索引到，继续下面操作
        } else {
            spannable.setSpan(clickableSpan, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannable);
            spannable.setSpan(privacyPolicySpan, firstIndex1, lastIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannable);

            // The colour spans reuse the link ranges, so both link texts show in color_40 with the
            // underline turned off.
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannable);
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)), firstIndex1, lastIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannable);
        }

        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the pressed background.
        binding.tvCheckPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCheckPrivacyPolicy.setText(spannable);
        binding.tvCheckPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public RemaxRegisterPresenter getPresenter() {
        return new RemaxRegisterPresenter(new RegisterModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) { //返回
            finish();
        } else if (v.getId() == R.id.tv_get_captcha) { //获取验证码
            // Sending a captcha and registering both need the ticked checkbox and a network first.
            if (isAgreePrivacyPermissions()) {
                checkEmailIsExistAndSendCaptcha();
            }
        } else if (v.getId() == R.id.but_register) {//注册
            if (isAgreePrivacyPermissions()) {
                checkEmailCaptcha();
            }
        } else if (v.getId() == R.id.tv_privacy_policy_txt) {//跳转隐私策略界面
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                startActivity(new Intent(this, RemaxPrivacyPolicyActivity.class));
            } else {
                showAlphaDismissDialogRemax(2);
            }
        } else if (v.getId() == R.id.tv_user_agreement_txt) {//用户协议界面
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                startActivity(new Intent(this, RemaxUserAgreementActivity.class));
            } else {
                showAlphaDismissDialogRemax(2);
            }
        } else if (v.getId() == R.id.iv_check_privacy_policy) {
            //隐私策略
            boolean selected = binding.ivCheckPrivacyPolicy.isSelected();
            // The checkbox state lives only in the view's selected flag, which
            // isAgreePrivacyPermissions reads back.
            binding.ivCheckPrivacyPolicy.setSelected(!selected);
        }
    }

    private void checkEmailIsExistAndSendCaptcha() {
        String strEmail = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(strEmail)) {
            return;
        }

        // The presenter decides whether the email already exists; this method only checks the
        // format.
        mPresenter.checkEmailIsExistAndSendCaptcha(strEmail);
    }

    private void checkEmailCaptcha() {
        String strEmail = binding.etEmailAccount.getText().toString();
        String strCaptcha = binding.etCaptcha.getText().toString();
        String strPw = binding.etPassword.getText().toString();
        String strPw2 = binding.etPassword2.getText().toString();
        // Checks run in order: email, then passwords, then captcha. Only the toast for the first
        // failure is shown.
        if (!emailIsAvailable(strEmail)) {
            return;
        }

        if (!passwordIsAvailable(strPw, strPw2)) {
            return;
        }

        if (TextUtils.isEmpty(strCaptcha)) {
            showError(getString(R.string.captcha_is_empty));
            return;
        }

        // Only the first password is sent, because the second one only confirms the match.
        mPresenter.register(strEmail, strCaptcha, strPw);
    }

    private boolean isAgreePrivacyPermissions() {
        boolean selected = binding.ivCheckPrivacyPolicy.isSelected();
        // An unticked box is reported before the network is checked.
        if (!selected) {
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        } else if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            showAlphaDismissDialogRemax(2);
            return false;
        }
        return true;
    }

    private boolean emailIsAvailable(String strEmail) {
        // An empty string is rejected before RemaxUtils.checkEmail judges the format. Both
        // failures show the same message.
        if (TextUtils.isEmpty(strEmail) || !RemaxUtils.checkEmail(strEmail)) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    private boolean passwordIsAvailable(String strPw, String strPw2) {
        // Both fields must be non-empty and exactly equal, including case and spaces, so "abc" and
        // "abc " fail. Every failure shows the same inconsistency message.
        if (TextUtils.isEmpty(strPw) ||
                TextUtils.isEmpty(strPw2) ||
                !strPw.equals(strPw2)) {

            showError(getString(R.string.password_inconsistency));
            return false;
        }
        return true;
    }

    @Override
    public void dismissLoadingRemax() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            RemaxToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void showLoadingRemax() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void getEmailCaptchaSuccess() {
        // The get-captcha button is relabelled as resend and hidden, then the countdown starts at
        // 60. The handler shows the button again when the count reaches 0.
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        Message message = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(message);
    }

    @Override
    public void checkEmailCaptchaSuccess() {
        showError(getString(R.string.register_successful));
        String strUser = binding.etEmailAccount.getText().toString();
        String strPsw = binding.etPassword.getText().toString();
        // The intent names the login activity but serves only as result data for setResult.
        Intent intent = new Intent(this, RemaxLoginActivity.class);
        intent.putExtra(REGISTER_ACCOUNT, strUser);
        intent.putExtra(REGISTER_PASSWORD, strPsw);
        setResult(REGISTER_RESULT_CODE, intent);
        finish();
    }

    /**
     * Only type 2 adds a message, the no-network text, and every call in this class passes 2.
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        builder.create().show();
        if (type == 2) {
            builder.setMessage(getString(R.string.no_network));
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all messages stops a running countdown from posting to views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
