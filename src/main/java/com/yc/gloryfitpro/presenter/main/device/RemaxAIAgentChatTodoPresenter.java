/*
 * Presenter for the chat notes list: it loads note records for the view, saves edits and pushes
 * the current notes to a connected device. Reads and saves run synchronously. The device sync is
 * asynchronous, and its result observer uses the presenter's composite disposable, which
 * unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatTodoView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.util.List;

public class RemaxAIAgentChatTodoPresenter extends RemaxBasePresenter<AIAgentChatModel, RemaxAIAgentChatTodoView> {

    private String TAG = "AIAgentChatTodoPresenter--";


    public RemaxAIAgentChatTodoPresenter(AIAgentChatModel model, RemaxAIAgentChatTodoView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getAllNoteChatGptDao() {
        List<AIAgentChatDao> list = mModel.getNoteChatGptDao();
        mView.todoListResult(list);
    }

    public void saveChatGptDao(AIAgentChatDao dao) {
        mModel.saveAIAgentChatDao(dao);
    }


    /**
     * Returns silently when no device is connected. The list is read from the model at call time,
     * so it reflects what the model holds at that moment.
     */
    public void syncChatGptMemoToDevice() {
        if (!mModel.isConnect()) {
            return;
        }
        List<AIAgentChatDao> list = mModel.getNoteChatGptDao();
        // The result, state and progress callbacks only log; the view is not told about progress
        // or failure.
        mModel.syncChatGptMemoToDevice(list, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d(TAG, "同步chatGpt备忘录  result = " + new Gson().toJson(aBoolean));
            }
        }, new ChatGptMemoSyncListener() {
            @Override
            public void onChatGptMemoSyncState(int state) {
                UteLog.d(TAG, "onChatGptMemoSyncState  state = " + state);
            }

            @Override
            public void onChatGptMemoSyncProgress(int progress) {
                UteLog.d(TAG, "onChatGptMemoSyncProgress  progress = " + progress);
            }
        });
    }

}
