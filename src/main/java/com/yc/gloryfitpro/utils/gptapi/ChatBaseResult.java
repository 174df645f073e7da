package com.yc.gloryfitpro.utils.gptapi;

/**
 * One piece of a streamed answer from the AI service. Every piece carries the whole answer so far
 * (not only the new words); ended is 1 on the last piece.
 */
public class ChatBaseResult {
    private String qid;
    private String question;
    private String answerMessage;
    private String contentId;
    private int ended;

    public ChatBaseResult() {
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerMessage() {
        return answerMessage == null ? "" : answerMessage;
    }

    public void setAnswerMessage(String answerMessage) {
        this.answerMessage = answerMessage;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getEnded() {
        return ended;
    }

    public void setEnded(int ended) {
        this.ended = ended;
    }
}
