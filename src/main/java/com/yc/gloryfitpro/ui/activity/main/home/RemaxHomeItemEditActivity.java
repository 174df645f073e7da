/*
 * Lets the user reorder the home-screen items by dragging them vertically and then save that
 * order. The stored JSON is read from SPDao and parsed by RemaxHomeItemManageUtil into list, and
 * the same list object is handed to the adapter, so the swaps made during a drag change both what
 * is shown and what will be saved. The itemTouchHelper field is built by its initializer when the
 * activity object is created, before init attaches it to the RecyclerView. Saving serializes list
 * with Gson back into SPDao and shows dialog code 28, while back closes the screen without writing
 * anything.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityHomeItemEditBinding;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.utils.RemaxHomeItemManageUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemaxHomeItemEditActivity extends RemaxBaseBindingActivity<ActivityHomeItemEditBinding> {
    private Context mContext;
    private final String TAG = getClass().getSimpleName();
    /**
     * Replaced by the parsed list in initRecycleViewRemax; the adapter must be built after that
     * replacement so both refer to the same object.
     */
    private List<HomeItemInfo> list = new ArrayList<>();//主页数据
    private MyAdapter myAdapter;

    @Override
    public void init() {
        mContext = this.getApplicationContext();
        addClickListener(R.id.back,
                R.id.tv_save);

        initRecycleViewRemax();
    }

    private void initRecycleViewRemax() {
        String json = SPDao.getInstance().getHomeItemManageJson();
        list = RemaxHomeItemManageUtil.getInstance().stringToJson(json);
        // The adapter stores this reference rather than a copy, and onMove depends on that.
        myAdapter = new MyAdapter(list);
        //设置RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.myRecyclerView.setLayoutManager(layoutManager);
        //设置RecyclerView适配器
        binding.myRecyclerView.setAdapter(myAdapter);
        //将ItemTouchHelper和RecyclerView绑定在一起
        itemTouchHelper.attachToRecyclerView(binding.myRecyclerView);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_save) {
            // The order is written only here; dragging alone changes nothing in storage.
            SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(list));
            RemaxShowAlphaDialog.show(28, this);
        }
    }


    //重要的ItemTouchHelper
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // Only up and down drags are allowed, and the swipe flags are 0, so onSwiped is never
        // triggered.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //设置想监听的方向
            //up：0x0001; down：0x0002；left：0x0004; right：0x0008;
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder targetHolder) {
            // The dragged item moves one step at a time through adjacent swaps. For example,
            // moving from 1 to 3 in [A,B,C,D] swaps 1 and 2, then 2 and 3, giving [A,C,D,B] with
            // the others shifted up.
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int targetPosition = targetHolder.getAdapterPosition();//得到目标ViewHolder的position
            if (fromPosition < targetPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < targetPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > targetPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            // Tells the adapter about the move so the rows match the reordered list; returning
            // true accepts the move, and ItemTouchHelper then keeps tracking the drag from the new
            // position.
            myAdapter.notifyItemMoved(fromPosition, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) { }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            //拖动选中时背景颜色的变化
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // The highlight applies to any non-idle state, which is only dragging here;
                // clearView sets color 0 (transparent) when the drag ends.
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.black_trans_10));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //拖动停止后背景颜色变化
            viewHolder.itemView.setBackgroundColor(0);
        }
    });


    /**
     * 自定义适配器
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        List<HomeItemInfo> itemList = new ArrayList<>();

        public MyAdapter(List<HomeItemInfo> itemList) {
            this.itemList = itemList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_edit_recycler_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // Each item's id is used as an index into the function_item array, so every stored id
            // must fall within that array's bounds.
            String[] functionArray = RemaxStringUtil.getInstance().getStringArray(R.array.function_item);
            myViewHolder.tv_name.setText(functionArray[itemList.get(i).getId()]);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    /**
     * RecyclerView的ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_move;
        public TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_move = itemView.findViewById(R.id.iv_move);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
