package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxAIAgentChatView extends BaseView {
    void isChatGpting();
    void newQuestion(AIAgentChatDao dao);
    void newQuestionResult(AIAgentChatDao dao);
    void resultCheckTodo(List<AIAgentChatDao> todoList);

    void queryAllChatGptDaoResult(List<AIAgentChatDao> todoList);
    void updateAllChatGptDaoResult(List<AIAgentChatDao> todoList);

    /**
     * Reports recorded audio as a success flag, the data string and its length.
     */
    void onRecordingResult(boolean isResult, String data, int length);
    /**
     * Does nothing by default, so only views that use PCM file conversion need to handle the code
     * and path.
     */
    default void byteDataToPcmFileResult(int code, String pcmFilePath) {};
}
