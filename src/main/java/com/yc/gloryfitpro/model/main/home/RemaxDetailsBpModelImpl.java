/*
 * Bridges a blood-pressure detail screen to the device SDK and the local database: startTestRemax
 * passes the start or stop flag to the SDK's blood-pressure test, and saveTestData copies one
 * finished reading into a BloodPressureInfoDao and stores it.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.utesdk.bean.BloodPressureInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsBpModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxDetailsBpModel {

    @Override
    public void startTestRemax(boolean start) {
        getUteBleConnectionUteSdk().startTestBloodPressure(start);
    }

    @Override
    public void saveTestData(BloodPressureInfo data) {
        List<BloodPressureInfoDao> daoListSave = new ArrayList<>();
        // Only readings with both pressures nonzero are stored, so systolic 118 with diastolic 0
        // saves nothing; the record goes in a list because the save call takes a batch.
        if (data != null && data.getDiastolicPressure() != 0 && data.getSystolicPressure() != 0) {
            //设备时间
            BloodPressureInfoDao daoDevice = new BloodPressureInfoDao();
            daoDevice.setCalendar(data.getCalendar());
            daoDevice.setTime(data.getTime());
            daoDevice.setBPV_H(data.getSystolicPressure());
            daoDevice.setBPV_L(data.getDiastolicPressure());
            daoDevice.setCalendarTime(RemaxCalendarUtil.setCalendarTime(data.getCalendarTime()));
            daoListSave.add(daoDevice);
            //保存
            getDaoHelper().saveBloodPressureInfo(daoListSave);
        }

    }
}
