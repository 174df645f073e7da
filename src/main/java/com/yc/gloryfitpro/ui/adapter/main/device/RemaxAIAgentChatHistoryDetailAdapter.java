/*
 * convert decides the two bubbles independently for each stored AIAgentChatDao, after loading the
 * agent avatar. The question side needs a row that is not role 2 and has a question; the answer
 * side needs a non-empty prompt. A row can therefore show one bubble, both or neither.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;

import java.util.List;

/**
 * A past chat with one agent, read only: each row a question and its answer.
 */
public class RemaxAIAgentChatHistoryDetailAdapter extends BaseQuickAdapter<AIAgentChatDao, BaseViewHolder> {
    private final Context context;

    public RemaxAIAgentChatHistoryDetailAdapter(Context context, List<AIAgentChatDao> data) {
        super(R.layout.item_ai_agent_chat_history_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AIAgentChatDao item) {
        RemaxBitmapUtil.loadBitmap(getContext(), item.getAiSmartAvatarUrl(), holder.getView(R.id.ivAvatarReceive));
        // Role 2 rows and empty questions remove the send bubble; the user portrait is loaded only
        // when that bubble shows.
        if (item.getRole() == 2 || TextUtils.isEmpty(item.getQuestion())) {
            holder.setGone(R.id.rlChatSend, true);
        } else {
            holder.setVisible(R.id.rlChatSend, true);
            holder.setText(R.id.tvSend, item.getQuestion());
            RemaxBitmapUtil.loadUserHeadPortrait(getContext(), holder.getView(R.id.ivAvatarSend), SPDao.getInstance().getPersonageHeadPortrait());
        }
        // Unlike the live chat, no reply state is checked: any stored answer text is shown.
        if (TextUtils.isEmpty(item.getPrompt())) {
            holder.setGone(R.id.rlChatReceive, true);
        } else {
            holder.setVisible(R.id.rlChatReceive, true);
            holder.setText(R.id.tvReceive, item.getPrompt());
        }
    }
}
