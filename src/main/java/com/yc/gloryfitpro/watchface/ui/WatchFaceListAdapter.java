package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The online faces of a page or a category as a grid: the preview (round or rounded like the
 * bound watch's screen) and the title. A tap on a face goes to the listener.
 */
public class WatchFaceListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<WatchFaceInfoDao> mWatchFaceInfoList;
    private final OnClickWatchFaceListener mListener;
    /** The bound watch's screen, for the shape of the previews. */
    private final WatchFaceParamsDao mParams;

    public interface OnClickWatchFaceListener {
        void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao);
    }

    public WatchFaceListAdapter(Context context, List<WatchFaceInfoDao> list, OnClickWatchFaceListener listener) {
        mContext = context;
        mWatchFaceInfoList = list == null ? new ArrayList<>() : list;
        mListener = listener;
        mParams = GreenDaoHelper.getInstance().queryWatchFaceParamsDao();
    }

    /** Shows this list from now on (kept, not copied). */
    public void setWatchFaceInfoList(List<WatchFaceInfoDao> list) {
        mWatchFaceInfoList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWatchFaceInfoList.size();
    }

    @Override
    public WatchFaceInfoDao getItem(int position) {
        return mWatchFaceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_watch_face_list, parent, false);
        }
        WatchFaceInfoDao info = mWatchFaceInfoList.get(position);
        RoundedImageView preview = view.findViewById(R.id.iv_watch_face_preview);
        TextView title = view.findViewById(R.id.tv_watch_face_title);
        // Screen type 0 is round; other screens show their corner radius.
        if (mParams.getScreenType() == 0) {
            preview.setOval(true);
        } else {
            preview.setOval(false);
            preview.setCornerRadius(mParams.getScreenCorner());
        }
        if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            RemaxBitmapUtil.loadBitmap(mContext, info.getPreview(), preview);
        } else {
            preview.setImageDrawable(null);
        }
        title.setText(info.getTitle());
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickWatchFace(info);
            }
        });
        return view;
    }
}
