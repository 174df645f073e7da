/*
 * Builds a WeChat binding QR code for the last connected band and lets the user save it to the
 * phone. init sends an authorization request through the presenter with the stored device name and
 * colon-free MAC. The presenter answers through requestWeChatAuthorizeSuccess, which turns the
 * returned URL into a 500x500 bitmap, or through requestWeChatAuthorFail. It also shows and hides
 * the loading dialog through showLoadingRemax and dismissLoadingRemax. The save button reads the
 * shared mbitmap and isRequestSuccess fields, so saving works only after a successful callback.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityCreateQrcodeBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxWeChatModelImpl;
import com.yc.gloryfitpro.net.entity.request.RequestWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.presenter.main.mime.RemaxWeChatPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.mime.WeChatView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 微信二维码生成
 */
public class RemaxCreateQRCodeActivity extends RemaxBaseActivity<ActivityCreateQrcodeBinding, RemaxWeChatPresenter> implements WeChatView {

    private final String TAG = "WechatActivity";

    /**
     * QR bitmap from the last successful authorization; null before any answer arrives and reset
     * to null on failure.
     */
    private Bitmap mbitmap;

    public static final String WECHAT_QRCODE_SAVE_NAME = "gloryfitpro_qrcode.png";

    /**
     * Set to true only in the success callback and to false in the failure callback; onClick needs
     * it together with a non-null bitmap before it will save.
     */
    private boolean isRequestSuccess = false;

    private Context mContext;
    /**
     * Non-null only while the loading dialog is showing, so repeated show calls do not stack
     * dialogs and extra dismiss calls do nothing.
     */
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;

    @Override
    public void init() {
        // Application context, used later for the file paths when saving.
        mContext = getApplicationContext();

        addClickListener(new int[]{R.id.setting_back, R.id.save_qrcode});

        // With no network no request is sent, so no QR code appears and the save button shows the
        // fetch-failure dialog (code 27).
        if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            RequestWeChatAuthorize requestWeChatAuthorize = new RequestWeChatAuthorize();
            requestWeChatAuthorize.setOpen_id("YOUR_WECHAT_OPEN_ID");
            String bleMac = SPDao.getInstance().getLastConnectBleMac();
            String bleName = SPDao.getInstance().getLastConnectBleProductName();
            // If either stored value is empty, init returns without a request, with the same
            // result as having no network.
            if(TextUtils.isEmpty(bleName)||TextUtils.isEmpty(bleMac)){
                return;
            }
            requestWeChatAuthorize.setBle_product_name(bleName);
            // The server gets the MAC without separators; for example "AA:BB:CC:DD:EE:FF" becomes
            // "AABBCCDDEEFF".
            requestWeChatAuthorize.setMac(bleMac.replaceAll(":", ""));
            // The answer comes back asynchronously through requestWeChatAuthorizeSuccess or
            // requestWeChatAuthorFail.
            mPresenter.requestWeChatAuthorize(requestWeChatAuthorize);
        }
    }

    @Override
    public RemaxWeChatPresenter getPresenter() {
        // Passes this activity as the WeChatView, so the presenter's callbacks land in the methods
        // below.
        return new RemaxWeChatPresenter(new RemaxWeChatModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.setting_back) {
            finish();
        } else if (viewId == R.id.save_qrcode) {
            if (mbitmap != null && isRequestSuccess) {
                saveImageToGallery(mContext, mbitmap);
            } else {
                showAlphaDismissDialogRemax(27);
            }
        }
    }

    /**
     * Maps a message code to text and icon: 27 is fetch failure, 25 is save success with the file
     * name on a second line, and 26 is save failure. Codes 5, 4 and 1 set text only, and any other
     * code shows the dialog with no message.
     */
    private void showAlphaDismissDialogRemax(int messageType) {
        RemaxCustomAutoQuitDialog.Builder dialogBuilder = new RemaxCustomAutoQuitDialog.Builder(RemaxCreateQRCodeActivity.this);
        dialogBuilder.create().show();
        switch (messageType) {
            case 27:
                dialogBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.wechat_interface_get_qrcode_fail));
                dialogBuilder.setImageRes(R.drawable.icon_cha);
                break;
            case 25:
                dialogBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.wechat_interface_save_qrcode_success) + "\n" + WECHAT_QRCODE_SAVE_NAME);
                dialogBuilder.setImageRes(R.drawable.icon_gou);
                break;
            case 26:
                dialogBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.wechat_interface_save_qrcode_fail));
                dialogBuilder.setImageRes(R.drawable.icon_cha);
                break;
            case 5:
                dialogBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 4:
                dialogBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 1:
                // A connect state of 1 shows the "connecting" text; every other state shows
                // "unconnected device".
                dialogBuilder.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
        }
    }


    /**
     * Writes the bitmap to a fixed file name in the app's external pictures directory, inserts
     * that file into the system gallery, then broadcasts a media scan for it.
     */
    private void saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Pictures");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + WECHAT_QRCODE_SAVE_NAME);
        // Any earlier file is deleted, so each save replaces the previous QR code image.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Compresses at full quality, 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            showAlphaDismissDialogRemax(25);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showAlphaDismissDialogRemax(26);
        } catch (IOException e) {
            e.printStackTrace();
            showAlphaDismissDialogRemax(26);
        }

        // 其次把文件插入到系统图库
        try {
            // Copies the saved file into the MediaStore image collection under the same display
            // name; a missing file lands in the catch and shows the save-failure dialog.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), WECHAT_QRCODE_SAVE_NAME, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showAlphaDismissDialogRemax(26);
        }
        // 最后通知图库更新（告诉相册app去扫描图库）

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        UteLog.d("HttpPostUtils", "appDir.toString() =file:" + Uri.fromFile(new File("/sdcard/Pictures/gloryfitpro_qrcode.png")));
    }


    private void startProgressDialog() {
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(RemaxCreateQRCodeActivity.this);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.loading_please_wait));
        }
    }

    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    @Override
    public void requestWeChatAuthorizeSuccess(ResultWeChatAuthorize resultWeChatAuthorize) {
        UteLog.d("requestWeChatAuthorizeSuccess  ResultWeChatAuthorize =" + new Gson().toJson(resultWeChatAuthorize));
        isRequestSuccess = true;
        // The launcher icon is passed to createQRCode together with the URL.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String qrCodeUrl = resultWeChatAuthorize.getRet().getQrcode();
        UteLog.d("qrCodeUrl =" + qrCodeUrl);
        // The URL is encoded at 500 by 500 pixels, and the result is kept in mbitmap for a later
        // save.
        mbitmap = mPresenter.createQRCode(qrCodeUrl, 500, 500, bitmap);
        binding.qrCode.setImageBitmap(mbitmap);
    }

    @Override
    public void requestWeChatAuthorFail(int errCode, Throwable e) {
        UteLog.d("requestWeChatAuthorFail  errorCode =" + errCode + ",e =" + e);
        isRequestSuccess = false;
        // Clearing the bitmap makes later save clicks show the fetch-failure dialog.
        mbitmap = null;
    }

    @Override
    public void showLoadingRemax() {
        // Called by the presenter when the request starts.
        startProgressDialog();
    }

    @Override
    public void dismissLoadingRemax() {
        // Called by the presenter when the request ends, whether it succeeded or failed.
        dismissProgressDialog();
    }
}
