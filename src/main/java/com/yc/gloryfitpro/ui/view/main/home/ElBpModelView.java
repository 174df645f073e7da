package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * EL blood-pressure personal model page.
 */
public interface ElBpModelView extends BaseView {

    /**
     * 保存模型并下发到手表
     *
     * @param data the model code the service answered
     */
    void saveModelCodeAndSend(String data);

    /**
     * 生成个人模型的结果
     */
    void createBpModelResult(boolean result);
}
