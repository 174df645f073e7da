/*
 * One to-do's data arrives through a single callback as a list of ChatGptDao records.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * One AI assistant to-do.
 */
public interface ChatTodoDetailView extends BaseView {
    void todoListResult(List<ChatGptDao> todoBeans);
}
