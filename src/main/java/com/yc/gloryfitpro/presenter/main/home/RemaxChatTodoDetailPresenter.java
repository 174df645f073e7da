/*
 * Presenter for the memo detail screen that loads every stored memo record from the model into the
 * view and saves edited records back; it does no device communication, and unSubscribe only clears
 * the shared composite disposable.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.home.RemaxChatTodoDetailModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatTodoDetailView;

import java.util.List;

public class RemaxChatTodoDetailPresenter extends RemaxBasePresenter<RemaxChatTodoDetailModel, ChatTodoDetailView> {

    private String TAG = "ChatGptReminderPresenter--";

    public RemaxChatTodoDetailPresenter(RemaxChatTodoDetailModel mModel, ChatTodoDetailView mView) {
        super(mModel, mView);
    }

    /**
     * 获取ChatGpt数据
     * */
    public void getAllNoteChatGptDao() {
        List<ChatGptDao> chatGptDao = mModel.getNoteChatGptDao();
        // The view receives the whole stored list, so it must pick out the record it shows itself.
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


    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }
}
