/*
 * Lists AI watch face styles as text buttons and highlights the one whose style equals the current
 * style stored in SPDao. A tap passes the row's position and style string to the listener and then
 * rebinds all rows. The highlight therefore moves only if the stored style has changed by the time
 * the rows rebind. setExpandList and setHideList swap in a new list and record which of the two is
 * shown, and getExpand reports that.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

public class RemaxAIWatchSmartStyleAdapter extends RecyclerView.Adapter<RemaxAIWatchSmartStyleAdapter.MyViewHolder> {
    /**
     * Changed only by setExpandList and setHideList, and read only through getExpand; binding does
     * not use it.
     */
    private boolean isExpand = false;//默认状态为未展开

    private List<AIWatchStyleInfo> list;
    private OnItemClickListener listener;
    public RemaxAIWatchSmartStyleAdapter(List<AIWatchStyleInfo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ai_watch_smart_style_item, parent, false);
        MyViewHolder vHolder = new MyViewHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        myViewHolder.bt_style_name.setText(list.get(i).getName());

        // Read once per bind; each row compares its own style against this stored value.
        String currentStyle = SPDao.getInstance().getCurrentAIWatchStyle();

        // Both branches set a background, so a recycled button does not keep the previous row's
        // highlight.
        if (currentStyle.equals(list.get(i).getStyle())) {
            //被选中
            myViewHolder.bt_style_name.setBackgroundResource(R.drawable.remax_ai_watch_smart_style_selector);
        } else {
            //未选中
            myViewHolder.bt_style_name.setBackgroundResource(R.drawable.remax_ai_watch_smart_style_normal);
        }

        myViewHolder.bt_style_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(myViewHolder.itemView, i, list.get(i).getStyle());
                    // The redraw runs inside the listener check, so with no listener a tap changes
                    // nothing on screen.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public boolean getExpand(){
        return isExpand;
    }

    /**
     * 展开recyclerview方法
     */
    public void setExpandList(List<AIWatchStyleInfo> list) {
        isExpand = true;//设置为展开状态
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 缩小recyclerview方法
     * @param list
     */
    public void setHideList(List<AIWatchStyleInfo> list) {
        // Same as setExpandList, but records the collapsed state.
        isExpand = false;
        this.list = list;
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View myView;
        private TextView bt_style_name;
        public MyViewHolder(View myView) {
            super(myView);
            this.myView = myView;
            bt_style_name = (TextView) myView.findViewById(R.id.bt_style_name);
        }
    }


}
