package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The AI assistant chat screen: the stored chat, a new question and its answer as it streams in,
 * recognised speech and the watch's decoded voice.
 */
public interface ChatGPTView extends BaseView {
    /** Text recognised in a recording (result 1), or the failure message (result -1). */
    void onRecordingResult(boolean isDevice, String text, int result);

    void queryAllChatGptDaoResult(List<ChatGptDao> allChatGptDao);

    /** The stored chat after it changed elsewhere (the watch's assistant). */
    void updateAllChatGptDaoResult(List<ChatGptDao> allChatGptDao);

    /** The stored chat after the to-do list was shown, to refresh the to-do marks. */
    void resultCheckTodo(List<ChatGptDao> daoList);

    void newQuestion(ChatGptDao dao);

    void newQuestionResult(ChatGptDao dao);

    /** A question was refused because an answer is still coming. */
    void isChatGpting();

    /** The watch's voice decoded: status 1 with the PCM file, 2 with the error. */
    void byteDataToPcmFileResult(int status, String filePath);
}
