package com.yc.gloryfitpro.net.entity.result;

/**
 * Reply of the app cloud: flag 1 means success (see NetErrorMessageUtils for the others), msg is the server's text.
 */
public class BaseResultBean {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
