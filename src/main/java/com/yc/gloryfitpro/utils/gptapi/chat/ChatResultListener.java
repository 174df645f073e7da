package com.yc.gloryfitpro.utils.gptapi.chat;

import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;

/**
 * Pieces of a streamed answer, on the main thread: onSuccess once per piece (the last one has
 * ended 1), or onFail with the HTTP code (-1 when the service could not be reached).
 */
public interface ChatResultListener {
    void onSuccess(ChatBaseResult result);

    void onFail(int httpCode, String message);
}
