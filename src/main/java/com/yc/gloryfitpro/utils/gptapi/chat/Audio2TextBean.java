package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * The text the AI service recognised in a recording.
 */
public class Audio2TextBean {
    private String audioMessage;

    public Audio2TextBean() {
    }

    public Audio2TextBean(String audioMessage) {
        this.audioMessage = audioMessage;
    }

    public String getAudioMessage() {
        return audioMessage;
    }

    public void setAudioMessage(String audioMessage) {
        this.audioMessage = audioMessage;
    }
}
