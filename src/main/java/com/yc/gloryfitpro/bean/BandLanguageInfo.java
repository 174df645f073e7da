package com.yc.gloryfitpro.bean;

/**
 * One row of the watch language list: its name and language type (0 follows the phone), whether
 * it is the one set, and for a language pack still to be fetched from the cloud its file name and
 * download addresses.
 */
public class BandLanguageInfo {
    private final String languageName;
    private final int bandLanguageType;
    private String fileName;
    private String url;
    private String urlBg;
    private boolean select;

    public BandLanguageInfo(String languageName, int bandLanguageType) {
        this.languageName = languageName;
        this.bandLanguageType = bandLanguageType;
    }

    public BandLanguageInfo(String languageName, int bandLanguageType, String fileName, String url, String urlBg) {
        this(languageName, bandLanguageType);
        this.fileName = fileName;
        this.url = url;
        this.urlBg = urlBg;
    }

    public String getLanguageName() {
        return languageName;
    }

    public int getBandLanguageType() {
        return bandLanguageType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBg() {
        return urlBg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
