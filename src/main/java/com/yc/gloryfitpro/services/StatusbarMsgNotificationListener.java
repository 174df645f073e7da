package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.AppMessageInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Forwards the phone's app notifications to the watch. The system binds it once the user granted
 * notification access; the background service starts it and re-toggles it every 10 minutes (a
 * killed listener is otherwise not bound again). A notification goes to the watch when the in-app
 * switch (SPDao.getNotificationServiceEnable) is on, the watch is connected and the app's own
 * switch in the reminder list (RemaxAppRemindUtils) is on. Calls and SMS are not forwarded here;
 * the service forwards those itself. The media sessions the service reads for music control are
 * granted through this listener too.
 */
public class StatusbarMsgNotificationListener extends NotificationListenerService {

    private static final String TAG = "StatusbarMsgNotification";

    /** Package name of each app of the reminder list, and the switch it is stored under. */
    private static final Map<String, BooleanSupplier> APP_SWITCHES = new HashMap<>();

    static {
        SPDao sp = SPDao.getInstance();
        APP_SWITCHES.put("com.instagram.android", sp::getInstagramRemindSwitch);
        APP_SWITCHES.put("com.google.android.youtube", sp::getYoutubeRemindSwitch);
        APP_SWITCHES.put("com.facebook.orca", sp::getFacebookMessengerRemindSwitch);
        APP_SWITCHES.put("com.google.android.gm", sp::getGmailRemindSwitch);
        APP_SWITCHES.put("com.snapchat.android", sp::getSnapchatRemindSwitch);
        APP_SWITCHES.put("com.facebook.katana", sp::getFacebookRemindSwitch);
        APP_SWITCHES.put("com.facebook.lite", sp::getFacebookRemindSwitch);
        APP_SWITCHES.put("com.twitter.android", sp::getTwitterRemindSwitch);
        APP_SWITCHES.put("com.whatsapp", sp::getWhatsappRemindSwitch);
        APP_SWITCHES.put("com.whatsapp.w4b", sp::getWhatsappRemindSwitch);
        APP_SWITCHES.put("com.pinterest", sp::getPinterestRemindSwitch);
        APP_SWITCHES.put("com.google.android.talk", sp::getHangoutsRemindSwitch);
        APP_SWITCHES.put("com.linkedin.android", sp::getLinkedinRemindSwitch);
        APP_SWITCHES.put("com.skype.raider", sp::getSkypeRemindSwitch);
        APP_SWITCHES.put("com.tumblr", sp::getTumblrRemindSwitch);
        APP_SWITCHES.put("com.viber.voip", sp::getViberRemindSwitch);
        APP_SWITCHES.put("jp.naver.line.android", sp::getLineRemindSwitch);
        APP_SWITCHES.put("com.yahoo.mobile.client.android.flickr", sp::getFlickrRemindSwitch);
        APP_SWITCHES.put("com.tencent.mm", sp::getWechatRemindSwitch);
        APP_SWITCHES.put("com.tencent.mobileqq", sp::getQQRemindSwitch);
        APP_SWITCHES.put("com.vkontakte.android", sp::getVkontakteRemindSwitch);
        APP_SWITCHES.put("com.kakao.talk", sp::getKakaoTalkRemindSwitch);
        APP_SWITCHES.put("org.telegram.messenger", sp::getTelegramRemindSwitch);
        APP_SWITCHES.put("com.truecaller", sp::getTruecallerRemindSwitch);
        APP_SWITCHES.put("net.one97.paytm", sp::getPaytmRemindSwitch);
        APP_SWITCHES.put("com.zing.zalo", sp::getZaloRemindSwitch);
        APP_SWITCHES.put("com.imo.android.imoim", sp::getImoRemindSwitch);
        APP_SWITCHES.put("com.microsoft.teams", sp::getMicrosoftTeamsRemindSwitch);
    }

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private RemaxSearchDeviceModelImpl mModel;
    /** An app re-posting the same text this soon (an update of one notification) sends it once. */
    private static final long REPOST_MS = 2000;
    private String mLastMessageKey;
    private long mLastMessageTime;

    @Override
    public void onCreate() {
        super.onCreate();
        mModel = new RemaxSearchDeviceModelImpl();
        UteLog.i(TAG + " onCreate");
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        UteLog.i(TAG + " onListenerConnected");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
        UteLog.i(TAG + " onDestroy");
    }

    /**
     * Whether the app's notifications go to the watch: it is in the reminder list and switched on,
     * or the user added it under "other apps".
     */
    private static boolean isAppRemindOpen(String packageName) {
        BooleanSupplier appSwitch = APP_SWITCHES.get(packageName);
        if (appSwitch != null && appSwitch.getAsBoolean()) {
            return true;
        }
        for (OtherRemindAppInfo info : SPDao.getInstance().getOtherRemindAppList()) {
            if (TextUtils.equals(packageName, info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        String packageName = sbn.getPackageName();
        if (!SPDao.getInstance().getNotificationServiceEnable() || !isAppRemindOpen(packageName)) {
            return;
        }
        Notification notification = sbn.getNotification();
        // Ongoing notifications (a player, a running call) and group summaries repeat what the
        // single messages already say.
        if (notification == null || sbn.isOngoing() || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        if (!mModel.isConnect()) {
            UteLog.i(TAG + " not connected, " + packageName + " not forwarded");
            return;
        }
        Bundle extras = notification.extras;
        String title = text(extras, Notification.EXTRA_TITLE);
        String content = text(extras, Notification.EXTRA_BIG_TEXT);
        if (TextUtils.isEmpty(content)) {
            content = text(extras, Notification.EXTRA_TEXT);
        }
        if (TextUtils.isEmpty(content) && notification.tickerText != null) {
            content = notification.tickerText.toString();
        }
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        String key = packageName + "\n" + title + "\n" + content;
        if (key.equals(mLastMessageKey) && Math.abs(sbn.getPostTime() - mLastMessageTime) < REPOST_MS) {
            return;
        }
        mLastMessageKey = key;
        mLastMessageTime = sbn.getPostTime();

        AppMessageInfo info = new AppMessageInfo();
        info.setPackageName(packageName);
        info.setAppName(appName(packageName));
        info.setTitle(title);
        info.setContent(content);
        UteLog.i(TAG + " forward " + packageName + " title=" + title);
        mModel.sendAppMessage(info, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d(TAG + " sendAppMessage result = " + result);
            }
        });
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // The watch keeps a message until it is read there.
    }

    private static String text(Bundle extras, String key) {
        if (extras == null) {
            return "";
        }
        CharSequence value = extras.getCharSequence(key);
        return value == null ? "" : value.toString();
    }

    private String appName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(applicationInfo);
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            UteLog.d(TAG + " no label for " + packageName);
        }
        return packageName;
    }
}
