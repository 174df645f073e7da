/*
 * Bridges the connected watch and phone-side features from one process-wide instance. Outgoing
 * commands go through RemaxSearchDeviceModelImpl and the sport, GPS and minute-data models.
 * Requests from the device become phone actions: find-phone ringing, reminder alerts, media-key
 * and volume control, ephemeris upload, and AI or chat voice handling. Ringing, music, GPS and
 * game work is posted to mHandler on the main looper and runs there in posting order. The start,
 * reminder and stop paths share isRinging, player, vibrator and the saved ring volume. Music state
 * from MediaController callbacks is debounced through one handler message and sent only when it
 * differs from the last copy sent.
 */
package com.yc.gloryfitpro.services.Presenter;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.RingtoneManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusOta;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxChatGptBgModelImpl;
import com.yc.gloryfitpro.model.main.home.RemaxJxMinuteDataModelImpl;
import com.yc.gloryfitpro.model.main.sport.RemaxSportGpsModelImpl;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.gloryfitpro.services.Receiver.RemaxNotificationClickReceiver;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxNotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RemaxNotificationsUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.utils.sport.RemaxAudioManagerUtil;
import com.yc.gloryfitpro.watchface.model.RemaxAIWatchBgModelImpl;
import com.yc.gloryfitpro.watchface.presenter.RemaxAIWatchBgPresenter;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MotionSensingGameInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.listener.DeviceNotifyListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Service Presenter
 */
public class RemaxServicePresenter {

    private final static String TAG = "ServicePresenter--";

    /**
     * Device-facing model. Connection state and most commands to the watch go through it, and each
     * asynchronous call adds its subscription to mCompositeDisposable.
     */
    private RemaxSearchDeviceModelImpl mModel;

    /**
     * Receives the sport records the device pushes through updateSportData.
     */
    private RemaxSportModelImpl mSportMapModel;
    /**
     * Serves GPS requests and ephemeris status and upload. requestGpsData reaches it only through
     * the handler, so that call runs on the main thread.
     */
    private RemaxSportGpsModelImpl mSportGpsModel;

    /**
     * Stores the per-minute motion and stress samples passed to the two saveMotionCurrentMinute
     * overloads.
     */
    private RemaxJxMinuteDataModelImpl mJxMinuteDataModelImpl;

    /**
     * Voice-chat flow: recognitionChatGptVoice hands over the audio bytes, then confirmChatGpt and
     * replyChatGptStatue drive the later steps inside this presenter.
     */
    private RemaxChatGptBgPresenter chatGptPresenter;
    /**
     * Receives AI watch-face voice, picture results and file requests. The methods at the end of
     * this class forward to it unchanged.
     */
    private RemaxAIWatchBgPresenter mAIWatchBgPresenter;


