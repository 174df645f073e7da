package com.yc.gloryfitpro.ui.customview.login;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical ruler of inches, larger values upwards. A tick value v is (feet - 2) * 12 + inches + 20
 * (the guide's height page maps it back), so 32 is 3'0" and 91 is 7'11"; whole feet are labelled.
 */
public class RemaxScaleViewVerticalFt extends RemaxScaleView {
    private OnScrollListener_VerFt listener;

    public interface OnScrollListener_VerFt {
        void onScaleScroll(int num);
    }

    public RemaxScaleViewVerticalFt(Context context, AttributeSet attrs) {
        super(context, attrs, false, 10);
    }

    public void setCountScale(int current, int min, int max) {
        setScale(current, min, max);
    }

    public void setOnScrollListener_VerFt(OnScrollListener_VerFt listener) {
        this.listener = listener;
    }

    @Override
    String labelFor(int value) {
        int inches = value - 20;
        return inches >= 0 && inches % 12 == 0 ? (inches / 12 + 2) + "'" : null;
    }

    @Override
    float tickLengthFor(int value) {
        int inches = value - 20;
        return inches % 12 == 0 ? 1f : inches % 6 == 0 ? 0.75f : 0.5f;
    }

    @Override
    void onValue(int value) {
        int inches = value - 20;
        setContentDescription((inches / 12 + 2) + "'" + inches % 12 + "\"");
        if (listener != null) {
            listener.onScaleScroll(value);
        }
    }
}
