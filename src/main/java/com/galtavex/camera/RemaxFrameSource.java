package com.galtavex.camera;

import android.view.TextureView;

/**
 * Where the camera screen's preview and pictures come from: one of the phone's cameras.
 */
public interface RemaxFrameSource {

    /** A picture taken, as JPEG bytes, or why none was; told on the main thread. */
    interface PictureCallback {
        void onPicture(byte[] jpeg);

        void onError(String reason);
    }

    /** Starts the preview of the back (or front) camera on the view. */
    void open(TextureView preview, boolean front);

    boolean hasFrontCamera();

    void takePicture(PictureCallback callback);

    /** Stops the preview and lets the camera go. */
    void close();
}
