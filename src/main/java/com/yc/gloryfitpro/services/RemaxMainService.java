/*
 * Runs as a sticky foreground Android service that keeps the watch connection alive and carries
 * events between the phone and the device. onCreate registers the connection-state listeners, the
 * device notify listener, a broadcast receiver and a call-state listener, then starts an automatic
 * reconnect and a 20-second reconnect check. Every connection state from either SDK goes through
 * onConnectStateChange, which publishes it to the shared view model and EventBus and decides
 * whether scanReConnectDevice runs. Call states, SMS send results and the periodic check are
 * queued on one main-looper Handler, so the call-state fields change on one thread. The broadcast
 * receiver also drives classic Bluetooth pairing, either over an RFCOMM socket or through
 * discovery and bonding. Device notifications are switched on a numeric type; most are saved
 * through SPDao and reposted on EventBus for the UI.
 */
package com.yc.gloryfitpro.services;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.PhoneStateListener;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.galtavex.camera.CameraActivity;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusAIWatchStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusActivityRemind;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusConnectStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusFitnessUpdate;
import com.yc.gloryfitpro.bean.EventBus.EventBusGameStatus;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.EventBus.EventBusRaiseHandBright;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeather;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.main.device.RemaxBleUpdatePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.services.Presenter.RemaxServicePresenter;
import com.yc.gloryfitpro.services.utils.RemaxBT3DeviceUtils;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxNotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RemaxRegisterReceiverUtils;
import com.yc.gloryfitpro.utils.RemaxShortcutUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;
import com.yc.gloryfitpro.utils.connect.RemaxTimerReconnectUtils;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePairedState;
import com.yc.nadalsdk.bean.DeviceResetNotify;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.EphemerisRequired;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FitnessUpdateNotify;
import com.yc.nadalsdk.bean.GpsDeviceParam;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.HangupOperation;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.JLOtaSecondModeNotify;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MotionSensingGameStatus;
import com.yc.nadalsdk.bean.MusicAppStatus;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.RejectMessage;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;
import com.yc.webai.HEventType;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 主要管理蓝牙的连接/断开连接和设备的通知
 */
public class RemaxMainService extends Service implements LifecycleOwner {
    private final String TAG = "MainService";
    /**
     * Handler message codes: mHandler.handleMessage switches on msg.what, so these values must
     * stay distinct. 111 carries the SMS send result in arg1, 109 carries a TelephonyManager call
     * state in arg1, 110 is the delayed incoming-call reminder and 112 is the self-rescheduling
     * reconnect check.
     */
    private final int SEND_SMS_ACTION_MSG = 111;
    public static final int WRITE_PUSH_PHONE_MSG = 109;
    private static final int WRITE_PUSH_PHONE_DELAY_MSG = 110;//延迟一定时间再发送来电信息

    private final int CHECK_RECONNECT_STATUE = 112;//主动检查重连业务的标识
    private RemaxServicePresenter mServicePresenter;
    private MyPhoneStateListener myPhoneStateListener;
    private TelephonyManager mTelephonyManager;
    private boolean isRegisterPhoneStateListener;
    /**
     * Last known caller number. The call listener only overwrites it with a non-empty number, so a
     * later callback with an empty number keeps the earlier one. The incoming, missed and
     * delayed-reminder notices all read it.
     */
    private String mIncomingNumber = "";
    /**
     * True only while a WRITE_PUSH_PHONE_DELAY_MSG is queued. IDLE or OFFHOOK after ringing then
     * cancels that message instead of sending a missed-call or answer notice.
     */
    private boolean isDelayCommingCall;//是否延迟了来电提醒
    /**
     * Set only when an answer notice was actually sent, so notifyHangup is sent only for calls the
     * device was told were answered.
     */
    private boolean isNotifyAnswerCall;//是否提醒过接听来电
    /**
     * Previous call state. phonePushMessage compares it with the new state to tell a missed or
     * rejected call from a hang-up or an outgoing call. It starts at 0, the value of
     * CALL_STATE_IDLE.
     */
    private int lastPhoneState;
    /**
     * Retry counter for connectSpp. It goes back to 0 only after a successful socket connect, and
     * each failed attempt raises it until MAX_RECONNECT_TIME is reached.
     */
    private int reconnectTimes;//使用RFCOMM的方式配对的尝试连接次数
    /**
     * With the value 1, connectSpp tries the socket twice: the first attempt fails with count 0,
     * then 0 < 1 gives one retry with count 1, and a second failure sees 1 < 1 false and falls
     * back to pairing63EDevices(true).
     */
    private int MAX_RECONNECT_TIME = 1;//使用RFCOMM的方式配对的反射无法配对，尝试连接最大次数
    /**
     * Shared by both camera paths, the notify type 297 case and RK status 5, so a shot from either
     * source throttles the other for about 2 seconds.
     */
    private long mLastCameraTime; // 记录上一次拍照事件的时间戳
    /**
     * Static so that both the worker thread started in connectSpp and onDestroy (through
     * closeBluetoothSocket) reach the same socket.
     */
    private static BluetoothSocket mBluetoothSocket;
    /**
     * Classic Bluetooth device being paired. It is set when bonding starts, when a bonded match is
     * found or after an RFCOMM connect, and it is cleared by the remove-bond broadcast. The
     * adapter and A2DP disconnect handlers check it before acting on a manual unbind.
     */
    public static BluetoothDevice mBluetoothDeviceBt_3;
    private static final String BT_TAG = "btTag--";

    /**
     * Lets the service act as a LifecycleOwner. onCreate moves the registry through CREATED to
     * STARTED, and onDestroy ends it with ON_DESTROY.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Returned from onBind so that clients in the same process can get this service instance
     * directly.
     */
    public class LocalBinder extends Binder {
        public RemaxMainService getService() {
            return RemaxMainService.this;
        }
    }

