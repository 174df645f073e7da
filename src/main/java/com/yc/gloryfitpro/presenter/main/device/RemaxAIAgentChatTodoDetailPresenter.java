/*
 * Presenter for a detail screen of chat notes: it fetches note records from the model for the view
 * and saves an edited record back. Both calls run synchronously, and unSubscribe only clears the
 * inherited disposables.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatTodoDetailView;

import java.util.List;

public class RemaxAIAgentChatTodoDetailPresenter extends RemaxBasePresenter<AIAgentChatModel, RemaxAIAgentChatTodoDetailView> {

    private String TAG = "AIAgentChatTodoDetailPresenter--";

    public RemaxAIAgentChatTodoDetailPresenter(AIAgentChatModel model, RemaxAIAgentChatTodoDetailView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Gets every note record from the model and passes that list to the view unchanged.
     */
    public void getAllNoteChatGptDao() {
        List<AIAgentChatDao> list = mModel.getNoteChatGptDao();
        mView.todoListResult(list);
    }

    public void saveChatGptDao(AIAgentChatDao dao) {
        mModel.saveAIAgentChatDao(dao);
    }

}
