package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of online watch faces: count is how many the cloud has in all for the request, list the
 * ones on the asked page (flag 1 means success).
 */
public class WatchFaceAll extends BaseResultBean {
    private int count;
    private List<WatchFaceInfoDao> list;

    public int getCount() {
        return count;
    }

    /** Never null; an empty page is an empty list. */
    public List<WatchFaceInfoDao> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
