/*
 * Lets the user pick phone contacts, with search, a letter index and select-all, and send the
 * picked ones to a connected watch. Once READ_CONTACTS is granted, the presenter loads the phone
 * contacts and hands them back through getPhoneAllContactsResult. That method pre-checks contacts
 * already saved and fills allContactLists with every contact and contactLists with the entries
 * currently shown, which search narrows. Both lists hold the same entry objects, so a checked flag
 * is seen through either; filterContactsLists is rebuilt from allContactLists after each change
 * and is what the import button saves and syncs. The sync listeners turn device callbacks into
 * messages for mHandler, which drives the progress dialog and finishing toast on the main thread
 * and also hides the floating letter overlay.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.databinding.ActivityContactsSelectBinding;
import com.yc.gloryfitpro.listener.ContactsSelectListener;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.ContactsModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxContactsPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxContactsRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxSmsReplyDeleteDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxContactsView;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.utesdk.ble.open.DeviceMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class RemaxContactsSelectActivity extends RemaxBaseActivity<ActivityContactsSelectBinding, RemaxContactsPresenter> implements RemaxContactsView {

    private Context mContext;
    private RemaxContactsRecyclerAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 选择联系人个数
     */
    public static int MAX_CONTACTS = 100;
    /**
     * Size of the loaded phone list, shown in the contact count row; it keeps its starting value
     * until contacts arrive.
     */
    private int totalNumberOfContacts = 100;

    /**
     * Entries currently shown by the adapter. After loading, this is the very list the presenter
     * returned; search clears and refills it in place.
     */
    private List<ContactsInfoDao> contactLists = new ArrayList<>();
    /**
     * Every loaded contact, never narrowed by search. Selected counts and filterContactsLists are
     * always computed from this list, so checks made while a search is active still count.
     */
    private List<ContactsInfoDao> allContactLists = new ArrayList<>();
    /**
     * Checked contacts whose phone is numeric once '+' is removed. This is rebuilt by putSSSS or
     * the select listener, then read by the import button and by the sync progress handler.
     */
    private List<ContactsInfoDao> filterContactsLists = new ArrayList<>();
    /**
     * Maps a section letter to the index of the first shown entry in its run. initAlphaIndexer
     * rebuilds it whenever contactLists changes.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Floating letter bubble. It is added straight to the WindowManager, not to the layout, so
     * onDestroy has to remove it by hand.
     */
    private TextView overlay;

    private OverlayThread overlayThread;

    private final int UPDATE_START_MSG = 1;
    private final int UPDATE_FINISH_MSG = 2;
    private final int UPDATE_SYNCING_MSG = 3;

    /**
     * Letters on the side index strip. They start as the resource array and are replaced by the
     * sections actually present once a non-empty list is indexed.
     */
    private String[] letters = RemaxStringUtil.getInstance().getStringArray(R.array.letter_contacts);
    /**
     * Set once initOverlay has built the overlay, so onScrolled never writes to a null view.
     */
    private boolean mReadyOverlay = false;
    /**
     * False after a letter tap, so the jump made by scrollToPosition does not overwrite the tapped
     * letter. The scroll listener sets it true again once the scroll state reaches idle or
     * settling.
     */
    private boolean isScroll = false;

    @Override
    public void init() {
        mContext = getApplicationContext();
        addClickListener(new int[]{R.id.back, R.id.img_input, R.id.img_select});

        binding.mRecyclerView.addOnScrollListener(new MyRecyclerViewOnScrollListener());

        MAX_CONTACTS = 100;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            // MAX_CONTACTS is static, so it is set back to 100 above on every init before it
            // may be lowered to 70 here.
            if (DeviceMode.isHasFunction_6(524288)) {
                MAX_CONTACTS = 70;
            }
        }
        // Contacts are only loaded when the permission is granted. On denial the lists stay empty
        // and the select controls show their greyed state.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                UteLog.i("granted=" + aBoolean);
                if (aBoolean) {
                    mPresenter.getPhoneAllContacts(mGetPhoneContactsListener);
                }
            }
        });

        binding.MyLetterListView01.setLetter(letters);
        binding.MyLetterListView01.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<>();
        overlayThread = new OverlayThread();
        initOverlay();
        // The overlay and search watcher are set up before the adapter, but the watcher only
        // reaches mAdapter once the user types, by which time the adapter exists.
        initEditSearch();

        mAdapter = new RemaxContactsRecyclerAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnContactSelectListener(mContactsSelectListener);
    }

    @Override
    public RemaxContactsPresenter getPresenter() {
        return new RemaxContactsPresenter(new ContactsModelImpl(), this);
    }

    /**
     * Runs when the presenter finishes loading. The order matters: saved selections are applied to
     * the entries before they are shown, so the adapter, the status bar and filterContactsLists
     * all see the pre-checked state at once.
     */
    @Override
    public void getPhoneAllContactsResult(List<ContactsInfoDao> lists) {
        totalNumberOfContacts = lists.size();
        UteLog.i("getContactsInfosResult =" + totalNumberOfContacts);
        automaticCheck(lists);
        // contactLists now refers to the presenter's list, while allContactLists gets its own copy
        // of the references. A later search that clears contactLists therefore leaves
        // allContactLists whole.
        contactLists = lists;
        allContactLists.addAll(lists);
        mAdapter.notifyData(contactLists, allContactLists);

        binding.tvContactCount.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.contacts_total)+" %s", totalNumberOfContacts));

        updateStatus();
        initAlphaIndexer(contactLists);

        putSSSS();
    }

    /**
     * Pre-checks each phone contact whose name and phone both equal those of a saved contact,
     * comparing every pair of phone and saved entries. Saved entries with an empty name or phone
     * never match. This only sets flags to true and never clears one.
     */
    private void automaticCheck(List<ContactsInfoDao> getPhoneContacts) {
        List<ContactsInfoDao> saveContacts = mPresenter.queryContactsInfoDao();
        for (int i = 0; i < getPhoneContacts.size(); i++) {
            ContactsInfoDao mDao = getPhoneContacts.get(i);
            String name = mDao.getName();
            String phone = mDao.getPhone();
            for (int j = 0; j < saveContacts.size(); j++) {
                ContactsInfoDao dao = saveContacts.get(j);
                String saveName = dao.getName();
                String savePhone = dao.getPhone();
                if (!TextUtils.isEmpty(saveName) && !TextUtils.isEmpty(savePhone)) {
                    if (saveName.equals(name) && savePhone.equals(phone)) {
                        mDao.setChecked(true);
                        // One match is enough, so the inner loop stops at the first saved entry
                        // that matches.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoadingRemax() {
        RemaxShowAlphaDialog.startProgressDialog("", this);
    }

    private void initEditSearch() {
        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text narrows contactLists and hides the total count row. Empty text
                // restores every contact into contactLists. Either way the select state, adapter
                // and letter index are refreshed, because the shown list has changed.
                UteLog.d("onTextChanged " + charSequence.toString());
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.llContactCount.setVisibility(View.GONE);
                    searchFilterContactsLists(charSequence.toString());
                } else {
                    binding.llContactCount.setVisibility(View.VISIBLE);
                    contactLists.clear();
                    contactLists.addAll(allContactLists);
                }
                updateStatus();
                mAdapter.notifyData(contactLists, allContactLists);
                initAlphaIndexer(contactLists);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Rebuilds contactLists from allContactLists. An entry is kept when its name or phone contains
     * the key, or when its pinyin contains it ignoring case; for example, a key of "li" matches
     * pinyin "LIMING". The contains test keeps an entry that matches on several fields from
     * appearing twice.
     */
    private void searchFilterContactsLists(String key) {
        contactLists.clear();
        for (ContactsInfoDao dao : allContactLists) {
            if (!TextUtils.isEmpty(dao.getName())) {
                if (dao.getName().contains(key)) {
                    if (!contactLists.contains(dao)) contactLists.add(dao);
                }
            }
            if (!TextUtils.isEmpty(dao.getPhone())) {
                if (dao.getPhone().contains(key)) {
                    if (!contactLists.contains(dao)) contactLists.add(dao);
                }
            }

            if (!TextUtils.isEmpty(dao.getPinYin())) {
                if (dao.getPinYin().toUpperCase().contains(key.toUpperCase())) {
                    if (!contactLists.contains(dao)) contactLists.add(dao);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_input:
                // When connected, the current selection is first saved through the presenter, then
                // synced with the listener type that matches the device platform. When not
                // connected, only the dialog is shown and nothing is saved.
                if (isConnected()) {
                    mPresenter.saveContactsInfoDao(filterContactsLists);
                    UteLog.i("导入数据 ="+new Gson().toJson(filterContactsLists));
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        mPresenter.syncContactsInfoToDevice(filterContactsLists, mRkContactsSyncListener);
                    } else {
                        mPresenter.syncContactsInfoToDevice(filterContactsLists, mContactsSyncListener);
                    }
                } else {
                    RemaxShowAlphaDialog.show(1, this);
                }
                break;
            case R.id.img_select:
                // Select-all acts only when the shown list is as long as the full list, as when
                // the search box is empty. Otherwise the tap does nothing.
                if (contactLists.size() != allContactLists.size()) return;
                if (contactLists == null || contactLists.size() == 0)
                    updateStatus();
                else {
                    int size = contactLists.size();
                    // Toggles the first MAX_CONTACTS entries together and always unchecks the
                    // rest. For example, with 120 contacts, a limit of 100 and all first 100
                    // checked, a tap unchecks all 120; a second tap checks the first 100 and
                    // leaves 20 unchecked.
                    boolean allselect = isAllselect();
                    for (int i = 0; i < size; i++) {
                        if (i < MAX_CONTACTS) {
                            contactLists.get(i).setChecked(!allselect);
                        } else {
                            contactLists.get(i).setChecked(false);
                            UteLog.d("号码已经选择了 " + MAX_CONTACTS);
                        }

                    }
                    UteLog.d("contactLists.size() = " + contactLists.size());
                    // filterContactsLists is rebuilt here because this path changes flags
                    // directly, without going through the adapter's select listener.
                    putSSSS();
                    mAdapter.notifyData(contactLists, allContactLists);
                    updateStatus();
                }
                break;
        }
    }

    /**
     * True when every entry at an index below MAX_CONTACTS is checked. Entries past the limit are
     * ignored, and an empty list also gives true.
     */
    private boolean isAllselect() {
        boolean is = true;
        int size = contactLists.size();
        for (int i = 0; i < size; i++) {
            ContactsInfoDao model = contactLists.get(i);
            if (!model.getChecked() && i < MAX_CONTACTS) {
                is = false;
            }
        }
        return is;
    }

    /**
     * 已经选择的联系人
     */
    private int isSelectedCount() {
        int mCount = 0;
        int size = allContactLists.size();
        for (int i = 0; i < size; i++) {
            ContactsInfoDao model = allContactLists.get(i);
            if (model.getChecked())
                mCount += 1;

        }
        return mCount;
    }

    /**
     * Refreshes the select-all button, the import button and the title. The import button is
     * disabled while nothing is checked.
     */
    private void updateStatus() {
        boolean allselect = isAllselect();
        if (contactLists != null && contactLists.size() > 0) {//联系人列表为空时，显示未选择。
            binding.imgSelect.clearColorFilter();
            if (allselect) {
                binding.imgSelect.setImageResource(R.drawable.icon_contact_select_all);
                binding.tvSelect.setTextColor(getResources().getColor(R.color.setting_bg_color));
            } else {
                binding.imgSelect.setImageResource(R.drawable.icon_contact_select);
                binding.tvSelect.setTextColor(getResources().getColor(R.color.text_black));
            }
        } else {
            binding.imgSelect.setImageResource(R.drawable.icon_contact_select);
            binding.imgSelect.setColorFilter(ContextCompat.getColor(this, R.color.color_b1));
            binding.tvSelect.setTextColor(getResources().getColor(R.color.color_b1));
        }

        if (isSelectedCount() > 0) {
            binding.imgInput.setImageResource(R.drawable.icon_contact_input_select);
            binding.tvInput.setTextColor(getResources().getColor(R.color.text_black));
            binding.imgInput.setEnabled(true);
        } else {
            binding.imgInput.setImageResource(R.drawable.icon_contact_input_unselect);
            binding.tvInput.setTextColor(getResources().getColor(R.color.text_gray));
            binding.imgInput.setEnabled(false);
        }
        int selectedCount = isSelectedCount();
        String str = RemaxStringUtil.getInstance().getStringResources(R.string.contacts_unselect);
        // The limit is appended as plain text to the format string, so only the count goes through
        // formatting. For example, 5 checked with a limit of 70 gives the contacts_selected text
        // followed by "5 / 70".
        if (selectedCount > 0) {
            String mFormat = "%s / " + MAX_CONTACTS;
            String format = RemaxStringUtil.getInstance().getStringResources(R.string.contacts_selected)+mFormat;
            str = String.format(format, selectedCount);
        }
        binding.tvTitle.setText(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RemaxShowAlphaDialog.dismissProgressDialog();
        // Clears pending overlay hides and sync messages, so none of them run against this
        // activity after it is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (overlay != null && overlay.getParent() != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(overlay);
        }
    }

    /**
     * Jumps the list to the first entry of the touched letter and shows that letter in the
     * overlay. Letters absent from alphaIndexer are ignored.
     */
    private class LetterListViewListener implements SwitchCityLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            isScroll = false;
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                binding.mRecyclerView.scrollToPosition(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting a new one restarts the one-second delay
                // on each touch, so a held finger keeps the bubble visible.
                mHandler.removeCallbacks(overlayThread);
                mHandler.postDelayed(overlayThread, 1000);
            }
        }
    }

    /**
     * A Runnable posted on mHandler; it does not start a thread. It hides the overlay when its
     * delay ends.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    private void initOverlay() {
        mReadyOverlay = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        overlay = (TextView) inflater.inflate(R.layout.switch_city_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // The overlay cannot be touched or focused, so touches and key input pass through to the
        // activity underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    /**
     * Records the first index of each run of entries that share a section. For example, sections
     * A, A, B, B, C give {A:0, B:2, C:4} and a strip of A, B, C. An empty list keeps the strip's
     * previous letters.
     */
    private void initAlphaIndexer(List<ContactsInfoDao> moreItemList) {
        alphaIndexer = new HashMap<>();
        List<String> alphas = new ArrayList<>();
        for (int i = 0; i < moreItemList.size(); i++) {
            String pre = " ";
            String currentStr = mPresenter.getAlpha(moreItemList.get(i).getPinYin());
            // The first entry is compared against " ", so it always opens a section unless its own
            // section is " ".
            if (i - 1 >= 0) {
                pre = mPresenter.getAlpha(moreItemList.get(i - 1).getPinYin());
            }
            if (!pre.equals(currentStr)) {
                currentStr = mPresenter.getAlpha(moreItemList.get(i).getPinYin());
                String name = currentStr;
                alphaIndexer.put(name, i);
                alphas.add(name);
            }
        }
        if (alphas.size() > 0) {
            letters = alphas.toArray(new String[alphas.size()]);
        }
        binding.MyLetterListView01.setLetter(letters);
    }

    /**
     * While the user scrolls, the overlay shows the section of the first fully visible entry and
     * hides again one second after the last update.
     */
    private class MyRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)
                isScroll = true;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!isScroll) return;
            if (mReadyOverlay) {
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // findFirstCompletelyVisibleItemPosition returns a negative value when no item is
                // fully visible. The range check also covers a list that has shrunk since the
                // layout was made.
                if (firstVisibleItemPosition < contactLists.size() && firstVisibleItemPosition >= 0) {
                    String section = contactLists.get(firstVisibleItemPosition).getPinYin();
                    String mAlpha = mPresenter.getAlpha(section);
                    overlay.setText(mAlpha);
                    overlay.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(overlayThread);
                    mHandler.postDelayed(overlayThread, 1000);
                }
            }
        }
    }

    /**
     * Shown when the adapter reports that the selection limit has been reached. The message is
     * formatted with the current MAX_CONTACTS, and both button listeners only dismiss the dialog.
     */
    private void showContactSelectUpperLimitDialog() {
        final RemaxSmsReplyDeleteDialog mDialog = new RemaxSmsReplyDeleteDialog(this);
        mDialog.show();
        mDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), (dialog, which) -> dialog.dismiss());
        mDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> dialog.dismiss());
        String str = RemaxStringUtil.getInstance().getStringResources(R.string.select_contacts_upper_limit);
        String comment1 = String.format(str, MAX_CONTACTS);
        String title = RemaxStringUtil.getInstance().getStringResources(R.string.txt_tip);
        mDialog.setCancelButton(View.VISIBLE, RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm));
        mDialog.setConfirmButton(View.GONE, RemaxStringUtil.getInstance().getStringResources(R.string.cancel));
        mDialog.setTitle(title);
        mDialog.setComment1(comment1);
    }

    /**
     * A phone is tested with its '+' signs removed, but the entry itself is added unchanged. For
     * example, "+123" is tested as "123". Checked contacts with an empty or non-numeric phone are
     * left out of the import.
     */
    private void putSSSS(){
        //把被选择的部分赋值到数组中去
        filterContactsLists = new ArrayList<>();
        for (int i=0;i<allContactLists.size();i++){
            if (allContactLists.get(i).getChecked()){
                String phone = allContactLists.get(i).getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    phone = phone.replace("+", "");
                    if (mPresenter.isNumeric(phone)) {
                        filterContactsLists.add(allContactLists.get(i));
                    }
                }
            }
        }
    }

