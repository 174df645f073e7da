/*
 * AI watch smart screen callbacks: a question and its result as AIWatchSmartDao, and the stored
 * history. It also receives overseas watch style options with a success flag, and recorded audio
 * data with its length but no success flag.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxAIWatchSmartView extends BaseView {
    void newQuestion(AIWatchSmartDao dao);
    void newQuestionResult(AIWatchSmartDao dao);
    void queryAllAIWatchSmartDaoResult(List<AIWatchSmartDao> listDao);

    void getAIWatchStyleOverseasResult(boolean isResult, List<AIWatchStyleInfo> listDao);
    void onRecordingResult(String data, int length);
}
