/* Stand-in for ZXingLite 3.x (com.king.zxing, not served by any registry): how a frame is decoded. */
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

public class DecodeConfig {
    private boolean mSupportVerticalCode;
    private boolean mSupportLuminanceInvert;

    public DecodeConfig() {
    }

    /** Also tries the frame turned a quarter, for bar codes standing upright. */
    public DecodeConfig setSupportVerticalCode(boolean supportVerticalCode) {
        mSupportVerticalCode = supportVerticalCode;
        return this;
    }

    public boolean isSupportVerticalCode() {
        return mSupportVerticalCode;
    }

    /** Also tries the frame with light and dark swapped, for light codes on dark ground. */
    public DecodeConfig setSupportLuminanceInvert(boolean supportLuminanceInvert) {
        mSupportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public boolean isSupportLuminanceInvert() {
        return mSupportLuminanceInvert;
    }

    /** Hints for the reader: all formats, try harder, UTF-8 text. */
    public Map<DecodeHintType, Object> getHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return hints;
    }
}
