/*
 * Presenter for the memo list screen. It reads stored memo records from the model and hands them
 * to the view, and it saves single records through the model. It also pushes the stored list to a
 * connected device. That sync runs as a subscription held in the shared composite disposable, and
 * its result, state and progress callbacks are only logged.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxChatGptReminderModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGptReminderView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.util.List;

public class RemaxChatGptReminderPresenter extends RemaxBasePresenter<RemaxChatGptReminderModel, ChatGptReminderView> {

    private String TAG = "ChatGptReminderPresenter--";

    public RemaxChatGptReminderPresenter(RemaxChatGptReminderModel mModel, ChatGptReminderView mView) {
        super(mModel, mView);
    }

    /**
     * 获取ChatGpt数据
     * */
    public void getAllNoteChatGptDao() {
        List<ChatGptDao> chatGptDao = mModel.getNoteChatGptDao();
        mView.todoListResult(chatGptDao);
    }

    /**
     * 保存ChatGpt数据
     *
     * @param chatGptBean
     */
    public void saveChatGptDao(ChatGptDao chatGptBean) {
        mModel.saveChatGptDao(chatGptBean);
    }

    /**
     * 同步 ChatGpt 事项到设备
     * */
    public void syncChatGptMemoToDevice(){
        // When no device is connected the sync ends here without notifying the view or logging
        // anything.
        if(!mModel.isConnect()){  //判断蓝牙是否连接
            return;
        }
        // The full stored list is sent on each call, not only the records that changed.
        List<ChatGptDao> chatGptDao = mModel.getNoteChatGptDao();
        // Registering the observer in mCompositeDisposable lets unSubscribe cancel a sync that is
        // still in flight.
        mModel.syncChatGptMemoToDevice(chatGptDao, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("同步chatGpt备忘录  result = " + new Gson().toJson(result));
            }
        }, new ChatGptMemoSyncListener() {

            @Override
            public void onChatGptMemoSyncState(int state) {
                UteLog.d("onChatGptMemoSyncState  state = " + state);
            }

            @Override
            public void onChatGptMemoSyncProgress(int progress) {
                UteLog.d("onChatGptMemoSyncProgress  progress = " + progress);
            }
        });
    }


    @Override
    public void unSubscribe() {
        // clear disposes every pending subscription but leaves the container usable, so later
        // calls can add new subscriptions.
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }
}
