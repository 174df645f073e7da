/*
 * Lists quick-reply SMS texts, one content string per row. The list starts as the constructor's
 * reference, and notifyData replaces it with a copy. getList returns whichever list is current, so
 * callers read the same entries the rows show.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * class: 快捷回复适配器
 **/


public class RemaxSmsReplyRecyclerAdapter extends RecyclerView.Adapter<RemaxSmsReplyRecyclerAdapter.MyViewHolder>{
    private List<SmsReplyInfoDao> mList ;
    /**
     * Keeps the reference; a null list would fail in getItemCount.
     */
    public RemaxSmsReplyRecyclerAdapter(List<SmsReplyInfoDao> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_reply_recycle_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String smsContent = mList.get(position).getContent();
        holder.tv_sms_content.setText(smsContent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Builds a fresh ArrayList from the argument and redraws all rows.
     */
    public void notifyData(List<SmsReplyInfoDao> mList) {
        if (this.mList != null){
            this.mList = new ArrayList<>();
        }
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes through it affect the rows at
     * the next refresh.
     */
    public List<SmsReplyInfoDao> getList(){
        return mList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public View myView;
        public TextView tv_sms_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            tv_sms_content = itemView.findViewById(R.id.tv_sms_content);
        }
    }
}
