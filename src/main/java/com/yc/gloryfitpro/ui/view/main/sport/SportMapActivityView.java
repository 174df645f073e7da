package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The workout screens (with AMap, with Google's map, without a map) as their presenter sees them.
 */
public interface SportMapActivityView extends BaseView {

    /**
     * The watch reported a heart rate above the warning limit (at most once a minute): play the
     * "heart rate too fast" prompt.
     */
    void doBroadcastHR();
}
