/*
 * Reads the stored to-dos and saves one edited to-do through the DAO helper. Unlike the list
 * model, it extends BaseModel and never syncs the watch.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class RemaxChatTodoDetailModelImpl extends BaseModel implements RemaxChatTodoDetailModel {

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteChatGptDao();
    }

    @Override
    public void saveChatGptDao(ChatGptDao dao) {
        getDaoHelper().saveChatGptDao(dao);
    }
}
