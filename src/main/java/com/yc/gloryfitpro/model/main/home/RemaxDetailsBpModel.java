package com.yc.gloryfitpro.model.main.home;

import com.yc.utesdk.bean.BloodPressureInfo;

/**
 * Blood pressure base model plus starting, stopping and saving a test on the watch.
 */
public interface RemaxDetailsBpModel extends RemaxDetailsBpBaseModel {

    /**
     * 开始\停止血压测量
     */
    void startTestRemax(boolean start);

    /**
     * 保存测量结果
     */
    void saveTestData(BloodPressureInfo data);
}
