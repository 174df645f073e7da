/*
 * Holds the caller's list itself and binds each AIAgentChatDao to a row by position: agent name,
 * latest question and calendar time as stored strings, plus the avatar loaded by RemaxBitmapUtil.
 * A null list counts as empty, and changes made to the list appear only after the caller notifies
 * the adapter.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;

import java.util.List;

/**
 * The chats with the agents, one row per agent: avatar, name, the latest question and when it was
 * asked. Rows come from the list by reference.
 */
public class RemaxAIAgentChatHistoryRecyclerAdapter extends RecyclerView.Adapter<RemaxAIAgentChatHistoryRecyclerAdapter.MyViewHolder> {
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder is never reached with it.
     */
    private final List<AIAgentChatDao> list;

    public RemaxAIAgentChatHistoryRecyclerAdapter(List<AIAgentChatDao> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_agent_chat_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AIAgentChatDao dao = list.get(position);
        holder.tvName.setText(dao.getAiSmartName());
        holder.tvQuestion.setText(dao.getQuestion());
        // The time text is shown exactly as stored; nothing is formatted here.
        holder.tvTime.setText(dao.getCalendarTime());
        // The avatar is loaded from its URL on each bind, using the row view's context.
        RemaxBitmapUtil.loadBitmap(holder.itemView.getContext(), dao.getAiSmartAvatarUrl(), holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the four views once at creation, so each bind only sets their content.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivAvatar;
        private final TextView tvName;
        private final TextView tvQuestion;
        private final TextView tvTime;

        MyViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_history_avatar);
            tvName = view.findViewById(R.id.tv_history_name);
            tvQuestion = view.findViewById(R.id.tv_history_question);
            tvTime = view.findViewById(R.id.tv_history_time);
        }
    }
}
