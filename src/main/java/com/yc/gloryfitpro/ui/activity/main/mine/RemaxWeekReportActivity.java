/*
 * Shows the weekly report page in a WebView, gated by login, device binding and network state.
 * init works out a status; when the status is OK it either loads the page or first asks the
 * presenter for a web token, whose success callback loads it. Any other status hides the WebView
 * and shows a failure panel whose text and button action depend on the stored status. Page
 * JavaScript reaches the activity through a bridge named "android", and its callbacks are routed
 * through a main-looper Handler. A calendar dialog turns a chosen date into a week number and
 * passes it to the page's changeWeek.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityWeekReportBinding;
import com.yc.gloryfitpro.listener.DateListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxWeekReportModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxJavaScriptinterface;
import com.yc.gloryfitpro.presenter.main.mime.RemaxWeekReportPresenter;
import com.yc.gloryfitpro.presenter.upload.RemaxUploadSportDataPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxDateUtils;
import com.yc.gloryfitpro.ui.dialog.RemaxWebCalendarDialog;
import com.yc.gloryfitpro.ui.view.main.mime.WeekReportView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import org.greenrobot.eventbus.EventBus;

public class RemaxWeekReportActivity extends RemaxBaseActivity<ActivityWeekReportBinding, RemaxWeekReportPresenter>
        implements WeekReportView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handler message code; it must stay distinct from WEB_TOKEN_UPDATE_SUCCESS_MSG (1), because
     * handleMessage branches on msg.what alone.
     */
    private final int UPDATE_TODAY_DATAS_MSG = 2;
    private RemaxWebCalendarDialog mWebCalendarDialog;
    /**
     * Holds the last result of getWebStatus, starting at 0 until init; onClick uses it to decide
     * what the failure-panel button does.
     */
    private int mWebStatus = 0;
    private final int NO_LOGIN = 1;
    private final int NO_BIND = 2;
    private final int NO_NETWORK = 3;
    /**
     * getWebStatus never returns this value; updateStudioButton maps it to an empty cause and a
     * reload label.
     */
    private final int OTHER_REASON = 4;//其他原因
    private final int WEB_STATUS_OK = 5;
    private Context mContext;
    /**
     * Host of the last loaded report URL; links stay in the WebView only when they are http or
     * https on this host, and while it is null every link is sent outside.
     */
    private String mWeeklyHost;

    @Override
    public RemaxWeekReportPresenter getPresenter() {
        return new RemaxWeekReportPresenter(new RemaxWeekReportModelImpl(),this);
    }

    @Override
    public void init() {
        // The application context is used for intents, the bridge and the dialog, which is why the
        // settings intent below needs FLAG_ACTIVITY_NEW_TASK.
        mContext = getApplicationContext();
        initView();
        setWebViewClientRemax();

        // Example: logged in, bound and online gives WEB_STATUS_OK; with a stored token the page
        // loads at once, with an empty token the presenter fetches one and getWebTokenSuccess
        // loads the page.
        mWebStatus = getWebStatus();
        if (mWebStatus == WEB_STATUS_OK ) {
            String token = SPDao.getInstance().getWebToken();
            UteLog.i("web_token =" + token);
            if (TextUtils.isEmpty(token)) {
                mPresenter.getWebToken();
            } else {
                loaWebdUrl();
            }
        } else {
            updateStudioButton(mWebStatus);
        }
    }

    private void initView() {
        addClickListener(R.id.studio_button, R.id.showDateDialog, R.id.back);
        initonRefresh();

        // Lets the WebView work with the swipe container for pull-to-refresh.
        binding.weeklyWebview.setSwipeRefreshLayout(binding.swipeContainer);//支持滑动刷新
        binding.weeklyWebview.getSettings().setJavaScriptEnabled(true);//支持js
        RemaxJavaScriptinterface remaxJavaScriptinterface = new RemaxJavaScriptinterface(mContext, binding.weeklyWebview);
        // Page scripts see this object as the "android" global; both callbacks below come from the
        // page.
        binding.weeklyWebview.addJavascriptInterface(remaxJavaScriptinterface, "android");
        remaxJavaScriptinterface.setUpdateWebTokenListener(new RemaxJavaScriptinterface.UpdateWebTokenListener() {
            @Override
            public void onUpdateWebToken(String openid) {
                UteLog.i("回调更新webtoken接口 openid =" + openid);
                // A new token is fetched, and its success path reloads the page through
                // getWebTokenSuccess.
                mPresenter.getWebToken();
            }

            @Override
            public void getTodayDatas(String mac) {
                UteLog.i("回调getTodayDatas接口 mac =" + mac);
                // Posting to the main-looper handler moves the upload onto the main thread instead
                // of doing it in the bridge callback.
                mHandler.sendEmptyMessage(UPDATE_TODAY_DATAS_MSG);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.showDateDialog) {
            showCalendarDialogRemax(v, GlobalVariable.rateDynamicPageCount);
        } else if (id == R.id.studio_button) {
            // NO_LOGIN opens login, NO_BIND closes this screen and posts EventBusWeekly(1), and
            // NO_NETWORK opens wireless settings. Any other stored status retries through the
            // handler when online, or shows a toast when offline.
            if (mWebStatus == NO_LOGIN) {
                Intent intent = new Intent(mContext, RemaxLoginActivity.class);
                startActivity(intent);
            } else if (mWebStatus == NO_BIND) {
                finish();
                EventBus.getDefault().post(new EventBusWeekly(1));
            } else if (mWebStatus == NO_NETWORK) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    // The handler works out the status again, so a retry can still end on the
                    // failure panel.
                    mHandler.sendEmptyMessage(WEB_TOKEN_UPDATE_SUCCESS_MSG);
                } else {
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getWebTokenSuccess() {
        loaWebdUrl();
    }

    //加载周报网页
    private void loaWebdUrl() {
        // When the presenter gives no URL, the status is worked out again and the panel updated;
        // with an unchanged OK status the WebView stays visible.
        String url = mPresenter.getUrlForWeekly();
        if (TextUtils.isEmpty(url)) {
            mWebStatus = getWebStatus();
            updateStudioButton(mWebStatus);
        } else {
            UteLog.i(" 加载周报网页 url =" + url);
            // The host is recorded before loading so that shouldOverrideUrlLoading can tell
            // in-report links from outside links.
            mWeeklyHost = Uri.parse(url).getHost();
            binding.weeklyWebview.loadUrl(url);
        }
    }

    private void setWebViewClientRemax() {
        binding.weeklyWebview.setWebViewClient(new MessageWebViewClient());
        binding.weeklyWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.webviewProgressBar.setVisibility(View.GONE);
                } else {
                    if (binding.webviewProgressBar.getVisibility() == View.GONE) {
                        binding.webviewProgressBar.setVisibility(View.VISIBLE);
                    }
                    binding.webviewProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Scheme and host are compared ignoring case; a link to any other host, or with a
            // non-http scheme, is handed to ACTION_VIEW.
            if (("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                    && mWeeklyHost != null && mWeeklyHost.equalsIgnoreCase(uri.getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // When no app handles the URI, the link is only logged, and the WebView stays
                    // on the current page.
                    UteLog.i("WeekReportActivity no activity for url =" + url);
                }
            }
            // Returning true in both branches means the WebView never follows a link on its own.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            UteLog.i("WeekReportActivity onReceivedError " + " errorCode =" + errorCode + ",description =" + description + ",failingUrl =" + failingUrl);
            // After a load error the status is checked again, so the failure panel appears only if
            // login, binding or network is the cause.
            mWebStatus = getWebStatus();
            updateStudioButton(mWebStatus);
        }
    }

    private class CustomOnDeteListener implements DateListener {

        @Override
        public void onDateChange(int year, int month, int day) {
            UteLog.i("CustomOnDeteListener " + year + "-" + month + "-" + day + "传入js方法");
            // The dialog's month is decremented by one before getWeekOfYear, so month 3 is passed
            // as 2.
            int week = RemaxDateUtils.getWeekOfYear(year, month - 1, day);
            // Runs the page's changeWeek function with the year and the computed week number.
            binding.weeklyWebview.loadUrl("javascript:changeWeek(" + year + "," + week + ")");
        }
    }

    /**
     * Checks run in order: login, then a bind status that must equal exactly 1, then the network.
     * A logged-in, bound, offline user therefore gets NO_NETWORK.
     */
    private int getWebStatus() {
        if (SPDao.getInstance().isLogin()) {
            if (SPDao.getInstance().getBindDeviceStatus() != 1) {
                return NO_BIND;
            } else {
                if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    return NO_NETWORK;
                } else {
                    return WEB_STATUS_OK;
                }
            }
        } else {
            return NO_LOGIN;
        }
    }

    private void initonRefresh() {
        // 设置下拉进度的主题颜色
        binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        binding.swipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once; a hidden WebView means the failure panel is showing, so
        // the refresh retries the whole load, while a visible one only asks the page to reload.
        binding.swipeContainer.setRefreshing(false);
        if (binding.weeklyWebview.getVisibility() == View.GONE) {
            mHandler.sendEmptyMessage(WEB_TOKEN_UPDATE_SUCCESS_MSG);
        } else {
            refreshWebView();
        }
    }

    /**
     * Declared after its first use; being a final int with a constant initialiser, it is a
     * compile-time constant, so the handler and onClick see the value 1 and not a default 0.
     */
    private final int WEB_TOKEN_UPDATE_SUCCESS_MSG = 1;

    /**
     * Bound to the main looper so that page callbacks and delayed refreshes all touch views on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TODAY_DATAS_MSG) {
                uploadTodayDatasToServer();
            } else if (msg.what == WEB_TOKEN_UPDATE_SUCCESS_MSG) {
                // The status is recomputed and the panel updated before any load, so a retry while
                // still offline or logged out only refreshes the panel text.
                mWebStatus = getWebStatus();
                updateStudioButton(mWebStatus);
                if (mWebStatus == WEB_STATUS_OK) {
                    if (TextUtils.isEmpty(SPDao.getInstance().getWebToken())) {
                        mPresenter.getWebToken();
                    } else {
                        loaWebdUrl();
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops queued messages and the delayed refreshWebView so that neither runs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        removeJavascriptInterfaceMethd();
    }

    private void showCalendarDialogRemax(View v, int view) {
        // A new non-cancelable dialog is created on each tap; its listener sends the picked date
        // to the page.
        mWebCalendarDialog = new RemaxWebCalendarDialog(mContext);
        mWebCalendarDialog.setOnDateListener(new RemaxWeekReportActivity.CustomOnDeteListener());
        mWebCalendarDialog.setContext(mContext);
        mWebCalendarDialog.setCancelable(false);
        mWebCalendarDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Today's data goes to the cloud with the app's upload pass; the page reloads after the 10 s
     * the upload presenter itself gives a pass before it downloads.
     */
    private void uploadTodayDatasToServer() {
        RemaxUploadSportDataPresenter.getInstance().startUploadData();
        // The method reference runs on mHandler, and onDestroy clears it.
        mHandler.postDelayed(this::refreshWebView, 10 * 1000);
    }

    private void refreshWebView() {
        // Calls the page's appReload function rather than reloading the URL, so the current page
        // state is kept.
        binding.weeklyWebview.loadUrl("javascript:appReload()");
    }

    private void removeJavascriptInterfaceMethd() {
        binding.weeklyWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.weeklyWebview.removeJavascriptInterface("accessibility");
        binding.weeklyWebview.removeJavascriptInterface("accessibilityTraversal");
    }

    private void updateStudioButton(int webStatus) {
        // Only visibility depends on an OK status; for an OK or unknown status the cause and
        // button texts keep their previous values.
        if (webStatus == WEB_STATUS_OK) {
            binding.weeklyWebview.setVisibility(View.VISIBLE);
            binding.rlFailedToLoad.setVisibility(View.GONE);
        } else {
            binding.weeklyWebview.setVisibility(View.GONE);
            binding.rlFailedToLoad.setVisibility(View.VISIBLE);
        }

        if (webStatus == NO_LOGIN) {
            binding.loadingFailureCause.setText(RemaxStringUtil.getInstance().getStringResources(R.string.loading_failure_of_login));
            binding.studioButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.txt_login));
        } else if (webStatus == NO_BIND) {
            binding.loadingFailureCause.setText(RemaxStringUtil.getInstance().getStringResources(R.string.loading_failure_of_bind));
            binding.studioButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bind_device));
        } else if (webStatus == NO_NETWORK) {
            binding.loadingFailureCause.setText(RemaxStringUtil.getInstance().getStringResources(R.string.loading_failure_of_network));
            binding.studioButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.open_network));
        } else if (webStatus == OTHER_REASON) {
            binding.loadingFailureCause.setText("");
            binding.studioButton.setText(RemaxStringUtil.getInstance().getStringResources(R.string.try_reload));
        }
    }
}
