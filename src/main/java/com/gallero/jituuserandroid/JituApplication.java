package com.gallero.jituuserandroid;

import android.app.Application;

import com.gallero.jituuserandroid.configuration.JituConstant;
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

        //刷新控件的头部与底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
