/*
 * Links the account signed in on this phone by asking the presenter for a user key, using the
 * stored open ID and access token. A tap first sends a logged-out user to the login screen and
 * stops an offline user with a toast; the request runs only after both checks pass. The presenter
 * answers through loginSuccess, which shows the stored nickname and user ID, or through showError
 * with its message.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTmallGenieBinding;
import com.yc.gloryfitpro.model.main.mime.RemaxTmallGenieModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxTmallGeniePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.mime.TmallGenieView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

/**
 * 天猫精灵：用当前账号免密登录，取得账号的userkey和ID（天猫精灵技能绑定用）。
 */
public class RemaxTmallGenieActivity extends RemaxBaseActivity<ActivityTmallGenieBinding, RemaxTmallGeniePresenter> implements TmallGenieView {

    private RemaxCustomCardProgressDialog.Builder mProgressDialog;

    @Override
    public RemaxTmallGeniePresenter getPresenter() {
        return new RemaxTmallGeniePresenter(new RemaxTmallGenieModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.btn_tmall_login);
        binding.btnTmallLogin.setText(RemaxStringUtil.getInstance().getStringResources(R.string.tmall_genie_link));
        // The state text keeps this tip until loginSuccess replaces it, and a failure leaves it
        // unchanged.
        binding.tvTmallState.setText(RemaxStringUtil.getInstance().getStringResources(R.string.tmall_genie_tip));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_tmall_login) {
            // Login is checked first because without it there is no open ID or token to send.
            if (!SPDao.getInstance().isLogin()) {
                startActivity(new Intent(this, RemaxLoginActivity.class));
            } else if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
            } else {
                // The session of the account signed in on this phone stands for its password.
                mPresenter.getUserkey(SPDao.getInstance().getOpenID(), SPDao.getInstance().getAccessToken());
            }
        }
    }

    @Override
    public void loginSuccess() {
        // The linked string takes two format arguments, nickname first and then user ID, both read
        // from SPDao since the callback receives no data.
        binding.tvTmallState.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.tmall_genie_linked),
                SPDao.getInstance().getPersonageNicks(), SPDao.getInstance().getUserId()));
    }

    @Override
    public void showError(String msg) {
        RemaxToastUtils.showShort(this, msg);
    }

    @Override
    public void showLoadingRemax() {
        // Skipped when the screen is not resumed or a dialog is already up, so repeated calls open
        // only one dialog.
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
}
