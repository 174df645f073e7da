package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * AI watch-face prompts and the pictures made from them.
 */
public interface AIWatchSmartModel {
    String createQid();

    void saveAIWatchSmartDao(AIWatchSmartDao dao);

    /** order: 1 oldest first, 2 newest first. */
    List<AIWatchSmartDao> queryAllAIWatchSmartDao(int order);

    long getAIWatchSmartDaoCount();

    /** The watch's screen (its size is the picture size); a new one before the watch reported it. */
    WatchFaceParamsDao queryWatchFaceParamsDao();

    /** Stores a picture made for the request; returns its file. */
    File savePicture(String qid, byte[] png) throws IOException;
}
