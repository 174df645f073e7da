package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Gives every child the full window insets; a plain FrameLayout stops dispatching at the first
 * child that consumes them.
 */
public class RemaxWindowInsetsFrameLayout extends FrameLayout {

    public RemaxWindowInsetsFrameLayout(Context context) {
        this(context,null);

    }

    public RemaxWindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RemaxWindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Re-dispatch insets whenever a child is added so it receives them too
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {

        // Pass the same insets to every child instead of letting the first one consume them
        for (int i = 0, cnt = getChildCount(); i < cnt; i++) {

            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        // Returned exactly as received, so this layout never marks them consumed.
        return insets;
    }



}
