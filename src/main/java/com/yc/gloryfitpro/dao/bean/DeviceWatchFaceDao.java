package com.yc.gloryfitpro.dao.bean;

/**
 * A watch face installed on the watch.
 */
public class DeviceWatchFaceDao {
    private String id; // face id on the watch
    private int type; // flag bits (RemaxWatchFaceTypeMode)
    private int version;
    private String watchPath; // file path on JieLi watches

    public DeviceWatchFaceDao() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWatchPath() {
        return watchPath;
    }

    public void setWatchPath(String watchPath) {
        this.watchPath = watchPath;
    }
}
