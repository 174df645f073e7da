/*
 * Shows AI watch face styles, each with a name and a sample preview, and marks the style currently
 * stored in SPDao with a check icon. Previews are loaded through RemaxBitmapUtil only while
 * RemaxNetworkUtils reports an available network. The preview shape follows the screen type and
 * corner radius from the WatchFaceParamsDao. A tap reports the position and style to the listener
 * and rebinds all rows, so the check mark follows whatever style is stored by then.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIWatchStyleRecyclerAdapter extends RecyclerView.Adapter<RemaxAIWatchStyleRecyclerAdapter.MyViewHolder> {
    private List<AIWatchStyleInfo> list;
    private OnItemClickListener listener;
    /**
     * Supplies the screen type (0 means an oval preview) and the corner radius used for the
     * previews.
     */
    private WatchFaceParamsDao mWatchFaceParamsDao;

    public RemaxAIWatchStyleRecyclerAdapter(List<AIWatchStyleInfo> list, WatchFaceParamsDao watchFaceParamsDao) {
        this.list = list;
        mWatchFaceParamsDao = watchFaceParamsDao;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ai_watch_style_item, parent, false);
        MyViewHolder vHolder = new MyViewHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.tvWatchName.setText(list.get(position).getName());
        // The preview and its oval or rounded shape are set only while a network is available.
        // Offline, the previous image of a recycled row is cleared.
        if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            // Only the first entry of getSampleImages() is loaded, so each item needs at least one
            // sample image.
            RemaxBitmapUtil.loadBitmap(MyApplication.getContext(), list.get(position).getSampleImages().get(0), myViewHolder.ivWatchPre);
            // Screen type 0 gives an oval preview; any other type gives a rectangle rounded by the
            // dao's corner radius. Both branches set the oval flag so a recycled view does not
            // keep its old shape.
            if (mWatchFaceParamsDao.getScreenType() == 0) {
                myViewHolder.ivWatchPre.setOval(true);
            } else {
                myViewHolder.ivWatchPre.setOval(false);
                myViewHolder.ivWatchPre.setCornerRadius(mWatchFaceParamsDao.getScreenCorner());
            }
        } else {
            myViewHolder.ivWatchPre.setImageDrawable(null);
        }

        // Read once per bind and compared with each row's style to decide whether the check icon
        // shows.
        String currentWatchFaceStyle = SPDao.getInstance().getCurrentAIWatchStyle();

        // The icon is set to VISIBLE or GONE in every bind, so a recycled row cannot keep a stale
        // check mark.
        if (currentWatchFaceStyle.equals(list.get(position).getStyle())) {
            myViewHolder.ivSelectStyle.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivSelectStyle.setVisibility(View.GONE);
        }

        myViewHolder.ivWatchPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Logs the bind-time position next to the holder's current adapter position.
                    UteLog.i("点击了风格 i = "+position+",getAdapterPosition = " +myViewHolder.getAdapterPosition());
                    listener.onItemClick(myViewHolder.itemView, position, list.get(position).getStyle());
                    // The rebind runs only when a listener exists; it redraws every row so the
                    // check icon moves to the newly stored style.
                    notifyDataSetChanged();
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
     * copied in, so the constructor's list is left unchanged; every row is then rebound.
     */
    public void notifyData(List<AIWatchStyleInfo> list){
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
        void onItemClick(View view, int position, String style);
    }

    /**
     * Caches the name, preview and selection-mark views found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View myView;
        private TextView tvWatchName;
        private RoundedImageView ivWatchPre;
        private ImageView ivSelectStyle;
        public MyViewHolder(View myView) {
            super(myView);
            this.myView = myView;
            tvWatchName = (TextView) myView.findViewById(R.id.tv_watch_name);
            ivWatchPre = (RoundedImageView) myView.findViewById(R.id.iv_watch_pre);
            ivSelectStyle = (ImageView) myView.findViewById(R.id.iv_select_style);
        }
    }


}
