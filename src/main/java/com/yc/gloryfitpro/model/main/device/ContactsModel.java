package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The phone's contacts, the ones picked for the watch (kept in the database) and their sync to
 * the watch's address book.
 */
public interface ContactsModel {
    /** Replaces the stored picked contacts with the list. */
    void saveContactsInfoDao(List<ContactsInfoDao> list);

    List<ContactsInfoDao> queryContactsInfoDao();

    /**
     * Reads every contact with a phone number from the phone (one entry per name and number),
     * with its pinyin, sorted A to Z by it and names without a letter last.
     */
    void getPhoneAllContacts(GetPhoneContactsListener listener, CompositeDisposable compositeDisposable, DisposableObserver<List<ContactsInfoDao>> disposableObserver);

    void syncContactsInfoToDevice(List<ContactsInfoDao> list, com.yc.nadalsdk.listener.ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void syncContactsInfoToDevice(List<ContactsInfoDao> list, com.yc.utesdk.listener.ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Whether the text is digits only. */
    boolean isNumeric(String str);
}
