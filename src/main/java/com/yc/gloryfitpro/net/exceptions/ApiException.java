package com.yc.gloryfitpro.net.exceptions;

import java.io.IOException;

/**
 * A failed cloud call: an HTTP status other than 200/201 (thrown by ResponseInterceptor), or a
 * reply whose flag is not success (made by the presenters). It is an IOException so that OkHttp
 * hands it to the caller like any other network failure.
 */
public class ApiException extends IOException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
