/*
 * Binds watch faces to RecyclerView rows, each showing a preview image and a selection mark. The
 * selection is kept in each WatchFaceInfoDao's select flag, so any code holding the same objects
 * sees the choice. A tap toggles the tapped item, clears all others and rebinds every row, so
 * after a tap at most one item is selected. notifyData puts the given faces into a new list and
 * redraws.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘上限的适配器
 */

public class WatchFaceUpperLimitRecyclerAdapter extends RecyclerView.Adapter<WatchFaceUpperLimitRecyclerAdapter.MyViewHolder> {
    /**
     * Holds the list passed to the constructor, so select changes made by taps are written to the
     * caller's objects.
     */
    private List<WatchFaceInfoDao> mWatchFaceInfoDaoList;

    public WatchFaceUpperLimitRecyclerAdapter(List<WatchFaceInfoDao> list) {
        mWatchFaceInfoDaoList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_watchface_upperlimit_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Without a network the preview is not loaded, and the placeholder is shown.
        if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            // The preview is loaded from the face's preview value into the row image.
            RemaxBitmapUtil.loadBitmap(MyApplication.getMyApp(), mWatchFaceInfoDaoList.get(position).getPreview(), holder.iv_watch_face_pre);
        } else {
            holder.iv_watch_face_pre.setImageResource(R.drawable.ph_watch_face);
        }
        // The mark reflects the item's select flag, which the click handler below changes.
        if (mWatchFaceInfoDaoList.get(position).getSelect()) {
            holder.ivDel.setBackgroundResource(R.drawable.watch_select);
        } else {
            holder.ivDel.setBackgroundResource(R.drawable.remax_bg_notselect);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three items and the second selected, tapping the third selects
                // only the third; tapping it again leaves none selected.
                for (int i = 0; i < mWatchFaceInfoDaoList.size(); i++) {
                    WatchFaceInfoDao watchFaceInfoDao = mWatchFaceInfoDaoList.get(i);
                    if (i == position) {
                        watchFaceInfoDao.setSelect(!watchFaceInfoDao.getSelect());
                    } else {
                        watchFaceInfoDao.setSelect(false);
                    }
                }
                // Every row is rebound because the tap can change the mark on any row, not only
                // the tapped one.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return mWatchFaceInfoDaoList.size();
    }

    /**
     * 刷新数据
     */
    public void notifyData(List<WatchFaceInfoDao> list) {
        // When a list is held, it is replaced by a new empty one before the given items are added,
        // so the list passed to the constructor no longer changes.
        if (mWatchFaceInfoDaoList != null) {
            mWatchFaceInfoDaoList = new ArrayList<>();
        }
        mWatchFaceInfoDaoList.addAll(list);
        notifyDataSetChanged();
    }


    //内部类
    class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView iv_watch_face_pre;
        public View myView;
        public ImageView ivDel;


        public MyViewHolder(View view) {
            super(view);
            myView = view;
            iv_watch_face_pre = (RoundedImageView) view.findViewById(R.id.iv_watch_face_pre);
            ivDel = (ImageView) view.findViewById(R.id.ivDel);

        }
    }
}
