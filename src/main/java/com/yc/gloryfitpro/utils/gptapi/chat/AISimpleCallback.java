package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * A plain request to the AI service: the reply body as text on the main thread. A failure goes to
 * onFail, which does nothing unless overridden.
 */
public interface AISimpleCallback {
    void onSuccess(String response);

    default void onFail(int code, String message) {
    }
}
