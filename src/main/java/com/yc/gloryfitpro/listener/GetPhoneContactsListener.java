package com.yc.gloryfitpro.listener;

/**
 * Progress of reading the phone's contacts, in percent of the rows read. Called on the main
 * thread.
 */
public interface GetPhoneContactsListener {
    void onGetContacts(int progress);
}
