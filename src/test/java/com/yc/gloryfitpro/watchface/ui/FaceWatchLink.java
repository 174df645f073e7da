package com.yc.gloryfitpro.watchface.ui;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.listener.DeviceNotifyListener;

import org.greenrobot.eventbus.EventBus;

import watchsim.SimulatedWatch;

/**
 * Connects the simulated watch as a JX watch (nadal SDK) and reports the link the way the main
 * service does (bleConnectState 2). The service (not in the build yet) also hands the watch's file
 * requests (notify 10241) to the screens on the EventBus; relayFileRequests does the same.
 */
final class FaceWatchLink {
    private static final DeviceNotifyListener FILE_REQUESTS = (device, notify) -> {
        if (notify.getType() == 10241) {
            EventBus.getDefault().post(notify.getData());
        }
    };

    private FaceWatchLink() {
    }

    static void connect() {
        SimulatedWatch.reset();
        SportTestWatch.linkNadal();
    }

    static void relayFileRequests() {
        NadalSdkComponentImp.getInstance().getUteBleClient().registerDeviceNotifyListener(FILE_REQUESTS);
    }

    static void disconnect() {
        NadalSdkComponentImp.getInstance().getUteBleClient().unregisterDeviceNotifyListener(FILE_REQUESTS);
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
    }
}
