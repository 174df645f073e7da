package com.yc.gloryfitpro.utils.gptapi.chat;

import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;

/**
 * A spoken question answered in one call: first the recognised question (resultQuestion), then
 * the answer pieces as in {@link ChatResultListener}. All on the main thread.
 */
public interface Audio2ChatListener {
    void resultQuestion(long qid, String question);

    void onSuccess(ChatBaseResult result);

    void onFail(int code, String message);
}
