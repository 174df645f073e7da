package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * A spoken question answered in one call: first the recognised question (resultQuestion), then
 * the answer pieces as in {@link ChatResultListener}. All on the main thread.
 */
public interface Audio2ChatListener extends ChatResultListener {
    void resultQuestion(long qid, String question);
}
