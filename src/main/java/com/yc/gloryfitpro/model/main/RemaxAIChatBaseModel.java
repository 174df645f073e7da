package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.chatgpt.RemaxChatGptUtil;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the AI chat models share: ids, whether an answer is still coming, and the watch calls of
 * the AI assistant (status and to-dos). Watch calls run on the io thread and report success on the
 * main thread; the RK watches have no AI assistant, so there they report false.
 */
public abstract class RemaxAIChatBaseModel extends BaseModel {

    public long createChatSessionId() {
        return RemaxChatGptUtil.getInstance().createId();
    }

    public long createChatGptId() {
        return RemaxChatGptUtil.getInstance().createId();
    }

    /** True while an answer is still being streamed. */
    public boolean isChatGpting() {
        return GptApiUtils.getInstance().isChatting();
    }

    public void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        watchCall(() -> getUteBleConnection().setChatGptStatus(chatGptStatus), compositeDisposable, disposableObserver);
    }

    /**
     * Sends the watch its to-do list: the assistant's and the agents' to-dos together (a null list
     * is read from the database), as the watch keeps one list.
     */
    protected void syncMemos(List<ChatGptDao> chatNotes, List<AIAgentChatDao> agentNotes, CompositeDisposable compositeDisposable,
                             DisposableObserver<Boolean> disposableObserver, ChatGptMemoSyncListener listener) {
        watchCall(() -> getUteBleConnection().syncChatGptMemo(RemaxChatGptUtil.getInstance().memoList(chatNotes, agentNotes), listener),
                compositeDisposable, disposableObserver);
    }

    protected void watchCall(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                return Observable.just(false);
            }
            return Observable.just(call.call().isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
