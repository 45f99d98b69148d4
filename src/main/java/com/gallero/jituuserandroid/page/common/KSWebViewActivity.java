/*
 * Opens a product's chat web page inside an in-app web view and hands the page the visitor and
 * product details. create builds the launch Bundle: it packs the current user, or a guest
 * placeholder, and the product's id, name, formatted price and image URL into JSON. It then
 * URL-encodes that JSON and appends it to the product's chat link as the ecInfo parameter.
 * onCreate reads the URL back under KEY_URL, configures the web view, loads the page and exposes
 * this activity to page script as "obj". After each page finishes, a delayed script reveals the
 * page's back element and routes its click to ksWebViewBack, which closes the activity.
 */
package com.gallero.jituuserandroid.page.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.library.base.util.LogUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;

import org.json.JSONObject;

public class KSWebViewActivity extends AppCompatActivity {

    private WebView mWebview;
    private WebSettings mSettings;
    private ProgressBar mWebProgressBar;
    private Handler mHandler = new Handler();
    /**
     * The Bundle key that create writes and onCreate reads; both sides must use the same value.
     */
    private static String KEY_URL = "key_url";

    public static Bundle create(CommodityInfoDto.ProductBean productBean) {
        Bundle bundle = new Bundle();
        // Starts empty, so if building or encoding the JSON throws, the exception is only logged
        // and the URL still ends with "&ecInfo=" and an empty value.
        String encodeUrl = "";
        JSONObject jsonObject = new JSONObject();
        JSONObject ecv = new JSONObject();
        JSONObject ecg = new JSONObject();
        try {
            PhoneLoginDto.DataBean userInfo = UserUtil.getUserInfo();
            // Without a logged-in user, vipNo is the literal string "null" rather than a JSON
            // null, and a fixed guest name is sent.
            if (userInfo == null) {
                ecv.put("vipNo", "null");
                ecv.put("vipName", "游客");
            } else {
                ecv.put("vipNo", userInfo.getCarUserId());
                ecv.put("vipName", userInfo.getCarUserNickName());
            }
            jsonObject.put("ecv", ecv);
            ecg.put("goodsNo", String.valueOf(productBean.getProductId()));
            ecg.put("goodsName", productBean.getProductName());
            ecg.put("goodsPrice", PriceUtil.convertFormat(productBean.getProductSellPrice()));
            ecg.put("goodsPhoto", JituAppUtil.convertImageUrl(productBean.getProductImgOne()));
            jsonObject.put("ecg", ecg);

            // Encoding turns the JSON braces, quotes and colons into percent escapes, so the JSON
            // fits inside a single query parameter value.
            encodeUrl = URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (Exception e) {
            LogUtil.e(KSWebViewActivity.class.getName(), e.toString());
        }
        String url =  productBean.getChatLink()+"&ecInfo="+encodeUrl;
        bundle.putString(KEY_URL, url);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_webview);
        mWebview = (WebView) findViewById(R.id.web_view);
        mWebProgressBar = (ProgressBar) findViewById(R.id.web_progress_bar);
        initWebView();
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and no script interface is registered.
        if (bundle != null) {
            mWebview.loadUrl(bundle.getString(KEY_URL));
            // The name "obj" must match window.obj in the script injected by onPageFinished.
            mWebview.addJavascriptInterface(this, "obj");
        }
    }

    /**
     * The annotation makes this method callable from page script; it finishes the activity.
     */
    @JavascriptInterface
    public void ksWebViewBack() {
        finish();
    }

    private void initWebView() {
        mSettings = mWebview.getSettings();
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setAllowFileAccess(false);
        // The later of the two setLayoutAlgorithm calls is the one that takes effect, so
        // NARROW_COLUMNS applies.
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setSupportMultipleWindows(false);
        mSettings.setAppCacheEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setGeolocationEnabled(true);
        mSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation storage each get their own private app directory.
        String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databaseDir = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        String geolocationDatabaseDir = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        mSettings.setAppCachePath(appCacheDir);
        mSettings.setDatabasePath(databaseDir);
        mSettings.setGeolocationDatabasePath(geolocationDatabaseDir);
        mSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebview.setWebViewClient(client);
        mWebview.setWebChromeClient(chromeClient);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and shown with the current value for anything lower, so it
            // reappears on each new load.
            if (newProgress == 100) {
                mWebProgressBar.setVisibility(View.GONE);
            } else {
                mWebProgressBar.setVisibility(View.VISIBLE);
                mWebProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            LogUtil.e("onConsoleMessage", message.message());
            return super.onConsoleMessage(message);
        }

    };

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs one second after each finished page. It is posted on mHandler so onDestroy can
            // drop it if the activity closes first. The script takes the first element with class
            // "back", so it fails in the page if there is no such element.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebview.loadUrl("javascript:(function(){document.getElementsByClassName('back')[0].style.display='block';document.getElementsByClassName('back')[0].onclick=function(){window.obj.ksWebViewBack();}})()");
                }
            },1000);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same web view, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    @Override
    public void onBackPressed() {
        // Back always closes the activity rather than stepping back through the web view's
        // history.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed scripts are removed before the web view is destroyed, so none runs
        // against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        mWebview.destroy();
        super.onDestroy();
    }
}
