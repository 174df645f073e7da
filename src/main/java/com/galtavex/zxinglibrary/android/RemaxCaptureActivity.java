/*
 * Runs a camera QR scanner on a SurfaceView preview and routes each decoded text back to the
 * caller. init reads the scan config and the bind-mode flag from the intent. onResume builds a
 * fresh camera manager and either opens the camera at once or waits for surfaceCreated; initCamera
 * then creates the decode handler. onPause tears both down. Results from the live handler or from
 * a gallery image both go through handleDecode. It returns the value after "MAC=" with RESULT_OK,
 * or reports an invalid code by dialog or toast depending on bind mode.
 */
package com.galtavex.zxinglibrary.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.zxing.Result;
import com.galtavex.zxinglibrary.bean.RemaxZxingConfig;
import com.galtavex.zxinglibrary.camera.RemaxCameraManager;
import com.galtavex.zxinglibrary.decode.RemaxDecodeImgCallback;
import com.galtavex.zxinglibrary.decode.RemaxDecodeImgThread;
import com.galtavex.zxinglibrary.decode.RemaxImageUtil;
import com.galtavex.zxinglibrary.view.RemaxViewfinderView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityCaptureBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.RemaxCaptureModelImpl;
import com.yc.gloryfitpro.presenter.scan.RemaxCapturePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxScanConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxScanQRCodeInvalidDialog;
import com.yc.gloryfitpro.ui.view.scan.CaptureView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.io.IOException;

public class RemaxCaptureActivity extends RemaxBaseActivity<ActivityCaptureBinding,RemaxCapturePresenter> implements SurfaceHolder.Callback, CaptureView {

  private static final String TAG = RemaxCaptureActivity.class.getSimpleName();

  private RemaxCameraManager cameraManager;
  /**
   * Created by initCamera once the driver is open and cleared in onPause, so it is null whenever
   * the camera is closed; the retry button checks for that.
   */
  private RemaxCaptureActivityHandler handler;
  private RemaxInactivityTimer inactivityTimer;
  private RemaxBeepManager beepManager;

  private SurfaceHolder surfaceHolder;
  public RemaxZxingConfig config;

  /**
   * Tracks whether the preview surface currently exists; onResume uses it to decide between
   * opening the camera directly and waiting for surfaceCreated.
   */
  private boolean hasSurface;
  /**
   * True selects bind mode: help views shown, gallery hidden, and non-matching codes answered with
   * a dialog instead of a toast.
   */
  private boolean isFromBindBand=true;

