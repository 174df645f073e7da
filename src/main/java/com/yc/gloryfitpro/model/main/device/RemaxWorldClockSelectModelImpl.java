/*
 * Builds the list of world clock choices from two string resource arrays, pairing region names
 * with times by index. The work runs deferred on an io thread, and the sorted list is delivered on
 * the main thread, with the subscription kept in the caller's CompositeDisposable. When
 * RemaxLanguageUtils.isChinese() holds, getPinYin turns each region name into an uppercase pinyin
 * key without tones; otherwise the name itself is the key.
 */
package com.yc.gloryfitpro.model.main.device;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class RemaxWorldClockSelectModelImpl extends BaseModel implements RemaxWorldClockSelectModel {
    @Override
    public void getWorldClockSource(Context context, CompositeDisposable compositeDisposable, DisposableObserver<List<WorldClockInfoBean>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            List<WorldClockInfoBean> worldClockInfoBeans = new ArrayList<>();
            String[] worldClockRegionList = context.getResources().getStringArray(R.array.world_alarm_clock_region_arr);
            String[] worldClockTimeList = context.getResources().getStringArray(R.array.world_alarm_clock_time_arr);
            // Pairing stops at the shorter array. For example, 10 regions and 9 times give 9
            // entries, and the last region is dropped.
            int size = Math.min(worldClockRegionList.length, worldClockTimeList.length);
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    WorldClockInfoBean worldClockInfoBean = new WorldClockInfoBean(worldClockRegionList[i], worldClockTimeList[i]);
                    if (RemaxLanguageUtils.isChinese()) {
                        worldClockInfoBean.setPinYin(getPinYin(worldClockRegionList[i]));
                    } else {
                        worldClockInfoBean.setPinYin(worldClockRegionList[i]);
                    }
                    worldClockInfoBeans.add(worldClockInfoBean);
                }
            }

            // The order comes from WorldClockInfoBean's own natural ordering.
            Collections.sort(worldClockInfoBeans);

            return Observable.just(worldClockInfoBeans);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }


    private String getPinYin(String inputString) {
        // Null or empty input gets the same "~" key as a name that does not start with a letter.
        if (TextUtils.isEmpty(inputString)) return "~";
        StringBuilder output = new StringBuilder();// 用来接收转换后的拼音
        char[] input = inputString.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < input.length; i++) {
            // Characters with a value up to 128 are kept as they are, so ASCII letters, digits and
            // spaces pass through unchanged.
            if (input[i] <= 128) {
                output.append(input[i]);
            } else {// 非ASCII字符
                try {
                    // Any exception while converting a character or indexing its readings is
                    // caught, and that character adds nothing to the key.
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);//取第一个读音
                    output.append(temp[0]);
                } catch (Exception e) {
                    // 转换出错
                    e.printStackTrace();
                }
            }
        }
        String s = output.toString();
        // 结果为空或不以字母开头时返回"~"
        if (TextUtils.isEmpty(s)) {
            s = "~";
        } else {
            char firstChar = s.charAt(0);
            // Lowercase ASCII letters also count as a leading letter, because characters kept
            // as-is are not uppercased. A name that begins with a digit still gives "~" even when
            // later characters convert.
            if (!((firstChar >= 'A' && firstChar <= 'Z')
                    || (firstChar >= 'a' && firstChar <= 'z'))) {
                s = "~";
            }
        }
        return s;
    }
}
