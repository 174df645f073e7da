package com.yc.gloryfitpro.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in a list whose adapter implements OnItemMoveListener: an item can be dragged
 * when the adapter says so (canDrag), and only over items of the same view type, so a dragged
 * item stays in its own section. Drags are started by the adapter (long press); nothing is swiped.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /** An adapter whose items can be moved. */
    public interface OnItemMoveListener {
        /** Whether the item at this adapter position can be picked up. */
        boolean canDrag(int position);

        /** The item at fromPosition moved to toPosition. */
        void onItemMove(int fromPosition, int toPosition);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof OnItemMoveListener)
                || !((OnItemMoveListener) adapter).canDrag(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Only within one section: a sport is not dropped onto a title or into the other list.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof OnItemMoveListener)) {
            return false;
        }
        ((OnItemMoveListener) adapter).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
