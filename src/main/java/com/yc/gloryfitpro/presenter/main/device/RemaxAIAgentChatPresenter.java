/*
 * Drives the chat screen for one AI agent. A question becomes a stored record and is sent, with
 * earlier records of the current session as context, to the chat API. Each reply result then
 * updates that record, the view and storage. New records are also kept in a temporary list, so
 * reply callbacks can find them without a database query. A main-thread handler marks a reply as
 * stalled when no further result arrives within ten seconds. The presenter also relays voice
 * recognition, opus voice decoding, device chat status and memo sync. setAiAgentBean must be
 * called before subscribe, because loading history and every reply read the agent bean.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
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

public class RemaxAIAgentChatPresenter extends RemaxBasePresenter<AIAgentChatModel, RemaxAIAgentChatView> {

    private String TAG = "ChatGPTPresenter--";
    /**
     * Agent whose code, name and avatar URL are stamped on each record; it stays null until
     * setAiAgentBean is called.
     */
    private AIAgentBean mAiAgentBean;

    /**
     * Questions created by this presenter, kept so reply callbacks can match them by qid before
     * falling back to storage; entries are added here and never removed.
     */
    private List<AIAgentChatDao> daoTempList = new ArrayList<>();


    public RemaxAIAgentChatPresenter(AIAgentChatModel model, RemaxAIAgentChatView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        // A new session id is created on each subscribe, so the context sent with a question only
        // covers records of the current session.
        sessionId = mModel.createChatSessionId();
        queryAllChatGptDao();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setAiAgentBean(AIAgentBean aiAgentBean) {
        this.mAiAgentBean = aiAgentBean;
    }

    private long sessionId;

    private final int CHAT_GPT_TIMEOUT_10000 = 10000;
    /**
     * Message code for the stall check; recordReplyChatTimeout removes any pending one before
     * posting, so at most one is queued at a time.
     */
    private final int CHAT_REPLY_TIMEOUT = 1108;

    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread ten seconds after the latest result. The record is reloaded
            // by qid so the check sees the saved state, and only a record still in state 1 (reply
            // in progress) is moved to state 3 and saved.
            if (msg.what == CHAT_REPLY_TIMEOUT) {
                if (msg.obj instanceof Long) {
                    long qid = (long) msg.obj;
                    AIAgentChatDao dao = mModel.queryAIAgentChatDaoByQuestionId(qid);
                    if (dao != null) {
                        if (dao.getReplyState() == 1) {
                            UteLog.e("chatGpt 出现回复到一半，不回复了");
                            dao.setReplyState(3);
                            dao.setIsSendToDevice(true);
                            // Agent fields are stamped again before saving, the same way the reply
                            // path does.
                            dao.setAiSmartCode(mAiAgentBean.getAismartCode());
                            dao.setAiSmartName(mAiAgentBean.getName());
                            dao.setAiSmartAvatarUrl(mAiAgentBean.getAvatarUrl());
                            saveChatGptDao(dao);
                        }
                    }
                }
            }
        }
    };

    /**
     * Restarts the stall timer on each reply result. Any earlier timer is cancelled first, and a
     * new one is posted only while the reply is still in state 1; a finished reply (state 2) just
     * cancels the timer. Example: results at 0 s and 4 s leave one check due at 14 s.
     */
    private void recordReplyChatTimeout(AIAgentChatDao dao) {
        handler.removeMessages(CHAT_REPLY_TIMEOUT);
        if (dao.getReplyState() != 1) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = CHAT_REPLY_TIMEOUT;
        message.obj = dao.getQid();
        handler.sendMessageDelayed(message, CHAT_GPT_TIMEOUT_10000);
    }

    /**
     * Receives reply results keyed by question id; each result replaces the record's stored prompt
     * with its answer message.
     */
    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatBaseResult result) {
            UteLog.e(TAG, "onSuccess ChatBaseResult = " + new Gson().toJson(result));
            // qid stays -1 when the id cannot be parsed as a long, and the result is then handled
            // only if some record with that qid exists.
            long qid = -1;
            try {
                qid = Long.parseLong(result.getQid());
            } catch (Exception e) {

            }
            AIAgentChatDao dao = getTempDao(qid);
            if (dao != null) {
                boolean isEnded;
                // ended == 1 marks the final result and gives state 2 (finished); any other value
                // keeps state 1 (in progress).
                if (result.getEnded() == 1) {
                    isEnded = true;
                } else {
                    isEnded = false;
                }
                int replyState = 1;
                if (isEnded) {
                    replyState = 2;
                }
                dao.setIsEnded(isEnded);
                dao.setReplyState(replyState);
                dao.setPrompt(result.getAnswerMessage());
                dao.setContentId(result.getContentId());
                // The question text from the result replaces the local one only when it is
                // non-empty.
                if (!TextUtils.isEmpty(result.getQuestion())) {
                    dao.setQuestion(result.getQuestion());
                }
                dao.setAiSmartCode(mAiAgentBean.getAismartCode());
                dao.setAiSmartName(mAiAgentBean.getName());
                dao.setAiSmartAvatarUrl(mAiAgentBean.getAvatarUrl());
                // The view is updated first, then the record is saved, then the stall timer is
                // reset using the new state.
                mView.newQuestionResult(dao);
                saveChatGptDao(dao);
                recordReplyChatTimeout(dao);
            }
        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // A failure closes out every unfinished record in storage, not only the current
            // question.
            setAnswerFinish();
        }
    };

    /**
     * Searches newest first, so when a qid appears twice the later entry wins. When no entry
     * matches, it falls back to the model's lookup, which may return null.
     */
    private AIAgentChatDao getTempDao(long qid) {
        for (int i = daoTempList.size() - 1; i >= 0; i--) {
            if (daoTempList.get(i).getQid() == qid) {
                return daoTempList.get(i);
            }
        }
        return mModel.queryAIAgentChatDaoByQuestionId(qid);
    }

    /**
     * Marks all unfinished records as ended. State 2 is set only for records that have some reply
     * text, so a record with an empty prompt keeps its earlier state. The records are saved in one
     * batch, and nothing is saved when none are found.
     */
    private void setAnswerFinish() {
        List<AIAgentChatDao> noFinishChatGptList = mModel.queryNoFinishAIAgentChatDao();
        if (noFinishChatGptList.size() > 0) {
            for (AIAgentChatDao noFinishChat : noFinishChatGptList) {
                noFinishChat.setIsEnded(true);
                if (!TextUtils.isEmpty(noFinishChat.getPrompt())) {
                    noFinishChat.setReplyState(2);
                }
            }
            mModel.saveAIAgentChatDaos(noFinishChatGptList);
        }
    }

    public long getChatGptNoteCount() {
        return mModel.getChatGptNoteCount();
    }

    public void saveChatGptDao(AIAgentChatDao dao) {
        mModel.saveAIAgentChatDao(dao);
    }


    /**
     * Loads this agent's full history for the view; it needs mAiAgentBean to be set and logs the
     * whole list as JSON.
     */
    public void queryAllChatGptDao() {
        List<AIAgentChatDao> aiAgentChatDaoByAiSmartCode = mModel.queryAIAgentChatDaoByAiSmartCode(mAiAgentBean.getAismartCode(), 1);
        UteLog.i(TAG, "某智能体所有对话 =" + new Gson().toJson(aiAgentChatDaoByAiSmartCode));
        mView.queryAllChatGptDaoResult(aiAgentChatDaoByAiSmartCode);
    }

    /**
     * Loads records across all agents with filter 1, and calls the view only when the list is
     * non-empty.
     */
    public void updateAllChatGptDao() {
        List<AIAgentChatDao> chatDaoList = mModel.queryAllChatGptDao(1);
        if (chatDaoList.size() > 0) {
            mView.updateAllChatGptDaoResult(chatDaoList);
        }
    }

    public void resultCheckTodo() {

        List<AIAgentChatDao> aiAgentChatDaoByAiSmartCode = mModel.queryAIAgentChatDaoByAiSmartCode(mAiAgentBean.getAismartCode(), 1);
        mView.resultCheckTodo(aiAgentChatDaoByAiSmartCode);
    }

    public boolean isChatGpting() {
        return mModel.isChatGpting();
    }

    /**
     * Only one question runs at a time: while the model reports a chat in progress, the view is
     * told and nothing is sent.
     */
    public void chatWithBodyBd(boolean isDeviceNotify, String question) {
        if (mModel.isChatGpting()) {
            mView.isChatGpting();
            return;
        }
        long chatGptId = mModel.createChatGptId();
        AIAgentChatDao chatGptDao = new AIAgentChatDao();
        chatGptDao.setQid(chatGptId);
        chatGptDao.setCalendarTimeStamp(System.currentTimeMillis());
        chatGptDao.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime3());
        chatGptDao.setSessionId(sessionId);
        chatGptDao.setQuestion(question);
        chatGptDao.setIsDeviceNotify(isDeviceNotify);
        chatGptDao.setAiSmartCode(mAiAgentBean.getAismartCode());
        chatGptDao.setAiSmartName(mAiAgentBean.getName());
        chatGptDao.setAiSmartAvatarUrl(mAiAgentBean.getAvatarUrl());

        // Added to the temporary list before sending, so the first reply callback finds the record
        // without going to storage.
        daoTempList.add(chatGptDao);
        // The session context is queried before the new question is saved, so the new question is
        // not in that context list.
        List<AIAgentChatDao> chatDaoList = mModel.queryAIAgentChatDaoBySessionId(sessionId, 2);
        saveChatGptDao(chatGptDao);
        mView.newQuestion(chatGptDao);
        GptApiUtils.getInstance().chatAgent(chatGptDao, chatDaoList, mAiAgentBean,listener);
    }

    /**
     * Forwards recognized text to the view with code 1 and failures with code -1; only a failure
     * that ends recognition sends device status 6.
     */
    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isFinish, Audio2TextBean textBean) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + textBean.getAudioMessage());
            mView.onRecordingResult(isFinish, textBean.getAudioMessage(), 1);
        }

        @Override
        public void onFail(boolean isFinish, int code, String message) {
            mView.onRecordingResult(isFinish, message, -1);
            UteLog.e(TAG, "onFail message = " + message);
            if (isFinish) {
                setChatGptStatus(6);
            }
        }
    };

    /**
     * Passes false as the helper's first argument; results arrive in textListener.
     */
    public void audio2TextByJsonBd(File file) {
        GptApiUtils.getInstance().audio2TextByJson(false, file, textListener);
    }


    /**
     * Decodes the watch's opus voice data asynchronously and passes the decoder's state and
     * message to the view for each emitted result.
     */
    public void byteDataToPcmFile(GptVoiceInfo voiceInfo) {
        VoiceDecodeUtils.decode(voiceInfo.getVoiceOpusData(), new RemaxBaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean voiceDecodeBean) {
                mView.byteDataToPcmFileResult(voiceDecodeBean.getState(), voiceDecodeBean.getMsg());
            }
        });
    }


    /**
     * Wraps the raw int in a status object and sends it through the model, handing over the
     * presenter's composite disposable, which unSubscribe clears; the result is only logged.
     */
    public void setChatGptStatus(int status) {
        ChatGptStatus chatGptStatus = new ChatGptStatus();
        chatGptStatus.setStatus(status);
        UteLog.d(TAG, "setChatGptStatus 发送状态 status =" + status);
        mModel.setChatGptStatus(chatGptStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d(TAG, "setChatGptStatus result =" + aBoolean);
            }
        });
    }

    /**
     * Does nothing without a device connection. Otherwise it sends every note record the model
     * returns, and only logs the result, state and progress.
     */
    public void syncChatGptMemoToDevice() {
        if (!mModel.isConnect()) {
            return;
        }
        List<AIAgentChatDao> list = mModel.getNoteChatGptDao();
        mModel.syncChatGptMemoToDevice(list, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d("同步chatGpt备忘录  result = " + new Gson().toJson(aBoolean));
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
