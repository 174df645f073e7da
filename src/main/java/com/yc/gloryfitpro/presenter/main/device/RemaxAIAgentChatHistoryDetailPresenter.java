/*
 * Presenter for a history detail screen of agent chats. It reads the stored chat records for one
 * agent code from the model and hands that list to the view, and it can delete every record of a
 * code. Both calls run synchronously on the caller's thread, and unSubscribe only clears the
 * inherited disposables.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAiAgentChatHistoryDetailView;

import java.util.List;

public class RemaxAIAgentChatHistoryDetailPresenter extends RemaxBasePresenter<AIAgentChatModel, RemaxAiAgentChatHistoryDetailView> {

    private String TAG = "AIAgentChatHistoryDetailPresenter--";

    public RemaxAIAgentChatHistoryDetailPresenter(AIAgentChatModel model, RemaxAiAgentChatHistoryDetailView view) {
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
     * Passes 1 as the model's second filter argument, the same value the chat screen uses when it
     * loads one agent's history.
     */
    public void queryAllChatGptDao(String aiSmartCode) {
        List<AIAgentChatDao> aiAgentChatDaoByAiSmartCode = mModel.queryAIAgentChatDaoByAiSmartCode(aiSmartCode, 1);
        mView.todoListResult(aiAgentChatDaoByAiSmartCode);
    }

    public void deleteAIAgentByAiSmartCode(String aiSmartCode){
        mModel.deleteAIAgentByAiSmartCode(aiSmartCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

        }
    };

}
