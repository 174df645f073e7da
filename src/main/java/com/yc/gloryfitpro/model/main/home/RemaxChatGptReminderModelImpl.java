/*
 * Backs the to-do list screen: it reads and saves the stored to-dos through the DAO helper. It
 * syncs a list to the watch through the base class's syncMemos, the same call the chat model
 * makes. Connection state comes from that base.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.RemaxAIChatBaseModel;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RemaxChatGptReminderModelImpl extends RemaxAIChatBaseModel implements RemaxChatGptReminderModel {

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteChatGptDao();
    }

    @Override
    public void saveChatGptDao(ChatGptDao dao) {
        getDaoHelper().saveChatGptDao(dao);
    }

    @Override
    public void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener) {
        syncMemos(list, null, compositeDisposable, disposableObserver, listener);
    }
}
