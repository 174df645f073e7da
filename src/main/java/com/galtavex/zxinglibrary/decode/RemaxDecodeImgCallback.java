package com.galtavex.zxinglibrary.decode;

import com.google.zxing.Result;

/**
 * What RemaxDecodeImgThread found in a picture, told on the thread that runs it.
 */
public interface RemaxDecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    /** The picture could not be read or holds no code. */
    void onImageDecodeFailed();
}
