package com.yc.gloryfitpro.net.entity.request;

/**
 * Asks for the WeChat Sports QR code that binds the watch (sent as plain JSON).
 */
public class RequestWeChatAuthorize {
    private String open_id;
    private String ble_product_name;
    private String mac;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
