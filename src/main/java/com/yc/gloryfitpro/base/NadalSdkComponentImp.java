package com.yc.gloryfitpro.base;

import android.content.Context;

import com.yc.nadalsdk.ble.open.UteBleClient;

/**
 * The app's hold on the nadal SDK (JX and JieLi watches, and the scanner for every kind).
 */
public class NadalSdkComponentImp {

    private static NadalSdkComponentImp instance;

    private NadalSdkComponentImp() {
    }

    public static synchronized NadalSdkComponentImp getInstance() {
        if (instance == null) {
            instance = new NadalSdkComponentImp();
        }
        return instance;
    }

    /** Hands the SDK the application context; called once when the app starts. */
    public void init(Context context) {
        UteBleClient.initialize(context);
    }

    public UteBleClient getUteBleClient() {
        return UteBleClient.getUteBleClient();
    }
}
