/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.listener;

/** Callbacks of file transfers between the phone and the watch. */
public interface FileService {

    /** One file: progress in transferred and total units, then done or failed. */
    interface Callback {
        void onProgress(int progress, int total);

        void onCompleted();

        void onFail(int errorCode, Throwable throwable);
    }

    /** Several files, each named by its path. */
    interface MultiCallback {
        void onProgress(String file, int progress, int total);

        void onCompleted(String file);

        void onFail(int errorCode, Throwable throwable);
    }
}
