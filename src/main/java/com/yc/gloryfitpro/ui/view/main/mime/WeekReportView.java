package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Weekly report page: a fresh web token has been stored, so the report URL can be built.
 */
public interface WeekReportView extends BaseView {

    void getWebTokenSuccess();
}
