package com.yc.gloryfitpro.bean.EventBus;

import com.yc.nadalsdk.bean.GptVoiceInfo;

/**
 * The watch's AI assistant recording; event type 1 carries the watch's Opus voice data.
 */
public class EventBusChatGptVoice {
    private final int eventType;
    private final GptVoiceInfo gptVoiceInfo;

    public EventBusChatGptVoice(int eventType, GptVoiceInfo gptVoiceInfo) {
        this.eventType = eventType;
        this.gptVoiceInfo = gptVoiceInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public GptVoiceInfo getGptVoiceInfo() {
        return gptVoiceInfo;
    }
}
