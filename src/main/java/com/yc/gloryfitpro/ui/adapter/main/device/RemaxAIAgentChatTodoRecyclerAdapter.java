/*
 * Binds each saved to-do record to a card row: its question as the title, its note prompt as the
 * body and its note timestamp as a date with hours and minutes, plus a share button per row. The
 * adapter keeps the caller's list itself, so rows change only when the caller edits that list and
 * then notifies the adapter.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.List;

/**
 * The agents' to-dos: title, text and reminder time; share sends the answer. Rows come from the
 * list by reference.
 */
public class RemaxAIAgentChatTodoRecyclerAdapter extends RecyclerView.Adapter<RemaxAIAgentChatTodoRecyclerAdapter.MyViewHolder> {
    private final List<AIAgentChatDao> list;

    public RemaxAIAgentChatTodoRecyclerAdapter(List<AIAgentChatDao> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_todo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the shared list directly, so the list must not shrink between a
        // notify and the bind that follows it.
        AIAgentChatDao dao = list.get(position);
        holder.tvTitle.setText(dao.getNoteQuestion());
        holder.tvContent.setText(dao.getNotePrompt());
        // The stamp goes through RemaxCalendarUtil with a minute-precision pattern, so seconds
        // never show and two reminders in the same minute read alike.
        holder.tvTime.setText(RemaxCalendarUtil.timesStampToDate(dao.getNoteTimeStamp(), "yyyy-MM-dd HH:mm"));
        // The lambda captures the record bound at this moment, and each bind sets a fresh
        // listener, so a recycled row shares the record it shows now and not an earlier one.
        holder.tvShare.setOnClickListener(v -> RemaxCustomShareUtils.shareCustomApkTxtRemax(dao.getPrompt(), v.getContext()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view draws no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvContent;
        private final TextView tvTime;
        private final TextView tvShare;

        MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
            tvTime = view.findViewById(R.id.tvTime);
            tvShare = view.findViewById(R.id.tvShare);
        }
    }
}
