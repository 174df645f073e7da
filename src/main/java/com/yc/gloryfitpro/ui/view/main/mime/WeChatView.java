package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * WeChat Sports QR page: the cloud's binding link for the watch.
 */
public interface WeChatView extends BaseView {

    void requestWeChatAuthorizeSuccess(ResultWeChatAuthorize resultWeChatAuthorize);

    /** errCode 1: the request failed or the cloud refused it. */
    void requestWeChatAuthorFail(int errCode, Throwable e);
}
