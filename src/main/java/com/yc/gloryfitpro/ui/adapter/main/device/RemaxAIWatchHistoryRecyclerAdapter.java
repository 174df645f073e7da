/*
 * Shows previously generated AI watch faces in a RecyclerView, one row per AIWatchHistoryInfo,
 * with a name and a preview bitmap. Each bind reads the screen shape from the WatchFaceParamsDao
 * passed to the constructor, so the preview is drawn either as an oval or as a rounded rectangle.
 * A tap on the preview hands the row's view, position and info object to the registered click
 * listener.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIWatchHistoryRecyclerAdapter extends RecyclerView.Adapter<RemaxAIWatchHistoryRecyclerAdapter.MyViewHolder> {
    /**
     * Backs every row: getItemCount and onBindViewHolder both index into it, so it must be set
     * before the adapter is attached.
     */
    private List<AIWatchHistoryInfo> list;
    private OnItemClickListener listener;
    /**
     * Supplies the screen type (0 means an oval preview) and the corner radius applied to every
     * preview.
     */
    private WatchFaceParamsDao mWatchFaceParamsDao;

    public RemaxAIWatchHistoryRecyclerAdapter(List<AIWatchHistoryInfo> list, WatchFaceParamsDao watchFaceParamsDao) {
        this.list = list;
        mWatchFaceParamsDao = watchFaceParamsDao;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ai_watch_history_item, parent, false);
        MyViewHolder vHolder = new MyViewHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        AIWatchHistoryInfo info = list.get(position);

        // A null or empty name leaves the text view with whatever text it already holds.
        if(!TextUtils.isEmpty(info.getWatchName())) {
            myViewHolder.tvWatchName.setText(info.getWatchName());
        }

        // The bitmap is taken directly from the info object; nothing is loaded or decoded here.
        myViewHolder.ivWatchPre.setImageBitmap(info.getBitmap());

        // Both branches call setOval, because a recycled holder may still carry the shape from an
        // earlier bind.
        if (mWatchFaceParamsDao.getScreenType() == 0) {
            myViewHolder.ivWatchPre.setOval(true);
        } else {
            myViewHolder.ivWatchPre.setOval(false);
            myViewHolder.ivWatchPre.setCornerRadius(mWatchFaceParamsDao.getScreenCorner());
        }

        // The listener field is checked at click time, so a listener registered after binding is
        // still used.
        myViewHolder.ivWatchPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Reports the position and info captured when the row was bound.
                    listener.onItemClick(myViewHolder.itemView, position, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * When a list is already held, it is replaced by a new empty list before the given items are
     * copied in, so the list passed to the constructor is not modified; every row is then rebound.
     */
    public void notifyData(List<AIWatchHistoryInfo> list){
        if(this.list!=null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 设置监听器
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AIWatchHistoryInfo aiWatchHistoryInfo);
    }

    /**
     * Looks up the name and preview views once per inflated row, so binds do not search the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View myView;
        private TextView tvWatchName;
        private RoundedImageView ivWatchPre;
        public MyViewHolder(View myView) {
            super(myView);
            this.myView = myView;
            tvWatchName = (TextView) myView.findViewById(R.id.tv_watch_name);
            ivWatchPre = (RoundedImageView) myView.findViewById(R.id.iv_watch_pre);
        }
    }


}
