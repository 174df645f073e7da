/*
 * Extends RemaxDetailsBpBaseModel with one method to start or stop sampling.
 */
package com.yc.gloryfitpro.model.main.home;

public interface RemaxElBpCalibrateModel extends RemaxDetailsBpBaseModel {

    void startTestRemax(boolean isOpen);
}
