package com.yc.gloryfitpro.utils;

import com.google.gson.Gson;

/**
 * One shared Gson. fromJson also maps one bean onto another class field by field (same JSON
 * names), which is how SDK beans and DAO rows are converted into each other.
 */
public class RemaxGsonUtil {
    private static RemaxGsonUtil instance;
    private final Gson gson = new Gson();

    private RemaxGsonUtil() {
    }

    public static synchronized RemaxGsonUtil getInstance() {
        if (instance == null) {
            instance = new RemaxGsonUtil();
        }
        return instance;
    }

    /**
     * A String is parsed as JSON text; any other object is first turned into JSON. Null gives
     * null.
     */
    public <T> T fromJson(Object src, Class<T> classOfT) {
        if (src == null) return null;
        if (src instanceof String) {
            return gson.fromJson((String) src, classOfT);
        }
        return gson.fromJson(gson.toJsonTree(src), classOfT);
    }
}
