/*
 * Extends RemaxDetailsBpBaseModel with sending a calibration model as raw bytes.
 */
package com.yc.gloryfitpro.model.main.home;

public interface RemaxElBpModeModel extends RemaxDetailsBpBaseModel {

    void sendElbpCalibrationModel(byte[] calibrationModel);
}
