/*
 * Shows a help page in a WebView, choosing its URL from the default locale and keeping followed
 * links inside the WebView. A progress bar stays visible until loading reaches 100. Back, from the
 * toolbar or the system, first steps back through WebView history and finishes the activity only
 * when there is nothing left to go back to. A failed load hides the WebView.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityHelpBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.customview.webview.WebViewScroll;

import java.util.Locale;

public class RemaxHelpActivity extends RemaxBaseBindingActivity<ActivityHelpBinding> {
    private WebViewScroll mWebView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            doFinishRemax();
        }
    }

    /**
     * Attaches the page client, which handles navigation and errors, plus a chrome client that
     * drives the progress bar.
     */
    private void setWebViewClientRemax() {
        binding.weeklyWebview.setWebViewClient(new MessageWebViewClient());
        binding.weeklyWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. Any value below 100 makes the bar visible again, so
                // a later navigation shows it anew after an earlier page had hidden it.
                if (newProgress == 100) {
                    //加载完毕进度条消失
                    binding.webviewProgressBar.setVisibility(View.GONE);
                } else {
                    if (binding.webviewProgressBar.getVisibility() == View.GONE) {
                        binding.webviewProgressBar.setVisibility(View.VISIBLE);
                    }
                    binding.webviewProgressBar.setProgress(newProgress);
                }
            }

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }


    @Override
    public void init() {
        addClickListener(R.id.back);

        // The URL is picked once here from the locale at start time.
        final String helpUrl = helpUrl();
        binding.weeklyWebview.loadUrl(helpUrl);
        setWebViewClientRemax();
    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回值是true的时候，webView控制网页在跳转，返回false的时候,系统控制网页跳转
            view.loadUrl(url);
            return true;
        }


        //网页开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        //加载失败
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the whole WebView on a failed load. The progress bar is handled separately by
            // the chrome client.
            super.onReceivedError(view, errorCode, description, failingUrl);
            binding.weeklyWebview.setVisibility(View.GONE);
        }
    }

    private String helpUrlBp() {
        final String language = Locale.getDefault().toString();

        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            return "https://help.example/app_common.html";
        } else {
            return "https://help.example/en_app_common.html";
        }
    }

    /**
     * Matches substrings of Locale.toString(), such as "zh_TW" or "fr_FR". The four Chinese
     * regions are tested first, then the languages in the listed order, and anything else,
     * including a bare "zh", gets the English page. For example, "de_AT" contains "de" and returns
     * the German page, while "en_US" matches none of them and falls to the default.
     */
    private String helpUrl() {
        final String language = Locale.getDefault().toString();

        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            return "https://help.example/index.html";
        } else {
            if (language.contains("ja")) {
                return "https://help.example/ja_index.html";
            } else if (language.contains("ru")) {
                return "https://help.example/ru_index.html";
            } else if (language.contains("de")) {
                return "https://help.example/de_index.html";
            } else if (language.contains("fr")) {
                return "https://help.example/fr_index.html";
            } else if (language.contains("it")) {
                return "https://help.example/it_index.html";
            } else if (language.contains("es")) {
                return "https://help.example/es_index.html";
            } else if (language.contains("ar")) {
                return "https://help.example/ar_index.html";
            } else {
                return "https://help.example/en_index.html";
            }
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    /**
     * Shared by the back view and onBackPressed, so both step back through page history before
     * closing.
     */
    private void  doFinishRemax(){
        if (binding.weeklyWebview.canGoBack()) {
            binding.weeklyWebview.goBack();
        } else {
            finish();
        }
    }




}
