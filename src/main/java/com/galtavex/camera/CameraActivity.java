/*
 * Shows the phone camera's preview and takes pictures, using Camera2FrameSource when camera2 lists
 * a camera and SimulatedCamera otherwise. onResume opens the source and reports the open state;
 * onPause closes it and reports closed, so the camera is held only while the screen is in front. A
 * taking flag allows one picture at a time: it is set before the request and cleared by either
 * callback, which then report the open state again. A taken picture is written to disk, shown as a
 * small thumbnail and announced with a toast.
 */
package com.galtavex.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.TextureView;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.CameraBinding;
import com.yc.gloryfitpro.databinding.CameraControlsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.CameraModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxCameraPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.RemaxCameraView;
import com.yc.gloryfitpro.utils.RemaxCameraBugUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.nadalsdk.bean.CameraControl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import camerasim.SimulatedCamera;

/**
 * 遥控拍照: the phone's camera, remote-controlled from the watch. The shutter here or the watch's
 * shutter (CameraControl 2, from the background service) takes a picture, which is saved to the
 * app's pictures folder. The watch is told the camera's state: 1 open and ready, 2 taking a
 * picture, 3 closed; the watch leaving its camera screen (CameraControl 3) closes this one.
 */
public class CameraActivity extends RemaxBaseActivity<CameraBinding, RemaxCameraPresenter> implements RemaxCameraView {
    private static final String TAG = "CameraActivity";
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_TAKING = 2;
    public static final int STATUS_CLOSED = 3;

    private CameraControlsBinding controls;
    private TextureView preview;
    private RemaxFrameSource frameSource;
    /**
     * Which lens the next open uses; kept across pause so onResume reopens the same side.
     */
    private boolean front = false;
    /**
     * Reset in onPause too, because close drops the pending callback, which would then never clear
     * it.
     */
    private boolean taking = false;

    @Override
    public void init() {
        preview = findViewById(R.id.camera_preview);
        controls = CameraControlsBinding.bind(findViewById(R.id.camera_controls));
        controls.shutterButton.setOnClickListener(v -> takePicture());
        // Null-checked, so a layout without the back control still works.
        if (controls.cameraBack != null) {
            controls.cameraBack.setOnClickListener(v -> onBackPressed());
        }
        frameSource = Camera2FrameSource.hasCamera(this) ? new Camera2FrameSource(this) : new SimulatedCamera();
        // The switch is hidden when no front lens is reported.
        controls.cameraSwitcher.setVisibility(frameSource.hasFrontCamera() ? View.VISIBLE : View.GONE);
        controls.cameraSwitcher.setOnClickListener(v -> switchCamera());
        // onBackPressed reads this before letting the screen close.
        RemaxCameraBugUtil.getInstance().setCanFinish(true);
    }

    @Override
    public RemaxCameraPresenter getPresenter() {
        return new RemaxCameraPresenter(new CameraModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened here rather than in init so each return to the screen reopens what onPause
        // closed.
        frameSource.open(preview, front);
        mPresenter.setCameraStatus(STATUS_OPEN);
    }

    @Override
    protected void onPause() {
        frameSource.close();
        taking = false;
        mPresenter.setCameraStatus(STATUS_CLOSED);
        super.onPause();
    }

    /** The watch's camera remote, relayed by the background service. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraControl(CameraControl cameraControl) {
        UteLog.i(TAG, "onCameraControl instruction = " + cameraControl.getInstruction());
        switch (cameraControl.getInstruction()) {
            case 1://手表打开了拍照界面
                mPresenter.setCameraStatus(STATUS_OPEN);
                break;
            case 2://手表按下快门
                takePicture();
                break;
            case 3://手表退出了拍照界面
                // finish leads to onPause, which closes the camera and reports the closed state.
                finish();
                break;
            default:
                break;
        }
    }

    private void switchCamera() {
        if (taking) {
            return;
        }
        // Flipped before reopening so the new open asks for the other lens; Camera2FrameSource
        // falls back to its first camera if that lens is missing.
        front = !front;
        frameSource.close();
        frameSource.open(preview, front);
    }

    /** One picture at a time; another shutter press while one is taken is dropped. */
    private void takePicture() {
        if (taking) {
            return;
        }
        taking = true;
        mPresenter.setCameraStatus(STATUS_TAKING);
        frameSource.takePicture(new RemaxFrameSource.PictureCallback() {
            @Override
            public void onPicture(byte[] jpeg) {
                // Cleared before saving so the shutter works again even if saving fails; the open
                // state is reported either way.
                taking = false;
                File picture = savePicture(jpeg);
                // Thumbnail and toast only for a picture actually written.
                if (picture != null) {
                    showThumbnail(jpeg);
                    RemaxToastUtils.showShort(CameraActivity.this, getString(R.string.picture_saved));
                }
                mPresenter.setCameraStatus(STATUS_OPEN);
            }

            @Override
            public void onError(String reason) {
                UteLog.e(TAG, "no picture: " + reason);
                taking = false;
                mPresenter.setCameraStatus(STATUS_OPEN);
            }
        });
    }

    /** The folder the pictures are saved in (the app's pictures folder). */
    public static File picturesFolder(android.content.Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; the same subfolder
        // under internal files is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    private File savePicture(byte[] jpeg) {
        File dir = picturesFolder(this);
        // Creates the folder on first use; null tells the caller nothing was saved.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "cannot create " + dir);
            return null;
        }
        // Milliseconds in the name keep two pictures from the same second apart; Locale.US keeps
        // the digits ASCII.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            UteLog.e(TAG, "picture not saved: " + e);
            return null;
        }
        // So that the gallery lists it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        UteLog.i(TAG, "picture saved " + file);
        return file;
    }

    private void showThumbnail(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of each side, one sixty-fourth of the pixels: 4000x3000 becomes
        // 500x375, enough for a thumbnail without the full bitmap.
        options.inSampleSize = 8;
        Bitmap thumbnail = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        // decodeByteArray returns null for bytes it cannot decode, and the old thumbnail stays.
        if (thumbnail != null) {
            controls.previewThumb.setImageBitmap(thumbnail);
        }
    }

    @Override
    public void onBackPressed() {
        // Not while the watch was told a picture is being taken.
        if (!RemaxCameraBugUtil.getInstance().isCanFinish()) {
            return;
        }
        super.onBackPressed();
    }
}
