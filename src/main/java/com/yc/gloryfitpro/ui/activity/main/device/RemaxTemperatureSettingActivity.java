/*
 * Temperature settings screen that only gives the base activity its presenter, built from a new
 * model with this activity as its view. Both init and onClick have empty bodies, so the screen
 * sets up no views or click handling of its own.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.databinding.ActivityDeviceTemperatureSettingBinding;
import com.yc.gloryfitpro.model.main.device.RemaxTemperatureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxTemperatureSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;

/**
 * 温度设置
 */

public class RemaxTemperatureSettingActivity extends RemaxBaseActivity<ActivityDeviceTemperatureSettingBinding, RemaxTemperatureSettingPresenter> implements TemperatureSettingView {

    @Override
    public RemaxTemperatureSettingPresenter getPresenter() {
        return new RemaxTemperatureSettingPresenter(new RemaxTemperatureSettingModelImpl(), this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View view) {

    }
}
