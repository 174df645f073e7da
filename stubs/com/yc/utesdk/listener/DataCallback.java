/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.listener;

/**
 * The watch's answer to one command, called once on the thread that sent it before the command
 * method returns. {@code data} is what a query answered (null for a setter).
 */
public interface DataCallback<T> {

    /** The watch did it, or answered the query. */
    int STATUS_OK = 0;
    /** The watch refused the command. */
    int STATUS_REFUSED = 1;
    /** No watch is connected through this SDK, so nothing was sent. */
    int STATUS_DISCONNECTED = 2;

    void onResult(boolean success, int status, T data);
}
