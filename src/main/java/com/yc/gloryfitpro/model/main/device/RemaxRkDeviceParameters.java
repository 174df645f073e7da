package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.utesdk.bean.DeviceParametersInfo;

/**
 * An RK watch takes its body data, temperature unit, raise-to-wake switch and screen-on time in
 * one parameter set. The screens that change one of them send the whole set from the stored
 * settings (as the sync after connecting does), with the changed value in place.
 */
public final class RemaxRkDeviceParameters {

    private RemaxRkDeviceParameters() {
    }

    /**
     * @param raiseHand       the raise-to-wake switch to send, or null for the stored one
     * @param offScreenSecond the screen-on time to send in seconds, or null for the stored one
     */
    public static DeviceParametersInfo fromSettings(Boolean raiseHand, Integer offScreenSecond) {
        SPDao sp = SPDao.getInstance();
        DeviceParametersInfo info = new DeviceParametersInfo();
        info.setBodyGender(sp.getPersonageGender() ? 1 : 0);
        info.setBodyAge(sp.getPersonageAge());
        info.setBodyHeight(sp.getPersonageHeight());
        info.setBodyWeight(sp.getPersonageWeight());
        // The RK watch counts Celsius as 1: the stored unit status 0 (Celsius) goes as 1.
        info.setCelsiusFahrenheitValue(sp.getTemperatureUnitStatus() == 0 ? 1 : 0);
        boolean raise = raiseHand != null ? raiseHand : sp.getRaiseHandBrightScreenSwitch();
        info.setRaiseHandBrightScreenSwitch(raise ? 1 : 0);
        info.setOffScreenTime(offScreenSecond != null ? offScreenSecond : sp.getScreenLightTime());
        return info;
    }
}
