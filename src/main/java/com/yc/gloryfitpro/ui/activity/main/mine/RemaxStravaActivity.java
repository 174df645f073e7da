/*
 * Links the user's Strava account through the OAuth code flow and unlinks it again. A connect tap
 * opens the authorize page in a browser, with this app's redirect URI. The browser comes back to
 * this screen through that URI. handleRedirect is reached from init on a fresh start, or from
 * onNewIntent when the screen already exists, and it passes the code to the presenter for the
 * token exchange. The presenter answers through the StravaView callbacks, and each one redraws the
 * buttons from the token that SPDao holds, so no linked flag is kept in this class.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityStravaBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxStravaModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxStravaPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.mime.StravaView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

/**
 * Strava：授权后运动记录上传到Strava；取消授权。
 * Linking opens Strava's authorisation page; Strava sends the user back to
 * gloryfitpro://strava?code=... (this screen), and the code is exchanged for the tokens.
 */
public class RemaxStravaActivity extends RemaxBaseActivity<ActivityStravaBinding, RemaxStravaPresenter> implements StravaView {
    /** Where Strava returns after the user's choice. */
    public static final String REDIRECT_URI = "gloryfitpro://strava";
    private static final String AUTHORIZE_URL = "https://www.strava.com/oauth/mobile/authorize";

    /**
     * Null while no loading dialog is up; showLoadingRemax and dismissLoadingRemax use it as the
     * flag that keeps at most one dialog open.
     */
    private RemaxCustomCardProgressDialog.Builder mProgressDialog;

    @Override
    public RemaxStravaPresenter getPresenter() {
        return new RemaxStravaPresenter(new RemaxStravaModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.btn_strava_connect, R.id.btn_strava_disconnect);
        binding.btnStravaConnect.setText(RemaxStringUtil.getInstance().getStringResources(R.string.strava_connect));
        binding.btnStravaDisconnect.setText(RemaxStringUtil.getInstance().getStringResources(R.string.strava_disconnect));
        updateState();
        // Runs after updateState, so the buttons already match the stored state before a returning
        // code starts the exchange; an ordinary launch carries no data and returns early.
        handleRedirect(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see this redirect and not the intent
        // that first started the screen.
        setIntent(intent);
        handleRedirect(intent);
    }

    /** Strava's answer: code on consent, error (access_denied) when the user declined. */
    private void handleRedirect(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !REDIRECT_URI.equals(data.getScheme() + "://" + data.getHost())) {
            return;
        }
        String code = data.getQueryParameter("code");
        // Logs only whether a code came, not the code itself, plus the error parameter, which is
        // null on consent.
        UteLog.i("Strava redirect code present =" + !TextUtils.isEmpty(code) + ", error =" + data.getQueryParameter("error"));
        // A missing or empty code, as with error=access_denied, is handled as a failed link.
        if (TextUtils.isEmpty(code)) {
            oauthFailed();
        } else {
            mPresenter.getStravaToken(code);
        }
    }

    private boolean isLinked() {
        // Linked means a non-empty token is stored; cancelOauthSuccess clears it, which turns this
        // back to false.
        return !TextUtils.isEmpty(SPDao.getInstance().getStravaToken());
    }

    private void updateState() {
        boolean linked = isLinked();
        binding.tvStravaState.setText(RemaxStringUtil.getInstance().getStringResources(linked ? R.string.strava_linked : R.string.strava_not_linked));
        // Exactly one of the two buttons is visible at a time.
        binding.btnStravaConnect.setVisibility(linked ? View.GONE : View.VISIBLE);
        binding.btnStravaDisconnect.setVisibility(linked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
        } else if (id == R.id.btn_strava_connect) {
            // appendQueryParameter encodes each value, so the redirect URI travels as one escaped
            // parameter.
            Uri uri = Uri.parse(AUTHORIZE_URL).buildUpon()
                    .appendQueryParameter("client_id", "YOUR_STRAVA_CLIENT_ID")
                    .appendQueryParameter("redirect_uri", REDIRECT_URI)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("approval_prompt", "auto")
                    .appendQueryParameter("scope", "activity:write,read")
                    .build();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                UteLog.w("StravaActivity", "no browser for " + uri);
            }
        } else if (id == R.id.btn_strava_disconnect) {
            mPresenter.cancelStravaOauth();
        }
    }

    @Override
    public void oauthSuccess() {
        updateState();
    }

    @Override
    public void oauthFailed() {
        RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.strava_link_failed));
        updateState();
    }

    @Override
    public void cancelOauthSuccess() {
        // Clears all three stored token values after the presenter reports the unlink; isLinked
        // then returns false, so updateState shows connect again.
        SPDao.getInstance().setStravaToken("");
        SPDao.getInstance().setStravaRefreshToken("");
        SPDao.getInstance().setStravaTokenType("");
        updateState();
    }

    @Override
    public void cancelOFailed() {
        RemaxToastUtils.showShort(this, RemaxStringUtil.getInstance().getStringResources(R.string.strava_unlink_failed));
    }

    @Override
    public void showLoadingRemax() {
        // Skipped when the screen is not resumed or a dialog is already up, so repeated calls do
        // nothing.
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
