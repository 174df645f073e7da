/*
 * Connects a wearable's voice chat to a remote AI chat service in the background. Opus voice data
 * from the device is decoded to a PCM file and sent with the current session's history, and the
 * recognized question and the answer chunks come back through listeners. Each question is a
 * ChatGptDao, cached in daoTempList and persisted through the model, and each single-record save
 * posts an EventBus event. A main-looper Handler runs two timeouts, one for a first reply and one
 * for a stalled partial reply. Answers are truncated and throttled before being pushed to the
 * device, followed by status codes.
 */
package com.yc.gloryfitpro.services.Presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxChatGptBgModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2ChatListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.GptVoiceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemaxChatGptBgPresenter extends RemaxBasePresenter<RemaxChatGptBgModel, ChatGPTView> {
    private final String TAG = "ChatGptBgPresenter--";
    /**
     * Records created in this presenter, searched newest-first by getTempDao before it falls back
     * to the database; entries are only appended.
     */
    private final List<ChatGptDao> daoTempList = new ArrayList<>();
    /**
     * Latest question record, replaced by resultQuestion and setChatGptVoiceContent and read by
     * chatWithBodyBd.
     */
    private ChatGptDao daoTemp;
    /**
     * Set once in subscribe; it tags new records and selects the history sent with each request.
     */
    private long sessionId;
    private final int CHAT_GPT_TIMEOUT_15000 = 15000;
    private final int CHAT_GPT_TIMEOUT_10000 = 10000;
    /**
     * Message what codes for the handler, not durations; the trailing comments name the delay each
     * one is posted with.
     */
    private final int CHAT_GPT_TIMEOUT = 1109;//15s
    private final int CHAT_REPLY_TIMEOUT = 1108;//10s
    /**
     * Device character limit: getSendMsg cuts longer answers to 125 characters plus "..." for 128
     * in total.
     */
    private final int sendMessageLength = 128;
    /**
     * Throttle state for checkLastSendTimeTooFast; isSendMessageFinish is false while an answer
     * push is waiting for its result.
     */
    private  long lastSendChatMessageTime= 0;
    private  boolean isSendMessageFinish= true;

    public RemaxChatGptBgPresenter(RemaxChatGptBgModel model) {
        // No view is attached, and subscribe runs here, so setup happens at construction.
        super(model, null);
        subscribe();
    }

    @Override
    public void subscribe() {
        // The default tip is inserted only when the table is empty, and leftover records are
        // closed before a new session id is taken.
        setDefaultTips();
        setAnswerFinish();
        sessionId = mModel.createChatSessionId();
    }


    /**
     * Marks each unfinished record as ended, and gives reply state 2 only to those that already
     * hold a prompt. The list save goes straight to the model, so no EventBus event is posted;
     * onFail also calls this.
     */
    private void setAnswerFinish(){
        List<ChatGptDao> daoList = mModel.queryNoFinishChatGptDao();
        if(daoList.size()>0) {
            for (ChatGptDao chatGpt : daoList) {
                chatGpt.setIsEnded(true);
                if(!TextUtils.isEmpty(chatGpt.getPrompt())) {
                    chatGpt.setReplyState(2);
                }
            }
            mModel.saveChatGptDao(daoList);
        }
    }

    @Override
    public void unSubscribe() {
        // Disposes the device sends that were registered in mCompositeDisposable.
        mCompositeDisposable.clear();
    }


    /**
     * Searching from the end returns the newest cached record for a qid; a qid of -1 from a failed
     * parse falls through to the database lookup, which may yield null.
     */
    private ChatGptDao getTempDao(long qid) {
        for (int i = daoTempList.size()-1; i >=0 ; i--) {
            if (daoTempList.get(i).getQid() == qid) {
                return daoTempList.get(i);
            }
        }
        return mModel.queryChatGptDaoByGptId(qid);
    }

    /**
     * Each single-record save goes through here so that EventBus subscribers are told to refresh.
     */
    private void saveChatGptDao(ChatGptDao dao) {
        mModel.saveChatGptDao(dao);
        UteLog.d("GPT - 发送更新 UI");
        EventBus.getDefault().post(new EventBusChatGpt(0x00010001));
    }

    /**
     * 没有记录时默认发送的提示语句
     */
    private void setDefaultTips() {
        long chatGptDaoCount = mModel.getChatGptDaoCount();
        // A count of zero or less adds one role-2 record that holds only the tip text as its
        // prompt.
        if (chatGptDaoCount <= 0) {
            String helper_tip = RemaxStringUtil.getInstance().getStringResources(R.string.gpt_helper_tip);
            ChatGptDao defaultDao = new ChatGptDao();
            defaultDao.setRole(2);
            defaultDao.setPrompt(helper_tip);
            defaultDao.setQid(mModel.createChatGptId());
            defaultDao.setCalendarTimeStamp(System.currentTimeMillis());
            defaultDao.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime3());
            defaultDao.setSessionId(0);
            saveChatGptDao(defaultDao);
        }
    }

    /**
     * 正在对话时向手环发送状态 11
     */
    public void replyChatGptStatue() {
        if (mModel.isChatGpting()) {
            setChatGptStatus(11);
        }
    }

    /**
     * 通过文本去访问ai回复
     */
    public void chatWithBodyBd() {
        // Needs a pending question. The history is queried before daoTemp is saved in this call;
        // then the 15 s timer starts, keyed by its qid, before the request goes out. With no
        // question the device gets status 10.
        if (daoTemp != null && !TextUtils.isEmpty(daoTemp.getQuestion())) {
            List<ChatGptDao> sessionChatList = mModel.queryChatGptDaoBySessionId(sessionId, 2);

            saveChatGptDao(daoTemp);
            recordChatTimeout(daoTemp.getQid());
            GptApiUtils.getInstance().chatWithBody(daoTemp, sessionChatList, listener);
        } else {
            setChatGptStatus(10);
        }
    }

    /**
     * The qid is boxed to Long in msg.obj, which handleMessage checks with instanceof; several of
     * these messages can be pending at once.
     */
    private void recordChatTimeout(long chatQid) {
        Message msg = handler.obtainMessage();
        msg.what = CHAT_GPT_TIMEOUT;
        msg.obj = chatQid;
        handler.sendMessageDelayed(msg, CHAT_GPT_TIMEOUT_15000);
    }

    /**
     * Runs after each successful save. Any pending reply timeout is removed first, so each partial
     * chunk restarts a single 10 s window; records that are not in reply state 1 only cancel it.
     */
    private void recordReplyChatTimeout(ChatGptDao dao) {
        handler.removeMessages(CHAT_REPLY_TIMEOUT);
        if (dao.getReplyState() != 1) {//不是回复到一半之后处理
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = CHAT_REPLY_TIMEOUT;
        msg.obj = dao.getQid();
        handler.sendMessageDelayed(msg, CHAT_GPT_TIMEOUT_10000);
    }

    /**
     * Removes every pending CHAT_GPT_TIMEOUT message, whatever qid it carries.
     */
    private void removeChatTimeout() {
        UteLog.e(TAG, "removeChatTimeout 移除超时 ");
        if (handler.hasMessages(CHAT_GPT_TIMEOUT)) {
            handler.removeMessages(CHAT_GPT_TIMEOUT);
        }
    }

    /**
     * Bound to the main looper, so timeout handling runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CHAT_GPT_TIMEOUT) {//请求超时没有回来
                if (msg.obj instanceof Long) {//结束chat
                    long qid = (long) msg.obj;
                    ChatGptDao dao = mModel.queryChatGptDaoByGptId(qid);
                    if (dao != null) {
                        // Acts only when no reply has arrived (state 0). The failure text goes to
                        // the device only if nothing was sent yet, then the record is closed as
                        // state 3.
                        if (dao.getReplyState() == 0) {
                            if (!dao.getIsSendToDevice()) {
                                setChatGptAnswerFailedContent();
                            }
                            dao.setReplyState(3);
                            dao.setIsSendToDevice(true);
                            saveChatGptDao(dao);
                        }
                    }
                }
            } else if (msg.what == CHAT_REPLY_TIMEOUT) {//回复一半后的超时
                if (msg.obj instanceof Long) {
                    long qid = (long) msg.obj;

                    ChatGptDao dao = mModel.queryChatGptDaoByGptId(qid);
                    if (dao != null) {
                        // A partial reply with no further chunk for 10 s is closed as state 3
                        // without another device push.
                        if (dao.getReplyState() == 1) {//结束chat
                            UteLog.e("chatGpt 出现回复到一半，不回复了");
                            dao.setReplyState(3);
                            dao.setIsSendToDevice(true);
                            saveChatGptDao(dao);
                        }
                    }
                }
            }
        }
    };


    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatBaseResult chatBaseResult) {
            UteLog.e(TAG, "bg onSuccess ChatBaseResult = " + new Gson().toJson(chatBaseResult));
            removeChatTimeout();
            // If the qid string does not parse, the exception is swallowed and -1 is used, which
            // normally finds no cached record.
            long qid = -1;
            try {
                qid = Long.parseLong(chatBaseResult.getQid());
            } catch (Exception e) {
            }
            ChatGptDao dao = getTempDao(qid);
            if (dao != null) {
                UteLog.e(TAG, "bg onSuccess daoT 1 = " + dao);
                String answer = chatBaseResult.getAnswerMessage();
                // Reply state 2 means the last chunk and 1 means a partial chunk.
                boolean isEnd = chatBaseResult.getEnded() == 1;
                int replyCode = isEnd ? 2 : 1;

                dao.setIsEnded(isEnd);
                dao.setReplyState(replyCode);
                dao.setPrompt(answer);
                dao.setUserId(chatBaseResult.getContentId());
                if (!TextUtils.isEmpty(chatBaseResult.getQuestion())) {
                    dao.setQuestion(chatBaseResult.getQuestion());
                }

                // Example: an unsent partial answer of 300 characters is pushed once as final, cut
                // to 128 characters, and marked as sent so that later chunks skip both branches.
                if (!dao.getIsSendToDevice() && !isEnd && answer.length() > sendMessageLength) {//长消息
                    dao.setIsSendToDevice(true);
                    setChatGptAnswerContent(true,dao);
                }
                // A shorter partial answer does not set the sent flag, so each such chunk tries to
                // push again, subject to the one-second throttle.
                if (!dao.getIsSendToDevice() && !isEnd) {//未开始回复，立马发送一条
                    setChatGptAnswerContent(false,dao);
                }

                // For a device-initiated question, the final chunk either just sends status 10 if
                // the answer was already pushed, or pushes the full answer as final.
                if (dao.getIsDeviceNotify() && isEnd) {//通知过手表了
                    if (dao.getIsSendToDevice()) {
                        setChatGptStatus(10);
                    } else {
                        dao.setIsSendToDevice(true);
                        setChatGptAnswerContent(true,dao);
                    }
                }
                UteLog.e(TAG, "bg onSuccess daoT 3 = " + dao);
                // The save comes before the timer, because recordReplyChatTimeout reads the reply
                // state that was just set.
                saveChatGptDao(dao);
                //保存后设置新的超时
                recordReplyChatTimeout(dao);
            } else {
                UteLog.e(TAG, "bg onSuccess daoT 2 = " + dao);
                // A result whose qid matches no record still ends the exchange on the device.
                setChatGptStatus(10);
            }

        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // Failure cancels the first-reply timers, tells the device, and closes every
            // unfinished record.
            removeChatTimeout();
            setChatGptAnswerFailedContent();
            setAnswerFinish();
        }
    };

    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isLive, Audio2TextBean audio2TextBean) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + audio2TextBean.getAudioMessage());
            setChatGptVoiceContent(audio2TextBean.getAudioMessage());
        }

        @Override
        public void onFail(boolean isLive, int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // Only a live recognition failure sends status 6 to the device.
            if (isLive) {
                setChatGptStatus(6);
            }
        }
    };

    private final Audio2ChatListener chatListener = new Audio2ChatListener() {

        @Override
        public void resultQuestion(long qid, String question) {
            UteLog.e(TAG, "resultQuestion 语音问答 question = " + question);
            // An empty question creates no record.
            if (TextUtils.isEmpty(question)) {
                return;
            }
            // The record is cached and saved before the question is echoed to the device; an echo
            // that succeeds sends status 9, and one that fails sends 6.
            daoTemp = new ChatGptDao();
            daoTemp.setQid(qid);
            daoTemp.setCalendarTimeStamp(System.currentTimeMillis());
            daoTemp.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime3());
            daoTemp.setSessionId(sessionId);
            daoTemp.setQuestion(question);
            daoTemp.setIsDeviceNotify(true);
            daoTempList.add(daoTemp);
            saveChatGptDao(daoTemp);
            ChatGptVoiceContent sendValue = new ChatGptVoiceContent();
            sendValue.setContent(question);
            mModel.setChatGptVoiceContent(sendValue, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean result) {
                    UteLog.e(TAG, "setChatGptVoiceContent result =" + result);
                    if (result) {
                        setChatGptStatus(9);
                    } else {
                        setChatGptStatus(6);
                    }
                }
            });
        }

        @Override
        public void onSuccess(ChatBaseResult chatBaseResult) {
            UteLog.e(TAG, "onSuccess 语音问答 message = ");
            // Voice answers reuse the text listener, so both paths share the same state handling.
            listener.onSuccess(chatBaseResult);
        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail 语音问答 message = " + message);
            listener.onFail(code, message);
        }
    };

    private void audio2TextByJsonBd(File pcmFile) {
        // The history is fetched and the timeout is started before the request, so a request that
        // never answers is still closed after 15 s.
        List<ChatGptDao> sessionChatList = mModel.queryChatGptDaoBySessionId(sessionId, 2);
        long qid = mModel.createChatGptId();
        recordChatTimeout(qid);
        GptApiUtils.getInstance().chatWithVoice(qid, pcmFile, sessionChatList, chatListener);
    }

    private void byteDataToPcmFileResult(int result, String msg) {
        UteLog.d("语音转换结果 status = " + result + ",filePath = " + msg);
        // State 1 means msg is the PCM file path and state 2 sends status 6; any other state is
        // ignored.
        if (result == 1) {
            audio2TextByJsonBd(new File(msg));
        } else if (result == 2) {
            setChatGptStatus(6);
        }
    }

    public void byteDataToPcmFile(GptVoiceInfo gptVoiceInfo) {
        // Decoding reports through the observer, and byteDataToPcmFileResult decides what happens
        // next.
        VoiceDecodeUtils.decode(gptVoiceInfo.getVoiceOpusData(), new RemaxBaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean voiceDecodeBean) {
                byteDataToPcmFileResult(voiceDecodeBean.getState(), voiceDecodeBean.getMsg());
            }
        });
    }

    /**
     * 发送状态
     */

    private void setChatGptStatus(int status) {
        // A one-way send: the result is only logged.
        ChatGptStatus sendValue = new ChatGptStatus();
        sendValue.setStatus(status);

        UteLog.e(TAG, "setChatGptStatus 发送状态 status =" + status);
        mModel.setChatGptStatus(sendValue, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptStatus result =" + result);
            }
        });
    }

    /**
     * 发送状态的同时，发送语音的结果
     *
     * @param msg 从ai那里获取的语音转文本结果
     */
    private void setChatGptVoiceContent(final String msg) {
        ChatGptVoiceContent sendValue = new ChatGptVoiceContent();
        sendValue.setContent(msg);

        UteLog.d(TAG, "setChatGptStatus 语音结果 msg =" + msg);
        // On success, status 7 is sent and a new daoTemp is cached but not saved; chatWithBodyBd
        // saves it when the text request is made.
        mModel.setChatGptVoiceContent(sendValue, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.e(TAG, "setChatGptVoiceContent result =" + result);
                if (result) {
                    setChatGptStatus(7);
                    daoTemp = new ChatGptDao();
                    long qid = mModel.createChatGptId();
                    daoTemp.setQid(qid);
                    daoTemp.setCalendarTimeStamp(System.currentTimeMillis());
                    daoTemp.setCalendarTime(RemaxCalendarUtil.getCalendarAndTime3());
                    daoTemp.setSessionId(sessionId);
                    daoTemp.setQuestion(msg);
                    daoTemp.setIsDeviceNotify(true);
                    daoTempList.add(daoTemp);
                } else {
                    setChatGptStatus(6);
                }
            }
        });
    }

    /**
     * Example: a 200-character answer becomes its first 125 characters plus "...". Null or empty
     * text is returned unchanged.
     */
    private String getSendMsg(String answer){
        String sendValue = answer;
        if (!TextUtils.isEmpty(sendValue)) {
            if (sendValue.length() > sendMessageLength) {
                sendValue = sendValue.substring(0, sendMessageLength - 3) + "...";
            }
        }
        return sendValue;
    }

    /**
     * Final pushes, and pushes made when no earlier push is waiting, always pass and reset the
     * timestamp. Otherwise, with a push waiting, a gap of 400 ms is too fast and the push is
     * skipped, while 1500 ms passes and updates the timestamp. A negative gap also passes.
     */
    private boolean checkLastSendTimeTooFast(boolean isEnd){
        boolean isTooFast = false;

        if(isEnd || isSendMessageFinish){
            lastSendChatMessageTime = System.currentTimeMillis();
        }else{
            long currentTime = System.currentTimeMillis();
            long cellTime = currentTime - lastSendChatMessageTime;

            if(cellTime <= 1000 && cellTime >= 0 ){
                //发送太快 ------> 不发送
                isTooFast = true;
            }else{
                lastSendChatMessageTime = currentTime;
            }
        }
        return isTooFast;
    }

    /**
     * 发送状态的同时，发送回答的结果
     * @param isEnd 是否结束 true 代表结束， false 代表没有结束
     */
    private void setChatGptAnswerContent(boolean isEnd ,ChatGptDao dao) {
        ChatGptAnswerContent sendValue = new ChatGptAnswerContent();
        String sendMsg = getSendMsg(dao.getPrompt());
        sendValue.setContent(sendMsg);

        // A skipped push leaves isSendMessageFinish and the status codes unchanged.
        boolean isSendTooFast = checkLastSendTimeTooFast(isEnd);
        if(isSendTooFast){
            UteLog.i(TAG, "发送给固件的数据 发送太快 ------> 不发送 isEnd = " + isEnd );
            return;
        }
        // Cleared in onNext, whatever the result; checkLastSendTimeTooFast reads it.
        isSendMessageFinish = false;

        UteLog.i(TAG, "发送给固件的数据 sendValue =" + sendMsg);
        mModel.setChatGptAnswerContent(sendValue, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                isSendMessageFinish = true;
                UteLog.d(TAG, "setChatGptAnswerContent result =" + result);

                // A status is sent only when it differs from the one stored on the record, so
                // repeated chunks don't resend 9 or 10.
                if(isEnd || dao.getIsEnded()){
                    if(dao.getChatGptStatus() != 10){
                        dao.setChatGptStatus(10);
                        setChatGptStatus(10);
                    }
                }else{
                    if(dao.getChatGptStatus() != 9){
                        dao.setChatGptStatus(9);
                        setChatGptStatus(9);
                    }
                }

            }
        });
    }

    /**
     * Pushes a fixed unknown-error string, then status 10 whatever the send result.
     */
    private void setChatGptAnswerFailedContent() {
        ChatGptAnswerContent sendValue = new ChatGptAnswerContent();
        sendValue.setContent(RemaxStringUtil.getInstance().getStringResources(R.string.net_error_message_code_unknown));

        mModel.setChatGptAnswerContent(sendValue, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptAnswerContent result =" + result);
                setChatGptStatus(10);
            }
        });
    }
}
