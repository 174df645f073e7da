/*
 * Switches the SDK's Elbp PPG sampling on or off by the flag, on top of everything inherited from
 * RemaxDetailsBpBaseModelImpl.
 */
package com.yc.gloryfitpro.model.main.home;

public class RemaxElBpCalibrateModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxElBpCalibrateModel {

    @Override
    public void startTestRemax(boolean isOpen) {
        if (isOpen) {
            getUteBleConnectionUteSdk().startElbpPpgSampling();
        } else {
            getUteBleConnectionUteSdk().stopElbpPpgSampling();
        }
    }
}
