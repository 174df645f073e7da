package com.yc.gloryfitpro.bean;

/**
 * One entry of the log share list: the name it is listed under.
 */
public class LogShareInfo {
    private String logName;

    public LogShareInfo(String logName) {
        this.logName = logName;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }
}
