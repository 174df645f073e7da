package com.yc.gloryfitpro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.net.HttpModule;

/**
 * The application named in the manifest. Gives the app-wide context, the activity last in front,
 * and whether the app runs in the background (GlobalVariable.IS_APP_RUNNING_BACKGROUND).
 */
public class MyApplication extends Application {
    private static MyApplication myApp;
    private static Activity currentActivity;
    /** Screens started and not stopped; none means the app runs in the background. */
    private int startedActivities;
    private HttpModule httpModule;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        // The watch SDKs: the nadal SDK gets the context, the RK reports reach the RK listeners.
        NadalSdkComponentImp.getInstance().init(this);
        UteSdkComponentImp.getInstance().init();
        // Keeps the RK watch's shortcut list as it is reported (the service reads it later).
        com.yc.gloryfitpro.utils.RemaxShortcutUtils.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                GlobalVariable.IS_APP_RUNNING_BACKGROUND = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                GlobalVariable.IS_APP_RUNNING_BACKGROUND = startedActivities == 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The last screen stays: the service asks it which screen was last in front.
            }
        });
    }

    public static MyApplication getMyApp() {
        return myApp;
    }

    public static Context getContext() {
        return myApp.getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * The cloud client, made on first use.
     */
    public synchronized HttpModule getHttpModule() {
        if (httpModule == null) {
            httpModule = new HttpModule();
        }
        return httpModule;
    }
}
