package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Main screen callbacks: the app-update answer and a session the cloud no longer accepts.
 */
public interface MainView extends BaseView {
    void showGetAppVersionResult(GetAppVersionResult result);

    /**
     * The cloud rejected the stored login (flag -3 or -15); the login state is already wiped.
     */
    void loginTokenIsUnuseful();
}
