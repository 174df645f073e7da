/* Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any registry): the options a crop is started with, carried to CropImageActivity in its Intent. */
package com.theartofdev.edmodo.cropper;

import android.os.Bundle;

/**
 * Unlike the library's public, Parcelable CropImageOptions, this stub class is package-private,
 * holds only these options, and travels to CropImageActivity as a Bundle built by toBundle and
 * read back by fromBundle.
 */
final class CropImageOptions {
    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    String activityTitle;
    boolean fixAspectRatio;
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    int requestedWidth;
    int requestedHeight;
    CropImageView.RequestSizeOptions requestedSizeOptions = CropImageView.RequestSizeOptions.NONE;
    int minCropResultWidth;
    int minCropResultHeight;

    Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("guidelines", guidelines.name());
        b.putString("activityTitle", activityTitle);
        b.putBoolean("fixAspectRatio", fixAspectRatio);
        b.putInt("aspectRatioX", aspectRatioX);
        b.putInt("aspectRatioY", aspectRatioY);
        b.putInt("requestedWidth", requestedWidth);
        b.putInt("requestedHeight", requestedHeight);
        b.putString("requestedSizeOptions", requestedSizeOptions.name());
        b.putInt("minCropResultWidth", minCropResultWidth);
        b.putInt("minCropResultHeight", minCropResultHeight);
        return b;
    }

    static CropImageOptions fromBundle(Bundle b) {
        CropImageOptions o = new CropImageOptions();
        if (b == null) {
            return o;
        }
        o.guidelines = CropImageView.Guidelines.valueOf(b.getString("guidelines", o.guidelines.name()));
        o.activityTitle = b.getString("activityTitle");
        o.fixAspectRatio = b.getBoolean("fixAspectRatio");
        o.aspectRatioX = b.getInt("aspectRatioX", 1);
        o.aspectRatioY = b.getInt("aspectRatioY", 1);
        o.requestedWidth = b.getInt("requestedWidth");
        o.requestedHeight = b.getInt("requestedHeight");
        o.requestedSizeOptions = CropImageView.RequestSizeOptions.valueOf(
                b.getString("requestedSizeOptions", o.requestedSizeOptions.name()));
        o.minCropResultWidth = b.getInt("minCropResultWidth");
        o.minCropResultHeight = b.getInt("minCropResultHeight");
        return o;
    }
}
