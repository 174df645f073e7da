package com.yc.gloryfitpro.watchface.presenter;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageListener;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageResult;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.watchface.model.RemaxAIWatchBgModel;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The watch's AI face, run in the background. The watch records a prompt (notification 631): the
 * phone decodes it, has it recognised and shows it on the watch (status 7, or 6 when nothing was
 * heard). The watch asks for the picture (630 status 9): the AI service draws the prompt in the
 * current style at the watch's screen size, and the picture is put on the watch's photo face: the
 * face's picture list gets it (at a free place, else at the face's current one), the watch asks
 * for the file (10241) and the phone sends it (status 10 when done, 11 when no picture could be
 * made or sent). When the watch keeps it as its face (630 status 12) the picture joins the AI face
 * history. Pictures made by the web AI page go to the watch the same way.
 */
public class RemaxAIWatchBgPresenter extends RemaxBasePresenter<RemaxAIWatchBgModel, BaseView> {
    private static final String TAG = "AIWatchBgPresenter--";
    /** Statuses shown on the watch's AI face screen. */
    public static final int STATUS_NOT_HEARD = 6;
    public static final int STATUS_HEARD = 7;
    public static final int STATUS_PICTURE_SENT = 10;
    public static final int STATUS_PICTURE_FAILED = 11;
    /** setImageWatchFaceState: the watch was disconnected. */
    public static final int STATE_DISCONNECTED = 7;
    private static final int DEFAULT_SIZE = 466;

    /** The prompt last heard from the watch. */
    private String prompt;
    /** The picture waiting for the watch to ask for it, and the index it has on the photo face. */
    private File pendingPicture;
    private int pendingIndex = -1;
    /** The picture last sent to the watch. */
    private File lastSentPicture;

