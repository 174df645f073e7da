/*
 * Drives one camera2 device for the camera screen. open starts a private handler thread and opens
 * the camera now, or once the texture view reports its surface. openCamera sizes a JPEG
 * ImageReader, opens the device, and on success startSession configures one session over the
 * preview and reader surfaces, then starts a repeating autofocus preview. takePicture stores its
 * callback and sends one still capture to the reader; onImageAvailable copies the bytes and posts
 * them to that callback on the main thread. Camera callbacks run on the handler thread, and close
 * releases everything in the reverse order of opening.
 */
package com.galtavex.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.yc.gloryfitpro.log.UteLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The phone's camera through android.hardware.camera2: the preview goes to the texture view, a
 * picture is one still capture at the camera's largest JPEG size.
 */
public class Camera2FrameSource implements RemaxFrameSource {
    private static final String TAG = "Camera2FrameSource";

    private final CameraManager mCameraManager;
    /**
     * Every PictureCallback result is posted through this, so callers always hear back on the main
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created anew by each open and cleared by close; device, session and reader callbacks all run
     * on its looper, and a null mHandler is what openCamera and onOpened read as closed.
     */
    private HandlerThread mThread;
    private Handler mHandler;
    /**
     * Set only in onOpened, and only when that open still belongs to the current thread; null
     * before then and after a disconnect or error.
     */
    private CameraDevice mCamera;
    /**
     * Set in onConfigured; takePicture refuses to capture while it or mCamera is still null.
     */
    private CameraCaptureSession mSession;
    private ImageReader mImageReader;
    private Surface mPreviewSurface;
    /**
     * Degrees reported by the chosen camera, 0 when it reports none; sent as JPEG_ORIENTATION with
     * each still.
     */
    private int mSensorOrientation;
    /**
     * Callback of the still under way; onImageAvailable takes and clears it, as do close and a
     * failed capture request.
     */
    private PictureCallback mPendingPicture;

    public Camera2FrameSource(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /** Whether the phone has a camera camera2 can open. */
    public static boolean hasCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Any failure to list cameras, checked or runtime, answers false rather than throwing.
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Returns the first id whose lens faces the wanted way, else the first listed camera, and null
     * only when there is none. Example: asking for front on a phone with just a back camera
     * returns the back camera's id.
     */
    private String cameraId(boolean front) throws CameraAccessException {
        int wanted = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = mCameraManager.getCameraIdList();
        for (String id : ids) {
            Integer facing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == wanted) {
                return id;
            }
        }
        return ids.length > 0 ? ids[0] : null;
    }

    @Override
    public boolean hasFrontCamera() {
        try {
            // A camera whose LENS_FACING is missing is skipped; an error while listing or reading
            // characteristics is logged and answers false.
            for (String id : mCameraManager.getCameraIdList()) {
                Integer facing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return true;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            UteLog.e(TAG, "hasFrontCamera " + e);
        }
        return false;
    }

    @Override
    public void open(TextureView preview, boolean front) {
        // Closing first means a second open, such as a camera switch, never leaves the previous
        // device, session or thread running.
        close();
        mThread = new HandlerThread("camera");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // The front flag is captured now, so a listener that fires later still opens the lens
        // asked for here.
        if (preview.isAvailable()) {
            openCamera(preview.getSurfaceTexture(), front);
        } else {
            preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera(surface, front);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera(SurfaceTexture texture, boolean front) {
        try {
            String id = cameraId(front);
            // No camera at all, or close ran before the surface appeared and cleared mHandler: the
            // open ends without a device.
            if (id == null || mHandler == null) {
                return;
            }
            // Kept so onOpened can tell whether close or a newer open has replaced mHandler since
            // this call.
            final Handler handler = mHandler;
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            mSensorOrientation = orientation == null ? 0 : orientation;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Used only when the stream map lists no JPEG sizes.
            Size jpeg = new Size(1920, 1080);
            if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null && map.getOutputSizes(ImageFormat.JPEG).length > 0) {
                jpeg = largest(map.getOutputSizes(ImageFormat.JPEG));
            }
            // The reader holds at most 2 images; acquireLatestImage in onImageAvailable skips
            // older ones.
            mImageReader = ImageReader.newInstance(jpeg.getWidth(), jpeg.getHeight(), ImageFormat.JPEG, 2);
            mImageReader.setOnImageAvailableListener(this::onImageAvailable, mHandler);
            // The preview buffer is fixed at 1280x720 whatever the view's size.
            texture.setDefaultBufferSize(1280, 720);
            mPreviewSurface = new Surface(texture);
            mCameraManager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A device that opens after close or a newer open is closed at once instead of
                    // being stored.
                    if (mHandler != handler) {
                        camera.close();
                        return;
                    }
                    mCamera = camera;
                    startSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCamera = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    UteLog.e(TAG, "camera error " + error);
                    camera.close();
                    mCamera = null;
                }
            }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            UteLog.e(TAG, "openCamera " + e);
        }
    }

