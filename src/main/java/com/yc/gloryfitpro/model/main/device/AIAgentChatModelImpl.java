/*
 * Stores and reads AI agent chats: most methods pass straight to DaoHelper, and the to-do sync is
 * handed to syncMemos of RemaxAIChatBaseModel. Only queryChatHistory computes anything, folding
 * every chat into one entry per agent code.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.model.main.RemaxAIChatBaseModel;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AIAgentChatModelImpl extends RemaxAIChatBaseModel implements AIAgentChatModel {

    @Override
    public void saveAIAgentChatDao(AIAgentChatDao dao) {
        getDaoHelper().saveAIAgentChatDao(dao);
    }

    @Override
    public void saveAIAgentChatDaos(List<AIAgentChatDao> list) {
        getDaoHelper().saveAIAgentChatDaos(list);
    }

    @Override
    public AIAgentChatDao queryAIAgentChatDaoByQuestionId(long qid) {
        return getDaoHelper().queryAIAgentChatDaoByQuestionId(qid);
    }

    @Override
    public List<AIAgentChatDao> queryAIAgentChatDaoBySessionId(long sessionId, int order) {
        return getDaoHelper().queryAIAgentChatDaoBySessionId(sessionId, order);
    }

    @Override
    public List<AIAgentChatDao> queryAIAgentChatDaoByAiSmartCode(String aiSmartCode, int order) {
        return getDaoHelper().queryAIAgentChatDaoByAiSmartCode(aiSmartCode, order);
    }

    @Override
    public List<AIAgentChatDao> queryAllChatGptDao(int order) {
        return getDaoHelper().queryAllAIAgentChatDao(order);
    }

    @Override
    public List<AIAgentChatDao> queryNoFinishAIAgentChatDao() {
        return getDaoHelper().queryNoFinishAIAgentChatDao();
    }

    @Override
    public List<AIAgentChatDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteAIAgentChatDao();
    }

    @Override
    public long getChatGptNoteCount() {
        return getDaoHelper().getAIAgentChatNoteCount();
    }

    @Override
    public void deleteAIAgentByAiSmartCode(String aiSmartCode) {
        getDaoHelper().deleteAIAgentByAiSmartCode(aiSmartCode);
    }

    @Override
    public List<AIAgentChatDao> queryChatHistory() {
        // A LinkedHashMap keeps first-insertion order, so with newest-first input the agents come
        // out ordered by their latest chat.
        Map<String, AIAgentChatDao> latest = new LinkedHashMap<>();
        for (AIAgentChatDao dao : getDaoHelper().queryAllAIAgentChatDao(DaoHelper.ORDER_DESC)) {
            // The first row seen for a code is its newest, and later ones are skipped; rows with a
            // null code are left out. Example: rows newest first A3, B2, A1, then a null-code row
            // give [A3, B2].
            if (dao.getAiSmartCode() != null && !latest.containsKey(dao.getAiSmartCode())) {
                latest.put(dao.getAiSmartCode(), dao);
            }
        }
        return new ArrayList<>(latest.values());
    }

    @Override
    public void syncChatGptMemoToDevice(List<AIAgentChatDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener) {
        // The first argument to syncMemos is null here; the list, observer and listener go on
        // unchanged.
        syncMemos(null, list, compositeDisposable, disposableObserver, listener);
    }
}
