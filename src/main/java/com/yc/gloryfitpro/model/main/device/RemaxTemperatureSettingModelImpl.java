/*
 * Adds no members and offers only what BaseModel provides.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;

public class RemaxTemperatureSettingModelImpl extends BaseModel implements RemaxTemperatureSettingModel {
}
