package com.yc.gloryfitpro.ui.customview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The WebView of the help and report pages. Inside a SwipeRefreshLayout (setSwipeRefreshLayout)
 * a pull refreshes only while the page is scrolled to its top, so scrolling the page back up does
 * not start a refresh.
 */
public class WebViewScroll extends WebView {
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public WebViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        updateSwipeEnabled();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSwipeEnabled();
    }

    private void updateSwipeEnabled() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(getScrollY() == 0);
        }
    }
}
