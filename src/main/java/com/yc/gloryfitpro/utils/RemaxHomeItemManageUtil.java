package com.yc.gloryfitpro.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.log.UteLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home tiles' JSON (SPDao.getHomeItemManageJson) back into a list.
 */
public class RemaxHomeItemManageUtil {
    private static final String TAG = "RemaxHomeItemManageUtil";
    private static RemaxHomeItemManageUtil instance;

    private RemaxHomeItemManageUtil() {
    }

    public static synchronized RemaxHomeItemManageUtil getInstance() {
        if (instance == null) {
            instance = new RemaxHomeItemManageUtil();
        }
        return instance;
    }

    /**
     * The tiles in stored order. Empty (never null) when nothing is stored or the text is not a
     * tile list; entries that are null are left out.
     */
    public List<HomeItemInfo> stringToJson(String json) {
        List<HomeItemInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            List<HomeItemInfo> list = new Gson().fromJson(json, new TypeToken<List<HomeItemInfo>>() {
            }.getType());
            if (list != null) {
                for (HomeItemInfo info : list) {
                    if (info != null) {
                        result.add(info);
                    }
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            UteLog.e(TAG, "首页item的json无法解析 " + json);
        }
        return result;
    }
}
