/*
 * Builds the lists of per-app notification rows a settings screen shows, and writes user toggles
 * back to stored preferences. The three public list methods (appRemind9, appRemindStaticDisplay,
 * appRemindDynamicDisplay) read the default Locale on each call and hand off to a private builder
 * for that language. Each builder creates AppRemindInfo rows from a localized label, an icon
 * drawable and the switch value read from the shared SPDao. The dynamic builders keep a row only
 * when PushMessageUtil reports it as shown. setAllAppRemindSwitch maps an edited row back to its
 * SPDao setter by comparing labels, and resetAllAppRemindSwitch writes false to every switch it
 * knows.
 */
package com.yc.gloryfitpro.services;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.AppRemindInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.utesdk.utils.open.PushMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Single shared object reached through getInstance; the constructor is private, so the singleton
 * getter is the only way to obtain one. It holds no list state of its own: every list is rebuilt
 * from SPDao and string resources on each call, so two calls can return different switch values if
 * preferences changed in between.
 */
public class RemaxAppRemindUtils {

    /**
     * Lazily created on the first getInstance call and kept for the life of the process; it stays
     * null until then.
     */
    private static RemaxAppRemindUtils instance = null;
    /**
     * Preference store captured once in the constructor and used by every builder for reads and by
     * the two setter methods for writes, so reads and writes here go through the same SPDao
     * object.
     */
    private SPDao mSPUtil;
    /**
     * Locale markers matched by substring against Locale.getDefault().toString(), not by equality.
     * For example "ko_KR" contains "ko" and "ru_RU" contains "ru", so any country variant of those
     * languages selects that branch.
     */
    public static final String PHONE_LOCALE_KO = "ko";
    public static final String PHONE_LOCALE_RU = "ru";
    /**
     * The four Chinese markers include the country part, so a locale string of "zh_SG" or a bare
     * "zh" with no country contains none of them and takes the English branch instead.
     */
    public static final String PHONE_LOCALE_CN = "zh_CN";
    public static final String PHONE_LOCALE_ZH_TW = "zh_TW";
    public static final String PHONE_LOCALE_ZH_HK = "zh_HK";
    public static final String PHONE_LOCALE_ZH_MO = "zh_MO";

    /**
     * Returns the one shared instance, creating it on the first call; every later call returns the
     * same object, and therefore the same mSPUtil reference.
     */
    public static RemaxAppRemindUtils getInstance() {
        // The null test is the only guard: the constructor runs only when no instance has been
        // stored yet.
        if (instance == null) {
            instance = new RemaxAppRemindUtils();
        }
        return instance;
    }

    /**
     * Private so that outside code cannot make a second copy that would capture its own SPDao
     * reference.
     */
    private RemaxAppRemindUtils() {
        // SPDao.getInstance() is called only here, so the reference is taken once at construction
        // and reused by every method below.
        mSPUtil = SPDao.getInstance();
    }

    /**
     * APP 提醒9个
     */
    public List<AppRemindInfo> appRemind9() {
        // Chooses the nine-app list for the current language; all three variants hold the same
        // nine apps (Twitter, Messenger, Facebook, WhatsApp, Hangouts, Skype, WeChat, QQ, Line)
        // and differ only in order, and there is no Russian variant, so a Russian locale gets the
        // English order.
        List<AppRemindInfo> data;
        // Locale is read on every call, not cached, so a language change while the app runs shows
        // up on the next call. Typical values are "en_US", "zh_CN", "zh_TW" or "ko_KR"; newer
        // locales can carry a script suffix, as in "zh_CN_#Hans", which still contains "zh_CN".
        String language = Locale.getDefault().toString();

        // Chinese is tested before Korean; the first branch that matches wins. Tracing
        // "zh_HK_#Hant": it contains "zh_HK", so appRemind9Cn is used. Tracing "ko_KR": no Chinese
        // marker is contained, the Korean test passes, and appRemind9Ko is used.
        if (language.contains(PHONE_LOCALE_CN)
                || language.contains(PHONE_LOCALE_ZH_TW)
                || language.contains(PHONE_LOCALE_ZH_HK)
                || language.contains(PHONE_LOCALE_ZH_MO)) {
            //中文
            data = appRemind9Cn();
        } else if (language.contains(PHONE_LOCALE_KO)) {
            //韩文
            data = appRemind9Ko();
        } else {
            //英语
            data = appRemind9En();
        }
        // Each branch assigns data, and every builder returns a new ArrayList, so the result is
        // non-null and holds nine rows.
        return data;
    }

