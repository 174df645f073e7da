package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Chats with the AI agents: stored questions and answers (per agent code), their to-dos, the
 * history, and the watch's assistant status and to-dos. order: 1 oldest first, 2 newest first.
 */
public interface AIAgentChatModel {
    long createChatSessionId();

    long createChatGptId();

    boolean isChatGpting();

    boolean isConnect();

    void saveAIAgentChatDao(AIAgentChatDao dao);

    void saveAIAgentChatDaos(List<AIAgentChatDao> list);

    AIAgentChatDao queryAIAgentChatDaoByQuestionId(long qid);

    List<AIAgentChatDao> queryAIAgentChatDaoBySessionId(long sessionId, int order);

    List<AIAgentChatDao> queryAIAgentChatDaoByAiSmartCode(String aiSmartCode, int order);

    List<AIAgentChatDao> queryAllChatGptDao(int order);

    List<AIAgentChatDao> queryNoFinishAIAgentChatDao();

    List<AIAgentChatDao> getNoteChatGptDao();

    long getChatGptNoteCount();

    void deleteAIAgentByAiSmartCode(String aiSmartCode);

    /** One entry per agent talked to: its latest question and answer, newest agent first. */
    List<AIAgentChatDao> queryChatHistory();

    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Sends the watch these to-dos (with the assistant's ones, as the watch keeps one list). */
    void syncChatGptMemoToDevice(List<AIAgentChatDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener);
}
