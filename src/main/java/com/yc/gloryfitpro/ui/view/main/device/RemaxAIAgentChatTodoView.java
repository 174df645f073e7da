package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * Receives the chat records for the to-do list.
 */
public interface RemaxAIAgentChatTodoView extends BaseView {
    void todoListResult(List<AIAgentChatDao> result);
}
