/*
 * Parsed by Gson from the reply. flag and msg come from BaseResultBean, and datas is null when the
 * key is absent.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * Reply to getLanguageFileJl: the language packs offered for the watch.
 */
public class LanguageFileJlInfoResult extends BaseResultBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * An int that reads as 0 when the key is missing. url and urlBg are separate Strings for
         * each pack and are null when absent.
         */
        private int serialNumber;
        private String filename;
        private String url;
        private String urlBg;

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getFilename() {
            return filename;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlBg() {
            return urlBg;
        }
    }
}
