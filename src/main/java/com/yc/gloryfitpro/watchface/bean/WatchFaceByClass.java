package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of online watch faces for the bound watch (flag 1 means success), in the cloud's
 * order. Category "0" holds the screen-off clocks.
 */
public class WatchFaceByClass extends BaseResultBean {
    private List<ClassBean> list;

    /** Never null. */
    public List<ClassBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /** One category: its id and name, how many faces it has in all and the first of them. */
    public static class ClassBean {
        private String classId;
        private String className;
        private int count;
        private List<WatchFaceInfoDao> watchFaceList;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCount() {
            return count;
        }

        /** Never null. */
        public List<WatchFaceInfoDao> getWatchFaceList() {
            if (watchFaceList == null) {
                watchFaceList = new ArrayList<>();
            }
            return watchFaceList;
        }
    }
}
