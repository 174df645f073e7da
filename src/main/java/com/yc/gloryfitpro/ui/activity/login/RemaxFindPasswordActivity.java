/*
 * Runs a two-stage password reset for an email account. In the first stage the user enters the
 * email, requests a captcha and confirms the captcha. In the second stage the user sets a new
 * password, which is sent with the same email and captcha. The boolean isCaptchaType picks the
 * stage, and initView redraws the screen whenever it changes. The presenter validates remotely and
 * calls back the view methods further down. Those callbacks start a 60-second resend countdown on
 * a main-looper Handler, switch stages, or return the account and password to the caller.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFindPasswordBinding;
import com.yc.gloryfitpro.model.login.FindPasswordModelImpl;
import com.yc.gloryfitpro.presenter.login.RemaxFindPasswordPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxUserAgreementActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.login.RemaxFindPasswordView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;

public class RemaxFindPasswordActivity extends RemaxBaseActivity<ActivityFindPasswordBinding, RemaxFindPasswordPresenter> implements RemaxFindPasswordView {
    /**
     * Message "what" code for countdown ticks; msg.arg1 carries the seconds still to show.
     */
    final private int HANDLER_COUNTDOWN =101;
    private Handler handler;
    private TextWatcher textWatcher;
    /**
     * True for the email+captcha stage, false for the new-password stage; the back button and back
     * key set it true again, and onlyCheckEmailCaptchaSuccess sets it false.
     */
    private boolean isCaptchaType=true;

    public RemaxFindPasswordActivity() {
        // The handler is built here, before init runs, so it already exists when a presenter
        // callback or onDestroy uses it.
        initHandler();
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.tv_get_captcha, R.id.but_confirm, R.id.tv_to_login_with_password,
                R.id.tv_privacy_policy_txt, R.id.tv_user_agreement_txt});
        initView();
        addTextChangedListener();
    }

    /**
     * Shows one stage's panel and hides the other, then sets the hint and button text for that
     * stage.
     */
    private void initView() {
        if(isCaptchaType){
            binding.tvFindPasswordValue.setText(getString(R.string.click_to_email_captcha));   //点击邮箱获取验证码
            binding.butConfirm.setText(getString(R.string.next_step));
            binding.clFindCaptchaP.setVisibility(View.VISIBLE);
            binding.clFindPasswordP.setVisibility(View.GONE);
        }else{
            binding.tvFindPasswordValue.setText(getString(R.string.new_password_keep_consistent));
            binding.butConfirm.setText(getString(R.string.txt_confirm));
            binding.clFindCaptchaP.setVisibility(View.GONE);
            binding.clFindPasswordP.setVisibility(View.VISIBLE);
        }

        // The email is editable only in the captcha stage, so the address the captcha was checked
        // against stays fixed while the new password is entered.
        binding.etEmailAccount.setEnabled(isCaptchaType);
        setButtonUiRemax();
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each tick shows arg1 and posts arg1-1 one second later. Starting from 60, the
                // label reads 60s, 59s, … 1s, and at 0 (about 60 seconds later) the countdown
                // ends.
                if (msg.what == HANDLER_COUNTDOWN) {
                    int arg1 = msg.arg1;
                    if (arg1 == 0) {
                        // Countdown finished: the "get captcha" button is shown again, and the
                        // hidden label is preset to "(60s)" for the next run.
                        binding.tvGetCaptcha.setVisibility(View.VISIBLE);  // 60s倒计时完毕
                        binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                        String countdown = getString(R.string.resend_captcha);
                        countdown += "(60s)";
                        binding.tvGetCaptchaCountdown.setText(countdown);
                    } else {
                        binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                        String countdown = getString(R.string.resend_captcha);
                        countdown += "(" + arg1 + "s)";
                        binding.tvGetCaptchaCountdown.setText(countdown);
                        arg1--;
                        Message newMsg = this.obtainMessage(HANDLER_COUNTDOWN, arg1, 0);
                        // Clearing pending messages before posting keeps only one tick chain
                        // alive, so a restart cannot make two countdowns run at twice the speed.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendMessageDelayed(newMsg, 1000);
                    }
                }
            }
        };
    }

    @Override
    public RemaxFindPasswordPresenter getPresenter() {
        return new RemaxFindPasswordPresenter(new FindPasswordModelImpl(), this);
    }


    @Override
    public void onClick(View view) {
        // In the password stage, back returns to the captcha stage instead of closing the screen.
        if(view.getId()==R.id.iv_back){
            if(isCaptchaType){
                finish();
            }else{
                isCaptchaType=true;
                initView();
            }
        }else if(view.getId()==R.id.tv_get_captcha){    //获取验证码
            if(networkAvalible()) checkEmailIsExistAndSendCaptcha();
        }else  if(view.getId()==R.id.but_confirm){    //确定按钮
            if(networkAvalible()) butConfirmEvent();
        }else  if(view.getId()==R.id.tv_to_login_with_password){    //返回登录
            finish();
        }else if(view.getId()==R.id.tv_privacy_policy_txt){     //隐私协议
            if(RemaxNetworkUtils.getInstance().isNetworkAvailable()){
                startActivity(new Intent(this, RemaxPrivacyPolicyActivity.class));
            }else{
                showAlphaDismissDialogRemax(2);
            }
        }else if(view.getId()==R.id.tv_user_agreement_txt){     //用户协议
            if(RemaxNetworkUtils.getInstance().isNetworkAvailable()){
                startActivity(new Intent(this, RemaxUserAgreementActivity.class));
            }else{
                showAlphaDismissDialogRemax(2);
            }
        }
        // Runs after every click because a click may have switched stages, which changes which
        // fields decide the button's look.
        setButtonUiRemax();
    }



    /**
     * 添加文本变化监听器
     */
    private void addTextChangedListener(){
        // One watcher shared by all four fields; any edit re-evaluates the confirm button's look.
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonUiRemax();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }


    /**
     * 设置按钮的显示
     */
    private void setButtonUiRemax(){
        // Only the alpha changes (0.4 dimmed, 1.0 full); the button stays clickable, so the checks
        // in the confirm handlers still show the error toasts.
        String account= binding.etEmailAccount.getText().toString();
        String captcha= binding.etCaptcha.getText().toString();
        String password= binding.etPassword.getText().toString();
        String password2= binding.etPassword2.getText().toString();
        if(isCaptchaType){
            if(TextUtils.isEmpty(account)|| TextUtils.isEmpty(captcha)){
                binding.butConfirm.setAlpha(0.40f);
            }else{
                binding.butConfirm.setAlpha(1.0f);
            }
        }else{
            // The captcha is not checked in this stage because it was already confirmed in the
            // first stage.
            if(TextUtils.isEmpty(account)|| TextUtils.isEmpty(password)|| TextUtils.isEmpty(password2)){
                binding.butConfirm.setAlpha(0.40f);
            }else{
                binding.butConfirm.setAlpha(1.0f);
            }
        }
    }


    /**
     * 确定按钮的点击事件
     */
    private void butConfirmEvent(){
        // Stage one only verifies email and captcha; stage two submits the password reset.
        if(isCaptchaType){    //验证邮箱和验证码
            checkAccountAndCaptcha();
        }else{     //直接通过邮箱+验证码+新密码的方式找回 密码
            checkEmailCaptcha();
        }
    }


    /**
     * 检查邮箱是否存在并发送验证码
     */
    private void checkEmailIsExistAndSendCaptcha() {
        String account= binding.etEmailAccount.getText().toString();
        // Stops with a toast when the email is empty or fails RemaxUtils.checkEmail, so the
        // presenter is only called with a well-formed address.
        if (!emailIsAvailable(account)) return;

        mPresenter.checkEmailIsExistAndSendCaptcha(account);
    }


    /**
     * 仅仅检查账号和验证码
     */
    private void checkAccountAndCaptcha(){
        String account= binding.etEmailAccount.getText().toString();
        String captcha= binding.etCaptcha.getText().toString();
        if (!emailIsAvailable(account)) return;
        if(TextUtils.isEmpty(captcha)){
            showError(getString(R.string.captcha_is_empty));
            return;
        }

        // On success the presenter is expected to call onlyCheckEmailCaptchaSuccess, which moves
        // the screen to the password stage.
        mPresenter.onlyCheckEmailCaptcha(account,captcha);
    }



    private boolean emailIsAvailable(String account) {
        if (TextUtils.isEmpty(account) || !RemaxUtils.checkEmail(account)) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }


    /**
     * 验证网络is available
     */
    private boolean networkAvalible(){
        if(!RemaxNetworkUtils.getInstance().isNetworkAvailable()){
            showAlphaDismissDialogRemax(2);
            return false;
        }

        return true;
    }


    private boolean passwordIsAvailable(String password,String confirmPassword) {
        // Both passwords must be non-empty and exactly equal (case-sensitive); any failure shows
        // the same inconsistency message.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)
                || !password.equals(confirmPassword)) {
            showError(getString(R.string.password_inconsistency));
            return false;
        }
        return true;
    }

    /**
     * 检查邮箱和验证码
     */
    private void checkEmailCaptcha() {
        // The captcha kept from stage one is sent again here, together with the email and the new
        // password.
        String account= binding.etEmailAccount.getText().toString();
        String captcha= binding.etCaptcha.getText().toString();
        String password= binding.etPassword.getText().toString();
        String password2= binding.etPassword2.getText().toString();

        if (!emailIsAvailable(account)) return;
        if (!passwordIsAvailable(password, password2)) return;
        if(TextUtils.isEmpty(captcha)){
            showError(getString(R.string.captcha_is_empty));
            return;
        }

        mPresenter.findPassword(account,captcha,password);
    }

    @Override
    public void dismissLoadingRemax() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String t) {
        // Empty or null messages are dropped, so no blank toast is shown.
        if (!TextUtils.isEmpty(t)) {
            RemaxToastUtils.showShort(this, t);
        }
    }

    @Override
    public void showLoadingRemax() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void getEmailCaptchaSuccess() {
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        // Starts the countdown at 60 seconds and hides the request button until the handler brings
        // it back at zero.
        Message msg = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(msg);
    }

    @Override
    public void onlyCheckEmailCaptchaSuccess() {
        isCaptchaType=false;
        initView();
    }

    @Override
    public void checkEmailCaptchaSuccess() {
        // The success message goes through the error toast path; the email and new password are
        // returned with result code 10012 so the login screen can prefill them.
        showError(getString(R.string.find_password_success));
        String account= binding.etEmailAccount.getText().toString();
        String password= binding.etPassword.getText().toString();
        Intent intent = new Intent(this, RemaxLoginActivity.class);
        intent.putExtra("register_account",account);
        intent.putExtra("register_password",password);
        setResult(10012,intent);
        finish();
    }


    /**
     * 显示弹窗
     * @param type 2： 网络提示
     */
    private void showAlphaDismissDialogRemax(int type) {
        // Type 2 adds the no-network message; other type values show the dialog without a message.
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        builder.create().show();

        if (type == 2) {
            builder.setMessage(getString(R.string.no_network)); //没有网络
        }
    }



    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so the handler does not touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key works like the on-screen back button: it closes the screen in stage one and
        // returns to stage one from stage two.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(isCaptchaType){
                finish();
            }else{
                isCaptchaType=true;
                initView();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
