package com.yc.gloryfitpro.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One bubble of the assistant chat as a single message: type 0 a question sent, 1 an answer
 * received (id 0 while it is still being written), with its text and whether it is a to-do.
 */
public class ChatMsgBean implements MultiItemEntity {
    public static final int TYPE_SEND = 0;
    public static final int TYPE_RECEIVED = 1;

    private long id;
    private int type;
    private String content;
    private boolean todo;

    public ChatMsgBean() {
    }

    public ChatMsgBean(long id, int type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isTodo() {
        return todo;
    }

    public void setTodo(boolean todo) {
        this.todo = todo;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
