/*
 * Generic RecyclerView adapter that hands row creation and binding to view-type delegates held in
 * a delegate manager. onCreateViewHolder asks the delegate for the view type's layout, inflates it
 * through RemaxBaseRecyclerViewHolder, runs the onViewHolderCreated hook and attaches click
 * listeners. onBindViewHolder routes each item through convert to the manager. The data list is
 * shared with callers, and every mutator ends with notifyDataSetChanged.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RemaxBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RemaxBaseRecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mDataList;

    protected RemaxItemViewDelegateManagerForRV<T> mItemViewDelegateManager;
    protected OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * A non-null list is kept by reference, not copied, so setData, addMore and remove change the
     * caller's list object too; null becomes an empty list.
     */
    public RemaxBaseRecyclerViewAdapter(Context mContext, List<T> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList == null ? new ArrayList<T>() : dataList;
        this.mItemViewDelegateManager = new RemaxItemViewDelegateManagerForRV<>();
    }

    @Override
    public RemaxBaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden here, so unless a subclass overrides it, RecyclerView
        // passes view type 0 and a delegate must be registered under 0.
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        RemaxBaseRecyclerViewHolder holder = RemaxBaseRecyclerViewHolder.createViewHolder
                (mContext, parent, layoutId);
        onViewHolderCreated(holder, holder.getConvertView());
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RemaxBaseRecyclerViewHolder holder, int i) {
        T t = mDataList.get(i);
        convert(holder, t);
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public T getItem(int i) {
        if (mDataList != null && i >= 0 && i < mDataList.size()) {
            return mDataList.get(i);
        }
        return null;
    }

    public void convert(RemaxBaseRecyclerViewHolder holder, T t) {
        // Passes the holder's adapter position, not the bind index, to the manager.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    public void onViewHolderCreated(RemaxBaseRecyclerViewHolder holder, View itemView) {

    }

    /**
     * Listeners are attached once per holder at creation and look up the position at click time.
     * The long-click handler returns false when no listener is set, so the event is not consumed.
     */
    protected void setListener(final ViewGroup parent, final RemaxBaseRecyclerViewHolder viewHolder, int viewType) {
        // Subclasses can return false for a view type to leave its rows without item listeners.
        if (!isEnabled(viewType)) return;

        viewHolder.getConvertView().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                int position = viewHolder.getAdapterPosition();
                mOnItemClickListener.onItemClick(view, viewHolder, position);
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(view -> {
            if (mOnItemLongClickListener != null) {
                int position = viewHolder.getAdapterPosition();
                return mOnItemLongClickListener.onItemLongClick(view, viewHolder, position);
            }
            return false;
        });
    }

    /**
     * Clears the held list in place before copying, so passing the adapter's own list from
     * getDataList leaves it empty; null just clears it.
     */
    public void setData(List<T> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addMore(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * The index must lie between 0 and the list size, as List.add requires.
     */
    public void addMore(int location, T data) {
        mDataList.add(location, data);
        notifyDataSetChanged();
    }

    public void addMore(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addMore(int location, List<T> datas) {
        mDataList.addAll(location, datas);
        notifyDataSetChanged();
    }

    public void remove(int location) {
        // Out-of-range positions and an empty list are ignored instead of throwing.
        if (mDataList != null && !mDataList.isEmpty() && location >= 0 && mDataList.size() > location) {
            mDataList.remove(location);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, this swaps the reference itself, so the given list becomes the shared one.
     */
    public void setDataList(List<T> datas) {
        this.mDataList = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public RemaxBaseRecyclerViewAdapter<T> addItemViewDelegate(int viewType, RemaxItemViewDelegateForRV<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    protected boolean useItemViewDelegateManager() {
        // True once any delegate is registered.
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public RemaxBaseRecyclerViewAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

}
