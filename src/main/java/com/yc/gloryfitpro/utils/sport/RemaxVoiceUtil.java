package com.yc.gloryfitpro.utils.sport;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.yc.gloryfitpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the workout voice prompts from the recorded clips in res/raw: one clip as a media source,
 * and numbers spoken as a row of clips in Chinese ("二十四点五") or English ("twenty four point
 * five"). The player plays the sources in the order given.
 */
public class RemaxVoiceUtil {

    private static RemaxVoiceUtil instance;
    private final Context mContext;

    /** 零 to 九. */
    private static final int[] DIGITS = {R.raw.num_0, R.raw.num_1, R.raw.num_2, R.raw.num_3, R.raw.num_4,
            R.raw.num_5, R.raw.num_6, R.raw.num_7, R.raw.num_8, R.raw.num_9};
    /** zero to nineteen. */
    private static final int[] ONES_EN = {R.raw.num_0_en, R.raw.num_1_en, R.raw.num_2_en, R.raw.num_3_en,
            R.raw.num_4_en, R.raw.num_5_en, R.raw.num_6_en, R.raw.num_7_en, R.raw.num_8_en, R.raw.num_9_en,
            R.raw.num_10_en, R.raw.num_11_en, R.raw.num_12_en, R.raw.num_13_en, R.raw.num_14_en,
            R.raw.num_15_en, R.raw.num_16_en, R.raw.num_17_en, R.raw.num_18_en, R.raw.num_19_en};
    /** twenty to ninety, by the tens digit (index 2 to 9). */
    private static final int[] TENS_EN = {0, 0, R.raw.num_20_en, R.raw.num_30_en, R.raw.num_40_en,
            R.raw.num_50_en, R.raw.num_60_en, R.raw.num_70_en, R.raw.num_80_en, R.raw.num_90_en};

    private RemaxVoiceUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RemaxVoiceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RemaxVoiceUtil(context);
        }
        return instance;
    }

    /** One clip of res/raw, read through the given factory. */
    public ExtractorMediaSource extractorMediaSource(DefaultDataSourceFactory dataSourceFactory, int rawId) {
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(RawResourceDataSource.buildRawResourceUri(rawId));
    }

    /**
     * A number given as text ("24", "5.20", "1459") spoken in Chinese: the whole part with 千, 百,
     * 十 ("二十四", "一千四百五十九", "十五" for 15), then 点 and each decimal digit; trailing zeros
     * of the decimals are not spoken ("5.20" is 五点二, "5.00" is 五). Text that is no number
     * gives no clips.
     */
    public List<MediaSource> getDigitMediaSource(DefaultDataSourceFactory dataSourceFactory, String number) {
        List<MediaSource> list = new ArrayList<>();
        String[] parts = split(number);
        if (parts == null) {
            return list;
        }
        for (int rawId : chineseWhole(parts[0])) {
            list.add(extractorMediaSource(dataSourceFactory, rawId));
        }
        if (!parts[1].isEmpty()) {
            list.add(extractorMediaSource(dataSourceFactory, R.raw.num_point));
            for (char c : parts[1].toCharArray()) {
                list.add(extractorMediaSource(dataSourceFactory, DIGITS[c - '0']));
            }
        }
        return list;
    }

    /**
     * A number given as text spoken in English: the whole part in words ("one thousand four
     * hundred fifty nine", "twenty four"), then "point" and each decimal digit, trailing zeros
     * left out as in Chinese.
     */
    public List<MediaSource> getDigitMediaSourceEn(DefaultDataSourceFactory dataSourceFactory, String number) {
        List<MediaSource> list = new ArrayList<>();
        String[] parts = split(number);
        if (parts == null) {
            return list;
        }
        for (int rawId : englishWhole(parts[0])) {
            list.add(extractorMediaSource(dataSourceFactory, rawId));
        }
        if (!parts[1].isEmpty()) {
            list.add(extractorMediaSource(dataSourceFactory, R.raw.num_point_en));
            for (char c : parts[1].toCharArray()) {
                list.add(extractorMediaSource(dataSourceFactory, ONES_EN[c - '0']));
            }
        }
        return list;
    }

    /**
     * The whole digits (leading zeros dropped, "0" for none) and the decimal digits without
     * trailing zeros; null when the text is not a plain non-negative decimal number.
     */
    private static String[] split(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        String text = number.trim();
        if (!text.matches("\\d+(\\.\\d*)?")) {
            return null;
        }
        int dot = text.indexOf('.');
        String whole = dot < 0 ? text : text.substring(0, dot);
        String fraction = dot < 0 ? "" : text.substring(dot + 1);
        whole = whole.replaceFirst("^0+(?=\\d)", "");
        fraction = fraction.replaceFirst("0+$", "");
        return new String[]{whole, fraction};
    }

    /** Clips of a whole number in Chinese; numbers of five digits and more are read digit by digit. */
    private static List<Integer> chineseWhole(String whole) {
        List<Integer> clips = new ArrayList<>();
        if (whole.length() > 4) {
            for (char c : whole.toCharArray()) {
                clips.add(DIGITS[c - '0']);
            }
            return clips;
        }
        int value = Integer.parseInt(whole);
        if (value == 0) {
            clips.add(R.raw.num_0);
            return clips;
        }
        int[] units = {R.raw.num_thousand, R.raw.num_hundred, R.raw.num_ten, 0};
        int[] divisors = {1000, 100, 10, 1};
        boolean started = false;
        boolean zeroPending = false;
        for (int i = 0; i < 4; i++) {
            int digit = value / divisors[i] % 10;
            if (digit == 0) {
                // one 零 between non-zero digits ("一百零五"), none at the end ("二百")
                if (started) {
                    zeroPending = true;
                }
                continue;
            }
            if (zeroPending) {
                clips.add(R.raw.num_0);
                zeroPending = false;
            }
            // 10 to 19 are said 十, 十一 ... without a leading 一
            if (!(i == 2 && digit == 1 && !started)) {
                clips.add(DIGITS[digit]);
            }
            if (units[i] != 0) {
                clips.add(units[i]);
            }
            started = true;
        }
        return clips;
    }

    /** Clips of a whole number in English; numbers of five digits and more are read digit by digit. */
    private static List<Integer> englishWhole(String whole) {
        List<Integer> clips = new ArrayList<>();
        if (whole.length() > 4) {
            for (char c : whole.toCharArray()) {
                clips.add(ONES_EN[c - '0']);
            }
            return clips;
        }
        int value = Integer.parseInt(whole);
        if (value == 0) {
            clips.add(R.raw.num_0_en);
            return clips;
        }
        if (value >= 1000) {
            clips.add(ONES_EN[value / 1000]);
            clips.add(R.raw.num_thousand_en);
            value %= 1000;
        }
        if (value >= 100) {
            clips.add(ONES_EN[value / 100]);
            clips.add(R.raw.num_hundred_en);
            value %= 100;
        }
        if (value >= 20) {
            clips.add(TENS_EN[value / 10]);
            value %= 10;
            if (value > 0) {
                clips.add(ONES_EN[value]);
            }
        } else if (value > 0) {
            clips.add(ONES_EN[value]);
        }
        return clips;
    }
}
