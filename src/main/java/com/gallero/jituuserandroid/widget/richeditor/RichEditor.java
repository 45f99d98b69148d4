/*
 * Wraps a WebView holding a JavaScript editor page and drives it through RE.* calls. Editor
 * commands go through exec, which queues scripts until onPageFinished reports the editor page
 * loaded, then runs them in call order, so setters may be called right after construction. The
 * Java side keeps the HTML in contents, updated by setHtml, insertImage and the JavaScript bridge;
 * getHtml returns that copy.
 */
package com.gallero.jituuserandroid.widget.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 富文本编辑器：WebView 加载 assets/rich_editor/editor.html（一个可编辑的 div），
 * 通过 JS 设置/读取 HTML、插入图片、切换只读。
 * 编辑器内容每次变化都由 JS 回传，getHtml() 返回最近一次的内容。
 */
public class RichEditor extends WebView {

    private static final String EDITOR_URL = "file:///android_asset/rich_editor/editor.html";
    private static final String BRIDGE_NAME = "RichEditorBridge";

    /**
     * Volatile because Bridge.onTextChange runs on a WebView background thread, while getHtml
     * reads the field from the UI thread.
     */
    private volatile String contents = "";
    private boolean isReady = false;
    // 页面加载完成前调用的脚本，加载完成后依次执行
    private List<String> pendingScripts;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        pendingScripts = new ArrayList<>();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebViewClient(new EditorWebViewClient());
        loadUrl(EDITOR_URL);
    }

    public String getHtml() {
        return contents;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        // JSONObject.quote yields a quoted, escaped string literal, so quotes, backslashes and
        // line breaks in the HTML stay inside the JavaScript argument.
        exec("RE.setHtml(" + JSONObject.quote(contents) + ");");
    }

    /**
     * 字号（px）
     */
    public void setEditorFontSize(int px) {
        exec("RE.setFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("RE.setTextColor('" + toCssColor(color) + "');");
    }

    /**
     * 内边距作用于编辑内容（px）
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // View's constructor can call setPadding before this constructor has created the queue,
        // and exec would then hit a null list; afterwards padding goes to the editable content,
        // not the view.
        if (pendingScripts == null) {
            // 父类构造期间
            super.setPadding(left, top, right, bottom);
            return;
        }
        exec(String.format(Locale.US, "RE.setPadding('%dpx','%dpx','%dpx','%dpx');", left, top, right, bottom));
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void insertImage(String url, String alt) {
        exec("RE.insertImage(" + JSONObject.quote(url) + "," + JSONObject.quote(alt) + ");");
        // JS 回传前先把图片记到内容里
        contents = contents + "<img src=\"" + escapeAttribute(url) + "\" alt=\"" + escapeAttribute(alt) + "\">";
    }

    /**
     * false 为只读
     */
    public void setInputEnabled(Boolean inputEnabled) {
        // Boolean.TRUE.equals treats null as false, so setInputEnabled(null) makes the editor
        // read-only.
        exec("RE.setInputEnabled(" + Boolean.TRUE.equals(inputEnabled) + ");");
    }

    private void exec(String script) {
        if (isReady) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private static String toCssColor(int color) {
        // Alpha is scaled to 0..1 with two decimals; for example, 0x80FF0000 becomes
        // rgba(255,0,0,0.50).
        return String.format(Locale.US, "rgba(%d,%d,%d,%.2f)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255f);
    }

    private static String escapeAttribute(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The URL check ignores finish events for other pages, and isReady makes the queue
            // flush only once.
            if (!isReady && url != null && url.startsWith(EDITOR_URL)) {
                isReady = true;
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        }

        // 编辑器里的链接不跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void onTextChange(String html) {
            contents = html == null ? "" : html;
        }
    }
}
