/*
 * Copies stored heart rate rows into RemaxRateDataInfo entries, either for one calendar day or for
 * all days, carrying the rate together with its maximum, minimum and average. Both queries pass 1
 * as their second argument, unlike the other detail models here which pass 2.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsRateModelImpl extends BaseModel implements RemaxDetailsRateModel {

    /**
     * Only a null DAO result is checked; an empty list simply skips the loop, so the result is an
     * empty list either way.
     */
    @Override
    public List<RemaxRateDataInfo> getRateDataInfoByCal(String calendar) {
        List<RemaxRateDataInfo> list = new ArrayList<>();
        List<HeartRateInfoDao> mListNormal = getDaoHelper().queryRateInfoByCal(calendar, 1);
        if(mListNormal != null) {
            for (HeartRateInfoDao data : mListNormal) {
                RemaxRateDataInfo rateInfo = new RemaxRateDataInfo();
                rateInfo.setCalendarTime(data.getCalendarTime());
                rateInfo.setCalendar(data.getCalendar());
                rateInfo.setTime(data.getTime());
                rateInfo.setRate(data.getRate());
                rateInfo.setRateMax(data.getHeartRateMax());
                rateInfo.setRateMin(data.getHeartRateMin());
                rateInfo.setRateAvg(data.getHeartRateAvg());
                // The day query also fills the resting heart rate field from the row.
                rateInfo.setRestingHeartRateV3(data.getRestingHeartRateV3());
                list.add(rateInfo);
            }
        }

        return list;
    }

    /**
     * Returns every stored row in DAO order with calendar time, calendar, time, rate and its max,
     * min and average set.
     */
    @Override
    public List<RemaxRateDataInfo> getRateDataAllInfo() {
        List<RemaxRateDataInfo> list = new ArrayList<>();
        List<HeartRateInfoDao> mListNormal = getDaoHelper().queryAllRateInfoDao(1);
        if(mListNormal != null) {
            for (HeartRateInfoDao data : mListNormal) {
                RemaxRateDataInfo rateInfo = new RemaxRateDataInfo();
                rateInfo.setCalendarTime(data.getCalendarTime());
                rateInfo.setCalendar(data.getCalendar());
                rateInfo.setTime(data.getTime());
                rateInfo.setRate(data.getRate());
                rateInfo.setRateMax(data.getHeartRateMax());
                rateInfo.setRateMin(data.getHeartRateMin());
                rateInfo.setRateAvg(data.getHeartRateAvg());
                list.add(rateInfo);
            }
        }

        return list;
    }
}
