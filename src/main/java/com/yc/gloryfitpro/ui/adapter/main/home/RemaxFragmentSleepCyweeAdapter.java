/*
 * Binds one sleep section per row: its start and end clock times and its total length, split into
 * hours and minutes.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.CyweeSleepSectionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemaxFragmentSleepCyweeAdapter extends BaseQuickAdapter<CyweeSleepSectionInfo, BaseViewHolder> {

    public RemaxFragmentSleepCyweeAdapter(List<CyweeSleepSectionInfo> data) {
        super(R.layout.item_cywee_sleep, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CyweeSleepSectionInfo item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Start and end are multiplied by 1000 as longs, so they are read as epoch seconds;
        // splitting on the space drops the date and keeps only HH:mm.
        String startstr = sdf.format(new Date(item.getStartTime() * 1000L));
        String endstr = sdf.format(new Date(item.getEndTime() * 1000L));
        helper.setText(R.id.tv_start_end_time, startstr.split(" ")[1] + "-" + endstr.split(" ")[1]);//时分

        // The total is divided by 60 here and again below, so it is read as seconds; for example,
        // 27030 becomes 450 minutes, shown as 7 h and 30 m, with leftover seconds truncated.
        int sleepTotalTime = item.getSleepTotalTime() / 60;

        int h = sleepTotalTime / 60;
        int m = sleepTotalTime % 60;
        helper.setText(R.id.tv_sleep_hour, String.valueOf(h));
        helper.setText(R.id.tv_sleep_minute, String.valueOf(m));
    }

}