    /**
     * Picks the size with the most pixels, multiplying as long so large sizes cannot overflow int;
     * ties keep the earlier size. Example: 4000x3000 (12,000,000) beats 4032x2268 (9,144,576). The
     * array must be non-empty, which openCamera checks first.
     */
    private static Size largest(Size[] sizes) {
        Size best = sizes[0];
        for (Size s : sizes) {
            if ((long) s.getWidth() * s.getHeight() > (long) best.getWidth() * best.getHeight()) {
                best = s;
            }
        }
        return best;
    }

    @SuppressWarnings("deprecation")
    private void startSession() {
        try {
            // Both surfaces are configured up front because a capture request may target only
            // surfaces of its session.
            mCamera.createCaptureSession(Arrays.asList(mPreviewSurface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mSession = session;
                    try {
                        CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        // The preview request targets only the preview surface, so the reader gets
                        // images from takePicture's still requests alone.
                        builder.addTarget(mPreviewSurface);
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        session.setRepeatingRequest(builder.build(), null, mHandler);
                    } catch (CameraAccessException | RuntimeException e) {
                        UteLog.e(TAG, "preview " + e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    UteLog.e(TAG, "capture session not configured");
                }
            }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            UteLog.e(TAG, "startSession " + e);
        }
    }

    @Override
    public void takePicture(PictureCallback callback) {
        // Before onConfigured has run, or after close, the caller gets an error instead of a
        // picture.
        if (mCamera == null || mSession == null) {
            mMainHandler.post(() -> callback.onError("the camera is not open"));
            return;
        }
        try {
            mPendingPicture = callback;
            CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still targets only the reader; the preview keeps running from the repeating
            // request.
            builder.addTarget(mImageReader.getSurface());
            builder.set(CaptureRequest.JPEG_ORIENTATION, mSensorOrientation);
            mSession.capture(builder.build(), null, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            // Clearing the callback here keeps a later image from being delivered to a request
            // that failed.
            mPendingPicture = null;
            mMainHandler.post(() -> callback.onError(String.valueOf(e)));
        }
    }

    private void onImageAvailable(ImageReader reader) {
        // Null when no image is ready, and then nothing is delivered.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        byte[] jpeg;
        try {
            // A JPEG image has a single plane holding the whole compressed file; its bytes are
            // copied so the image can be closed before the callback runs.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
        } finally {
            // Closing in finally frees the reader's slot even if copying throws; otherwise the
            // reader would run out of its 2 images.
            image.close();
        }
        // Read and cleared together so each request gets one picture; an image with no pending
        // request is dropped.
        PictureCallback callback = mPendingPicture;
        mPendingPicture = null;
        if (callback != null) {
            mMainHandler.post(() -> callback.onPicture(jpeg));
        }
    }

    @Override
    public void close() {
        // Cleared first so a still that completes during teardown finds no callback.
        mPendingPicture = null;
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        if (mThread != null) {
            // quitSafely lets messages already due finish first; clearing mHandler marks the
            // source closed for openCamera and onOpened.
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
    }
}
