package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * A picture made by the AI service from a prompt, on the main thread.
 */
public interface AIImageListener {
    void onSuccess(AIImageResult result);

    void onFail(int code, String message);
}
