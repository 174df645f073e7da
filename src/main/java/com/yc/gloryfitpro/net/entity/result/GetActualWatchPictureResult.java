package com.yc.gloryfitpro.net.entity.result;

/**
 * Reply to getActualWatchPicture: preview is the URL of the product photo of the watch.
 */
public class GetActualWatchPictureResult extends BaseResultBean {
    private String preview;

    public String getPreview() {
        return preview;
    }
}
