/*
 * ViewPager whose swipe handling stays off until setScrollEnabled(true); while off, both touch
 * overrides return false, so the pager neither intercepts touches from its children nor consumes
 * them, and pages change only through setCurrentItem.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager（默认关闭，只能通过 setCurrentItem 切换页面）
 */
public class ScrollEnabledViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public ScrollEnabledViewPager(Context context) {
        super(context);
    }

    public ScrollEnabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, ViewPager's own handlers are not called at all while
        // disabled, so no drag is ever started.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
