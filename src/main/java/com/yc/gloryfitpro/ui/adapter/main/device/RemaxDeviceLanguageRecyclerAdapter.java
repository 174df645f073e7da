/*
 * Shows device languages, with a tick image on each entry whose isSelect is true, and reports taps
 * through OnItemClickListener. The adapter never changes selection itself, so the caller must
 * update the BandLanguageInfo flags and refresh.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.BandLanguageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * class: 设备语言选择适配器
 **/
public class RemaxDeviceLanguageRecyclerAdapter extends RecyclerView.Adapter<RemaxDeviceLanguageRecyclerAdapter.MyViewHolder> {
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    private List<BandLanguageInfo> list;

    /**
     * Keeps the caller's list reference, so edits the caller makes to it appear after a notify
     * call.
     */
    public RemaxDeviceLanguageRecyclerAdapter(List<BandLanguageInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_language_recycle_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        String languageName = list.get(position).getLanguageName();
        boolean isSelect = list.get(position).isSelect();
        myViewHolder.tv_language_name.setText(languageName);

        // Both branches set visibility because a recycled view may still carry the previous row's
        // state.
        if (isSelect) {
            myViewHolder.iv_isSelect.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iv_isSelect.setVisibility(View.GONE);
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves made since binding. It
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(myViewHolder.itemView, myViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in a new ArrayList filled from mList, detaching the adapter from the list given to the
     * constructor, then redraws every row.
     */
    public void notifyData(List<BandLanguageInfo> mList) {
        if (list != null) {
            list = new ArrayList<>();
        }
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public View myView;
        public ImageView iv_isSelect;
        public TextView tv_language_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            tv_language_name = itemView.findViewById(R.id.tv_language_name);
            iv_isSelect = itemView.findViewById(R.id.iv_isSelect);
        }
    }

    public interface OnItemClickListener {
        //点击事件回调接口
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
