/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_rcsp.interfaces.watch;

/** Events of the watch's file system service; override the ones of interest. */
public abstract class OnWatchCallback {

    /** The service on the watch finished starting; code 0 means ready. */
    public void onWatchSystemInit(int code) {
    }
}
