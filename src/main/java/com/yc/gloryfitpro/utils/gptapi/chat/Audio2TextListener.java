package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * Speech to text, on the main thread. The flag is the one the caller passed in (whether the audio
 * came from the watch), handed back so one listener can serve both.
 */
public interface Audio2TextListener {
    void onSuccess(boolean isAudio, Audio2TextBean bean);

    void onFail(boolean isAudio, int code, String message);
}
