package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.util.SparseArray;

/**
 * The row kinds of a RemaxBaseRecyclerViewAdapter by view type: which layout a view type gets and
 * which kind binds an item (the one whose getViewType names the item's type).
 */
public class RemaxItemViewDelegateManagerForRV<T> {

    private final SparseArray<RemaxItemViewDelegateForRV<T>> delegates = new SparseArray<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /** Registers the kind for viewType; a view type registered twice is refused. */
    public RemaxItemViewDelegateManagerForRV<T> addDelegate(int viewType, RemaxItemViewDelegateForRV<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("A row kind is already registered for view type " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /** The kind registered for viewType. */
    public RemaxItemViewDelegateForRV<T> getItemViewDelegate(int viewType) {
        RemaxItemViewDelegateForRV<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("No row kind registered for view type " + viewType);
        }
        return delegate;
    }

    /** Binds item with the kind whose view type it has. */
    public void convert(RemaxBaseRecyclerViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            RemaxItemViewDelegateForRV<T> delegate = delegates.valueAt(i);
            if (delegate.getViewType(item, position) == delegates.keyAt(i)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No row kind matches the item at position " + position);
    }
}
