/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/**
 * The watch's answer to one request: an error code (100000 means done) and, for a query, the
 * data it answered.
 */
public class Response<T> {

    /** The watch did what was asked. */
    public static final int CODE_SUCCESS = 100000;
    /** The watch did not answer in time. */
    public static final int CODE_TIMEOUT = 408;
    /** No watch is connected, so nothing was sent. */
    public static final int CODE_DISCONNECTED = 620;
    /** The watch answered but refused or failed the request. */
    public static final int CODE_FAILED = 100001;

    private int errorCode;
    private T data;

    public Response(int errorCode) {
        this.errorCode = errorCode;
    }

    public Response(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    public Response(boolean success) {
        this.errorCode = success ? CODE_SUCCESS : CODE_FAILED;
    }

    public boolean isSuccess() {
        return errorCode == CODE_SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
