package com.galtavex.zxinglibrary.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.galtavex.zxinglibrary.bean.RemaxZxingConfig;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen: opens it onto the preview surface, runs the preview and hands
 * single preview frames (NV21) to the decoding handler. One manager per resume: closeDriver ends it.
 */
@SuppressWarnings("deprecation")
public final class RemaxCameraManager {
    /** Preview frames are taken no larger than this (long side x short side). */
    private static final int MAX_LONG_SIDE = 1920;
    private static final int MAX_SHORT_SIDE = 1080;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private int previewWidth;
    private int previewHeight;

    /** config holds only the beep and vibrate options; the camera itself has none. */
    public RemaxCameraManager(Context context, RemaxZxingConfig config) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back camera (the first camera when there is no back one) and shows its preview on
     * holder, turned to the screen's orientation. A second call while open does nothing.
     *
     * @throws IOException the phone has no camera, or the preview cannot use the surface
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        int cameraId = backCameraId();
        if (cameraId < 0) {
            throw new IOException("No camera");
        }
        Camera theCamera = Camera.open(cameraId);
        if (theCamera == null) {
            throw new IOException("Camera " + cameraId + " could not be opened");
        }
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            theCamera.setParameters(parameters);
            theCamera.setDisplayOrientation(displayOrientation(cameraId));
            theCamera.setPreviewDisplay(holder);
            Camera.Size actual = theCamera.getParameters().getPreviewSize();
            previewWidth = actual.width;
            previewHeight = actual.height;
        } catch (IOException | RuntimeException e) {
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    /** Starts showing the camera image; frames can be asked for from then on. */
    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** Stops the preview; a frame asked for and not yet delivered is dropped. */
    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with arg1/arg2 its width and height
     * and obj the NV21 bytes. Nothing is sent while the preview is stopped.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            final int width = previewWidth;
            final int height = previewHeight;
            camera.setOneShotPreviewCallback((data, cam) -> {
                if (data != null) {
                    handler.obtainMessage(what, width, height, data).sendToTarget();
                }
            });
        }
    }

    /** Stops the preview and lets go of the camera for other apps. */
    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Id of the first back camera, else 0 when there is any camera, else -1. */
    private static int backCameraId() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /** The largest supported size within MAX_LONG_SIDE x MAX_SHORT_SIDE, else the first one. */
    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            int longSide = Math.max(s.width, s.height);
            int shortSide = Math.min(s.width, s.height);
            if (longSide <= MAX_LONG_SIDE && shortSide <= MAX_SHORT_SIDE
                    && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /**
     * Degrees the preview is turned so it stands like the screen, e.g. 90 for a back sensor mounted
     * at 90 on a phone held upright.
     */
    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front image is mirrored.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
