/*
 * Lists apps for notification reminders, each with an icon, a name and a CheckBox whose background
 * shows whether reminders are open. Rows are drawn as cards of five: background drawables give the
 * first row of each group rounded top corners and the fifth row rounded bottom corners, and the
 * final row closes its group. A tap on the switch reports the holder's current adapter position to
 * the listener, and the adapter itself does not change the open state.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.AppRemindInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxAppRemindRecyclerAdapter extends RecyclerView.Adapter<RemaxAppRemindRecyclerAdapter.MyViewHolder> {
    private List<AppRemindInfo> list;
    private OnItemClickListener listener;
    private Context mContext;

    public RemaxAppRemindRecyclerAdapter(Context mContext,List<AppRemindInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_remind_recycle_item, parent, false);
        MyViewHolder vHolder = new MyViewHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        boolean open = list.get(i).isOpen();

        myViewHolder.ivAppName.setText(list.get(i).getAppName());
        myViewHolder.ivAppIcon.setImageResource(list.get(i).getAppIcon());

        // The on/off look comes from the background resource chosen from isOpen, not from the
        // CheckBox checked state.
        if (open) {
            myViewHolder.appSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            myViewHolder.appSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        int size = list.size();
        // The position modulo 5 places the row in its group of five. Remainder 0 is the top of a
        // card, remainder 4 is the bottom, and remainders 1 to 3 are middle rows.
        int i_5 = i % 5;
        if(i_5 == 0){
            myViewHolder.myView.setBackgroundResource(R.drawable.remax_but_selector_top_r16);
        } else if(i_5 == 4){
            myViewHolder.myView.setBackgroundResource(R.drawable.remax_but_selector_bottom_r16);
        } else {
            myViewHolder.myView.setBackgroundResource(R.drawable.remax_selector_other_setting_item);
        }

        // The last row overrides the group rule so the final card is closed. With 7 items,
        // position 6 has remainder 1 and gets the bottom drawable. With 6 items, position 5 has
        // remainder 0, so it stands alone and gets the fully rounded card. A last row with
        // remainder 4 already has the bottom drawable.
        if(i == size -1 && i_5 > 0 && i_5 < 4){
            myViewHolder.myView.setBackgroundResource(R.drawable.remax_but_selector_bottom_r16);
        } else if(i == size -1 && i_5 == 0){
            myViewHolder.myView.setBackgroundResource(R.drawable.remax_bg_rectangle_corner_white_r16);
        }

        myViewHolder.appSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Reads the adapter position at tap time, so the reported position matches the
                    // row's current place in the list.
                    listener.onItemClick(myViewHolder.itemView, myViewHolder.getAdapterPosition());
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
     * copied in, so the constructor's list is not modified; every row is then rebound.
     */
    public void notifyData(List<AppRemindInfo> list){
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
        void onItemClick(View view, int position);
    }

    /**
     * Exposes the name, icon and switch views, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public TextView ivAppName;
        public ImageView ivAppIcon;
        public CheckBox appSwitch;
        public MyViewHolder(View myView) {
            super(myView);
            this.myView = myView;
            ivAppName = (TextView) myView.findViewById(R.id.ivAppName);
            ivAppIcon = (ImageView) myView.findViewById(R.id.ivAppIcon);
            appSwitch = (CheckBox) myView.findViewById(R.id.appSwitch);
        }
    }


}
