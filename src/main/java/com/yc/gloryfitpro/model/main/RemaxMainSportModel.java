package com.yc.gloryfitpro.model.main;

/**
 * Sport tab: the tab itself asks nothing of a model; each sport page has its own
 * (RemaxSportModelImpl).
 */
public interface RemaxMainSportModel {
}
