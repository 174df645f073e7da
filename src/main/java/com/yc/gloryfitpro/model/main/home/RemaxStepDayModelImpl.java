package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class RemaxStepDayModelImpl extends BaseModel implements RemaxStepDayModel {

    /**
     * Newest block first: the presenter merges a block into the one before it when it starts at
     * most 5 minutes earlier, and the list shows the latest activity on top.
     */
    @Override
    public List<StepDayListViewInfo> getNormalDayStepInfoByCal(String calendar) {
        return RemaxStepInfoConvert.toListViewInfo(getDaoHelper().queryNormalDayStepInfoByCal(calendar, DaoHelper.ORDER_DESC));
    }

    @Override
    public List<StepDayListViewInfo> getAllNormalDayStepInfo() {
        return RemaxStepInfoConvert.toListViewInfo(getDaoHelper().queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC));
    }
}
