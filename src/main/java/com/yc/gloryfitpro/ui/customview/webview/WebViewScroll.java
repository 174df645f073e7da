package com.yc.gloryfitpro.ui.customview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the help and report pages.
 */
public class WebViewScroll extends WebView {

    public WebViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
