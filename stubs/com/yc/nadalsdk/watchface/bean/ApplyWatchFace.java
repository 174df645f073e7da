/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.watchface.bean;

public class ApplyWatchFace {
    private String id;
    private int version;
    private int operate;
    private boolean needReceiveFile;

    public ApplyWatchFace() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public boolean getNeedReceiveFile() {
        return needReceiveFile;
    }

    public void setNeedReceiveFile(boolean needReceiveFile) {
        this.needReceiveFile = needReceiveFile;
    }
}
