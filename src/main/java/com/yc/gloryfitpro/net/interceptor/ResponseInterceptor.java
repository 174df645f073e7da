/*
 * OkHttp interceptor that lets only HTTP 200 and 201 responses through, turning every other status
 * into an ApiException carrying the status code and message, and returns a copy of the response
 * whose body is rebuilt from bytes it has already read.
 */
package com.yc.gloryfitpro.net.interceptor;

import com.yc.gloryfitpro.net.exceptions.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response == null) {
            throw new ApiException(505, "body is null");
        }

        // Reading the body consumes its stream, so the returned response carries a new body made
        // from these bytes and the original content type.
        byte[] bytes = response.body().bytes();
        MediaType contentType = response.body().contentType();

        if (!isSuccessful(response)) {
            throw new ApiException(response.code(), response.message());
        }

        if (bytes == null) {
            throw new ApiException(response.code(), response.message());
        }

        return response.newBuilder()
                .body(ResponseBody.create(contentType, bytes))
                .build();
    }

    private boolean isSuccessful(Response response) {
        return response.code() == 200 || response.code() == 201;
    }
}
