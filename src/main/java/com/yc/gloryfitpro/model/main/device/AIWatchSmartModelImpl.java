/*
 * Stores AI watch-face requests through DaoHelper, makes their ids with RemaxChatGptUtil and saves
 * the resulting pictures through RemaxAIWatchFiles.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.chatgpt.RemaxAIWatchFiles;
import com.yc.gloryfitpro.utils.chatgpt.RemaxChatGptUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AIWatchSmartModelImpl extends BaseModel implements AIWatchSmartModel {

    @Override
    public String createQid() {
        // The qid is RemaxChatGptUtil's numeric id written as text.
        return String.valueOf(RemaxChatGptUtil.getInstance().createId());
    }

    @Override
    public void saveAIWatchSmartDao(AIWatchSmartDao dao) {
        getDaoHelper().saveAIWatchSmartDao(dao);
    }

    @Override
    public List<AIWatchSmartDao> queryAllAIWatchSmartDao(int order) {
        return getDaoHelper().queryAllAIWatchSmartDao(order);
    }

    @Override
    public long getAIWatchSmartDaoCount() {
        return getDaoHelper().getAIWatchSmartDaoCount();
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        WatchFaceParamsDao dao = getDaoHelper().queryWatchFaceParamsDao();
        // This never returns null: before the watch has reported its screen, callers get a fresh
        // WatchFaceParamsDao and can read it without a null check.
        return dao != null ? dao : new WatchFaceParamsDao();
    }

    @Override
    public File savePicture(String qid, byte[] png) throws IOException {
        return RemaxAIWatchFiles.savePicture(qid, png);
    }
}
