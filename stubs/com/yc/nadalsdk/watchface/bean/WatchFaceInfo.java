/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.watchface.bean;

/**
 * A face the watch holds: its id, its flag bits (1 in use, 2 built in, 4 installed from the
 * phone, 16 photo face, 64 screen-off face), its version and, for a face installed from the
 * phone, the path of its file on the watch.
 */
public class WatchFaceInfo {
    /** The face is the one the watch shows. */
    public static final int TYPE_CURRENT = 1;
    /** Built into the firmware; it cannot be deleted. */
    public static final int TYPE_BUILT_IN = 2;
    /** Sent from the phone; it takes one of the watch's places for online faces. */
    public static final int TYPE_INSTALLED = 4;
    /** The photo face. */
    public static final int TYPE_PHOTO = 16;
    /** A screen-off (always-on) clock. */
    public static final int TYPE_SCREEN_OFF = 64;

    private String id;
    private int type;
    private int version;
    private String watchPath;

    public WatchFaceInfo() {
    }

    public WatchFaceInfo(String id, int type, int version) {
        this.id = id;
        this.type = type;
        this.version = version;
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
