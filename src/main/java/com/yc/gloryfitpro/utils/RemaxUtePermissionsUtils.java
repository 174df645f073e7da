package com.yc.gloryfitpro.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The runtime permission sets the app asks for, by feature and Android version, and checks that
 * all of a set is granted. Each check tests the same set the matching request asks for.
 */
public class RemaxUtePermissionsUtils {
    private static RemaxUtePermissionsUtils instance;

    private RemaxUtePermissionsUtils() {
    }

    public static synchronized RemaxUtePermissionsUtils getInstance() {
        if (instance == null) {
            instance = new RemaxUtePermissionsUtils();
        }
        return instance;
    }

    /**
     * Picture access: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE on 10–12 (saving
     * goes through MediaStore there), WRITE_EXTERNAL_STORAGE (which includes reading) below 10.
     */
    public static String getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String getRecordAudioPermissions() {
        return Manifest.permission.RECORD_AUDIO;
    }

    public String[] locationPermissionsForeground() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Below Android 10 there is no separate background permission, so this is the foreground set.
     * On 10 foreground and background go in one request; from 11 the system only accepts the
     * background permission on its own, after foreground location was granted.
     */
    public String[] locationPermissionsBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return locationPermissionsForeground();
    }

    /**
     * BLUETOOTH_CONNECT from Android 12; below that connecting needs no runtime permission (empty
     * set).
     */
    public String[] bluethoothConnectPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[0];
    }

    /**
     * Scanning for a watch: BLUETOOTH_SCAN and BLUETOOTH_CONNECT from Android 12, plus location
     * (scan results carry location; below 12 location alone).
     */
    public String[] bluethoothScanConnectLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return locationPermissionsForeground();
    }

    /**
     * The scan set plus CAMERA, for binding by QR code.
     */
    public String[] bluethoothScanConnectLocationCameraPermissions() {
        String[] scan = bluethoothScanConnectLocationPermissions();
        String[] all = new String[scan.length + 1];
        System.arraycopy(scan, 0, all, 0, scan.length);
        all[scan.length] = Manifest.permission.CAMERA;
        return all;
    }

    public boolean checkPermissionLocationForeground(Context context) {
        return isAllGranted(context, locationPermissionsForeground());
    }

    /**
     * Below Android 10 foreground location counts as background too.
     */
    public boolean checkPermissionLocationBackground(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return checkPermissionLocationForeground(context);
        }
        return isAllGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public boolean checkBluethoothConnectPermissions(Context context) {
        return isAllGranted(context, bluethoothConnectPermissions());
    }

    public boolean checkBluethoothScanConnectLocationPermissions(Context context) {
        return isAllGranted(context, bluethoothScanConnectLocationPermissions());
    }

    public boolean checkBluethoothScanConnectLocationCameraPermissions(Context context) {
        return isAllGranted(context, bluethoothScanConnectLocationCameraPermissions());
    }

    public boolean checkPermissionCamera(Context context) {
        return isAllGranted(context, Manifest.permission.CAMERA);
    }

    public boolean checkPermissionStorage(Context context) {
        return isAllGranted(context, getStoragePermissions());
    }

    public boolean checkPermissionRecordAudio(Context context) {
        return isAllGranted(context, getRecordAudioPermissions());
    }

    /**
     * SMS alerts: receiving and reading SMS, and contacts for the sender's name (the set the SMS
     * alert screen requests).
     */
    public boolean checkPermissionSMS(Context context) {
        return isAllGranted(context, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * Quick replies from the watch are sent as SMS.
     */
    public boolean checkPermissionSendSMS(Context context) {
        return isAllGranted(context, Manifest.permission.SEND_SMS);
    }

    public boolean checkPermissionContacts(Context context) {
        return isAllGranted(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Call alerts: the set the call alert screen requests (phone state, call log, contacts, SMS
     * for reject-with-reply, and from Android 9 ANSWER_PHONE_CALLS to end a call).
     */
    public boolean checkPermissionCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return isAllGranted(context, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        }
        return isAllGranted(context, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
    }

    /**
     * True when every permission is granted (an empty set is granted); false with no context, as
     * callers may pass a fragment's getActivity() after it was detached.
     */
    private static boolean isAllGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
