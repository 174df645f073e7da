/*
 * Binds label, value, unit and icon from each SportHistoryDetailItemData into an
 * item_history_detail row, one item per row in list order.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.List;

public class RemaxHistoryDetailItemAdapter extends BaseQuickAdapter<SportHistoryDetailItemData, BaseViewHolder> {

    public RemaxHistoryDetailItemAdapter(List<SportHistoryDetailItemData> mSportHistoryDao) {
        super(R.layout.item_history_detail,mSportHistoryDao);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SportHistoryDetailItemData sportHistoryDetailItemData) {
        // A new Gson serialises every item on every bind just for this log line, so this runs for
        // each row scrolled into view.
        UteLog.i("convert item="+new Gson().toJson(sportHistoryDetailItemData));
        String unit=sportHistoryDetailItemData.getUnit();
        baseViewHolder.setText(R.id.txtLabel, sportHistoryDetailItemData.getLabel());
        baseViewHolder.setText(R.id.txtValue, sportHistoryDetailItemData.getValue());
        // txtUnit is written for every row. An empty unit clears any text left by an earlier
        // row using this view.
        if (!TextUtils.isEmpty(unit)){
            baseViewHolder.setText(R.id.txtUnit, unit);
        } else {
            baseViewHolder.setText(R.id.txtUnit, "");
        }
        // The item's drawable value is turned into a Drawable through RemaxStringUtil before it is
        // set on the icon.
        baseViewHolder.setImageDrawable(R.id.ivIcon, RemaxStringUtil.getInstance().getDrawableResources(sportHistoryDetailItemData.getDrawable()));
    }

}
