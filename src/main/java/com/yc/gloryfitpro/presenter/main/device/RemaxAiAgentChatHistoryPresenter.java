package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAiAgentChatHistoryView;

import java.util.List;

/**
 * The agent chat history: one entry per agent talked to (its latest question), and deleting an
 * agent's whole chat.
 */
public class RemaxAiAgentChatHistoryPresenter extends RemaxBasePresenter<AIAgentChatModel, RemaxAiAgentChatHistoryView> {

    public RemaxAiAgentChatHistoryPresenter(AIAgentChatModel model, RemaxAiAgentChatHistoryView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getAllChatHistory() {
        List<AIAgentChatDao> history = mModel.queryChatHistory();
        mView.todoListResult(history);
    }

    /** Deletes only; the view has already dropped the row. */
    public void deleteAIAgentByAiSmartCode(String aiSmartCode) {
        mModel.deleteAIAgentByAiSmartCode(aiSmartCode);
    }
}
