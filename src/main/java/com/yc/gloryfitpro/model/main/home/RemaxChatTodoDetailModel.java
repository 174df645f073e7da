package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import java.util.List;

/**
 * One AI assistant to-do: the stored to-dos and saving a change.
 */
public interface RemaxChatTodoDetailModel {
    List<ChatGptDao> getNoteChatGptDao();

    void saveChatGptDao(ChatGptDao dao);
}
