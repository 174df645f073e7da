package com.yc.gloryfitpro.watchface.bean;

/**
 * A file to download from the cloud (watch face, language pack): its address, the address of its
 * background part when it has one (may be empty), and where it is saved (folder and file name).
 */
public class RequestDownLoad {
    private String url;
    private String urlBg;
    private String path;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlBg() {
        return urlBg;
    }

    public void setUrlBg(String urlBg) {
        this.urlBg = urlBg;
    }

    /** The folder the file is saved in. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