    /**
     * APP静态提醒
     */
    public List<AppRemindInfo> appRemindStaticDisplay() {
        // Chooses the fixed twenty-app list for the current language, with no PushMessageUtil
        // gating. All four variants hold the same twenty apps; only the order changes, putting the
        // apps chosen for that language first.
        List<AppRemindInfo> data;
        // Read on each call, as in appRemind9, so the branch follows the current default Locale.
        String language = Locale.getDefault().toString();

        // Test order is Chinese, then Korean, then Russian, then the English default. For "ru_RU"
        // the first two tests fail and the Russian one passes; for "fr_FR" all three fail and
        // appRemindStaticDisplayEn is used.
        if (language.contains(PHONE_LOCALE_CN)
                || language.contains(PHONE_LOCALE_ZH_TW)
                || language.contains(PHONE_LOCALE_ZH_HK)
                || language.contains(PHONE_LOCALE_ZH_MO)) {
            //中文
            data = appRemindStaticDisplayCn();
        } else if (language.contains(PHONE_LOCALE_KO)) {
            //韩文
            data = appRemindStaticDisplayKo();
        } else if (language.contains(PHONE_LOCALE_RU)) {
            //俄语
            data = appRemindStaticDisplayRu();
        } else {
            //英语
            data = appRemindStaticDisplayEn();
        }
        // Non-null in every branch; each builder returns a fresh list of twenty rows that the
        // caller may modify without affecting later calls.
        return data;
    }

    /**
     * APP动态提醒
     */
    public List<AppRemindInfo> appRemindDynamicDisplay() {
        // Chooses the gated list for the current language. Unlike the static list, rows appear
        // only when PushMessageUtil reports them, so the result can hold anywhere from zero to
        // twenty-six rows.
        List<AppRemindInfo> data;
        // The same Locale string rule as the two methods above; all three public list methods
        // share one language choice, so the orders they produce stay in step for the same locale.
        String language = Locale.getDefault().toString();

        // Same branch order as appRemindStaticDisplay: Chinese first, then Korean, then Russian,
        // otherwise English.
        if (language.contains(PHONE_LOCALE_CN)
                || language.contains(PHONE_LOCALE_ZH_TW)
                || language.contains(PHONE_LOCALE_ZH_HK)
                || language.contains(PHONE_LOCALE_ZH_MO)) {
            //中文
            data = appRemindDynamicDisplayCn();
        }
        else if (language.contains(PHONE_LOCALE_KO)) {
            //韩文
            data = appRemindDynamicDisplayKo();
        } else if (language.contains(PHONE_LOCALE_RU)) {
            //俄文
            data = appRemindDynamicDisplayRu();
        } else {
            //英语
            data = appRemindDynamicDisplayEn();
        }
        // Never null; when no gate passes, the builder returns an empty list, so callers should
        // handle size zero.
        return data;
    }

    /**
     * English order of the nine-app list, starting with Twitter and ending with Line; WeChat and
     * QQ are placed near the end.
     */
    private List<AppRemindInfo> appRemind9En() {
        // A new list on each call, so callers never share rows between calls.
        List<AppRemindInfo> data = new ArrayList<>();
        // Each row is built from three parts: the localized label from RemaxStringUtil, the
        // drawable id, and the current switch from SPDao. The label is resolved now, so it is in
        // the language of the current resources, which matters later because setAllAppRemindSwitch
        // matches rows by this text.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        // Returns nine rows in insertion order; ArrayList keeps the order of the add calls, which
        // is the order shown.
        return data;
    }

