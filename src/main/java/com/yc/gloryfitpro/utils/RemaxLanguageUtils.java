package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.yc.gloryfitpro.R;

import java.util.Locale;

/**
 * The phone's language for cloud requests and as the watch's language number.
 * <p>
 * Watch language numbers index R.array.device_language_all_list; 0 means "follow the phone".
 * LANGUAGE_CODES below gives the language of each number, so that array must list the names in
 * the same order.
 */
public class RemaxLanguageUtils {
    private static RemaxLanguageUtils instance;

    /** Index = watch language number. "zh-Hant" is Chinese in traditional script. */
    private static final String[] LANGUAGE_CODES = {
            "",         // 0 follow the phone
            "zh",       // 1 Chinese (simplified)
            "en",       // 2 English
            "ko",       // 3 Korean
            "ja",       // 4 Japanese
            "de",       // 5 German
            "es",       // 6 Spanish
            "fr",       // 7 French
            "it",       // 8 Italian
            "pt",       // 9 Portuguese
            "ar",       // 10 Arabic
            "ru",       // 11 Russian
            "zh-Hant",  // 12 Chinese (traditional)
            "nl",       // 13 Dutch
            "pl",       // 14 Polish
            "tr",       // 15 Turkish
            "th",       // 16 Thai
            "vi",       // 17 Vietnamese
            "id",       // 18 Indonesian
    };
    private static final int LANGUAGE_ENGLISH = 2;

    private RemaxLanguageUtils() {
    }

    public static synchronized RemaxLanguageUtils getInstance() {
        if (instance == null) {
            instance = new RemaxLanguageUtils();
        }
        return instance;
    }

    /** Whether the phone's language is Chinese (any script or region). */
    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    private static boolean isTraditionalChinese(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) return false;
        String script = locale.getScript();
        if (!script.isEmpty()) return "Hant".equals(script);
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /** The phone's language as an ISO 639 code for the cloud, e.g. "zh", "en". */
    public String getPhoneLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The watch language number of the phone's language; English when the watch list lacks it. */
    public int systemLanguageType() {
        Locale locale = Locale.getDefault();
        String code = isTraditionalChinese(locale) ? "zh-Hant" : locale.getLanguage();
        // Older Java codes for Indonesian.
        if ("in".equals(code)) code = "id";
        for (int i = 1; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(code)) return i;
        }
        return LANGUAGE_ENGLISH;
    }

    /** Name of a watch language number; 0 gives the "follow the phone" text. */
    public String languageTypeToStringDisplay(int languageType) {
        if (languageType == 0) {
            return RemaxStringUtil.getInstance().getStringResources(R.string.language_follow_system);
        }
        String[] names = RemaxStringUtil.getInstance().getStringArray(R.array.device_language_all_list);
        return languageType > 0 && languageType < names.length ? names[languageType] : "";
    }

    /** Whether context's layout runs right to left (Arabic, Hebrew, ...). */
    public boolean isRtl(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
