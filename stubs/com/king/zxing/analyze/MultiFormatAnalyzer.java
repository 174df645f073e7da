/* Stand-in for ZXingLite 3.x (com.king.zxing, not served by any registry): finds a QR or bar code in a frame with zxing's MultiFormatReader. */
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig mConfig;

    public MultiFormatAnalyzer(DecodeConfig config) {
        mConfig = config != null ? config : new DecodeConfig();
    }

    @Override
    public AnalyzeResult<Result> analyze(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(mConfig.getHints());
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(reader, source);
        if (result == null && mConfig.isSupportVerticalCode()) {
            result = decode(reader, new RGBLuminanceSource(height, width, rotate(pixels, width, height)));
        }
        if (result == null && mConfig.isSupportLuminanceInvert()) {
            result = decode(reader, source.invert());
        }
        return result != null ? new AnalyzeResult<>(result) : null;
    }

    /** Tries the hybrid binarizer, then the global-histogram one; null when no code is found. */
    private static Result decode(MultiFormatReader reader, LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // try the other binarizer below
        } finally {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The pixels turned a quarter clockwise: the result is height wide and width high. */
    private static int[] rotate(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + (height - 1 - y)] = pixels[y * width + x];
            }
        }
        return out;
    }
}
