package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The AI assistant chat: stored questions and answers, ids, and the watch's assistant status and
 * to-dos. order: 1 oldest first, 2 newest first.
 */
public interface RemaxChatGPTModel {
    long createChatSessionId();

    long createChatGptId();

    /** True while an answer is still being streamed. */
    boolean isChatGpting();

    boolean isConnect();

    void saveChatGptDao(ChatGptDao dao);

    void saveChatGptDao(List<ChatGptDao> list);

    ChatGptDao queryChatGptDaoByGptId(long qid);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order);

    List<ChatGptDao> queryAllChatGptDao(int order);

    List<ChatGptDao> queryNoFinishChatGptDao();

    long getChatGptDaoCount();

    List<ChatGptDao> getNoteChatGptDao();

    long getChatGptNoteCount();

    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Sends the watch these to-dos (with the agents' ones, as the watch keeps one list). */
    void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener);
}
