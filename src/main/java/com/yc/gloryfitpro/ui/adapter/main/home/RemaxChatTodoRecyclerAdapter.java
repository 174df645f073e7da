/*
 * Shows saved chat notes in a RecyclerView, one row per ChatGptDao, with a title, a text body, a
 * formatted time and a share button. The caller owns the list passed to the constructor and
 * registers callbacks through the setters. The item-click listener is read when a tap happens, so
 * it can be set before or after rows are bound.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.utils.RemaxAlarmUtil;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.List;

public class RemaxChatTodoRecyclerAdapter extends RecyclerView.Adapter<RemaxChatTodoRecyclerAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; a null list makes getItemCount report zero rows.
     */
    private List<ChatGptDao> list;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvShare;

        /**
         * Looks up the four row views once, so later binds only set their values.
         */
        public MyViewHolder(View view) {
            super(view);
            myView = view;
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
            tvTime = view.findViewById(R.id.tvTime);
            tvShare = view.findViewById(R.id.tvShare);
        }
    }

    public RemaxChatTodoRecyclerAdapter(List<ChatGptDao> list) {
        this.list = list;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_todo, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The title is the note's question and the body is its note prompt; the timestamp is rendered
     * as year-month-day hour:minute.
     */
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ChatGptDao sugar = list.get(position);
        holder.tvTitle.setText(sugar.getNoteQuestion());
        holder.tvContent.setText(sugar.getNotePrompt());
        holder.tvTime.setText(RemaxCalendarUtil.timesStampToDate(sugar.getNoteTimeStamp(),"yyyy-MM-dd HH:mm"));
        // Sharing sends getPrompt, which is a different getter from the getNotePrompt text shown
        // in tvContent.
        holder.tvShare.setOnClickListener(view -> todoShare(view.getContext(),sugar));
        // The position is read with getAdapterPosition at tap time rather than captured during the
        // bind, so it reflects later inserts or removals; it can be RecyclerView.NO_POSITION if
        // the row has left the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    private void todoShare(Context context, ChatGptDao dao) {

        RemaxCustomShareUtils.shareCustomApkTxtRemax(dao.getPrompt(),context);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }


    /**
     * May stay null; the bind code checks for null before calling it.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    private OnCheckBoxClickLister mOnCheckBoxClickLister;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public void setOnCheckBoxClickLister(OnCheckBoxClickLister listener) {
        mOnCheckBoxClickLister = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnCheckBoxClickLister {
        void onCheckBoxClick(CheckBox checkBox, int position, boolean isChecked);
    }


    private String getCycleString(int clockPeriod) {
        String[] clockPeriodWeekDaysArray = RemaxStringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        return RemaxAlarmUtil.getInstance().getCycleString(clockPeriod, clockPeriodWeekDaysArray);
    }

}
