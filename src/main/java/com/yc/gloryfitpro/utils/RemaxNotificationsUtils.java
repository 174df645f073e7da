/*
 * Checks whether the app may post notifications, requests that permission, and opens the app's
 * system details settings page. isNotificationEnabled combines NotificationManagerCompat's
 * app-wide switch with an AppOpsManager check that it reaches through reflection. isChannelEnabled
 * checks the importance of the CHANNEL_ID_NOTICE channel on API 26 and above. The
 * POST_NOTIFICATIONS pair checks the runtime permission and requests it through
 * RemaxPermissoinUploadUtil. Both open methods start the same ACTION_APPLICATION_DETAILS_SETTINGS
 * intent.
 */
package com.yc.gloryfitpro.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.yc.gloryfitpro.log.UteLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通知管理工具类
 * <p>
 * 1. 判断是否开启通知权限
 * <p>
 * 2. 跳转到应用详情设置页面
 * <p>
 * 3. 判断是否开启通知渠道 （仅8.0及以上可用）
 * <p>
 * 4. 检查和申请 android 13 通知权限
 */

public class RemaxNotificationsUtils {
    public static final String TAG = "NotificationsUtils";
    /**
     * Constant true, so LLod always writes to UteLog.
     */
    private static final boolean DEBUG = true;
    /**
     * Member names looked up by reflection on AppOpsManager; if a lookup fails,
     * isNotificationEnabled catches the exception and returns false.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    public static final String CHANNEL_ID_NOTICE = "gloryfitpro_function_notice";


    public static void LLod(String content) {
        if (DEBUG) {
            UteLog.d(TAG, content);
        }
    }


    /**
     * 若要应用能接收通知，则需同时满足最外层通知开关的权限和渠道通道的消息级别不为 IMPORTANCE_NONE
     */

    /**
     * 检测 通知是否启动 (最外层开关)
     * <p>
     * 通过 NotificationManagerCompat.from(context).areNotificationsEnabled() 来判断是否打开
     *
     * @param context 上下文
     * @return 是否启动通知
     */
    public boolean isNotificationEnabled(Context context) throws InvocationTargetException {
        // The first signal is read here but returned only when combined with the second, so any
        // reflection failure below makes the result false even when this is true.
        boolean notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored and the call yields
            // the op code.
            int value = (Integer) opPostNotificationValue.get(Integer.class);

            // The second signal is true when the op mode for this uid and package equals
            // MODE_ALLOWED; the first log line prints both flags and their OR, but the method
            // returns their AND.
            boolean notificationEnabled2 = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            LLod("isEnabled=" + notificationEnabled + ",isEnabled2=" + notificationEnabled2 + ",all=" + (notificationEnabled2 || notificationEnabled));
            LLod("应用通知是否打开=" + (notificationEnabled && notificationEnabled2));
            return notificationEnabled && notificationEnabled2;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LLod("ClassNotFoundException =" + e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LLod("NoSuchMethodException =" + e);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LLod("NoSuchFieldException =" + e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LLod("InvocationTargetException =" + e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LLod("IllegalAccessException =" + e);
        }
        LLod("应用通知没打开");
        return false;
    }


    /**
     * 判断通知渠道是否打开 （仅8.0及以上可用）
     * <p>
     * 若通知渠道的消息级别为 IMPORTANCE_NONE 则说明该用户关闭了该渠道通知
     *
     * @param context   上下文
     * @return 是否开启渠道通知
     */
    public boolean isChannelEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 26 no channel check runs and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only this one channel ID is checked; other channels the app owns do not affect the
            // result.
            NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID_NOTICE);
            LLod("channel.getImportance()=" + channel.getImportance());
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                LLod("通道通知没打开");
                return false;
            }
        }
        LLod("通道通知已经打开");
        return true;
    }

    /**
     * 打开app详情设置页面
     */

    public void openAppNotice(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LLod("打开应用通知>=9");
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI carrying this app's name targets this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 跳转到app详情设置页面
     *
     * @param context   上下文
     */
    public void openChannleNotice(Context context) {
        UteLog.i("Android8 打开通知中心");
        // Builds the same settings intent as openAppNotice.
        goToSystemPermissionRemax(context);
    }


    /**
     * 跳转到系统的应用详情设置页面
     *
     * @param context
     */
    private void goToSystemPermissionRemax(Context context) {
        Intent intent = new Intent();
        // On a new Intent, setFlags and addFlags give the same flag set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    public static boolean checkPostNotifications(Context context) {
        /**
         * 新增权限android 13
         */
        if (ActivityCompat.checkSelfPermission(context,  Manifest.permission.POST_NOTIFICATIONS) ==  PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static void requestPostNotifications(Activity activity){
        /**
         * 新增权限android 13
         */
        String[] mPermissionList = new String[]{
                Manifest.permission.POST_NOTIFICATIONS
        };
        // The outcome is only logged and the caller gets no callback, so callers must check
        // checkPostNotifications again to learn the result.
        RemaxPermissoinUploadUtil.getInstance().requestPermission("1", activity, mPermissionList, isDone -> {
            UteLog.i("权限 granted android13 = " + isDone);
        });
    }


}
