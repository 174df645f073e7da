/*
 * Settings screen that opens the about, privacy policy and user agreement screens, clears the
 * image disk cache, and runs logout and account deletion. Both account actions go through a
 * confirm dialog. Logout happens locally at once, while deletion goes to the presenter and logs
 * out only when deleteAccountSuccess comes back. onResume hides the two account rows whenever
 * SPDao reports no login, so they follow login changes made on other screens.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySystemSettingsBinding;
import com.yc.gloryfitpro.model.main.mime.RemaxSystemSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxSystemSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.mime.SystemSettingView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

/**
 * 系统设置：关于、隐私政策、用户协议、清除缓存、注销账号、退出登录
 */
public class RemaxSystemSettingsActivity extends RemaxBaseActivity<ActivitySystemSettingsBinding, RemaxSystemSettingPresenter> implements SystemSettingView {

    /**
     * Null while no loading dialog is shown; the show and dismiss callbacks use it so that at most
     * one dialog is open.
     */
    private RemaxCustomCardProgressDialog.Builder mProgressDialog;

    @Override
    public RemaxSystemSettingPresenter getPresenter() {
        return new RemaxSystemSettingPresenter(new RemaxSystemSettingModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_about, R.id.rl_privacy_policy, R.id.rl_user_agreement,
                R.id.rl_clear_cache, R.id.rl_delete_account, R.id.rl_logout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account rows only mean something while logged in.
        int accountRows = SPDao.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        // Set on every resume and not only in init, so the rows update after a login or logout
        // done on another screen.
        binding.rlDeleteAccount.setVisibility(accountRows);
        binding.rlLogout.setVisibility(accountRows);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_about) {
            startActivity(new Intent(this, RemaxAboutActivity.class));
        } else if (id == R.id.rl_privacy_policy) {
            startActivity(new Intent(this, RemaxPrivacyPolicyActivity.class));
        } else if (id == R.id.rl_user_agreement) {
            startActivity(new Intent(this, RemaxUserAgreementActivity.class));
        } else if (id == R.id.rl_clear_cache) {
            // The success toast shows right after the call, without waiting for any answer from
            // the presenter.
            mPresenter.clearImageDiskCache();
            RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.clear_cache_success));
        } else if (id == R.id.rl_delete_account) {
            showConfirmDialog(RemaxStringUtil.getInstance().getStringResources(R.string.delete_account_tip), true);
        } else if (id == R.id.rl_logout) {
            showConfirmDialog(RemaxStringUtil.getInstance().getStringResources(R.string.logout_tip), false);
        }
    }

    /**
     * @param deleteAccount true: the account is deleted at the cloud, then logged out; false: only
     *                      logged out on this phone
     */
    private void showConfirmDialog(String message, final boolean deleteAccount) {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setComment1(message);
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                // Logout needs no network. Deletion checks for one first, and when offline it
                // shows a notice dialog instead of calling the presenter.
                if (!deleteAccount) {
                    logOut();
                } else if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    // Nothing is cleared here; the local logout follows only through
                    // deleteAccountSuccess.
                    mPresenter.deleteAccount();
                } else {
                    RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(RemaxSystemSettingsActivity.this);
                    builder.create().show();
                    builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                }
            }
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
    }

    @Override
    public void deleteAccountSuccess() {
        logOut();
    }

    /**
     * Forgets the account on this phone as the main screen does when the cloud drops the session,
     * then goes back to the main screen with the login screen on top.
     */
    private void logOut() {
        // Resets the login status and the stored session values, then resets the rest of the
        // stored settings through resetFactorySPDao.
        SPDao.getInstance().setLoginStatus(-1);
        SPDao.getInstance().setPersonageHeadPortrait("");
        SPDao.getInstance().setOpenID("openid");
        SPDao.getInstance().setAccessToken("token");
        SPDao.getInstance().resetFactorySPDao();
        Intent main = new Intent(this, RemaxMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main screen forward and drops the screens
        // above it, instead of stacking a second main screen.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(main);
        // Started after the main screen so it lands on top of it; leaving login then returns to
        // the main screen.
        startActivity(new Intent(this, RemaxLoginActivity.class));
        finish();
    }

    @Override
    public void showLoadingRemax() {
        if (isActivityResume && mProgressDialog == null) {
            mProgressDialog = new RemaxCustomCardProgressDialog.Builder(this);
            mProgressDialog.create().show();
            mProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.loading_please_wait));
        }
    }

    @Override
    public void dismissLoadingRemax() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
    }

    @Override
    public void showError(String msg) {
        RemaxToastUtils.showShort(this, msg);
    }
}
