/*
 * Binds ElbpHistoryBean items into history rows. Each item pairs two readings (data1 and data2),
 * and a row shows the time plus each reading's systolic and diastolic pressure with the unit. If
 * either reading is missing, every field falls back to placeholder text. The time comes from the
 * first reading's update_time, with "T" replaced by a space, so a "dateTtime" string shows as
 * "date time".
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.ElbpHistoryBean;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;

import java.util.List;

public class RemaxBpElHistoryAdapter extends BaseQuickAdapter<ElbpHistoryBean, BaseViewHolder> {

    private final Context context;

    public RemaxBpElHistoryAdapter(List<ElbpHistoryBean> data, Context context) {
        super(R.layout.item_elbp_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ElbpHistoryBean item) {
        // The unit suffix is read from resources on each bind and appended to all four values.
        String strUnit = context.getString(R.string.bp_units);
        GetModelResult.DataBean.ListBean bpData1 = item.getData1();
        GetModelResult.DataBean.ListBean bpData2 = item.getData2();
        // Both readings are required. If only one is present, both columns still show
        // placeholders.
        if (bpData1 == null || bpData2 == null) {
            holder.setText(R.id.tv_show_time, R.string.unknown);
            holder.setText(R.id.tv_first_calibration_state, R.string.txt_uncalibrated);
            holder.setText(R.id.tv_second_calibration_state, R.string.txt_uncalibrated);
            holder.setText(R.id.tv_bp_high_pressure1, R.string.bp_high_pressure);
            holder.setText(R.id.tv_bp_high_pressure2, R.string.bp_high_pressure);
            holder.setText(R.id.tv_bp_low_pressure1, R.string.bp_low_pressure);
            holder.setText(R.id.tv_bp_low_pressure2, R.string.bp_low_pressure);
            return;
        }
        if (!TextUtils.isEmpty(item.getData1().getUpdate_time()))
            holder.setText(R.id.tv_show_time, item.getData1().getUpdate_time().replace("T", " "));
        else
            holder.setText(R.id.tv_show_time, R.string.unknown);

        // Each line has the form label + ":" + value + unit, for example "<high label>:120<unit>".
        String firstHighPressure = context.getString(R.string.bp_high_pressure) + ":" + bpData1.getSbp() + strUnit;
        String secondHighPressure = context.getString(R.string.bp_high_pressure) + ":" + bpData2.getSbp() + strUnit;
        String firstLowPressure = context.getString(R.string.bp_low_pressure) + ":" + bpData1.getDbp() + strUnit;
        String secondLowPressure = context.getString(R.string.bp_low_pressure) + ":" + bpData2.getDbp() + strUnit;

        holder.setText(R.id.tv_bp_high_pressure1, firstHighPressure);
        holder.setText(R.id.tv_bp_high_pressure2, secondHighPressure);
        holder.setText(R.id.tv_bp_low_pressure1, firstLowPressure);
        holder.setText(R.id.tv_bp_low_pressure2, secondLowPressure);
    }
}
