package com.yc.gloryfitpro.watchface.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the photo face's time widget can take: each shown as the default background with the
 * widget at that place; the chosen one is marked. A tap asks the listener, which says whether the
 * place was taken.
 */
public class RemaxImageWatchFacePositionRecyclerAdapter extends RecyclerView.Adapter<RemaxImageWatchFacePositionRecyclerAdapter.ViewHolder> {
    private final List<GetImageWatchFaceDefaultBgResult.ListBean.PositionBean> mList = new ArrayList<>();
    private String mDefaultBg;
    private int mPositionIndex;
    private int mScreenCorner;
    private OnClickItemListener mListener;

    public interface OnClickItemListener {
        /** @return whether the place was taken (the watch is connected and no transfer runs) */
        boolean onClickPositionItem(GetImageWatchFaceDefaultBgResult.ListBean.PositionBean positionBean);
    }

    public void setOnclickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    /** Shows these places over the default background; positionIndex is the chosen place. */
    public void notifyData(List<GetImageWatchFaceDefaultBgResult.ListBean.PositionBean> list, String defaultBg, int positionIndex, int screenCorner) {
        mList.clear();
        mList.addAll(list);
        mDefaultBg = defaultBg;
        mPositionIndex = positionIndex;
        mScreenCorner = screenCorner;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_watch_face_position, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetImageWatchFaceDefaultBgResult.ListBean.PositionBean bean = mList.get(position);
        // A corner radius of 0 is a round screen.
        holder.background.setOval(mScreenCorner == 0);
        holder.widget.setOval(mScreenCorner == 0);
        holder.background.setCornerRadius(mScreenCorner);
        holder.widget.setCornerRadius(mScreenCorner);
        RemaxBitmapUtil.loadBitmap(holder.itemView.getContext(), mDefaultBg, holder.background);
        RemaxBitmapUtil.loadBitmap(holder.itemView.getContext(), bean.getDefaultWidget(), holder.widget);
        holder.itemView.setSelected(bean.getWidgetPosition() == mPositionIndex);
        holder.selected.setVisibility(bean.getWidgetPosition() == mPositionIndex ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null && mListener.onClickPositionItem(bean)) {
                mPositionIndex = bean.getWidgetPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundedImageView background;
        final RoundedImageView widget;
        final View selected;

        ViewHolder(View view) {
            super(view);
            background = view.findViewById(R.id.riv_position_bg);
            widget = view.findViewById(R.id.riv_position_widget);
            selected = view.findViewById(R.id.iv_position_selected);
        }
    }
}
