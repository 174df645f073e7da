package com.yc.gloryfitpro.watchface.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.watchface.bean.LocalImageWatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the photo face, in the watch's order, shaped like the watch's screen; the one the
 * watch shows now is marked. A tap shows the picture as the preview; in edit mode every picture
 * has a delete mark, and a tap deletes it when the watch is connected.
 */
public class RemaxMyImageWatchFaceRecyclerAdapter extends RecyclerView.Adapter<RemaxMyImageWatchFaceRecyclerAdapter.ViewHolder> {
    private final List<LocalImageWatchFaceInfo> mList = new ArrayList<>();
    private WatchFaceParamsDao mParams = new WatchFaceParamsDao();
    private boolean isEdit = false;
    private OnClickItemListener mListener;

    public interface OnClickItemListener {
        void onClickItem(LocalImageWatchFaceInfo localImageWatchFaceInfo);

        void OnClickDelete(LocalImageWatchFaceInfo localImageWatchFaceInfo);

        /** Whether a deletion can reach the watch now (the screen says so when not). */
        boolean isBleConnected();
    }

    public void setOnclickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean getEdit() {
        return isEdit;
    }

    /** Shows these pictures (copied) at the shape of the watch's screen. */
    public void notifyData(List<LocalImageWatchFaceInfo> list, WatchFaceParamsDao params) {
        mList.clear();
        mList.addAll(list);
        mParams = params;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_image_watch_face, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalImageWatchFaceInfo info = mList.get(position);
        if (mParams.getScreenType() == 0) {
            holder.picture.setOval(true);
        } else {
            holder.picture.setOval(false);
            holder.picture.setCornerRadius(mParams.getScreenCorner());
        }
        if (info.getBitmap() != null) {
            holder.picture.setImageBitmap(info.getBitmap());
        } else {
            holder.picture.setImageResource(R.drawable.image_watch_face_default_preview);
        }
        holder.current.setVisibility(info.getCurrentBg() && !isEdit ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            if (isEdit) {
                if (mListener.isBleConnected()) {
                    mListener.OnClickDelete(info);
                }
            } else if (info.getBitmap() != null) {
                mListener.onClickItem(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundedImageView picture;
        final ImageView delete;
        final ImageView current;

        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.riv_my_image_watch_face);
            delete = view.findViewById(R.id.iv_my_image_watch_face_delete);
            current = view.findViewById(R.id.iv_my_image_watch_face_current);
        }
    }
}
