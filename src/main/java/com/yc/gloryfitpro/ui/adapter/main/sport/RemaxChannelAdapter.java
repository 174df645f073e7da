package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.sport.ChannelEntity;
import com.yc.gloryfitpro.listener.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sport picker: a title and the chosen sports (the sport tabs, in order), then a title and
 * the other sports the watch offers. A tap on another sport adds it to the end of the chosen
 * ones; a long press on a chosen sport picks it up to drag it to another place. In edit mode
 * (the first title's button) a tap on a chosen sport moves it back to the others; the last chosen
 * sport stays. Position 0 is the first title, then the chosen sports, the second title and the
 * other sports.
 */
public class RemaxChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemDragHelperCallback.OnItemMoveListener {

    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /** Item clicks on a chosen sport (outside edit mode). */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    /** The chosen sports, in their order, when the user saves. */
    public interface OnSaveChannelClickListener {
        void onSave(List<ChannelEntity> channelEntities);
    }

    private final LayoutInflater inflater;
    private final ItemTouchHelper itemTouchHelper;
    private final List<ChannelEntity> myList;
    private final List<ChannelEntity> otherList;
    private boolean isEditMode;
    private OnMyChannelItemClickListener onMyChannelItemClickListener;
    private OnSaveChannelClickListener onSaveChannelClickListener;

    public RemaxChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelEntity> myList, List<ChannelEntity> otherList) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = helper;
        this.myList = myList;
        this.otherList = otherList;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.onMyChannelItemClickListener = listener;
    }

    public void setOnMyChannelItemClickListener(OnSaveChannelClickListener listener) {
        this.onSaveChannelClickListener = listener;
    }

    /** Hands the chosen sports, in their current order, to the save listener. */
    public void saveChannel() {
        if (onSaveChannelClickListener != null) {
            onSaveChannelClickListener.onSave(new ArrayList<>(myList));
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        }
        if (position <= myList.size()) {
            return TYPE_MY;
        }
        if (position == myList.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return myList.size() + otherList.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MY_CHANNEL_HEADER || viewType == TYPE_OTHER_CHANNEL_HEADER) {
            return new TitleHolder(inflater.inflate(R.layout.item_sport_channel_title, parent, false));
        }
        return new ChannelHolder(inflater.inflate(R.layout.item_sport_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (holder instanceof TitleHolder) {
            TitleHolder title = (TitleHolder) holder;
            if (type == TYPE_MY_CHANNEL_HEADER) {
                title.tvTitle.setText(R.string.sport_manage_my_sports);
                title.tvEdit.setVisibility(View.VISIBLE);
                title.tvEdit.setText(isEditMode ? R.string.sport_manage_done : R.string.sport_manage_edit);
                title.tvEdit.setOnClickListener(v -> setEditMode(!isEditMode));
            } else {
                title.tvTitle.setText(R.string.sport_manage_more_sports);
                title.tvEdit.setVisibility(View.GONE);
                title.tvEdit.setOnClickListener(null);
            }
            return;
        }
        ChannelHolder channel = (ChannelHolder) holder;
        if (type == TYPE_MY) {
            ChannelEntity entity = myList.get(position - 1);
            channel.tvName.setText(entity.getName());
            channel.ivAction.setVisibility(isEditMode && myList.size() > 1 ? View.VISIBLE : View.GONE);
            channel.ivAction.setImageResource(R.drawable.icon_sport_channel_remove);
            channel.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isEditMode) {
                    moveMyToOther(pos);
                } else if (onMyChannelItemClickListener != null) {
                    onMyChannelItemClickListener.onItemClick(v, pos - 1);
                }
            });
            channel.itemView.setOnLongClickListener(v -> {
                if (!isEditMode) {
                    setEditMode(true);
                }
                itemTouchHelper.startDrag(holder);
                return true;
            });
        } else {
            ChannelEntity entity = otherList.get(position - myList.size() - 2);
            channel.tvName.setText(entity.getName());
            channel.ivAction.setVisibility(View.VISIBLE);
            channel.ivAction.setImageResource(R.drawable.icon_sport_channel_add);
            channel.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    moveOtherToMy(pos);
                }
            });
            channel.itemView.setOnLongClickListener(null);
        }
    }

    /** A chosen sport (adapter position) goes to the front of the others; the last one stays. */
    private void moveMyToOther(int position) {
        int index = position - 1;
        if (index < 0 || index >= myList.size() || myList.size() <= 1) {
            return;
        }
        ChannelEntity entity = myList.remove(index);
        otherList.add(0, entity);
        notifyDataSetChanged();
    }

    /** Another sport (adapter position) goes to the end of the chosen ones. */
    private void moveOtherToMy(int position) {
        int index = position - myList.size() - 2;
        if (index < 0 || index >= otherList.size()) {
            return;
        }
        ChannelEntity entity = otherList.remove(index);
        myList.add(entity);
        notifyDataSetChanged();
    }

    @Override
    public boolean canDrag(int position) {
        return getItemViewType(position) == TYPE_MY;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (!canDrag(fromPosition) || !canDrag(toPosition) || fromPosition == toPosition) {
            return;
        }
        int from = fromPosition - 1;
        int to = toPosition - 1;
        // Shifted one place at a time, so the sports in between keep their order.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(myList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(myList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvEdit;

        TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvChannelTitle);
            tvEdit = itemView.findViewById(R.id.tvChannelEdit);
        }
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final android.widget.ImageView ivAction;

        ChannelHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvChannelName);
            ivAction = itemView.findViewById(R.id.ivChannelAction);
        }
    }
}
