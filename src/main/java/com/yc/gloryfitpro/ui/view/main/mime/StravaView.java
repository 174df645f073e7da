package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Strava link page: outcome of linking (OAuth code exchanged for tokens) and unlinking.
 */
public interface StravaView extends BaseView {

    void oauthSuccess();

    void oauthFailed();

    void cancelOauthSuccess();

    void cancelOFailed();
}
