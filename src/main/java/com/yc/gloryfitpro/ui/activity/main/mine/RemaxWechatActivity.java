/*
 * Offers a WeChat screen whose button leads to the QR code screen. A tap first checks network
 * availability and then isConnected from the base activity. Only when both checks pass does it
 * start RemaxCreateQRCodeActivity; otherwise it shows an auto-quit dialog whose message is chosen
 * by a numeric code.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityWechatBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxWechatActivity extends RemaxBaseBindingActivity<ActivityWechatBinding> {

    @Override
    public void init() {
        // Both ids are routed to onClick below.
        addClickListener(R.id.back, R.id.btn_wechat);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_wechat) {
            // The network is checked before the connection, so an offline phone gets code 3 even
            // if the device is connected.
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable() == false) {
                showAlphaDismissDialogRemax(3);
            } else {
                if (isConnected()) {
                    Intent intent = new Intent(this, RemaxCreateQRCodeActivity.class);
                    startActivity(intent);
                } else {
                    showAlphaDismissDialogRemax(1);
                }
            }
        }
    }

    /**
     * The dialog is built and shown first, and the message is then set on the builder from the
     * code. In this file onClick passes only 3 and 1, and any code outside 1, 3, 4 and 18 sets no
     * message.
     */
    private void showAlphaDismissDialogRemax(int code) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        builder.create().show();

        // code: 1 device not connected, 3 no network, 4 syncing in background, 18 WeChat not installed
        switch (code) {
            case 1:
                // When getConnectState() returns 1 the connecting text is used; any other value
                // gives the unconnected text.
                builder.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting)
                        : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 3:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 18:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.please_install) + " " + RemaxStringUtil.getInstance().getStringResources(R.string.settings_wechat_remind));
                break;
            default:
                break;
        }
    }
}