    private final LocalBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        // Order matters: the presenter is fetched first because every later step uses it. The
        // listeners and the receiver are registered before openAppAutoConnect, so the state
        // changes caused by the reconnect it starts reach onConnectStateChange. showNotification
        // calls startForeground.
        super.onCreate();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        UteLog.i(TAG + " onCreate");
        mServicePresenter = RemaxServicePresenter.getInstance();
        createNotificationChannel();
        registerDeviceStateListener();
        mServicePresenter.setDeviceNotifyListener(mDeviceNotifyListener);
        registerBroadcastReceiver();
        //如果上次有绑定成功的设备，则开始重连
        openAppAutoConnect();
        registerPhoneStateListener();
        showNotification();
        startNotificationService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UteLog.i(TAG + " onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed. No intent data
        // is needed, because all setup happens in onCreate.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        UteLog.i(TAG + " onBind");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        UteLog.i(TAG + " onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.i(TAG + " onDestroy");
        // The reconnect check reschedules itself every 20 seconds, so its pending message is
        // removed first to end that loop. The other teardown steps undo the onCreate
        // registrations.
        mHandler.removeMessages(CHECK_RECONNECT_STATUE);
        mServicePresenter.setDeviceNotifyListener(null);
        closeBluetoothSocket();
        unregisterDeviceStateListener();
        unRegisterBroadcastReceiver();
        unRegisterPhoneStateListener();
        stopNotificationService();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    private static void closeBluetoothSocket() {
        // The static field is copied and set to null before close, so a second caller finds null
        // and does not close the same socket again. A close IOException is only logged.
        BluetoothSocket socket = mBluetoothSocket;
        mBluetoothSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                UteLog.d(BT_TAG, "socket close 异常=" + e);
            }
        }
    }

    /**
     * Builds the foreground notification. Tapping it starts the app's launch intent. The O+
     * channel uses low importance, and setSilent keeps the notification quiet. The ongoing and
     * no-clear flags keep the user from dismissing it, and startForeground binds it to this
     * service under id 16.
     */
    private void showNotification() {
        Intent notificationIntent;
        PackageManager packageManager = this.getPackageManager();
        notificationIntent = packageManager.getLaunchIntentForPackage(this.getPackageName());
        PendingIntent pendingIntent;
        // Both branches include FLAG_IMMUTABLE, which API 31 requires, stated as mutable or
        // immutable. Below 31, FLAG_CANCEL_CURRENT also replaces any earlier PendingIntent made
        // with the same request code.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setAutoCancel(false);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(RemaxStringUtil.getInstance().getStringResources(R.string.app_name) + RemaxStringUtil.getInstance().getStringResources(R.string.notification_title_running));
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", "my_channel", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("my_channel_01");
        }
        builder.setSilent(true);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_INSISTENT;
        startForeground(16, notification);
    }

    public void registerDeviceStateListener() {
        // Both SDK connection listeners feed onConnectStateChange. The RK listener handles camera,
        // music, find-phone and shortcut callbacks. Each call here must be matched in
        // unregisterDeviceStateListener, which onDestroy calls.
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
        RemaxDeviceRkListenerManager.getInstance().registerListener(mDeviceRkListener);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(mDeviceRkListener);
    }

    /**
     * 连接状态的监听，统一交给 onConnectStateChange 处理
     */
    private final BleConnectStateListener mBleConnectStateListener = state -> onConnectStateChange(state);

    /**
     * Same routing for the other SDK's listener type, so devices of both SDKs share one state
     * pipeline and one reconnect decision.
     */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk =
            state -> onConnectStateChange(state);

    /**
     * 连接状态分发，断开连接时在这里做重连
     *
     * @param state 0 断开，1 连接中，2 已连接，3 蓝牙已关闭
     */
    public void onConnectStateChange(int state) {
        UteLog.i(TAG + " 层收到连接状态改变,所有连接状态由此分发，如果是断开连接，只在这里做重连" + " state =" + state + " ConstantScan.mResetResult = " + ConstantScan.mResetResult + ",mConfirmBinding =" + mConfirmBinding + ",isUpdating =" + RemaxBleUpdatePresenter.isUpdating);
        // A disabled adapter overrides whatever the SDK reported with 3. The UI then never shows
        // connecting or connected while Bluetooth is off, and reconnect below is false because
        // state is no longer 0.
        if (!mServicePresenter.isBluetoothEnable()) {
            UteLog.i(TAG + " 蓝牙已关闭");
            state = 3;
        }
        // LiveData.postValue applies the value later on the main thread. A getValue made right
        // after this call, such as the one in scanReConnectDevice, can still return the previous
        // state.
        ShareViewModelProvider.get(this, AppCommonViewModel.class).bleConnectState.postValue(state);
        EventBus.getDefault().post(new EventBusConnectStatus(state));

        // Reconnect is considered only for a disconnect (0) while Bluetooth is on and the user did
        // not disconnect by hand.
        boolean reconnect = (state == 0 && mServicePresenter.isBluetoothEnable() && !ConstantScan.isManualDisconnect);
        // First branch: the device was not connected through search, the saved address is not the
        // placeholder compared here, binding is confirmed and no OTA update is running.
        // mConfirmBinding becomes false when notify 604 reports an unbind or notify 15364 a failed
        // reset, so the disconnect that follows does not trigger a reconnect. If neither reconnect
        // branch matches, a state-0 event falls through to the final else.
        if (reconnect && !SPDao.getInstance().getSearchConnectBle() && !SPDao.getInstance().getLastConnectBleMac().equals("00:00:00:00:00:00")
                && mConfirmBinding && !RemaxBleUpdatePresenter.isUpdating) {
            UteLog.i("不是搜索连接且地址有效，收到断开连接时需要重连");
            scanReConnectDevice(1);
            //断开连接，设置SDK不再返回GPS状态2设备的数据
            mServicePresenter.requestGpsData(false);
        } else if (reconnect && ConstantScan.mResetResult && !SPDao.getInstance().getSearchConnectBleMac().equals("00:00:00:00:00:00")) {
            UteLog.i("搜索连接且恢复出厂设置，收到断开连接时需要重连");
            mServicePresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
        } else if (state == 1) {
            UteLog.i(TAG + " 正在连接中");
        } else if (state == 2) {
            UteLog.i(TAG + " 已连接成功");
            if (!SPDao.getInstance().getOnlyJLoTAUuid()) {//不是杰理的应用内OTA 才改为false
                SPDao.getInstance().setJlOtaing(false);
            }
            SPDao.getInstance().setJlWatchFaceAuthPass(false);//连接后重置此值
            SPDao.getInstance().setJlWatchFaceConnectedPass(false);//连接后重置此值
            WatchJl.IS_SYNC_LANGUAGE = false;//连接后设置为false
        } else {
            UteLog.i(TAG + " 不需要重连");
            //断开连接，设置SDK不再返回GPS状态2设备的数据
            mServicePresenter.requestGpsData(false);
        }
        // Both disconnect and Bluetooth-off send watch-face state 7 to the presenter. States 1 and
        // 2 leave it unchanged.
        if (state == 0 || state == 3) {
            //断开连接时，需要更新表盘页面的ui
            mServicePresenter.setImageWatchFaceState(7);
        }
    }

    /**
     * 当前界面是否为拍照界面
     *
     * @return
     */
    private boolean getRunningTasks() {
        // Object.toString, unless overridden, starts with the fully qualified class name, so this
        // matches when the current activity is CameraActivity. Both camera paths use it to avoid
        // stacking a second camera screen.
        Context context = MyApplication.getCurrentActivity();
        String runningActivity = context.toString();
        if (runningActivity.contains("com.galtavex.camera.CameraActivity")) {
            return true;
        }
        return false;
    }

    /**
     * 根据条件判断是否开启自动重连
     */
    private void openAppAutoConnect() {
        // Startup reconnect (where = 2) needs the same conditions as the first branch of
        // onConnectStateChange, except binding and update state, and Bluetooth must be on.
        if (!SPDao.getInstance().getSearchConnectBle() && !SPDao.getInstance().getLastConnectBleMac().equals("00:00:00:00:00:00") && mServicePresenter.isBluetoothEnable()) {
            UteLog.i(TAG + " 打开APP时自动重连");
            scanReConnectDevice(2);
        }
        //主动检查状态，是否需要主动更新界面显示或者主动触发业务
        mHandler.removeMessages(CHECK_RECONNECT_STATUE);
        mHandler.sendEmptyMessageDelayed(CHECK_RECONNECT_STATUE,20*1000);
    }

    private void registerBroadcastReceiver() {
        // The filter mixes system actions with app-private action strings. The private strings
        // must match their senders exactly, because onReceive compares them with equals.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        filter.addAction("register_phone_state_listener_action_gloryfitpro");
        filter.addAction("sms_send_action_gloryfitpro");
        filter.addAction("action_notification_notice_gloryfitpro");
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙开关状态
        filter.addAction("start_pairing_bt3_action_gloryfitpro");
        filter.addAction("start_remove_bond_bt3_action_gloryfitpro");
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");//蓝牙配对状态发生改变
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");//BT 3.0 连接状态发生改变
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");//与系统 A2DP 连接状态发生改变
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");//与系统 HEADSET 连接状态发生改变
        filter.addAction(Intent.ACTION_TIME_CHANGED);//时间改变
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);//时区改变
        filter.addAction(Intent.ACTION_TIME_TICK);//每分钟变化
        filter.addAction("android.intent.action.LOCALE_CHANGED");//语言改变
        filter.addAction("h.intent.action.DATA_CALLBACK_ACTION");
        RemaxRegisterReceiverUtils.registerReceiver(mBroadcastReceiver, filter);
    }

    private void unRegisterBroadcastReceiver() {
        RemaxRegisterReceiverUtils.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Starts true so reconnects are allowed until the device reports an unbind (604) or a failed
     * reset (15364). A successful pairing report or reset sets it back to true.
     */
    private boolean mConfirmBinding = true;

    /**
     * 处理短信、来电、蓝牙、时间、语言等系统及应用内广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One receiver serves every action in the filter. Each branch matches one action, and
            // the first match wins.
            String action = intent.getAction();
            UteLog.i(TAG + " BroadcastReceiver  action = " + action);
            if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)) {
                // Incoming SMS is forwarded only while the device is connected and the SMS
                // reminder switch is on. Otherwise the broadcast is ignored.
                boolean ble_connected = mServicePresenter.isConnect();
                boolean smsRemind = SPDao.getInstance().getSmsRemindSwitch();
                if (ble_connected && smsRemind) {
                    Bundle bundle = intent.getExtras();
                    // A long SMS arrives as several pdus. Their bodies are appended in order into
                    // one text, and the sender address comes from the last pdu. The format extra
                    // is passed to createFromPdu from API 23.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    SmsMessage sms = null;
                    String format = bundle.getString("format");
                    // No pdus means there is nothing to forward, so the method returns before
                    // touching the builder.
                    if (pdus == null) {
                        return;
                    }
                    StringBuilder msgBody = new StringBuilder();
                    String originatingAddr = "";
                    for (Object pdu : pdus) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            sms = SmsMessage.createFromPdu((byte[]) pdu, format);
                        } else {
                            sms = SmsMessage.createFromPdu((byte[]) pdu);
                        }
                        msgBody.append(sms.getMessageBody());
                        originatingAddr = sms.getOriginatingAddress();
                    }
                    sendSmsMessage(originatingAddr, msgBody.toString());
                }
            } else if ("register_phone_state_listener_action_gloryfitpro".equals(action)) {
                // registerPhoneStateListener returns at once when already registered, so repeated
                // broadcasts do no harm. On API 31+ a later broadcast registers once
                // READ_PHONE_STATE has been granted.
                registerPhoneStateListener();
            } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                mIncomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                UteLog.i("广播监听来电  state=" + state + ",mIncomingNumber=" + mIncomingNumber);
            } else if ("sms_send_action_gloryfitpro".equals(action)) {
                // The result code is the one set by the sent-SMS PendingIntent. Only the RK
                // platform forwards it, and it goes through mHandler so the presenter is called on
                // the main thread; RESULT_OK counts as success.
                int resultCode = getResultCode();
                UteLog.i("发送短信返回值 code=" + resultCode);
                boolean isRk = DevicePlatform.getInstance().isRKPlatform();
                if (isRk) {
                    Message message = new Message();
                    message.what = SEND_SMS_ACTION_MSG;
                    message.arg1 = resultCode;
                    mHandler.sendMessage(message);
                }
            } else if ("action_notification_notice_gloryfitpro".equals(action)) {//通知栏的寻找手机，点一下可以跳转到应用
                // Passes false to findMyPhone, whereas notify 2817 passes the device's ring flag
                // and the RK status 8 path passes true, then brings the app forward.
                mServicePresenter.findMyPhone(false);
                PackageManager packageManager = MyApplication.getContext().getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
                // NEW_TASK is required when an activity is started from a non-activity context
                // such as this service. EXCLUDE_FROM_RECENTS keeps this launch out of the recents
                // list.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(launchIntent);
            } else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                mServicePresenter.syncMusicPlayerVolumeToBle();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // On STATE_ON, a reconnect (where = 3) needs a saved address other than the
                // placeholder, no manual disconnect and a bound status of 1. On STATE_OFF the view
                // model gets 3 directly, without waiting for the SDK to report a disconnect.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                UteLog.d("蓝牙开关状态 state = " + state);
                switch (state) {
                    case BluetoothAdapter.STATE_ON: // 蓝牙已开启
                        if (!"00:00:00:00:00:00".equals(SPDao.getInstance().getLastConnectBleMac()) && !ConstantScan.isManualDisconnect && SPDao.getInstance().getBindDeviceStatus() == 1) {
                            UteLog.d("蓝牙打开");
                            scanReConnectDevice(3);
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF: // 蓝牙已关闭
                        mServicePresenter.notifyBluetoothOff();
                        ShareViewModelProvider.get(RemaxMainService.this, AppCommonViewModel.class).bleConnectState.postValue(3);
                        break;
                    default:
                        break;
                }
            } else if ("start_pairing_bt3_action_gloryfitpro".equals(action)) {
                // isJXPlatform devices pair through an RFCOMM socket in connectSpp. Other
                // platforms set reScanBt first, so one discovery that finds nothing is restarted
                // once, then search bonded devices or start discovery.
                if (DevicePlatform.getInstance().isJXPlatform()) {//JX平台走RFCOMM，其他平台走系统配对
                    connectSpp();
                } else {
                    reScanBt = true;
                    pairing63EDevices(false);
                }
            } else if ("start_remove_bond_bt3_action_gloryfitpro".equals(action)) {//提前处理一次取消配对的命令
                // Unbonds the stored classic device through RemaxBT3DeviceUtils.removeBond. The
                // stored device is cleared whatever the result, so later disconnect handlers no
                // longer treat it as the device being paired.
                if (mBluetoothDeviceBt_3 != null) {
                    try {
                        // 解除绑定
                        boolean result = RemaxBT3DeviceUtils.removeBond(mBluetoothDeviceBt_3.getClass(), mBluetoothDeviceBt_3);
                        UteLog.d(BT_TAG, "取消配对 BT 3.0 isRemoveBond = " + result + ",mBluetoothDeviceBt_3 =" +
                                mBluetoothDeviceBt_3.getAddress());
                    } catch (Exception e) {
                        e.printStackTrace();
                        UteLog.d(BT_TAG, "取消配对 BT 3.0 Exception = " + e);
                    }
                    mBluetoothDeviceBt_3 = null;
                } else {
                    UteLog.d(BT_TAG, "不需要取消配对 BT 3.0 mBluetoothDeviceBt_3 = " + mBluetoothDeviceBt_3);
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 从intent中获取设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                String deviceName = device.getName();
                String deviceAddress = device.getAddress();
                if (deviceName == null || deviceAddress == null) {
                    return;
                }
                UteLog.d(BT_TAG, "搜索到的设备 deviceName =" + deviceName + ",deviceAddress=" + deviceAddress + ",BondState =" + device.getBondState());
                // Only unbonded devices start bonding. A match needs the saved name to contain the
                // found name and the address to be equal, so a saved name "Watch X" matches a
                // found "Watch". Clearing reScanBt and stopping discovery first keeps
                // DISCOVERY_FINISHED from starting another scan.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {//未配对
                    UteLog.d(BT_TAG, "未配对的 deviceName =" + deviceName);
                    String connectDeviceName = SPDao.getInstance().getLastConnectBleName();
                    String connectDeviceAddress = SPDao.getInstance().getLastConnectBleMac();
                    if (connectDeviceName.contains(deviceName) && connectDeviceAddress.equals(deviceAddress)) {
                        reScanBt = false;
                        RemaxBT3DeviceUtils.getInstance().stopScan();
                        try {
                            // IS_BT3_PAIRING is raised before createBond and lowered again if it
                            // throws. A bond-state broadcast or an adapter connect clears it
                            // later.
                            GlobalVariable.IS_BT3_PAIRING = true;
                            UteLog.i(BT_TAG, "发起配对1 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress);
                            boolean isPaired = RemaxBT3DeviceUtils.createBond(device.getClass(), device, 1);
                            mBluetoothDeviceBt_3 = device;
                            UteLog.i(BT_TAG, "发起配对2 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress + ",配对结果 = " + isPaired);
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalVariable.IS_BT3_PAIRING = false;
                            UteLog.i(BT_TAG, "发起配对 Exception =" + e);
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                UteLog.d(BT_TAG, "BT 3.0 搜索完成 " + reScanBt);
                // One-shot retry: reScanBt is cleared before the second pairing63EDevices call, so
                // a second finish without a match ends the search.
                if (reScanBt) {
                    UteLog.d(BT_TAG, "BT 3.0 搜索完成 没搜索到设备 再次搜索");
                    reScanBt = false;
                    pairing63EDevices(false);
                }
            } else if (TextUtils.equals(action, BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int boundSate = device.getBondState();
                UteLog.d(BT_TAG, "配对状态 bondSate =" + boundSate);
                // isClickTooFast filters repeated bond-state broadcasts. The filtered event is
                // dropped, not queued.
                boolean tooFast = RemaxBT3DeviceUtils.isClickTooFast(boundSate);
                if (tooFast) {
                    UteLog.d(BT_TAG, "配对状态 too fast=" + boundSate);
                    return;
                }
                // NONE and BONDED both end the pairing: the RFCOMM timeout is cancelled and the
                // flag cleared. BONDED then connects the headset profile; the headset-connected
                // broadcast starts A2DP, giving the chain bond, headset, A2DP.
                switch (boundSate) {
                    case BluetoothDevice.BOND_NONE:
                        UteLog.d(BT_TAG, "已解除配对");
                        removeTimeoutCallback();
                        GlobalVariable.IS_BT3_PAIRING = false;
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        UteLog.d(BT_TAG, "已配对");
                        removeTimeoutCallback();
                        GlobalVariable.IS_BT3_PAIRING = false;
                        RemaxBT3DeviceUtils.getInstance().connectBondDeviceProfileProxyHeadset(MyApplication.getMyApp(), device);
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        UteLog.d(BT_TAG, "正在配对...");
                        break;
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // 获取 BluetoothAdapter 的当前连接状态
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                UteLog.d(BT_TAG, "=======111 BluetoothAdapter state:" + state);
                // The literal cases are the documented BluetoothAdapter connection states: 0
                // disconnected, 1 connecting, 2 connected, 3 disconnecting. On a disconnect after
                // a manual unbind, IS_MANUAL_UNBIND is cleared first, so openDeviceBt3(false) runs
                // once per unbind.
                switch (state) {
                    case 0: // STATE_DISCONNECTED
                        UteLog.d(BT_TAG, "=======111 BluetoothAdapter 连接断开");
                        if (mBluetoothDeviceBt_3 != null) {
                            if (GlobalVariable.IS_MANUAL_UNBIND) {
                                GlobalVariable.IS_MANUAL_UNBIND = false;
                                mServicePresenter.openDeviceBt3(false);
                            }
                        }
                        break;
                    case 1: // STATE_CONNECTING
                        UteLog.d(BT_TAG, "=======111 BluetoothAdapter 连接中");
                        break;
                    case 2: // STATE_CONNECTED
                        UteLog.d(BT_TAG, "=======111 BluetoothAdapter 连接成功");
                        GlobalVariable.IS_BT3_PAIRING = false;
                        break;
                    case 3: // STATE_DISCONNECTING
                        UteLog.d(BT_TAG, "=======111 BluetoothAdapter 连接断开中");
                        break;
                }
            } else if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                UteLog.d(BT_TAG, "=======222 BluetoothA2dp state:" + state);
                // A2DP changes are reported to the UI through EventBusDeviceBt3, 6 for
                // disconnected and 5 for connected. The manual-unbind handling matches the adapter
                // branch above.
                switch (state) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        UteLog.d(BT_TAG, "=======222 BluetoothA2dp 连接断开");
                        EventBus.getDefault().post(new EventBusDeviceBt3(6));//连接断开
                        if (mBluetoothDeviceBt_3 != null) {
                            if (GlobalVariable.IS_MANUAL_UNBIND) {
                                GlobalVariable.IS_MANUAL_UNBIND = false;
                                mServicePresenter.openDeviceBt3(false);
                            }
                        }
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        UteLog.d(BT_TAG, "=======222 BluetoothA2dp 连接成功 device: " + device.getAddress() + " connected");
                        EventBus.getDefault().post(new EventBusDeviceBt3(5));//连接成功
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        UteLog.d(BT_TAG, "=======222 BluetoothA2dp 连接中: " + device.getAddress() + " connecting");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        UteLog.d(BT_TAG, "=======222 BluetoothA2dp 连接断开中");
                        break;
                    default:
                        break;
                }
            } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                UteLog.d(BT_TAG, "=======333 BluetoothHeadset state:" + state);
                // Losing the headset profile also drops A2DP through the presenter. Gaining it
                // posts 7 and connects A2DP, and DISCONNECTING posts 8 before the final state
                // arrives.
                switch (state) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        UteLog.d(BT_TAG, "=======333 BluetoothHeadset 连接断开");
                        RemaxBT3DeviceUtils.getInstance().disconnectBondDeviceA2dp(mServicePresenter);
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        UteLog.d(BT_TAG, "=======333 BluetoothHeadset 连接成功 device: " + device.getAddress() + " connected");
                        EventBus.getDefault().post(new EventBusDeviceBt3(7));//连接成功
                        RemaxBT3DeviceUtils.getInstance().connectBondDeviceProfileProxyA2dp(MyApplication.getMyApp(), device);
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        UteLog.d(BT_TAG, "=======333 BluetoothHeadset 连接中: " + device1.getAddress() + " connecting");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        UteLog.d(BT_TAG, "=======333 BluetoothHeadset 连接断开中");
                        EventBus.getDefault().post(new EventBusDeviceBt3(8));//连接断开
                        break;
                    default:
                        break;
                }
            } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                UteLog.d("时间改变了");
                // Both a clock change and a time-zone change push the phone time and time display
                // format to the device again.
                mServicePresenter.setTimeClockAndTimeDisplay();
            } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                // Runs once a minute. The training check compares the current minute exactly, so
                // this tick is its only trigger. The weather refresh is tried on even minutes only
                // when RemaxWeatherUtil reports more than an hour has passed.
                trainingRemind();
                int minute=Calendar.getInstance().get(Calendar.MINUTE);
                if (minute%2==0) {
                    if (RemaxWeatherUtil.getInstance().isMoreThanOneHour()){
                        EventBus.getDefault().post(new EventBusWeather(1));//通知页面更新天气
                    }
                }
                // When the system lists this app as a notification listener and the app switch is
                // on, the listener is restarted after a crash or on every minute divisible by 10.
                // For example, at 10:20 with a healthy listener, 20 % 10 == 0 restarts it. When
                // the app switch is off, it restarts on every tick.
                boolean allServiceStatue=RemaxNotificationEnabledUtils.getInstance().isEnabled(MyApplication.getMyApp());
                if(allServiceStatue && SPDao.getInstance().getNotificationServiceEnable()) {
                    boolean nlServiceStatue=!isNLServiceCrashed();
                    if (!nlServiceStatue || minute%10==0) {//服务异常，或者每隔10分钟，重新开启服务
                        toggleNotificationListenerService(MyApplication.getMyApp());
                    }
                }else if (allServiceStatue) {
                    toggleNotificationListenerService(MyApplication.getMyApp());
                }
            } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                //监听手机语言改变，以便更改设备端的语言
                int deviceLanguage= SPDao.getInstance().getDeviceLanguageSp();
                //设备为跟随手机0
                if (deviceLanguage==0) {
                    mServicePresenter.setDeviceLanguage();//同步设备语言
                    mServicePresenter.syncSmsReplyContent();//同步设备短信回复的内容
                }
            }else if ("h.intent.action.DATA_CALLBACK_ACTION".equals(action)) {
                // Handles callbacks from the web module. type is compared with HEventType values.
                // For SET_WATCH_FACE, data must be a path to an existing file; a missing file is
                // reported as 200 and an empty path as 201. WAIT_2_DONE acts only for sub_type 1
                // to 3. Any exception is logged, so bad extras do not crash the receiver.
                try {
                    int type = intent.getIntExtra("type", 0);
                    String data = intent.getStringExtra("data");
                    UteLog.i("GptApiAdFlashUtils", "BroadcastReceiver type = " + type + ",data = " + data);
                    if (type == HEventType.SET_WATCH_FACE.getValue()) {
                        if (!TextUtils.isEmpty(data)) {
                            File file = new File(data);
                            if (file.exists()) {
                                mServicePresenter.h5AIPictureSuccess(file);
                            } else {
                                mServicePresenter.h5AIPictureFail(200, "h5 file 不存在");
                            }
                        } else {
                            mServicePresenter.h5AIPictureFail(201, "h5 图片路径不存在");
                        }
                    } else if (type == HEventType.DIET_PLAN.getValue()) {
                        // 饮食计划不处理
                    } else if (type == HEventType.FITNESS_PROGRAM.getValue()) {
                        // 健身计划不处理
                    } else if (type == HEventType.WAIT_2_DONE.getValue()) {
                        int subType = intent.getIntExtra("sub_type", 0);
                        UteLog.i("GptApiAdFlashUtils","BroadcastReceiver subType = " + subType);
                        if (subType>=1 && subType<=3) {
                            mServicePresenter.setAllWaitDoneToDevice();
                        }
                    }
                } catch (Exception e) {
                    UteLog.i("GptApiAdFlashUtils", "BroadcastReceiver Exception = " + e);
                }
            }
        }
    };

    /**
     * Called each minute from ACTION_TIME_TICK. It needs reminders enabled (1), today's entry set
     * to 1 in the week bitmap and the current minute of the day equal to the stored time. For
     * example, a stored 450 fires at 07:30, because 7 * 60 + 30 = 450.
     */
    private void trainingRemind() {
        TrainingSetInfo trainingSetInfo = SPDao.getInstance().getTrainingSetting();
        if (trainingSetInfo == null) return;
        if (trainingSetInfo.getTrainingOpenRemind() != 1) return;
        int trainingWeek = trainingSetInfo.getTrainingWeek();
        int trainingRemindTime = trainingSetInfo.getTrainingRemindTime();
        // trainingWeek becomes a binary string and then a byte array, which is indexed by
        // dayOfWeek - 1, so RemaxCalendarUtil must return a day counted from 1.
        byte[] cycleByte = RemaxTrainUtil.byte2String(Integer.toBinaryString(trainingWeek));
        int dayOfWeek = RemaxCalendarUtil.getDayOfWeek(RemaxCalendarUtil.getCalendar());
        UteLog.i("MainService", "cycleByte" + new Gson().toJson(cycleByte) + ",dayOfWeek=" + dayOfWeek);
        if (cycleByte[dayOfWeek - 1] != 1) {
            UteLog.i("MainService", "今天不是训练日");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int nowTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        if (trainingRemindTime == nowTime) {
            String remindTime = RemaxTimeFormatUtils.minuteToTimeString(trainingRemindTime, RemaxCalendarUtil.is24HourFormat());
            mServicePresenter.showTrainPlanReminder(remindTime);
        }
    }

    private void toggleNotificationListenerService(Context context) {
        //解决通知服务异常导致App层状态是打开（实际被killed掉了）也无法通知到的问题
        PackageManager pm = context.getPackageManager();
        // The listener is toggled only when this package is among the enabled notification
        // listeners. Switching the component off and on with DONT_KILL_APP restarts it without
        // stopping the app process.
        boolean enabled = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        if (enabled) {
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context, StatusbarMsgNotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            UteLog.d("重启通知服务完成");
        }
    }

    private void sendSmsMessage(String phoneNumber, String content) {
        // Packs the sender and the joined body into a MessageInfo, the form the presenter sends to
        // the device.
        MessageInfo info = new MessageInfo();
        info.setPhoneNumber(phoneNumber);
        info.setContent(content);
        mServicePresenter.sendSmsMessage(info);
    }

    /**
     * 注册手机状态监听器
     */
    private void registerPhoneStateListener() {
        UteLog.i("开始注册来电监听");
        // The flag makes the method idempotent. It becomes true only after listen succeeds, so a
        // denied permission leaves room for a later retry.
        if (isRegisterPhoneStateListener) {
            UteLog.i("registerPhoneStateListener 已注册，不需要重新注册");
            return;
        }
        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // From API 31, LISTEN_CALL_STATE requires READ_PHONE_STATE, so registration is skipped
        // without it. Older versions register without checking.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                isRegisterPhoneStateListener = true;
                UteLog.i("注册来电监听");
            } else {
                isRegisterPhoneStateListener = false;
                UteLog.i("不注册来电监听");
            }
        } else {
            UteLog.i("注册来电监听");
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            isRegisterPhoneStateListener = true;
        }
    }

    /**
     * 注销手机状态监听器
     */
    private void unRegisterPhoneStateListener() {
        if (isRegisterPhoneStateListener) {
            // LISTEN_NONE detaches the listener from the TelephonyManager saved at registration.
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Turns call-state callbacks into WRITE_PUSH_PHONE_MSG messages, so all call logic runs in
     * phonePushMessage on the main looper. RINGING is posted 200 ms late; other states are posted
     * at once.
     */
    private class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            UteLog.i("onCallStateChanged state =" + state + ",incomingNumber=" + incomingNumber);
            if (!TextUtils.isEmpty(incomingNumber)) {
                mIncomingNumber = incomingNumber;
            }
            Message message = new Message();
            message.what = WRITE_PUSH_PHONE_MSG;
            message.arg1 = state;
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                mHandler.sendMessageDelayed(message, 200);
            } else {
                mHandler.sendMessage(message);
            }
        }
    }

    private void phonePushMessage(int phoneState) {
        // The state machine acts only while connected with the call reminder on. lastPhoneState is
        // updated on every call, so transitions stay tracked even while it does not act. Example
        // with delay on and 5 seconds set: RINGING queues the reminder for 5000 ms; an answer at 3
        // seconds cancels it and sends no answer notice; IDLE after the reminder fired is reported
        // as missed.
        boolean ble_connected = mServicePresenter.isConnect();
        boolean callRemindSwitch = SPDao.getInstance().getCallRemindSwitch();
        UteLog.i("phonePushMessage phoneState =" + phoneState + ",incomingNumber=" + mIncomingNumber + ",ble_connected=" + ble_connected + ",callRemind=" + callRemindSwitch);
        if (ble_connected && callRemindSwitch) {
            switch (phoneState) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // RINGING to IDLE means the call was rejected or not answered. A pending
                    // delayed reminder is cancelled, so the device never hears of that call;
                    // otherwise a missed-call notice is sent.
                    if (lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {//来电状态下拒接或未接
                        UteLog.i("来电拒接或来电未接 isNotifyAnswerCall = " + isNotifyAnswerCall);
                        if (isDelayCommingCall) {
                            mHandler.removeMessages(WRITE_PUSH_PHONE_DELAY_MSG);
                        } else {
                            mServicePresenter.notifyMissedCall(mIncomingNumber);
                        }
                        isDelayCommingCall = false;
                    } else if (lastPhoneState == TelephonyManager.CALL_STATE_OFFHOOK) {//挂断电话
                        UteLog.i("挂断电话 isNotifyAnswerCall = " + isNotifyAnswerCall);
                        if (isNotifyAnswerCall) {
                            mServicePresenter.notifyHangup();
                        }
                    }
                    isNotifyAnswerCall = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //根据是否开启了延迟提醒的开关来进行对应的处理
                    //如果没有开启延迟提醒，直接设备震动提醒来电
                    //如果开启了延迟提醒，则根据用户设置的延迟时间进行延迟提醒
                    boolean callDelayRemind = SPDao.getInstance().getCallDelayRemindSwitch();
                    // With the delay switch on, the reminder waits the stored number of seconds,
                    // times 1000 for milliseconds. Otherwise the device is told at once.
                    if (callDelayRemind) {
                        UteLog.i("来电延迟提醒开关已打开");
                        isDelayCommingCall = true;
                        int delayTime = SPDao.getInstance().getCallDelayRemindTime();
                        mHandler.sendEmptyMessageDelayed(WRITE_PUSH_PHONE_DELAY_MSG, delayTime * 1000L);
                    } else {
                        isDelayCommingCall = false;
                        UteLog.i("来电延迟提醒开关已关闭,执行提醒操作");
                        mServicePresenter.notifyIncomingCall(mIncomingNumber);
                    }
                    isNotifyAnswerCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // RINGING to OFFHOOK is an answered incoming call. OFFHOOK from IDLE is an
                    // outgoing call and is only logged.
                    if (lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {//来电接听
                        UteLog.i("lastPhoneState =" + lastPhoneState + ",接听");
                        //如果在延迟时间到之前接听了电话，则不发送提醒
                        if (isDelayCommingCall) {
                            mHandler.removeMessages(WRITE_PUSH_PHONE_DELAY_MSG);
                        } else {
                            isNotifyAnswerCall = true;
                            mServicePresenter.notifyAnswerCall();
                        }
                        isDelayCommingCall = false;
                    } else {//去电
                        UteLog.i("lastPhoneState =" + lastPhoneState + ",去电");
                    }
                    break;
                default:
                    break;
            }
        }
        lastPhoneState = phoneState;
    }

    private void createNotificationChannel() {
        // Creates a high-importance channel on API 26+. Creating a channel whose id already exists
        // does not change the importance it was given the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "gloryfitpro_function_notice";
            String channelName = "Function Notice";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Bound to the main looper, so messages posted from the call listener or from the connectSpp
     * worker thread all run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_SMS_ACTION_MSG:
                    //发送短信的结果回调
                    boolean success = msg.arg1 == Activity.RESULT_OK;
                    mServicePresenter.notifyDeviceReplySmsResult(success);
                    break;
                case WRITE_PUSH_PHONE_DELAY_MSG:
                    // The flag is cleared before notifying, so an IDLE arriving after the reminder
                    // fired is treated as a missed call and not as a cancellation.
                    isDelayCommingCall = false;
                    UteLog.i("来电延迟提醒时间到了，执行提醒操作");
                    mServicePresenter.notifyIncomingCall(mIncomingNumber);
                    break;
                case WRITE_PUSH_PHONE_MSG:
                    phonePushMessage(msg.arg1);
                    break;
                case CHECK_RECONNECT_STATUE:
                    // The next check is queued before this one runs, which keeps the 20-second
                    // loop going until onDestroy removes it.
                    mHandler.sendEmptyMessageDelayed(CHECK_RECONNECT_STATUE,20*1000);
                    int connected= ShareViewModelProvider.get(RemaxMainService.this, AppCommonViewModel.class)
                            .bleConnectState.getValue();
                    // RemaxTimerReconnectUtils checks the last published connection state and
                    // picks the callback: disconnect forces a disconnect through the presenter,
                    // reconnect retries.
                    RemaxTimerReconnectUtils.getInstance().checkConnectState(connected, new RemaxTimerReconnectUtils.CheckListener() {
                        @Override
                        public void disconnect() {
                            UteLog.e("开始重连 where 断开连接 - 尝试回调中重连 ");
                            mServicePresenter.disconnectDevice();
                        }

                        @Override
                        public void reconnect() {
                            //4定时检测重连
                            if (!SPDao.getInstance().getSearchConnectBle() && !SPDao.getInstance().getLastConnectBleMac().equals("00:00:00:00:00:00")
                                    && mServicePresenter.isBluetoothEnable()) {
                                scanReConnectDevice(4);
                            }
                        }
                    });
                    break;
            }
        }
    };
    /**
     * One-shot permission to restart discovery once when it finishes without a match. It is set
     * before a pairing attempt and cleared by a match or by the retry itself.
     */
    public boolean reScanBt;

    /**
     * 查找已配对的BT3.0设备，未找到时开始搜索配对
     */
    private void pairing63EDevices(boolean isConnectA2dp) {
        // First looks for the saved device among bonded devices: a match on contained name and
        // equal address is stored and, when isConnectA2dp is true, connects the headset profile,
        // which then leads to A2DP. Without a match or an adapter, discovery starts, and the
        // results arrive as ACTION_FOUND and DISCOVERY_FINISHED broadcasts.
        BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getMyApp().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            Set<BluetoothDevice> bondedDevice = bluetoothAdapter.getBondedDevices();
            if (bondedDevice.size() > 0) {
                for (BluetoothDevice tempBluetoothDevice : bondedDevice) {
                    String deviceName = tempBluetoothDevice.getName();
                    String deviceAddress = tempBluetoothDevice.getAddress();
                    if (deviceName == null || deviceAddress == null) {
                        continue;
                    }
                    String connectDeviceName = SPDao.getInstance().getLastConnectBleName();
                    String connectDeviceAddress = SPDao.getInstance().getLastConnectBleMac();
                    UteLog.i(BT_TAG, "远程已经配对的设备 deviceName = " + deviceName + ",deviceAddress =" + deviceAddress + ",connectDeviceName =" + connectDeviceName +
                            ",connectDeviceAddress =" + connectDeviceAddress);
                    if (connectDeviceName.contains(deviceName) && connectDeviceAddress.equals(deviceAddress)) {
                        mBluetoothDeviceBt_3 = tempBluetoothDevice;
                        UteLog.i(BT_TAG, "已经配对了，不需要再配对," + isConnectA2dp);
                        if (isConnectA2dp) {
                            UteLog.i(BT_TAG, "发现设备未连接，手动配对");
                            RemaxBT3DeviceUtils.getInstance().connectBondDeviceProfileProxyHeadset(MyApplication.getMyApp(), tempBluetoothDevice);
                        }
                        return;
                    }
                }
            }
        }
        UteLog.i(BT_TAG, "未配对，开始搜索BT3.0进行配对");
        RemaxBT3DeviceUtils.getInstance().startScan();
    }

    private void connectSpp() {
        // The connection check runs on the calling thread. The socket work runs on a new thread
        // because BluetoothSocket.connect blocks until it connects or fails.
        boolean result = RemaxBT3DeviceUtils.getInstance().isConnectBt3();
        UteLog.d(BT_TAG, "直接配对 0 =" + result + ",TID =" + Thread.currentThread().getId());
        new Thread(() -> {
                    UteLog.d(BT_TAG, "直接配对 =" + result + ",TID =" + Thread.currentThread().getId());
                    if (result) {
                        BluetoothDevice bluetoothDevice = UteBleClient.getUteBleClient().getBluetoothDevice();
                        try {
                            // Any earlier socket is closed and cleared before a new one is
                            // created, so at most one RFCOMM socket stays open.
                            closeBluetoothSocket();
                            mBluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00006666-0000-1000-8000-00805F9B34FB"));
                            mBluetoothSocket.connect();
                            // On success the retry count resets, a fresh 35-second timeout is
                            // armed after the old one is removed, and the pairing flag is raised.
                            // A bond broadcast cancels the timeout.
                            reconnectTimes = 0;
                            //取消原定的配对超时检测
                            removeTimeoutCallback();
                            mHandler.postDelayed(pairingTimeoutRunnable, 35 * 1000);
                            GlobalVariable.IS_BT3_PAIRING = true;
                            mBluetoothDeviceBt_3 = bluetoothDevice;
                            UteLog.d(BT_TAG, "直接配对 result=");
                        } catch (Exception e) {
                            e.printStackTrace();
                            UteLog.d(BT_TAG, "二次配对 异常=" + e + "," + GlobalVariable.IS_BT3_PAIRING + "," + reconnectTimes);
                            // 处理连接失败的情况
                            try {
                                mBluetoothSocket.close();
                                // A retry sleeps one second on this worker thread, then calls
                                // connectSpp again, which starts yet another thread. When the
                                // limit is reached, the fallback sets reScanBt and searches bonded
                                // devices with A2DP connection on.
                                if (reconnectTimes < MAX_RECONNECT_TIME) {
                                    Thread.sleep(1000);
                                    reconnectTimes = reconnectTimes + 1;
                                    connectSpp();
                                } else {//重试都失败，改用系统配对
                                    UteLog.d(BT_TAG, "二次配对 三次都失败，采用以前的方案");
                                    reScanBt = true;
                                    pairing63EDevices(true);
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                UteLog.d(BT_TAG, "二次配对 异常1=" + ex);
                            } catch (NullPointerException ex) {
                                UteLog.d(BT_TAG, "二次配对 异常2=" + ex);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                                UteLog.d(BT_TAG, "二次配对 异常3=" + ex);
                            } finally {
                                UteLog.d(BT_TAG, "二次配对 finally");
                            }
                        }
                    }
                }
        ).start();
    }

    /**
     * 移除配对超时检测
     */
    private void removeTimeoutCallback() {
        // Shared by the bond-state handler and connectSpp, so each new pairing attempt replaces,
        // not adds to, the pending timeout.
        if (pairingTimeoutRunnable != null) {
            mHandler.removeCallbacks(pairingTimeoutRunnable);
        }
    }

    /**
     * 配对35秒超时回调
     */
    private Runnable pairingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            UteLog.d(BT_TAG, "配对超时");
            // Runs only if 35 seconds pass after an RFCOMM connect without a BOND_NONE or
            // BOND_BONDED broadcast removing this callback, and lowers the pairing flag.
            GlobalVariable.IS_BT3_PAIRING = false;
        }
    };

    /**
     * 将设备MAC地址最后一位自增(+1)
     * <p>
     * devAddr 设备地址
     *
     * @return 自增后的蓝牙地址
     */
    private String deviceAddressUp1(String devAddr) {
        // Converts the address to bytes, adds one to the last byte only, and converts back. For
        // example, 11:22:33:44:55:66 becomes 11:22:33:44:55:67. scanReConnectDevice uses it while
        // getOnlyJLoTAUuid is set.
        byte[] buf = BluetoothUtil.addressCovertToByteArray(devAddr);
        int value = CHexConver.byteToInt(buf[buf.length - 1]);
        value += 1;
        buf[buf.length - 1] = CHexConver.intToByte(value);
        String ret = BluetoothUtil.hexDataCovetToAddress(buf);
        UteLog.i("deviceAddressUp1 devAddr = " + devAddr + ",newAddr = " + ret);
        return ret;
    }

    /**
     * 重连设备
     */
    private void scanReConnectDevice(int where) {
        // where only labels the caller in the log: 1 disconnect, 2 app start, 3 Bluetooth turned
        // on, 4 timed check.
        UteLog.e("开始重连 where = " + where);
        int connected= ShareViewModelProvider.get(this, AppCommonViewModel.class)
                .bleConnectState.getValue();
        // isConnectTooFast throttles repeated requests, about 5 seconds per the log text. The
        // skipped call is not retried, and the timed check is the later chance.
        if(RemaxTimerReconnectUtils.getInstance().isConnectTooFast(connected)){
            UteLog.e("开始重连 出现5秒内两次，直接返回 ");
            return;
        }
        // In the second OTA mode, pairing by user id is turned off and the adjusted address is
        // used. Otherwise the saved address is reconnected unchanged.
        if (SPDao.getInstance().getOnlyJLoTAUuid()) {
            String newAddress = deviceAddressUp1(SPDao.getInstance().getLastConnectBleMac());
            UteLog.i("杰理OTA 中，地址+1  重连");
            mServicePresenter.setSupportUserIdPair(false);
            mServicePresenter.reConnectDevice(newAddress);
        } else {
            mServicePresenter.reConnectDevice(SPDao.getInstance().getLastConnectBleMac());
        }
    }

    private boolean isNLServiceCrashed(){
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The notification listener belongs to this app, and getRunningServices still reports an
        // app's own services. The result is true only when that listener is found with a
        // crashCount above 0; not running counts as not crashed.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos == null){
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : runningServiceInfos){
            if (StatusbarMsgNotificationListener.class.getName().equals(info.service.getClassName())){
                if (info.crashCount > 0){
                    return true;
                }
                break;
            }
        }
        return false;
    }

    private void startNotificationService(){
        // Started with onCreate and stopped in onDestroy, so the listener's lifetime follows this
        // service.
        startService(new Intent(this,StatusbarMsgNotificationListener.class));
    }

    private void stopNotificationService(){
        stopService(new Intent(this,StatusbarMsgNotificationListener.class));
    }

    /**
     * 设备通知的监听
     */
    private final DeviceNotifyListener mDeviceNotifyListener = (device, notify) -> {
        // Each case casts getData to the type it expects for that type number. Some cases act only
        // when getErrorCode is 100000. Every callback serializes the whole notification with Gson
        // for the log.
        UteLog.i("DeviceNotifyListener notifygetType =" + new Gson().toJson(notify.getType()));
        UteLog.i("DeviceNotifyListener notify =" + new Gson().toJson(notify));
        int type = notify.getType();
        switch (type) {
            case 264://电量
                BatteryInfo batteryInfo = (BatteryInfo) notify.getData();
                mServicePresenter.saveBatteryInfoDao(batteryInfo);
                EventBus.getDefault().post(new EventBusBatteryInfo(2));
                break;
            case 297://设备发送开始、退出命令，发送开始拍照命令
                CameraControl cameraControl = (CameraControl) notify.getData();
                int instruction = cameraControl.getInstruction();
                // Instruction 1 opens CameraActivity only when it is not already in front and the
                // app is not in the background. Every other case goes to EventBus. Instruction 2
                // is throttled: shots at 0, 1500 and 2500 ms post, drop (1500 < 2000) and post
                // (2500 - 0 >= 2000).
                if (instruction == 1 && !getRunningTasks() && !GlobalVariable.IS_APP_RUNNING_BACKGROUND) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    long curTime = System.currentTimeMillis();
                    if (instruction == 2) {//拍照时需要节流处理，2秒内只处理一次
                        if (curTime - mLastCameraTime < 2000) {
                            return;
                        } else {
                            mLastCameraTime = curTime;
                        }
                    }
                    EventBus.getDefault().post(cameraControl);
                }
                break;
            case 323://抬腕亮屏开关
                // Any switch state other than 1 counts as off, so the saved flag and the posted
                // value stay 1 or 0.
                int raiseHandSwitch = ((ScreenAutoLightSwitch) notify.getData()).getSwitchState() == 1 ? 1 : 0;
                SPDao.getInstance().setRaiseHandBrightScreenSwitch(raiseHandSwitch != 0);
                EventBus.getDefault().post(new EventBusRaiseHandBright(raiseHandSwitch));
                break;
            case 325:
                FindWearState findWearState = (FindWearState) notify.getData();
                EventBus.getDefault().post(findWearState);
                break;
            case 604://绑定或者解绑回调
                DevicePairedState devicePairedState = (DevicePairedState) notify.getData();
                // Paired state 1 confirms the binding, allows reconnects and sends the account id
                // saved in SPDao. Any other state blocks reconnects before disconnecting, so the
                // disconnect that follows is not reconnected.
                if (devicePairedState.getPairedState() == 1) {
                    mConfirmBinding = true;
                    HonorAccountConfig honorAccountConfig = new HonorAccountConfig();
                    honorAccountConfig.setCurrentHuid(SPDao.getInstance().getUMIDStringSp(MyApplication.getContext()));
                    mServicePresenter.setHonorAccount(honorAccountConfig);
                    break;
                }
                mConfirmBinding = false;
                mServicePresenter.disconnectDevice();
                break;
            case 605://时间跟随App
                if (((TimeFollowsAppSwitch) notify.getData()).getSwitchState() == 1) {
                    mServicePresenter.setTimeClockAndTimeDisplay();
                }
                break;
            case 606://语言跟随App
                if (((LanguageFollowsAppSwitch) notify.getData()).getSwitchState() == 1) {
                    mServicePresenter.setDeviceLanguage();
                }
                break;
            case 607:
                JLOtaSecondModeNotify jlOtaSecondModeNotify = (JLOtaSecondModeNotify) notify.getData();
                // This flag drives the address change in scanReConnectDevice and keeps setJlOtaing
                // on connect in onConnectStateChange.
                SPDao.getInstance().setOnlyJLoTAUuid(jlOtaSecondModeNotify.getSuccess());
                break;
            case 608:
                if (notify.getErrorCode() == 100000) {
                    // The payload is a raw List passed on unchanged, and only when the error code
                    // is 100000.
                    List gameMoveList = (List) notify.getData();
                    mServicePresenter.setSMGameMovePlayer(gameMoveList);
                }
                break;
            case 609:
                ChatGptStatus chatGptStatus = (ChatGptStatus) notify.getData();
                // Only statuses 8 and 2 get an answer. All other statuses are ignored here.
                if (chatGptStatus.getStatus() == 8) {
                    mServicePresenter.confirmChatGpt();
                } else if (chatGptStatus.getStatus() == 2) {
                    mServicePresenter.replyChatGptStatue();
                }
                break;
            case 610://久坐提醒
                ActivityRemind activityRemind = (ActivityRemind) notify.getData();
                // The SDK bean is converted to the DAO type through Gson before posting, so
                // subscribers get the DAO form.
                SitReminderInfoDao sitReminderInfoDao = RemaxGsonUtil.getInstance().fromJson(activityRemind, SitReminderInfoDao.class);
                EventBus.getDefault().post(new EventBusActivityRemind(1, sitReminderInfoDao));
                break;
            case 611: {
                UteLog.d("DeviceNotifyListener 主动上报当前分钟的健康数据帧 ");
                if (notify.getErrorCode() == 100000) {
                    AppCommonViewModel model = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    MotionCurrentMinute motionCurrentMinute = (MotionCurrentMinute) notify.getData();
                    mServicePresenter.saveMotionCurrentMinute(motionCurrentMinute, model);
                }
                break;
            }
            case 612: {
                // Settings changed on the watch (cases 612 to 626) are saved to SPDao first, then
                // posted with their type number so the open settings screen can refresh. The
                // Integer payloads are unboxed for the event.
                Integer language = (Integer) notify.getData();
                SPDao.getInstance().setDeviceLanguageSp(language);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, language.intValue()));
                break;
            }
            case 613: {
                Integer screenLightTime = (Integer) notify.getData();
                SPDao.getInstance().setScreenLightTime(screenLightTime);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, screenLightTime.intValue()));
                break;
            }
            case 614: {
                Boolean oxygenAutoSwitch = (Boolean) notify.getData();
                SPDao.getInstance().setOxygenAutoSwitch(oxygenAutoSwitch);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, oxygenAutoSwitch.booleanValue()));
                break;
            }
            case 615: {
                BloodOxygenRemind bloodOxygenRemind = (BloodOxygenRemind) notify.getData();
                // The switch and the threshold are saved and posted as a pair. Cases 616 and 617
                // follow the same pattern for the high and low heart-rate limits.
                SPDao.getInstance().setOxygenLowestSwitch(bloodOxygenRemind.getEnable());
                SPDao.getInstance().setOxygenLowestValue(bloodOxygenRemind.getLimit());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, bloodOxygenRemind.getEnable(), bloodOxygenRemind.getLimit()));
                break;
            }
            case 616: {//心率过高提醒
                RemindConfig remindConfig = (RemindConfig) notify.getData();
                SPDao.getInstance().setRate24HightSwitch(remindConfig.getEnable());
                SPDao.getInstance().setRate24HightValue(remindConfig.getWarningLimit());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, remindConfig.getEnable(), remindConfig.getWarningLimit()));
                break;
            }
            case 617: {//心率过低提醒
                RemindConfig remindConfig = (RemindConfig) notify.getData();
                SPDao.getInstance().setRate24LowestSwitch(remindConfig.getEnable());
                SPDao.getInstance().setRate24LowestValue(remindConfig.getWarningLimit());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, remindConfig.getEnable(), remindConfig.getWarningLimit()));
                break;
            }
            case 618: {
                Integer rateCircle = (Integer) notify.getData();
                SPDao.getInstance().setRate24TestCircleValue(rateCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, rateCircle.intValue()));
                break;
            }
            case 619: {
                Integer oxygenCircle = (Integer) notify.getData();
                SPDao.getInstance().setOxygenTestCircleValue(oxygenCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, oxygenCircle.intValue()));
                break;
            }
            case 620: {
                Integer pressureCircle = (Integer) notify.getData();
                SPDao.getInstance().setPressureTestCircleValue(pressureCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, pressureCircle.intValue()));
                break;
            }
            case 621: {
                Integer moodCircle = (Integer) notify.getData();
                SPDao.getInstance().setMoodTestCircleValue(moodCircle);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, moodCircle.intValue()));
                break;
            }
            case 622: {
                AutoBpIntervalInfo autoBpIntervalInfo = (AutoBpIntervalInfo) notify.getData();
                SPDao.getInstance().setBpTestCircleValue(autoBpIntervalInfo.getInterval());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoBpIntervalInfo.getInterval()));
                break;
            }
            case 623: {
                ContinuousHeartRate continuousHeartRate = (ContinuousHeartRate) notify.getData();
                SPDao.getInstance().setRate24HourSwitch(continuousHeartRate.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, continuousHeartRate.getEnable()));
                break;
            }
            case 624: {
                AutoStress autoStress = (AutoStress) notify.getData();
                SPDao.getInstance().setPressureAutoSwitch(autoStress.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoStress.getEnable()));
                break;
            }
            case 625: {
                AutoMood autoMood = (AutoMood) notify.getData();
                SPDao.getInstance().setMoodAutoSwitch(autoMood.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoMood.getEnable()));
                break;
            }
            case 626: {
                AutoBp autoBp = (AutoBp) notify.getData();
                SPDao.getInstance().setBpAutoSwitch(autoBp.getEnable());
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, autoBp.getEnable()));
                break;
            }
            case 627: {//勿扰模式
                DoNotDisturbInfo doNotDisturbInfo = (DoNotDisturbInfo) notify.getData();
                // Do-not-disturb goes to the GreenDao database instead of SPDao, and the event
                // carries 0 instead of the data.
                DoNotDisturbInfoDao doNotDisturbInfoDao = RemaxGsonUtil.getInstance().fromJson(doNotDisturbInfo, DoNotDisturbInfoDao.class);
                GreenDaoHelper.getInstance().saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
                EventBus.getDefault().post(new EventBusNotifyHealthSetting(type, 0));
                break;
            }
            case 628: {
                UteLog.d("DeviceNotifyListener 主动上报当前分钟的健康数据帧 -- 压力");
                if (notify.getErrorCode() == 100000) {
                    AppCommonViewModel model = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    StressData stressData = (StressData) notify.getData();
                    // Stress frames take the same presenter save path as the per-minute motion
                    // data in case 611, together with the shared view model.
                    mServicePresenter.saveMotionCurrentMinute(stressData, model);
                }
                break;
            }
            case 629:
                GptVoiceInfo gptVoiceInfo = (GptVoiceInfo) notify.getData();
                mServicePresenter.recognitionChatGptVoice(gptVoiceInfo);
                break;
            case 630:
                AIWatchStatus aiWatchStatus = (AIWatchStatus) notify.getData();
                // Only status 9, which starts image generation, and status 12, which saves history
                // and posts EventBusAIWatchStatus(1), do work. Statuses 8 and 13 are only logged.
                if (aiWatchStatus.getStatus() == 8) {
                    UteLog.i("通知  重新录入（文字）");
                } else if (aiWatchStatus.getStatus() == 9) {
                    UteLog.i("通知  开始生成图片");
                    mServicePresenter.aiImageWithBodyV3Overseas();
                } else if (aiWatchStatus.getStatus() == 12) {
                    UteLog.i("通知  设为表盘");
                    mServicePresenter.saveAIWatchHistoryDao();
                    EventBus.getDefault().post(new EventBusAIWatchStatus(1));
                } else if (aiWatchStatus.getStatus() == 13) {
                    UteLog.i("通知  重新生成");
                }
                break;
            case 631:
                AIWatchVoiceInfo aiWatchVoiceInfo = (AIWatchVoiceInfo) notify.getData();
                mServicePresenter.recognitionAIWatchVoice(aiWatchVoiceInfo);
                break;
            case 634:
                if (notify.getErrorCode() == 100000) {
                    MotionSensingGameStatus motionSensingGameStatus = (MotionSensingGameStatus) notify.getData();
                    EventBus.getDefault().post(new EventBusGameStatus(motionSensingGameStatus.getGameStatus()));
                }
                break;
            case 1025://挂断电话
                HangupOperation hangupOperation = (HangupOperation) notify.getData();
                // Only hang-up type 1 rejects the call. Other types are ignored.
                if (hangupOperation.getType() == 1) {
                    mServicePresenter.incomingCallReject();
                }
                break;
            case 1026://拒接来电并回复短信
                RejectMessage rejectMessage = (RejectMessage) notify.getData();
                String number = rejectMessage.getNumber();
                String content = rejectMessage.getContent();
                UteLog.i("来电拒接要发送短信拉, number= " + number + ",content =" + content);
                // The reply SMS is sent only when both the number and the text are non-empty, but
                // the call is rejected in every case.
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(content)) {
                    mServicePresenter.sendEndCallSmsToCaller(number, content);
                }
                mServicePresenter.incomingCallReject();
                break;
            case 1807:
                FitnessUpdateNotify fitnessUpdateNotify = (FitnessUpdateNotify) notify.getData();
                EventBus.getDefault().post(new EventBusFitnessUpdate(1, fitnessUpdateNotify.getType()));
                break;
            case 2321:
                DownloadConfig downloadConfig = (DownloadConfig) notify.getData();
                UteLog.i("9.17 手机网络下下载升级包 响应事件 = " + new Gson().toJson(downloadConfig));
                // The device's download settings are passed to the presenter, which answers the
                // OTA request.
                mServicePresenter.responseOta(downloadConfig);
                break;
            case 2817://表盘找手机
                // Honours the find-phone switch. The device's ring flag decides whether the
                // presenter's find-phone action rings.
                if (SPDao.getInstance().getFindPhoneSwitch()) {
                    FindMyPhoneNotify findMyPhoneNotify = (FindMyPhoneNotify) notify.getData();
                    mServicePresenter.findMyPhone(findMyPhoneNotify.getRingRequired());
                }
                break;
            case 3844://通知页面更新天气
                EventBus.getDefault().post(new EventBusWeather(1));
                break;
            case 5890:
                DeviceOperatorReport deviceOperatorReport = (DeviceOperatorReport) notify.getData();
                EventBus.getDefault().post(deviceOperatorReport);
                break;
            case 5897://记录一次运动后上报
                RecordSummaryReport recordSummaryReport = (RecordSummaryReport) notify.getData();
                UteLog.i("23.9 单板上报单次运动记录统计值信息 = " + new Gson().toJson(recordSummaryReport));
                mServicePresenter.updateSportData(recordSummaryReport);
                break;
            case 5898:
                WorkOutManageInfo workOutManageInfo = (WorkOutManageInfo) notify.getData();
                UteLog.i("设备主动上报运动管理信息 = " + new Gson().toJson(workOutManageInfo));
                mServicePresenter.saveSportManageInfo(workOutManageInfo);
                break;
            case 5905:
                WorkoutRealTimeDataReport workoutRealTimeDataReport = (WorkoutRealTimeDataReport) notify.getData();
                EventBus.getDefault().post(workoutRealTimeDataReport);
                break;
            case 6146:
                GpsDeviceParam gpsDeviceParam = (GpsDeviceParam) notify.getData();
                UteLog.i("24.2 单板使能请求GPS参数数据 = " + new Gson().toJson(gpsDeviceParam));
                mServicePresenter.requestGpsData(gpsDeviceParam.getGpsEnable());
                break;
            case 7937: {//星历文件
                EphemerisRequired ephemerisRequired = (EphemerisRequired) notify.getData();
                UteLog.e("设备31.1 BLE先查询星历文件准备状态 = " + new Gson().toJson(ephemerisRequired));
                // Operator type 2 is answered at once. Type 1 uploads the ephemeris only when the
                // sync state is 1000 or 1001; other states skip the upload without a reply.
                if (ephemerisRequired.getOperatorType() == 2) {
                    mServicePresenter.responseEphemerisRequired();
                } else if (ephemerisRequired.getOperatorType() == 1) {
                    AppCommonViewModel model = ShareViewModelProvider.get(this, AppCommonViewModel.class);
                    int syncState = model.syncDataState.getValue();
                    UteLog.e("GPS = state " + syncState);
                    if (syncState == 1000 || syncState == 1001) {
                        mServicePresenter.uploadEphemeris(model);
                    }
                }
                break;
            }
            case 9473:
                UteLog.i("Notify 37.1 设备请求音乐信息 MusicAppStatus status = " + ((MusicAppStatus) notify.getData()).getStatus() + ",线程 id =" + Thread.currentThread().getId());
                // A request from the device answers with the music app's current playback info.
                // The control report in 9475 goes to a separate presenter response.
                mServicePresenter.setCurrentMusicAppPlayInfo();
                break;
            case 9475:
                MusicDeviceControl musicDeviceControl = (MusicDeviceControl) notify.getData();
                UteLog.i("Notify 37.3 控制音乐指令上报 MusicAppStatus status = " + new Gson().toJson(musicDeviceControl) + ",线程 id =" + Thread.currentThread().getId());
                mServicePresenter.setResponseMusicControl(musicDeviceControl);
                break;
            case 10241:
                SingleFileRequired singleFileRequired = (SingleFileRequired) notify.getData();
                UteLog.i(" 40.1 设备请求单个文件信息,穿戴设备主动上报请求，运动健康App下发对应文件 = " + new Gson().toJson(singleFileRequired) + ",线程ID = " + Thread.currentThread().getId());
                // Blocks the callback thread for 100 ms before posting the request and asking the
                // presenter for the file at the reported index.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                EventBus.getDefault().post(singleFileRequired);
                mServicePresenter.onSingleFileRequired(singleFileRequired.getIndex());
                break;
            case 15364://复位
                DeviceResetNotify deviceResetNotify = (DeviceResetNotify) notify.getData();
                UteLog.i("deviceResetNotify, getResetResult = " + deviceResetNotify.getResetResult());
                // Saved for the second reconnect branch of onConnectStateChange. A successful
                // reset confirms the binding; a failed one blocks reconnects and disconnects.
                ConstantScan.mResetResult = deviceResetNotify.getResetResult();
                if (deviceResetNotify.getResetResult()) {
                    mConfirmBinding = true;
                    SPDao.getInstance().getSearchConnectBle();
                } else {
                    mConfirmBinding = false;
                    mServicePresenter.disconnectDevice();
                }
                break;
            default:
                break;
        }
    };

    /**
     * RK平台设备的监听
     */
    private final RemaxDeviceRkListener mDeviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onSimpleCallback(boolean result, int status) {
            // Status 0 is ignored before logging. Status 8 is the watch's find-phone button, which
            // rings only when the find-phone switch is on.
            if (status == 0) {
                return;
            }
            UteLog.d("服务里 onSimpleCallback result =" + result + ",status = " + status);
            if (status == 8) {//设备端查找手机
                UteLog.e("服务里 在设备端点击查找手机");
                if (SPDao.getInstance().getFindPhoneSwitch()) {
                    mServicePresenter.findMyPhone(true);
                }
            }
        }

        @Override
        public void onDeviceMusicStatus(boolean result, int status) {
            UteLog.d("服务里 onDeviceMusicStatus result =" + result + ",status = " + status);
            // Only these control codes are wrapped in a MusicDeviceControl and handed to the RK
            // music handler. Other statuses are only logged.
            if (status == 2 || status == 4 || status == 5 || status == 6 || status == 7) {
                MusicDeviceControl control = new MusicDeviceControl();
                control.setControl(status);
                mServicePresenter.setResponseMusicControlRk(control);
            }
        }

        @Override
        public void onDeviceCameraStatus(boolean result, int status) {
            UteLog.d("服务里 onDeviceCameraStatus result =" + result + ",status = " + status);
            // Status 3 posts exit instruction 3. Status 4 opens CameraActivity, or posts
            // instruction 1 if the camera screen is already open. Unlike notify 297, it does not
            // check whether the app is in the background. Status 5 posts a shot only when more
            // than 2000 ms have passed since the last shot from either path.
            switch (status) {
                case 3://设备端退出拍照界面
                    UteLog.i("设备端退出拍照界面");
                    CameraControl exitControl = new CameraControl();
                    exitControl.setInstruction(3);
                    EventBus.getDefault().post(exitControl);
                    break;
                case 4://设备端打开拍照界面
                    UteLog.i("设备端打开拍照界面");
                    CameraControl openControl = new CameraControl();
                    if (!getRunningTasks()) {
                        Intent intent = new Intent(MyApplication.getContext(), CameraActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        openControl.setInstruction(1);
                        EventBus.getDefault().post(openControl);
                    }
                    break;
                case 5://设备端一键拍照，2秒内只处理一次
                    UteLog.i("点击了设备端一键拍照");
                    CameraControl takeControl = new CameraControl();
                    takeControl.setInstruction(2);
                    long curTime = System.currentTimeMillis();
                    if (curTime - mLastCameraTime > 2000) {
                        EventBus.getDefault().post(takeControl);
                        mLastCameraTime = curTime;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
            UteLog.i("onDeviceShortcutSwitchStatus result=" + result + ",data = " + Arrays.toString(data));
            // Each shortcut bit is read only if the device lists it as supported. Raise-to-wake is
            // also saved locally. The 24-hour bit maps to time format 2 when on and 1 when off,
            // then every read status is posted as 1 or 0.
            if (RemaxShortcutUtils.getInstance().isSupportShortcutList(131072)) {//抬腕亮屏
                int status = RemaxShortcutUtils.getInstance().queryShortcutStatus(data, 131072) ? 1 : 0;
                SPDao.getInstance().setRaiseHandBrightScreenSwitch(status != 0);
                EventBus.getDefault().post(new EventBusRaiseHandBright(status));
            }
            if (RemaxShortcutUtils.getInstance().isSupportShortcutList(262144)) {
                int status = RemaxShortcutUtils.getInstance().queryShortcutStatus(data, 262144) ? 1 : 0;
                EventBus.getDefault().post(new EventBusShortcut(262144, status));
            }
            if (RemaxShortcutUtils.getInstance().isSupportShortcutList(524288)) {
                int status = RemaxShortcutUtils.getInstance().queryShortcutStatus(data, 524288) ? 1 : 0;
                EventBus.getDefault().post(new EventBusShortcut(524288, status));
            }
            if (RemaxShortcutUtils.getInstance().isSupportShortcutList(16384)) {//24小时制
                int status = RemaxShortcutUtils.getInstance().queryShortcutStatus(data, 16384) ? 1 : 0;
                UteLog.d("onDeviceShortcutSwitchStatus 24小时开关 enable = " + (status != 0));
                if (status != 0) {
                    SPDao.getInstance().setTimeFormatDisplaySp(2);
                } else {
                    SPDao.getInstance().setTimeFormatDisplaySp(1);
                }
                EventBus.getDefault().post(new EventBusShortcut(16384, status));
            }
        }
    };
}
