package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Callback contract for a screen that shares log output when asked.
 */
public interface LogShareView extends BaseView {

    /**
     * 分享日志
     */
    void shareLogRemax();

}
