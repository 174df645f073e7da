/*
 * The workout screen opens this picker for one of its five data slots. init splits the slot extra
 * into the current field and the slot index, builds the list of field names, and ItemAdapter shows
 * one row per name. Tapping a row calls select, which reads and writes the slots for this sport
 * through getSlotItem and setSlotItem, then closes. Slot index 0 maps to the main item and 1 to 4
 * to the first to fourth show items, so the order here must match the order the workout screen
 * uses when it builds the "field_slot" string.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportItemSelectBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * Picks which data field one slot of a workout screen shows (extras: key_sport_type, the slot as
 * "field_slot" in key_sport_item_type, e.g. "3_0" for calories in the main slot, and the value
 * shown in key_sport_item_value). A tap stores the field for that slot of the sport; a field
 * another slot shows already moves to this slot and that slot gets this slot's old field, so the
 * five slots keep showing different fields.
 */
public class RemaxSportItemSelectActivity extends RemaxBaseBindingActivity<ActivitySportItemSelectBinding> {

    private static final String TAG = "SportItemSelectActivity--";
    /**
     * Number of slots select checks; it must match the cases of getSlotItem and setSlotItem, whose
     * default covers slot 4.
     */
    private static final int SLOTS = 5;
    private int sportType;
    private int slot;
    private int currentItem;
    private String[] items;

    @Override
    public void init() {
        binding.toolbar.setOnLeftIconClickEvent(v -> finish());
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        String itemType = getIntent().getStringExtra("key_sport_item_type");
        binding.txtValue.setText(getIntent().getStringExtra("key_sport_item_value"));
        binding.txtValue.setTransitionName("share");
        // Both default to 0, the main slot and the first field, when the extra is missing or
        // cannot be read.
        currentItem = 0;
        slot = 0;
        if (itemType != null && itemType.contains("_")) {
            try {
                // "3_0" gives field 3 here and slot 0 on the next line.
                currentItem = Integer.parseInt(itemType.substring(0, itemType.indexOf('_')));
                slot = Integer.parseInt(itemType.substring(itemType.indexOf('_') + 1));
            } catch (NumberFormatException e) {
                // Whatever was parsed before the failure is kept: for "3_x" the field is 3 and the
                // slot stays 0.
                UteLog.e(TAG, "bad item type " + itemType);
            }
        }
        // A field's number is its index in this array.
        items = RemaxStringUtil.getInstance().getStringArray(R.array.showItems);
        if (!SPDao.getInstance().isKmType()) {
            // Field 0 is labelled in miles when the user does not use kilometres.
            items[0] = getString(R.string.length_unit_mile);
        }
        // The title index is clamped to the array, so a stored field number out of range still
        // gives a title.
        binding.toolbar.setTitle(items[Math.min(Math.max(currentItem, 0), items.length - 1)]);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ItemAdapter());
    }

    /** Stores item for this screen's slot, swapping with a slot that shows it already. */
    private void select(int item) {
        SPDao sp = SPDao.getInstance();
        // The old field is read before the loop, because a swap rewrites the other slots.
        int old = getSlotItem(sp, slot);
        for (int other = 0; other < SLOTS; other++) {
            // Example: slot 0 shows 3 and slot 2 shows 5, and the user picks 5 for slot 0; slot 2
            // gets 3 and slot 0 gets 5.
            if (other != slot && getSlotItem(sp, other) == item) {
                setSlotItem(sp, other, old);
            }
        }
        // Picking the field the slot already shows matches no other slot, so nothing changes.
        setSlotItem(sp, slot, item);
        UteLog.i(TAG, "sport " + sportType + " slot " + slot + " shows item " + item);
        // Closing returns to the workout screen, which reads the slots again in onResume.
        finish();
    }

    private int getSlotItem(SPDao sp, int index) {
        switch (index) {
            case 0:
                return sp.getMainItem(sportType);
            case 1:
                return sp.getFirstShowItem(sportType);
            case 2:
                return sp.getSecondItem(sportType);
            case 3:
                return sp.getThirdItem(sportType);
            default:
                return sp.getFourthItem(sportType);
        }
    }

    private void setSlotItem(SPDao sp, int index, int item) {
        switch (index) {
            case 0:
                sp.setMainItem(sportType, item);
                break;
            case 1:
                sp.setFirstShowItem(sportType, item);
                break;
            case 2:
                sp.setSecondItem(sportType, item);
                break;
            case 3:
                sp.setThirdItem(sportType, item);
                break;
            default:
                sp.setFourthItem(sportType, item);
                break;
        }
    }

    /**
     * Clicks come from the toolbar and the adapter rows, so there is nothing to handle here.
     */
    @Override
    public void onClick(View v) {
    }

    /** One row per field; the slot's current field is highlighted. */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 16 dp turned into pixels for this screen's density.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            text.setPadding(pad, pad, pad, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.text.setText(items[position]);
            // The field the slot showed when this screen opened is drawn green.
            holder.text.setTextColor(position == currentItem ? Color.parseColor("#0FD59B") : Color.parseColor("#222222"));
            // The position is read when the row is tapped, not when it is bound.
            holder.text.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
    }
}
