/*
 * Presenter for the chat-assistant screen; it keeps questions and answers as ChatGptDao records in
 * the model and streams answers from GptApiUtils. Calling subscribe seeds a tip record, creates a
 * new session id and loads the history. Each question is stamped with a new qid and the session
 * id, stored in daoTempList and saved, then sent with the earlier records of the session. Each
 * reply chunk is matched back to its record by qid, updated and saved, and a 10-second handler
 * timeout closes a reply left half-finished. It also relays speech-to-text results, watch status
 * codes, voice decoding and memo sync to the device.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxChatGPTModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemaxChatGPTPresenter extends RemaxBasePresenter<RemaxChatGPTModel, ChatGPTView> {
    /**
     * Prefix passed as the tag argument to UteLog in this class.
     */
    private String TAG = "ChatGPTPresenter--";
    /**
     * Set on each subscribe; it is stamped on every new question and used to fetch that session's
     * earlier records as chat context.
     */
    private long sessionId;
    /**
     * Holds every question asked through this presenter so reply callbacks can find the live
     * object by qid; nothing in this class removes entries.
     */
    private List<ChatGptDao> daoTempList = new ArrayList<>();
    public RemaxChatGPTPresenter(RemaxChatGPTModel chatGPTModel, ChatGPTView chatGPTView) {
        super(chatGPTModel, chatGPTView);
    }

    @Override
    public void subscribe() {
        // Runs before the history query, so on an empty table the seeded tip record is part of the
        // first list shown.
        setDefaultTips();
        sessionId = mModel.createChatSessionId();
        queryAllChatGptDao();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 记录 回复一半的时候 10秒计时 不管
     */
    private final int CHAT_GPT_TIMEOUT_10000 = 10000; //10秒，等待回复超时
    /**
     * The message code for the reply timeout; only messages with this code and a Long payload are
     * acted on.
     */
    private final int CHAT_REPLY_TIMEOUT = 1108;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The record is re-read by qid when the timer fires. Only a reply still in state 1
            // (partial, not ended) is forced to state 3 and flagged as sent to the device; a reply
            // that has reached state 2 is left alone.
            if (msg.what == CHAT_REPLY_TIMEOUT && msg.obj instanceof Long) {
                long qId = (long) msg.obj;
                ChatGptDao dao = mModel.queryChatGptDaoByGptId(qId);
                if (dao != null) {
                    if (dao.getReplyState() == 1) {
                        UteLog.e("chatGpt 出现回复到一半，不回复了");
                        dao.setReplyState(3);
                        dao.setIsSendToDevice(true);
                        saveChatGptDao(dao);
                    }
                }
            }
        }
    };
    /**
     * Called for each answer result. If the qid does not parse, it stays -1 and is looked up like
     * any other id. The answer text replaces the prompt, and the question is overwritten only when
     * the result carries one. The view is updated before the save, and the timeout is re-armed
     * last. For example, ended=0 gives state 1 and starts a 10-second timer; a later chunk with
     * ended=1 gives state 2 and clears the timer.
     */
    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatBaseResult result) {
            UteLog.e(TAG, "onSuccess ChatBaseResult = " + new Gson().toJson(result));
            long qId = -1;
            try {
                qId = Long.parseLong(result.getQid());
            } catch (Exception ignored) {

            }
            ChatGptDao dao = getTempDao(qId);
            if (dao != null) {
                boolean isEnd = result.getEnded() == 1;
                int replyState = isEnd ? 2 : 1;
                dao.setIsEnded(isEnd);
                dao.setReplyState(replyState);
                dao.setPrompt(result.getAnswerMessage());
                dao.setContentId(result.getContentId());
                if (!TextUtils.isEmpty(result.getQuestion())) {
                    dao.setQuestion(result.getQuestion());
                }
                mView.newQuestionResult(dao);
                saveChatGptDao(dao);
                recordReplyChatTimeout(dao);
            }
        }

        @Override
        public void onFail(int httpcode, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // A failure is not tied to one qid, so every unfinished record is closed instead.
            setAnswerFinish();
        }
    };
    /**
     * 等待回复超时
     */
    private void recordReplyChatTimeout(ChatGptDao dao) {
        // Any earlier timer is removed first, so at most one timeout is pending and a finished
        // reply (state other than 1) leaves none.
        handler.removeMessages(CHAT_REPLY_TIMEOUT);
        if (dao.getReplyState() != 1) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = CHAT_REPLY_TIMEOUT;
        msg.obj = dao.getQid();
        handler.sendMessageDelayed(msg, CHAT_GPT_TIMEOUT_10000);
    }

    /**
     * Searches newest first, because the latest question is the likeliest match. If the qid is not
     * in memory it falls back to the model, which can return null; the caller then skips the
     * update.
     */
    private ChatGptDao getTempDao(long qId) {
        for (int i = daoTempList.size() - 1; i >= 0; i--) {
            if (daoTempList.get(i).getQid() == qId) {
                return daoTempList.get(i);
            }
        }
        return mModel.queryChatGptDaoByGptId(qId);
    }

    /**
     * Every unfinished record is marked ended, but state 2 is set only when some answer text
     * arrived; records with an empty prompt keep their current state. All changes are saved in one
     * batch.
     */
    private void setAnswerFinish() {
        List<ChatGptDao> daos = mModel.queryNoFinishChatGptDao();
        if (daos.size() > 0) {
            for (ChatGptDao dao : daos) {
                dao.setIsEnded(true);
                if (!TextUtils.isEmpty(dao.getPrompt())) {
                    dao.setReplyState(2);//正常回复了
                }
            }
            mModel.saveChatGptDao(daos);
        }
    }

    /**
     * Result code 1 means the recognised text is delivered; -1 means the error message is
     * delivered instead. Only an audio failure also sends status 6 to the watch.
     */
    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isAudio, Audio2TextBean message) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + message.getAudioMessage());
            mView.onRecordingResult(isAudio, message.getAudioMessage(), 1);
        }

        @Override
        public void onFail(boolean isAudio, int httpcode, String message) {
            mView.onRecordingResult(isAudio, message, -1);
            UteLog.e(TAG, "onFail message = " + message);
            if (isAudio) {
                setChatGptStatus(6);
            }
        }
    };

    public long getChatGptNoteCount() {
        return mModel.getChatGptNoteCount();
    }

    public void saveChatGptDao(ChatGptDao dao) {
        mModel.saveChatGptDao(dao);
    }

    /**
     * 代开ChatGPT 默认设置提示语句
     */
    public void setDefaultTips() {
        // Seeds the tip only when the table holds no records, so repeated subscribes do not
        // duplicate it.
        if (mModel.getChatGptDaoCount() <= 0) {
            String question = RemaxStringUtil.getInstance().getStringResources(R.string.gpt_helper_tip);
            ChatGptDao dao = new ChatGptDao();
            dao.setRole(2);
            dao.setPrompt(question);
            saveChatGptDao(dao);
        }
    }

    public void queryAllChatGptDao() {
        List<ChatGptDao> list = mModel.queryAllChatGptDao(1);
        mView.queryAllChatGptDaoResult(list);
    }

    /**
     * Unlike queryAllChatGptDao, the view is not called when the list is empty.
     */
    public void updateAllChatGptDao() {
        List<ChatGptDao> list = mModel.queryAllChatGptDao(1);
        if (list.size() > 0) {
            mView.updateAllChatGptDaoResult(list);
        }
    }

    public void resultCheckTodo() {
        List<ChatGptDao> list = mModel.queryAllChatGptDao(1);
        mView.resultCheckTodo(list);
    }

    public boolean isChatGpting() {
        return mModel.isChatGpting();
    }

    /**
     * 提问 gpt
     *
     * @param isDeviceNotify 是否是手表提醒
     * @param question       提问内容
     */
    public void chatWithBodyBd(boolean isDeviceNotify, String question) {
        // Only one question can be in flight; while the model reports a chat in progress, the new
        // question is dropped and the view is told.
        if (mModel.isChatGpting()) {
            mView.isChatGpting();//正在提问中...
            return;
        }
        long qId = mModel.createChatGptId();
        ChatGptDao dao = new ChatGptDao();
        dao.setQid(qId);
        dao.setCalendarTimeStamp(System.currentTimeMillis());
        dao.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime3());
        dao.setSessionId(sessionId);
        dao.setQuestion(question);
        dao.setIsDeviceNotify(isDeviceNotify);
        // Added to the in-memory list before the request starts, so the listener can match even
        // the first reply chunk.
        daoTempList.add(dao);
        // The session's records are read before the new question is saved, and are passed to the
        // API alongside it as the conversation context.
        List<ChatGptDao> daos = mModel.queryChatGptDaoBySessionId(sessionId, 2);
        saveChatGptDao(dao);
        mView.newQuestion(dao);
        GptApiUtils.getInstance().chatWithBody(dao, daos, listener);
    }

    /**
     * 语音文件转文字，结果回调到 textListener
     */
    public void audio2TextByJsonBd(File file) {
        GptApiUtils.getInstance().audio2TextByJson(false, file, textListener);
    }

    public void byteDataToPcmFile(GptVoiceInfo gptvoicebean) {
        // The decode observer is not added to mCompositeDisposable, so unSubscribe does not cancel
        // it.
        VoiceDecodeUtils.decode(gptvoicebean.getVoiceOpusData(), new RemaxBaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean result) {
                mView.byteDataToPcmFileResult(result.getState(), result.getMsg());
            }
        });
    }

    /**
     * 发送给手表 ChatGPT 目前的状态
     */
    public void setChatGptStatus(int status) {
        ChatGptStatus chatGptStatus = new ChatGptStatus();
        chatGptStatus.setStatus(status);
        UteLog.d(TAG, "setChatGptStatus 发送状态 status =" + status);
        // The watch's acknowledgement is only logged; a failure here does not change any local
        // state.
        mModel.setChatGptStatus(chatGptStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptStatus result =" + result);
            }
        });
    }

    public void syncChatGptMemoToDevice() {
        if (!mModel.isConnect()) {
            //如果手表未连接
            return;
        }
        // Only the records returned by getNoteChatGptDao are synced, and the state and progress
        // callbacks are logged without being shown in the view.
        List<ChatGptDao> chatGptDaoList = mModel.getNoteChatGptDao();
        mModel.syncChatGptMemoToDevice(chatGptDaoList, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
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

}
