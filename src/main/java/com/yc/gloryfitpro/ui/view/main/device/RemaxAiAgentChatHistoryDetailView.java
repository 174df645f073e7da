/*
 * Single callback that hands the chat history detail screen a list of AIAgentChatDao entries.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxAiAgentChatHistoryDetailView extends BaseView {
    void todoListResult(List<AIAgentChatDao> result);
}
