/*
 * Single-layout adapter that registers one delegate under view type 0. The delegate returns the
 * given layout and forwards binding to the subclass's convert, which matches the base adapter's
 * default view type 0.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class RemaxCommonRecyclerViewAdapter<T> extends RemaxBaseRecyclerViewAdapter<T> {

    public RemaxCommonRecyclerViewAdapter(Context context, final int itemLayoutRes, List<T> dataList) {
        super(context, dataList);
        this.mDataList = dataList == null ? new ArrayList<T>() : dataList;
        addItemViewDelegate(0, new RemaxItemViewDelegateForRV<T>() {

            @Override
            public int getViewType(T item, int position) {
                return 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return itemLayoutRes;
            }

            @Override
            public void convert(RemaxBaseRecyclerViewHolder holder, T item, int position) {
                RemaxCommonRecyclerViewAdapter.this.convert(holder, item, position);
            }
        });
    }


    /**
     * Subclasses fill the row here. The position is whatever the delegate manager passes, which
     * the base adapter takes from getAdapterPosition.
     */
    protected abstract void convert(RemaxBaseRecyclerViewHolder holder, T item, int position);
}
