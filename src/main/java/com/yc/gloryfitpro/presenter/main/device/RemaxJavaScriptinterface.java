/*
 * Exposes methods to JavaScript running in a WebView. Each @JavascriptInterface method either
 * forwards to one of two host-supplied listeners (token and today-data requests, or friends-page
 * events) or starts an activity. startActivity has no annotation, so it can be called only from
 * native code. Bridge calls run on the WebView's bridge thread; only reloadWebView moves its work
 * to the main thread, through deliver. The listeners must be set before the page calls the
 * matching methods, and reloadWebView depends on mWebView being set by the two-argument
 * constructor.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPersonageActivity;

public class RemaxJavaScriptinterface {
    private Context mContext;

    private UpdateWebTokenListener mUpdateWebTokenListener;

    private FriendsLoadPageListener mFriendsLoadPageListener;

    /**
     * Bound to the main looper when this object is created, so posted work runs on the UI thread
     * whatever thread posts it.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    private WebView mWebView;

    public RemaxJavaScriptinterface(Context context) {
        this.mContext = context;
    }

    /**
     * Only this constructor sets mWebView; the one-argument form leaves it unset, so reloadWebView
     * needs this one.
     */
    public RemaxJavaScriptinterface(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    /**
     * Opens RemaxPersonageActivity with two fixed string extras.
     */
    public void startActivity() {
        Intent intent = new Intent();
        intent.putExtra("fromWhich", "webViewUrl");
        intent.putExtra("replyID", "replyID");
        intent.setClass(mContext, RemaxPersonageActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void updateWebToken(String openid) {
        // The openid from the page is passed to the listener unchanged, on the bridge thread.
        mUpdateWebTokenListener.onUpdateWebToken(openid);
        UteLog.i("JavascriptInterface updateWebToken");
    }

    @JavascriptInterface
    public void reloadWebView() {
        // The page calls this on the bridge's thread; the WebView is touched on the main thread.
        deliver.post(() -> mWebView.reload());
        UteLog.i("JavascriptInterface reloadWebView ");
    }

    @JavascriptInterface
    public void jumpToLoginInterface() {
        UteLog.i("JavascriptInterface jumpToLoginInterface ");
        Intent intent = new Intent();
        intent.setClass(mContext, RemaxLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * Receives page requests to update the token and to fetch today's data for a given mac.
     */
    public interface UpdateWebTokenListener {
        void onUpdateWebToken(String openid);

        void getTodayDatas(String mac);
    }

    public void setUpdateWebTokenListener(UpdateWebTokenListener updateWebTokenListener) {
        this.mUpdateWebTokenListener = updateWebTokenListener;
    }

    @JavascriptInterface
    public void getTodayDatas(String mac) {
        // The mac string comes straight from page script and is forwarded unchanged.
        mUpdateWebTokenListener.getTodayDatas(mac);
        UteLog.i("JavascriptInterface getTodayDatas mac =" + mac);
    }
    /**
     * 更新当前WebView设置的标题
     *
     * @param title
     */
    @JavascriptInterface
    public void updateHeader(String title, int AinR, String date) {
        UteLog.i("JavascriptInterface updateHeader title =" + title + ",type =" + AinR);
        // AinR and date are passed through without parsing; only title and AinR are logged.
        mFriendsLoadPageListener.onUpdateHeader(title, AinR, date);
    }

    @JavascriptInterface
    public void toScanQRCode() {
        UteLog.i("JavascriptInterface toScanQRCode");
        mFriendsLoadPageListener.OnToScanQRCode();
    }

    @JavascriptInterface
    public void cancelFriends(String friendsID) {
        UteLog.i("JavascriptInterface cancelFriends  friendsID =" + friendsID);
        mFriendsLoadPageListener.OnCancelFriends(friendsID);
    }

    public  void setFriendsLoadPageListener(FriendsLoadPageListener mFriendsLoadPageListener){
        this.mFriendsLoadPageListener = mFriendsLoadPageListener;
    }

    /**
     * Each callback is fired by exactly one bridge method: updateHeader, toScanQRCode,
     * cancelFriends and friendoff.
     */
    public interface FriendsLoadPageListener {
        void onUpdateHeader(String valueFromJS, int AinR,String date);
        void OnToScanQRCode();
        void OnCancelFriends(String friendsID);
        void OnFinishFriendsActivity();
    }

    @JavascriptInterface
    public void friendoff() {
        UteLog.i("JavascriptInterface friendoff");
        // friendoff maps to OnFinishFriendsActivity, so the page decides when the host closes.
        mFriendsLoadPageListener.OnFinishFriendsActivity();
    }
}
