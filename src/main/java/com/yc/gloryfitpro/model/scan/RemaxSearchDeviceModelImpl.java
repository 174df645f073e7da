package com.yc.gloryfitpro.model.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.device.RemaxSmsReplyModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxEndCallUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.nadalsdk.bean.AppMessageInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.utesdk.bean.UnitHourFormatInfo;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Finding and connecting a watch. Every kind of watch is found with the nadal SDK's scanner; the
 * connection is made by the SDK of the platform saved for the watch picked (DevicePlatform).
 * <p>
 * Also the background service's link to the watch: calls, SMS, app notifications, music, the
 * phone ringing, time and language. Each such command runs on the io thread and its success goes
 * to the observer on the main thread. The call, SMS, notification, music and ring commands exist
 * on the nadal SDK only; on the RK kinds they are not sent and report false.
 */
public class RemaxSearchDeviceModelImpl extends BaseModel {

    /** The one listener of the watch's own notifications set through setDeviceNotifyListener. */
    private DeviceNotifyListener mDeviceNotifyListener;

    /** Scans for periodMs; results and the end of the scan go to the callback on the main looper. */
    public void startScan(UteScanCallback callback, long periodMs) {
        getUteBleClient().scanDevice(callback, periodMs);
    }

    public void stopScan() {
        getUteBleClient().stopScanDevice();
    }

    /** Connects with the SDK of the current platform; the state listeners see 1, then 2 or 0. */
    public void connect(String mac) {
        boolean rk = DevicePlatform.getInstance().isRKPlatform();
        UteLog.i("connect mac = " + mac + ", rk = " + rk);
        if (rk) {
            getUteBleClientRk().getUteBleClient().connect(mac);
        } else {
            getUteBleClient().connect(mac);
        }
    }

    /** Drops the link, whichever SDK holds it (the platform may have changed since it was made). */
    public void disconnect() {
        getUteBleClient().disconnect();
        getUteBleClientRk().getUteBleClient().disconnect();
    }

    /** Whether user-id pairing is asked for on the next connections (off for JieLi OTA-only watches). */
    public void setSupportUserIdPair(boolean support) {
        getUteBleClient().setSupportUserIdPair(support);
    }

