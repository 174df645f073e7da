package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;

import org.robolectric.shadows.ShadowLooper;

import watchsim.SimulatedWatch;

/**
 * Connects the simulated watch through the SDK its platform uses and reports the link the way the
 * main service does (bleConnectState 2), for the Mine tab's screens.
 */
final class MineWatchLink {
    private MineWatchLink() {
    }

    /** A JX watch on the nadal SDK. */
    static void connectNadal() {
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        connected();
    }

    /** An RK watch on the ute SDK with these group-5 function flags. */
    static void connectRk(int functions5) {
        SimulatedWatch.setFunctions(5, functions5);
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().connect(SimulatedWatch.getMac());
        connected();
    }

    private static void connected() {
        ShadowLooper.idleMainLooper();
        if (!SimulatedWatch.isConnected()) {
            throw new AssertionError("the simulated watch did not connect");
        }
        state().setValue(2);
    }

    static void disconnected() {
        state().setValue(0);
    }

    private static androidx.lifecycle.MutableLiveData<Integer> state() {
        return ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState;
    }
}
