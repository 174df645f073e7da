/*
 * Reuses RemaxDetailsBpBaseModelImpl unchanged, adding no methods of its own.
 */
package com.yc.gloryfitpro.model.main.home;

public class RemaxElBpHistoryModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxElBpHistoryModel {

}
