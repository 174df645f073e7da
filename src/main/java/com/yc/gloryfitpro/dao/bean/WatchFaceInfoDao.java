/*
 * Holds one online watch face's listing data plus two local flags as a plain bean. Most fields are
 * text, and the few flags are primitives with false or 0 defaults.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * An online watch face (as the cloud lists it) kept locally.
 */
public class WatchFaceInfoDao {
    private Long id;
    private String bleID; // id of the face on the watch
    private String title;
    private String preview; // image url
    private String resource; // file url
    private String resourceBg;
    /**
     * Kept as text, like download_num, so numeric use needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String capacity; // bytes
    private String download_num;
    private String classId;
    /**
     * Defaults to 0, so a face is not marked screen-off until set to 1.
     */
    private int useOf; // 1 screen-off face
    /**
     * Starts false; nothing here ties it to resourceBg, which can be set either way.
     */
    private boolean isCustom;
    /**
     * Defaults to false, so every newly built object starts unselected whatever state other
     * objects hold.
     */
    private boolean select; // picked in a list; not stored

    public WatchFaceInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBleID() {
        return bleID;
    }

    public void setBleID(String bleID) {
        this.bleID = bleID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResourceBg() {
        return resourceBg;
    }

    public void setResourceBg(String resourceBg) {
        this.resourceBg = resourceBg;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getDownload_num() {
        return download_num;
    }

    public void setDownload_num(String download_num) {
        this.download_num = download_num;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getUseOf() {
        return useOf;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }

    public boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
