/*
 * Holds one side of the AI watch face chat, a prompt or a generated picture, as a mutable bean
 * whose fields are read and written with plain, unchecked getters and setters.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A prompt and the generated picture of the AI watch face chat; role 2 is the assistant's side.
 */
public class AIWatchSmartDao {
    private Long id;
    /**
     * Unlike the long question ids of the other chat beans, this id is a String, so it reads null
     * rather than 0 when unset.
     */
    private String qid;
    private int role;
    private String question;
    private String prompt;
    private int replyState;
    /**
     * The picture's path and name are separate strings, and nothing here joins or checks them
     * against each other.
     */
    private String picPath;
    private String picName;

    public AIWatchSmartDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getReplyState() {
        return replyState;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
