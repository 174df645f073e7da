package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * The cloud's default pictures for the photo watch face of the bound watch: a background and, per
 * place the time widget can take on the watch, a picture of the widget there. A positive flag
 * means the cloud has some.
 */
public class GetImageWatchFaceDefaultBgResult extends BaseResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String defaultBg;
        private List<PositionBean> position;

        /** Address of the default background picture. */
        public String getDefaultBg() {
            return defaultBg;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        /** One place of the time widget: its number on the watch and a picture of it there. */
        public static class PositionBean {
            private int widgetPosition;
            private String defaultWidget;

            public int getWidgetPosition() {
                return widgetPosition;
            }

            public String getDefaultWidget() {
                return defaultWidget;
            }
        }
    }
}
