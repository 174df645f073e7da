/*
 * Holds one entry of a chat with an AI agent as a mutable bean. Each field is read and written
 * through a plain getter and setter pair that does no checks, so an entry carries exactly what its
 * caller stores, and nothing in the class keeps related fields in step.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A question and its answer in a chat with an AI agent.
 */
public class AIAgentChatDao {
    /**
     * Boxed, so a new entry has a null id until one is assigned, and unboxing it to a long before
     * then throws NullPointerException.
     */
    private Long id;
    /**
     * Primitive, so an entry whose question id was never set reads 0 rather than null.
     */
    private long qid; // question id
    /**
     * Like qid, an unset session reads 0, so a 0 here cannot be told apart from a session that was
     * never assigned.
     */
    private long sessionId;
    private int role;
    private String question;
    private String prompt; // the answer
    /**
     * The setter accepts any int, so a value outside 0 to 3 is stored as given and left for the
     * reader to handle.
     */
    private int replyState; // 0 waiting, 1 partial, 2 answered, 3 given up
    /**
     * These four flags default to false, so a fresh entry counts as not ended, not a to-do, not
     * sent and not notified until a setter says otherwise.
     */
    private boolean isEnded;
    private boolean isNote; // kept as a to-do
    private boolean isSendToDevice;
    private boolean isDeviceNotify;
    /**
     * The to-do text is kept apart from question and prompt, and the two pairs are set
     * independently, so nothing here copies the chat text into the note.
     */
    private String noteQuestion;
    private String notePrompt;
    private int noteTimeStamp; // to-do reminder, epoch seconds
    /**
     * The text time and calendarTimeStamp are separate fields with no link between them, so a
     * caller that changes one must also set the other to keep them consistent.
     */
    private String calendarTime;
    private long calendarTimeStamp;
    private String contentId;
    /**
     * The agent's name and avatar are stored on their own, so nothing here ties them to this code
     * or refreshes them when the code changes.
     */
    private String aiSmartCode; // the agent
    private String aiSmartName;
    private String aiSmartAvatarUrl;

    public AIAgentChatDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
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

    public boolean getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

    public boolean getIsNote() {
        return isNote;
    }

    public void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    public boolean getIsSendToDevice() {
        return isSendToDevice;
    }

    public void setIsSendToDevice(boolean isSendToDevice) {
        this.isSendToDevice = isSendToDevice;
    }

    public boolean getIsDeviceNotify() {
        return isDeviceNotify;
    }

    public void setIsDeviceNotify(boolean isDeviceNotify) {
        this.isDeviceNotify = isDeviceNotify;
    }

    public String getNoteQuestion() {
        return noteQuestion;
    }

    public void setNoteQuestion(String noteQuestion) {
        this.noteQuestion = noteQuestion;
    }

    public String getNotePrompt() {
        return notePrompt;
    }

    public void setNotePrompt(String notePrompt) {
        this.notePrompt = notePrompt;
    }

    public int getNoteTimeStamp() {
        return noteTimeStamp;
    }

    public void setNoteTimeStamp(int noteTimeStamp) {
        this.noteTimeStamp = noteTimeStamp;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public long getCalendarTimeStamp() {
        return calendarTimeStamp;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAiSmartCode() {
        return aiSmartCode;
    }

    public void setAiSmartCode(String aiSmartCode) {
        this.aiSmartCode = aiSmartCode;
    }

    public String getAiSmartName() {
        return aiSmartName;
    }

    public void setAiSmartName(String aiSmartName) {
        this.aiSmartName = aiSmartName;
    }

    public String getAiSmartAvatarUrl() {
        return aiSmartAvatarUrl;
    }

    public void setAiSmartAvatarUrl(String aiSmartAvatarUrl) {
        this.aiSmartAvatarUrl = aiSmartAvatarUrl;
    }
}
