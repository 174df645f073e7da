/*
 * Stores ChatGPT question-and-answer records in the local database through the DAO helper, and
 * sends voice and answer content to the connected watch. Each database method passes its call
 * straight to getDaoHelper() and returns that result. Both watch commands hand a lambda to the
 * inherited watchCall, together with the caller's CompositeDisposable and observer. The SDK call
 * then runs only when watchCall invokes it, and its Boolean outcome reaches the observer that way.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RemaxChatGptBgModelImpl extends RemaxAIChatBaseModel implements RemaxChatGptBgModel {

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

    /**
     * The helper decides what counts as not finished; this method adds no filter of its own.
     */
    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return getDaoHelper().queryNoFinishChatGptDao();
    }

    @Override
    public long getChatGptDaoCount() {
        return getDaoHelper().getChatGptDaoCount();
    }

    @Override
    public void setChatGptVoiceContent(ChatGptVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The lambda captures content, so the object should not be changed until watchCall has run
        // it.
        watchCall(() -> getUteBleConnection().setChatGptVoiceContent(content), compositeDisposable, disposableObserver);
    }

    @Override
    public void setChatGptAnswerContent(ChatGptAnswerContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        watchCall(() -> getUteBleConnection().setChatGptAnswerContent(content), compositeDisposable, disposableObserver);
    }
}
