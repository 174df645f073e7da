package com.yc.gloryfitpro.base;

import com.yc.gloryfitpro.rksdk.RemaxUteBleClientRk;

/**
 * The app's hold on the RK side: the RK wrapper over the ute SDK (RK and JX-RK watches).
 */
public class UteSdkComponentImp {

    private static UteSdkComponentImp instance;

    private UteSdkComponentImp() {
    }

    public static synchronized UteSdkComponentImp getInstance() {
        if (instance == null) {
            instance = new UteSdkComponentImp();
        }
        return instance;
    }

    /**
     * Called once when the app starts: the watch's own reports (measurements, find phone, camera,
     * ...) are passed to the RK listeners from then on.
     */
    public void init() {
        getRkSdkUteBleClient().getRkSdkUteBleConnection().setRkAllListener();
    }

    public RemaxUteBleClientRk getRkSdkUteBleClient() {
        return RemaxUteBleClientRk.getInstance();
    }
}
