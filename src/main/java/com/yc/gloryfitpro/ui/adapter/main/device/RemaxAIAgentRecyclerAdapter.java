/*
 * Binds each agent bean to a grid cell with its name and an avatar loaded from its URL, and shapes
 * the avatar from the optional watch face parameters. The constructor keeps the caller's list,
 * while notifyData swaps in a copy and redraws every cell; after that swap, changes to the
 * caller's list no longer show. A tap goes to an optional listener with the cell and its position.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of AI agents: avatar and name. Avatars take the shape of the watch screen (screen type 0
 * round, else rounded corners).
 */
public class RemaxAIAgentRecyclerAdapter extends RecyclerView.Adapter<RemaxAIAgentRecyclerAdapter.MyViewHolder> {
    private List<AIAgentBean> list;
    private final WatchFaceParamsDao mWatchFaceParamsDao;
    private OnItemClickListener listener;

    public RemaxAIAgentRecyclerAdapter(List<AIAgentBean> list, WatchFaceParamsDao watchFaceParamsDao) {
        this.list = list;
        mWatchFaceParamsDao = watchFaceParamsDao;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_agent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AIAgentBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Both branches set the oval flag because a recycled holder would otherwise keep the shape
        // of its last bind. A null record takes the round branch, so getScreenCorner is reached
        // only when a record exists. For example, screen type 0 gives a circle, and type 1 with
        // corner 20 gives a rounded square of radius 20.
        if (mWatchFaceParamsDao == null || mWatchFaceParamsDao.getScreenType() == 0) {
            holder.ivAvatar.setOval(true);
        } else {
            holder.ivAvatar.setOval(false);
            // The corner value is passed to the image view unchanged, so its unit must match what
            // RoundedImageView expects.
            holder.ivAvatar.setCornerRadius(mWatchFaceParamsDao.getScreenCorner());
        }
        // The image is loaded on every bind into the same view, so a recycled cell is given the
        // current bean's avatar URL.
        RemaxBitmapUtil.loadBitmap(holder.itemView.getContext(), bean.getAvatarUrl(), holder.ivAvatar);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time and reflects any moves since binding; it is
                // NO_POSITION (-1) if the cell has been removed from the adapter.
                listener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** Shows a new list (a copy of it). */
    public void notifyData(List<AIAgentBean> list) {
        // The copy unties the adapter from the caller's list. notifyDataSetChanged redraws every
        // cell, because no diff is worked out between the old and new lists.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView ivAvatar;
        private final TextView tvName;

        MyViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_ai_agent_avatar);
            tvName = view.findViewById(R.id.tv_ai_agent_name);
        }
    }
}
