package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Reply to requestWeChatAuthorize: ret.qrcode is the URL shown as a QR code.
 */
public class ResultWeChatAuthorize extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
