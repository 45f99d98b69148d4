/*
 * Opens a web page under a title bar. start packs the title and URL into Intent extras,
 * receiveDataFromPreActivity reads them back under the same keys, and initComponent uses both to
 * set the title, configure the WebView and load the page. Back presses step back through the page
 * history before leaving the screen, and onDestroy releases the WebView.
 */
package com.gallero.jituuserandroid.page.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;
import com.library.base.frame.FrameActivity;

/**
 * 网页浏览（关于我们、隐私政策、服务协议等）：标题栏显示传入的标题，下面加载网址。
 */
public class AboutWebViewActivity extends FrameActivity {

    protected static final String INTENT_TITLE = "intent_title";
    protected static final String INTENT_URL = "intent_url";

    private String title;
    private String url;

    private WebView webView;
    private ProgressBar progressBar;

    public static void browseByUrl(Context context, String title, String url) {
        start(context, AboutWebViewActivity.class, title, url);
    }

    /**
     * Takes the class as a parameter so that subclasses can launch themselves with the same
     * extras.
     */
    protected static void start(Context context, Class<? extends AboutWebViewActivity> clazz, String title, String url) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        // 不是从 Activity 打开时需要新任务栈
        if (!isActivityContext(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Unwraps ContextWrapper layers until it meets an Activity, so a themed wrapper around an
     * Activity still counts. An Application context gives false, because the loop ends once
     * getBaseContext returns a context that is not a wrapper.
     */
    private static boolean isActivityContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void receiveDataFromPreActivity(Bundle data) {
        title = data.getString(INTENT_TITLE);
        url = data.getString(INTENT_URL);
    }

    @Override
    protected void initComponent() {
        TextView titleTv = (TextView) findViewById(R.id.tv_web_view_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_web_view);
        webView = (WebView) findViewById(R.id.web_view);

        titleTv.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            // 页面内跳转留在本页
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Here url is the clicked link, not the field. Returning false lets the WebView
                // load http and https links itself; any other scheme returns true, so it is
                // neither loaded here nor passed on anywhere else.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar once loading reports 100, and shows it again with the new value
                // whenever a later load reports less.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // With no URL extra the page stays blank, but the title is still shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back to the previous page in the WebView's history before the screen itself closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initComponent never assigned webView.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
