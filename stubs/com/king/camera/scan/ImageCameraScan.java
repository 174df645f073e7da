/* Stand-in for ZXingLite 3.x (com.king.camera.scan, not served by any registry): the scan's camera, whose frames are read from the image file the system property "camera.scan.image" names. */
package com.king.camera.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.king.camera.scan.analyze.Analyzer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the scan loop on the main looper: startCamera posts the frame task, which rereads the image
 * file each time and retries every 500 ms while none is readable. Otherwise it sets mBusy, decodes
 * and analyzes on the single-thread executor, and posts deliver back to the main thread. deliver
 * shows the frame, beeps and calls the callback when the scan is analyzing, then schedules the
 * next frame, so at most one frame is in flight and frames come about every 500 ms. The library
 * itself analyzes live CameraX frames instead.
 */
final class ImageCameraScan<T> extends CameraScan<T> {
    /** System property: path of the PNG/JPEG image the camera sees. */
    static final String IMAGE_PROPERTY = "camera.scan.image";
    private static final String TAG = "CameraScan";
    /** A frame is taken every this many ms while analyzing. */
    private static final long FRAME_INTERVAL_MS = 500;

    private final View mPreview;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private ExecutorService mExecutor;
    private Analyzer<T> mAnalyzer;
    private OnScanResultCallback<T> mCallback;
    private boolean mAnalyze = true;
    private boolean mPlayBeep;
    private boolean mStarted;
    /** A frame is being analyzed. */
    private boolean mBusy;
    private File mCameraFile;
    private float mZoom = 1f;

    ImageCameraScan(View preview) {
        mPreview = preview;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        mAnalyze = analyze;
        if (analyze) {
            nextFrame(0);
        }
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        mPlayBeep = playBeep;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        mAnalyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public File getCamera() {
        return mStarted ? mCameraFile : null;
    }

    /** The preview is enlarged; frames are analyzed whole. */
    @Override
    public void zoomTo(float ratio) {
        mZoom = Math.max(1f, Math.min(8f, ratio));
        if (mPreview != null) {
            mPreview.setScaleX(mZoom);
            mPreview.setScaleY(mZoom);
        }
    }

    void startCamera() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mExecutor = Executors.newSingleThreadExecutor();
        nextFrame(0);
    }

    void stopCamera() {
        mStarted = false;
        mMain.removeCallbacks(mFrameTask);
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        mBusy = false;
    }

    private void nextFrame(long delayMillis) {
        mMain.removeCallbacks(mFrameTask);
        if (mStarted && mAnalyze && !mBusy) {
            mMain.postDelayed(mFrameTask, delayMillis);
        }
    }

    /** The image file the property names, or null when it is unset or unreadable. */
    private static File imageFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        File file = new File(path.trim());
        return file.isFile() && file.canRead() ? file : null;
    }

    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || !mAnalyze || mBusy) {
                return;
            }
            final File file = imageFile();
            mCameraFile = file;
            if (file == null) {
                // no camera image yet: look again later
                nextFrame(FRAME_INTERVAL_MS);
                return;
            }
            mBusy = true;
            final Analyzer<T> analyzer = mAnalyzer;
            final ExecutorService executor = mExecutor;
            executor.execute(() -> {
                Bitmap frame = BitmapFactory.decodeFile(file.getPath());
                AnalyzeResult<T> result = null;
                if (frame != null && analyzer != null) {
                    try {
                        result = analyzer.analyze(frame);
                    } catch (RuntimeException e) {
                        Log.w(TAG, "analyzer failed on " + file, e);
                    }
                }
                final Bitmap shown = frame;
                final AnalyzeResult<T> found = result;
                mMain.post(() -> deliver(shown, found));
            });
        }
    };

    private void deliver(Bitmap frame, AnalyzeResult<T> result) {
        mBusy = false;
        if (!mStarted) {
            return;
        }
        if (frame != null && mPreview instanceof ImageView) {
            ((ImageView) mPreview).setImageBitmap(frame);
        } else if (frame != null && mPreview != null) {
            mPreview.setBackground(new BitmapDrawable(mPreview.getResources(), frame));
        }
        if (!mAnalyze) {
            return;
        }
        if (result != null) {
            if (mPlayBeep) {
                beep();
            }
            if (mCallback != null) {
                mCallback.onScanResultCallback(result);
            }
        } else if (mCallback != null) {
            mCallback.onScanResultFailure();
        }
        nextFrame(FRAME_INTERVAL_MS);
    }

    private void beep() {
        try {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            mMain.postDelayed(tone::release, 300);
        } catch (RuntimeException e) {
            Log.w(TAG, "no beep", e);
        }
    }
}
