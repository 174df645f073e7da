/*
 * Binds each stored sport record to an item_history row: the headline figure depends on the sport
 * category (distance in kilometres or miles, a count, or calories), the step count is shown only
 * for distance sports, and type name, start time, duration, calories and average heart rate fill
 * the remaining views. When the record holds no average heart rate, one is computed from
 * heart-rate detail records found by the record's start time.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.List;

public class RemaxHistoryAdatper extends BaseQuickAdapter<SportDataDao, BaseViewHolder> {

    public RemaxHistoryAdatper(List<SportDataDao> mSportDataDaos) {
        super(R.layout.item_history,mSportDataDaos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SportDataDao sportDataDao) {
        UteLog.i("convert item="+new Gson().toJson(sportDataDao));

        // Rows are recycled, so the step view is hidden on every bind and shown again only in the
        // distance branch; without this reset a count or calorie row could show steps left by an
        // earlier distance row.
        baseViewHolder.setGone(R.id.txtStep, true);
        int sportType=sportDataDao.getSportsType();
        if (RemaxSportUtil.isDistanceSport(sportType)){//距离统计
            if (SPDao.getInstance().isKmType()){
                // The stored distance is treated as metres: 5234 becomes 5.234 before rounding and
                // gets the kilometre unit appended.
                baseViewHolder.setText(R.id.txtDistance," "+ RemaxUtils.roundingToFloat(2,sportDataDao.getDistance()/1000f)+ RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer));
            }else {
                // Same metre-to-kilometre step as above, then km2yl converts the result before
                // rounding and the mile unit is appended.
                baseViewHolder.setText(R.id.txtDistance," "+ RemaxUtils.roundingToFloat(2, RemaxUtils.km2yl(sportDataDao.getDistance()/1000f))+RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile));
            }
            baseViewHolder.setGone(R.id.txtStep, false);
        }else if (RemaxSportUtil.isJumpRopeSport(sportType)|| RemaxSportUtil.isSwimSport(sportType) || RemaxSportUtil.isRowingMachineSport(sportType)){//次数统计
            baseViewHolder.setText(R.id.txtDistance," "+sportDataDao.getCount()+RemaxStringUtil.getInstance().getStringResources(R.string.number_unit_count));
        }else {
            baseViewHolder.setText(R.id.txtDistance," "+sportDataDao.getCalories()+RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal));
        }

        // A heart value of 0 is taken to mean no average was stored.
        int avgHr = sportDataDao.getHeart();

        if (avgHr == 0) {
            // The start date string is parsed as a long to look up detail records, so it must hold
            // a number here.
            String startTime = sportDataDao.getStartDate();
            //没有平均心率时，根据开始时间查询心率明细计算平均心率
            avgHr =  RemaxSportUtil.getInstance().getAvgHeartRate(GreenDaoHelper.getInstance().queryRecordDetail(Long.valueOf(startTime), 1));

        }


        baseViewHolder.setText(R.id.txtTypeLabel, RemaxSportUtil.getInstance().getSportTypeName(sportDataDao.getSportsType()));
        // Steps are written for every row but stay visible only for distance sports.
        baseViewHolder.setText(R.id.txtStep, sportDataDao.getStep()+" "+RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps));
        baseViewHolder.setText(R.id.txtTime, RemaxCalendarUtil.displayDateTimeSecond(sportDataDao.getStartDate()));
        baseViewHolder.setText(R.id.txtDuration, RemaxUtils.secToDetailHMS(sportDataDao.getDuration()));
        baseViewHolder.setText(R.id.txtCalo, sportDataDao.getCalories() + " "+ RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal));
        baseViewHolder.setText(R.id.txtHeart,avgHr+" "+ RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_unit));
    }

}
