/* Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any registry): the crop options and the crop result. */
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines (this stand-in crops without a window). */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** How the cropped area is scaled to the requested size. */
    public enum RequestSizeOptions {
        /** Not scaled. */
        NONE,
        /** Scaled down, keeping its shape, to fit inside the requested size; never up. */
        RESIZE_INSIDE,
        /** Scaled to exactly the requested width and height. */
        RESIZE_EXACT
    }

    /** The cropped image: the file it was saved to. */
    public static class CropResult {
        private final Uri mOriginalUri;
        private final Uri mUri;

        CropResult(Uri originalUri, Uri uri) {
            mOriginalUri = originalUri;
            mUri = uri;
        }

        /** The image that was cropped. */
        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        /** file: URI of the saved crop, null when cropping failed. */
        public Uri getUri() {
            return mUri;
        }

        /** The saved crop decoded, or null when there is none. */
        public Bitmap getBitmap() {
            if (mUri == null || mUri.getPath() == null) {
                return null;
            }
            return BitmapFactory.decodeFile(mUri.getPath());
        }

        @Override
        public String toString() {
            return "CropResult{originalUri=" + mOriginalUri + ", uri=" + mUri + "}";
        }
    }
}
