package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

/**
 * Twitter sign-in through the Twitter app on the phone (single sign-on): the app is started for a
 * result with the consumer key and secret, and answers with the user's id, token and screen
 * name. On success the user id is stored as the open id and the token as the access token, then
 * the listener's success() runs (the caller then asks the cloud for the user key with login
 * type 3).
 */
public class TwitterPlatform {
    /**
     * Request code of the sign-on screen; the hosting activity forwards results with this code.
     */
    public static final int REQUEST_CODE = 140;
    private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String SSO_ACTIVITY = "com.twitter.android.SingleSignOnActivity";
    //请求参数
    private static final String EXTRA_CONSUMER_KEY = "ck";
    private static final String EXTRA_CONSUMER_SECRET = "cs";
    //返回参数
    private static final String EXTRA_TOKEN = "tk";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_SCREEN_NAME = "screen_name";
    private static final String EXTRA_AUTH_ERROR = "auth_error";

    private final Activity mActivity;
    private TwitterLoginListener mListener;

    public TwitterPlatform(Activity activity) {
        this.mActivity = activity;
    }

    public void setTwitterLoginListener(TwitterLoginListener listener) {
        this.mListener = listener;
    }

    /**
     * Without the Twitter app there is nothing to sign in with: a toast says so and the listener
     * gets failed().
     */
    public void login() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(TWITTER_PACKAGE, SSO_ACTIVITY));
        if (mActivity.getPackageManager().resolveActivity(intent, 0) == null) {
            UteLog.e("Twitter登录 - 未安装Twitter");
            RemaxToastUtils.showShort(mActivity, mActivity.getString(R.string.twitter_not_installed));
            notifyFailed();
            return;
        }
        intent.putExtra(EXTRA_CONSUMER_KEY, CONSUMER_KEY);
        intent.putExtra(EXTRA_CONSUMER_SECRET, CONSUMER_SECRET);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            UteLog.e("Twitter登录 - 取消或失败 resultCode = " + resultCode
                    + (data == null ? "" : ", error = " + data.getStringExtra(EXTRA_AUTH_ERROR)));
            notifyFailed();
            return;
        }
        String token = data.getStringExtra(EXTRA_TOKEN);
        long userId = data.getLongExtra(EXTRA_USER_ID, 0);
        if (TextUtils.isEmpty(token) || userId == 0) {
            UteLog.e("Twitter登录 - 返回数据异常");
            notifyFailed();
            return;
        }
        SPDao.getInstance().setOpenID(String.valueOf(userId));
        SPDao.getInstance().setAccessToken(token);
        String screenName = data.getStringExtra(EXTRA_SCREEN_NAME);
        if (!TextUtils.isEmpty(screenName)) {
            SPDao.getInstance().setUserAccount(screenName);
        }
        if (mListener != null) {
            mListener.success();
        }
    }

    private void notifyFailed() {
        if (mListener != null) {
            mListener.failed();
        }
    }

    public interface TwitterLoginListener {
        void success();

        void failed();
    }
}
