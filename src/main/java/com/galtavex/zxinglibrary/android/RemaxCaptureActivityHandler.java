package com.galtavex.zxinglibrary.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.galtavex.zxinglibrary.camera.RemaxCameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan of RemaxCaptureActivity: starts the preview, takes one preview frame at a time,
 * decodes it on a decode thread and asks for the next frame until a code is found. The code goes
 * to the activity's handleDecode; scanning then rests until restartPreviewAndDecode.
 */
public final class RemaxCaptureActivityHandler extends Handler {
    private static final int MSG_FRAME = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;
    /** How long quitSynchronously waits for a decode that is under way. */
    private static final long QUIT_WAIT_MS = 500;

    private final RemaxCaptureActivity activity;
    private final RemaxCameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /** Used on the decode thread only. */
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean quit;

    RemaxCaptureActivityHandler(RemaxCaptureActivity activity, RemaxCameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("RemaxDecodeThread");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /** Scans again (after a code was found) and redraws the viewfinder. */
    public void restartPreviewAndDecode() {
        if (quit) {
            return;
        }
        cameraManager.requestPreviewFrame(this, MSG_FRAME);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message msg) {
        // After quit, frames and results still under way are dropped.
        if (quit) {
            return;
        }
        switch (msg.what) {
            case MSG_FRAME:
                final byte[] data = (byte[]) msg.obj;
                final int width = msg.arg1;
                final int height = msg.arg2;
                decodeHandler.post(() -> decode(data, width, height));
                break;
            case MSG_DECODE_SUCCEEDED:
                activity.handleDecode((Result) msg.obj);
                break;
            case MSG_DECODE_FAILED:
                cameraManager.requestPreviewFrame(this, MSG_FRAME);
                break;
            default:
                break;
        }
    }

    /** On the decode thread: the whole NV21 frame is searched for a code. */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame (or a frame of the wrong size): take the next one
        } finally {
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(MSG_DECODE_FAILED);
        }
    }

    /** Stops the preview and the decode thread and drops what is still queued; call before closing the camera. */
    public void quitSynchronously() {
        quit = true;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(QUIT_WAIT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(MSG_FRAME);
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }
}