    /**
     * The name of the connected watch, "" when none is connected or the name may not be read
     * (Android 12 and later without BLUETOOTH_CONNECT).
     */
    public String getDeviceName() {
        BluetoothDevice device = DevicePlatform.getInstance().isRKPlatform()
                ? getUteBleClientRk().getUteBleClient().getBluetoothDevice()
                : getUteBleClient().getBluetoothDevice();
        if (device == null) {
            return "";
        }
        try {
            String name = device.getName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            UteLog.e("getDeviceName no permission: " + e.getMessage());
            return "";
        }
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---------------------------------------------------------------- background service

    /** Runs the command on the io thread; the observer gets its success on the main thread. */
    private void command(Callable<Response<?>> send, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(send.call().isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** A command only the nadal SDK has: on the RK kinds it is not sent. */
    private void nadalCommand(String name, Callable<Response<?>> send, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        command(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.i(name + ": no such command on RK watches, not sent");
                return new Response<>(Response.CODE_FAILED);
            }
            return send.call();
        }, compositeDisposable, disposableObserver);
    }

    /**
     * The watch's own notifications go to this listener (on the main looper). Setting another one
     * replaces it.
     */
    public void setDeviceNotifyListener(DeviceNotifyListener deviceNotifyListener) {
        if (mDeviceNotifyListener != null) {
            getUteBleClient().unregisterDeviceNotifyListener(mDeviceNotifyListener);
        }
        mDeviceNotifyListener = deviceNotifyListener;
        if (deviceNotifyListener != null) {
            getUteBleClient().registerDeviceNotifyListener(deviceNotifyListener);
        }
    }

    /** Tells the SDK the phone's Bluetooth was switched off. */
    public void notifyBluetoothOff() {
        getUteBleClient().notifyBluetoothOff();
    }

    /** Keeps the battery level the watch reported. */
    public void saveBatteryInfoDao(BatteryInfo batteryInfo) {
        if (batteryInfo == null) {
            return;
        }
        BatteryInfoDao batteryInfoDao = new BatteryInfoDao();
        batteryInfoDao.setPercents(batteryInfo.getPercents());
        getDaoHelper().saveBatteryInfoDao(batteryInfoDao);
    }

    // calls and SMS

    public void notifyIncomingCall(String phoneNumber, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("notifyIncomingCall", () -> getUteBleConnection().notifyIncomingCall(phoneNumber), compositeDisposable, disposableObserver);
    }

    public void notifyAnswerCall(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("notifyAnswerCall", () -> getUteBleConnection().notifyAnswerCall(), compositeDisposable, disposableObserver);
    }

    public void notifyHangup(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("notifyHangup", () -> getUteBleConnection().notifyHangup(), compositeDisposable, disposableObserver);
    }

    public void notifyMissedCall(String phoneNumber, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("notifyMissedCall", () -> getUteBleConnection().notifyMissedCall(phoneNumber), compositeDisposable, disposableObserver);
    }

    public void sendSmsMessage(MessageInfo messageInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("sendSmsMessage", () -> getUteBleConnection().sendSmsMessage(messageInfo), compositeDisposable, disposableObserver);
    }

    /** The watch rejected the ringing call: ends it on the phone; false when it could not. */
    public boolean incomingCallReject() {
        return RemaxEndCallUtil.getInstance(MyApplication.getContext()).endCall();
    }

    /**
     * Texts the rejected caller the reply the watch picked. A phone that cannot send SMS (no
     * telephony, or the permission withdrawn) sends nothing; the system's result broadcast never
     * comes then, so the watch hears no result.
     */
    public void sendEndCallSmsToCaller(String phoneNumber, String message) {
        try {
            RemaxEndCallUtil.getInstance(MyApplication.getContext()).sendEndCallSmsToCaller(phoneNumber, message);
        } catch (UnsupportedOperationException | SecurityException e) {
            UteLog.e("sendEndCallSmsToCaller not sent: " + e);
        }
    }

    /** Whether that reply SMS went out. */
    public void notifyDeviceReplySmsResult(boolean isSuccess, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("notifyDeviceReplySmsResult", () -> getUteBleConnection().notifyDeviceReplySmsResult(isSuccess), compositeDisposable, disposableObserver);
    }

    /** Sends the stored quick-reply texts again (they follow the phone's language). */
    public void syncSmsReplyContent(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        new RemaxSmsReplyModelImpl().syncSmsReplyContent(getDaoHelper().querySmsReplyInfoDao(), null, compositeDisposable, disposableObserver);
    }

    // notifications, music, ringing

    /** An app's notification for the watch. */
    public void sendAppMessage(AppMessageInfo appMessageInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("sendAppMessage", () -> getUteBleConnection().sendAppMessage(appMessageInfo), compositeDisposable, disposableObserver);
    }

    /** Whether the phone can report its music: 136002 yes (notification access on), 136001 no. */
    public void setMusicAppStatus(int status, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("setMusicAppStatus", () -> getUteBleConnection().setMusicAppStatus(status), compositeDisposable, disposableObserver);
    }

    public void setMusicAppPlayInfo(int action, MusicAppPlayInfo musicAppPlayInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("setMusicAppPlayInfo", () -> getUteBleConnection().setMusicAppPlayInfo(action, musicAppPlayInfo), compositeDisposable, disposableObserver);
    }

    /** Whether the phone rings for the watch (find phone, training reminder). */
    public void setAppRingStatusToDevice(boolean isRinging, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        nadalCommand("setAppRingStatus", () -> getUteBleConnection().setAppRingStatus(isRinging), compositeDisposable, disposableObserver);
    }

    // account, BT3, time, language

    /** Tells the watch which account it is bound to; the observer gets the watch's answer. */
    public void setHonorAccount(HonorAccountConfig honorAccountConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response = DevicePlatform.getInstance().isRKPlatform()
                    ? new Response<>(Response.CODE_FAILED) : getUteBleConnection().setHonorAccount(honorAccountConfig);
            return Observable.<Response<?>>just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Switches the RK watch's classic Bluetooth (calls, audio) on or off. */
    public void openDeviceBt3(boolean isOpen, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        command(() -> DevicePlatform.getInstance().isRKPlatform()
                ? getUteBleConnectionRk().openDeviceBt3(isOpen) : new Response<>(Response.CODE_FAILED), compositeDisposable, disposableObserver);
    }

    /**
     * Sets the watch's clock to the phone's time and its 12/24-hour display to the app's choice
     * (stored 0 follows the phone: 1 is 12-hour, 2 is 24-hour).
     */
    public void setTimeClockAndTimeDisplay(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        command(() -> {
            int timeFormat = SPDao.getInstance().getTimeFormatDisplaySp();
            if (timeFormat == 0) {
                timeFormat = RemaxTimestampUtil.getInstance().getSystemTimeHourFormat();
            }
            if (DevicePlatform.getInstance().isRKPlatform()) {
                Response<?> response = getUteBleConnectionRk().syncDeviceTime();
                if (!response.isSuccess()) {
                    return response;
                }
                UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
                // RK: unit 1 km, 0 miles; hour format 0 is 12-hour, 1 is 24-hour.
                unitHourFormatInfo.setDeviceUnit(SPDao.getInstance().isKmType() ? 1 : 0);
                unitHourFormatInfo.setDeviceHourFormat(timeFormat == 1 ? 0 : 1);
                return getUteBleConnectionRk().setDeviceUnitHourFormat(unitHourFormatInfo);
            }
            Response<?> response = getUteBleConnection().setTimeClock();
            if (!response.isSuccess()) {
                return response;
            }
            TimeDisplay timeDisplay = new TimeDisplay();
            timeDisplay.setTimeFormat(timeFormat);
            return getUteBleConnection().setTimeDisplay(timeDisplay);
        }, compositeDisposable, disposableObserver);
    }

    /** The watch follows the phone's language: sends the phone's current one. */
    public void setDeviceLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        command(() -> {
            int languageType = RemaxLanguageUtils.getInstance().systemLanguageType();
            return DevicePlatform.getInstance().isRKPlatform()
                    ? getUteBleConnectionRk().setDeviceLanguage(languageType)
                    : getUteBleConnection().setDeviceLanguage(languageType);
        }, compositeDisposable, disposableObserver);
    }
}
