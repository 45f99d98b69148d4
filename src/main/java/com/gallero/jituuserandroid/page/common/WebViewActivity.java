/*
 * Browser page opened through browseByUrl that, when it finishes while AppManager reports no
 * MainActivity, opens a follow-up page: MainActivity if UserUtil says the user is logged in,
 * otherwise LoginActivity.
 */
package com.gallero.jituuserandroid.page.common;

import android.content.Context;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.library.base.frame.AppManager;

/**
 * 广告外链网页。可从启动页直接打开（启动页随即关闭），所以关闭时若首页不在栈中，
 * 已登录进入首页，未登录进入登录页。
 */
public class WebViewActivity extends AboutWebViewActivity {

    public static void browseByUrl(Context context, String title, String url) {
        start(context, WebViewActivity.class, title, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing() is false when the activity is destroyed only for a configuration change,
        // so the follow-up page opens only when this page is really closing.
        if (isFinishing() && !AppManager.getInstance().exist(MainActivity.class)) {
            if (UserUtil.isLogin()) {
                gotoActivityNotClose(MainActivity.class, null);
            } else {
                gotoActivityNotClose(LoginActivity.class, null);
            }
        }
    }
}
