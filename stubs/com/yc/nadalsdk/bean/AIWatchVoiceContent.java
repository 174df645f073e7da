/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/** The prompt the phone heard in the watch's AI-face recording, shown on the watch. */
public class AIWatchVoiceContent {
    private String content;

    public AIWatchVoiceContent() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
