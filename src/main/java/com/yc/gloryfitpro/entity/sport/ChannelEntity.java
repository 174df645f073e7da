package com.yc.gloryfitpro.entity.sport;

/**
 * One sport in the sport lists (the tabs the user picked, the sports the watch offers): the sport
 * type id and its display name.
 */
public class ChannelEntity {
    private long id;
    private String name;

    public ChannelEntity() {
    }

    public ChannelEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
