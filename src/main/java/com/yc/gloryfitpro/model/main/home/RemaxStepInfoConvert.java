/*
 * Turns StepNormalDayDao rows into StepDayListViewInfo records for the step day, week and month
 * models. Each field is copied across one by one, and the query's order is kept, so each caller's
 * ascending or descending sort holds in the result.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies stored step blocks into the records the step pages show, one for one and in the same
 * order.
 */
final class RemaxStepInfoConvert {

    private RemaxStepInfoConvert() {
    }

    /**
     * A null input gives an empty list, so callers can iterate over the result without a null
     * check. The result is always a new ArrayList that the caller may change.
     */
    static List<StepDayListViewInfo> toListViewInfo(List<StepNormalDayDao> daoList) {
        List<StepDayListViewInfo> list = new ArrayList<>();
        if (daoList != null) {
            for (StepNormalDayDao dao : daoList) {
                StepDayListViewInfo info = new StepDayListViewInfo();
                info.setCalendar(dao.getCalendar());
                info.setTime(dao.getTime());
                info.setStartTime(dao.getStartTime());
                info.setEndTime(dao.getEndTime());
                info.setOffset(dao.getOffset());
                info.setStep(dao.getStep());
                info.setCalories(dao.getCalories());
                info.setDistance(dao.getDistance());
                info.setType(dao.getType());
                list.add(info);
            }
        }
        return list;
    }
}
