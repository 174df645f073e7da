/*
 * Loads one of three hosted policy pages into the screen's WebView. init sets the title and the
 * back button, then installs the clients before the load, so the first navigation already goes
 * through them. It then picks the page from the default locale string. The chrome client drives
 * the progress bar, and on destroy three named JavaScript interfaces are removed from the view.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityPrivacyPolicyBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;

import java.util.Locale;

/**
 * Shows the privacy policy in a WebView and picks the page from the default locale, as the user
 * agreement page does.
 */
public class RemaxPrivacyPolicyActivity extends RemaxBaseBindingActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public void init() {
        binding.tvTitle.setText(getString(R.string.privacy_policy));
        // The back button gets its own listener here, so onClick below receives nothing.
        binding.back.setOnClickListener(v -> finish());
        setWebViewClientRemax();
        String url;
        // Locale.toString gives forms such as zh_TW or ja_JP, and contains matches anywhere in the
        // string. The Chinese test runs first. So zh_TW gives the Chinese page, ja_JP gives the
        // alternate page, and de_DE falls through to the English page.
        String languageRemax = Locale.getDefault().toString();
        if (languageRemax.contains("zh_CN") || languageRemax.contains("zh_TW") || languageRemax.contains("zh_MO") || languageRemax.contains("zh_HK")) {
            url = "https://app.vendor.example/privacy-policy/privacy_cn.html";
        } else if (languageRemax.contains("ja") || languageRemax.contains("es")) {
            url = "https://app.vendor.example/privacy-policy/privacy_alt_en.html";
        } else {
            url = "https://app.vendor.example/privacy-policy/privacy_en.html";
        }
        binding.webview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

    }

    private void setWebViewClientRemax() {
        binding.webview.setWebViewClient(new RemaxPrivacyPolicyActivity.MessageWebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again and sets its progress,
                // so a link followed later brings the bar back.
                if (newProgress == 100) {
                    binding.webviewProgressBar.setVisibility(View.GONE);
                } else {
                    if (binding.webviewProgressBar.getVisibility() == View.GONE) {
                        binding.webviewProgressBar.setVisibility(View.VISIBLE);
                    }
                    binding.webviewProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }
        });
    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link loads in this same WebView. Returning true keeps the system from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeJavascriptInterfaceMethd();
    }

    /**
     * removeJavascriptInterface does nothing for a name that was never added, so all three names
     * are removed without checking first.
     */
    private void removeJavascriptInterfaceMethd() {
        if (binding.webview != null) {
            binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webview.removeJavascriptInterface("accessibility");
            binding.webview.removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
