package com.yc.gloryfitpro.utils.chatgpt;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * AI chat helpers: ids for questions and conversations, the checks of a to-do's reminder time, and
 * the to-do list the watch gets (the to-dos of the assistant and of the agents together, by time).
 */
public class RemaxChatGptUtil {
    private static RemaxChatGptUtil instance;
    private long lastId;

    private RemaxChatGptUtil() {
    }

    public static synchronized RemaxChatGptUtil getInstance() {
        if (instance == null) {
            instance = new RemaxChatGptUtil();
        }
        return instance;
    }

    private DaoHelper dao() {
        return GreenDaoHelper.getInstance();
    }

    /**
     * A new id, the current time in milliseconds but always above the last one given, so two ids
     * made in the same millisecond still differ.
     */
    public synchronized long createId() {
        long id = Math.max(System.currentTimeMillis(), lastId + 1);
        lastId = id;
        return id;
    }

    /** Whether a reminder at this time (epoch seconds) would already be past. */
    public boolean timeTooSmall(int timestamp) {
        return timestamp <= System.currentTimeMillis() / 1000;
    }

    /** Whether a to-do (of the assistant or of an agent) already reminds at this time (epoch seconds). */
    public boolean eventIsExist(int timestamp) {
        for (ChatGptDao note : dao().getNoteChatGptDao()) {
            if (note.getNoteTimeStamp() == timestamp) {
                return true;
            }
        }
        for (AIAgentChatDao note : dao().getNoteAIAgentChatDao()) {
            if (note.getNoteTimeStamp() == timestamp) {
                return true;
            }
        }
        return false;
    }

    /**
     * The watch's to-do list: the assistant's to-dos given (null: the stored ones) and the agents'
     * to-dos given (null: the stored ones), ordered by reminder time.
     */
    public List<ChatGptMemoInfo> memoList(List<ChatGptDao> chatNotes, List<AIAgentChatDao> agentNotes) {
        List<ChatGptMemoInfo> memos = new ArrayList<>();
        for (ChatGptDao note : chatNotes != null ? chatNotes : dao().getNoteChatGptDao()) {
            if (note.getIsNote()) {
                memos.add(memo(note.getQid(), note.getNoteQuestion(), note.getNotePrompt(), note.getNoteTimeStamp()));
            }
        }
        for (AIAgentChatDao note : agentNotes != null ? agentNotes : dao().getNoteAIAgentChatDao()) {
            if (note.getIsNote()) {
                memos.add(memo(note.getQid(), note.getNoteQuestion(), note.getNotePrompt(), note.getNoteTimeStamp()));
            }
        }
        memos.sort((a, b) -> Integer.compare(a.getRemindTime(), b.getRemindTime()));
        return memos;
    }

    private static ChatGptMemoInfo memo(long id, String title, String content, int time) {
        ChatGptMemoInfo memo = new ChatGptMemoInfo();
        memo.setId(id);
        memo.setTitle(title == null ? "" : title);
        memo.setContent(content == null ? "" : content);
        memo.setRemindTime(time);
        return memo;
    }
}
