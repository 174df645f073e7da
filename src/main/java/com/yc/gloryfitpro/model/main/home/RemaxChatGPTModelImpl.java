/*
 * Serves the AI assistant chat by handing every stored question/answer lookup, count and save
 * straight to the DAO helper. The order argument passes through unchanged. Session and answer ids,
 * streaming and connection state and the assistant status are inherited from RemaxAIChatBaseModel.
 * To-dos reach the watch through that base class's syncMemos.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.RemaxAIChatBaseModel;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The AI assistant chat over the database and the watch.
 */
public class RemaxChatGPTModelImpl extends RemaxAIChatBaseModel implements RemaxChatGPTModel {

    @Override
    public void saveChatGptDao(ChatGptDao dao) {
        getDaoHelper().saveChatGptDao(dao);
    }

    @Override
    public void saveChatGptDao(List<ChatGptDao> list) {
        getDaoHelper().saveChatGptDao(list);
    }

    @Override
    public ChatGptDao queryChatGptDaoByGptId(long qid) {
        return getDaoHelper().queryChatGptDaoByGptId(qid);
    }

    @Override
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order) {
        return getDaoHelper().queryChatGptDaoBySessionId(sessionId, order);
    }

    @Override
    public List<ChatGptDao> queryAllChatGptDao(int order) {
        return getDaoHelper().queryAllChatGptDao(order);
    }

    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return getDaoHelper().queryNoFinishChatGptDao();
    }

    @Override
    public long getChatGptDaoCount() {
        return getDaoHelper().getChatGptDaoCount();
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteChatGptDao();
    }

    @Override
    public long getChatGptNoteCount() {
        return getDaoHelper().getChatGptNoteCount();
    }

    @Override
    public void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener) {
        // The list is passed on as given, with null as the second argument. The to-do list screen
        // makes the same call, so both screens send the watch the same sync for the same list.
        syncMemos(list, null, compositeDisposable, disposableObserver, listener);
    }
}
