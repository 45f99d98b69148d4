/*
 * A TextView for unread-message badges that sizes its height under the same measure spec as its
 * width.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 功能: 自定义TextView 未读消息要求 超出范围后变成椭圆形 如 1.2.3 redDotView width 与 height一样 均为wrap
 */

public class RedDotView extends AppCompatTextView {

    public RedDotView(Context context) {
        super(context);
    }

    public RedDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by the width spec. With both dimensions set to wrap content,
        // the height is therefore limited by the same bound as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
