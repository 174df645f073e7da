package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to postNewFeedback.
 */
public class FeedbackResult extends BaseResultBean {
}