  static {
    //5.0 以下使用矢量图
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public RemaxViewfinderView getViewfinderView() {

    return binding.viewfinderView;
  }

  public Handler getHandler() {
    return handler;
  }

  public RemaxCameraManager getCameraManager() {
    return cameraManager;
  }

  public void drawViewfinder() {
    binding.viewfinderView.drawViewfinder();
  }

  @Override
  public void init() {
    try {
      // getExtras() is null when the intent has no extras, and the cast fails if the extra has
      // another type; either exception is only logged, leaving config null for the fallback below.
      config = (RemaxZxingConfig) getIntent().getExtras().get("zxingConfig");
    }catch (Exception e){
      Log.i("config",e.toString());
    }

    if (config == null) {
      config = new RemaxZxingConfig();
    }
    // A caller that omits this extra gets bind mode, matching the field's default.
    isFromBindBand=getIntent().getBooleanExtra("QRCodeScanScanType",true);
    // Must run after config and isFromBindBand are set, because it hands config to the viewfinder
    // and picks the visible views from the flag.
    initView();
    hasSurface = false;
    inactivityTimer = new RemaxInactivityTimer(this);
    beepManager = new RemaxBeepManager(this);
    beepManager.setPlayBeep(config.isPlayBeep());
    beepManager.setVibrate(config.isShake());
  }

  @Override
  public RemaxCapturePresenter getPresenter() {
    return new RemaxCapturePresenter(new RemaxCaptureModelImpl(),this);
  }

  private void initView() {

    binding.viewfinderView.setZxingConfig(config);

    // onClick below has no branch for preview_view, so taps on the preview are received but do
    // nothing.
    addClickListener(R.id.preview_view,R.id.back,R.id.album,R.id.tv_help);
    if (isFromBindBand){
      binding.album.setVisibility(View.GONE);
      binding.tvHelp.setVisibility(View.VISIBLE);
      binding.layoutScanBindBand2.setVisibility(View.VISIBLE);
    } else {
      binding.album.setVisibility(View.VISIBLE);
      binding.layoutScanBindBand2.setVisibility(View.GONE);
      binding.tvHelp.setVisibility(View.GONE);
    }
  }

  /**
   * 处理扫描结果
   *
   * @param result 返回的Result
   */
  public void handleDecode(Result result) {

    // Counts as user activity for the inactivity timer and beeps or vibrates according to the
    // flags copied from config in init.
    inactivityTimer.onActivity();
    beepManager.playBeepSoundAndVibrate();
    UteLog.i("rawResult.getText() ="+result.getText());


  String resultStr=result.getText();
      // An empty or null decoded text closes the scanner without setting a result.
      if (TextUtils.isEmpty(resultStr)){
        finish();
        return;
      }

    try {
    if (resultStr.contains("MAC=")){//绑定链接
      UteLog.i("是绑定链接");
      // For "ID=1&MAC=AA:BB:CC:DD:EE:FF", indexOf gives 5 and startIndex 9, so substring(9, 26)
      // yields the 17 characters "AA:BB:CC:DD:EE:FF". Only the first "MAC=" counts. Fewer than 17
      // characters after it throw, and the catch below treats that like a non-matching code.
      int startIndex=resultStr.indexOf("MAC=")+"MAC=".length();
      String mac=resultStr.substring(startIndex,startIndex+17);
      UteLog.i("MAC="+mac);
      Intent intent=new Intent(RemaxCaptureActivity.this, RemaxMainActivity.class);
      intent.putExtra("QRCodeScanBindBandKey",mac);
      // The intent is delivered to whichever activity started this one for a result, with the
      // extracted value under "QRCodeScanBindBandKey".
      setResult(RESULT_OK,intent);
          finish();
    } else {//不是绑定链接

      if (isFromBindBand){
        // The activity stays open and decoding does not resume unless the user picks retry in this
        // dialog.
        showNormalDialogRemaxRemax(RemaxStringUtil.getInstance().getStringResources(R.string.scan_qrcode_invalid_tip));
      }else {
        Toast.makeText(RemaxCaptureActivity.this,RemaxStringUtil.getInstance().getStringResources(R.string.no_qr_code),Toast.LENGTH_SHORT).show();
        finish();
      }
    }
    } catch (Exception e) {
      UteLog.i("扫描成功,解密异常 ="+e);
      if (isFromBindBand){
        showNormalDialogRemaxRemax(RemaxStringUtil.getInstance().getStringResources(R.string.scan_qrcode_invalid_tip));
      }else {
        Toast.makeText(RemaxCaptureActivity.this,RemaxStringUtil.getInstance().getStringResources(R.string.no_qr_code),Toast.LENGTH_SHORT).show();
        finish();
      }
      e.printStackTrace();
    }
  }

  /**
   * The positive button closes the scanner and opens the device search screen. The negative button
   * dismisses and restarts preview and decoding through the handler, if one exists.
   */
  private void showNormalDialogRemaxRemax(String msg) {
    RemaxScanQRCodeInvalidDialog.Builder builder = new RemaxScanQRCodeInvalidDialog.Builder(this);

    builder.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.scan_switch), new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        startActivity(new Intent(RemaxCaptureActivity.this, RemaxSearchDeviceActivity.class));
      }
    });
    builder.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.Body_Test_Retry), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (handler != null) {
          handler.restartPreviewAndDecode();
        }
      }
    });
    builder.create().show();
      builder.setMessage(msg);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // A new manager per resume is needed because onPause closes the driver of the previous one.
    cameraManager = new RemaxCameraManager(getApplication(),config);
    binding.viewfinderView.setCameraManager(cameraManager);

    // Cleared so initCamera builds a new handler bound to the new camera manager.
    handler = null;
    surfaceHolder =binding.previewView.getHolder();
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists. Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
    }

    beepManager.updatePrefs();
    inactivityTimer.onResume();
  }

  /**
   * Returns early when the driver is already open, so the calls from onResume and surfaceCreated
   * cannot open it twice. Any IOException or RuntimeException from opening ends in an error dialog
   * that finishes the activity.
   */
  private void initCamera(SurfaceHolder surfaceHolder) {
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    if (cameraManager.isOpen()) {
      return;
    }
    try {
      cameraManager.openDriver(surfaceHolder);
      if (handler == null) {
        handler = new RemaxCaptureActivityHandler(this, cameraManager);
      }
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
      displayFrameworkBugMessageAndExit();
    } catch (RuntimeException e) {
      Log.w(TAG, "Unexpected error initializing camera", e);
      displayFrameworkBugMessageAndExit();
    }
  }

  /**
   * Both the button and cancelling the dialog finish the activity through RemaxFinishListener, so
   * the user cannot stay on a screen without a camera.
   */
  private void displayFrameworkBugMessageAndExit() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(com.drake.net.R.string.app_name);
    builder.setMessage(getString(R.string.msg_camera_framework_bug));
    builder.setPositiveButton(R.string.txt_hao, new RemaxFinishListener(this));
    builder.setOnCancelListener(new RemaxFinishListener(this));
    builder.show();
  }

  @Override
  protected void onPause() {
    Log.i("CaptureActivity", "onPause");
    // The decode handler is stopped and dropped before the camera driver is closed below.
    if (handler != null) {
      handler.quitSynchronously();
      handler = null;
    }
    inactivityTimer.onPause();
    beepManager.close();
    cameraManager.closeDriver();
    // Without a surface, the callback added in onResume is still registered. Removing it here lets
    // the next onResume add it again without stacking duplicates.
    if (!hasSurface) {
      surfaceHolder.removeCallback(this);
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    binding.viewfinderView.stopAnimator();
    super.onDestroy();
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Guards against a second callback opening the camera again while a surface is already
    // recorded.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Reset so the next onResume registers the callback and waits instead of opening the camera on
    // a dead surface.
    hasSurface = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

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
        // Request code 10 is the one onActivityResult checks. A launch failure, such as no app
        // handling ACTION_PICK, is swallowed and the scanner stays open.
        startActivityForResult(innerIntent, 10);
      } catch (Exception e) {
        // 无法打开相册时忽略
      }
    }else if (id==R.id.tv_help){
      startActivity(new Intent(RemaxCaptureActivity.this, RemaxScanConnectHelpActivity.class));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful pick for request 10 is handled. The picked image's path is decoded,
    // success goes through the same handleDecode routing as a camera scan, and failure only shows
    // a toast.
    if (requestCode==10){
      if (resultCode == RESULT_OK){
        String imgPath = RemaxImageUtil.getImageAbsolutePath(this, data.getData());
        new RemaxDecodeImgThread(imgPath, new RemaxDecodeImgCallback() {
          @Override
          public void onImageDecodeSuccess(Result result) {
            handleDecode(result);
          }

          @Override
          public void onImageDecodeFailed() {
            Toast.makeText(RemaxCaptureActivity.this, R.string.no_qr_code, Toast.LENGTH_SHORT).show();
          }
        }).run();
      }
    }
  }
}
