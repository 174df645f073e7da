package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Feedback form: the outcome of a submission (photos and log uploaded, feedback posted).
 */
public interface FeedbackView extends BaseView {

    /**
     * @param isSuccess whether the cloud took the feedback
     * @param e         never null: the failure, or on success the cloud's answer (its message)
     */
    void submitFeedbackResult(boolean isSuccess, Throwable e);
}
