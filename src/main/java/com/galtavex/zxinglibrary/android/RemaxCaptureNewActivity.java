/*
 * Live QR scanner built on a camera-scan base activity that supplies the preview, the analyzer
 * loop and the viewfinder. The class adds bind-mode layout, a ZXing multi-format analyzer that
 * also reads vertical and colour-inverted codes, and a main-looper handler. The handler zooms the
 * preview and then keeps simulating a tap at its centre. A successful analysis pauses image
 * analysis and passes the result to handleDecode. That returns the value after "MAC=" to the
 * caller, or shows an invalid-code dialog whose retry button turns analysis back on.
 */
package com.galtavex.zxinglibrary.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxScanConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxScanQRCodeInvalidDialog;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

public class RemaxCaptureNewActivity extends BarcodeCameraScanActivity implements View.OnClickListener {
    private View album;
    private View layoutScanBindBand2;
    private View tvHelp;

    /**
     * No code in this class reassigns it, so it stays true: initUI shows the help views and
     * non-matching codes open the dialog.
     */
    private boolean isFromBindBand=true;

    private final int PREVIEW_ZOOM_TO=101;
    private final int PREVIEW_FOCUS=102;
    /**
     * Runs on the main thread. Zoom messages set the camera zoom ratio to 1.6. A focus message
     * runs startFocusAndMetering, which re-posts itself, so focusing repeats until onDestroy
     * removes the pending messages.
     */
    private final Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PREVIEW_ZOOM_TO:
                    getCameraScan().zoomTo(1.6f);
                    break;
                case PREVIEW_FOCUS:
                    startFocusAndMetering();
                    break;
            }
        }
    };

    public RemaxCaptureNewActivity(){
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture_new;
    }

    @Override
    public void initUI() {
        super.initUI();

        album=findViewById(R.id.album);
        tvHelp=findViewById(R.id.tv_help);
        layoutScanBindBand2=findViewById(R.id.layout_scan_bind_band_2);
        View backView=findViewById(R.id.back);
        backView.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        album.setOnClickListener(this);

        if (isFromBindBand){
            album.setVisibility(View.GONE);
            tvHelp.setVisibility(View.VISIBLE);
            layoutScanBindBand2.setVisibility(View.VISIBLE);
        } else {
            album.setVisibility(View.VISIBLE);
            layoutScanBindBand2.setVisibility(View.GONE);
            tvHelp.setVisibility(View.GONE);
        }
        // false skips the light-status-bar branch, so only the transparent, full-screen status bar
        // setup applies.
        setStateTitle(false);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.back){
            finish();
        }else if (id==R.id.album){
            // 打开系统相册
            Intent innerIntent = new Intent();
            innerIntent.setType("image/*");
            try {
                innerIntent.setAction(Intent.ACTION_PICK);
                startActivityForResult(innerIntent, 10);
            } catch (Exception e) {
                // 无法打开相册时忽略
            }
        }else if (id==R.id.tv_help){
            startActivity(new Intent(RemaxCaptureNewActivity.this, RemaxScanConnectHelpActivity.class));
        }
    }

    public void handleDecode(Result result) {
        // A null result is ignored without finishing.
        if (result==null)return;

        UteLog.i("rawResult.getText() ="+result.getText());

        String resultStr=result.getText();
        if (TextUtils.isEmpty(resultStr)){
            finish();
            return;
        }

        try {
            if (resultStr.contains("MAC=")){//绑定链接
                UteLog.i("是绑定链接");
                int startIndex=resultStr.indexOf("MAC=")+"MAC=".length();
                // Reads exactly 17 characters after the first "MAC=". For "MAC=AA:BB:CC:DD:EE:FF",
                // startIndex is 4 and substring(4, 21) returns "AA:BB:CC:DD:EE:FF". A shorter tail
                // throws and is handled by the catch like a non-matching code.
                String mac=resultStr.substring(startIndex,startIndex+17);
                UteLog.i("MAC="+mac);
                Intent intent=new Intent(this, RemaxMainActivity.class);
                intent.putExtra("QRCodeScanBindBandKey",mac);
                // The extracted value goes back to the activity that started this one for a
                // result, under "QRCodeScanBindBandKey".
                setResult(RESULT_OK,intent);
                finish();
            } else {//不是绑定链接
                if (isFromBindBand){
                    showNormalDialogRemaxRemax(getString(R.string.scan_qrcode_invalid_tip));
                }else {
                    RemaxToastUtils.showShort(this,getString(R.string.no_qr_code));
                    finish();
                }
            }
        } catch (Exception e) {
            UteLog.i("扫描成功,解密异常 ="+e);
            if (isFromBindBand){
                showNormalDialogRemaxRemax(getString(R.string.scan_qrcode_invalid_tip));
            }else {
                RemaxToastUtils.showShort(this,getString(R.string.no_qr_code));
                finish();
            }
            e.printStackTrace();
        }
    }

    private void showNormalDialogRemaxRemax(String msg) {
        RemaxScanQRCodeInvalidDialog.Builder builder = new RemaxScanQRCodeInvalidDialog.Builder(this);
        builder.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.scan_switch), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                startActivity(new Intent(RemaxCaptureNewActivity.this, RemaxSearchDeviceActivity.class));
            }
        });
        builder.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.Body_Test_Retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Re-enables the frame analysis that onScanResultCallback turned off, so scanning
                // continues in the same activity.
                getCameraScan().setAnalyzeImage(true);
            }
        });
        builder.create().show();
        builder.setMessage(msg);
    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        //设置是否播放扫码成功后的"哔哔"声
        cameraScan.setPlayBeep(true);
        // Zoom is applied at 500 ms and again at 1500 ms. The repeating centre-focus loop also
        // starts at 1500 ms. Nothing is scheduled when the base activity has no viewfinder view.
        if (viewfinderView!=null){
            handler.sendEmptyMessageDelayed(PREVIEW_ZOOM_TO,500);
            handler.sendEmptyMessageDelayed(PREVIEW_ZOOM_TO,1500);
            handler.sendEmptyMessageDelayed(PREVIEW_FOCUS,1500);
        }

    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig config=new DecodeConfig();
        // Lets the analyzer also match codes rotated to a vertical orientation.
        config.setSupportVerticalCode(true);// 支持扫垂直条码
        config.setSupportLuminanceInvert(true);// 支持识别反色码（黑白反色的二维码）
        return new MultiFormatAnalyzer(config );
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        // Stops analysis before handling the result, so later frames cannot trigger another
        // callback while the dialog is open or the activity is finishing.
        getCameraScan().setAnalyzeImage(false);
        UteLog.e("扫描成功 = "+result.getResult().getText());
        handleDecode(result.getResult());
    }


    /**
     * Only logs; analysis stays on and scanning continues.
     */
    @Override
    public void onScanResultFailure() {
        UteLog.e("onScanResultFailure 扫描失败");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        UteLog.e("onScanResultFailure 扫描 hasCapture  = "+hasCapture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both message kinds ends the self-rescheduling focus loop and any pending zoom
        // after the activity is gone.
        handler.removeMessages(PREVIEW_ZOOM_TO);
        handler.removeMessages(PREVIEW_FOCUS);
    }

    // 模拟点击预览中心进行对焦，并定时重复
    private void startFocusAndMetering(){
        // Sends a synthetic down and up at the preview's centre, for example (540, 960) on a
        // 1080x1920 preview, so the preview's own tap handling runs. It is skipped while no camera
        // or preview exists.
        if (getCameraScan().getCamera()!=null&&previewView!=null){
            float x=previewView.getWidth()/2f;
            float y=previewView.getHeight()/2f;
            long time=System.currentTimeMillis();
            //按下
            MotionEvent motionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
            previewView.dispatchTouchEvent(motionEvent);
            //抬起
            motionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0);
            previewView.dispatchTouchEvent(motionEvent);
        }
        // Re-posted unconditionally, so the loop keeps running every 300 ms even while the camera
        // is unavailable.
        handler.sendEmptyMessageDelayed(PREVIEW_FOCUS,300);
    }

    private void setStateTitle(boolean isDefa){
        Window window = getWindow();
        // The translucent flag added here is cleared again a few lines below. What remains is a
        // full-screen layout, drawn system-bar backgrounds and a transparent status bar colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //View需要设置这个flag才可以设置状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //需要设置这个flag才可以设置状态栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        // Dark status-bar icons are requested only when isDefa is true and the API level is 23 or
        // higher.
        if (isDefa&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
