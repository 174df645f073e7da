/*
 * Lists log entries by name in a RecyclerView and reports taps to one optional listener. Each bind
 * sets the row text and a fresh click handler. notifyData swaps in a copy of the given list and
 * redraws.
 */
package com.yc.gloryfitpro.ui.adapter.main.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.LogShareInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxLogShareRecyclerAdapter extends RecyclerView.Adapter<RemaxLogShareRecyclerAdapter.MyViewHolder> {

    private Context mContext;
    private List<LogShareInfo> list;

    public RemaxLogShareRecyclerAdapter(Context mContext, List<LogShareInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //这里创建视图
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.log_share_recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        String logName = list.get(i).getLogName();
        myViewHolder.tv_log_name.setText(logName);

        // The handler is replaced on every bind and reads both the listener and the holder's
        // adapter position at tap time. A listener set later still fires, and the reported
        // position reflects moves made after binding. A holder already removed reports
        // RecyclerView.NO_POSITION.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RemaxLogShareRecyclerAdapter.this.listener != null) {
                    RemaxLogShareRecyclerAdapter.this.listener.onItemClick(myViewHolder.itemView, myViewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public TextView tv_log_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            tv_log_name = itemView.findViewById(R.id.tv_log_name);
        }
    }

    /**
     * Copies the entries into a new ArrayList, so later changes to the caller's list do not alter
     * the rows until notifyData is called again.
     */
    public void notifyData(List<LogShareInfo> list) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
