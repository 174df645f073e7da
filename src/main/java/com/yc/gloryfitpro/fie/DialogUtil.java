/*
 * Builds LodingActivity loading dialogs, centred on screen and styled with shareDialog. The
 * four-argument showDoalgo posts the work to a main-thread handler and passes the finished dialog
 * to a SetLodingActivity callback, so it can be called from any thread. The other builders run on
 * the calling thread. The dismiss methods and the five-argument showDoalgo have empty bodies.
 */
package com.yc.gloryfitpro.fie;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.yc.gloryfitpro.R;

public class DialogUtil {

    /**
     * A single handler on the main looper is shared by all callers, so posted dialog requests run
     * one after another on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static LodingActivity showDoalgo(Context context, int isCanCancel, int isShow) {
        LodingActivity lodingActivity = new LodingActivity(context, R.style.shareDialog);
        // A fresh default LayoutParams replaces the window's attributes, and gravity is set
        // afterwards so that this replacement does not overwrite it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        lodingActivity.getWindow().setAttributes(params);
        // Touching outside the dialog does not close it.
        lodingActivity.setCanceledOnTouchOutside(false);
        lodingActivity.getWindow().setGravity(Gravity.CENTER);
        // only show while the hosting activity is still alive
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            lodingActivity.show();
        }
        // The dialog is returned even when it was not shown, for example when the context is not
        // an Activity.
        return lodingActivity;
    }

    public static void showDoalgo(final Context context, final int isCanCancel, final int isShow, final SetLodingActivity setLodingActivity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LodingActivity lodingActivity = showDoalgo(context, isCanCancel, isShow);
                // The callback is optional; when it is null the dialog is still created and shown.
                if (setLodingActivity != null)
                    setLodingActivity.set(lodingActivity);
            }
        });
    }

    public static LodingActivity showDoalgo(Activity context, int isCanCancel, int isShow, String message) {
        LodingActivity lodingActivity = new LodingActivity(context, R.style.shareDialog, message);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        lodingActivity.getWindow().setAttributes(params);
        lodingActivity.getWindow().setGravity(Gravity.CENTER);
        // Unlike the other builder, this one shows the dialog without checking the activity's
        // state and leaves cancel-on-touch-outside at the dialog default.
        lodingActivity.show();
        return lodingActivity;
    }

    public interface SetLodingActivity {
        void set(LodingActivity activity);
    }

    // intentionally a no-op
    public static void dismissDialog(LodingActivity lodingActivity, Context context) {
    }

    // intentionally a no-op
    public static void dismissDialog(final LodingActivity lodingActivity) {
    }

    // intentionally a no-op
    public static void showDoalgo(Activity context, int isCanCancel, int isShow, String message, int type) {
    }

    public static boolean isValidContext(Context c) {
        // The cast throws ClassCastException for any context that is not an Activity, so callers
        // must pass an Activity.
        Activity a = (Activity) c;
        return !a.isDestroyed() && !a.isFinishing();
    }
}
