/*
 * Turns fragment lifecycle and visibility callbacks into two hooks. Two flags carry the state:
 * isViewCreated tells whether the view exists, and isFirstLoaded makes onFirstUserVisible run at
 * most once per fragment instance.
 */
package com.gallero.jituuserandroid.page.base;

import android.os.Bundle;

import com.library.base.frame.MvpFragment;

/**
 * 懒加载 Fragment：第一次对用户可见时调用 onFirstUserVisible()（首次加载数据），
 * 之后每次重新可见时调用 onUserVisible()。
 * <p>
 * 在 ViewPager 中由 setUserVisibleHint 触发；不在 ViewPager 中时 getUserVisibleHint() 为 true，
 * 视图创建完成后即触发首次加载。
 */
public abstract class BaseLazyFragment extends MvpFragment {

    // 视图已创建（initComponent 已执行）
    private boolean isViewCreated = false;
    // onFirstUserVisible 已执行
    private boolean isFirstLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Covers the case where setUserVisibleHint(true) arrived before the view existed: that
        // earlier call did nothing because isViewCreated was false, so the first load happens
        // here.
        if (getUserVisibleHint() && !isFirstLoaded) {
            isFirstLoaded = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (isFirstLoaded) {
            onUserVisible();
        } else if (isViewCreated) {
            isFirstLoaded = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // isFirstLoaded is not reset here, so once the view is rebuilt, later visibility calls go
        // to onUserVisible and never again to onFirstUserVisible.
        isViewCreated = false;
        super.onDestroyView();
    }

    /**
     * 第一次对用户可见（首次加载数据）
     */
    public abstract void onFirstUserVisible();

    /**
     * 之后每次重新对用户可见（视图可能尚未重建，子类自行判断）
     */
    public void onUserVisible() {
    }
}
