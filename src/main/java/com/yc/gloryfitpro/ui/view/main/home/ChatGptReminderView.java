/*
 * The AI assistant's to-do entries reach the list screen as ChatGptDao records through one
 * callback.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The AI assistant's to-do list.
 */
public interface ChatGptReminderView extends BaseView {
    void todoListResult(List<ChatGptDao> todoBeans);
}
