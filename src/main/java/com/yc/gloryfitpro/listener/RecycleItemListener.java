package com.yc.gloryfitpro.listener;

import android.view.View;

/**
 * A tap on an item of a RecyclerView: the tapped item view and its adapter position.
 */
public interface RecycleItemListener {
    void onItemClick(View view, int position);
}
