/*
 * Shows a list of world-clock regions, each row with its name and time, grouped under letter
 * headers taken from the first character of each item's pinyin. onBindViewHolder compares each
 * item's letter with its neighbours through getAlpha to decide which header and divider views are
 * visible, so the list is expected to arrive already sorted by pinyin. notifyData replaces the
 * whole list and redraws, and clicks go to an optional OnItemClickListener with the row's
 * position.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RemaxWorldClockSelectAdapter extends RecyclerView.Adapter<RemaxWorldClockSelectAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until notifyData is first called.
     */
    private List<WorldClockInfoBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    public RemaxWorldClockSelectAdapter(Context context) {
        mContext = context;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public TextView tv_name;
        public View item_line,alpha_line;
        public TextView alpha;
        public TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            myView = view;
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            item_line = view.findViewById(R.id.item_line);
            alpha_line = view.findViewById(R.id.alpha_line);
            alpha = (TextView) view.findViewById(R.id.alpha);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public RemaxWorldClockSelectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_world_clock_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemaxWorldClockSelectAdapter.MyViewHolder holder, int position) {
        WorldClockInfoBean bean = list.get(position);
        holder.tv_name.setText(String.valueOf(bean.getRegionName()));
        holder.tv_time.setText(String.valueOf(bean.getRegionTime()));
        // The first row always shows its header, since there is no earlier row to compare with.
        if (position == 0) {
            String alpha = getAlpha(list.get(position).getPinYin());
            holder.alpha_line.setVisibility(View.VISIBLE);
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(alpha);
        } else if (position >= 1) {
            // A header appears only where the letter changes from the previous row: pinyin
            // "beijing" after "aomen" gives "B" against "A", so header "B" shows, while "baoding"
            // after "beijing" hides it.
            String alpha = getAlpha(list.get(position - 1).getPinYin());
            String alpha1 = getAlpha(list.get(position).getPinYin());
            if (!alpha.equals(alpha1)) {
                holder.alpha_line.setVisibility(View.VISIBLE);
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(alpha1);
            } else {
                holder.alpha_line.setVisibility(View.GONE);
                holder.alpha.setVisibility(View.GONE);
            }
        }
        // Every row that has a following row sets the divider. It is hidden when the next row
        // starts a new letter group.
        if (position < list.size()-1){
            if (!getAlpha(list.get(position + 1).getPinYin()).equals(getAlpha(bean.getPinYin()))) {
                holder.item_line.setVisibility(View.GONE);
            }else {
                holder.item_line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 设置点击事件
         */
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after items move without a rebind.
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given items into this adapter's own list and redraws all rows; later changes to
     * the caller's list are not seen until this is called again.
     */
    public void notifyData(List<WorldClockInfoBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 自定义方法:点击事件监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 自定义方法:点击事件监听方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 获取大写字母
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }

}