    /**
     * Chinese order of the nine-app list: WeChat and QQ move to the top, the rest follow in the
     * English order, and Line stays last.
     */
    private List<AppRemindInfo> appRemind9Cn() {
        List<AppRemindInfo> data = new ArrayList<>();
        // Same row shape as the English builder; only the position differs, so the WeChat row here
        // carries the same label, icon and switch as in appRemind9En.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        return data;
    }

    /**
     * Korean order of the nine-app list: Line is moved to the top and WeChat and QQ sit at the
     * end.
     */
    private List<AppRemindInfo> appRemind9Ko() {
        List<AppRemindInfo> data = new ArrayList<>();
        // Moving a row between positions only changes display order; the label, drawable and SPDao
        // getter for each app must stay together or a row would show one app's name with another's
        // switch.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        return data;
    }

    /**
     * English order of the twenty-app static list. All twenty rows are always present, whatever
     * PushMessageUtil reports, and no Telegram, Truecaller, Paytm, Zalo, IMO or Microsoft Teams
     * rows appear in any static variant.
     */
    private List<AppRemindInfo> appRemindStaticDisplayEn() {
        // Fresh list per call; twenty add calls follow, so the size is always twenty.
        List<AppRemindInfo> data = new ArrayList<>();
        // Instagram leads the English list; the switch value comes from SPDao at the moment of the
        // call.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        // WeChat and QQ come after Flickr in this order, whereas the Chinese variant puts them
        // first.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        // KakaoTalk is last here; the Korean variant moves it to second place.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        // Twenty rows, the same set returned by the Chinese, Russian and Korean builders, in this
        // order.
        return data;
    }

    /**
     * Chinese order of the static list: WeChat then QQ at the top, then the English order without
     * those two.
     */
    private List<AppRemindInfo> appRemindStaticDisplayCn() {
        List<AppRemindInfo> data = new ArrayList<>();
        // Placing WeChat first is the only structural difference from the English builder besides
        // QQ; every label, icon and getter triple is unchanged.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        return data;
    }

    /**
     * Russian order of the static list: VKontakte moves to the top, and the rest keep the English
     * order.
     */
    private List<AppRemindInfo> appRemindStaticDisplayRu() {
        List<AppRemindInfo> data = new ArrayList<>();
        // The VKontakte row uses the same triple as in the other builders, so its switch is shared
        // with the other locales' lists.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        return data;
    }

    /**
     * Korean order of the static list: Line then KakaoTalk at the top, and VKontakte moves to the
     * end.
     */
    private List<AppRemindInfo> appRemindStaticDisplayKo() {
        List<AppRemindInfo> data = new ArrayList<>();
        // Line comes first here while the English variant lists it fifteenth; both read the same
        // getLineRemindSwitch value.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        // KakaoTalk in second place; the remaining eighteen rows follow the English order without
        // Line and KakaoTalk.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        return data;
    }


