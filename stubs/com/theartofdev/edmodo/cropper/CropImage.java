/* Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any registry): starts CropImageActivity and reads its result. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {
    /** Request code of the crop activity's result. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";

    private CropImage() {
    }

    /** A builder for cropping the image at uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result in the crop activity's result Intent, or null when there is none (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_RESULT_URI)) {
            return null;
        }
        return new ActivityResult(data.getParcelableExtra(EXTRA_SOURCE), data.getParcelableExtra(EXTRA_RESULT_URI));
    }

    /** The cropped image the crop activity returned. */
    public static final class ActivityResult extends CropImageView.CropResult {

        ActivityResult(Uri originalUri, Uri uri) {
            super(originalUri, uri);
        }
    }

    /** Collects the crop options; start() opens CropImageActivity for a result. */
    public static final class ActivityBuilder {
        private final Uri mSource;
        private final CropImageOptions mOptions = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            mSource = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mOptions.guidelines = guidelines;
            return this;
        }

        /** Title of the crop screen. */
        public ActivityBuilder setActivityTitle(CharSequence title) {
            mOptions.activityTitle = title != null ? title.toString() : null;
            return this;
        }

        /** Keeps the crop at the aspect ratio (1:1 unless setAspectRatio gives another). */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            mOptions.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /** Crops at aspectRatioX:aspectRatioY; this also fixes the aspect ratio. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            mOptions.aspectRatioX = aspectRatioX;
            mOptions.aspectRatioY = aspectRatioY;
            mOptions.fixAspectRatio = true;
            return this;
        }

        /** The result fits inside width x height (scaled down only). */
        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            return setRequestedSize(reqWidth, reqHeight, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
            mOptions.requestedWidth = reqWidth;
            mOptions.requestedHeight = reqHeight;
            mOptions.requestedSizeOptions = options;
            return this;
        }

        /** The result is scaled up, keeping its shape, to at least this size. */
        public ActivityBuilder setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
            mOptions.minCropResultWidth = minCropResultWidth;
            mOptions.minCropResultHeight = minCropResultHeight;
            return this;
        }

        private Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, mSource);
            intent.putExtra(EXTRA_OPTIONS, mOptions.toBundle());
            return intent;
        }

        /** Opens the crop screen; its result comes to activity's onActivityResult. */
        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        /** Opens the crop screen; its result comes to fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
