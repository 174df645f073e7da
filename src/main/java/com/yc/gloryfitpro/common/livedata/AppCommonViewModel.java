package com.yc.gloryfitpro.common.livedata;

import androidx.lifecycle.ViewModel;

/**
 * App-wide state shared by the service and the screens.
 */
public class AppCommonViewModel extends ViewModel {
    /**
     * Watch link: 0 disconnected, 1 connecting, 2 connected, 3 scanning for a reconnect.
     */
    public final SingleSourceLiveData<Integer> bleConnectState = new SingleSourceLiveData<>(0);
    /**
     * Sync with the watch: 1 started, codes in between while it runs, 1000 finished, 1001
     * finished after the ephemeris upload. 0 before the first sync.
     */
    public final SingleSourceLiveData<Integer> syncDataState = new SingleSourceLiveData<>(0);
    /**
     * Which health data a measuring screen has just updated (3 BP, 4 SpO2, 6 temperature,
     * 7 stress/mood/fatigue), so the home tiles reload it.
     */
    public final SingleSourceLiveData<Integer> syncDataUpdate = new SingleSourceLiveData<>(0);
}