    /**
     * English order of the gated list. The twenty rows from the static list are each wrapped in an
     * isPushMessageDisplay1 check, and six more rows, from Telegram through Microsoft Teams, are
     * wrapped in isPushMessageDisplay2 checks, so up to twenty-six rows can appear.
     */
    private List<AppRemindInfo> appRemindDynamicDisplayEn() {
        // Starts empty; if every check below returns false, the empty list is returned as-is.
        List<AppRemindInfo> data = new ArrayList<>();

        // Each block is independent: a false result skips only that row and later blocks still
        // run, so the order of the survivors follows the order of the blocks. The same argument is
        // paired with the same app in all four dynamic builders; when reordering, move the whole
        // block, not just the row.
        if (PushMessageUtil.isPushMessageDisplay1(8192)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8388608)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(256)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(524288)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(131072)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(64)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(128)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4194304)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2048)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4096)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1024)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2097152)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(16384)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(512)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1048576)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        }

        // Under English the WeChat and QQ checks come after Flickr; the Chinese builder runs them
        // first.
        if (PushMessageUtil.isPushMessageDisplay1(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(65536)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32768)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        }

        // The second family of checks goes through isPushMessageDisplay2, a separate call from
        // isPushMessageDisplay1, so an argument value such as 2 or 4 used in both families is not
        // the same condition; copying a block between the families would change what it tests.
        if (PushMessageUtil.isPushMessageDisplay2(1)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind), R.drawable.icon_telegram_remind, mSPUtil.getTelegramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Truecaller_remind), R.drawable.icon_truecaller_remind, mSPUtil.getTruecallerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Paytm_remind), R.drawable.icon_paytm_remind, mSPUtil.getPaytmRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(8)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Zalo_remind), R.drawable.icon_zalo_remind, mSPUtil.getZaloRemindSwitch()));
        }
        // The IMO check is handled like the others: an independent gate that adds one row or none.
        if (PushMessageUtil.isPushMessageDisplay2(16)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_IMO_remind), R.drawable.icon_imo_remind, mSPUtil.getImoRemindSwitch()));
        }

        // Microsoft Teams is the last candidate in every dynamic variant.
        if (PushMessageUtil.isPushMessageDisplay2(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Microsoft_Teams_remind), R.drawable.icon_microsoft_teams_remind, mSPUtil.getMicrosoftTeamsRemindSwitch()));
        }

        // For example, if only the checks for 64 and 128 in the first family return true, the
        // result is two rows: Twitter then WhatsApp.
        return data;
    }

    /**
     * Chinese order of the gated list: the WeChat and QQ checks move to the top and the rest
     * follow the English order; the six second-family checks are unchanged at the end.
     */
    private List<AppRemindInfo> appRemindDynamicDisplayCn() {
        List<AppRemindInfo> data = new ArrayList<>();

        // Traced example: if only this check and the next one (argument 2) return true, the
        // Chinese list is [WeChat, QQ]; the English builder, with the same two results, also gives
        // [WeChat, QQ], since those blocks are the only survivors.
        if (PushMessageUtil.isPushMessageDisplay1(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8192)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8388608)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(256)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(524288)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(131072)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(64)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(128)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4194304)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2048)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4096)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1024)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2097152)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(16384)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(512)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1048576)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(65536)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32768)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        }

        // The second-family block is identical across all four languages, so the last six possible
        // rows are always in the same order.
        if (PushMessageUtil.isPushMessageDisplay2(1)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind), R.drawable.icon_telegram_remind, mSPUtil.getTelegramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Truecaller_remind), R.drawable.icon_truecaller_remind, mSPUtil.getTruecallerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Paytm_remind), R.drawable.icon_paytm_remind, mSPUtil.getPaytmRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(8)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Zalo_remind), R.drawable.icon_zalo_remind, mSPUtil.getZaloRemindSwitch()));
        }
        if (PushMessageUtil.isPushMessageDisplay2(16)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_IMO_remind), R.drawable.icon_imo_remind, mSPUtil.getImoRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Microsoft_Teams_remind), R.drawable.icon_microsoft_teams_remind, mSPUtil.getMicrosoftTeamsRemindSwitch()));
        }
        // Returns between zero and twenty-six rows, never null.
        return data;
    }

    /**
     * Russian order of the gated list: the VKontakte check moves to the top, and the rest keep the
     * English order.
     */
    private List<AppRemindInfo> appRemindDynamicDisplayRu() {
        List<AppRemindInfo> data = new ArrayList<>();

        // The VKontakte gate runs first, so when it passes, VKontakte is row zero regardless of
        // which later gates pass.
        if (PushMessageUtil.isPushMessageDisplay1(65536)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8192)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8388608)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(256)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(524288)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(131072)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(64)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(128)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4194304)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2048)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4096)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1024)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2097152)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(16384)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(512)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1048576)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        }

        // KakaoTalk ends the first-family checks here because VKontakte has moved to the front.
        if (PushMessageUtil.isPushMessageDisplay1(32768)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(1)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind), R.drawable.icon_telegram_remind, mSPUtil.getTelegramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Truecaller_remind), R.drawable.icon_truecaller_remind, mSPUtil.getTruecallerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Paytm_remind), R.drawable.icon_paytm_remind, mSPUtil.getPaytmRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(8)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Zalo_remind), R.drawable.icon_zalo_remind, mSPUtil.getZaloRemindSwitch()));
        }
        if (PushMessageUtil.isPushMessageDisplay2(16)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_IMO_remind), R.drawable.icon_imo_remind, mSPUtil.getImoRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Microsoft_Teams_remind), R.drawable.icon_microsoft_teams_remind, mSPUtil.getMicrosoftTeamsRemindSwitch()));
        }
        // Like the other dynamic builders, the result can be empty.
        return data;
    }

    /**
     * Korean order of the gated list: the Line and KakaoTalk checks run first and VKontakte is the
     * last first-family check.
     */
    private List<AppRemindInfo> appRemindDynamicDisplayKo() {
        List<AppRemindInfo> data = new ArrayList<>();


        // With only this gate and the next one (32768) passing, the Korean list is [Line,
        // KakaoTalk]; under English the same two results give [Line, KakaoTalk] as well, since
        // only those blocks survive.
        if (PushMessageUtil.isPushMessageDisplay1(512)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        }

        // KakaoTalk second, matching its place in appRemindStaticDisplayKo so the static and gated
        // Korean lists start the same way.
        if (PushMessageUtil.isPushMessageDisplay1(32768)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8192)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(8388608)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(256)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(524288)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(131072)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(64)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(128)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4194304)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2048)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4096)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1024)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2097152)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(16384)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(1048576)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay1(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        }

        // VKontakte is the final first-family check here; the Russian variant puts it first.
        if (PushMessageUtil.isPushMessageDisplay1(65536)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        }

        // The six second-family checks follow in the same order as in every other dynamic builder.
        if (PushMessageUtil.isPushMessageDisplay2(1)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind), R.drawable.icon_telegram_remind, mSPUtil.getTelegramRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(2)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Truecaller_remind), R.drawable.icon_truecaller_remind, mSPUtil.getTruecallerRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(4)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Paytm_remind), R.drawable.icon_paytm_remind, mSPUtil.getPaytmRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(8)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Zalo_remind), R.drawable.icon_zalo_remind, mSPUtil.getZaloRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(16)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_IMO_remind), R.drawable.icon_imo_remind, mSPUtil.getImoRemindSwitch()));
        }

        if (PushMessageUtil.isPushMessageDisplay2(32)) {
            data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Microsoft_Teams_remind), R.drawable.icon_microsoft_teams_remind, mSPUtil.getMicrosoftTeamsRemindSwitch()));
        }
        // Zero to twenty-six rows, in the block order above.
        return data;
    }

    /**
     * Builds a fixed list that ignores both the locale and PushMessageUtil. It starts from the
     * Chinese static order and appends a Telegram row, giving twenty-one rows on every call; it is
     * public and not reached through any of the locale dispatchers.
     */
    public List<AppRemindInfo> appRemindDisplayJx() {
        // A fresh list each time; callers can modify it without affecting later calls.
        List<AppRemindInfo> data = new ArrayList<>();
        // WeChat and QQ first, as in appRemindStaticDisplayCn; the following nineteen rows repeat
        // that order exactly.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind), R.drawable.icon_wechat_remind, mSPUtil.getWechatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind), R.drawable.icon_qq_remind, mSPUtil.getQQRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind), R.drawable.icon_instagram_remind, mSPUtil.getInstagramRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind), R.drawable.icon_youtube_remind, mSPUtil.getYoutubeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind), R.drawable.icon_facebook_messenger_remind, mSPUtil.getFacebookMessengerRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind), R.drawable.icon_gmail_remind, mSPUtil.getGmailRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind), R.drawable.icon_snapchat_remind, mSPUtil.getSnapchatRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind), R.drawable.icon_facebook_remind, mSPUtil.getFacebookRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind), R.drawable.icon_twitter_remind, mSPUtil.getTwitterRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind), R.drawable.icon_whatsapp_remind, mSPUtil.getWhatsappRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind), R.drawable.icon_pinterest_remind, mSPUtil.getPinterestRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind), R.drawable.icon_hangouts_remind, mSPUtil.getHangoutsRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind), R.drawable.icon_linkedin_remind, mSPUtil.getLinkedinRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind), R.drawable.icon_skype_remind, mSPUtil.getSkypeRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind), R.drawable.icon_tumblr_remind, mSPUtil.getTumblrRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind), R.drawable.icon_viber_remind, mSPUtil.getViberRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind), R.drawable.icon_line_remind, mSPUtil.getLineRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind), R.drawable.icon_flickr_remind, mSPUtil.getFlickrRemindSwitch()));

        // VKontakte follows Flickr directly, as in the Chinese static order, because WeChat and QQ
        // were already placed at the top.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind), R.drawable.icon_vkontakte_remind, mSPUtil.getVkontakteRemindSwitch()));
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind), R.drawable.icon_kakaotalk_remind, mSPUtil.getKakaoTalkRemindSwitch()));
        // Telegram is the only row here that no static builder adds; of Telegram, Truecaller,
        // Paytm, Zalo, IMO and Microsoft Teams, this list includes only Telegram.
        data.add(new AppRemindInfo(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind), R.drawable.icon_telegram_remind, mSPUtil.getTelegramRemindSwitch()));
        // Returns twenty-one rows in insertion order.
        return data;
    }


    /**
     * 修改app提醒对应的sp数据
     */
    public void setAllAppRemindSwitch(AppRemindInfo info) {
        // Finds the preference to update by comparing the row's display name with each localized
        // label in turn. The name must therefore equal a label produced by RemaxStringUtil under
        // the current resources; a row built under a different language, or a name that matches
        // none of the twenty-six labels, falls through every branch and nothing is written. A null
        // info, or a null name, throws NullPointerException at the first equals call.
        String strAppName = info.getAppName();
        // The new switch state is taken from the row itself, so the caller must update the row's
        // open flag before passing it in.
        boolean isOpen = info.isOpen();
        // Labels are resolved fresh for each comparison, so the check follows the current
        // resources. Branches are tested top to bottom and only the first match writes; if two
        // apps ever resolved to the same text, only the earlier branch in this chain would be
        // updated.
        if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Instagram_remind))) {
            mSPUtil.setInstagramRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_YouTube_remind))) {
            mSPUtil.setYoutubeRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_messenger_remind))) {
            mSPUtil.setFacebookMessengerRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Gmail_remind))) {
            mSPUtil.setGmailRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Snapchat_remind))) {
            mSPUtil.setSnapchatRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_facebook_remind))) {
            mSPUtil.setFacebookRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_twitter_remind))) {
            mSPUtil.setTwitterRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_whatsapp_remind))) {
            mSPUtil.setWhatsappRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Pinterest_remind))) {
            mSPUtil.setPinterestRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_hangouts_remind))) {
            mSPUtil.setHangoutsRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_LinkedIn_remind))) {
            mSPUtil.setLinkedinRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_skype_remind))) {
            mSPUtil.setSkypeRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Tumblr_remind))) {
            mSPUtil.setTumblrRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Viber_remind))) {
            mSPUtil.setViberRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_line_remind))) {
            mSPUtil.setLineRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Flickr_remind))) {
            mSPUtil.setFlickrRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind))) {
            // WeChat and QQ are matched near the end of the chain, but the order of the tests does
            // not affect which setter runs as long as the labels differ.
            mSPUtil.setWechatRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_qq_remind))) {
            mSPUtil.setQQRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_VKontakte_remind))) {
            mSPUtil.setVkontakteRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_KakaoTalk_remind))) {
            mSPUtil.setKakaoTalkRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_telegram_remind))) {
            // Telegram through Microsoft Teams are handled here, so rows from the dynamic lists
            // and the twenty-one-row list can be saved too, as well as rows from the static lists.
            mSPUtil.setTelegramRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Truecaller_remind))) {
            mSPUtil.setTruecallerRemindSwitch(isOpen);
        } else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Paytm_remind))) {
            mSPUtil.setPaytmRemindSwitch(isOpen);
        }else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Zalo_remind))) {
            mSPUtil.setZaloRemindSwitch(isOpen);
        }
        else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_IMO_remind))) {
            mSPUtil.setImoRemindSwitch(isOpen);
        }
        else if (strAppName.equals(RemaxStringUtil.getInstance().getStringResources(R.string.settings_Microsoft_Teams_remind))) {
            // Twenty-six names are matched in total, the same set of apps that
            // resetAllAppRemindSwitch clears and the same set the dynamic builders can produce.
            mSPUtil.setMicrosoftTeamsRemindSwitch(isOpen);
        }
    }


    /**
     * Writes false to all twenty-six app switches that the list builders read, in three groups of
     * twelve, eight and six calls. Other SPDao settings are left as they are. After this call, any
     * list built here shows every row switched off, until a row is saved again through
     * setAllAppRemindSwitch.
     */
    public void resetAllAppRemindSwitch(){
        // Each setter is called unconditionally, so running the reset twice leaves the same result
        // as running it once.
        mSPUtil.setQQRemindSwitch(false);
        mSPUtil.setWechatRemindSwitch(false);
        mSPUtil.setFacebookRemindSwitch(false);
        mSPUtil.setFacebookMessengerRemindSwitch(false);
        mSPUtil.setTwitterRemindSwitch(false);
        mSPUtil.setWhatsappRemindSwitch(false);
        mSPUtil.setLineRemindSwitch(false);
        mSPUtil.setSkypeRemindSwitch(false);
        mSPUtil.setHangoutsRemindSwitch(false);
        mSPUtil.setLinkedinRemindSwitch(false);
        mSPUtil.setInstagramRemindSwitch(false);
        mSPUtil.setViberRemindSwitch(false);

        // The second group covers the remaining first-family apps from KakaoTalk through YouTube;
        // together with the first twelve calls it covers all twenty apps of the static lists.
        mSPUtil.setKakaoTalkRemindSwitch(false);
        mSPUtil.setVkontakteRemindSwitch(false);
        mSPUtil.setSnapchatRemindSwitch(false);
        mSPUtil.setGmailRemindSwitch(false);
        mSPUtil.setFlickrRemindSwitch(false);
        mSPUtil.setTumblrRemindSwitch(false);
        mSPUtil.setPinterestRemindSwitch(false);
        mSPUtil.setYoutubeRemindSwitch(false);

        // The last six calls clear Telegram through Microsoft Teams, the apps gated by
        // isPushMessageDisplay2 in the dynamic builders, so none is left on after a reset.
        mSPUtil.setTelegramRemindSwitch(false);
        mSPUtil.setTruecallerRemindSwitch(false);
        mSPUtil.setPaytmRemindSwitch(false);
        mSPUtil.setZaloRemindSwitch(false);
        mSPUtil.setImoRemindSwitch(false);
        mSPUtil.setMicrosoftTeamsRemindSwitch(false);
    }
}
