/*
 * Serves an account screen with two separate jobs. The first sends an authorization request
 * through the model and reports success or failure to the view. The second draws a QR code bitmap
 * for given text: createQRCode encodes the text into a module matrix and paints it pixel by pixel.
 * When a logo is supplied, the result goes to addLogo to be stamped in the centre.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxWeChatModel;
import com.yc.gloryfitpro.net.entity.request.RequestWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.WeChatView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class RemaxWeChatPresenter extends RemaxBasePresenter<RemaxWeChatModel, WeChatView> {


    public RemaxWeChatPresenter(RemaxWeChatModel model, WeChatView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void requestWeChatAuthorize(RequestWeChatAuthorize body) {
        // The loading indicator shown here is dismissed on both the success path and the failure
        // path below.
        mView.showLoadingRemax();
        mModel.requestWeChatAuthorize(body, mCompositeDisposable, new RemaxBaseDisposableObserver<ResultWeChatAuthorize>() {
            @Override
            public void onNext(ResultWeChatAuthorize resultWeChatAuthorize) {
                UteLog.i("onNext ResultWeChatAuthorize =" + new Gson().toJson(resultWeChatAuthorize));
                // A flag of 1 or more counts as success. Anything lower becomes an ApiException
                // sent through onError, so the view gets failure code 1 whether the server refused
                // or the request itself failed.
                if (resultWeChatAuthorize.getFlag() >= 1) {
                    mView.dismissLoadingRemax();
                    mView.requestWeChatAuthorizeSuccess(resultWeChatAuthorize);
                } else {
                    onError(new ApiException(resultWeChatAuthorize.getFlag(), resultWeChatAuthorize.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.requestWeChatAuthorFail(1, e);
            }
        });
    }


    /**
     * @param contents 内容
     * @param width    宽
     * @param height   高
     * @param logo     中间的Logo，可为空
     * @return 二维码图片，内容为空或生成失败时为null
     */
    public Bitmap createQRCode(String contents, int width, int height, Bitmap logo) {
        try {
            // 判断内容合法性
            if (contents == null || "".equals(contents)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<>();
            // 设置UTF-8， 防止中文乱码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码的容错性
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hst);
            // Pixels are stored row by row at y * width + x; with width 200, the module at x 5, y
            // 2 goes to index 405. Set modules become opaque black and the rest opaque white.
            int[] pixels = new int[width * height];
            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBm) {
        // A missing or zero-size QR bitmap yields null, while a missing or zero-size logo returns
        // the QR bitmap unchanged.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBm == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBmWidth = logoBm.getWidth();
        int logoBmHeight = logoBm.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBmWidth == 0 || logoBmHeight == 0) {
            return qrBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoBmWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The logo is placed at its centred offset in unscaled coordinates. Scaling about the
            // canvas centre shrinks it toward the middle, so it stays centred.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2, qrBitmapHeight / 2);
            canvas.drawBitmap(logoBm, (qrBitmapWidth - logoBmWidth) / 2, (qrBitmapHeight - logoBmHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }


}
