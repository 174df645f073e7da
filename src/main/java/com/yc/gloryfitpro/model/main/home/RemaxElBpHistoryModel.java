/*
 * Names RemaxDetailsBpBaseModel as a history model without adding any method.
 */
package com.yc.gloryfitpro.model.main.home;

public interface RemaxElBpHistoryModel extends RemaxDetailsBpBaseModel {

}
