/*
 * Drives the AI watch-face chat screen. On subscribe, the view gets every stored prompt record in
 * ascending order. It also fetches the styles from the AI service and turns a prompt into a
 * picture. A prompt record is saved and handed to newQuestion before the request goes out. The
 * callback then updates that same record object, saves it again and hands it to newQuestionResult,
 * so the view sees each prompt twice. Recorded speech is turned into text separately through
 * audio2TextByJsonBd.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.text.TextUtils;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIWatchSmartModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIWatchSmartView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageListener;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageResult;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.watchface.presenter.RemaxAIWatchPresenter;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * AI watch face from a prompt: each prompt is stored (reply state 1 while the picture is being
 * made), the AI service draws it in the chosen style at the watch's screen size, and the picture is
 * stored with it (state 2) to be used as a face; a failure gives state 3.
 */
public class RemaxAIWatchSmartPresenter extends RemaxBasePresenter<AIWatchSmartModel, RemaxAIWatchSmartView> {
    private static final String TAG = "AIWatchSmartPresenter--";
    /** Picture size when the watch has not reported its screen. */
    private static final int DEFAULT_SIZE = 466;

    public RemaxAIWatchSmartPresenter(AIWatchSmartModel model, RemaxAIWatchSmartView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        mView.queryAllAIWatchSmartDaoResult(mModel.queryAllAIWatchSmartDao(DaoHelper.ORDER_ASC));
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public long getAIWatchSmartDaoCount() {
        return mModel.getAIWatchSmartDaoCount();
    }

    public void getAIWatchStyleOverseas() {
        GptApiUtils.getInstance().getAIWatchStyleOverseas(new AISimpleCallback() {
            @Override
            public void onSuccess(String response) {
                // A reply that parseStyles cannot turn into a list gives null. The view receives
                // this as a failure, just like onFail.
                List<AIWatchStyleInfo> styles = RemaxAIWatchPresenter.parseStyles(response);
                mView.getAIWatchStyleOverseasResult(styles != null, styles);
            }

            @Override
            public void onFail(int code, String message) {
                mView.getAIWatchStyleOverseasResult(false, null);
            }
        });
    }

    /** Asks the AI service for a picture of the prompt in the current style. */
    public void aiImageWithBodyV3Overseas(String prompt) {
        AIWatchSmartDao dao = new AIWatchSmartDao();
        // The qid goes to the stored record, the service request and savePicture, tying all three
        // together.
        dao.setQid(mModel.createQid());
        dao.setRole(1);
        dao.setQuestion(prompt);
        // State 1 is stored before the request is made, so listing the stored records meanwhile
        // shows the prompt as still pending.
        dao.setReplyState(1);
        mModel.saveAIWatchSmartDao(dao);
        mView.newQuestion(dao);

        WatchFaceParamsDao screen = mModel.queryWatchFaceParamsDao();
        // Each side falls back to 466 on its own. For example, a reported 0 by 390 gives a 466 by
        // 390 request.
        int width = screen.getWidth() > 0 ? screen.getWidth() : DEFAULT_SIZE;
        int height = screen.getHeight() > 0 ? screen.getHeight() : DEFAULT_SIZE;
        // An empty stored style is sent as null, not as an empty string.
        String style = SPDao.getInstance().getCurrentAIWatchStyle();
        GptApiUtils.getInstance().aiImageWithBodyV3Overseas(dao.getQid(), prompt, TextUtils.isEmpty(style) ? null : style, width, height, new AIImageListener() {
            @Override
            public void onSuccess(AIImageResult result) {
                try {
                    File picture = mModel.savePicture(dao.getQid(), result.getImage());
                    // Only the folder and the file name are stored, split from the File the model
                    // returns.
                    dao.setPicPath(picture.getParent());
                    dao.setPicName(picture.getName());
                    // The prompt field takes the prompt the service reports. The user's own words
                    // stay in question.
                    dao.setPrompt(result.getPrompt());
                    dao.setReplyState(2);
                } catch (IOException e) {
                    UteLog.e(TAG, "cannot store the picture: " + e);
                    // On failure the prompt field holds the error text, so the record keeps why it
                    // ended in state 3.
                    dao.setPrompt(e.getMessage());
                    dao.setReplyState(3);
                }
                // The record is saved again with the same qid as the pending entry written before
                // the request.
                mModel.saveAIWatchSmartDao(dao);
                mView.newQuestionResult(dao);
            }

            @Override
            public void onFail(int code, String message) {
                UteLog.e(TAG, "no picture: " + code + " " + message);
                dao.setPrompt(message);
                dao.setReplyState(3);
                mModel.saveAIWatchSmartDao(dao);
                mView.newQuestionResult(dao);
            }
        });
    }

    /** Speech to text of a phone recording; the text (1) or the failure (-1) goes to the view. */
    public void audio2TextByJsonBd(File file) {
        GptApiUtils.getInstance().audio2TextByJson(false, file, new Audio2TextListener() {
            @Override
            public void onSuccess(boolean isAudio, Audio2TextBean bean) {
                // Recognized text is reported with code 1; failures below use -1 and pass the
                // error message instead.
                mView.onRecordingResult(bean.getAudioMessage(), 1);
            }

            @Override
            public void onFail(boolean isAudio, int code, String message) {
                mView.onRecordingResult(message, -1);
            }
        });
    }
}
