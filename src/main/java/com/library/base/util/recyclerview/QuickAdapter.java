/*
 * Fixes BaseQuickAdapter's holder type to BaseAdapterHelper, the holder its onCreateViewHolder
 * creates, so subclasses only implement convert.
 */
package com.library.base.util.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }
}