//********************************************************************************
//                  interface
//********************************************************************************
    private GetPhoneContactsListener mGetPhoneContactsListener = progress -> {
        UteLog.i("onGetContacts progress =" + progress);
        RemaxShowAlphaDialog.setProgressDialogSchedule(progress);
    };

    private ContactsSelectListener mContactsSelectListener = new ContactsSelectListener() {
        @Override
        public void onContactSelect(List<ContactsInfoDao> list) {
            UteLog.i("onContactSelect =" + list.size());
            filterContactsLists = new ArrayList<>();
            for (int i = 0; i < allContactLists.size(); i++) {
                if (allContactLists.get(i).getChecked()) {
                    String phone = allContactLists.get(i).getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        phone = phone.replace("+", "");
                        if (mPresenter.isNumeric(phone)) {
                            filterContactsLists.add(allContactLists.get(i));
                        }
                    }
                }
            }
            updateStatus();
        }

        @Override
        public void onContactSelectUpperLimit() {
            showContactSelectUpperLimitDialog();
        }
    };

    /**
     * Bound to the main looper, so the dialog and toast calls run on the main thread whatever
     * thread the sync listener reports from.
     */
    private final  Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_START_MSG:
                    RemaxShowAlphaDialog.startProgressDialog("", RemaxContactsSelectActivity.this);
                    break;
                case UPDATE_SYNCING_MSG:
                    int syncIndex = msg.arg1;
                    // Progress is applied only while there is a selection to sync.
                    if (filterContactsLists.size() != 0) {
                        RemaxShowAlphaDialog.setProgressDialogSchedule(syncIndex);
                    }
                    break;
                case UPDATE_FINISH_MSG:
                    RemaxShowAlphaDialog.dismissProgressDialog();
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.sync_finish), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private final ContactsSyncListener mContactsSyncListener = new ContactsSyncListener() {
        @Override
        public void onContactsSyncState(int state) {
            UteLog.i("onContactsSyncState state = "+state);
            // State 1 opens the progress dialog. Every other state, not just 2, is treated as
            // finished, because the default is already UPDATE_FINISH_MSG.
            int msgWhat = UPDATE_FINISH_MSG;
            switch (state){
                case 1:
                    msgWhat = UPDATE_START_MSG;
                    break;
                case 2:
                    msgWhat = UPDATE_FINISH_MSG;
                    break;
            }
            mHandler.sendEmptyMessage(msgWhat);
        }

        @Override
        public void onContactsSyncProgress(int i) {
            UteLog.i("onContactsSyncState progress = "+i);
            Message msg = new Message();
            msg.what = UPDATE_SYNCING_MSG;
            msg.arg1 = i;
            mHandler.sendMessage(msg);
        }
    };

    private final com.yc.utesdk.listener.ContactsSyncListener mRkContactsSyncListener = new com.yc.utesdk.listener.ContactsSyncListener() {
        @Override
        public void onContactsSyncStatus(int status) {
            UteLog.i("onContactsSyncState state = "+status);
            // The default here is the reverse of the other listener: statuses 1, 2 and 3 finish
            // the sync, and any other status opens the progress dialog.
            int msgWhat = UPDATE_START_MSG;
            switch (status){
                case 1:
                case 2:
                case 3:
                    msgWhat = UPDATE_FINISH_MSG;
                    break;
            }
            mHandler.sendEmptyMessage(msgWhat);
        }

        @Override
        public void onContactsSyncProgress(int i) {
            UteLog.i("onContactsSyncProgress progress = "+i);
        }
    };
}
