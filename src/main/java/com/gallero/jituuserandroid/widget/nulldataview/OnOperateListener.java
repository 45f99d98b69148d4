/*
 * Base callback for NullDataView's action button. Subclasses must handle refresh and may override
 * the login and custom-type actions. The default login action starts LoginActivity from the stored
 * context, or from the clicked view's context when that is null.
 */
package com.gallero.jituuserandroid.widget.nulldataview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallero.jituuserandroid.page.auth.LoginActivity;

/**
 * NullDataView 的操作监听
 * <p>
 * 常在 Fragment 字段初始化时创建，那时 Context 可能还是 null，所以去登录时退而使用被点击控件的 Context。
 */
public abstract class OnOperateListener {

    private final Context context;

    public OnOperateListener(Context context) {
        this.context = context;
    }

    /**
     * 刷新（网络错误、加载失败、操作类型 2）
     */
    protected abstract void onRefreshOperate();

    /**
     * 页面自定义的操作类型
     */
    public void onOtherOperate(int operateType) {
    }

    /**
     * 未登录：打开登录页
     */
    protected void onLoginOperate(View view) {
        Context ctx = context != null ? context : view.getContext();
        ctx.startActivity(new Intent(ctx, LoginActivity.class));
    }
}