    public RemaxAIWatchBgPresenter(RemaxAIWatchBgModel model) {
        super(model, null);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The watch's recorded prompt: decoded, recognised, then shown on the watch. */
    public void byteDataToPcmFile(AIWatchVoiceInfo aiWatchVoiceInfo) {
        VoiceDecodeUtils.decode(aiWatchVoiceInfo.getVoiceOpusData(), new RemaxBaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean bean) {
                if (bean.getState() == 1) {
                    recognise(new File(bean.getMsg()));
                } else if (bean.getState() == 2) {
                    UteLog.e(TAG, "voice not decoded: " + bean.getMsg());
                    setAIWatchStatus(STATUS_NOT_HEARD);
                }
            }
        });
    }

    private void recognise(File pcmFile) {
        GptApiUtils.getInstance().audio2TextByJson(true, pcmFile, new Audio2TextListener() {
            @Override
            public void onSuccess(boolean isAudio, Audio2TextBean bean) {
                prompt = bean.getAudioMessage();
                AIWatchVoiceContent content = new AIWatchVoiceContent();
                content.setContent(prompt);
                mModel.setAIWatchVoiceContent(content, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        setAIWatchStatus(result ? STATUS_HEARD : STATUS_NOT_HEARD);
                    }
                });
            }

            @Override
            public void onFail(boolean isAudio, int code, String message) {
                UteLog.e(TAG, "prompt not recognised: " + code + " " + message);
                setAIWatchStatus(STATUS_NOT_HEARD);
            }
        });
    }

    /** The watch asks for the picture of the prompt it heard last. */
    public void aiImageWithBodyV3Overseas() {
        if (TextUtils.isEmpty(prompt)) {
            setAIWatchStatus(STATUS_PICTURE_FAILED);
            return;
        }
        AIWatchSmartDao dao = new AIWatchSmartDao();
        dao.setQid(mModel.createQid());
        dao.setRole(1);
        dao.setQuestion(prompt);
        dao.setReplyState(1);
        mModel.saveAIWatchSmartDao(dao);
        WatchFaceParamsDao screen = mModel.queryWatchFaceParamsDao();
        int width = screen.getWidth() > 0 ? screen.getWidth() : DEFAULT_SIZE;
        int height = screen.getHeight() > 0 ? screen.getHeight() : DEFAULT_SIZE;
        String style = SPDao.getInstance().getCurrentAIWatchStyle();
        GptApiUtils.getInstance().aiImageWithBodyV3Overseas(dao.getQid(), prompt, TextUtils.isEmpty(style) ? null : style, width, height, new AIImageListener() {
            @Override
            public void onSuccess(AIImageResult result) {
                File picture;
                try {
                    picture = mModel.savePicture(dao.getQid(), result.getImage());
                } catch (IOException e) {
                    onFail(-1, e.getMessage());
                    return;
                }
                dao.setPicPath(picture.getParent());
                dao.setPicName(picture.getName());
                dao.setPrompt(result.getPrompt());
                dao.setReplyState(2);
                mModel.saveAIWatchSmartDao(dao);
                sendPictureToWatch(picture);
            }

            @Override
            public void onFail(int code, String message) {
                UteLog.e(TAG, "no picture: " + code + " " + message);
                dao.setPrompt(message);
                dao.setReplyState(3);
                mModel.saveAIWatchSmartDao(dao);
                setAIWatchStatus(STATUS_PICTURE_FAILED);
            }
        });
    }

    /** The watch keeps the picture as its face: it joins the AI face history. */
    public void saveAIWatchHistoryDao() {
        if (lastSentPicture == null || !lastSentPicture.isFile()) {
            return;
        }
        try {
            mModel.addToHistory(lastSentPicture);
        } catch (IOException e) {
            UteLog.e(TAG, "history not saved: " + e);
        }
    }

    /** The watch asks for a picture of its photo face; the waiting AI picture is sent if it is that one. */
    public void onSingleFileRequired(int index) {
        if (pendingPicture == null || index != pendingIndex) {
            return;
        }
        File picture = pendingPicture;
        pendingPicture = null;
        pendingIndex = -1;
        mModel.uploadImageWatchFace(picture, new FileService.Callback() {
            @Override
            public void onProgress(int progress, int total) {
            }

            @Override
            public void onCompleted() {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    lastSentPicture = picture;
                    setAIWatchStatus(STATUS_PICTURE_SENT);
                });
            }

            @Override
            public void onFail(int errorCode, Throwable throwable) {
                UteLog.e(TAG, "picture not sent: " + errorCode + " " + throwable);
                AndroidSchedulers.mainThread().scheduleDirect(() -> setAIWatchStatus(STATUS_PICTURE_FAILED));
            }
        });
    }

    /** A picture from the web AI page goes to the watch's photo face. */
    public void h5AIPictureSuccess(File file) {
        sendPictureToWatch(file);
    }

    public void h5AIPictureFail(int errorCode, String markValue) {
        UteLog.e(TAG, "web AI picture failed: " + errorCode + " " + markValue);
        setAIWatchStatus(STATUS_PICTURE_FAILED);
    }

    /** State 7: the watch was disconnected, so a waiting picture is dropped. */
    public void setImageWatchFaceState(int state) {
        if (state == STATE_DISCONNECTED) {
            pendingPicture = null;
            pendingIndex = -1;
        }
    }

    /** The web AI page changed to-dos: the watch gets all AI to-dos again. */
    public void setAllWaitDoneToDevice() {
        if (!mModel.isConnect()) {
            return;
        }
        mModel.syncAllMemosToDevice(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "to-dos sent to the watch: " + result);
            }
        });
    }

    /**
     * Puts the picture on the watch's photo face: at the first free place, or in place of the
     * face's current picture when all are taken. The watch then asks for the file.
     */
    private void sendPictureToWatch(File picture) {
        if (!mModel.isConnect()) {
            setAIWatchStatus(STATUS_PICTURE_FAILED);
            return;
        }
        mModel.getImageWatchFace(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<ImageWatchFace>>() {
            @Override
            public void onNext(Response<ImageWatchFace> response) {
                if (!response.isSuccess() || response.getData() == null) {
                    setAIWatchStatus(STATUS_PICTURE_FAILED);
                    return;
                }
                ImageWatchFace face = response.getData();
                List<ImageWatchFaceConfig.ImageInfoConfig> images = new ArrayList<>();
                List<Integer> used = new ArrayList<>();
                if (face.getImageInfoList() != null) {
                    for (ImageWatchFace.ImageInfo info : face.getImageInfoList()) {
                        ImageWatchFaceConfig.ImageInfoConfig config = new ImageWatchFaceConfig.ImageInfoConfig();
                        config.setIndex(info.getIndex());
                        config.setName(info.getName());
                        images.add(config);
                        used.add(info.getIndex());
                    }
                }
                int index = -1;
                for (int i = 0; i < Math.max(1, face.getMaxCount()); i++) {
                    if (!used.contains(i)) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    index = face.getPositionIndex();
                    for (int i = images.size() - 1; i >= 0; i--) {
                        if (images.get(i).getIndex() == index) {
                            images.remove(i);
                        }
                    }
                }
                ImageWatchFaceConfig.ImageInfoConfig added = new ImageWatchFaceConfig.ImageInfoConfig();
                added.setIndex(index);
                added.setName(picture.getName());
                images.add(added);
                ImageWatchFaceConfig config = new ImageWatchFaceConfig();
                config.setPositionIndex(index);
                config.setImageInfoConfigList(images);
                pendingPicture = picture;
                pendingIndex = index;
                mModel.setImageWatchFace(config, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (!result) {
                            pendingPicture = null;
                            pendingIndex = -1;
                            setAIWatchStatus(STATUS_PICTURE_FAILED);
                        }
                    }
                });
            }
        });
    }

    private void setAIWatchStatus(int status) {
        AIWatchStatus aiWatchStatus = new AIWatchStatus();
        aiWatchStatus.setStatus(status);
        mModel.setAIWatchStatus(aiWatchStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setAIWatchStatus " + status + " result = " + result);
            }
        });
    }
}
