/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_rcsp.watch;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

import watchsim.SimulatedWatch;

/**
 * The file system service of a JieLi watch, reached over the link the app holds to the watch (the
 * nadal SDK's). It has to be started first ({@link #startWatchSystem}); then the files on the
 * watch (SimulatedWatch.getFatFiles) can be listed and deleted. Every answer comes on the main
 * looper.
 */
public final class JlWatchManager {

    /** onWatchSystemInit: the service is ready. */
    public static final int INIT_OK = 0;
    /** onWatchSystemInit, BaseError and onStop: no watch connected. */
    public static final int ERR_NOT_CONNECTED = 1;
    /** BaseError: the service was not started. */
    public static final int ERR_NOT_STARTED = 2;
    /** onStop: no such file on the watch. */
    public static final int ERR_NO_FILE = 3;

    /** Value the watch keeps while its service runs for the current link. */
    private static final String SYSTEM_STARTED = "jlWatchSystemStarted";

    private static JlWatchManager instance;

    private JlWatchManager() {
    }

    public static synchronized JlWatchManager getInstance() {
        if (instance == null) {
            instance = new JlWatchManager();
        }
        return instance;
    }

    private static boolean linked() {
        return SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_NADAL);
    }

    /** Authenticates with the watch and starts its file system service; callback told the result code. */
    public void startWatchSystem(OnWatchCallback callback) {
        boolean ok = linked();
        SimulatedWatch.setValue(SYSTEM_STARTED, ok);
        SimulatedWatch.mainHandler().post(() -> callback.onWatchSystemInit(ok ? INIT_OK : ERR_NOT_CONNECTED));
    }

    /** Whether the service runs (started, and the link not lost since). */
    public boolean isWatchSystemOk() {
        return linked() && SimulatedWatch.getValue(SYSTEM_STARTED, Boolean.FALSE);
    }

    /** The files on the watch, each with its name and full path. */
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        BaseError error = notReady();
        if (error != null) {
            SimulatedWatch.mainHandler().post(() -> callback.onFailed(error));
            return;
        }
        ArrayList<FatFile> files = new ArrayList<>();
        for (String path : SimulatedWatch.getFatFiles().keySet()) {
            files.add(new FatFile(path.substring(path.lastIndexOf('/') + 1), path));
        }
        SimulatedWatch.mainHandler().post(() -> callback.onSuccess(files));
    }

    /** Deletes a file on the watch: onStart, onProgress 100, then onStop with 0 (done) or an error code. */
    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        int result;
        if (notReady() != null) {
            result = linked() ? ERR_NOT_STARTED : ERR_NOT_CONNECTED;
        } else {
            result = SimulatedWatch.removeFatFile(path) ? 0 : ERR_NO_FILE;
        }
        SimulatedWatch.mainHandler().post(() -> {
            listener.onStart(path);
            if (result == 0) {
                listener.onProgress(100f);
            }
            listener.onStop(result);
        });
    }

    /** Stops the service (the app leaves the screens that use it). */
    public void release() {
        SimulatedWatch.setValue(SYSTEM_STARTED, Boolean.FALSE);
    }

    private BaseError notReady() {
        if (!linked()) {
            return new BaseError(ERR_NOT_CONNECTED, "no watch connected");
        }
        if (!isWatchSystemOk()) {
            return new BaseError(ERR_NOT_STARTED, "watch system not started");
        }
        return null;
    }
}
