package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The AI assistant's to-do list: stored to-dos and their sync to the watch.
 */
public interface RemaxChatGptReminderModel {
    List<ChatGptDao> getNoteChatGptDao();

    void saveChatGptDao(ChatGptDao dao);

    boolean isConnect();

    void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener);
}
