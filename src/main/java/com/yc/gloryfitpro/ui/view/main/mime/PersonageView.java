package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Personal info screen: the cloud took a changed profile field (the request is the one sent), or
 * the avatar link was read back from the cloud and stored.
 */
public interface PersonageView extends BaseView {

    void updateNicknameSuccess(UpdateUserInfoRequest request);

    void updateSexSuccess(UpdateUserInfoRequest request);

    void updateAgeSuccess(UpdateUserInfoRequest request);

    void updateHeightSuccess(UpdateUserInfoRequest request);

    void updateWeightSuccess(UpdateUserInfoRequest request);

    void updateHeadSculptureSuccess();
}
