package com.yc.gloryfitpro.entity.home;

import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;

/**
 * One row of the calibration history: the first (category 1) and second (category 2) calibration
 * of one personal model.
 */
public class ElbpHistoryBean {
    private final GetModelResult.DataBean.ListBean data1;
    private final GetModelResult.DataBean.ListBean data2;

    public ElbpHistoryBean(GetModelResult.DataBean.ListBean data1, GetModelResult.DataBean.ListBean data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    public GetModelResult.DataBean.ListBean getData1() {
        return data1;
    }

    public GetModelResult.DataBean.ListBean getData2() {
        return data2;
    }
}
