package com.yc.gloryfitpro.model.scan;

import com.yc.gloryfitpro.model.base.BaseModel;

/**
 * Model of the code-scan screen. The scan needs no data of its own; the base model's watch and
 * cloud access is what it offers.
 */
public class RemaxCaptureModelImpl extends BaseModel {
}
