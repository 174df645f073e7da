package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * A picture from the AI service: the request id, the prompt as the service read it, the style
 * and the PNG bytes.
 */
public class AIImageResult {
    private final String qid;
    private final String prompt;
    private final String style;
    private final byte[] image;

    public AIImageResult(String qid, String prompt, String style, byte[] image) {
        this.qid = qid;
        this.prompt = prompt;
        this.style = style;
        this.image = image;
    }

    public String getQid() {
        return qid;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getStyle() {
        return style;
    }

    public byte[] getImage() {
        return image;
    }
}