    /**
     * Shared container for the subscriptions that the asynchronous model calls in this class
     * create.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Fetched lazily, and only inside registerMediaController.
     */
    private MediaSessionManager mMediaSessionManager;
    /**
     * Whenever the system reports a new set of active media sessions, the shared callback is moved
     * onto that new set of controllers.
     */
    private final MediaSessionManager.OnActiveSessionsChangedListener mSessionsChangedListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
        @Override
        public void onActiveSessionsChanged(@Nullable List<MediaController> controllers) {
            registerMediaControllerAll(controllers);
        }
    };
    /**
     * Controllers that currently carry mediaControllerCallback. Index 0 is the only one
     * setCurrentMusicAppPlayInfo reads. Unregistering swaps in a fresh empty list.
     */
    private List<MediaController> tmpControllersList;

    /**
     * Filled on first use by getAudioManager. Read it through that getter, because the field stays
     * null until then.
     */
    private AudioManager mAudioManager;
    /**
     * Created on the first ring or reminder and reused afterwards. stopFindPhone stops it and
     * resets its media but keeps the instance, so each start prepares a new source.
     */
    private SimpleExoPlayer player;
    private Vibrator vibrator;
    /**
     * Ring-stream level saved before find-phone forces the ring stream to maximum. The value -1
     * means nothing is saved. stopFindPhone restores the saved level and puts -1 back.
     */
    private int mRingVolumeBeforeFind = -1;

    /**
     * Message codes for mHandler. MUSIC_STATE_CHANGED_MSG and ENABLE_GPS_MSG are public; the
     * others are only posted from inside this class.
     */
    private final int START_FIND_PHONE_MSG = 1;
    private final int STOP_FIND_PHONE_MSG = 2;
    public final int MUSIC_STATE_CHANGED_MSG = 3;
    public final int ENABLE_GPS_MSG = 4;
    private final int START_SHOW_TRAIN_PLAN_MSG = 5;
    private final int START_SM_GAME_MOVE_PLAYER = 6;

    /**
     * Set by a find-phone or reminder start and cleared by stopFindPhone. While it is set, new
     * start and reminder requests are dropped instead of restarting the alert.
     */
    private boolean isRinging = false;

    /**
     * Music state built up from session callbacks. mMusicAppPlayInfoLast holds what was last
     * handed to the device, or an empty object after a failed send so that the same state is sent
     * again next time.
     */
    private MusicAppPlayInfo mMusicAppPlayInfo = new MusicAppPlayInfo();
    private MusicAppPlayInfo mMusicAppPlayInfoLast = new MusicAppPlayInfo();

    /**
     * Every posted task runs on the main thread, so ringing, music sends, GPS requests and game
     * moves from any caller run one after another.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The context comes from the application object, not from whoever called
                // findMyPhone.
                case START_FIND_PHONE_MSG:
                    startFindPhone(MyApplication.getMyApp());
                    break;
                case STOP_FIND_PHONE_MSG:
                    stopFindPhone();
                    break;
                case MUSIC_STATE_CHANGED_MSG:

                    // Music info is only built and sent while the device is connected; otherwise
                    // the message does nothing. Volumes are re-read on every pass, so a volume
                    // change on the phone is picked up even when the metadata has not changed.
                    if (isConnect()) {
                        mMusicAppPlayInfo.setMaxVolume(getMaxVolume());
                        mMusicAppPlayInfo.setCurrentVolume(getCurrentVolume());

                        UteLog.e("mMusicAppPlayInfo.getPlayState() = " + mMusicAppPlayInfo.getPlayState());

                        // An empty song name, such as after onSessionDestroyed blanked it, is
                        // refilled from the last saved title. The singer is refilled only in that
                        // same case, so an empty singer next to a known title stays empty.
                        if (TextUtils.isEmpty(mMusicAppPlayInfo.getSongName())) {
                            mMusicAppPlayInfo.setSongName(SPDao.getInstance().getLastSongName());
                            if (TextUtils.isEmpty(mMusicAppPlayInfo.getSingerName())) {
                                mMusicAppPlayInfo.setSingerName(SPDao.getInstance().getLastSingerName());
                            }

                        }

                        UteLog.i("setMusicAppPlayInfo mMusicAppPlayInfo =" + new Gson().toJson(mMusicAppPlayInfo));
                        UteLog.i("setMusicAppPlayInfo mMusicAppPlayInfoLast =" + new Gson().toJson(mMusicAppPlayInfoLast));
                        // Compares the JSON forms of the current and last-sent info and returns
                        // early when they match. Repeated callbacks with unchanged state therefore
                        // cause no device traffic.
                        if (new Gson().toJson(mMusicAppPlayInfo).equals(new Gson().toJson(mMusicAppPlayInfoLast))) {
                            UteLog.e("MusicAppPlayInfo same not send ");
                            return;
                        }

                        // arg1 becomes the action sent to the device. It is 1 when posted by
                        // syncMusicPlayerVolumeToBle and 0 for the empty messages posted by the
                        // session callbacks.
                        setMusicAppPlayInfo(msg.arg1, mMusicAppPlayInfo);
                    }

                    break;
                case ENABLE_GPS_MSG:
                    // obj is the boxed flag placed there by requestGpsData.
                    boolean isGpsEnable = (boolean) msg.obj;
                    mSportGpsModel.requestGpsData(isGpsEnable);
                    break;
                case START_SHOW_TRAIN_PLAN_MSG:
                    String type = msg.obj.toString();
                    showTrainPlanReminder(MyApplication.getMyApp(), type);
                    break;
                // Unpacks one sample queued by setSMGameMovePlayer and passes its x, y and throw
                // values to SMGameClient.
                case START_SM_GAME_MOVE_PLAYER:
                    MotionSensingGameInfo motionSensingGameInfo = (MotionSensingGameInfo) msg.obj;
                    UteLog.e(TAG, "体感游戏传输数据 -- xMoveDistance = " + motionSensingGameInfo.getxMoveDistance() + " yMoveDistance " + motionSensingGameInfo.getyMoveDistance() + " speedThrow  " + motionSensingGameInfo.getSpeedThrow());
                    SMGameClient.getInstance().movePlayer(1,
                            motionSensingGameInfo.getxMoveDistance(), motionSensingGameInfo.getyMoveDistance(), motionSensingGameInfo.getSpeedThrow());
                    break;

            }
        }
    };

    /**
     * Declared volatile so that the double-checked read in getInstance sees a fully constructed
     * presenter.
     */
    private static volatile RemaxServicePresenter instance;

    /**
     * Double-checked locking. The synchronized block is entered only while instance is still null,
     * and the second check stops two threads that both passed the first check from building two
     * presenters.
     */
    public static RemaxServicePresenter getInstance() {
        if (instance == null) {
            synchronized (RemaxServicePresenter.class) {
                if (instance == null) {
                    instance = new RemaxServicePresenter();
                }
            }
        }
        return instance;
    }


    /**
     * Builds every model and sub-presenter eagerly, so the first getInstance call pays for all of
     * them.
     */
    private RemaxServicePresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mModel = new RemaxSearchDeviceModelImpl();
        mSportMapModel = new RemaxSportModelImpl();
        mSportGpsModel = new RemaxSportGpsModelImpl();

        mJxMinuteDataModelImpl = new RemaxJxMinuteDataModelImpl();
        chatGptPresenter = new RemaxChatGptBgPresenter(new RemaxChatGptBgModelImpl());
        mAIWatchBgPresenter = new RemaxAIWatchBgPresenter(new RemaxAIWatchBgModelImpl());
        // Connection listeners are installed once, here at construction, and are not installed
        // again by later calls.
        mModel.getUteBleConnectionRk().setRkAllListener();
    }


    //连接设备
    public void reConnectDevice(String mac) {
        // Makes the same model call as connectDeviceFirst.
        mModel.connect(mac);
    }

    //断开设备
    public void disconnectDevice() {
        mModel.disconnect();
    }


    //蓝牙状态
    public boolean isBluetoothEnable() {
        return mModel.isBluetoothEnable();
    }

    //设备连接状态
    public boolean isConnect() {
        return mModel.isConnect();
    }

    //短息
    public void sendSmsMessage(MessageInfo messageInfo) {
        // The result is only logged; nothing is retried or reported back to the caller.
        mModel.sendSmsMessage(messageInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("sendSmsMessage，响应 得到数据 为 = " + result);
            }
        });
    }

    //来电提醒
    public void notifyIncomingCall(String phoneNumber) {
        mModel.notifyIncomingCall(phoneNumber, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("notifyIncomingCall，响应 得到数据 为 = " + result);
            }
        });
    }

    //挂断电话
    public void notifyHangup() {
        mModel.notifyHangup(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("notifyHangup，响应 得到数据 为 = " + result);
            }
        });
    }

    //接听来电
    public void notifyAnswerCall() {
        mModel.notifyAnswerCall(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("notifyAnswerCall，响应 得到数据 为 = " + result);
            }
        });
    }

    //来电未接
    public void notifyMissedCall(String phoneNumber) {
        mModel.notifyMissedCall(phoneNumber, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("notifyMissedCall，响应 得到数据 为 = " + result);
            }
        });
    }

    //拒接来电
    public boolean incomingCallReject() {
        // Synchronous, unlike the notify methods above, and returns the model's answer directly.
        return mModel.incomingCallReject();
    }

    //发送结束通话短信给来电号码
    public void sendEndCallSmsToCaller(String phoneNumber, String message) {
        // Hands the number and text straight to the model; nothing is checked here.
        mModel.sendEndCallSmsToCaller(phoneNumber, message);
    }

    //设置设备监听到的其他通知(手动开启/关闭)
    public void setDeviceNotifyListener(DeviceNotifyListener deviceNotifyListener) {
        mModel.setDeviceNotifyListener(deviceNotifyListener);
    }

    public void recognitionChatGptVoice(GptVoiceInfo gptVoiceInfo) {
        // First step of the chat flow: chatGptPresenter writes the device's voice bytes to a PCM
        // file.
        chatGptPresenter.byteDataToPcmFile(gptVoiceInfo);
    }

    public void confirmChatGpt() {
        // Continues the flow that recognitionChatGptVoice started by calling chatWithBodyBd.
        chatGptPresenter.chatWithBodyBd();
    }


    public void replyChatGptStatue() {
        chatGptPresenter.replyChatGptStatue();
    }

    public void recognitionAIWatchVoice(AIWatchVoiceInfo aiWatchVoiceInfo) {
        // Watch-face counterpart of recognitionChatGptVoice: writes the voice bytes to a PCM file
        // inside mAIWatchBgPresenter.
        mAIWatchBgPresenter.byteDataToPcmFile(aiWatchVoiceInfo);
    }

    public void aiImageWithBodyV3Overseas() {
        mAIWatchBgPresenter.aiImageWithBodyV3Overseas();
    }

    public void saveAIWatchHistoryDao() {
        mAIWatchBgPresenter.saveAIWatchHistoryDao();
    }


    //接收设备要求传输的单个文件
    public void onSingleFileRequired(int type) {
        // The requested type is passed through unchanged.
        mAIWatchBgPresenter.onSingleFileRequired(type);
    }

    public void saveMotionCurrentMinute(MotionCurrentMinute motionCurrentMinute, AppCommonViewModel viewModel) {
        // This overload and the one below share a name. The argument type, motion or stress,
        // decides which model overload runs.
        mJxMinuteDataModelImpl.saveMotionCurrentMinute(motionCurrentMinute, viewModel);
    }

    public void saveMotionCurrentMinute(StressData stressData, AppCommonViewModel viewModel) {
        mJxMinuteDataModelImpl.saveMotionCurrentMinute(stressData, viewModel);
    }

    //体感游戏传输数据
    public void setSMGameMovePlayer(List<MotionSensingGameInfo> list) {
        // A null or empty list is ignored. Every item is posted with the same 19 ms delay, so all
        // items run back to back about 19 ms later, in list order, rather than 19 ms apart.
        if (list != null && list.size() > 0) {
            for (MotionSensingGameInfo item : list) {
                Message message = mHandler.obtainMessage(START_SM_GAME_MOVE_PLAYER, item);
                mHandler.sendMessageDelayed(message, 19);
            }
        }
    }


    /**
     * 查找手机
     *
     * @param status
     */
    public void findMyPhone(boolean status) {

        // A start request is ignored while a ring or reminder is already sounding.
        if (status) {
            if (!isRinging) {
                mHandler.sendEmptyMessage(START_FIND_PHONE_MSG);
            }
        } else {
            // Removes any pending stop, including the 60 s timeout, before queuing one immediate
            // stop, so only one stop runs.
            mHandler.removeMessages(STOP_FIND_PHONE_MSG);
            mHandler.sendEmptyMessage(STOP_FIND_PHONE_MSG);
        }

    }

    //显示训练计划提醒
    public void showTrainPlanReminder(String type) {
        // Dropped while an alert is sounding. The type string is appended after the reminder title
        // in the notification text.
        if (!isRinging) {
            Message message = mHandler.obtainMessage(START_SHOW_TRAIN_PLAN_MSG, type);
            mHandler.sendMessage(message);
        }

    }


    /**
     * 开始查找手机
     */
    private void startFindPhone(Context context) {
        // The device is told the app is ringing before vibration, screen wake and sound start.
        isRinging = true;
        setAppRingStatusToDevice(true);

        //震动
        onStartVibrator(context);
        //唤醒手机屏幕
        wakeUpPhoneScreen(context);
        //显示通知
        showFindMyPhoneNotification(context, RemaxStringUtil.getInstance().getStringResources(R.string.had_found_phone));

        //播报铃声
        if (player == null) {
            // The player is created only on the first alert and reused afterwards.
            player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "UcyPro"));
        List<MediaSource> soundPathList = new ArrayList<>();
        try {
            String deviceName = android.os.Build.MODEL;
            String devieceBrand = android.os.Build.BRAND + android.os.Build.MANUFACTURER;
            // Plays the bundled R.raw.fdls when the lowercased brand plus manufacturer, or the
            // model, contains "mi". Otherwise it plays the system default ringtone. Any exception
            // while building the source also falls back to R.raw.fdls.
            if (devieceBrand.toLowerCase().contains("mi") || deviceName.toLowerCase().contains("mi") || deviceName.toLowerCase().contains("mi")) {
                soundPathList.add(extractorMediaSource(dataSourceFactory, R.raw.fdls));
            } else {
                soundPathList.add(extractorMediaSource(dataSourceFactory, RingtoneManager.getActualDefaultRingtoneUri(MyApplication.getMyApp(), RingtoneManager.TYPE_RINGTONE)));
            }
        } catch (Exception e) {
            soundPathList.add(extractorMediaSource(dataSourceFactory, R.raw.fdls));
        }

        UteLog.i("正在播报查找手机铃声 ");
        // The single source is wrapped in a concatenating source, and REPEAT_MODE_ONE loops it
        // until stopFindPhone or the timeout.
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSources(soundPathList);
        player.prepare(concatenatingMediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(true);
        // Routing the sound to the ring stream makes the ring-volume change below apply to it.
        player.setAudioStreamType(C.STREAM_TYPE_RING);
        // The user's level is saved only when nothing is saved yet. Example: ring level 5 of 7 is
        // saved as 5 and the stream is set to 7. A second start before stop keeps 5 rather than
        // saving 7.
        if (mRingVolumeBeforeFind == -1) {
            mRingVolumeBeforeFind = getAudioManager().getStreamVolume(C.STREAM_TYPE_RING);
        }
        getAudioManager().setStreamVolume(C.STREAM_TYPE_RING, getAudioManager().getStreamMaxVolume(C.STREAM_TYPE_RING), AudioManager.FLAG_PLAY_SOUND);

        mHandler.removeMessages(STOP_FIND_PHONE_MSG);
        // Automatic stop after 60 000 ms. Earlier pending stops are removed first, so the timeout
        // restarts on each call.
        mHandler.sendEmptyMessageDelayed(STOP_FIND_PHONE_MSG, 60 * 1000);
        // The audio focus requested here is given up again in stopFindPhone.
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).requestAudioFocus();


    }

    //显示训练计划提醒
    private void showTrainPlanReminder(Context context, String type) {
        // Same alert as startFindPhone but with reminder text. It neither routes to the ring
        // stream nor raises the ring volume, so it plays at the current level and leaves
        // mRingVolumeBeforeFind untouched.
        isRinging = true;
        setAppRingStatusToDevice(true);

        //震动
        onStartVibrator(context);
        //唤醒手机屏幕
        wakeUpPhoneScreen(context);
        //显示通知
        showFindMyPhoneNotification(context, context.getString(R.string.train_reminder) + " " + type);

        //播报铃声
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "UcyPro"));
        List<MediaSource> soundPathList = new ArrayList<>();
        try {
            String deviceName = android.os.Build.MODEL;
            String devieceBrand = android.os.Build.BRAND + android.os.Build.MANUFACTURER;
            if (devieceBrand.toLowerCase().contains("mi") || deviceName.toLowerCase().contains("mi") || deviceName.toLowerCase().contains("mi")) {
                soundPathList.add(extractorMediaSource(dataSourceFactory, R.raw.fdls));
            } else {
                soundPathList.add(extractorMediaSource(dataSourceFactory, RingtoneManager.getActualDefaultRingtoneUri(MyApplication.getMyApp(), RingtoneManager.TYPE_RINGTONE)));
            }
        } catch (Exception e) {
            soundPathList.add(extractorMediaSource(dataSourceFactory, R.raw.fdls));
        }

        UteLog.i("正在播报 - 训练计划提醒 ");
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSources(soundPathList);
        player.prepare(concatenatingMediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(true);
        mHandler.removeMessages(STOP_FIND_PHONE_MSG);
        // Uses the same STOP_FIND_PHONE_MSG as find-phone, so findMyPhone(false) also ends a
        // reminder.
        mHandler.sendEmptyMessageDelayed(STOP_FIND_PHONE_MSG, 60 * 1000);
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).requestAudioFocus();


    }

    /**
     * 停止查找手机
     */
    private void stopFindPhone() {
        //取消铃声状态
        if (isRinging) {
            // The device is notified only when an alert was actually active, so repeated stops
            // send nothing.
            isRinging = false;
            setAppRingStatusToDevice(false);
        }

        //停止震动
        onStopVibrator();
        //停止声音
        if (player != null) {
            // stop(true) also clears the prepared media. That is why both start paths call prepare
            // again.
            player.stop(true);
        }
        if (mRingVolumeBeforeFind != -1) {
            // Flag 0 restores the level without volume UI or sound.
            getAudioManager().setStreamVolume(C.STREAM_TYPE_RING, mRingVolumeBeforeFind, 0);
            mRingVolumeBeforeFind = -1;
        }
        // Focus is abandoned even when no alert was active.
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
    }

    /**
     * 开始震动
     *
     * @param context
     */
    private void onStartVibrator(Context context) {
        // The vibrator service is fetched once and cached.
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // With the pattern's timings in ms and repeat index 0, the whole pattern loops until
        // onStopVibrator cancels it.
        long[] pattern = {1000, 1000, 1000, 1000};   // 停止 开启 停止 开启
        vibrator.vibrate(pattern, 0);           //从下标0开始循环震动
    }

    /**
     * 停止震动
     */
    private void onStopVibrator() {
        // When vibration never started, the field is still null and there is nothing to cancel.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 唤醒屏幕
     *
     * @param context
     */
    @SuppressLint("InvalidWakeLockTag")
    private void wakeUpPhoneScreen(Context context) {
        // Acts only when the screen is off. Acquiring a lock with ACQUIRE_CAUSES_WAKEUP turns the
        // screen on, and the lock is released right afterwards.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (!isScreenOn) {
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
            wl.acquire(10000);
            wl.release();
        }
    }

    private void showFindMyPhoneNotification(Context context, String content) {

        //判断通知权限是否开启了，以及通道是否开启
        try {
            new RemaxNotificationsUtils().isNotificationEnabled(context);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // android O 以上系统，判断是否开启"功能性提醒"通道
        if (Build.VERSION.SDK_INT >= 26) {
            // This channel id must match the one the notification below is built on.
            NotificationChannel mChannel = notificationManager.getNotificationChannel("gloryfitpro_function_notice");
            if (mChannel != null) {
                // 如果没开启通知， importance就为0
                int importance = mChannel.getImportance();
                // Importance 0 is NotificationManager.IMPORTANCE_NONE, meaning the channel is
                // blocked. The user is then sent to that channel's settings page, and the
                // notification is still posted below.
                if (importance == 0) { // 提示用户去开启开启通知
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, mChannel.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            }

        }

        Intent receiverIntent = new Intent(context, RemaxNotificationClickReceiver.class);
        PendingIntent pendingIntent;
        // From API 31 a mutability flag is required. Both branches pass FLAG_IMMUTABLE, and the
        // older branch also cancels any earlier pending intent that has request code 0.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }
        RemaxNotificationsUtils.LLod("启动NotificationClickReceiver");
        // The same pending intent serves as content intent and delete intent, so tapping and
        // swiping away both reach RemaxNotificationClickReceiver.
        Notification notification = new NotificationCompat.Builder(context, "gloryfitpro_function_notice")
                .setContentTitle(RemaxStringUtil.getInstance().getStringResources(R.string.app_name))
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setDeleteIntent(pendingIntent)
                .setAutoCancel(true)//消息被点击后自动取消
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .build();

        // Fixed id 1, so each find-phone or reminder notification replaces the previous one.
        notificationManager.notify(1, notification);//id要保证唯一
        RemaxNotificationsUtils.LLod("manager.notify(1, notification)");
    }

    //获取要播放的铃声
    private ExtractorMediaSource extractorMediaSource(DataSource.Factory dataSourceFactory, int rawId) {

        // Resolves the raw resource id to a Uri through getUriByRawId before the source is built.
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(getUriByRawId(MyApplication.getContext(), rawId));
    }

    //获取要播放的铃声
    private ExtractorMediaSource extractorMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private Uri getUriByRawId(Context context, int rawId) {
        // Opens a RawResourceDataSource only to read back the resolved Uri, then closes it. Open
        // and close failures are printed and not rethrown.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(rawId));
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
        try {
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        Uri uri = rawResourceDataSource.getUri();
        try {
            rawResourceDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private AudioManager getAudioManager() {

        // Created on first use from the application context and reused after that.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) MyApplication.getMyApp().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }


    /**
     * 当开关打开时，获取当前播放音乐的信息
     */
    public void setMusicAppStatus() {

        // Sends 136001 when notification-listener access is off. When it is on, media-session
        // tracking starts first and 136002 is sent.
        int musicStatus = 136001;
        if (RemaxNotificationEnabledUtils.getInstance().isEnabled(MyApplication.getMyApp())) {
            musicStatus = 136002;
            // Runs only after the access check above, because getActiveSessions is called with the
            // notification listener component.
            registerMediaController();
        }

        mModel.setMusicAppStatus(musicStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("37.1 设备请求音乐信息，响应 得到数据 为 = " + result);
            }
        });
    }

    /**
     * Each update removes any pending MUSIC_STATE_CHANGED_MSG and posts a new one. A burst of
     * callbacks therefore collapses into one send after the last callback's delay.
     */
    private MediaController.Callback mediaControllerCallback = new MediaController.Callback() {
        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            UteLog.i("onSessionDestroyed");
            // Marks playback as stopped, blanks both names and posts after 500 ms. The handler
            // then refills the blanked names from the last saved song.
            isMusicActive = false;
            mHandler.removeMessages(MUSIC_STATE_CHANGED_MSG);
            mMusicAppPlayInfo.setPlayState(PlaybackState.STATE_STOPPED);
            mMusicAppPlayInfo.setSingerName("");
            mMusicAppPlayInfo.setSongName("");
            mHandler.sendEmptyMessageDelayed(MUSIC_STATE_CHANGED_MSG, 500);


        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            // Only the playing, paused and stopped states are stored; buffering and other states
            // change nothing. A playing state is sent after 500 ms, the other two after 1000 ms.
            if (state == null) return;
            UteLog.i("onPlaybackStateChanged  " + "state =" + state.getState() + "," + state);
            if (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_PAUSED || state.getState() == PlaybackState.STATE_STOPPED) {
                mMusicAppPlayInfo.setPlayState(state.getState());
                mHandler.removeMessages(MUSIC_STATE_CHANGED_MSG);
                if (mMusicAppPlayInfo.getPlayState() == PlaybackState.STATE_PLAYING)
                    mHandler.sendEmptyMessageDelayed(MUSIC_STATE_CHANGED_MSG, 500);
                else
                    mHandler.sendEmptyMessageDelayed(MUSIC_STATE_CHANGED_MSG, 1000);
                if (state.getState() == PlaybackState.STATE_PLAYING) {
                    isMusicActive = true;
                } else {
                    isMusicActive = false;
                }
            }

        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            super.onMetadataChanged(metadata);
            if (metadata == null) return;
            String musicArtist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            String musicTitle = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            UteLog.i("onMetadataChanged  " + "musicArtist =" + musicArtist + ",musicTitle =" + musicTitle);
            // Metadata without a title is ignored completely, artist included. A titled update is
            // also saved as the last song, which is the fallback the handler uses.
            if (TextUtils.isEmpty(musicTitle)) return;
            mHandler.removeMessages(MUSIC_STATE_CHANGED_MSG);
            mMusicAppPlayInfo.setSingerName(musicArtist);
            mMusicAppPlayInfo.setSongName(musicTitle);
            SPDao.getInstance().setLastSongName(musicTitle);
            SPDao.getInstance().setLastSingerName(musicArtist);

            if (mMusicAppPlayInfo.getPlayState() == PlaybackState.STATE_PLAYING)
                mHandler.sendEmptyMessageDelayed(MUSIC_STATE_CHANGED_MSG, 500);
            else
                mHandler.sendEmptyMessageDelayed(MUSIC_STATE_CHANGED_MSG, 1000);


        }
    };
    /**
     * Set by the playback callbacks and by controlMusicPlayerStatus. setResponseMusicControlRk
     * reads it to turn control 2 into either pause or play.
     */
    private boolean isMusicActive = false;

    /**
     * 获取当前音乐信息
     */
    public void setCurrentMusicAppPlayInfo() {
        // Only the first controller is read. With no controllers, only a log line is written and
        // nothing is sent.
        if (tmpControllersList != null && tmpControllersList.size() > 0) {
            MediaController mController = tmpControllersList.get(0);
            MediaMetadata mMetadata = mController.getMetadata();
            PlaybackState mPlaybackState = mController.getPlaybackState();
            String musicArtist = "";
            String musicTitle = "";
            if (mMetadata != null) {
                musicArtist = mMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                musicTitle = mMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            }

            // 0 is used when the controller has no playback state.
            int mState = 0;
            if (mPlaybackState != null) {
                mState = mPlaybackState.getState();
            }
            UteLog.i("getMetadata " + "mState  =" + mState + ",musicTitle =" + musicTitle + ",musicArtist = " + musicArtist + ",packageName = " + mController.getPackageName());

            //忽略通话的媒体会话
            if ("com.android.server.telecom".equals(mController.getPackageName()))
                return;
            mMusicAppPlayInfo.setSingerName(musicArtist);
            mMusicAppPlayInfo.setSongName(musicTitle);

            // Unlike the handler path, this sends directly with action 0 and skips the comparison
            // with the last-sent copy.
            mMusicAppPlayInfo.setMaxVolume(getMaxVolume());
            mMusicAppPlayInfo.setCurrentVolume(getCurrentVolume());
            mMusicAppPlayInfo.setPlayState(mState);

            if (!TextUtils.isEmpty(musicTitle)) {
                SPDao.getInstance().setLastSongName(musicTitle);
                SPDao.getInstance().setLastSingerName(musicArtist);
            }

            // setMusicAppPlayInfo still records this as the last-sent copy, so the next identical
            // debounced update is suppressed.
            setMusicAppPlayInfo(0, mMusicAppPlayInfo);

        } else {
            UteLog.i("getMetadata " + "tmpControllersList  =" + tmpControllersList);

        }
    }

    /**
     * APP音乐信息下发 37.2
     */
    private void setMusicAppPlayInfo(int action, MusicAppPlayInfo musicAppPlayInfo) {
        UteLog.d("setMusicAppPlayInfo 37.2 APP音乐信息下发 开始 为 = " + new Gson().toJson(musicAppPlayInfo));

        // The last-sent copy is set before the result is known. onNext resets it to an empty
        // object on failure, so the same state is not suppressed next time.
        mMusicAppPlayInfoLast = new MusicAppPlayInfo();
        mMusicAppPlayInfoLast = RemaxGsonUtil.getInstance().fromJson(musicAppPlayInfo, MusicAppPlayInfo.class);

        mModel.setMusicAppPlayInfo(action, musicAppPlayInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("setMusicAppPlayInfo 37.2 APP音乐信息下发 保存 为 = " + new Gson().toJson(mMusicAppPlayInfoLast));
                if (!result) {
                    mMusicAppPlayInfoLast = new MusicAppPlayInfo();
                }

                UteLog.d("37.2 APP音乐信息下发 得到数据 为 = " + result);
            }
        });

    }

    /**
     * 设置响应音乐控制
     *
     * @param musicDeviceControl
     */
    public void setResponseMusicControl(MusicDeviceControl musicDeviceControl) {
        // Controls 1 to 4 become media keys and 5 and 6 become volume steps; any other value is
        // ignored.
        int control = musicDeviceControl.getControl();
        UteLog.i("setResponseMusicControl " + "control = " + control + ",volume =" + musicDeviceControl.getVolume());
        if (control == 1 || control == 2 || control == 3 || control == 4) {
            controlMusicPlayerStatus(control);
        } else if (control == 5 || control == 6) {
            controlMusicPlayerVolume(control);
        }
    }

    /**
     * 设置响应音乐控制-RK
     *
     * @param musicDeviceControl
     */
    public void setResponseMusicControlRk(MusicDeviceControl musicDeviceControl) {
        int control = musicDeviceControl.getControl();

        // Maps these codes onto the 1 to 6 scheme. 2 becomes pause when music is active and play
        // otherwise; 6 becomes next (4), 7 previous (3), 4 volume up (5) and 5 volume down (6). 1
        // and 3 pass through unchanged. Example: a received 4 becomes 5 and raises the volume.
        if (control == 2) {
            if (isMusicActive) {
                control = 2;
            } else {
                control = 1;
            }
        } else if (control == 6) {
            control = 4;
        } else if (control == 7) {
            control = 3;
        } else if (control == 4) {
            control = 5;
        } else if (control == 5) {
            control = 6;
        }
        UteLog.i("setResponseMusicControlRk control = " + control);

        if (control == 1 || control == 2 || control == 3 || control == 4) {
            controlMusicPlayerStatus(control);
        } else if (control == 5 || control == 6) {
            controlMusicPlayerVolume(control);
        }
    }


    /**
     * 控制音乐播放(向已注册注意事件媒体传递控制)
     */
    private void controlMusicPlayerStatus(int control) {
        // Falls back to play for a control outside 1 to 4, though both callers only pass 1 to 4.
        int keyCode = KeyEvent.KEYCODE_MEDIA_PLAY;
        String cmd = "play";

        switch (control) {
            case 1:
                // isMusicActive is set right away, before any playback callback confirms the new
                // state.
                isMusicActive = true;
                keyCode = KeyEvent.KEYCODE_MEDIA_PLAY;
                cmd = "play";
                break;
            case 2:
                isMusicActive = false;
                keyCode = KeyEvent.KEYCODE_MEDIA_PAUSE;
                cmd = "pause";
                break;
            case 3:
                isMusicActive = true;
                keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                cmd = "previous";
                break;
            case 4:
                isMusicActive = true;
                keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
                cmd = "next";
                break;
        }
        long eventTime = SystemClock.uptimeMillis();
        // A down event stamped 1 ms before the up event forms one full key press sent through
        // AudioManager. The broadcast that follows is a second route for players that listen for
        // that action.
        KeyEvent downEvent = new KeyEvent(eventTime - 1, eventTime - 1, KeyEvent.ACTION_DOWN, keyCode, 0);
        getAudioManager().dispatchMediaKeyEvent(downEvent);
        KeyEvent upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0);
        getAudioManager().dispatchMediaKeyEvent(upEvent);
        Intent intent = new Intent("com.android.music.musicservicecommand");//发送广播到播放器
        intent.putExtra("command", cmd);
        MyApplication.getMyApp().sendBroadcast(intent);
    }

    /**
     * 控制音乐Volume(向音频服务传递控制)
     */
    private void controlMusicPlayerVolume(int control) {
        int currentVolume = getCurrentVolume();
        int maxVolume = getMaxVolume();
        // Bails out if the scaled volume is -1. The raise check below uses the 0..15 scale, the
        // lower check uses the stream's own steps.
        if (currentVolume == -1) {
            return;
        }
        UteLog.i("currentVolume = " + currentVolume + ",maxVolume = " + maxVolume);
        // Example: a stream maximum of 25 at level 24 scales to 14, which is below 15, so one
        // raise step is applied.
        if (control == 5) {
            if (currentVolume < maxVolume)
                getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (control == 6) {
            if (getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) > 0)
                getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 主动将音乐信息更新到蓝牙
     */
    public void syncMusicPlayerVolumeToBle() {
        // Posted with arg1 = 1, so 1 is sent as the action when the state differs from the last
        // copy sent.
        UteLog.e("在手机端增加/减少音量");
        android.os.Message message = new android.os.Message();
        message.what = MUSIC_STATE_CHANGED_MSG;
        message.arg1 = 1;
        mHandler.sendMessage(message);
    }

    private int getMaxVolume() {
        // The device always receives 15 as the maximum, and getCurrentVolume scales the phone's
        // level to that range.
        return 15;

    }


    private int getCurrentVolume() {
        int max = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int cur = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer scaling onto 0 to 15, rounding down. With max 25 and cur 10, 10 * 15 / 25 = 6.
        int c = (cur * 15 / max);
        UteLog.i("getCurrentVolume " + "max =" + max + ",cur =" + cur + ",c =" + c);
        return c;
    }

    /**
     * 创建多媒体控制监听(用于音频)
     */
    public void registerMediaController() {
        UteLog.i("初始化 initMediaController");
        // The manager is fetched once and kept.
        if (mMediaSessionManager == null)
            mMediaSessionManager = (MediaSessionManager) MyApplication.getMyApp().getSystemService(Context.MEDIA_SESSION_SERVICE);

        // Removing before adding keeps the listener from being registered twice across repeated
        // calls.
        mMediaSessionManager.removeOnActiveSessionsChangedListener(mSessionsChangedListener);
        mMediaSessionManager.addOnActiveSessionsChangedListener(mSessionsChangedListener,
                new ComponentName(MyApplication.getMyApp(), StatusbarMsgNotificationListener.class));


        // Registers on the sessions already active, because the listener only reports later
        // changes.
        registerMediaControllerAll(mMediaSessionManager.getActiveSessions(new ComponentName(MyApplication.getMyApp(), StatusbarMsgNotificationListener.class)));

    }


    /**
     * 释放注册监听
     */
    public synchronized void unregisterMediaController() {
        // synchronized like registerMediaControllerAll, so replacing the list and moving the
        // callback do not interleave between callers.
        if (tmpControllersList != null) {
            for (int i = 0; i < tmpControllersList.size(); i++) {
                tmpControllersList.get(i).unregisterCallback(mediaControllerCallback);
                UteLog.i("取消注册PackageName 1=" + tmpControllersList.get(i).getPackageName());
            }
            tmpControllersList = new ArrayList<>();
        }
    }

    private synchronized void registerMediaControllerAll(List<MediaController> controllers) {
        // A null or empty list leaves the current registrations in place, so the previous
        // controllers keep reporting.
        if (controllers == null || controllers.size() == 0) {
            return;
        }
        // Old callbacks are removed before the new controllers are copied into a list of this
        // class's own. No controller ends up with the callback twice.
        unregisterMediaController();
        tmpControllersList = new ArrayList<>();
        tmpControllersList.addAll(controllers);
        for (int i = 0; i < tmpControllersList.size(); i++) {
            tmpControllersList.get(i).registerCallback(mediaControllerCallback);
            UteLog.i("当前注册PackageName  =" + tmpControllersList.get(i).getPackageName());
        }

        // On the RK platform no snapshot is sent here, and music updates arrive only through the
        // callbacks.
        if (!DevicePlatform.getInstance().isRKPlatform()) { //非RK平台才立即获取音乐信息
            setCurrentMusicAppPlayInfo();
        }


    }

    /**
     * 保存设备电池信息
     *
     * @param mBatteryInfo
     */
    public void saveBatteryInfoDao(BatteryInfo mBatteryInfo) {
        mModel.saveBatteryInfoDao(mBatteryInfo);
    }

    /**
     * 开启GPS
     *
     * @param isGpsEnable
     */
    public void requestGpsData(boolean isGpsEnable) {
        // Posting moves the GPS request onto the main thread through ENABLE_GPS_MSG.
        android.os.Message message = new android.os.Message();
        message.what = ENABLE_GPS_MSG;
        message.obj = isGpsEnable;
        mHandler.sendMessage(message);
    }

    /**
     * 设备要求传输星历文件
     */
    public void responseEphemerisRequired() {

        EphemerisParams mEphemerisParams = SPDao.getInstance().getGPSEphemerisParams();
        UteLog.i("设备数据 params = " + new Gson().toJson(mEphemerisParams));

        int status;
        // Status is 3 when the saved params hold a non-empty URL list that
        // RemaxGpsUtils.isFilePreparation accepts. Otherwise it is 1, and fresh params are
        // requested before the status is sent.
        if (mEphemerisParams != null && mEphemerisParams.getUrlList() != null &&
                mEphemerisParams.getUrlList().size() > 0 && RemaxGpsUtils.isFilePreparation(mEphemerisParams.getUrlList())) {
            status = 3;
        } else {
            status = 1;
        }
        if (status == 1) {
            mSportGpsModel.getEphemerisParams();
        }

        mSportGpsModel.setEphemerisStatus(status);

    }

    /**
     * 传输APP星历
     */
    public void uploadEphemeris(AppCommonViewModel viewModel) {

        // Used only to log how long the upload took.
        long beginTime = System.currentTimeMillis();
        EphemerisParams mEphemerisParams = SPDao.getInstance().getGPSEphemerisParams();
        mSportGpsModel.uploadEphemeris(mEphemerisParams, new MyFileServiceListener() {
            @Override
            public void onProgress(String file, int progress, int total) {
                UteLog.e("mEphemerisMultiCallback progress = " + progress + ",total = " + total);
                // Posts 10 while progress is below total. It posts 1001 once progress reaches
                // total, on completion and on failure, so observers see 1001 as the end state
                // whatever the outcome.
                if (progress >= total) {
                    viewModel.syncDataState.postValue(1001);
                } else {
                    viewModel.syncDataState.postValue(10);
                }
            }

            @Override
            public void onCompleted(String file) {
                viewModel.syncDataState.postValue(1001);
                UteLog.e("mEphemerisMultiCallback onCompleted time = " + (System.currentTimeMillis() - beginTime));
            }

            @Override
            public void onFail(int errorCode, Throwable throwable) {
                viewModel.syncDataState.postValue(1001);
                UteLog.e("mEphemerisMultiCallback onFail code = " + errorCode + ",throwable = " + throwable.getMessage());
            }
        });
    }

    /**
     * 设备要求同步运动信息 ，运动页面刷新要监听数据
     */
    public void updateSportData(RecordSummaryReport recordSummaryReport) {
        mSportMapModel.updateSportData(recordSummaryReport);
    }

    /**
     * 设置时间和小时制
     */
    public void setTimeClockAndTimeDisplay() {
        mModel.setTimeClockAndTimeDisplay(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("自动同步时间和小时制，响应 得到数据 为 = " + result);
            }
        });
    }

    /**
     * 发送短信结果
     *
     * @param isSuccess
     */
    public void notifyDeviceReplySmsResult(boolean isSuccess) {
        mModel.notifyDeviceReplySmsResult(isSuccess, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("发送短信结果，响应 得到数据 为 = " + result);
            }
        });

    }

    /**
     * Also called by the alert start paths and stopFindPhone, so the device tracks the phone's
     * ringing state.
     */
    public void setAppRingStatusToDevice(boolean isStar) {
        mModel.setAppRingStatusToDevice(isStar, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("APP响铃状态，响应 得到数据 为 = " + result);
            }
        });

    }

    //  设置账号
    public void setHonorAccount(HonorAccountConfig honorAccountConfig) {
        mModel.setHonorAccount(honorAccountConfig, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(@NonNull Response<?> result) {
                // Only the JSON form of the response is logged.
                UteLog.d("设置账号，响应 得到数据 为 = " + new Gson().toJson(result));
            }
        });
    }


    //连接设备
    public void connectDeviceFirst(String mac) {
        // Makes the same model call as reConnectDevice.
        mModel.connect(mac);
    }

    //开启设备BT3
    public void openDeviceBt3(boolean isOpen) {

        // On the RK platform the command goes to the device, and when closing,
        // EventBusDeviceBt3(4) is posted after the reply. On other platforms no command is sent,
        // and the event is posted at once when closing.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            mModel.openDeviceBt3(isOpen, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
                @Override
                public void onNext(@NonNull Boolean result) {
                    UteLog.d("openDeviceBt3，响应 得到数据 为 = " + new Gson().toJson(result) + ",isOpen =" + isOpen);
                    if (!isOpen)
                        EventBus.getDefault().post(new EventBusDeviceBt3(4));
                }
            });
        } else {
            if (!isOpen)
                EventBus.getDefault().post(new EventBusDeviceBt3(4));
        }
    }

    //保存运动管理
    public void saveSportManageInfo(WorkOutManageInfo workOutManageInfo) {

        // Joins the items, each followed by "-": items 3 and 7 give "3-7-", and an empty list
        // saves "". EventBusWorkout(2) is posted after saving.
        List<?> list = workOutManageInfo.getAddedSportsList();


        String sportString = "";

        for (int i = 0; i < list.size(); i++) {
            Object data = list.get(i);
            sportString = sportString + data + "-";
        }

        SPDao.getInstance().setSelectedSport(sportString);

        EventBus.getDefault().post(new EventBusWorkout(2));

    }

    //设备响应OTA
    public void responseOta(DownloadConfig downloadConfig) {
        // Posts EventBusOta(1) when the download needs the user to confirm network use, and
        // EventBusOta(2) otherwise.
        if (downloadConfig.getNetworkConfirm()) {//需要用户进行流量确认
            EventBus.getDefault().post(new EventBusOta(1));
        } else {
            EventBus.getDefault().post(new EventBusOta(2));
        }
    }

    //设置是否支持用户ID配对
    public void setSupportUserIdPair(boolean isSupport) {
        // Passed straight to the model.
        mModel.setSupportUserIdPair(isSupport);
    }

    // 12.1 跟随APP打开 设置手机当前语种信息
    public void setDeviceLanguage() {
        // The result is only logged.
        mModel.setDeviceLanguage(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("12.1 跟随APP打开 设置手机当前语种信息 得到数据 为 = " + new Gson().toJson(result));
            }
        });
    }

    //校准快捷回复
    public void syncSmsReplyContent() {
        mModel.syncSmsReplyContent(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                UteLog.d("syncSmsReplyContent 得到数据 为 = " + new Gson().toJson(result));
            }
        });
    }

    public void notifyBluetoothOff() {
        mModel.notifyBluetoothOff();
    }

    public void h5AIPictureSuccess(File file) {
        // Forwards the finished picture file to mAIWatchBgPresenter unchanged.
        mAIWatchBgPresenter.h5AIPictureSuccess(file);
    }

    public void h5AIPictureFail(int errorCode, String markValue) {
        // Forwards the error code and mark value unchanged.
        mAIWatchBgPresenter.h5AIPictureFail(errorCode, markValue);
    }

    public void setImageWatchFaceState(int imageGroupId) {
        // The group id is passed through to mAIWatchBgPresenter.
        mAIWatchBgPresenter.setImageWatchFaceState(imageGroupId);
    }

    public void setAllWaitDoneToDevice() {
        // Delegates completely to mAIWatchBgPresenter.
        mAIWatchBgPresenter.setAllWaitDoneToDevice();
    }

}
