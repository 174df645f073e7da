/*
 * convert binds one AIAgentChatDao per row: the agent avatar always loads, then the role picks
 * between a row with only the agent's text and a question-and-answer row. For question rows,
 * replyState and the answer text decide whether the answer bubble shows, and the note flag picks
 * the to-do label and icon. Visibility is set explicitly in each branch because recycled rows keep
 * what the previous item set.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.List;

/**
 * An agent chat: each row a question and its answer, with the agent's avatar; the to-do and share
 * actions show once the answer is complete.
 */
public class RemaxAIAgentChatAdapter extends BaseQuickAdapter<AIAgentChatDao, BaseViewHolder> {
    private final Context context;

    public RemaxAIAgentChatAdapter(Context context, List<AIAgentChatDao> data) {
        super(R.layout.item_bd_chatgpt_msg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AIAgentChatDao item) {
        RemaxBitmapUtil.loadBitmap(getContext(), item.getAiSmartAvatarUrl(), holder.getView(R.id.ivAvatarReceive));
        // Role 2 rows have no question: the send side is removed, both actions are hidden and the
        // prompt is shown as the agent's message.
        if (item.getRole() == 2) {
            holder.setGone(R.id.rlChatSend, true);
            holder.setVisible(R.id.tvTodo, false);
            holder.setVisible(R.id.tvShare, false);
            holder.setText(R.id.tvReceive, String.valueOf(item.getPrompt()));
            // Returning here skips the to-do icon and the user avatar, which role 2 rows do not
            // show.
            return;
        }
        holder.setVisible(R.id.rlChatSend, true);
        holder.setText(R.id.tvSend, String.valueOf(item.getQuestion()));
        // State 0 or an empty answer removes the answer bubble; only the question shows.
        if (item.getReplyState() == 0 || TextUtils.isEmpty(item.getPrompt())) {
            holder.setGone(R.id.rlChatReceive, true);
        } else {
            holder.setVisible(R.id.rlChatReceive, true);
            holder.setText(R.id.tvReceive, item.getPrompt());
        }
        // Only state 1 hides the actions; state 0 keeps them visible even while the answer bubble
        // is gone.
        boolean replying = item.getReplyState() == 1;
        holder.setVisible(R.id.tvTodo, !replying);
        holder.setVisible(R.id.tvShare, !replying);

        TextView tvTodo = holder.getView(R.id.tvTodo);
        Drawable icon;
        if (item.getIsNote()) {
            tvTodo.setText(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_noremind));
            icon = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_remove);
        } else {
            tvTodo.setText(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_todo_remind));
            icon = RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_todo_add);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the icon's own
        // size; a null icon clears the left drawable.
        if (icon != null) {
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        tvTodo.setCompoundDrawables(icon, null, null, null);

        ImageView ivAvatarSend = holder.getView(R.id.ivAvatarSend);
        // The user's portrait comes from the saved setting and is loaded again on each bind.
        RemaxBitmapUtil.loadUserHeadPortrait(getContext(), ivAvatarSend, SPDao.getInstance().getPersonageHeadPortrait());
    }
}
