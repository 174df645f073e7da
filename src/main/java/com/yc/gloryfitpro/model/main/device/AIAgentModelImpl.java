/*
 * Empty model for the agent list screen, adding nothing to BaseModel.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;

public class AIAgentModelImpl extends BaseModel implements AIAgentModel {
}
