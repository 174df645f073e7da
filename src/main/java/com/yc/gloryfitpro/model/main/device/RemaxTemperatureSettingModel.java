/*
 * Declares no methods, so implementers gain nothing from this type.
 */
package com.yc.gloryfitpro.model.main.device;

public interface RemaxTemperatureSettingModel {
}
