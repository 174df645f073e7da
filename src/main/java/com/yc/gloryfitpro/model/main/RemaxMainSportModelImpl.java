package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.base.BaseModel;

/**
 * Model of the sport tab (see RemaxMainSportModel).
 */
public class RemaxMainSportModelImpl extends BaseModel implements RemaxMainSportModel {
}
