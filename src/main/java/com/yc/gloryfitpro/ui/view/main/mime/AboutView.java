package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * About page: the version check.
 */
public interface AboutView extends BaseView {

    /** Shows (true) or hides (false) the "checking" progress. */
    void showGetAppVersionDialog(boolean visibility);

    /** The cloud's answer; flag above 0 means a newer version exists. */
    void showGetAppVersionResult(GetAppVersionResult getAppVersionResult);
}
