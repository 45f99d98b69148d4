/*
 * Sets up process-wide services once, when the application process starts. Hawk storage is built
 * first, then the shared Http client gets its base URL and its default headers, and last the
 * default pull-to-refresh header and footer are registered. The headers are added only after
 * initHttp has run.
 */
package com.gallero.jituuserandroid;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.gallero.jituuserandroid.configuration.JituConstant;
import com.gallero.jituuserandroid.util.RxDeviceTool;
import com.gallero.jituuserandroid.util.UserUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口：初始化本地存储与网络请求
 */
public class JituApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化本地存储
        Hawk.init(this).build();

        //初始化网络请求
        Http.initHttp(this, JituConstant.HTTP_SERVICE_URL);
        Http.addHeader(JituConstant.HTTP_HEADER_PLATFORM, JituConstant.HTTP_PLATFORM_ANDROID);
        // 已登录时恢复保存的登录凭证
        if (UserUtil.isLogin()) {
            // The access token header is added only when a saved login exists at startup. A login
            // that happens later gets no header from this method.
            Http.addHeader(JituConstant.HTTP_HEADER_ACCESSTOKEN, UserUtil.getUserAccessToken());
        }
        // 已有存储权限时设置machineCode
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The header is skipped when storage permission is not yet granted at startup.
            // Requests sent after that carry no machine code from this method.
            Http.addHeader(JituConstant.HTTP_HEADER_MACHINECODE, RxDeviceTool.getUniqueSerialNumber(this));
        }

        //刷新控件的头部与底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Both creators are registered through static setters, so they apply to refresh layouts
        // created after this call. Each one builds its view from the layout's own context.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
