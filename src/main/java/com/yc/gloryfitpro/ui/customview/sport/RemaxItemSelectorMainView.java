package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main data field at the top of the workout screens: like the other fields, with a large
 * value.
 */
public class RemaxItemSelectorMainView extends RemaxItemSelectorView {

    public RemaxItemSelectorMainView(Context context) {
        this(context, null);
    }

    public RemaxItemSelectorMainView(Context context, AttributeSet attrs) {
        super(context, attrs, 56);
    }
}
