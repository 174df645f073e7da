/*
 * Reads the phone's contacts into ContactsInfoDao entries and hands the picked ones to the
 * database or to the watch. getPhoneAllContacts runs readPhoneContacts on an io thread. That
 * method queries every phone row, strips each number, drops repeats of the same name and number,
 * builds a pinyin key and sorts by it, while progress percentages go to the listener on the main
 * thread. The two sync methods map the entries to their SDK's ContactsInfo and send them, and the
 * observer learns only whether the watch accepted the list.
 */
package com.yc.gloryfitpro.model.main.device;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.ContactsInfo;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Contacts: read from the phone's contacts provider, the picked ones kept in the database and
 * sent to the watch (nadal SDK, or the RK connection with the ute SDK's progress listener).
 */
public class ContactsModelImpl extends BaseModel implements ContactsModel {
    private static final String TAG = "ContactsModelImpl";

    @Override
    public void saveContactsInfoDao(List<ContactsInfoDao> list) {
        // A null list is passed on as an empty one, so the helper never receives null.
        getDaoHelper().saveContactsInfoDao(list == null ? new ArrayList<>() : list);
    }

    @Override
    public List<ContactsInfoDao> queryContactsInfoDao() {
        return getDaoHelper().queryContactsInfoDao();
    }

    @Override
    public void getPhoneAllContacts(GetPhoneContactsListener listener, CompositeDisposable compositeDisposable, DisposableObserver<List<ContactsInfoDao>> disposableObserver) {
        // fromCallable runs the provider query on an io thread; any exception other than the
        // SecurityException caught inside reaches onError.
        compositeDisposable.add(Observable.fromCallable(() -> readPhoneContacts(listener))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    private List<ContactsInfoDao> readPhoneContacts(GetPhoneContactsListener listener) {
        List<ContactsInfoDao> contacts = new ArrayList<>();
        // Each key is the name, a newline and the normalized number, so the same contact with its
        // number written as "123-456" and "123 456" collapses to one entry.
        Set<String> seen = new HashSet<>();
        ContentResolver resolver = MyApplication.getContext().getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor however the loop ends; the projection reads only
        // name then number, hence column indexes 0 and 1.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor != null) {
                int total = cursor.getCount();
                int row = 0;
                int lastPercent = -1;
                while (cursor.moveToNext()) {
                    row++;
                    String name = cursor.getString(0);
                    String phone = normalizePhone(cursor.getString(1));
                    // A row with no number after normalizing is skipped but still counts toward
                    // progress.
                    if (!TextUtils.isEmpty(phone) && seen.add(name + "\n" + phone)) {
                        ContactsInfoDao dao = new ContactsInfoDao();
                        // A contact with no name is shown by its number, which then also becomes
                        // its pinyin key and sorts after the lettered names.
                        dao.setName(TextUtils.isEmpty(name) ? phone : name);
                        dao.setPhone(phone);
                        dao.setPinYin(toPinyin(dao.getName()));
                        contacts.add(dao);
                    }
                    // With 250 rows, rows 1 and 2 give 0, row 3 gives 1 and row 250 gives 100.
                    int percent = total > 0 ? row * 100 / total : 100;
                    // A callback is posted only when the percent changes, giving one callback per
                    // distinct percent rather than one per row.
                    if (listener != null && percent != lastPercent) {
                        lastPercent = percent;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onGetContacts(percent));
                    }
                }
            }
        } catch (SecurityException e) {
            // Without contacts permission the error is logged, and whatever was gathered is still
            // sorted and returned, so the observer gets a list, not onError.
            UteLog.e(TAG, "no permission to read the contacts: " + e);
        }
        // Entries whose pinyin starts with an ASCII letter come first, ordered by upper-cased
        // pinyin. For example, "anna", "123" and "ZhangSan" sort as "anna", "ZhangSan", "123",
        // because ANNA is less than ZHANGSAN and 123 falls into the second group.
        Collections.sort(contacts, (a, b) -> {
            boolean la = startsWithLetter(a.getPinYin());
            boolean lb = startsWithLetter(b.getPinYin());
            if (la != lb) {
                return la ? -1 : 1;
            }
            return a.getPinYin().toUpperCase(Locale.ROOT).compareTo(b.getPinYin().toUpperCase(Locale.ROOT));
        });
        UteLog.i(TAG, "phone contacts read: " + contacts.size());
        return contacts;
    }

    /** A number as the watch dials it: spaces, dashes, dots and brackets removed. */
    private static String normalizePhone(String phone) {
        // Plus signs and digits are kept: "+86 (010) 123-45.67" becomes "+860101234567".
        return phone == null ? null : phone.replaceAll("[\\s\\-().]", "");
    }

    private static boolean startsWithLetter(String pinyin) {
        // Leading spaces are ignored and only ASCII A to Z counts, so a key starting with an
        // accented letter or a digit sorts into the second group.
        String t = pinyin == null ? "" : pinyin.trim();
        if (t.isEmpty()) {
            return false;
        }
        char c = t.charAt(0);
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * The name with each Chinese character written as its pinyin, capitalised and without tone
     * (张三 gives "ZhangSan"); other characters are kept.
     */
    static String toPinyin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = null;
            // Only Han characters are looked up; Latin letters, digits and spaces are copied
            // unchanged.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    UteLog.e(TAG, "pinyin format: " + e);
                }
            }
            // For a character with several readings the first one given is used; a null or empty
            // lookup keeps the character itself.
            if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                out.append(Character.toUpperCase(pinyin[0].charAt(0))).append(pinyin[0].substring(1));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public void syncContactsInfoToDevice(List<ContactsInfoDao> list, com.yc.nadalsdk.listener.ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            List<com.yc.nadalsdk.bean.ContactsInfo> contacts = new ArrayList<>();
            // A null list throws here and reaches the observer's onError, while an empty list is
            // still sent.
            for (ContactsInfoDao dao : list) {
                com.yc.nadalsdk.bean.ContactsInfo info = new com.yc.nadalsdk.bean.ContactsInfo();
                info.setName(dao.getName());
                info.setPhone(dao.getPhone());
                contacts.add(info);
            }
            Response<Void> response = getUteBleConnection().syncContactsInfo(contacts, listener);
            // Only the error code is logged; the observer gets just isSuccess.
            UteLog.d(TAG, "syncContactsInfo " + contacts.size() + " response = " + response.getErrorCode());
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void syncContactsInfoToDevice(List<ContactsInfoDao> list, com.yc.utesdk.listener.ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            List<ContactsInfo> contacts = new ArrayList<>();
            for (ContactsInfoDao dao : list) {
                ContactsInfo info = new ContactsInfo();
                info.setName(dao.getName());
                info.setPhone(dao.getPhone());
                contacts.add(info);
            }
            // The ute SDK reports the transfer's progress to the listener set on its client.
            getUteBleClientRk().getUteBleClient().setContactsSyncListener(listener);
            Response<Void> response = getUteBleConnectionRk().syncContactsToDevice(contacts, null);
            UteLog.d(TAG, "syncContactsToDevice " + contacts.size() + " response = " + response.getErrorCode());
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public boolean isNumeric(String str) {
        return RemaxUtils.isNumeric(str);
    }
}
