/*
 * Single callback that hands the contacts screen the phone's contacts as a list of
 * ContactsInfoDao.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxContactsView extends BaseView {
    void getPhoneAllContactsResult(List<ContactsInfoDao> allContacts);
}
