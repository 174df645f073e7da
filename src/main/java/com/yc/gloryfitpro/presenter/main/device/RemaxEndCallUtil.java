/*
 * Ends an incoming call and texts the caller. RemaxEndCallUtil is a lazily created singleton that
 * keeps the Context from its first getInstance call. endCall uses TelecomManager on Android 9 and
 * later, and on older releases a reflective call into the hidden ITelephony service.
 * sendEndCallSmsToCaller splits the message and sends each part as its own SMS.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.android.internal.telephony.ITelephony;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class RemaxEndCallUtil {


    private static RemaxEndCallUtil instance;
    private Context mContext;

    public static RemaxEndCallUtil getInstance(Context context) {
        // Created on first use only; a different Context passed later is ignored, so whatever
        // Context the first caller supplies is held for the life of the process.
        if (instance == null) {
            instance = new RemaxEndCallUtil(context);
        }
        return instance;
    }

    private RemaxEndCallUtil(Context context) {
        this.mContext = context;
    }

    public boolean endCall() {
        UteLog.i("endCallendCall");
        // The call is ended only when the end-call switch is on or the device is on the JX
        // platform; otherwise this returns false without touching telephony.
        if (!SPDao.getInstance().getEndCallSwitch() && !DevicePlatform.getInstance().isJXPlatform()) {
            UteLog.i("end call switch close!");
            return false;
        }

        boolean isEndCallSuccess = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                // TelecomManager.endCall needs ANSWER_PHONE_CALLS; without that permission the
                // method reports false instead of throwing.
                if (null != telecomManager && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ANSWER_PHONE_CALLS)
                        == PackageManager.PERMISSION_GRANTED)) {
                    isEndCallSuccess = telecomManager.endCall();
                } else {
                    isEndCallSuccess = false;
                }
                UteLog.i("isEndCallSuccess2=" + isEndCallSuccess);
            } else {
                // Before Android 9 there is no public end-call API, so TelephonyManager's hidden
                // getITelephony method is opened by reflection and the returned ITelephony is
                // asked to end the call.
                Method method = TelephonyManager.class.getDeclaredMethod("getITelephony");
                method.setAccessible(true);
                ITelephony telephonyService = (ITelephony) method.invoke(mContext.getSystemService(Context.TELEPHONY_SERVICE));//得到实例对象
                isEndCallSuccess = telephonyService.endCall();
                UteLog.i("isEndCallSuccess1=" + isEndCallSuccess);
            }
            return isEndCallSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            UteLog.i("endCall Exception =" + e.getMessage());
            // Any failure, such as a missing reflective method or a security error, is logged, and
            // the flag is returned as last set, normally false.
            return isEndCallSuccess;
        }
    }

    /**
     * 拒接来电发短信
     */
    public void sendEndCallSmsToCaller(String phoneNumber, String endCallSms) {
        // 发短信给打电话的人
        SmsManager smsManager = SmsManager.getDefault();
        UteLog.i("phoneNumber ="+phoneNumber+",message ="+endCallSms);
        // divideMessage splits text longer than one SMS into parts; each part is sent as a
        // separate message to the same number.
        ArrayList<String> list = smsManager.divideMessage(endCallSms);
        for (String text : list) {
            UteLog.i("sendEndCallSmsToCaller 11");
            Intent sentIntent = new Intent("sms_send_action_gloryfitpro");
            UteLog.i("sendEndCallSmsToCaller 22");
            int intentFlag = 0;
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // used there and FLAG_CANCEL_CURRENT on earlier releases.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                intentFlag = PendingIntent.FLAG_IMMUTABLE;
            }else {
                intentFlag = PendingIntent.FLAG_CANCEL_CURRENT;
            }
            UteLog.i("sendEndCallSmsToCaller 77 flag ="+ intentFlag);
            // Every part uses request code 0 and the same action, so the sent broadcasts cannot be
            // told apart by their PendingIntent.
            PendingIntent sentPI = PendingIntent.getBroadcast(MyApplication.getContext(),
                    0, sentIntent, intentFlag);
            UteLog.i("sendEndCallSmsToCaller 33");
            // Permission is checked for each part; without SEND_SMS nothing is sent and no error
            // is raised.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) ==
                    PackageManager.PERMISSION_GRANTED) {
                smsManager.sendTextMessage(phoneNumber,
                        null, text, sentPI,null);
                UteLog.i("sendEndCallSmsToCaller 55");
            }
        }
    }
}
