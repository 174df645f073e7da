/*
 * Lists emergency contacts with name, phone and an avatar built from the name. The first row's
 * label is styled as selected (white text) and every other row as unselected (gray). The order of
 * the list therefore decides which contact looks selected. notifyData swaps in a copy of the given
 * list, and getList exposes the current one.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.ui.widget.CircleTextImage;

import java.util.ArrayList;
import java.util.List;

/**
 * class: 紧急联系人列表适配器
 **/


public class RemaxSosCallRecyclerAdapter extends RecyclerView.Adapter<RemaxSosCallRecyclerAdapter.MyViewHolder>{
    private List<SosCallInfoDao> list ;
    private Context mContext;
    /**
     * Context is kept for resolving colours; the list reference is stored as given.
     */
    public RemaxSosCallRecyclerAdapter(Context context,List<SosCallInfoDao> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sos_call_recycle_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String name = list.get(position).getName();
        String phone = list.get(position).getPhone();
        holder.tv_name.setText(name);
        holder.tv_phone.setText(phone);
        holder.iv_avatar.setText4CircleImage(name);
        // This default background is overwritten by one of the two branches below on every bind.
        holder.tv_sos_call_selete.setBackgroundResource(R.drawable.remax_sos_call_selete_bg);
        // Only position 0 gets the selected style; text colour is set in both branches because
        // views are recycled.
        if (position == 0) {
            holder.tv_sos_call_selete.setBackgroundResource(R.drawable.remax_sos_call_selete_bg);
            holder.tv_sos_call_selete.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.tv_sos_call_selete.setBackgroundResource(R.drawable.remax_sos_call_unselete_bg);
            holder.tv_sos_call_selete.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Replaces the list with a new ArrayList filled from mList, then redraws all rows.
     */
    public void notifyData(List<SosCallInfoDao> mList) {
        if (this.list != null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SosCallInfoDao> getList(){
        return list;
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {

        public View myView;
        public CircleTextImage iv_avatar;
        public TextView tv_name;
        public TextView tv_phone;
        public TextView tv_sos_call_selete;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_sos_call_selete = itemView.findViewById(R.id.tv_sos_call_selete);
        }
    }
}
