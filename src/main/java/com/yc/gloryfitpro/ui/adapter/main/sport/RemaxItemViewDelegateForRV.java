/*
 * Declares how one row kind supplies its layout, view type and binding.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

public interface RemaxItemViewDelegateForRV<T> {

    int getItemViewLayoutId();

    int getViewType(T item, int position);


    void convert(RemaxBaseRecyclerViewHolder holder, T t, int position);
}
