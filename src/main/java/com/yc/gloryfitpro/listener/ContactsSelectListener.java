package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;

import java.util.List;

/**
 * Taps on the contact list: a contact was ticked or unticked (the shown list is passed), or a tick
 * was refused because the limit of contacts is reached.
 */
public interface ContactsSelectListener {
    void onContactSelect(List<ContactsInfoDao> list);

    void onContactSelectUpperLimit();
}
