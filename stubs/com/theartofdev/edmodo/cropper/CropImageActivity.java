/* Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper, not served by any registry): the crop screen; it crops the picked image around its centre to the requested shape and size, saves it and returns its file URI. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's CropImageActivity, which shows a crop window that the user moves, resizes
 * and confirms, this stub shows no window: onCreate at once crops the largest centred area of the
 * wanted shape, saves it as a JPEG in the cache folder and finishes.
 */
public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";
    private static final int JPEG_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        CropImageOptions options = CropImageOptions.fromBundle(intent.getBundleExtra(CropImage.EXTRA_OPTIONS));
        if (!TextUtils.isEmpty(options.activityTitle)) {
            setTitle(options.activityTitle);
        }
        try {
            Uri result = crop(source, options);
            Intent data = new Intent();
            data.putExtra(CropImage.EXTRA_SOURCE, source);
            data.putExtra(CropImage.EXTRA_RESULT_URI, result);
            setResult(RESULT_OK, data);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            // the caller sees a cancelled crop
            Log.e(TAG, "crop of " + source + " failed", e);
            // A failed crop returns RESULT_CANCELED with no data here, so
            // CropImage.getActivityResult gives null. The library instead returns its own error
            // result code and carries the exception in its ActivityResult.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        if (source == null) {
            throw new IOException("No image to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        int rotation = exifRotation(source);
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;

        // the largest centred area of the wanted shape
        int cropW = width;
        int cropH = height;
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            if (width / (float) height > ratio) {
                cropW = Math.max(1, Math.round(height * ratio));
            } else {
                cropH = Math.max(1, Math.round(width / ratio));
            }
        }
        int[] out = outputSize(cropW, cropH, options);

        // decode no larger than needed: halve while the crop stays at least the output size
        int sample = 1;
        while (cropW / (sample * 2) >= out[0] && cropH / (sample * 2) >= out[1]) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = open(source)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + source);
        }
        Bitmap oriented = decoded;
        if (rotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
        }
        float scale = oriented.getWidth() / (float) width;
        int w = Math.max(1, Math.min(oriented.getWidth(), Math.round(cropW * scale)));
        int h = Math.max(1, Math.min(oriented.getHeight(), Math.round(cropH * scale)));
        int x = (oriented.getWidth() - w) / 2;
        int y = (oriented.getHeight() - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(oriented, x, y, w, h);
        Bitmap result = Bitmap.createScaledBitmap(cropped, out[0], out[1], true);

        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream os = new FileOutputStream(file)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("Cannot save the crop to " + file);
            }
        }
        return Uri.fromFile(file);
    }

    /** The size of the result for a crop of cropW x cropH px. */
    private static int[] outputSize(int cropW, int cropH, CropImageOptions options) {
        float w = cropW;
        float h = cropH;
        int reqW = options.requestedWidth;
        int reqH = options.requestedHeight;
        if (reqW > 0 && reqH > 0) {
            if (options.requestedSizeOptions == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                w = reqW;
                h = reqH;
            } else if (options.requestedSizeOptions == CropImageView.RequestSizeOptions.RESIZE_INSIDE) {
                float s = Math.min(1f, Math.min(reqW / w, reqH / h));
                w *= s;
                h *= s;
            }
        }
        // The stub scales the result up to the minimum result size. In the library,
        // setMinCropResultSize only limits how small the user can make the crop window and scales
        // nothing.
        if (options.minCropResultWidth > 0 && options.minCropResultHeight > 0
                && (w < options.minCropResultWidth || h < options.minCropResultHeight)) {
            float s = Math.max(options.minCropResultWidth / w, options.minCropResultHeight / h);
            w *= s;
            h *= s;
        }
        return new int[]{Math.max(1, Math.round(w)), Math.max(1, Math.round(h))};
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Degrees the image must turn clockwise to stand upright, from its EXIF orientation. */
    private int exifRotation(Uri uri) {
        try (InputStream in = open(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
