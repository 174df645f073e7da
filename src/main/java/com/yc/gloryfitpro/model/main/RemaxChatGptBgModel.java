/*
 * The background voice-assistant model's contract: making ids, the stored chat records (saved,
 * found by answer id or session, unfinished ones, counted), and three watch calls whose success
 * arrives through the given observer, kept in the given disposable set.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The watch's voice assistant, run in the background: the stored chat and what is shown on the
 * watch (status, the heard question, the answer).
 */
public interface RemaxChatGptBgModel {
    /**
     * A subclass of RemaxAIChatBaseModel already meets both id methods, isChatGpting and
     * setChatGptStatus, through that class's public methods of the same signatures.
     */
    long createChatSessionId();

    long createChatGptId();

    boolean isChatGpting();

    void saveChatGptDao(ChatGptDao dao);

    void saveChatGptDao(List<ChatGptDao> list);

    ChatGptDao queryChatGptDaoByGptId(long qid);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order);

    List<ChatGptDao> queryNoFinishChatGptDao();

    long getChatGptDaoCount();

    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setChatGptVoiceContent(ChatGptVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setChatGptAnswerContent(ChatGptAnswerContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
