/*
 * Shows a list of world-clock regions and returns the one the user taps to the caller as result
 * code 1000, then closes. Two lists are kept: allRegionLists holds the full set delivered to
 * queryWorldClockResult, and regionLists holds what the adapter shows, filtered by the search box
 * on region name or pinyin. After every change to regionLists the adapter is refreshed and
 * initAlphaIndexer rebuilds the letter-to-position map, so the side letter bar and jump positions
 * always match the visible rows. The overlay TextView shows the current initial letter while
 * scrolling or jumping, and a Runnable posted on the main-thread handler hides it one second
 * later.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.databinding.ActivityWorldClockSelectBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxWorldClockSelectModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxWorldClockSelectPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxWorldClockSelectAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockSelectView;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class RemaxWorldClockSelectActivity extends RemaxBaseActivity<ActivityWorldClockSelectBinding, RemaxWorldClockSelectPresenter> implements WorldClockSelectView {

    /**
     * Intent extra key under which the chosen WorldClockInfoBean is sent back to the calling
     * screen.
     */
    public static final String SELECT_RESULT_REGION = "select_result_region";
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private Context mContext;
    /**
     * Rows currently shown, which may be filtered; adapter positions index into this list, so the
     * click handler and the scroll overlay both read from it.
     */
    private List<WorldClockInfoBean> regionLists = new ArrayList<>();
    /**
     * Full unfiltered set from the last query result; search copies matches out of it, and an
     * empty search box restores it whole.
     */
    private List<WorldClockInfoBean> allRegionLists = new ArrayList<>();

    private RemaxWorldClockSelectAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    //字母浮动提示布局
    private TextView overlay;
    /**
     * Starts as the resource letter array; initAlphaIndexer replaces it with only the letters
     * present, and an empty list leaves the previous array in place.
     */
    private String[] letters = RemaxStringUtil.getInstance().getStringArray(R.array.letter_contacts);
    private OverlayThread overlayThread;
    /**
     * Set by initOverlay; onScrolled updates the overlay only when this is true.
     */
    private boolean mReadyOverlay = false;
    //是否为滚动状态
    private boolean isScroll = false;
    /**
     * Posts the overlay hide; removeCallbacks comes before every post, so only the latest hide
     * stays pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public RemaxWorldClockSelectPresenter getPresenter() {
        return new RemaxWorldClockSelectPresenter(new RemaxWorldClockSelectModelImpl(), this);
    }

    @Override
    public void init() {
        // The application context is what the adapter and layout manager are built with.
        mContext = getApplicationContext();
        addClickListener(R.id.back);
        binding.mRecyclerView.addOnScrollListener(new MyRecyclerViewOnScrollListener());
        binding.MyLetterListView01.setLetter(letters);
        binding.MyLetterListView01.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<>();
        overlayThread = new OverlayThread();
        initOverlay();
        initEditSearch();

        mAdapter = new RemaxWorldClockSelectAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);
        // The position indexes the filtered regionLists, so the returned bean is the one the
        // tapped row showed.
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(RemaxWorldClockSelectActivity.this, RemaxWorldClockActivity.class);
            intent.putExtra(SELECT_RESULT_REGION, regionLists.get(position));
            setResult(1000, intent);
            finish();
        });

        // Both lists are emptied and an empty list is shown before the presenter is asked for
        // data; the list fills when the view callback queryWorldClockResult receives it.
        initRegionSource();
        mPresenter.getWorldClockSource(this);
    }

    private void initRegionSource() {
        regionLists.clear();
        allRegionLists.clear();
        mAdapter.notifyData(regionLists);
        initAlphaIndexer(regionLists);
    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoadingRemax() {
        RemaxShowAlphaDialog.startProgressDialog("", RemaxWorldClockSelectActivity.this);
    }

    //搜索框
    private void initEditSearch() {
        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                UteLog.d("onTextChanged " + s.toString());
                // Non-empty text filters from allRegionLists; cleared text copies the full set
                // back in.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchFilterContactsLists(s.toString());
                } else {
                    regionLists.clear();
                    regionLists.addAll(allRegionLists);
                }
                // Both branches change regionLists, so the adapter refresh and the index rebuild
                // must follow either one.
                mAdapter.notifyData(regionLists);
                initAlphaIndexer(regionLists);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按地区名或拼音过滤列表
     *
     * @param filterNameStr 搜索关键字
     */
    private void searchFilterContactsLists(String filterNameStr) {
        regionLists.clear();//先清空列表
        // A bean is kept if its region name contains the key (case-sensitive) or its pinyin
        // contains it ignoring case, e.g. key "bei" matches pinyin "BEIJING"; the contains check
        // stops a bean that matches both ways from being added twice, and the order of
        // allRegionLists is kept.
        for (WorldClockInfoBean bean : allRegionLists) {
            //过滤地区名或者拼音
            if (!TextUtils.isEmpty(bean.getRegionName()) && bean.getRegionName().contains(filterNameStr)) {
                if (!regionLists.contains(bean))
                    regionLists.add(bean);
            }
            if (!TextUtils.isEmpty(bean.getPinYin()) && bean.getPinYin().toUpperCase().contains(filterNameStr.toUpperCase())) {
                if (!regionLists.contains(bean))
                    regionLists.add(bean);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void queryWorldClockResult(List<WorldClockInfoBean> list) {
        // A null list leaves both lists empty rather than failing.
        regionLists.clear();
        allRegionLists.clear();
        if (list != null) {
            regionLists.addAll(list);
            allRegionLists.addAll(list);
        }
        mAdapter.notifyData(regionLists);
        initAlphaIndexer(regionLists);
    }

    //要快速滚动的很浮动布局
    private void initOverlay() {
        mReadyOverlay = true;
        overlay = binding.tvRollTxt;
    }

    // 根据content里的内容 填充 alphaIndexer
    private void initAlphaIndexer(List<WorldClockInfoBean> regionLists) {
        // A fresh map each time, so positions from an earlier list cannot linger after filtering.
        alphaIndexer = new HashMap<>();
        String currentStr;
        List<String> currentAlpha = new ArrayList<>();
        for (int i = 0; i < regionLists.size(); i++) {
            // 当前汉语拼音首字母
            String alpha = getAlpha(regionLists.get(i).getPinYin());
            // 上个汉语拼音首字母，如果不存在为" "
            currentStr = (i - 1) >= 0 ? getAlpha(regionLists.get(i - 1).getPinYin()) : " ";
            // getAlpha never returns " ", so row 0 always starts a section; after that, a key is
            // stored only where the letter differs from the row before. Example: pinyins AOMEN,
            // BEIJING, BALI give A→0, B→1 and letters ["A","B"].
            if (!currentStr.equals(alpha)) {
                String letterkey = getAlpha(regionLists.get(i).getPinYin());
                alphaIndexer.put(letterkey, i);
                currentAlpha.add(letterkey);
            }
        }

        if (currentAlpha.size() > 0) {
            letters = currentAlpha.toArray(new String[currentAlpha.size()]);
        }
        binding.MyLetterListView01.setLetter(letters);
    }

    /**
     * RecyclerView滚动监听
     */
    private class MyRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // isScroll becomes true on the idle or settling state, which lets the next onScrolled
            // calls update the overlay again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScroll = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // isScroll is false after a letter touch, so the jump the touch causes does not
            // replace the touched letter in the overlay.
            if (!isScroll) {
                return;
            }
            // 显示列表中的首字母
            if (mReadyOverlay) {
                // This is -1 when no row is fully visible; the range check skips that case and any
                // position past the list.
                int firstVisiableItemPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiableItemPos < regionLists.size() && firstVisiableItemPos >= 0) {
                    String alpha = regionLists.get(firstVisiableItemPos).getPinYin();
                    overlay.setText(getAlpha(alpha));
                    overlay.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(overlayThread);
                    // The overlay hides 1000 ms after the last scroll event, because each event
                    // cancels the earlier pending hide.
                    mHandler.postDelayed(overlayThread, 1000);
                }
            }
        }
    }

    // 隐藏首字母浮动布局
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            // Runs on the main looper through mHandler, so it can touch the view directly.
            overlay.setVisibility(View.GONE);
        }
    }

    //字母点击监听
    private class LetterListViewListener implements SwitchCityLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Clearing isScroll keeps onScrolled from overwriting the touched letter while the
            // list jumps.
            isScroll = false;
            // A letter with no row in the current list is ignored: no scroll and no overlay.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                binding.mRecyclerView.scrollToPosition(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                mHandler.postDelayed(overlayThread, 1000);
            }
        }
    }

    /**
     * Builds uppercase pinyin without tones from a name; the result is "~" for an empty name or
     * when it does not start with an ASCII letter, e.g. "北京" gives "BEIJING" and "123" gives "~".
     */
    private String getPinYin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "~";
        }
        StringBuilder sb = new StringBuilder();
        char[] charArray = name.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < charArray.length; i++) {
            // Characters above 128 are looked up and only the first reading is used; a character
            // whose lookup throws is dropped, and all others are appended as they are.
            if (charArray[i] > 128) {
                try {
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(charArray[i], format)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(charArray[i]);
            }
        }
        String pinYin = sb.toString();
        String result = "~";
        if (!TextUtils.isEmpty(pinYin)) {
            char first = pinYin.charAt(0);
            if (!TextUtils.isEmpty(pinYin) && ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z'))) {
                result = pinYin;
            }
        }
        return result;
    }

    /**
     * Returns the first non-blank character uppercased if it is an ASCII letter, otherwise "#";
     * null or blank input also gives "#". Example: " beijing" gives "B" and "北京" gives "#".
     */
    public String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }
}
