package com.yc.gloryfitpro.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.log.UteLog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for a set of runtime permissions and answers once, with true only when all of them are
 * granted. The request goes through the activity's ActivityResultRegistry, so any moment is fine
 * (no registration in onCreate needed).
 */
public class RemaxPermissoinUploadUtil {
    private static final String TAG = "RemaxPermissoinUploadUtil";
    private static final int REQUEST_CODE_FALLBACK = 0x5E11;
    private static RemaxPermissoinUploadUtil instance;

    /**
     * Makes each request's registry key unique.
     */
    private final AtomicInteger nextKey = new AtomicInteger();

    public interface PermissionCallback {
        void OnPermissionCallback(boolean granted);
    }

    private RemaxPermissoinUploadUtil() {
    }

    public static synchronized RemaxPermissoinUploadUtil getInstance() {
        if (instance == null) {
            instance = new RemaxPermissoinUploadUtil();
        }
        return instance;
    }

    /**
     * @param type        comma-separated codes the caller tags the request with (callers use "2"
     *                    for location, "6" contacts, "6,7" SMS, "3,4,5,6" call alerts, "1"/"0,1"
     *                    camera, storage, microphone, notifications); it does not change what is
     *                    asked and is only logged with the outcome
     * @param activity    the activity that shows the system prompt
     * @param permissions the permissions to ask for
     * @param callback    gets true when every permission is granted afterwards; called on the main
     *                    thread, at once when nothing needs asking
     */
    public void requestPermission(String type, Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            UteLog.w(TAG, "type=" + type + " no usable activity, not asked");
            answer(callback, false);
            return;
        }
        if (permissions == null || permissions.length == 0 || isAllGranted(activity, permissions)) {
            answer(callback, true);
            return;
        }
        UteLog.i(TAG, "type=" + type + " asking " + Arrays.toString(permissions));

        if (activity instanceof ComponentActivity) {
            ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
            String key = "remax_permission_" + nextKey.getAndIncrement();
            @SuppressWarnings("unchecked")
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // Registered without a lifecycle, so it is released by hand after its one answer.
                launcher[0].unregister();
                // Checked again rather than read from the result map, which leaves out
                // permissions the system answered without a prompt.
                boolean granted = isAllGranted(activity, permissions);
                UteLog.i(TAG, "type=" + type + " granted=" + granted);
                answer(callback, granted);
            });
            launcher[0].launch(permissions);
        } else {
            // A plain Activity offers no result hook here: the prompt is shown, and the callback
            // gets the state as it is now (not granted); callers check again when the user acts.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_FALLBACK);
            answer(callback, false);
        }
    }

    private static void answer(PermissionCallback callback, boolean granted) {
        if (callback != null) {
            callback.OnPermissionCallback(granted);
        }
    }

    private static boolean isAllGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
